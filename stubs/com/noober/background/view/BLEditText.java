/*
 * Stand-in for BackgroundLibrary (com.noober.background), which is not served on Maven Central: a
 * plain AppCompatEditText; its bl_* attributes are not read.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class BLEditText extends AppCompatEditText {
    public BLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
