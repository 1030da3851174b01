/*
 * Stand-in for BackgroundLibrary (com.noober.background), which is not served on Maven Central: a
 * plain FrameLayout; its bl_* attributes are not read.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BLFrameLayout extends FrameLayout {
    public BLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
