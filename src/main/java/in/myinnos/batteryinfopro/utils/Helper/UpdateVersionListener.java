package in.myinnos.batteryinfopro.utils.Helper;

import android.app.Activity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.utils.Remember;

final class UpdateVersionListener implements ValueEventListener {
    private final Activity activity;

    UpdateVersionListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stamps the check time on every data response. It alerts for any stored version other than
     * 52; a missing or non-integer version alerts for nothing. Cancellation leaves the stamp unset.
     */
    public void onDataChange(DataSnapshot snapshot) {
        Remember.putString(AppConstants.LAST_DATA_UPDATED_TIME_UPDATE, Helper.getCurrentTime());
        try {
            if (snapshot.exists() && Integer.valueOf(String.valueOf(snapshot.child("current-app-version").getValue())) != 52) {
                HelperClass.newUpdateAlert(this.activity);
            }
        } catch (NumberFormatException ignored) {
        }

    }

    public void onCancelled(DatabaseError databaseError) {
    }
}
