/*
 * One click listener class serves several WebActivity controls, choosing the behaviour from the
 * int passed at construction. The cases are: open node selection, show tab previews, navigate the
 * current tab back or forward, finish, open the menu popup, submit the URL and record a search, or
 * the default back behaviour.
 */
package com.gardania.browser.web;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import binding.ActivityWebBinding;

import com.mitabex.base.mvvm.RequestHandler;
import com.gardania.browser.R;
import com.gardania.browser.home.ui.SelectNodeActivity;
import com.gardania.browser.home.vm.EmptyResponseCoroutine;
import com.gardania.browser.home.vm.HomeViewModel;
import com.gardania.browser.home.vm.SubmitInviteBehaviorCoroutine;
import com.lxj.xpopup.core.BasePopupView;
import popup.PopupConfig;
import popup.PopupBuilder;

public final class WebActivityClickListener implements View.OnClickListener {
    public final int action;
    public final WebActivity activity;

    public WebActivityClickListener(WebActivity webActivity, int action) {
        this.action = action;
        this.activity = webActivity;
    }

    @Override
    public final void onClick(View view) {
        // This flag is set to 1 when the home layout is visible, and it decides the default case
        // below.
        int homeShown = 0;
        WebActivity activity = this.activity;
        switch (this.action) {
            case 0:
                Intent intent = new Intent(activity, SelectNodeActivity.class);
                // The node selection screen is opened with isAddSite set to false.
                intent.putExtra("isAddSite", false);
                activity.startActivity(intent);
                return;
            case 1:
                WebTabPreviewFragment previewFragment = new WebTabPreviewFragment();
                // The fragment is stored on the activity and given the current pager page before it
                // is added, so it opens on the visible tab.
                activity.previewFragment = previewFragment;
                previewFragment.webActivity = activity;
                previewFragment.setPosition(((ActivityWebBinding) activity.getBinding()).viewPager.getCurrentItem());
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                int containerId = R.id.fragment_container;
                // The preview fragment is added on top of fragment_container and placed on the
                // back stack, so Back removes it.
                supportFragmentManager.beginTransaction().add(containerId, activity.previewFragment).addToBackStack(null).commit();
                return;
            case 2:
                WebFragment backTab = activity.getCurrentTabFragment();
                // With no current tab, or no history in that direction, the click does nothing.
                if (backTab != null && backTab.getBinding().webView.canGoBack()) {
                    backTab.getBinding().webView.goBack();
                    return;
                }
                return;
            case 3:
                WebFragment forwardTab = activity.getCurrentTabFragment();
                if (forwardTab != null && forwardTab.getBinding().webView.canGoForward()) {
                    forwardTab.getBinding().webView.goForward();
                    return;
                }
                return;
            case 4:
                activity.finish();
                return;
            case 5:
                // The popup is destroyed when dismissed and can be dismissed with Back or by
                // touching outside.
                PopupBuilder popupBuilder = new PopupBuilder(activity);
                popupBuilder.isDestroyOnDismiss(true);
                Boolean enabled = Boolean.TRUE;
                popupBuilder.dismissOnBackPressed(enabled);
                popupBuilder.dismissOnTouchOutside(enabled);
                // The activity's bottom inset is passed so the menu dialog can allow for it.
                BasePopupView popupView = new WebMenuDialog(activity, activity.bottomInset);
                // The dialog is built directly, so the builder's configuration is copied onto it
                // by hand.
                popupView.popupInfo = (PopupConfig) popupBuilder.popupInfo;
                popupView.show();
                return;
            case 6:
                activity.submitUrl();
                HomeViewModel homeViewModel = (HomeViewModel) activity.getViewModel();
                // After submitting, a "DAY_SEARCH_KEYWORD" behaviour is sent through the home view
                // model with no loading indicator. No failure handler is set here.
                RequestHandler requestHandler = new RequestHandler(homeViewModel, new SubmitInviteBehaviorCoroutine(homeViewModel, "DAY_SEARCH_KEYWORD"));
                requestHandler.setOnSuccess(new EmptyResponseCoroutine());
                requestHandler.setShowLoading(false);
                requestHandler.start();
                return;
            default:
                // back from the home page closes the activity, otherwise return to the home page
                if (((ActivityWebBinding) activity.getBinding()).homeLayout.getVisibility() == 0) {
                    homeShown = 1;
                }
                if (homeShown != 0) {
                    activity.finish();
                    return;
                } else {
                    // The default URL is cleared before the home page is shown.
                    activity.defaultUrl = "";
                    activity.showHomePage();
                    return;
                }
        }
    }
}
