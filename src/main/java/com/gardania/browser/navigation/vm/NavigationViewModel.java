package com.gardania.browser.navigation.vm;

import com.mitabex.base.mvvm.BaseViewModel;
import com.mitabex.base.mvvm.RequestHandler;
import com.gardania.browser.home.vm.ViewModelFactory;

import runtime.LazyValue;

/**
 * Loads navigation data when the view model is built. The request shows a loading indicator and
 * sets an error callback, unlike NavigationAltViewModel.
 */
public final class NavigationViewModel extends BaseViewModel {

    public final LazyValue primaryItems = org.chromium.support_lib_boundary.util.a_2.B0(ViewModelFactory.VARIANT_20);

    public final LazyValue secondaryItems = org.chromium.support_lib_boundary.util.a_2.B0(ViewModelFactory.VARIANT_18);

    public final LazyValue selectedItem = org.chromium.support_lib_boundary.util.a_2.B0(ViewModelFactory.VARIANT_19);

    public final LazyValue shownState = org.chromium.support_lib_boundary.util.a_2.B0(ViewModelFactory.VARIANT_21);

    public final LazyValue historyItems = org.chromium.support_lib_boundary.util.a_2.B0(ViewModelFactory.VARIANT_17);

    /**
     * The request launches from the constructor, so every new instance fires it at once. All three
     * callbacks are given this instance.
     */
    public NavigationViewModel() {
        RequestHandler requestHandler = new RequestHandler(this, new NavigationViewModel$requestHandler$1(this, null));
        requestHandler.onSuccess = new NavigationViewModel$requestHandler$2(this, null);
        requestHandler.onError = new NavigationViewModel$requestHandler$3(this);
        requestHandler.showLoading = true;
        requestHandler.launch();
    }
}
