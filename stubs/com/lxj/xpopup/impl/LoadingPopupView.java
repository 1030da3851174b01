/*
 * Stand-in for XPopup (com.lxj.xpopup), which is not served on Maven Central: a centred loading
 * popup, an indeterminate progress indicator over an optional title, built in code.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    /** ProgressBar: a horizontal bar; Spinner: a turning circle. */
    public enum Style { ProgressBar, Spinner }

    private CharSequence title;
    private Style style = Style.Spinner;
    private ProgressBar bar;
    private ProgressBar spinner;
    private TextView titleView;

    public LoadingPopupView(Context context) {
        super(context);
    }

    /** Not used: the content is built in createImplView(). */
    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected View createImplView() {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setCornerRadius(10 * density);
        box.setBackground(background);
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setIndeterminate(true);
        box.addView(bar, new LinearLayout.LayoutParams((int) (160 * density), LinearLayout.LayoutParams.WRAP_CONTENT));
        spinner = new ProgressBar(context);
        box.addView(spinner);
        titleView = new TextView(context);
        titleView.setTextColor(0xFF333333);
        titleView.setPadding(0, (int) (12 * density), 0, 0);
        box.addView(titleView);
        setup();
        return box;
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        setup();
        return this;
    }

    public LoadingPopupView setStyle(Style style) {
        this.style = style;
        setup();
        return this;
    }

    /** Brings the views in line with title and style once they exist. */
    private void setup() {
        if (titleView == null) {
            return;
        }
        titleView.setText(title);
        titleView.setVisibility(title == null || title.length() == 0 ? GONE : VISIBLE);
        bar.setVisibility(style == Style.ProgressBar ? VISIBLE : GONE);
        spinner.setVisibility(style == Style.Spinner ? VISIBLE : GONE);
    }
}
