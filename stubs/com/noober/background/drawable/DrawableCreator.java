/*
 * Stand-in for BackgroundLibrary (com.noober.background), which is not served on Maven Central:
 * builds a background in code. build() gives a StateListDrawable when a selected or unselected
 * drawable is set, otherwise a GradientDrawable with the corners and gradient set.
 */
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableCreator {

    public static class Builder {
        private static final GradientDrawable.Orientation[] ORIENTATIONS = {
                GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BL_TR,
                GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BR_TL,
                GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.TR_BL,
                GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TL_BR};

        private float[] cornerRadii;
        private int[] gradientColors;
        private int gradientAngle;
        private Drawable selectedDrawable;
        private Drawable unSelectedDrawable;

        public Builder setCornersRadius(float bottomLeftRadius, float bottomRightRadius, float topLeftRadius,
                float topRightRadius) {
            cornerRadii = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            gradientColors = new int[]{startColor, endColor};
            return this;
        }

        /** In degrees, a multiple of 45: 0 runs left to right, 90 bottom to top. */
        public Builder setGradientAngle(int gradientAngle) {
            this.gradientAngle = gradientAngle;
            return this;
        }

        /** Text colours go into a text colour list, which build() does not make. */
        public Builder setSelectedTextColor(int color) {
            return this;
        }

        /** Text colours go into a text colour list, which build() does not make. */
        public Builder setUnSelectedTextColor(int color) {
            return this;
        }

        public Builder setSelectedDrawable(Drawable drawable) {
            selectedDrawable = drawable;
            return this;
        }

        public Builder setUnSelectedDrawable(Drawable drawable) {
            unSelectedDrawable = drawable;
            return this;
        }

        public Drawable build() {
            if (selectedDrawable != null || unSelectedDrawable != null) {
                StateListDrawable states = new StateListDrawable();
                if (selectedDrawable != null) {
                    states.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
                }
                if (unSelectedDrawable != null) {
                    states.addState(new int[]{-android.R.attr.state_selected}, unSelectedDrawable);
                }
                return states;
            }
            GradientDrawable drawable = new GradientDrawable();
            if (cornerRadii != null) {
                drawable.setCornerRadii(cornerRadii);
            }
            if (gradientColors != null) {
                drawable.setColors(gradientColors);
                drawable.setOrientation(ORIENTATIONS[((gradientAngle % 360 + 360) % 360) / 45]);
            }
            return drawable;
        }
    }
}
