/*
 * Stand-in for androidx.viewbinding.ViewBindings (the Android Gradle plugin's runtime, not served on
 * Maven Central): finds a view of a layout by its id, or null when the layout has none.
 */
package androidx.viewbinding;

import android.view.View;

public class ViewBindings {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return rootView.findViewById(id);
    }
}
