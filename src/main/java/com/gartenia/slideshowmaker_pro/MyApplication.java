package com.gartenia.slideshowmaker_pro;

import android.content.Context;

import dexloader.DexLoaderApplication;
import dexloader.MultiDexInstaller;

public class MyApplication extends DexLoaderApplication {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached and before onCreate runs.
        MultiDexInstaller.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
