package com.gardania.browser.web;

import com.mitabex.base.mvvm.BaseViewModel;

/**
 * ViewModel for the web screen; it adds nothing to BaseViewModel.
 */
public final class WebModel extends BaseViewModel {
}
