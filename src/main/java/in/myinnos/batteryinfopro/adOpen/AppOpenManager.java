/*
 * Shows a full-screen app-open ad each time the app comes to the foreground, using activity
 * lifecycle callbacks registered on the application. A counter of started activities detects the
 * move from background to foreground, and the most recently started or resumed activity is kept as
 * the host for the ad. At most one ad is held: fetchAd loads only when none is loaded or loading.
 * Showing an ad clears it through the content callback, which then starts the next load.
 */
package in.myinnos.batteryinfopro.adOpen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import in.myinnos.batteryinfopro.App;
import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.utils.Remember;

/**
 * Keeps one app-open ad loaded and shows it when the app comes to the foreground (the count of
 * started activities goes from 0 to 1), unless the user is pro. A shown ad is used once: on
 * dismiss the next one is loaded.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "AppOpenManager";
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    private final App app;
    /**
     * The loaded ad waiting to be shown. Null means a load is needed, and it goes back to null
     * once the ad is dismissed or fails to show.
     */
    private AppOpenAd appOpenAd;
    private Activity currentActivity;
    private int startedActivities;
    private boolean isLoadingAd;
    private boolean isShowingAd;

    public AppOpenManager(App app) {
        this.app = app;
        app.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    private void fetchAd() {
        // Skips duplicate requests, so a foreground entry during a slow load starts no second one.
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(app, AD_UNIT_ID, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                isLoadingAd = false;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Leaves appOpenAd null, so the next foreground entry retries the load through
                // showAdIfAvailable.
                isLoadingAd = false;
                Log.d(LOG_TAG, "load failed: " + loadAdError.getMessage());
            }
        });
    }

    private void showAdIfAvailable() {
        // Pro users (subscription bought) see no ads.
        if (!Remember.getBoolean(AppConstants.ADS_SUBSCRIPTIONS_STATUS, true)) {
            return;
        }
        if (isShowingAd || currentActivity == null || currentActivity instanceof AdActivity) {
            return;
        }
        // Nothing is ready, so this entry passes without an ad and a load starts for the next one.
        if (appOpenAd == null) {
            fetchAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                isShowingAd = false;
                fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                appOpenAd = null;
                isShowingAd = false;
                fetchAd();
            }
        });
        // Set before show, so any re-entry into showAdIfAvailable while the ad opens is refused by
        // the check above.
        isShowingAd = true;
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        startedActivities++;
        // Only the step from 0 to 1 counts as coming to the foreground. Example: A starts (1, ad
        // shown), B starts (2), A stops (1), so no second ad; both stop (0), then A starts again
        // (1, ad shown).
        if (startedActivities == 1) {
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Keeps the counter from going below zero if a stop arrives for an activity started before
        // these callbacks were registered.
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Drops the reference only when the destroyed activity is the current host, so a newer
        // host stays and a destroyed one is never used to show an ad.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
