package in.myinnos.batteryinfopro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

import in.myinnos.batteryinfopro.utils.Remember;

/**
 * Shared set-up for the tests: the cloud database stand-in, Remember, the battery broadcast,
 * dialogs and started activities.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * The cloud database stand-in lives for the whole JVM: empties its tree and drops the
     * listeners that earlier tests' activities left behind. Also signs out of the stand-in.
     */
    public static void resetCloud() {
        try {
            Class<?> tree = Class.forName("com.google.firebase.database.DatabaseTree");
            Field root = tree.getDeclaredField("root");
            root.setAccessible(true);
            root.set(null, null);
            Field registrations = tree.getDeclaredField("REGISTRATIONS");
            registrations.setAccessible(true);
            ((Collection<?>) registrations.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        FirebaseAuth.getInstance().signOut();
    }

    /** A signed-in user as PhoneAuthActivity leaves it. */
    public static void login(String phone, long coins) {
        Remember.putBoolean(AppConstants.IS_LOGIN, true);
        Remember.putString(AppConstants.USER_PHONE, phone);
        Remember.putString(AppConstants.USER_NAME, "Tester");
        Remember.putString(AppConstants.FIREBASE_ID, "uid-" + phone);
        Remember.putLong(AppConstants.COINS, coins);
    }

    /** The sticky battery broadcast the system sends. */
    public static void battery(int level, int scale, int status, int plugged) {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, level);
        battery.putExtra(BatteryManager.EXTRA_SCALE, scale);
        battery.putExtra(BatteryManager.EXTRA_STATUS, status);
        battery.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void seed(String path, Map<String, Object> value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
        idle();
    }

    /** Reads a path of the cloud database the way the app does, once. */
    public static DataSnapshot read(String path) {
        DataSnapshot[] result = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                result[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return result[0];
    }

    /** The next activity the given one started, passing over the ad stand-in's full-screen ads. */
    public static Intent nextStarted(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().equals("com.google.android.gms.ads.AdActivity"));
        return intent;
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** True when the view tree holds a shown text containing the given one. */
    public static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /** Clicks the shown text (e.g. a PrettyDialog button) that contains the given one. */
    public static void click(View view, String text) {
        View found = find(view, text);
        if (found == null) {
            throw new AssertionError("No view shows \"" + text + "\"");
        }
        found.performClick();
        idle();
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Types a query into a screen's search; its filter runs on a worker thread and publishes on the
     * main looper, so this waits (at most 5 s) until the list holds the expected rows. Returns the rows held.
     */
    public static int search(MaterialSearchView searchView, String query, RecyclerView list, int expected) {
        searchView.showSearch();
        ((EditText) searchView.getChildAt(0)).setText(query);
        long end = System.currentTimeMillis() + 5000;
        while (list.getAdapter().getItemCount() != expected && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
        return list.getAdapter().getItemCount();
    }

    /**
     * Binds a new row for a position right after the view type of another one was looked up, as
     * prefetching does, and returns that row's view.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static View boundAfterLookingUp(RecyclerView list, int position, int other) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.getItemViewType(other);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
