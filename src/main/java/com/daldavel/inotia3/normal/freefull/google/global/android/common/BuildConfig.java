package com.daldavel.inotia3.normal.freefull.google.global.android.common;

public final class BuildConfig {
    /**
     * 디버그를 할것인지 파악합니다.
     */
    public static final boolean DEBUG = false;
}
