package com.lanveria.res;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
