/*
 * Serves fake phone contacts to code that queries ContactsContract during Robolectric tests.
 * install stores the rows, registers this provider under the contacts authority and grants
 * READ_CONTACTS, so it must run before the code under test queries. query answers every URI with
 * all stored rows, filling only the name and number columns that the projection asks for.
 */
package in.myinnos.batteryinfopro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The phone's contacts for the contact screens: {name, number} rows behind ContactsContract, READ_CONTACTS granted. */
public class TestContacts extends ContentProvider {

    /**
     * Static because Robolectric creates the provider instance itself; install replaces the rows
     * that this instance reads.
     */
    private static String[][] rows = {};

    public static void install(String[]... nameAndNumber) {
        rows = nameAndNumber;
        Robolectric.setupContentProvider(TestContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (String[] row : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Columns other than name and number get null. Selection and sort order are
                // ignored, so rows come back in install order.
                values[i] = Phone.DISPLAY_NAME.equals(projection[i]) ? row[0] : Phone.NUMBER.equals(projection[i]) ? row[1] : null;
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        // Returning true marks the provider as started.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
