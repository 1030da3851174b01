/*
 * Clipboard listener shared by three screens; type selects the owner it serves and what happens
 * when the primary clip changes. 0 asks MainActivity to check for an invite code. 1 shows the copy
 * tip in MineFragment when the shown uuid matches the current user's or the guest's. Any other
 * value shows the tip in InviteActivity when the clip equals the shown invite code. owner must be
 * of the class its type casts to.
 */
package com.gardania.browser.main;

import android.content.ClipboardManager;
import android.widget.Toast;

import binding.InviteBinding;
import binding.MineBinding;
import com.gardania.browser.R;
import com.gardania.browser.mine.MineFragment;
import com.gardania.browser.mine.bean.UserInfoBean;
import com.gardania.browser.mine.ui.InviteActivity;
import com.gardania.browser.mine.ui.InviteActivityLauncher;
import com.gardania.browser.network.bean.RespGuestRegister;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.gardania.browser.ext.AppHelper;

public final class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
    /**
     * type picks the branch in onPrimaryClipChanged, and so the class that owner is cast to.
     */
    public final int type;
    public final Object owner;

    public ClipboardChangeListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onPrimaryClipChanged() {
        switch (type) {
            case 0:
                // checkInviteCode runs on every clip change, whatever the clip holds.
                MainActivity activity = (MainActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any Throwable from the invite-code check is caught and handed to ResultKt.createFailure instead
                // of escaping the listener.
                try {
                    activity.checkInviteCode();
                } catch (Throwable e) {
                    // The failure value is built and then dropped, so the error ends here with
                    // nothing shown.
                    ResultKt.createFailure(e);
                }
                break;
            case 1:
                MineFragment fragment = (MineFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    // AppHelper.isLogin picks which uuid to compare with the shown uuidText: the user bean's or
                    // the guest register's. A null bean or a failed Intrinsics.areEqual check breaks out with no
                    // toast.
                    if (AppHelper.isLogin()) {
                        UserInfoBean user = AppHelper.getUserInfo();
                        if (user == null || !Intrinsics.areEqual(((MineBinding) fragment.getBinding()).uuidText.getText(), user.getUuid())) {
                            break;
                        }
                    } else {
                        RespGuestRegister guestRegister = AppHelper.getGuestRegister();
                        if (guestRegister == null || !Intrinsics.areEqual(((MineBinding) fragment.getBinding()).uuidText.getText(), guestRegister.getGuest_user_uuid())) {
                            break;
                        }
                    }
                    // Reached only after the uuid check in whichever branch ran has passed.
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.login_dialog_copy_tips), Toast.LENGTH_LONG).show();
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                break;
            default:
                // This branch has no try block, unlike the two above.
                InviteActivity inviteActivity = (InviteActivity) owner;
                Intrinsics.checkNotNullParameter(inviteActivity, "this$0");
                // The toast shows only when the clip's text equals codeText's string.
                if (Intrinsics.areEqual(com.blankj.utilcode.util.ClipboardUtils.getText().toString(), ((InviteBinding) inviteActivity.getBinding()).codeText.getText().toString())) {
                    Toast.makeText(inviteActivity, inviteActivity.getString(R.string.login_dialog_copy_tips), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
