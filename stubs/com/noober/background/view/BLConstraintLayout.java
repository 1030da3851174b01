/*
 * Stand-in for BackgroundLibrary (com.noober.background), which is not served on Maven Central: a
 * plain ConstraintLayout; its bl_* attributes are not read.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class BLConstraintLayout extends ConstraintLayout {
    public BLConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
