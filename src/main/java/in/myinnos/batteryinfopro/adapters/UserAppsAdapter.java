/*
 * Lists contacts as cards in a RecyclerView, each with a name, number and icon, plus a battery
 * percentage and last-update time once that contact has been looked up in a Firebase Realtime
 * Database. Tapping a card's view button needs a nonzero coin balance stored in Remember under
 * AppConstants.COINS. The tap reads the whole battery-info node once, and a successful read spends
 * one coin. The tapped row is then replaced by a new model built from the child whose key ends in
 * the contact's digits, or a not-found invite dialog opens. Two lists are kept: filterList is the
 * full set given to the constructor and userAppsList is what is shown. They start as the same list
 * object and separate once CustomFilter publishes a search result made of copies.
 */
package in.myinnos.batteryinfopro.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ShareCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.R;
import in.myinnos.batteryinfopro.model.UserAppModel;
import in.myinnos.batteryinfopro.utils.CustomToast;
import in.myinnos.batteryinfopro.utils.Helper.Helper;
import in.myinnos.batteryinfopro.utils.Helper.HelperClass;
import in.myinnos.batteryinfopro.utils.PrettyDailog.PrettyDialog;
import in.myinnos.batteryinfopro.utils.PrettyDailog.PrettyDialogCallback;
import in.myinnos.batteryinfopro.utils.Remember;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserAppsAdapter extends RecyclerView.Adapter<UserAppsAdapter.ViewHolder> implements Filterable {

    /**
     * Rows currently shown; getItemCount and onBindViewHolder read this list, and publishResults
     * swaps it for each filter result.
     */
    private List<UserAppModel> userAppsList;
    /**
     * Reassigned on every bind, so it describes only the last row bound; the click handler
     * declares its own local model instead of reading this field.
     */
    private UserAppModel userAppModel;

    private CustomFilter filter;
    /**
     * Full, unfiltered list that searches run over; it is set to the same list object as
     * userAppsList in the constructor and not reassigned afterwards.
     */
    private List<UserAppModel> filterList;

    private Activity activity;
    /**
     * The detail panel and its close button belong to the hosting screen; every bind reattaches
     * the same close listener to the button.
     */
    private RelativeLayout rlContactDetails;
    private ImageView imgClose;

    private boolean visibleLastUpdate, visibleBTPercentage, visibleDataView;

    /**
     * CHILD_COUNT is the number of children in the battery-info node and CHILD_COUNT_MATCH how
     * many were checked without a hit; they are fields shared by every row.
     */
    private int CHILD_COUNT = 0, CHILD_COUNT_MATCH = 0;

    public UserAppsAdapter(List<UserAppModel> userAppsList, Activity activity, ImageView imgClose, RelativeLayout rlContactDetails) {
        this.userAppsList = userAppsList;

        // Both fields refer to one list object until the first filter result, so a set on either
        // is seen through the other.
        this.filterList = this.userAppsList;
        this.activity = activity;
        this.imgClose = imgClose;
        this.rlContactDetails = rlContactDetails;

    }

    /**
     * Caches the row's views once per inflated layout; progressView is found through itemView,
     * which is the same view v handed to super.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title, phoneNumber, appLastUpdate, appBatteryPercentage, appDataView,appSendCons;
        private final ImageView icon;
        private final CardView card_view;
        private ProgressBar progressView;

        public ViewHolder(View v) {
            super(v);
            progressView = itemView.findViewById(R.id.progressView);
            card_view = v.findViewById(R.id.card_view);
            title = v.findViewById(R.id.app_title);
            phoneNumber = v.findViewById(R.id.app_phone_number);
            appLastUpdate = v.findViewById(R.id.app_last_update);
            appBatteryPercentage = v.findViewById(R.id.app_battery_percentage);
            appDataView = v.findViewById(R.id.app_data_view);
            appSendCons = v.findViewById(R.id.app_send_coins);
            icon = v.findViewById(R.id.app_icon);
        }
    }

    @Override
    public int getItemCount() {
        return userAppsList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // The click listener below fetches its model again by position when tapped rather than
        // using this field.
        userAppModel = userAppsList.get(position);
        Animation anim_fade_out = AnimationUtils.loadAnimation(activity, R.anim.pdlg_anim_fade_out);
        Animation anim_fade_in = AnimationUtils.loadAnimation(activity, R.anim.pdlg_anim_fade_in);

        holder.title.setText(userAppModel.getTitle());
        holder.phoneNumber.setText(userAppModel.getPhoneNumber());
        holder.icon.setImageDrawable(userAppModel.getIcon());

        // Shows either the stats pair or the VIEW NOW button, never both; getPercentageView turns
        // true once a lookup has filled the row.
        if (userAppModel.getPercentageView()) {
            holder.appLastUpdate.setVisibility(View.VISIBLE);
            holder.appBatteryPercentage.setVisibility(View.VISIBLE);
            holder.appDataView.setVisibility(View.GONE);
        } else {
            holder.appLastUpdate.setVisibility(View.GONE);
            holder.appBatteryPercentage.setVisibility(View.GONE);
            holder.appDataView.setVisibility(View.VISIBLE);
        }
        holder.appDataView.setText("VIEW NOW");

        // If getTimeAgo throws on a date it cannot read, the raw stored string is shown instead,
        // still followed by the device name.
        try {
            holder.appLastUpdate.setText(Helper.getTimeAgo(userAppModel.getLastUpdateDate()) + " on " + userAppModel.getDevice());
        } catch (Exception e) {
            holder.appLastUpdate.setText(userAppModel.getLastUpdateDate() + " on " + userAppModel.getDevice());
        }
        holder.appBatteryPercentage.setText(userAppModel.getPercentage() + "%");
        // The percentage must be decimal integer text here, because parseInt sits outside the try
        // and throws NumberFormatException on anything else.
        setTextViewColor(Integer.parseInt(userAppModel.getPercentage()), holder.appBatteryPercentage);


        holder.appDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // position is the one captured at bind time, so the model is taken from that index
                // of the list shown when tapped.
                final UserAppModel userAppModel = userAppsList.get(position);

                // The balance defaults to 0 when nothing is stored, which opens the coin dialog
                // without starting any database read.
                Long current_rewards = Remember.getLong(AppConstants.COINS, 0L);
                if (current_rewards == 0L) {
                    setCoinAlert(userAppModel.getTitle(), userAppModel.getPhoneNumber());
                    return;
                }
                holder.progressView.setVisibility(View.VISIBLE);

                TransitionManager.beginDelayedTransition(holder.card_view);
                visibleLastUpdate = !visibleLastUpdate;
                visibleBTPercentage = !visibleBTPercentage;
                visibleDataView = !visibleDataView;

                // Spaces and dashes are dropped so the number can be compared with database keys,
                // e.g. "12 34-56" becomes "123456"; the row search below still compares the raw
                // number.
                final String UPDATED_NUMBER = userAppModel.getPhoneNumber().replace(" ", "").replace("-", "").trim();
                Log.d("assxa", UPDATED_NUMBER);
                FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
                // A single-value listener reads the whole node once and then detaches, so each tap
                // costs one full read and later database changes do not call back.
                firebaseDatabase.getReference(AppConstants.DB_BATTERY_INFO).getRef().addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // one coin is spent per lookup, whether or not the contact is found
                        Remember.putBoolean(AppConstants.LOAD_COIN_FROM_DB, true);
                        Remember.putLong(AppConstants.COINS, current_rewards - 1L);

                        if (dataSnapshot.exists()) {
                            // Reset on each result before counting. Example: 3 children with no
                            // key ending in the number take the counter to 1, 2 and 3, and only at
                            // 3 does the not-found dialog open.
                            CHILD_COUNT_MATCH = 0;
                            CHILD_COUNT = (int) dataSnapshot.getChildrenCount();
                            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                                if (snapshot.exists()) {
                                    // endsWith lets a key carry a prefix before the digits, such
                                    // as a country code, and still match the stripped number.
                                    if (Objects.requireNonNull(snapshot.getKey()).endsWith(UPDATED_NUMBER)) {
                                        for (int i = 0; i < userAppsList.size(); i++) {
                                            // The row is found by its raw number, not by position,
                                            // since the shown list may have changed while the read
                                            // was in flight.
                                            if (userAppsList.get(i).getPhoneNumber().contentEquals(userAppModel.getPhoneNumber())) {
                                                // Contact fields are carried over and the battery
                                                // fields come from the child's battery-data node;
                                                // String.valueOf turns a missing value into the text
                                                // "null".
                                                UserAppModel item = new UserAppModel();
                                                item.setPhoneNumber(userAppsList.get(i).getPhoneNumber());
                                                item.setTitle(userAppsList.get(i).getTitle());
                                                item.setIcon(userAppsList.get(i).getIcon());
                                                item.setLastUpdateDate(String.valueOf(snapshot.child(AppConstants.DB_BATTERY_DATA).child("created_at").getValue()));
                                                item.setPercentage(String.valueOf(snapshot.child(AppConstants.DB_BATTERY_DATA).child("bt_percentage").getValue()));
                                                item.setDevice(String.valueOf(snapshot.child(AppConstants.DB_BATTERY_DATA).child("device_name").getValue()));
                                                item.setPercentageView(true);
                                                userAppsList.set(i, item);
                                                // The full list gets it too, so it stays once a search is cleared.
                                                for (int j = 0; j < filterList.size(); j++) {
                                                    if (filterList.get(j).getPhoneNumber().contentEquals(item.getPhoneNumber())) {
                                                        filterList.set(j, item);
                                                    }
                                                }
                                                // Rebinds row i from the new model; the direct
                                                // visibility changes below make this holder show the
                                                // stats before that rebind happens.
                                                notifyItemChanged(i);

                                                holder.progressView.setVisibility(View.GONE);

                                                holder.appLastUpdate.setVisibility(View.VISIBLE);
                                                holder.appBatteryPercentage.setVisibility(View.VISIBLE);
                                                holder.appDataView.setVisibility(View.GONE);

                                                // Leaves onDataChange, so the remaining children are
                                                // skipped and the counter never reaches CHILD_COUNT
                                                // for this lookup.
                                                return;
                                            }
                                        }
                                    }
                                    // Reached for each child that gave no usable hit, including a
                                    // matching key whose number is no longer in the shown list.
                                    CHILD_COUNT_MATCH++;
                                    if (CHILD_COUNT == CHILD_COUNT_MATCH) {
                                        holder.progressView.setVisibility(View.GONE);
                                        setDefault(userAppModel.getTitle(), userAppModel.getPhoneNumber());
                                    }

                                } else {
                                    // A child snapshot without data opens the not-found dialog
                                    // straight away instead of being counted.
                                    holder.progressView.setVisibility(View.GONE);
                                    setDefault(userAppModel.getTitle(), userAppModel.getPhoneNumber());
                                }
                            }
                        } else {
                            // No battery-info node at all means no contact can match, so the
                            // not-found dialog opens at once.
                            holder.progressView.setVisibility(View.GONE);
                            setDefault(userAppModel.getTitle(), userAppModel.getPhoneNumber());
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                        // A failed or denied read spends no coin, since the balance is only
                        // written in onDataChange; both the not-found dialog and the error text
                        // are shown.
                        holder.progressView.setVisibility(View.GONE);
                        setDefault(userAppModel.getTitle(), userAppModel.getPhoneNumber());
                        CustomToast.ToastTop(activity, activity, databaseError.getMessage(), false);
                    }
                });
            }
        });

        // Only shows an informational feature message; no coins are moved.
        holder.appSendCons.setOnClickListener(view -> HelperClass.featureRequest(activity,"You can send/receive "+ activity.getString(R.string.bb_coin)+"(s) to your friends!\n\n#CryptoLife"));

        // Each bind replaces the previous listener; a tap fades out and hides the shared detail
        // panel.
        imgClose.setOnClickListener(view -> {
            rlContactDetails.setAnimation(anim_fade_out);
            rlContactDetails.setVisibility(View.GONE);
        });
    }

    /**
     * Bands by inclusive upper bounds: up to 14 red, 15 to 75 orange, 76 to 90 blue, above 90
     * green; e.g. 80 fails the first two tests and gets blue.
     */
    private void setTextViewColor(int i, TextView textView) {
        if (i <= 14) {
            textView.setTextColor(activity.getResources().getColor(R.color.red));
        } else if (i <= 75) {
            textView.setTextColor(activity.getResources().getColor(R.color.orange));
        } else if (i <= 90) {
            textView.setTextColor(activity.getResources().getColor(R.color.pdlg_color_blue));
        } else {
            textView.setTextColor(activity.getResources().getColor(R.color.green));
        }
    }

    /**
     * The not-found dialog offers to share the app's store listing through a system chooser,
     * titled with the contact's name.
     */
    private void setDefault(String title, String phoneNumber) {
        PrettyDialog prettyDialog = new PrettyDialog(activity);
        prettyDialog
                .setIcon(R.drawable.pdlg_icon_close)
                .setIconTint(R.color.red)
                .setTitle("Not Found")
                .setTitleColor(R.color.red)
                .setMessage(phoneNumber + "(" + title + ") not yet joined in our world!")
                .addButton(
                        "Invite " + title,
                        R.color.white,
                        R.color.pdlg_color_green,
                        new PrettyDialogCallback() {
                            @Override
                            public void onClick() {
                                // Returns before dismissing or building the share intent, which
                                // needs the activity for its package name.
                                if (activity == null)
                                    return;
                                prettyDialog.dismiss();
                                ShareCompat.IntentBuilder.from(activity)
                                        .setType("text/plain")
                                        .setChooserTitle("Choose App to Invite " + title)
                                        .setText("http://play.google.com/store/apps/details?id=" + activity.getPackageName())
                                        .startChooser();
                            }
                        })
                .addButton(
                        "Not Now",
                        R.color.white,
                        R.color.pdlg_color_gray,
                        new PrettyDialogCallback() {
                            @Override
                            public void onClick() {
                                if (activity == null)
                                    return;
                                prettyDialog.dismiss();
                            }
                        }
                );
        // Turns off closing by outside touch and by cancel, leaving the buttons' dismiss calls to
        // close it.
        prettyDialog.setCanceledOnTouchOutside(false);
        prettyDialog.setCancelable(false);
        prettyDialog.show();
    }

    /**
     * Shown instead of a lookup when the balance is zero; its single button only dismisses, and
     * the message points the user to the menu.
     */
    private void setCoinAlert(String title, String phoneNumber) {
        PrettyDialog prettyDialog = new PrettyDialog(activity);
        prettyDialog
                .setIcon(R.drawable.pdlg_icon_info)
                .setIconTint(R.color.red)
                .setTitle(activity.getString(R.string.bb_coin)+" REQUIRED")
                .setTitleColor(R.color.red)
                .setMessage("YOU NEED "+ activity.getString(R.string.bb_coin)+" TO VIEW " + title + "(" + phoneNumber + ") Battery Information\n\n- find in menu -")
                .addButton(
                        "GO AND GET NOW",
                        R.color.pdlg_color_white,
                        R.color.pdlg_color_blue,
                        new PrettyDialogCallback() {
                            @Override
                            public void onClick() {
                                if (activity == null)
                                    return;
                                prettyDialog.dismiss();

                            }
                        }
                );
        prettyDialog.setCanceledOnTouchOutside(false);
        prettyDialog.setCancelable(false);
        prettyDialog.show();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the layout's params are resolved against it.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_contact_details, parent, false);
        return new UserAppsAdapter.ViewHolder(v);
    }

    @Override
    public Filter getFilter() {
        // Created lazily and then reused, so every search goes through one filter instance.
        if (filter == null)
            filter = new CustomFilter();
        return filter;
    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the main thread, so
     * the shown list is only swapped on the main thread.
     */
    private class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                // The constraint and each tested field are upper-cased, giving a case-insensitive
                // substring match; e.g. "ann" finds the title "Joanne".
                constraint = constraint.toString().toUpperCase();
                ArrayList<UserAppModel> filters = new ArrayList<UserAppModel>();
                for (int i = 0; i < filterList.size(); i++) {
                    // The number is tested first and the title only if that fails, so each contact
                    // is added at most once.
                    if (filterList.get(i).getPhoneNumber().toUpperCase().contains(constraint)) {
                        // Copies are added, so a filtered list holds different objects from
                        // filterList; that is why a lookup updates both lists by phone number.
                        UserAppModel item = new UserAppModel(
                                filterList.get(i).getTitle(),
                                filterList.get(i).getPhoneNumber(),
                                filterList.get(i).getIcon(),
                                filterList.get(i).getLastUpdateDate(),
                                filterList.get(i).getPercentage(),
                                filterList.get(i).getPercentageView(),
                                filterList.get(i).getDevice()
                        );
                        filters.add(item);
                    } else if (filterList.get(i).getTitle().toUpperCase().contains(constraint)) {
                        UserAppModel item = new UserAppModel(
                                filterList.get(i).getTitle(),
                                filterList.get(i).getPhoneNumber(),
                                filterList.get(i).getIcon(),
                                filterList.get(i).getLastUpdateDate(),
                                filterList.get(i).getPercentage(),
                                filterList.get(i).getPercentageView(),
                                filterList.get(i).getDevice()
                        );
                        filters.add(item);
                    }
                }
                results.count = filters.size();
                results.values = filters;
            } else {
                // An empty or null query returns the full list itself, not a copy, which makes
                // both fields the same list object again.
                results.count = filterList.size();
                results.values = filterList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The whole set is redrawn, since the result's rows and their order can differ from
            // what was shown.
            userAppsList = (ArrayList<UserAppModel>) results.values;
            notifyDataSetChanged();
        }
    }
}
