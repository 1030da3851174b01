/*
 * A view model that starts a repository request as soon as it is constructed. The results are
 * exposed through LiveData fields for ad lists, ad groups and a loaded flag.
 */
package com.gardania.browser.navigation.vm;

import androidx.lifecycle.MutableLiveData;

import com.mitabex.base.mvvm.BaseViewModel;
import com.mitabex.base.mvvm.RequestHandler;
import com.gardania.browser.network.bean.Ad;
import com.gardania.browser.network.bean.AdGroup;
import com.gardania.browser.network.repository.ApiRepository;

import java.util.List;

public final class NavigationViewModel extends BaseViewModel {

    public final ApiRepository apiRepository = new ApiRepository();

    public final MutableLiveData<List<Ad>> secondaryItems = new MutableLiveData<>();

    public final MutableLiveData<List<Ad>> selectedItem = new MutableLiveData<>();

    public final MutableLiveData<List<AdGroup>> shownState = new MutableLiveData<>();

    public final MutableLiveData<Boolean> dataLoaded = new MutableLiveData<>();

    /**
     * Each callback lambda gets this view model, so they can reach its fields.
     */
    public NavigationViewModel() {
        // The request body is NavAdRepoLambda, run through a RequestHandler tied to this view
        // model.
        RequestHandler requestHandler = new RequestHandler(this, new NavAdRepoLambda(this));
        requestHandler.setOnSuccess(new ProcessNavAdLambda(this));
        // Success goes to ProcessNavAdLambda and failure to HideLoadingLambda. The loading
        // indicator is enabled, and the handler is configured before start() is called.
        requestHandler.setOnFailure(new HideLoadingLambda(this));
        requestHandler.setShowLoading(true);
        requestHandler.start();
    }
}
