/*
 * Snapshots ToastFactory's static settings when constructed and lets gravity and offsets be
 * changed on the instance. apply() then writes everything back into ToastFactory's statics, which
 * every later toast reads.
 */
package app.toast;

import android.graphics.Typeface;

public final class ToastConfig {
    public final Typeface typeface = ToastFactory.typeface;
    public final int textSize = ToastFactory.textSize;
    public final boolean tintIcon = ToastFactory.tintIcon;
    public final boolean allowQueue;
    public int gravity;
    public int xOffset;
    public int yOffset;
    public final boolean customColors;

    public ToastConfig() {
        allowQueue = true;
        gravity = ToastFactory.gravity;
        xOffset = ToastFactory.xOffset;
        yOffset = ToastFactory.yOffset;
        customColors = true;
    }

    /**
     * Overwrites the shared statics for all callers. allowQueue and customColors go back as true
     * and rtl is reset to false, whatever they were before.
     */
    public final void apply() {
        ToastFactory.typeface = typeface;
        ToastFactory.textSize = textSize;
        ToastFactory.tintIcon = tintIcon;
        ToastFactory.allowQueue = allowQueue;
        ToastFactory.gravity = gravity;
        ToastFactory.xOffset = xOffset;
        ToastFactory.yOffset = yOffset;
        ToastFactory.customColors = customColors;
        ToastFactory.rtl = false;
    }
}
