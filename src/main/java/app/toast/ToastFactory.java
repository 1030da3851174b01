/*
 * Builds styled toasts by inflating a custom layout, tinting its nine-patch frame and optional
 * icon, and styling the text from mutable static settings that ToastConfig.apply() can overwrite.
 * makeCustomToast and makeDefaultToast pick frame and text colours from resources, based on night
 * mode and customColors, and both then delegate to makeToast. makeToast also applies the global
 * queue policy and gravity settings before returning the toast unshown.
 */
package app.toast;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import es.dmoral.toasty.R;

import androidx.core.content.ContextCompat;

public abstract class ToastFactory {
    public static Typeface typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    public static int textSize = 16;
    public static boolean tintIcon = true;
    public static boolean allowQueue = true;
    /**
     * A value of -1 in gravity, xOffset or yOffset means keep the value the platform toast already
     * has.
     */
    public static int gravity = -1;
    public static int xOffset = -1;
    public static int yOffset = -1;
    public static boolean customColors = true;
    public static boolean rtl = false;
    /**
     * Holds the most recent toast made while queuing was off; makeToast cancels it before
     * replacing it.
     */
    public static Toast lastToast = null;

    public static Toast makeToast(Context context, CharSequence message, Drawable icon, int normalColor, int iconTintColor, boolean withIcon) {
        // The empty-text toast supplies only a shell plus its default gravity and offsets; its
        // view is replaced with the inflated layout below.
        Toast currentToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflate.inflate(R.layout.toast_layout, null);
        LinearLayout linearLayout = (LinearLayout) layout.findViewById(R.id.toast_root);
        ImageView toastIcon = (ImageView) layout.findViewById(R.id.toast_icon);
        TextView toastTextView = (TextView) layout.findViewById(R.id.toast_text);
        Drawable drawableFrame = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.toast_frame);
        // SRC_IN keeps the frame's shape and paints it solid in normalColor.
        drawableFrame.setColorFilter(normalColor, PorterDuff.Mode.SRC_IN);
        layout.setBackground(drawableFrame);
        if (withIcon) {
            if (icon != null) {
                if (rtl) {
                    linearLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                }
                if (tintIcon) {
                    icon.setColorFilter(iconTintColor, PorterDuff.Mode.SRC_IN);
                }
                toastIcon.setBackground(icon);
            } else {
                // When withIcon is true a non-null icon is required; when withIcon is false the
                // icon argument is ignored and the image view is removed from layout.
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            }
        } else {
            toastIcon.setVisibility(View.GONE);
        }
        toastTextView.setText(message);
        // The text shares iconTintColor with the icon, so one colour covers both.
        toastTextView.setTextColor(iconTintColor);
        toastTextView.setTypeface(typeface);
        toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        currentToast.setView(layout);
        // With queuing off, the previous toast is cancelled so only the newest one stays. With
        // queuing on, lastToast is left untouched.
        if (!allowQueue) {
            Toast toast = lastToast;
            if (toast != null) {
                toast.cancel();
            }
            lastToast = currentToast;
        }
        // Example: gravity -1 keeps currentToast.getGravity(), while a set value such as
        // Gravity.TOP replaces it; each offset is resolved the same way.
        int finalGravity = gravity == -1 ? currentToast.getGravity() : gravity;
        int finalXOffset = xOffset == -1 ? currentToast.getXOffset() : xOffset;
        int finalYOffset = yOffset == -1 ? currentToast.getYOffset() : yOffset;
        currentToast.setGravity(finalGravity, finalXOffset, finalYOffset);
        return currentToast;
    }

    /**
     * In night mode with custom colours, the frame uses
     * normalColor and the text uses defaultTextColor.
     */
    public static Toast makeCustomToast(Context context, CharSequence message) {
        // In light mode, or without custom colours, the default colours are used
        if (!customColors || (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            return makeDefaultToast(context, message);
        }
        return makeToast(context, message, (Drawable) null, ContextCompat.getColor(context, R.color.normalColor), ContextCompat.getColor(context, R.color.defaultTextColor), false);
    }

    public static Toast makeDefaultToast(Context context, CharSequence message) {
        // The colours are swapped relative to the night path: the frame takes defaultTextColor and
        // the text takes normalColor.
        return makeToast(context, message, (Drawable) null, ContextCompat.getColor(context, R.color.defaultTextColor), ContextCompat.getColor(context, R.color.normalColor), false);
    }
}
