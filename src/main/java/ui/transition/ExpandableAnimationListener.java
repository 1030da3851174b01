/*
 * Each instance acts in only one callback, chosen by expanded. When expanding, at the start
 * hidingView is shown and revealingView is made transparent and invisible. When collapsing, at the
 * end hidingView becomes invisible and revealingView becomes visible again.
 */
package ui.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/* Toggles the visibility of two views at the start or end of an animation */
public final class ExpandableAnimationListener extends AnimatorListenerAdapter {
    public final boolean expanded;
    public final View hidingView;
    public final View revealingView;

    public ExpandableAnimationListener(boolean expanded, View hidingView, View revealingView) {
        this.expanded = expanded;
        this.hidingView = hidingView;
        this.revealingView = revealingView;
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public final void onAnimationStart(Animator animator) {
        if (this.expanded) {
            hidingView.setVisibility(View.VISIBLE);
            revealingView.setAlpha(0.0F);
            revealingView.setVisibility(View.INVISIBLE);
        }
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        if (!this.expanded) {
            hidingView.setVisibility(View.INVISIBLE);
            // Alpha is restored to 1 because the expanding path leaves it at 0.
            this.revealingView.setAlpha(1.0F);
            this.revealingView.setVisibility(View.VISIBLE);
        }
    }
}
