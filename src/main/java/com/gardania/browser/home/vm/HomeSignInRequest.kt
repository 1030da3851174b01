/*
 * Signs the user in through the repository and, only if that succeeds, fetches the sign list. The
 * list is posted to signListLiveData and true to signedLiveData. A failure at either step shows a
 * toast with the server message, or a generic error string when the message is null. The wrapper
 * class exposes this as a suspend action.
 */
package com.gardania.browser.home.vm

import com.mitabex.R
import com.gardania.browser.ext.AppResources
import toast.ToastUtil

private suspend fun HomeViewModel.homeSignInRequest() {
    val response = apiRepository.signIn()
    if (!response.isSuccess) {
        val msg = response.msg
        if (msg != null) {
            ToastUtil.show(AppResources.getContext(), msg)
            return
        }
        ToastUtil.show(AppResources.getContext(), AppResources.getString(R.string.base_placeholder_error))
        return
    }
    // signedLiveData becomes true only when both calls succeed; a successful sign-in whose list
    // fetch fails leaves it unset.
    val signListResponse = apiRepository.getSignList()
    if (signListResponse.isSuccess) {
        signListLiveData.postValue(signListResponse.data)
        signedLiveData.postValue(true)
        return
    }
    val listMsg = signListResponse.msg
    if (listMsg != null) {
        ToastUtil.show(AppResources.getContext(), listMsg)
        return
    }
    ToastUtil.show(AppResources.getContext(), AppResources.getString(R.string.base_placeholder_error))
}

/** homeSignInRequest as a request action, for the Java callers. */
class HomeSignInRequest(private val viewModel: HomeViewModel) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.homeSignInRequest()
}
