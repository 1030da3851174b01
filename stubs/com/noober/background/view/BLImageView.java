/*
 * Stand-in for BackgroundLibrary (com.noober.background), which is not served on Maven Central: a
 * plain AppCompatImageView; its bl_* attributes are not read.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BLImageView extends AppCompatImageView {
    public BLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
