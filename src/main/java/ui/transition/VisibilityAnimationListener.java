/*
 * Keeps view visible throughout the animation in both directions: when expanding it is shown at
 * the start, and when collapsing it is hidden only at the end.
 */
package ui.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimationListener extends AnimatorListenerAdapter {
    public final boolean expanded;
    public final View view;

    public VisibilityAnimationListener(boolean expanded, View view) {
        this.expanded = expanded;
        this.view = view;
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public final void onAnimationStart(Animator animator) {
        if (this.expanded) {
            this.view.setVisibility(View.VISIBLE);
        }
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        // Hiding waits for the end so the collapsing animation stays visible while it plays.
        if (!this.expanded) {
            this.view.setVisibility(View.INVISIBLE);
        }
    }
}
