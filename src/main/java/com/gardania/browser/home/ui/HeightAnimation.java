/*
 * Animates a view's height. Type 0 collapses it: the view shrinks toward nothing and is then
 * hidden. Any other type expands it: the view grows from zero to its natural size.
 */
package com.gardania.browser.home.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.appcompat.widget.LinearLayoutCompat;
import kotlin.jvm.internal.Intrinsics;

public final class HeightAnimation extends Animation {
    public final int type;
    public final View view;
    public final int targetHeight;

    public HeightAnimation(LinearLayoutCompat linearLayoutCompat, int targetHeight, int type) {
        this.type = type;
        this.view = linearLayoutCompat;
        this.targetHeight = targetHeight;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        int type = this.type;
        int targetHeight = this.targetHeight;
        View view = this.view;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(t, "t");
                boolean finished = interpolatedTime == 1.0f;
                if (!finished) {
                    // Collapse: the height is targetHeight minus its elapsed fraction, e.g. 300 at
                    // 0.25 gives 300 - 75 = 225. On the final frame the view is set GONE instead
                    // of being sized to 0.
                    view.getLayoutParams().height = targetHeight - ((int) (targetHeight * interpolatedTime));
                    view.requestLayout();
                } else {
                    view.setVisibility(View.GONE);
                }
                break;
            default:
                boolean expanded = interpolatedTime == 1.0f;
                if (!expanded) {
                    // Expand: e.g. 300 at 0.5 gives 150. The last frame switches to WRAP_CONTENT,
                    // so the view fits its content rather than the fixed target.
                    view.getLayoutParams().height = (int) (targetHeight * interpolatedTime);
                } else {
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                view.requestLayout();
                break;
        }
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
