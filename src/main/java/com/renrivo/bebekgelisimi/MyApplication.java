package com.renrivo.bebekgelisimi;

import android.app.Application;

/** The app's Application: it starts the app-open ad manager, which watches the process lifecycle. */
public class MyApplication extends Application {
    private AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
