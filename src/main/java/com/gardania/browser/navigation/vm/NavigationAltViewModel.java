/*
 * Holds an ApiRepository and three LiveData holders for lists of Ad and AdGroup values, with no
 * logic of its own. Unlike NavigationViewModel, constructing it starts no request.
 */
package com.gardania.browser.navigation.vm;

import androidx.lifecycle.MutableLiveData;

import com.mitabex.base.mvvm.BaseViewModel;
import com.gardania.browser.network.bean.Ad;
import com.gardania.browser.network.bean.AdGroup;
import com.gardania.browser.network.repository.ApiRepository;

import java.util.List;

public final class NavigationAltViewModel extends BaseViewModel {

    public final ApiRepository apiRepository = new ApiRepository();

    public final MutableLiveData<List<Ad>> secondaryItems = new MutableLiveData<>();

    public final MutableLiveData<List<Ad>> selectedItem = new MutableLiveData<>();

    public final MutableLiveData<List<AdGroup>> shownState = new MutableLiveData<>();
}
