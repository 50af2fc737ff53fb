// Ad stand-in: the full-screen ad screen. There is no ad to show, so it is blank and finishes itself.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    /**
     * Shows a full-screen ad for the stand-ins in the sub-packages: starts this screen, then tells
     * the callback, on the main looper, that the ad was shown and, as the screen goes at once,
     * dismissed. A second show of the same ad fails, as an ad is shown once.
     */
    public static boolean show(Activity activity, boolean alreadyShown, FullScreenContentCallback callback,
                               Runnable whileShown) {
        Handler main = new Handler(Looper.getMainLooper());
        if (alreadyShown) {
            if (callback != null) {
                main.post(() -> callback.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown.")));
            }
            return false;
        }
        activity.startActivity(new Intent(activity, AdActivity.class));
        main.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
            if (whileShown != null) whileShown.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
        return true;
    }
}
