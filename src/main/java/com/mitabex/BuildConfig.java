package com.mitabex;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
