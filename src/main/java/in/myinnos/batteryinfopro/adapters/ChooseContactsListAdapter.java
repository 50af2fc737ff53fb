/*
 * Lists contacts (title, phone number and icon) so one can be picked, and filters them by phone
 * number or title. Tapping a row puts that row's phone number in a result Intent under "CONTACT"
 * and finishes the host activity with BuddyBatteryHistoryActivity.BUDDY_RESULT_OK. userAppsList is
 * the list drawn and read on click. filterList is the full list, which CustomFilter searches on a
 * background thread before publishResults swaps userAppsList.
 */
package in.myinnos.batteryinfopro.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.myinnos.batteryinfopro.R;
import in.myinnos.batteryinfopro.activity.BuddyBatteryHistoryActivity;
import in.myinnos.batteryinfopro.model.UserAppModel;

import java.util.ArrayList;
import java.util.List;

public class ChooseContactsListAdapter extends RecyclerView.Adapter<ChooseContactsListAdapter.ViewHolder> implements Filterable {

    /**
     * Shared scratch field, overwritten on every bind and again on every click.
     */
    private UserAppModel userAppModel;
    private List<UserAppModel> userAppsList;
    private Activity activity;
    private CustomFilter filter;

    /**
     * Full list from the constructor; each query searches this, so clearing the query restores
     * every contact.
     */
    private List<UserAppModel> filterList;


    public ChooseContactsListAdapter(List<UserAppModel> userAppsList, Activity activity) {
        this.userAppsList = userAppsList;
        this.filterList = userAppsList;
        this.activity = activity;
    }


    @Override
    public int getItemCount() {
        return userAppsList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        userAppModel = userAppsList.get(position);
        holder.title.setText(userAppModel.getTitle());
        holder.phoneNumber.setText(userAppModel.getPhoneNumber());
        holder.icon.setImageDrawable(userAppModel.getIcon());


        // A new listener is set on every bind, so a recycled holder's click always refers to the
        // position it was last bound to.
        holder.app_data_view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The row is looked up again at click time from whatever list is drawn then, using
                // the position captured at bind.
                userAppModel = userAppsList.get(position);
                Intent intent = new Intent();
                intent.putExtra("CONTACT", userAppModel.getPhoneNumber());
                // The chosen phone number goes back to the calling activity under "CONTACT", and
                // finish() closes the picker right after the result is set.
                activity.setResult(BuddyBatteryHistoryActivity.BUDDY_RESULT_OK, intent);
                activity.finish();

            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_choose_contact_details, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * app_data_view is a TextView, but it is the view that receives the row's click listener.
         */
        private final TextView title, app_data_view, phoneNumber;
        private final ImageView icon;
        private LinearLayout liView;

        public ViewHolder(View itemView) {
            super(itemView);

            liView = itemView.findViewById(R.id.liView);
            title = itemView.findViewById(R.id.app_title);
            app_data_view = itemView.findViewById(R.id.app_data_view);
            phoneNumber = itemView.findViewById(R.id.app_phone_number);
            icon = itemView.findViewById(R.id.app_icon);


        }

    }


    //Filter
    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CustomFilter();
        }

        return filter;
    }

    //INNER CLASS
    private class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();
            // A null or empty query republishes the full list.
            if (constraint != null && constraint.length() > 0) {
                //CONSTARINT TO UPPER
                constraint = constraint.toString().toUpperCase();

                ArrayList<UserAppModel> filters = new ArrayList<>();

                //get specific items
                for (int i = 0; i < filterList.size(); i++) {
                    // The phone number is tested first, then the title. Both sides are
                    // upper-cased, so the query "ann" matches a contact titled "Anna". The else-if
                    // adds each contact at most once.
                    if (filterList.get(i).getPhoneNumber().toUpperCase().contains(constraint)) {

                        UserAppModel mModel = new UserAppModel(filterList.get(i).getTitle(), filterList.get(i).getPhoneNumber(),
                                filterList.get(i).getIcon(), filterList.get(i).getLastUpdateDate(), filterList.get(i).getPercentage(), filterList.get(i).getPercentageView(), filterList.get(i).getDevice());

                        filters.add(mModel);
                    }else if (filterList.get(i).getTitle().toUpperCase().contains(constraint)) {

                        UserAppModel mModel = new UserAppModel(filterList.get(i).getTitle(), filterList.get(i).getPhoneNumber(),
                                filterList.get(i).getIcon(), filterList.get(i).getLastUpdateDate(), filterList.get(i).getPercentage(), filterList.get(i).getPercentageView(), filterList.get(i).getDevice());

                        filters.add(mModel);
                    }
                }
                results.count = filters.size();
                results.values = filters;

            } else {
                results.count = filterList.size();
                results.values = filterList;
            }


            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Runs on the UI thread; replacing the drawn list also changes what later clicks read.
            userAppsList = (ArrayList<UserAppModel>) results.values;
            notifyDataSetChanged();


        }
    }

}
