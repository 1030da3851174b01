/*
 * Handles a tap on one of three language rows. It stores a language tag through MmkvUserManager,
 * shows the check icon on the tapped row, reapplies the locale on the application context and
 * restarts the given SettingLanguageActivity. The index given at construction picks the row. Each
 * listener holds all three row bindings so it can hide the other rows' icons.
 */
package com.gardania.browser.mine.ui;

import android.view.View;

import com.mitabex.base.BaseApplication;
import com.mitabex.base.AppContext;
import com.gardania.browser.v2ray.handler.MmkvUserManager;

import itembinding.DialogItemBinding;
import util.LocaleUtil;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageOptionClickListener implements View.OnClickListener {
    /**
     * 0 selects zh-CN, 1 selects zh-TW, and any other value, such as 2 or -1, selects en-US.
     */
    public final int index;
    public final DialogItemBinding zhCnBinding;
    public final DialogItemBinding zhTwBinding;
    public final DialogItemBinding enUsBinding;
    public final SettingLanguageActivity activity;

    public LanguageOptionClickListener(DialogItemBinding zhCnBinding, DialogItemBinding zhTwBinding, DialogItemBinding enUsBinding, SettingLanguageActivity settingLanguageActivity, int index) {
        this.index = index;
        this.zhCnBinding = zhCnBinding;
        this.zhTwBinding = zhTwBinding;
        this.enUsBinding = enUsBinding;
        this.activity = settingLanguageActivity;
    }

    // Saves the chosen language, marks its row as selected and reapplies the locale.
    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // Each case first passes every field to Intrinsics.checkNotNullParameter, which throws a
        // NullPointerException if one is null, so nothing is saved or shown when a binding or the
        // activity is missing.
        switch (this.index) {
            case 0: {
                DialogItemBinding zhCnBinding = this.zhCnBinding;
                Intrinsics.checkNotNullParameter(zhCnBinding, "$zhCnBinding");
                DialogItemBinding zhTwBinding = this.zhTwBinding;
                Intrinsics.checkNotNullParameter(zhTwBinding, "$zhTwBinding");
                DialogItemBinding enUsBinding = this.enUsBinding;
                Intrinsics.checkNotNullParameter(enUsBinding, "$enUsBinding");
                SettingLanguageActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The tag is stored before applyLanguage and restartActivity run, so both calls
                // happen only after the new value is written.
                MmkvUserManager.INSTANCE.setLanguage("zh-CN");
                // Exactly one check icon is left showing.
                zhCnBinding.checkIcon.setVisibility(View.VISIBLE);
                zhTwBinding.checkIcon.setVisibility(View.GONE);
                enUsBinding.checkIcon.setVisibility(View.GONE);
                BaseApplication.Companion.getClass();
                // applyLanguage gets the application context from AppContext rather than the
                // activity, and the activity is restarted only after that call returns.
                LocaleUtil.applyLanguage(AppContext.getContext());
                LocaleUtil.restartActivity(activity);
                return;
            }
            case 1: {
                DialogItemBinding zhCnBinding = this.zhCnBinding;
                Intrinsics.checkNotNullParameter(zhCnBinding, "$zhCnBinding");
                DialogItemBinding zhTwBinding = this.zhTwBinding;
                Intrinsics.checkNotNullParameter(zhTwBinding, "$zhTwBinding");
                DialogItemBinding enUsBinding = this.enUsBinding;
                Intrinsics.checkNotNullParameter(enUsBinding, "$enUsBinding");
                SettingLanguageActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same steps as case 0, but zh-TW is stored and only the second row's icon is
                // visible.
                MmkvUserManager.INSTANCE.setLanguage("zh-TW");
                zhCnBinding.checkIcon.setVisibility(View.GONE);
                zhTwBinding.checkIcon.setVisibility(View.VISIBLE);
                enUsBinding.checkIcon.setVisibility(View.GONE);
                BaseApplication.Companion.getClass();
                LocaleUtil.applyLanguage(AppContext.getContext());
                LocaleUtil.restartActivity(activity);
                return;
            }
            // Reached for every index other than 0 and 1, so an unexpected value falls back to
            // en-US with the third row checked.
            default: {
                DialogItemBinding zhCnBinding = this.zhCnBinding;
                Intrinsics.checkNotNullParameter(zhCnBinding, "$zhCnBinding");
                DialogItemBinding zhTwBinding = this.zhTwBinding;
                Intrinsics.checkNotNullParameter(zhTwBinding, "$zhTwBinding");
                DialogItemBinding enUsBinding = this.enUsBinding;
                Intrinsics.checkNotNullParameter(enUsBinding, "$enUsBinding");
                SettingLanguageActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MmkvUserManager.INSTANCE.setLanguage("en-US");
                zhCnBinding.checkIcon.setVisibility(View.GONE);
                zhTwBinding.checkIcon.setVisibility(View.GONE);
                enUsBinding.checkIcon.setVisibility(View.VISIBLE);
                BaseApplication.Companion.getClass();
                LocaleUtil.applyLanguage(AppContext.getContext());
                LocaleUtil.restartActivity(activity);
                return;
            }
        }
    }
}
