/*
 * Stand-in for BackgroundLibrary (com.noober.background), which is not served on Maven Central.
 * The library reads bl_* layout attributes while an activity inflates its views and builds their
 * backgrounds from them. This stand-in reads no bl_* attribute: inject() leaves the activity's
 * inflater as it is, so layouts give their backgrounds with android:background.
 */
package com.noober.background;

import android.content.Context;

public class BackgroundLibrary {
    public static void inject(Context context) {
    }
}
