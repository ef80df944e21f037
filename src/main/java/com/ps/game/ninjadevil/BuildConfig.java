package com.ps.game.ninjadevil;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
