/*
 * An Application subclass with no overrides that only declares the AdCallback interface.
 */
package com.email.verifierpro.AdsUtils;

import android.app.Application;

public class MyApplication extends Application {
    public interface AdCallback {
        void onFinished();
    }
}
