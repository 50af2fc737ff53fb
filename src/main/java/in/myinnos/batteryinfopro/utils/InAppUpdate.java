/*
 * Starts Google Play immediate in-app updates. setImmediateUpdate asks Play for update info and
 * launches the update flow only when an update is available and the immediate type is allowed.
 * setImmediateUpdateOnResume relaunches the flow when an immediate update started earlier is still
 * in progress. Both report their results to the Activity under REQUEST_APP_UPDATE.
 */
package in.myinnos.batteryinfopro.utils;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public class InAppUpdate {
    /**
     * Request code the Activity receives with the update flow's result; the field is public and
     * not final, so any code can change it before a call.
     */
    public static int REQUEST_APP_UPDATE = 302;

    public static void setImmediateUpdate(AppUpdateManager appUpdateManager, Activity activity) {
        // The lookup is asynchronous and this listener runs only on success; a failed lookup is
        // silently ignored because no failure listener is added.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, REQUEST_APP_UPDATE);
                } catch (IntentSender.SendIntentException e) {
                    // A failed launch is only printed, and the app carries on without updating.
                    e.printStackTrace();
                }
            }

        });

    }

    public static void setImmediateUpdateOnResume(AppUpdateManager appUpdateManager, Activity activity) {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, REQUEST_APP_UPDATE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
