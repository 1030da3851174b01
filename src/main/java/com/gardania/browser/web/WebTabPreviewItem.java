/*
 * Holds a tab's fragment together with its title and preview bitmap, and gives the three value
 * semantics. Two items are equal when all three fields are equal, and nulls are allowed in any
 * field.
 */
package com.gardania.browser.web;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class WebTabPreviewItem {
    public final WebFragment fragment;
    public final String title;
    public final Bitmap bitmap;

    public WebTabPreviewItem(WebFragment webFragment, String title, Bitmap bitmap) {
        this.fragment = webFragment;
        this.title = title;
        this.bitmap = bitmap;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebTabPreviewItem)) {
            return false;
        }
        WebTabPreviewItem webTabPreviewItem = (WebTabPreviewItem) obj;
        // areEqual counts two nulls as equal, so two items whose titles are both null can still
        // match.
        if (!Intrinsics.areEqual(this.fragment, webTabPreviewItem.fragment) || !Intrinsics.areEqual(this.title, webTabPreviewItem.title) || !Intrinsics.areEqual(this.bitmap, webTabPreviewItem.bitmap)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Fragment fragment = this.fragment;
        int i = 0;
        // Combines the fields as ((f*31)+t)*31+b with null counting as 0, so an item whose three
        // fields are all null hashes to 0; equal items hash alike because the same fields are used
        // as in equals.
        int hashCode = (fragment == null ? 0 : fragment.hashCode()) * 31;
        String str = this.title;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Bitmap bitmap2 = this.bitmap;
        if (bitmap2 != null) {
            i = bitmap2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "WebTabPreviewItem(fragment=" + this.fragment + ", title=" + this.title + ", bitmap=" + this.bitmap + ")";
    }
}
