/*
 * Delivers a subscription result to the screen that asked for it, on the UI thread. actionType 0
 * casts activity to SelectNodeActivity and passes the code with the enabled flag; any other value
 * casts it to SelectorActivity and passes the code alone. activity must be of the class its
 * actionType selects, or the cast throws ClassCastException when the posted runnable runs.
 */
package com.gardania.browser.home.ui;

import com.mitabex.base.mvvm.BaseMvvmActivity;
import com.gardania.browser.subscribe.ResultCode;
import com.gardania.browser.subscribe.SubscribeCallback;

import java.util.Objects;

/**
 * @desc: 订阅回调
 */
public final class SubscribeUiCallback implements SubscribeCallback {
    public final int actionType;

    public final BaseMvvmActivity activity;
    public final boolean enabled;

    public SubscribeUiCallback(BaseMvvmActivity activity, boolean enabled, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void onResult(ResultCode code, Object data) {
        switch (actionType) {
            case 0:
                // The result values are only stringified here, not otherwise used
                code.toString();
                Objects.toString(data);
                activity.runOnUiThread(() -> ((SelectNodeActivity) activity).onSubscribeResult(code, enabled));
                break;
            default:
                code.toString();
                Objects.toString(data);
                activity.runOnUiThread(() -> ((SelectorActivity) activity).onSubscribeResult(code));
                break;
        }
    }
}
