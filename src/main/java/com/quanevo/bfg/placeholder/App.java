/*
 * Holds the Application in a static field set in onCreate, so getApp gives null before then.
 */
package com.quanevo.bfg.placeholder;

import android.app.Application;

public class App extends Application {
    private static App app;

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
