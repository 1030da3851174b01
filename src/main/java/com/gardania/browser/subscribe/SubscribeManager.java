package com.gardania.browser.subscribe;

import androidx.concurrent.futures.o_2;
import androidx.core.view.a1_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.work.f0_2;
import androidx.work.impl.model.m_2;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;
import androidx.work.multiprocess.RemoteWorkManagerClient;
import androidx.work.multiprocess.q_2;
import androidx.work.multiprocess.t_2;
import androidx.work.multiprocess.v_2;
import androidx.work.o0_2;
import androidx.work.u0_2;

import com.mitabex.base.AppContext;
import com.gardania.browser.AppViewModel;
import com.gardania.browser.AppViewModelHolder;
import com.gardania.browser.R;
import com.gardania.browser.ServerSpeedTestTask;
import com.gardania.browser.home.bean.SelectorUtils;
import com.gardania.browser.home.vm.ViewModelFactory;
import com.gardania.browser.v2ray.dto.ServersCache;
import com.gardania.browser.v2ray.dto.SubscriptionItem;
import com.gardania.browser.v2ray.handler.MmkvManager;
import com.gardania.browser.v2ray.handler.SpeedtestManager;

import runtime.LazyValue;

import util.LocaleUtil;

import com.gardania.browser.BuildConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.p_2;
import kotlin.coroutines.h_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.a0_2;
import kotlinx.coroutines.b1_2;
import kotlinx.coroutines.j0_2;
import kotlinx.coroutines.x_2;

/**
 * State is static, so callback and lastSpeedTestTime are shared by every caller in the process. A
 * later caller replaces the earlier callback.
 */
public final class SubscribeManager {

    public static SubscribeManager$SubscribeCallback callback;

    public static long lastSpeedTestTime;
    public static final LazyValue appViewModel = org.chromium.support_lib_boundary.util.a_2.B0(ViewModelFactory.VARIANT_26);

    /**
     * Overwrites remarks, url, filter and flags even on an existing subscription. Only the fields
     * not set below keep their stored values.
     */
    public static final void saveSubscription(final String subId, final String url) {
        SubscriptionItem item = MmkvManager.INSTANCE.decodeSubscription(subId);
        if (item == null) {
            // The mask 2047 sets the 11 low bits, one for each argument before it.
            item = new SubscriptionItem(null, null, false, 0L, 0L, false, null, null, null, null, false, 2047, null);
        }
        item.setRemarks(a0_2.g0(R.string.app_name));
        item.setUrl(url);
        item.setFilter("");
        item.setEnabled(true);
        item.setAutoUpdate(true);
        item.setPrevProfile("");
        item.setNextProfile("");
        item.setAllowInsecureUrl(true);
        MmkvManager.INSTANCE.encodeSubscription(subId, item);
    }

    /**
     * Runs the update coroutine right away, then submits two requests to the remote work manager.
     * One is keyed "subscription_updater" and the other is built with a 60-minute delay.
     */
    public static final void updateSubscription(final boolean forceUpdate, final SubscribeManager$SubscribeCallback subscribeCallback) {
        h_2.L(x_2.b(), j0_2.c, null, new UpdateSubscriptionCoroutine(subscribeCallback, forceUpdate, null), 2);

        RemoteWorkManagerClient client = (RemoteWorkManagerClient) t_2.a(AppContext.getContext());

        o_2 operation = client.c(new v_2("subscription_updater", 1));
        m_2 mapper = RemoteWorkManagerClient.i;
        SerialExecutor serialExecutor = client.c;
        androidx.work.multiprocess.o_2.c(operation, mapper, serialExecutor);

        // hourly worker
        TimeUnit timeUnit = TimeUnit.MINUTES;
        u0_2 builder = new f0_2(timeUnit);
        // 60 minutes gives 3,600,000 ms.
        builder.b.g = timeUnit.toMillis(60L);
        // Rejects a delay that, added to the current time, would pass Long.MAX_VALUE.
        if (Long.MAX_VALUE - System.currentTimeMillis() <= builder.b.g) {
            throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!".toString());
        }

        androidx.work.multiprocess.o_2.c(client.c(new q_2((o0_2) builder.a())), mapper, serialExecutor);

    }

    /**
     * The callback is stored before START is reported, so later results reach the most recent
     * caller. The lifecycle is bound only when an owner is given.
     */
    public static void fetchSubscription(boolean forceUpdate, final SubscribeManager$SubscribeCallback subscribeCallback, LifecycleOwner lifecycleOwner) {
        callback = subscribeCallback;
        if (lifecycleOwner != null) {
            LocaleUtil.bindLifecycle(lifecycleOwner, a1_2.w);
        }
        if (subscribeCallback != null) {
            subscribeCallback.onResult(ResultCode.START, null);
        }
        h_2.L(x_2.b(), j0_2.c, null, new SubscribeFetchCoroutine(subscribeCallback, forceUpdate, null), 2);
    }

    /**
     * START is always reported first. A call within 10 s of the last run gets END straight away
     * and does nothing else.
     */
    public static void startSpeedTest(SubscribeManager$SubscribeCallback callBack) {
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
        lastSpeedTestTime = System.currentTimeMillis();
        AppViewModel viewModel = AppViewModelHolder.getAppViewModel();
        final boolean onlyCanUseGuest = SelectorUtils.INSTANCE.onlyCanUseGuest();

        final AtomicInteger atomicInteger = new AtomicInteger(0);

        if (BuildConfig.DEBUG) {
            AppViewModelHolder.getAppViewModel().serverCacheList.size();
        }
        final LazyValue scopeLazy = viewModel.ioScopeHolder;
        // Cancels any job in the IO scope's context and closes open test sockets before the stored
        // results are cleared.
        Job job = (Job) ((CoroutineScope) scopeLazy.getValue()).getCoroutineContext().get(b1_2.c);
        if (job != null) {
            LocaleUtil.cancelJob(job);
        }
        SpeedtestManager.INSTANCE.closeAllTcpSockets();

        MmkvManager mmkvManager = MmkvManager.INSTANCE;
        final ArrayList<ServersCache> servers = viewModel.serverCacheList;
        // Stored delays and the in-memory delay map are both cleared before launching, so old
        // results don't mix with new ones.
        ArrayList guids = new ArrayList(kotlin.collections.v_2.X(servers));
        Iterator guidIterator = servers.iterator();
        while (guidIterator.hasNext()) {
            guids.add(((ServersCache) guidIterator.next()).getGuid());
        }
        mmkvManager.clearAllTestDelayResults(p_2.B0(guids));
        SelectorUtils.INSTANCE.getDelayMap().clear();
        // serverList is built once and shared by every task, along with one counter that starts at
        // 0. Each server gets its own task in the same scope.
        final List serverList = p_2.B0(servers);
        Iterator serverIterator = serverList.iterator();
        while (serverIterator.hasNext()) {
            h_2.L((CoroutineScope) scopeLazy.getValue(), null, null, new ServerSpeedTestTask((ServersCache) serverIterator.next(), atomicInteger, serverList, callBack, onlyCanUseGuest, null), 3);
        }
    }
}
