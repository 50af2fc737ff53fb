/*
 * Exercises the chat room screen against the test cloud database. setUp signs in one user, marks a
 * chat token as bought, and seeds five entries into one room before opening the screen on that
 * room. Tests read the list through the RecyclerView's view holders and read the screen's writes
 * back from the room. They cover listing, sending, refused input, search, row binding, and
 * stopping once the screen is destroyed.
 */
package in.myinnos.batteryinfopro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.R;
import in.myinnos.batteryinfopro.TestSupport;
import in.myinnos.batteryinfopro.utils.Helper.Helper;
import in.myinnos.batteryinfopro.utils.Remember;

@RunWith(RobolectricTestRunner.class)
public class ChatListActivityTest {

    /**
     * This is the same room the intent's "type" extra selects, so the screen's writes and push()
     * writes land under one path.
     */
    private static final String ROOM = "chat-info/" + AppConstants.CHAT_40;
    private ActivityController<ChatListActivity> controller;
    private ChatListActivity activity;

    @Before
    public void setUp() {
        TestSupport.resetCloud();
        TestSupport.login("+15550123", 0);
        // Stored as true so the back-button test can show the screen resets it. That test reads
        // with a default of true, so only a stored false passes.
        Remember.putBoolean(AppConstants.TOKEN_BOUGHT_CHAT_CHECK, true);
        // Entries alternate between another user (+15550199) and the signed-in one. The last entry
        // is the text the send test refuses as offensive, and it is expected not to be listed.
        // That is why the list counts 4 while the room holds 5.
        message("hello from Bina", "+15550199", "55", false);
        message("mine to all", "+15550123", "20", false);
        message("Token generated for Pixel at 55%", "+15550199", "55", true);
        message("Token generated for Tester at 20%", "+15550123", "20", true);
        message("you suck", "+15550199", "55", false);
        Intent intent = new Intent().putExtra("type", AppConstants.CHAT_40).putExtra("message", "16% to 40%");
        controller = Robolectric.buildActivity(ChatListActivity.class, intent).setup();
        activity = controller.get();
        TestSupport.idle();
    }

    private static void message(String text, String phone, String percentage, boolean token) {
        push(chat(text, phone, percentage, token));
    }

    /**
     * Builds a raw room entry with a fixed device and time so row text is predictable. The name is
     * "P" plus the phone unless a test overwrites it.
     */
    private static Map<String, Object> chat(String text, String phone, String percentage, boolean token) {
        Map<String, Object> chat = new HashMap<>();
        chat.put("message", text);
        chat.put("phone_number", phone);
        chat.put("person_name", "P" + phone);
        chat.put("bt_percentage", percentage);
        chat.put("device_name", "Pixel");
        chat.put("created_at", "2024/05/01 10:00:00");
        chat.put("isTokenGeneration", token);
        return chat;
    }

    private static void push(Map<String, Object> chat) {
        // push() creates a new child key each time, so identical texts still become separate
        // entries. The idle that follows lets the screen's listener see the entry before the next
        // step.
        FirebaseDatabase.getInstance().getReference(ROOM).push().setValue(chat);
        TestSupport.idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when the row's layout has no view with that id, which the sent-row check relies
     * on. It throws if the holder at that position isn't laid out.
     */
    private View row(int position, int id) {
        return activity.binding.reyclerviewMessageList.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Keeps the final child in read order and treats it as the newest write. Returns null for an
     * empty room.
     */
    private DataSnapshot last() {
        DataSnapshot last = null;
        for (DataSnapshot child : TestSupport.read(ROOM).getChildren()) {
            last = child;
        }
        return last;
    }

    @Test
    public void listsSendsAndExpiresTheTokenOnLeaving() {
        assertEquals(4, activity.binding.reyclerviewMessageList.getAdapter().getItemCount());
        // Row 0 is another user's message, and its name line shows level and device instead of a
        // person. Row 1 is the user's own message, whose layout has no name view at all.
        assertEquals("55% on Pixel", ((TextView) row(0, R.id.text_message_name)).getText().toString());
        assertNull(row(1, R.id.text_message_name));
        assertEquals("mine to all", ((TextView) row(1, R.id.text_message_body)).getText().toString());
        // Among the token notices, another user's keeps its body visible and the user's own hides
        // it.
        assertEquals(View.VISIBLE, row(2, R.id.text_message_body).getVisibility());
        assertEquals(View.GONE, row(3, R.id.text_message_body).getVisibility());

        // The trailing space must be trimmed before storing, and the box must be cleared after
        // sending.
        activity.binding.edittextChatbox.setText("nice day ");
        activity.binding.buttonChatboxSend.performClick();
        TestSupport.idle();
        assertEquals("nice day", last().child("message").getValue());
        assertEquals("+15550123", last().child("phone_number").getValue());
        assertEquals(false, last().child("isTokenGeneration").getValue());
        assertEquals("", activity.binding.edittextChatbox.getText().toString());
        assertEquals(5, activity.binding.reyclerviewMessageList.getAdapter().getItemCount());

        // Leaving by the toolbar back button must post a token-expiry notice flagged as a token
        // message and store the bought flag as false.
        activity.binding.toolbarLayout.toolbarBack.performClick();
        TestSupport.idle();
        assertTrue(activity.isFinishing());
        assertTrue(String.valueOf(last().child("message").getValue()).startsWith("Token expired for "));
        assertEquals(true, last().child("isTokenGeneration").getValue());
        assertFalse(Remember.getBoolean(AppConstants.TOKEN_BOUGHT_CHAT_CHECK, true));
    }

    @Test
    public void emptyOffensiveAndLinkMessagesAreRefused() {
        // Each pair is the input and a word the refusal toast must contain. The upper-case "You
        // SUCK" checks that the word filter ignores case.
        String[][] refused = {{"   ", "empty"}, {"You SUCK", "Offense"}, {"see www.example", "links"}};
        for (String[] text : refused) {
            activity.binding.edittextChatbox.setText(text[0]);
            activity.binding.buttonChatboxSend.performClick();
            TestSupport.idle();
            assertTrue(text[1], TestSupport.shows(ShadowToast.getLatestToast().getView(), text[1]));
            // The room still holds exactly its five seeded entries, so nothing refused was
            // written.
            assertEquals(5, TestSupport.read(ROOM).getChildrenCount());
        }
    }

    @Test
    public void searchFiltersByMessageAndLevel() {
        // Matching ignores case. "55" hits the two listed entries at that level, and an empty
        // query restores all four rows.
        assertEquals(1, TestSupport.search(activity.binding.toolbarLayout.searchView, "HELLO", activity.binding.reyclerviewMessageList, 1));
        assertEquals(2, TestSupport.search(activity.binding.toolbarLayout.searchView, "55", activity.binding.reyclerviewMessageList, 2));
        assertEquals(4, TestSupport.search(activity.binding.toolbarLayout.searchView, "", activity.binding.reyclerviewMessageList, 4));
    }

    @Test
    public void eachRowShowsItsOwnMessageWhicheverWasLookedUpLast() {
        // This entry differs in time, device and level from every seeded one. Any of its values
        // showing up in rows 0 or 1 would change the expected text.
        Map<String, Object> old = chat("long ago", "+15550177", "90", false);
        old.put("created_at", "2020/01/01 10:00:00");
        old.put("device_name", "Moto");
        push(old);
        View received = TestSupport.boundAfterLookingUp(activity.binding.reyclerviewMessageList, 0, 4);
        assertEquals("55% on Pixel", text(received, R.id.text_message_name));
        assertEquals(Helper.getTimeAgo("2024/05/01 10:00:00"), text(received, R.id.text_message_time));
        View sent = TestSupport.boundAfterLookingUp(activity.binding.reyclerviewMessageList, 1, 4);
        assertEquals(Helper.getTimeAgo("2024/05/01 10:00:00"), text(sent, R.id.text_message_time));
    }

    @Test
    public void aMessageFromAnEmptyNameIsListed() {
        Map<String, Object> nameless = chat("no name here", "+15550188", "30", false);
        // An empty name must not drop the entry; it becomes the fifth listed row.
        nameless.put("person_name", "");
        push(nameless);
        assertEquals(5, activity.binding.reyclerviewMessageList.getAdapter().getItemCount());
        assertEquals("no name here", ((TextView) row(4, R.id.text_message_body)).getText().toString());
    }

    @Test
    public void aClosedScreenStopsFollowingTheRoom() {
        // After destroy, a new room entry must not reach the model list, which stays at the four
        // listed before.
        controller.pause().stop().destroy();
        message("after leaving", "+15550199", "55", false);
        assertEquals(4, activity.chatDetailsModelList.size());
    }
}
