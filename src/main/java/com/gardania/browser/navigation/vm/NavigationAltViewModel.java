package com.gardania.browser.navigation.vm;

import com.mitabex.base.mvvm.BaseViewModel;
import com.mitabex.base.mvvm.RequestHandler;
import com.gardania.browser.home.vm.ViewModelFactory;

import runtime.LazyValue;

/**
 * Same shape as NavigationViewModel, but it has no history list and no error callback.
 */
public final class NavigationAltViewModel extends BaseViewModel {

    public final LazyValue primaryItems = org.chromium.support_lib_boundary.util.a_2.B0(ViewModelFactory.VARIANT_24);

    public final LazyValue secondaryItems = org.chromium.support_lib_boundary.util.a_2.B0(ViewModelFactory.VARIANT_22);

    public final LazyValue selectedItem = org.chromium.support_lib_boundary.util.a_2.B0(ViewModelFactory.VARIANT_23);

    public final LazyValue shownState = org.chromium.support_lib_boundary.util.a_2.B0(ViewModelFactory.VARIANT_25);

    /**
     * Launches on construction with no loading indicator. No onError is set here.
     */
    public NavigationAltViewModel() {
        RequestHandler requestHandler = new RequestHandler(this, new NavigationAltViewModel$requestHandler$1(this, null));
        requestHandler.onSuccess = new NavigationAltViewModel$requestHandler$2(this, null);
        requestHandler.showLoading = false;
        requestHandler.launch();
    }
}
