/*
 * Builds a list of UserAppModel rows from the phone numbers in the device contacts provider. The
 * ContentResolver query uses a static application context that initialize sets; calling
 * getContacts before initialize fails on the null context. Each row gets a freshly built letter
 * avatar in a random palette colour, so colours differ between calls.
 */
package in.myinnos.batteryinfopro.contactsUtils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.provider.ContactsContract;

import in.myinnos.batteryinfopro.model.UserAppModel;
import in.myinnos.batteryinfopro.utils.ColorGenerator;
import in.myinnos.batteryinfopro.utils.TextDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's contacts. initialize keeps the application context (App.onCreate); the
 * caller checks READ_CONTACTS before getContacts.
 */
public class Contacts {

    /**
     * An application context, so holding it statically keeps no activity alive.
     */
    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * One row per phone number, sorted by name, with a round letter avatar. The battery fields
     * are empty until the cloud database is asked.
     */
    public static List<UserAppModel> getContacts() {
        List<UserAppModel> contacts = new ArrayList<>();
        // The provider does the sorting. A contact with two numbers yields two rows with the same
        // name.
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        // A null cursor gives an empty list instead of an error.
        if (cursor == null) {
            return contacts;
        }
        try {
            int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameIndex);
                String number = cursor.getString(numberIndex);
                // A contact without a name gets an empty name and the avatar text "#". Otherwise
                // the first character is used, upper-cased by the builder, so "anna" gives "A".
                if (name == null) {
                    name = "";
                }
                TextDrawable icon = TextDrawable.builder()
                        .beginConfig()
                        .textColor(Color.WHITE)
                        .useFont(Typeface.DEFAULT)
                        .fontSize(45)
                        .bold()
                        .toUpperCase()
                        .endConfig()
                        .buildRound(name.isEmpty() ? "#" : name.substring(0, 1), ColorGenerator.MATERIAL.getRandomColor());
                contacts.add(new UserAppModel(name, number, icon, "", "0", false, ""));
            }
        } finally {
            // Closed in finally, so the cursor is released even if building an avatar throws.
            cursor.close();
        }
        return contacts;
    }
}
