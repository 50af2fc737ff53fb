/*
 * Tests how battery readings are recorded, both locally in Realm and under
 * battery-info/<phone>/battery-data in the Firebase database. They come from MainActivity and from
 * DbUpdateJobService. Readings are fed in through TestSupport.battery. The time gates are
 * exercised by writing backdated yyyy/MM/dd HH:mm:ss stamps into Remember and then calling the
 * store method or the job again. rows(), cloud() and cloudEntries() read the results back after
 * idle().
 */
package in.myinnos.batteryinfopro.receivers;

import static in.myinnos.batteryinfopro.TestSupport.battery;
import static in.myinnos.batteryinfopro.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.BatteryManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.TestSupport;
import in.myinnos.batteryinfopro.activity.MainActivity;
import in.myinnos.batteryinfopro.model.LocalBatteryStoreModel;
import in.myinnos.batteryinfopro.utils.Helper.Helper;
import in.myinnos.batteryinfopro.utils.Remember;
import io.realm.Realm;
import io.realm.RealmConfiguration;

@RunWith(RobolectricTestRunner.class)
public class BatteryRecordingTest {

    private static final String PHONE = "+15550001111";

    @Before
    public void setUp() {
        TestSupport.resetCloud();
        // 54 is written before each test; UpdateCheckTest treats 54 as the version that brings no
        // alert.
        FirebaseDatabase.getInstance().getReference("current-app-version").setValue(54);
    }

    /**
     * Opens the default Realm, allowing a delete if a migration is needed, and returns every
     * stored reading.
     */
    private static List<LocalBatteryStoreModel> rows() {
        return Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build())
                .where(LocalBatteryStoreModel.class).findAll();
    }

    private static DataSnapshot cloud() {
        return TestSupport.read("battery-info/" + PHONE + "/battery-data");
    }

    /**
     * Counts only children that have children of their own, which are the reading entries. Flat
     * fields such as bt_percentage at the same level are left out.
     */
    private static int cloudEntries() {
        int entries = 0;
        for (DataSnapshot child : cloud().getChildren()) {
            if (child.hasChildren()) entries++;
        }
        return entries;
    }

    /**
     * Now minus the given minutes, in the stamp format; 2 gives a stamp two minutes old.
     */
    private static String minutesAgo(int minutes) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MINUTE, -minutes);
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(time.getTime());
    }

    @Test
    public void homeRecordsReadingsOnceAMinuteAndSchedulesTheJob() {
        // The login gives the phone path the readings are saved under; the reading is 64 of 100,
        // charging over USB.
        TestSupport.login(PHONE, 0);
        battery(64, 100, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        assertEquals(1, rows().size());
        assertEquals(64, rows().get(0).getBt_percentage());
        assertEquals("Charging", rows().get(0).getCharging_status());
        assertEquals("USB", rows().get(0).getPower_source());
        assertEquals("64", cloud().child("bt_percentage").getValue());
        assertEquals("Charging", cloud().child("charging_status").getValue());
        assertEquals(1, cloudEntries());

        // Within the minute since the first save, storeBatteryData("62") writes nothing: there is
        // still one row and the cloud value is still 64. As the next step shows, the stored value
        // follows the argument.
        battery(63, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        Helper.storeBatteryData("62");
        idle();
        assertEquals(1, rows().size());
        assertEquals("64", cloud().child("bt_percentage").getValue());
        assertEquals(1, cloudEntries());

        // Backdating LAST_DATA_UPDATED_TIME by two minutes opens the once-a-minute gate. This call
        // therefore adds a second row and a second cloud entry, and the flat value becomes 61.
        Remember.putString(AppConstants.LAST_DATA_UPDATED_TIME, minutesAgo(2));
        Helper.storeBatteryData("61");
        idle();
        assertEquals(2, rows().size());
        assertEquals("61", cloud().child("bt_percentage").getValue());
        assertEquals(2, cloudEntries());

        // The home screen also stamps the background-service time and schedules exactly one
        // periodic DbUpdateJobService job. Building a second MainActivity must not add another
        // job.
        assertNotEquals(0, Helper.convertStringToDate(
                Remember.getString(AppConstants.LAST_DATA_UPDATED_TIME_BACK_GROUND_SERVICE, "0")));
        JobScheduler scheduler = (JobScheduler) home.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(DbUpdateJobService.class.getName(), jobs.get(0).getService().getClassName());
        assertTrue(jobs.get(0).isPeriodic());

        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, scheduler.getAllPendingJobs().size());
    }

    @Test
    public void jobRecordsAfterFiveMinutesOnlyWhenLoggedIn() {
        // 150 of 200 is 75 percent, the value expected in the row and in the cloud at the end.
        battery(150, 200, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        DbUpdateJobService service = Robolectric.buildService(DbUpdateJobService.class).create().get();
        String key = AppConstants.LAST_DATA_UPDATED_TIME_BACK_GROUND_SERVICE;

        // With no stamp stored, onStartJob returns false and leaves the key at its "0" default.
        assertFalse(service.onStartJob(null));
        assertEquals("0", Remember.getString(key, "0"));

        // A stamp only two minutes old is left unchanged: the job does nothing within five
        // minutes.
        String recent = minutesAgo(2);
        Remember.putString(key, recent);
        service.onStartJob(null);
        assertEquals(recent, Remember.getString(key, ""));

        // Six minutes passes the gate. The stamp is renewed to about now, but while logged out no
        // row is written.
        Remember.putString(key, minutesAgo(6));
        service.onStartJob(null);
        idle();
        assertTrue(Helper.convertStringToDate(Remember.getString(key, "")) > Helper.convertStringToDate(minutesAgo(1)));
        assertEquals(0, rows().size());

        // A stamp 62 minutes old is renewed the same way.
        Remember.putString(key, minutesAgo(62));
        service.onStartJob(null);
        assertTrue(Helper.convertStringToDate(Remember.getString(key, "")) > Helper.convertStringToDate(minutesAgo(1)));

        // After login, the same six-minute gap records one row at 75 and one cloud entry.
        TestSupport.login(PHONE, 0);
        Remember.putString(key, minutesAgo(6));
        service.onStartJob(null);
        idle();
        assertEquals(1, rows().size());
        assertEquals(75, rows().get(0).getBt_percentage());
        assertEquals("75", cloud().child("bt_percentage").getValue());
        assertEquals(1, cloudEntries());
    }
}
