/*
 * Tests the coin-usage history in three parts. MainActivity writes a coin-change entry under the
 * user's user-coins-data node. BondCoinUsageActivity lists the entries newest first, each with a
 * signed difference and a balance, and its search filters them. Each row shows the time of its own
 * entry. Every test empties the database and logs in with 7 coins, so entries are read under that
 * login's phone.
 */
package in.myinnos.batteryinfopro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.R;
import in.myinnos.batteryinfopro.TestSupport;
import in.myinnos.batteryinfopro.utils.Helper.Helper;
import in.myinnos.batteryinfopro.utils.Remember;

@RunWith(RobolectricTestRunner.class)
public class BondCoinUsageActivityTest {

    private static final String COINS_DATA = "battery-info/+15550123/user-coins-data";

    @Before
    public void setUp() {
        TestSupport.resetCloud();
        TestSupport.login("+15550123", 7);
    }

    /**
     * Reads a text from a row that is laid out. findViewHolderForAdapterPosition returns null for
     * rows not attached, so the positions used must be on screen.
     */
    private static String text(BondCoinUsageActivity activity, int position, int id) {
        TextView view = activity.binding.reyclerviewMessageList.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        return view.getText().toString();
    }

    @Test
    public void coinChangeIsStoredOnceOnHomeAndListed() {
        // A previous balance of 12 against the current 7, with LOAD_COIN_FROM_DB set, leaves one
        // change pending for MainActivity.
        Remember.putLong(AppConstants.COINS_PREVIOUS, 12);
        Remember.putBoolean(AppConstants.LOAD_COIN_FROM_DB, true);
        FirebaseDatabase.getInstance().getReference("current-app-version").setValue(54);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idle();
        // Pausing and resuming home again must not add a second entry.
        home.pause().resume();
        TestSupport.idle();

        // Exactly one child is expected, holding bond_coin 7 and bond_coin_prev 12. The flag is
        // then cleared and COINS_PREVIOUS moves up to 7.
        DataSnapshot entries = TestSupport.read(COINS_DATA);
        assertEquals(1, entries.getChildrenCount());
        DataSnapshot entry = entries.getChildren().iterator().next();
        assertEquals(7L, entry.child("bond_coin").getValue());
        assertEquals(12L, entry.child("bond_coin_prev").getValue());
        assertFalse(Remember.getBoolean(AppConstants.LOAD_COIN_FROM_DB, true));
        assertEquals(7L, Remember.getLong(AppConstants.COINS_PREVIOUS, 0));

        home.get().binding.scrolling.cardViewCoins.performClick();
        Intent usage = TestSupport.nextStarted(home.get());
        BondCoinUsageActivity activity = Robolectric.buildActivity(BondCoinUsageActivity.class, usage).setup().get();
        TestSupport.idle();
        assertEquals(1, activity.binding.reyclerviewMessageList.getAdapter().getItemCount());
        assertEquals("Balance: 7", text(activity, 0, R.id.text_bond_coin_count));
        // The title shows the difference 7 - 12 = -5 followed by the coin label and "(s)".
        assertEquals("-5 " + activity.getString(R.string.bb_coin) + "(s)", text(activity, 0, R.id.text_title));
    }

    @Test
    public void entriesAreListedNewestFirstAndSearchable() {
        // The three changes 0 -> 10, 10 -> 15 and 15 -> 12 come back newest first, so row 1
        // (balance 15) shows +5.
        Helper.storeUserBondCoins(10L, 0L);
        Helper.storeUserBondCoins(15L, 10L);
        Helper.storeUserBondCoins(12L, 15L);
        TestSupport.idle();
        BondCoinUsageActivity activity = Robolectric.buildActivity(BondCoinUsageActivity.class).setup().get();
        TestSupport.idle();
        String[] balances = {"Balance: 12", "Balance: 15", "Balance: 10"};
        for (int i = 0; i < balances.length; i++) {
            assertEquals(balances[i], text(activity, i, R.id.text_bond_coin_count));
        }
        assertEquals("+5 " + activity.getString(R.string.bb_coin) + "(s)", text(activity, 1, R.id.text_title));

        // search polls for up to 5 s because the filter publishes asynchronously. Query "5" leaves
        // only the balance-15 row, and an empty query restores all three rows.
        assertEquals(1, TestSupport.search(activity.binding.toolbarLayout.searchView, "5", activity.binding.reyclerviewMessageList, 1));
        assertEquals("Balance: 15", text(activity, 0, R.id.text_bond_coin_count));
        assertEquals(3, TestSupport.search(activity.binding.toolbarLayout.searchView, "", activity.binding.reyclerviewMessageList, 3));
    }

    @Test
    public void eachRowShowsItsOwnTimeWhicheverWasLookedUpLast() {
        for (String created : new String[]{"2020/01/01 10:00:00", "2024/05/01 10:00:00"}) {
            Map<String, Object> entry = new HashMap<>();
            entry.put("created_at", created);
            entry.put("bond_coin", 7L);
            // push() gives each entry its own generated key. No bond_coin_prev is written for
            // these entries.
            FirebaseDatabase.getInstance().getReference(COINS_DATA).push().setValue(entry);
        }
        BondCoinUsageActivity activity = Robolectric.buildActivity(BondCoinUsageActivity.class).setup().get();
        TestSupport.idle();
        String own = text(activity, 0, R.id.text_message_time);
        assertNotEquals(own, text(activity, 1, R.id.text_message_time));
        // Binding row 0 right after the view type of row 1 was looked up must still show row 0's
        // time. The time must come from the bound position, not from the position last looked up.
        TextView time = TestSupport.boundAfterLookingUp(activity.binding.reyclerviewMessageList, 0, 1).findViewById(R.id.text_message_time);
        assertEquals(own, time.getText().toString());
    }
}
