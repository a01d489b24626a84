/*
 * After setContentView, posts a SplashNavigator on the main looper with a 1500 ms delay. Tests
 * idle two simulated seconds and then expect DashboardActivity to have been started and this
 * splash to be finishing.
 */
package com.email.verifierpro.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.email.verifierpro.R;

import app.activity.handlers.SplashNavigator;
import base.BaseActivity;

/**
 * Launcher screen: shows the app name, then hands over to the dashboard.
 */
public class SplashActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigator(this), 1500);
    }
}
