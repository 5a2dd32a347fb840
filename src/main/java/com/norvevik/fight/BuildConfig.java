package com.norvevik.fight;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
