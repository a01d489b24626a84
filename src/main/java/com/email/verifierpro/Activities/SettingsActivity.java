/*
 * Shows the activity_settings layout and wires its back icon to ConfigurableClickHandler with the
 * int 1. AppShellTest expects that back icon to finish this activity.
 */
package com.email.verifierpro.Activities;

import android.os.Bundle;

import com.email.verifierpro.R;

import app.activity.handlers.ConfigurableClickHandler;
import base.BaseActivity;

public class SettingsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.back_icon).setOnClickListener(new ConfigurableClickHandler(this, 1));
    }
}
