package com.gardania.browser.web;

import com.mitabex.base.mvvm.BaseViewModel;
import com.gardania.browser.home.vm.ViewModelFactory;

import org.chromium.support_lib_boundary.util.a_2;

/**
 * ViewModel for the web screen, adding only this constructor call to BaseViewModel.
 */
public final class WebModel extends BaseViewModel {
    public WebModel() {
        a_2.B0(ViewModelFactory.VARIANT_27);
    }
}
