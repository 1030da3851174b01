package com.mitabex.base.mvvm

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * ViewModel基类：界面事件（action）与状态（states），由 BaseMvvmActivity/Fragment 绑定
 */
open class BaseViewModel : ViewModel(), LifecycleObserver {
    val action = UIAction()
    val states = UIStates(action)

    class UIAction {
        val finishEvent = MutableLiveData<Void?>()
        val loadDialogEvent = MutableLiveData<Boolean>()
        val startActivityEvent = MutableLiveData<Map<String, Any?>>()
        val customEvent = MutableLiveData<Any?>()
    }

    /**
     * The loading state is the loading-dialog event, so a request's loading shows the dialog.
     */
    class UIStates(action: UIAction) {
        val loading: MutableLiveData<Boolean> = action.loadDialogEvent
    }
}
