/*
 * Starts a marquee's scroll from its current startX over the given distance and duration, then
 * requests a redraw and clears its scrollPending flag.
 */
package app.widget;

import android.widget.Scroller;

import com.gardania.browser.widget.MarqueeTextView;

import kotlin.coroutines.h_2;

public final class MarqueeScrollTask implements Runnable {
    public final MarqueeTextView marquee;
    public final int distance;
    public final int duration;

    public MarqueeScrollTask(MarqueeTextView marquee, int distance, int duration) {
        this.marquee = marquee;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final void run() {
        int distance = this.distance;
        int duration = this.duration;
        int mode = MarqueeTextView.mode;
        h_2.o(marquee, "this$0");
        Scroller scroller = marquee.scroller;
        h_2.k(scroller);
        // Only x moves: the y start and y delta are 0, so the Scroller animates distance pixels
        // horizontally over duration milliseconds.
        scroller.startScroll(marquee.startX, 0, distance, 0, duration);
        marquee.invalidate();
        marquee.scrollPending = false;
    }
}
