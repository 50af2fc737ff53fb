/*
 * Scheduled job that stores the current battery percentage when at least five minutes have passed
 * since the last stored update. Each run compares the current time with the time saved in Remember
 * under LAST_DATA_UPDATED_TIME_BACK_GROUND_SERVICE. If the gap is five minutes or more, it writes
 * the new time and, when IS_LOGIN is true, stores the percentage through Helper.storeBatteryData.
 * While the saved time is still its "0" default, nothing is stored, and this job never writes that
 * time itself.
 */
package in.myinnos.batteryinfopro.receivers;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.text.format.DateUtils;
import android.util.Log;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.utils.Helper.Helper;
import in.myinnos.batteryinfopro.utils.Helper.HelperClass;
import in.myinnos.batteryinfopro.utils.Remember;

public class DbUpdateJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {

        // Debug log only; it reads the percentage separately from the one that is stored below.
        Log.d("in timer ====== DDDD",String.valueOf(Helper.getBatteryPercentage(getBaseContext())));

        String lastDataUpdated = Remember.getString(AppConstants.LAST_DATA_UPDATED_TIME_BACK_GROUND_SERVICE,"0");

        if (!lastDataUpdated.equals("0")){
            long time1 = Helper.convertStringToDate(Helper.getCurrentTime());
            long time2 = Helper.convertStringToDate(lastDataUpdated);

            long difference = time1 - time2;
            // The whole gap in minutes. For example, a 65-minute gap gives 65.
            long diffMinutes = difference / DateUtils.MINUTE_IN_MILLIS;
            // For example, a last update at 10:00 and a current time of 10:04 gives 4, so nothing
            // happens; at 10:05 it gives 5 and the data is stored. A negative gap also fails this
            // test.
            if (diffMinutes >= 5){
                // The timestamp is written before the login check, so a logged-out run still
                // restarts the five-minute window.
                Remember.putString(AppConstants.LAST_DATA_UPDATED_TIME_BACK_GROUND_SERVICE, Helper.getCurrentTime());
                if (HelperClass.getObjectBooleanValue(AppConstants.IS_LOGIN,false)){
                    Helper.storeBatteryData(String.valueOf(Helper.getBatteryPercentage(getBaseContext())));
                }
            }
        }
        // The work above is done, so the job is finished.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Reschedule the unfinished job
        jobFinished(params, true);
        // Returning true also asks the system to retry the stopped job.
        return true;
    }

    @Override
    public void onLowMemory() {
        stopSelf();
        super.onLowMemory();
    }
}
