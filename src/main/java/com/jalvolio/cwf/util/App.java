/*
 * Application subclass that stores itself in a static field and builds the Dagger component in
 * onCreate. Until onCreate has run, getApp and getApplicationComponent return null.
 */
package com.jalvolio.cwf.util;

import android.app.Application;

import com.jalvolio.cwf.di.AppModule;
import com.jalvolio.cwf.di.ApplicationComponent;
import com.jalvolio.cwf.di.DaggerApplicationComponent;

public class App extends Application {

    private static App sApp;

    private ApplicationComponent mApplicationComponent;

    public static App getApp() {
        return sApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        // The module receives the application itself, so the Context it provides outlives every
        // activity.
        mApplicationComponent = DaggerApplicationComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }
}
