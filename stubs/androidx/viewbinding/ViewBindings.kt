/*
 * Stand-in for androidx.viewbinding.ViewBindings (the Android Gradle plugin's runtime, not served on
 * Maven Central): finds a view by id below a binding's root.
 */
package androidx.viewbinding

import android.view.View

object ViewBindings {
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = rootView.findViewById(id)
}
