/*
 * Holds only an empty Listener interface nested in the class.
 */
package com.mitabex.network

class ProgressRequestBody {
    interface Listener {
    }
}
