/*
 * One-shot pre-draw listener. On its first pre-draw it detaches itself, then compares behavior.c
 * with the hint captured at construction and calls behavior.x with the widget, the layout,
 * widget.a() and false only when they are equal.
 */
package ui.transition;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.expandable.ExpandableWidget;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandablePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View view;
    public final int expandedComponentIdHint;
    public final ExpandableWidget widget;

    public ExpandablePreDrawListener(ExpandableBehavior behavior, View layout, int expandedComponentIdHint, ExpandableWidget expandedComponent) {
        this.behavior = behavior;
        this.view = layout;
        this.expandedComponentIdHint = expandedComponentIdHint;
        this.widget = expandedComponent;
    }

    @Override
    public final boolean onPreDraw() {
        // Removing itself first ensures the check runs on only one pre-draw.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);

        int expandedComponentIdHint = this.behavior.c;
        int expectedHint = this.expandedComponentIdHint;
        if (expandedComponentIdHint == expectedHint) {
            ExpandableBehavior behavior = this.behavior;
            ExpandableWidget lastExpandedChild = this.widget;
            behavior.x((View) lastExpandedChild, this.view, lastExpandedChild.a(), false);
        }
        // Returning false cancels the current drawing pass.
        return false;
    }
}
