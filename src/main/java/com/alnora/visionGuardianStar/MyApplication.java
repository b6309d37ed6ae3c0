package com.alnora.visionGuardianStar;

import android.app.Application;
import android.content.Context;

/**
 * The manifest's application. It keeps the application context for helpers that have none of
 * their own, such as ColorUtil and SharedPreferencesHelp.
 */
public class MyApplication extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
