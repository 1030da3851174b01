/*
 * Dispatches the InviteActivity's clicks by the construction action: close the screen, open the
 * invite records, bind an entered invite code, show the invite-link dialog, or request a QR code.
 * Network work goes through a RequestHandler built on the activity's MineTaskViewModel, with a
 * request object and a success handler. The link and QR branches rely on taskResult already
 * holding an InviteBean with non-null params. Until then they do nothing.
 */
package com.gardania.browser.mine.ui;

import android.content.Intent;
import android.view.View;

import com.gardania.browser.mine.bean.InviteBean;
import com.gardania.browser.mine.bean.Params;
import com.gardania.browser.mine.dialog.InviteLinkDialog;
import com.gardania.browser.mine.vm.BindInviteRequest;
import com.gardania.browser.mine.vm.BindInviteResponseHandler;
import com.gardania.browser.mine.vm.InviteQRCodeRequest;
import com.gardania.browser.mine.vm.InviteQRCodeResponseHandler;
import com.gardania.browser.mine.vm.MineTaskViewModel;
import com.mitabex.base.mvvm.RequestHandler;
import com.lxj.xpopup.core.BasePopupView;

import popup.PopupBuilder;

import binding.InviteBinding;

import popup.PopupConfig;

import util.ClipboardUtil;

import kotlin.jvm.internal.Intrinsics;

public final class InviteActivityClickListener implements View.OnClickListener {
    public final int action;
    public final InviteActivity activity;

    public InviteActivityClickListener(InviteActivity inviteActivity, int i) {
        this.action = i;
        this.activity = inviteActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        InviteActivity inviteActivity = this.activity;

        // 0 finishes, 1 opens InviteRecordActivity, 2 binds a code, 3 shows the link dialog, and
        // any other value requests the QR code.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(inviteActivity, "this$0");
                inviteActivity.finish();
                break;

            case 1:
                Intrinsics.checkNotNullParameter(inviteActivity, "this$0");
                InviteRecordActivity.Companion.getClass();
                inviteActivity.startActivity(new Intent(inviteActivity, InviteRecordActivity.class));
                break;

            case 2:
                Intrinsics.checkNotNullParameter(inviteActivity, "this$0");
                // String.valueOf turns a null Editable into the four-character text "null", so
                // only an empty field is skipped here.
                if (String.valueOf(((InviteBinding) inviteActivity.getBinding()).etInviteCode.getText()).length() != 0) {
                    MineTaskViewModel viewModel = (MineTaskViewModel) inviteActivity.getViewModel();
                    String obj = String.valueOf(((InviteBinding) inviteActivity.getBinding()).etInviteCode.getText());
                    // The code is read again from the field after the length check and passed to
                    // BindInviteRequest. BindInviteResponseHandler receives the successful result.
                    RequestHandler requestHandler = new RequestHandler(viewModel, new BindInviteRequest(viewModel, obj));
                    requestHandler.setOnSuccess(new BindInviteResponseHandler(viewModel));
                    // No loading indicator is shown while binding, but request errors are
                    // displayed.
                    requestHandler.setShowLoading(false);
                    requestHandler.setShowError(true);
                    requestHandler.start();
                }
                break;

            case 3:
                Intrinsics.checkNotNullParameter(inviteActivity, "this$0");
                // taskResult holds the last loaded invite data. Before it loads, or if params is
                // null, the click is silently ignored.
                InviteBean inviteBean = (InviteBean) ((MineTaskViewModel) inviteActivity.getViewModel()).taskResult.getValue();
                if (inviteBean != null) {
                    Params params = inviteBean.getParams();
                    if (params != null) {
                        PopupBuilder xPopupBuilder = new PopupBuilder(inviteActivity);
                        xPopupBuilder.dismissOnTouchOutside(true);
                        // InviteConfirmListener action 0 makes the dialog's confirmation call the
                        // activity's showCopyInviteDialog.
                        BasePopupView basePopupView = new InviteLinkDialog(inviteActivity, params, new InviteConfirmListener(inviteActivity, 0));
                        basePopupView.popupInfo = (PopupConfig) xPopupBuilder.popupInfo;
                        basePopupView.show();
                    }
                }
                break;

            default:
                Intrinsics.checkNotNullParameter(inviteActivity, "this$0");
                InviteBean inviteBean2 = (InviteBean) ((MineTaskViewModel) inviteActivity.getViewModel()).taskResult.getValue();
                if (inviteBean2 != null) {
                    Params params2 = inviteBean2.getParams();
                    if (params2 != null) {
                        MineTaskViewModel viewModel2 = (MineTaskViewModel) inviteActivity.getViewModel();
                        int defaultValue = InviteLinkDialog.DEFAULT_VALUE;
                        // The first download link from params is passed through
                        // ClipboardUtil.formatUrl. A null result would fail the non-null check on
                        // the next line with an exception.
                        String formatUrl = ClipboardUtil.formatUrl(params2.getApp_down_load_1());
                        Intrinsics.checkNotNullParameter(formatUrl, "url");
                        RequestHandler rHandler = new RequestHandler(viewModel2, new InviteQRCodeRequest(viewModel2, formatUrl));
                        rHandler.setOnSuccess(new InviteQRCodeResponseHandler(viewModel2));
                        rHandler.setShowError(true);
                        rHandler.start();
                        // The return ends onClick the same way the break would. The request runs
                        // asynchronously through the handler.
                        return;
                    }
                }
                break;
        }
    }
}
