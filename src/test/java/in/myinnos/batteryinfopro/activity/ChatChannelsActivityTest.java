/*
 * Covers the chat channel screen. Each channel card admits a user only when their battery level
 * falls in its band, and generating a token costs coins. open logs in with a given balance and
 * stores BATTERY_PERCENTAGE before building a fresh screen. dialogText summarises which of a fixed
 * set of phrases the latest dialog shows, then dismisses it. An accepted token is written as a
 * message under chat-info/<channel> and opens ChatListActivity.
 */
package in.myinnos.batteryinfopro.activity;

import static in.myinnos.batteryinfopro.TestSupport.latestDialog;
import static in.myinnos.batteryinfopro.TestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Build;

import com.google.firebase.database.DataSnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.R;
import in.myinnos.batteryinfopro.TestSupport;
import in.myinnos.batteryinfopro.utils.Remember;

@RunWith(RobolectricTestRunner.class)
public class ChatChannelsActivityTest {

    @Before
    public void setUp() {
        TestSupport.resetCloud();
    }

    /**
     * The level is stored as a string under BATTERY_PERCENTAGE, where the screen reads it.
     */
    private ChatChannelsActivity open(int battery, long coins) {
        TestSupport.login("+15550123", coins);
        Remember.putString(AppConstants.BATTERY_PERCENTAGE, String.valueOf(battery));
        return Robolectric.buildActivity(ChatChannelsActivity.class).setup().get();
    }

    private static String dialogText() {
        StringBuilder text = new StringBuilder();
        // Phrases are checked in a fixed order, and each match is trimmed and followed by ';'. For
        // example, a dialog showing "REQUIRED" and "You need 10 " gives "REQUIRED;You need 10;".
        // The trailing space makes "consume 5 " match only a 5 followed by a space.
        for (String part : new String[]{"Not Eligible", "REQUIRED", "consume 5 ", "consume 10 ", "You need 5 ", "You need 10 "}) {
            if (shows(latestDialog().getWindow().getDecorView(), part)) text.append(part.trim()).append(';');
        }
        // Dismissing closes the dialog before the next case builds a new screen and opens its own
        // dialog.
        latestDialog().dismiss();
        return text.toString();
    }

    @Test
    public void generatedTokenIsWrittenAndOpensTheChannel() {
        ChatChannelsActivity activity = open(20, 12);
        // At 20% with 12 coins the 40 channel is allowed. Choosing CANCEL spends nothing.
        activity.binding.card40.performClick();
        TestSupport.click(latestDialog().getWindow().getDecorView(), "CANCEL");
        assertEquals(12L, Remember.getLong(AppConstants.COINS, 0));

        activity.binding.card40.performClick();
        TestSupport.click(latestDialog().getWindow().getDecorView(), "GENERATE TOKEN");

        // GENERATE TOKEN takes 5 coins (12 -> 7) and sets LOAD_COIN_FROM_DB and
        // TOKEN_BOUGHT_CHAT_CHECK.
        assertEquals(7L, Remember.getLong(AppConstants.COINS, 0));
        assertTrue(Remember.getBoolean(AppConstants.LOAD_COIN_FROM_DB, false));
        assertTrue(Remember.getBoolean(AppConstants.TOKEN_BOUGHT_CHAT_CHECK, false));
        DataSnapshot room = TestSupport.read("chat-info/" + AppConstants.CHAT_40);
        assertEquals(1, room.getChildrenCount());
        DataSnapshot token = room.getChildren().iterator().next();
        // One message records the device brand and level, the token flag and the user's phone.
        assertEquals("Token generated for " + Build.BRAND + " at 20%", token.child("message").getValue());
        assertEquals(true, token.child("isTokenGeneration").getValue());
        assertEquals("+15550123", token.child("phone_number").getValue());
        Intent chat = TestSupport.nextStarted(activity);
        assertEquals(ChatListActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(AppConstants.CHAT_40, chat.getStringExtra("type"));
        // The chat opens with the channel id and its band text, "16% to 40%" for this channel.
        assertEquals("16% to 40%", chat.getStringExtra("message"));
    }

    @Test
    public void eachChannelAdmitsItsBandOnlyAtItsCost() {
        // Each row is (level, card, expected dialog). The levels probe the band edges at 15/16,
        // 40/41 and 75/76 on the level's own channel and on the neighbour just across the edge.
        // The outer channels cost 10 coins and the middle two cost 5.
        Object[][] cases = {
                {15, R.id.card_15, "consume 10;"}, {15, R.id.card_40, "Not Eligible;"},
                {16, R.id.card_40, "consume 5;"}, {16, R.id.card_15, "Not Eligible;"},
                {40, R.id.card_40, "consume 5;"}, {40, R.id.card_75, "Not Eligible;"},
                {41, R.id.card_75, "consume 5;"}, {41, R.id.card_40, "Not Eligible;"},
                {75, R.id.card_75, "consume 5;"}, {75, R.id.card_100, "Not Eligible;"},
                {76, R.id.card_100, "consume 10;"}, {76, R.id.card_75, "Not Eligible;"},
        };
        for (Object[] c : cases) {
            ChatChannelsActivity activity = open((Integer) c[0], 10);
            activity.findViewById((Integer) c[1]).performClick();
            // The assertion message names the level and the card's resource entry, so a failing
            // row can be identified.
            assertEquals(c[0] + "% " + activity.getResources().getResourceEntryName((Integer) c[1]), c[2], dialogText());
        }
        // No case confirms a token, so chat-info stays empty and the 10 coins are untouched.
        assertNull(TestSupport.read("chat-info").getValue());
        assertEquals(10L, Remember.getLong(AppConstants.COINS, 0));
    }

    @Test
    public void tooFewCoinsShowTheCoinAlertAndTheAlertFlagSkipsConfirmation() {
        ChatChannelsActivity activity = open(10, 9);
        activity.binding.card15.performClick();
        // 9 coins are short of the 10-coin channel, so the coin-required alert shows instead of a
        // confirmation.
        assertEquals("REQUIRED;You need 10;", dialogText());
        Remember.putLong(AppConstants.COINS, 4);
        activity.binding.card75.performClick();
        // The coin check comes before the band check: at level 10 the 75 channel shows the coin
        // alert for 5, not Not Eligible. No coin reload is flagged.
        assertEquals("REQUIRED;You need 5;", dialogText());
        assertFalse(Remember.getBoolean(AppConstants.LOAD_COIN_FROM_DB, false));

        Remember.putLong(AppConstants.COINS, 10);
        // With INTRO_CHAT_CHANNEL_ALERT false, a click generates the token without any
        // confirmation dialog. The 10 coins drop to 0, one message is written under the 15 channel
        // and the chat opens.
        Remember.putBoolean(AppConstants.INTRO_CHAT_CHANNEL_ALERT, false);
        activity.binding.card15.performClick();
        TestSupport.idle();
        assertEquals(0L, Remember.getLong(AppConstants.COINS, -1));
        assertEquals(1, TestSupport.read("chat-info/" + AppConstants.CHAT_15).getChildrenCount());
        assertEquals(ChatListActivity.class.getName(), TestSupport.nextStarted(activity).getComponent().getClassName());
    }
}
