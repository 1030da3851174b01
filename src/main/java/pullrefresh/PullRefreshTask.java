/*
 * Wraps a pull-refresh layout call as a Runnable, capturing the delay and animation flag at
 * construction and passing both unchanged to the layout when run.
 */
package pullrefresh;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public final class PullRefreshTask implements Runnable {

    public final QMUIPullRefreshLayout layout;

    public final long delay;

    public final boolean animated;

    public PullRefreshTask(final QMUIPullRefreshLayout layout, final long delay, final boolean animated) {
        this.layout = layout;
        this.delay = delay;
        this.animated = animated;
    }

    @Override
    public final void run() {
        layout.g(delay, animated);
    }
}
