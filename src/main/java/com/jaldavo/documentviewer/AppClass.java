package com.jaldavo.documentviewer;

import android.app.Application;

import com.jaldavo.documentviewer.Helpers.AppOpenManager;

/**
 * The application named in the manifest. It only creates the AppOpenManager, which registers
 * itself for the activity and process lifecycle callbacks.
 */
public class AppClass extends Application {
    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
