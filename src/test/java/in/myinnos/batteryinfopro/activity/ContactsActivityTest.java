/*
 * Tests the contacts screen, which lists installed phone contacts and, for one coin, looks up a
 * contact's latest battery record in the test cloud. setUp installs two contacts and seeds the
 * same record under two numbers. open() signs in with a given coin balance before building the
 * screen. row() idles first, so pending lookups have finished and rows are rebound before a view
 * is read.
 */
package in.myinnos.batteryinfopro.activity;

import static in.myinnos.batteryinfopro.TestSupport.latestDialog;
import static in.myinnos.batteryinfopro.TestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.R;
import in.myinnos.batteryinfopro.TestContacts;
import in.myinnos.batteryinfopro.TestSupport;
import in.myinnos.batteryinfopro.utils.Remember;

@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {

    private ContactsActivity activity;

    @Before
    public void setUp() {
        TestSupport.resetCloud();
        // Asha's local number must map to the first seeded path for her lookup to find data.
        // Ravi's number matches no seeded record, and the second seeded number belongs to neither
        // contact.
        TestContacts.install(new String[]{"Asha", "98765 43210"}, new String[]{"Ravi", "+1 555-0100"});
        Map<String, Object> latest = new HashMap<>();
        // A level of 12 is expected to be drawn in the red colour.
        latest.put("bt_percentage", "12");
        latest.put("created_at", "2024/05/01 10:00:00");
        latest.put("device_name", "Pixel");
        TestSupport.seed("battery-info/+919876543210/battery-data", latest);
        TestSupport.seed("battery-info/+15550199/battery-data", latest);
    }

    private View row(int position, int id) {
        TestSupport.idle();
        return activity.binding.userAppsList.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private void open(long coins) {
        TestSupport.login("+15550123", coins);
        activity = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        TestSupport.idle();
    }

    @Test
    public void viewNowSpendsACoinAndShowsTheFriendsLevel() {
        open(2);
        assertEquals(2, activity.binding.userAppsList.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.binding.txNoContacts.getVisibility());

        row(0, R.id.app_data_view).performClick();
        TestSupport.idle();

        // Two coins become one after a single lookup, and the flag asking for coins to be reloaded
        // from the database is set.
        assertEquals(1L, Remember.getLong(AppConstants.COINS, 0));
        assertTrue(Remember.getBoolean(AppConstants.LOAD_COIN_FROM_DB, false));
        TextView level = (TextView) row(0, R.id.app_battery_percentage);
        assertEquals(View.VISIBLE, level.getVisibility());
        assertEquals("12%", level.getText().toString());
        assertEquals(activity.getColor(R.color.red), level.getCurrentTextColor());
        // Once the level is shown, the view button hides for that row.
        assertEquals(View.GONE, row(0, R.id.app_data_view).getVisibility());
        assertTrue(((TextView) row(0, R.id.app_last_update)).getText().toString().endsWith("on Pixel"));
    }

    @Test
    public void unknownNumberOffersAnInviteAndNoCoinsMeansNoLookup() {
        open(1);
        // Ravi's lookup spends the only coin even though no record exists, then offers an invite
        // by name.
        row(1, R.id.app_data_view).performClick();
        TestSupport.idle();
        // The default of -1 means the balance must actually have been stored as 0.
        assertEquals(0L, Remember.getLong(AppConstants.COINS, -1));
        assertTrue(shows(latestDialog().getWindow().getDecorView(), "Invite Ravi"));
        latestDialog().dismiss();

        // With no coins left, the lookup is refused with a dialog, and the button stays so the
        // user can try again.
        row(0, R.id.app_data_view).performClick();
        TestSupport.idle();
        assertEquals(0L, Remember.getLong(AppConstants.COINS, -1));
        assertTrue(shows(latestDialog().getWindow().getDecorView(), "REQUIRED"));
        assertEquals(View.VISIBLE, row(0, R.id.app_data_view).getVisibility());
    }

    @Test
    public void searchFiltersByNumberAndName() {
        open(0);
        // A fragment of Ravi's formatted number matches only him. The name search ignores case,
        // and the phone column keeps the number as installed, spaces included.
        assertEquals(1, TestSupport.search(activity.binding.toolbarLayout.searchView, "555-01", activity.binding.userAppsList, 1));
        assertEquals("Ravi", ((TextView) row(0, R.id.app_title)).getText().toString());
        assertEquals(2, TestSupport.search(activity.binding.toolbarLayout.searchView, "", activity.binding.userAppsList, 2));
        assertEquals(1, TestSupport.search(activity.binding.toolbarLayout.searchView, "asha", activity.binding.userAppsList, 1));
        assertEquals("98765 43210", ((TextView) row(0, R.id.app_phone_number)).getText().toString());
    }

    @Test
    public void twoQuickLookupsEachGoToTheirOwnContact() {
        open(2);
        // Both views are captured and clicked before any idle, so two lookups are in flight
        // together. Each result must land on its own row.
        View asha = row(0, R.id.app_data_view);
        View ravi = row(1, R.id.app_data_view);
        asha.performClick();
        ravi.performClick();
        TestSupport.idle();
        assertEquals("12%", ((TextView) row(0, R.id.app_battery_percentage)).getText().toString());
        assertEquals(View.VISIBLE, row(0, R.id.app_battery_percentage).getVisibility());
        assertEquals(View.VISIBLE, row(1, R.id.app_data_view).getVisibility());
        assertTrue(shows(latestDialog().getWindow().getDecorView(), "Invite Ravi"));
    }

    @Test
    public void aLookupDuringASearchStaysAfterTheSearchIsCleared() {
        open(2);
        // A lookup made while the list is filtered must still show on Asha's row once the full
        // list comes back.
        assertEquals(1, TestSupport.search(activity.binding.toolbarLayout.searchView, "asha", activity.binding.userAppsList, 1));
        row(0, R.id.app_data_view).performClick();
        TestSupport.idle();
        assertEquals(2, TestSupport.search(activity.binding.toolbarLayout.searchView, "", activity.binding.userAppsList, 2));
        assertEquals(View.VISIBLE, row(0, R.id.app_battery_percentage).getVisibility());
        assertEquals("12%", ((TextView) row(0, R.id.app_battery_percentage)).getText().toString());
    }
}
