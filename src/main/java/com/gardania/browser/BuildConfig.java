package com.gardania.browser;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.gardania.browser";
    public static final int VERSION_CODE = 1057;
    public static final String VERSION_NAME = "1.0.5.7";
}
