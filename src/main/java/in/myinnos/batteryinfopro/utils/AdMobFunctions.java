package in.myinnos.batteryinfopro.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;

public class AdMobFunctions {

    /**
     * Adaptive banner size for the full screen width (in dp) in the current orientation.
     */
    public static AdSize getAdSizeMode(Activity activity) {
        DisplayMetrics outMetrics = activity.getResources().getDisplayMetrics();
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
}
