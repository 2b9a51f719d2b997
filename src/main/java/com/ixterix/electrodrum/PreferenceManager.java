/*
 * Application subclass that opens the private "tabladrum" preferences in onCreate and offers
 * static getters and setters for the rated and purchased flags. The static accessors use fields
 * that are only set in onCreate, so they must not be called before the application has been
 * created.
 */
package com.ixterix.electrodrum;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDex;

public class PreferenceManager extends Application {
    public static boolean isFromDrum=false;
    static SharedPreferences preferences;
    static SharedPreferences.Editor prefEditor;

    public static boolean GetRATED() {
        return preferences.getBoolean("RATED", false);
    }

    public static void SetRATED(boolean RATED) {
        // commit writes synchronously, so the flag is stored on disk by the time the setter
        // returns.
        prefEditor.putBoolean("RATED", RATED).commit();
    }

    public static boolean GetisPurchased() {
        return preferences.getBoolean("ISPURCHASED", false);
    }

    public static void SetisPurchased(boolean ISPURCHASED) {
        prefEditor.putBoolean("ISPURCHASED", ISPURCHASED).commit();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = getSharedPreferences("tabladrum", Context.MODE_PRIVATE);
        prefEditor = preferences.edit();
    }
}
