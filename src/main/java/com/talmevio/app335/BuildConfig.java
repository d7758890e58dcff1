package com.talmevio.app335;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
