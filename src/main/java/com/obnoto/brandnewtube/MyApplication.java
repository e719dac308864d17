package com.obnoto.brandnewtube;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.stripe.android.PaymentConfiguration;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so Stripe is initialised before first
        // use.
        PaymentConfiguration.init(getApplicationContext(),"YOUR_STRIPE_PUBLISHABLE_KEY");
        // The default FirebaseApp (options from res/values/firebase.xml), which the FCM token needs.
        FirebaseApp.initializeApp(this);
    }
}
