package com.welrevan.RAMOptimization;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
