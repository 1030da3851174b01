/*
 * Stand-in for androidx.viewbinding.ViewBinding (the Android Gradle plugin's runtime, not served on
 * Maven Central): the one member the app's binding classes implement.
 */
package androidx.viewbinding

import android.view.View

interface ViewBinding {
    val root: View
}
