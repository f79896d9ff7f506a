/*
 * Application class that installs MultiDex support as soon as the base context is attached, before
 * the rest of startup runs. onCreate adds nothing.
 */
package com.gartenia.slideshowmaker_pro;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public class MyApplication extends MultiDexApplication {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
