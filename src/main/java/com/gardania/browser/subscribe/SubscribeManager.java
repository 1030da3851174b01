/*
 * Static entry points for a subscription and its test results. saveSubscription stores the
 * subscription item in MMKV. updateSubscription runs an update coroutine and schedules an hourly
 * worker. startUpdates and speedTestAll report progress through a SubscribeCallback. Both of those
 * replace the shared static callback. speedTestAll also uses lastSpeedTestTime to drop calls that
 * come too soon after the last accepted one. Tests run as coroutines in the app view model's IO
 * scope, so a new run can cancel the previous one.
 */
package com.gardania.browser.subscribe;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.mitabex.base.AppContext;
import com.gardania.browser.AppViewModel;
import com.gardania.browser.AppViewModelHolder;
import com.gardania.browser.R;
import com.gardania.browser.ServerSpeedTestTask;
import com.gardania.browser.home.bean.SelectorUtils;
import com.gardania.browser.network.repository.ApiRepository;
import com.gardania.browser.v2ray.dto.ServersCache;
import com.gardania.browser.v2ray.dto.SubscriptionItem;
import com.gardania.browser.v2ray.handler.MmkvManager;
import com.gardania.browser.v2ray.handler.SpeedtestManager;
import com.gardania.browser.v2ray.service.SubscriptionUpdater;

import com.gardania.browser.BuildConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import com.gardania.browser.ext.AppResources;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlin.LazyKt;

public final class SubscribeManager {

    /**
     * This is the callback last registered by startUpdates or speedTestAll. Each call overwrites
     * it, even with null.
     */
    public static SubscribeCallback callback;

    /**
     * This is the wall-clock time in milliseconds of the last accepted speed test. It starts at 0,
     * so the first call always passes the 10-second check.
     */
    public static long lastSpeedTestTime;
    /**
     * The repository is created on the first get() and shared by every later caller.
     */
    public static final Lazy<ApiRepository> apiRepository = LazyKt.lazy(ApiRepository::new);

    /**
     * Loads the stored item for subId, or creates a new one if none is stored. It overwrites the
     * fields below and writes the item back under the same id. Fields not set here keep their
     * stored values.
     */
    public static final void saveSubscription(final String subId, final String url) {
        SubscriptionItem item = MmkvManager.INSTANCE.decodeSubscription(subId);
        if (item == null) {
            item = new SubscriptionItem();
        }
        item.setRemarks(AppResources.getString(R.string.app_name));
        item.setUrl(url);
        // The filter and both profile links are reset to empty on every save.
        item.setFilter("");
        item.setEnabled(true);
        item.setAutoUpdate(true);
        item.setPrevProfile("");
        item.setNextProfile("");
        item.setAllowInsecureUrl(true);
        MmkvManager.INSTANCE.encodeSubscription(subId, item);
    }

    /**
     * Runs the update coroutine right away, then enqueues an hourly SubscriptionUpdater.UpdateTask
     * as the unique work "subscription_updater" (replacing the earlier one); its first run is 60
     * minutes away.
     */
    public static final void updateSubscription(final boolean forceUpdate, final SubscribeCallback subscribeCallback) {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateSubscriptionCoroutine(subscribeCallback, forceUpdate));

        WorkManager workManager = WorkManager.getInstance(AppContext.getContext());

        // Any previous run of the named work is cancelled before the new request is enqueued.
        workManager.cancelUniqueWork("subscription_updater");

        // hourly worker
        TimeUnit timeUnit = TimeUnit.MINUTES;
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(SubscriptionUpdater.UpdateTask.class, 60L, timeUnit);
        // Without this delay, the worker's first run could land right after the coroutine launched
        // above.
        builder.setInitialDelay(60L, timeUnit);

        workManager.enqueueUniquePeriodicWork("subscription_updater", ExistingPeriodicWorkPolicy.REPLACE, builder.build());

    }

    public static void startUpdates(boolean forceUpdate, final SubscribeCallback subscribeCallback, LifecycleOwner lifecycleOwner) {
        // The callback becomes the shared one before START is sent or the fetch begins.
        callback = subscribeCallback;
        if (lifecycleOwner != null) {
            // When the owner is destroyed its callback is dropped, unless a later caller replaced it.
            lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY && callback == subscribeCallback) {
                    callback = null;
                }
            });
        }
        if (subscribeCallback != null) {
            // START is delivered on the caller's thread, before the IO coroutine is launched.
            subscribeCallback.onResult(ResultCode.START, null);
        }
        // The coroutine receives subscribeCallback directly, not the static field, so it keeps
        // reporting to this caller even after a later call replaces callback.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SubscribeFetchCoroutine(subscribeCallback, forceUpdate));
    }

    public static void speedTestAll(SubscribeCallback callBack) {
        // The shared callback is replaced even when this call is then throttled.
        callback = callBack;
        if (callBack != null) {
            callBack.onResult(ResultCode.SPEED_TEST_START, null);
        }
        // ignore repeated requests within 10 seconds
        if (System.currentTimeMillis() - lastSpeedTestTime <= 10000) {
            if (callBack != null) {
                callBack.onResult(ResultCode.SPEED_TEST_END, null);
                return;
            }
            return;
        }
        // The timestamp is taken before any test runs, so the 10-second window counts from the
        // start of a run, not its end.
        lastSpeedTestTime = System.currentTimeMillis();
        AppViewModel viewModel = AppViewModelHolder.getAppViewModel();
        // This is computed once and handed to every task, so all tests in a run use the same
        // value.
        final boolean onlyCanUseGuest = SelectorUtils.INSTANCE.onlyCanUseGuest();

        // This single counter, starting at 0, is shared by every task launched below.
        final AtomicInteger testNum = new AtomicInteger(0);

        if (BuildConfig.DEBUG) {
            AppViewModelHolder.getAppViewModel().getServerCacheList().size();
        }
        final CoroutineScope scope = viewModel.getIoScopeHolder();
        // Cancels the tests still running in the IO scope (the scope itself stays usable) and closes
        // open test sockets before the stored results are cleared.
        Job job = scope.getCoroutineContext().get(Job.Key);
        if (job != null) {
            JobKt.cancelChildren(job, null);
        }
        SpeedtestManager.INSTANCE.closeAllTcpSockets();

        MmkvManager mmkvManager = MmkvManager.INSTANCE;
        final ArrayList<ServersCache> servers = viewModel.getServerCacheList();
        // The GUIDs of every cached server are collected so their stored delay results can be
        // cleared before new tests write fresh ones.
        ArrayList guids = new ArrayList(servers.size());
        Iterator guidIterator = servers.iterator();
        while (guidIterator.hasNext()) {
            guids.add(((ServersCache) guidIterator.next()).getGuid());
        }
        mmkvManager.clearAllTestDelayResults(CollectionsKt.toList(guids));
        // The in-memory delay map is emptied too, so no value from an earlier run remains.
        SelectorUtils.INSTANCE.getDelayMap().clear();
        // Kotlin's toList makes a copy. This run iterates, and passes to each task, a fixed
        // snapshot that later changes to the view model's list do not affect.
        final List serverList = CollectionsKt.toList(servers);
        Iterator serverIterator = serverList.iterator();
        while (serverIterator.hasNext()) {
            // Each server gets its own coroutine as a child of the scope's job. That is what lets
            // the next call's cancelChildren stop every one of them.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServerSpeedTestTask((ServersCache) serverIterator.next(), testNum, serverList, callBack, onlyCanUseGuest));
        }
    }
}
