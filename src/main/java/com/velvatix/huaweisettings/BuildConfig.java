package com.velvatix.huaweisettings;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
