/*
 * Stand-in for BackgroundLibrary (com.noober.background), which is not served on Maven Central: a
 * plain AppCompatTextView; its bl_* attributes are not read.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BLTextView extends AppCompatTextView {
    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
