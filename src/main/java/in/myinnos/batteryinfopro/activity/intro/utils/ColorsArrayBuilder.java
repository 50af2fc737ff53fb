/*
 * Turns each onboarding page's background color resource into a resolved color int and returns
 * them in page order.
 */
package in.myinnos.batteryinfopro.activity.intro.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import in.myinnos.batteryinfopro.activity.intro.OnboarderPage;

import java.util.ArrayList;
import java.util.List;

public class ColorsArrayBuilder {

    public static Integer[] getPageBackgroundColors(Context context, List<OnboarderPage> onboarderPages) {
        List<Integer> colors = new ArrayList<>();
        for (OnboarderPage onboarderPage : onboarderPages) {
            colors.add(ContextCompat.getColor(context, onboarderPage.getBackgroundColor()));
        }
        // Because the array is sized to the page count, toArray fills it directly. An empty page
        // list yields an empty array.
        return colors.toArray(new Integer[onboarderPages.size()]);
    }
}
