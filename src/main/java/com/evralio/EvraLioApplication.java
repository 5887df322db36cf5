package com.evralio;

import android.app.Application;
import android.content.Context;

/**
 * Application class; the database tables read the process-wide context from mContext.
 */
public class EvraLioApplication extends Application {

    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so activities and the code
        // they call can read mContext.
        mContext = this;
    }
}
