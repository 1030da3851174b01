/*
 * Counts down 10 seconds with 1-second ticks that do nothing, then closes the loading dialog of
 * the activity it was built with.
 */
package com.gardania.browser.home.ui;

import android.os.CountDownTimer;

import com.mitabex.base.mvvm.BaseMvvmActivity;
import com.gardania.browser.R;

import com.gardania.browser.ext.AppResources;
import toast.ToastUtil;

public final class TimeoutTimer extends CountDownTimer {
    public final int type;
    public final BaseMvvmActivity activity;

    /**
     * Type 0 needs a SelectNodeActivity and any other type needs a SelectorActivity. onFinish
     * casts the activity according to type, and a mismatch throws ClassCastException.
     */
    public TimeoutTimer(BaseMvvmActivity activity, int type) {
        super(10000L, 1000L);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        int type = this.type;
        BaseMvvmActivity activity = this.activity;
        switch (type) {
            case 0:
                SelectNodeActivity selectNodeActivity = (SelectNodeActivity) activity;
                selectNodeActivity.dismissLoadingDialog();
                // Only the SelectNodeActivity branch also shows a "complete" toast.
                ToastUtil.show(selectNodeActivity, AppResources.getString(R.string.complete));
                break;
            default:
                ((SelectorActivity) activity).dismissLoadingDialog();
                break;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
