/*
 * Application entry point that adds nothing to MultiDexApplication's own startup.
 */
package com.daltabex.rewardscash;

import android.support.multidex.MultiDexApplication;

public class App extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
