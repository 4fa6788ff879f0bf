/*
 * Stores the running application in a static field when it is created, so that static helpers can
 * reach a Context without one being passed in. It also builds the server client the first time one
 * is asked for. Both static methods read instance, so they can run only after onCreate.
 */
package com.belriza.picq;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application: reaches the network and the app's server for the screens.
 */
public class ArrowPay extends Application {

    public static ArrowPay instance;

    public f.s retrofit;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set straight after super.onCreate so that Prefs, ToastMessage and the methods below find
        // it before any screen uses them.
        instance = this;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager =
                (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo gives null, which counts as unavailable
        // rather than causing a throw.
        return network != null && network.isConnected();
    }

    /**
     * The app's server, at the base URL of R.string.base_url, speaking JSON.
     */
    public static f.s getRetrofit() {
        // Built on the first call and then reused for every later call.
        if (instance.retrofit == null) {
            instance.retrofit = new f.s(new Retrofit.Builder()
                    .baseUrl(instance.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create()));
        }
        return instance.retrofit;
    }
}
