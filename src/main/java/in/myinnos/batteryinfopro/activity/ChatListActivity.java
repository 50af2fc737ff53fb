/*
 * Shows and sends messages for one chat room, whose key arrives as the "type" extra and is also
 * stored under TOKEN_BOUGHT_CHAT_CHECK_TYPE. getChatList attaches a persistent Firebase listener
 * on DB_CHAT_INFO/type. That listener rebuilds chatDetailsModelList, which ChatListAdapter
 * displays and the search view filters. sendChat validates the input box and passes accepted text
 * to Helper.storeChatData. The toolbar back view, the home item and back with search closed each
 * call tokenLost, which clears the token flag and posts an expiry notice; onDestroy detaches the
 * listener.
 */
package in.myinnos.batteryinfopro.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.R;
import in.myinnos.batteryinfopro.adapters.ChatListAdapter;
import in.myinnos.batteryinfopro.databinding.ActChatBinding;
import in.myinnos.batteryinfopro.model.ChatDetailsModel;
import in.myinnos.batteryinfopro.utils.ColorGenerator;
import in.myinnos.batteryinfopro.utils.CustomToast;
import in.myinnos.batteryinfopro.utils.Helper.Helper;
import in.myinnos.batteryinfopro.utils.Helper.HelperClass;
import in.myinnos.batteryinfopro.utils.Remember;
import in.myinnos.batteryinfopro.utils.TextDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChatListActivity extends AppCompatActivity {
    ActChatBinding binding;
    /**
     * type is the room key used for the database path and for every storeChatData call in this
     * activity.
     */
    private String type = "", message = "";
    private LinearLayoutManager mManager;
    private ChatListAdapter adapter;
    /**
     * True while the button shows the mic icon, so the watcher swaps to the send icon only once
     * per stretch of non-empty text.
     */
    private Boolean flagFab = true;
    /**
     * mRef and chatListener are kept so that onDestroy can detach the same listener from the same
     * reference.
     */
    private DatabaseReference mRef;
    private ValueEventListener chatListener;

    /**
     * Shared with the adapter by reference; onDataChange changes it in place and then notifies the
     * adapter.
     */
    final List<ChatDetailsModel> chatDetailsModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle bundle = getIntent().getExtras();
        // requireNonNull makes a launch without extras throw NullPointerException instead of
        // continuing with no room.
        type = Objects.requireNonNull(bundle).getString("type");
        message = Objects.requireNonNull(bundle).getString("message");

        Remember.putString(AppConstants.TOKEN_BOUGHT_CHAT_CHECK_TYPE, type);

        setSupportActionBar(binding.toolbarLayout.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        binding.toolbarLayout.toolbarTitle.setText("Incognito Channels");
        binding.toolbarLayout.toolbarBack.setOnClickListener(view -> {
            closeView();
        });

        adapter = new ChatListAdapter(chatDetailsModelList, this);
        mManager = new LinearLayoutManager(this);
        // Entries keep the order in which getChildren returns them, and onDataChange scrolls to
        // the end after each rebuild.
        mManager.setReverseLayout(false);
        binding.reyclerviewMessageList.setLayoutManager(mManager);
        binding.reyclerviewMessageList.setHasFixedSize(true);
        binding.reyclerviewMessageList.setAdapter(adapter);

        setSearchView();

        // Called after the adapter is attached, so the first snapshot already has a list to fill.
        getChatList();

        binding.edittextChatbox.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_send_white_24dp);
                Bitmap bitmapMic = BitmapFactory.decodeResource(getResources(), R.drawable.ic_mic_white_24dp);
                // Both icons are decoded on every keystroke, but only transitions change the
                // image, and whitespace-only text counts as empty because of trim. Example: typing
                // "h" into an empty box swaps to send and clears flagFab; more letters change
                // nothing; deleting back to blank restores the mic.
                if (s.toString().trim().length() != 0 && flagFab) {
                    HelperClass.ImageViewAnimatedChange(getApplicationContext(), binding.imgMic, bitmap);
                    flagFab = false;
                } else if (s.toString().trim().length() == 0) {
                    HelperClass.ImageViewAnimatedChange(getApplicationContext(), binding.imgMic, bitmapMic);
                    flagFab = true;
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable editable) {
            }
        });

        // The mic image and the send button both run the same sendChat.
        binding.imgMic.setOnClickListener(view -> sendChat());
        binding.buttonChatboxSend.setOnClickListener(view -> sendChat());

    }

    // Get List of Messages
    private void getChatList() {
        binding.progressView.liProgress.setVisibility(View.VISIBLE);
        FirebaseDatabase mDatabase = FirebaseDatabase.getInstance();
        // Each room is a child of DB_CHAT_INFO keyed by type.
        mRef = mDatabase.getReference(AppConstants.DB_CHAT_INFO).child(type);
        // A persistent listener fires on every change to the room until onDestroy removes it. The
        // list is cleared and rebuilt each time.
        chatListener = mRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                chatDetailsModelList.clear();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {

                    // Messages containing an offensive word are dropped here on read, and sendChat
                    // also refuses them on write.
                    if (!HelperClass.containsWords(String.valueOf(snapshot.child("message").getValue()), HelperClass.offenseWords)) {
                        ChatDetailsModel chatDetailsModel = new ChatDetailsModel();

                        // String.valueOf turns a missing child into the text "null", so an absent
                        // field displays as that word instead of failing.
                        chatDetailsModel.setDevice(String.valueOf(snapshot.child("device_name").getValue()));
                        chatDetailsModel.setPercentage(String.valueOf(snapshot.child("bt_percentage").getValue()));
                        chatDetailsModel.setUpdateDate(String.valueOf(snapshot.child("created_at").getValue()));
                        chatDetailsModel.setMessage(String.valueOf(snapshot.child("message").getValue()));
                        chatDetailsModel.setPhone_number(String.valueOf(snapshot.child("phone_number").getValue()));
                        chatDetailsModel.setTitle(String.valueOf(snapshot.child("person_name").getValue()));
                        chatDetailsModel.setUser_id(String.valueOf(snapshot.child("fire_base_id").getValue()));
                        // The cast yields null when isTokenGeneration is absent and throws
                        // ClassCastException if it holds a value that is not a Boolean.
                        chatDetailsModel.setTokenGeneration((Boolean) snapshot.child("isTokenGeneration").getValue());
                        // The avatar is the first character of the name, "#" for an empty name,
                        // with a fresh random color, so colors change on each rebuild.
                        final String personName = String.valueOf(snapshot.child("person_name").getValue());
                        // A missing person_name arrives here as "null", so its avatar shows that
                        // word's first letter.
                        final String firstLetter = personName.isEmpty() ? "#" : personName.substring(0, 1);
                        final int color = ColorGenerator.MATERIAL.getRandomColor();
                        TextDrawable imageDrawable = TextDrawable.builder()
                                .beginConfig()
                                .textColor(Color.WHITE)
                                .useFont(Typeface.DEFAULT)
                                .fontSize(45) /* size in px */
                                .bold()
                                .toUpperCase()
                                .endConfig()
                                .buildRound(firstLetter, color);
                        chatDetailsModel.setIcon(imageDrawable);

                        chatDetailsModelList.add(chatDetailsModel);
                    }
                }
                // The whole list is rebuilt each time, so the adapter is told that everything
                // changed. Scrolling to the last index brings the final entry into view.
                adapter.notifyDataSetChanged();
                binding.reyclerviewMessageList.scrollToPosition(adapter.getItemCount() - 1);

                binding.progressView.liProgress.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Logs the error, shows it as a toast and hides the spinner, so a failed read does
                // not leave the progress view up.
                Log.e("CHAT", "ERROR: " + databaseError.getMessage());
                CustomToast.ToastTop(getApplicationContext(), ChatListActivity.this, databaseError.getMessage(), false);
                binding.progressView.liProgress.setVisibility(View.GONE);
            }
        });
    }

    // Send Message
    public void sendChat() {
        // Checks run in the order empty, offensive, link, and the first match blocks sending. The
        // checks see the raw text, but the stored message is trimmed. Example: "  hi  " passes and
        // is stored as "hi".
        if (binding.edittextChatbox.getText().toString().trim().length() == 0) {
            CustomToast.ToastCenter(getApplicationContext(), this, "Message cannot be empty!", false);
        } else if (HelperClass.containsWords(binding.edittextChatbox.getText().toString(), HelperClass.offenseWords)) {
            CustomToast.ToastCenter(getApplicationContext(), this, "Text contains 'Offense Words', please check and write again!", false);
        } else if (HelperClass.containsWords(binding.edittextChatbox.getText().toString(), HelperClass.webLinksWords)) {
            CustomToast.ToastCenter(getApplicationContext(), this, "Couldn't sent any links to avoid spam, please remove web links and continue!", false);
        } else {
            Helper.storeChatData(binding.edittextChatbox.getText().toString().trim(), type, false, false, "", this);
            // The box is cleared only after storing, and the empty text makes the watcher restore
            // the mic icon.
            binding.edittextChatbox.setText("");
        }
    }

    public void setSearchView() {
        binding.toolbarLayout.searchView.setVoiceSearch(true);
        binding.toolbarLayout.searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke refilters the adapter; returning false leaves the search view's
                // own handling in place.
                adapter.getFilter().filter(newText);
                return false;
            }
        });

        binding.toolbarLayout.searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
            }

            @Override
            public void onSearchViewClosed() {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_view_menu_item, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        // Binding the action_search item lets the menu icon open the search view.
        binding.toolbarLayout.searchView.setMenuItem(menuItem);
        return true;
    }

    /*********************************************** COMMON FUNCTION *****************************************************/
    // Common Function Start
    public void closeView() {
        // tokenLost runs before finish, while this activity is still usable as the context for
        // storeChatData.
        tokenLost();
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            tokenLost();
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // With search open, back only closes the search and the token is kept; otherwise the room
        // is left and the token expires.
        if (binding.toolbarLayout.searchView.isSearchOpen()) {
            binding.toolbarLayout.searchView.closeSearch();
        } else {
            super.onBackPressed();
            tokenLost();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
    }

    private void tokenLost() {
        // Clears the flag that ChatChannelsActivity sets on purchase, then posts an expiry notice
        // with the first flag true and the second false. The message reads BATTERY_PERCENTAGE
        // again at exit time.
        Remember.putBoolean(AppConstants.TOKEN_BOUGHT_CHAT_CHECK, false);
        String notificationMessage = "Token expired for " + Build.BRAND + " at " + Remember.getString(AppConstants.BATTERY_PERCENTAGE, "0") + "%";
        // Send notification of Token expiry
        Helper.storeChatData(notificationMessage, type, true, false, "", this);
    }

    @Override
    protected void onDestroy() {
        // getChatList, called from onCreate, sets both mRef and chatListener. Removing the
        // listener stops onDataChange from touching views after the activity is destroyed.
        mRef.removeEventListener(chatListener);
        super.onDestroy();
    }

    // Common Function End

}
