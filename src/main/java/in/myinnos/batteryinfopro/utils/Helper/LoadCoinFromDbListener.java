/*
 * Success listener for a Firebase task: once the write completes it logs the result and clears
 * LOAD_COIN_FROM_DB in Remember preferences.
 */
package in.myinnos.batteryinfopro.utils.Helper;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.utils.Remember;

final class LoadCoinFromDbListener implements OnSuccessListener<Void> {
    LoadCoinFromDbListener() {
    }

    public void onSuccess(Void aVoid) {
        Log.d("assxa", "succ | fire");
        Remember.putBoolean(AppConstants.LOAD_COIN_FROM_DB, false);
    }
}
