/*
 * Application subclass that does one-time process setup in onCreate. It publishes itself through a
 * static instance, then initializes the preference helper, the contacts helper, the font override,
 * Realm and the mobile ads SDK, and finally builds the app-open ad manager. MultiDex is installed
 * in attachBaseContext, which the framework calls before onCreate.
 */
package in.myinnos.batteryinfopro;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import in.myinnos.batteryinfopro.adOpen.AppOpenManager;
import in.myinnos.batteryinfopro.contactsUtils.Contacts;
import in.myinnos.batteryinfopro.utils.Remember;
import in.myinnos.customfontlibrary.TypefaceUtil;

import io.realm.Realm;

public class App extends MultiDexApplication {

    private static AppOpenManager appOpenManager;

    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before the initializers below run, so getInstance returns this object to any
        // code they trigger; the field is null until onCreate starts.
        instance = this;

        Remember.init(getApplicationContext(), "in.myinnos.batteryinfopro");

        Contacts.initialize(this);
        logUser();

        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Ubuntu-R.ttf"); // font from assets
        Realm.init(this);

        MobileAds.initialize(
                this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        Log.d("ADMOB_TRIGGER", "");
                    }
                });

        // Kept in a static field so the manager stays reachable for the life of the process.
        appOpenManager = new AppOpenManager(this);
    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public static void logUser() {
    }
}
