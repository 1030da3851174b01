/*
 * Static handlers for the six lifecycle events, each tagged with OnLifecycleEvent and taking the
 * observer plus the lifecycle owner. They share no state, so invoking them in any order or
 * repeatedly gives the same outcome.
 */
package com.mitabex.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Default handlers for lifecycle events. Each one only passes owner to Intrinsics.checkNotNullParameter with its parameter
 * name and does nothing more.
 */
public abstract class BaseLifecycleObserverKt {
   @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
   public static void onCreate(@NotNull BaseLifecycleObserver observer, @NotNull LifecycleOwner owner) {
      // A null owner makes checkNotNullParameter throw, naming the parameter owner; a null
      // observer is accepted because it is never checked or read.
      Intrinsics.checkNotNullParameter(owner, "owner");
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
   public static void onDestroy(@NotNull BaseLifecycleObserver observer, @NotNull LifecycleOwner owner) {
      Intrinsics.checkNotNullParameter(owner, "owner");
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
   public static void onPause(@NotNull BaseLifecycleObserver observer, @NotNull LifecycleOwner owner) {
      Intrinsics.checkNotNullParameter(owner, "owner");
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
   public static void onResume(@NotNull BaseLifecycleObserver observer, @NotNull LifecycleOwner owner) {
      Intrinsics.checkNotNullParameter(owner, "owner");
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_START)
   public static void onStart(@NotNull BaseLifecycleObserver observer, @NotNull LifecycleOwner owner) {
      Intrinsics.checkNotNullParameter(owner, "owner");
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
   public static void onStop(@NotNull BaseLifecycleObserver observer, @NotNull LifecycleOwner owner) {
      Intrinsics.checkNotNullParameter(owner, "owner");
   }
}
