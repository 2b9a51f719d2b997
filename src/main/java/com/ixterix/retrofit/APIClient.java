package com.ixterix.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit instance on the more-apps catalog.
 */
public class APIClient {

    /**
     * The catalog's base URL; the system property catalog.url points it at another server, such
     * as a stand-in on this machine.
     */
    public static String baseUrl() {
        return System.getProperty("catalog.url", "http://catalog.example/moreapp/api/home/");
    }

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks touch views, so they run on the main thread on every VM.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
