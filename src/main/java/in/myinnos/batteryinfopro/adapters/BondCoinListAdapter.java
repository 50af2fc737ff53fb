/*
 * Shows a list of bond-coin usage entries in a RecyclerView and filters them by a text query. The
 * adapter keeps two list references: filterList, the full list passed to the constructor, and
 * bondCoinDetailsModelList, the list currently drawn. getItemCount, getItemViewType and
 * onBindViewHolder all read the drawn list. CustomFilter searches filterList on a background
 * thread, then publishResults swaps the drawn list and redraws. Every row uses one layout and one
 * holder.
 */
package in.myinnos.batteryinfopro.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.myinnos.batteryinfopro.R;
import in.myinnos.batteryinfopro.model.BondCoinDetailsModel;

import java.util.ArrayList;
import java.util.List;

public class BondCoinListAdapter extends RecyclerView.Adapter implements Filterable {

    private BondCoinDetailsModel bondCoinDetailsModel;
    /**
     * List currently drawn; it starts as the constructor's list and is replaced whenever filter
     * results are published.
     */
    private List<BondCoinDetailsModel> bondCoinDetailsModelList;
    private Activity activity;
    private CustomFilter filter;
    private static final int VIEW_TYPE_MESSAGE_SENT = 1;

    /**
     * Full list kept from construction; every query searches this rather than the drawn list, so
     * widening a query after narrowing it brings rows back.
     */
    private List<BondCoinDetailsModel> filterList;

    public BondCoinListAdapter(List<BondCoinDetailsModel> bondCoinDetailsModelList, Activity activity) {
        this.bondCoinDetailsModelList = bondCoinDetailsModelList;
        // Both fields start out referring to the same list, so every entry is shown until a filter
        // is applied.
        this.filterList = bondCoinDetailsModelList;
        this.activity = activity;

    }


    @Override
    public int getItemCount() {
        return bondCoinDetailsModelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        bondCoinDetailsModel = bondCoinDetailsModelList.get(position);
        // Each position yields type 1, so onCreateViewHolder always inflates list_bond_coin_usage
        // and onBindViewHolder always takes the SentMessageHolder branch.
        return VIEW_TYPE_MESSAGE_SENT;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final BondCoinDetailsModel bondCoinDetailsModel = bondCoinDetailsModelList.get(position);

        switch (holder.getItemViewType()) {
            case VIEW_TYPE_MESSAGE_SENT:
                ((SentMessageHolder) holder).bind(bondCoinDetailsModel);
                break;
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        switch (viewType) {
            case VIEW_TYPE_MESSAGE_SENT:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_bond_coin_usage, parent, false);
                return new SentMessageHolder(view);

        }

        // Reached only for a view type other than 1, which getItemViewType never returns.
        return null;
    }


    private class SentMessageHolder extends RecyclerView.ViewHolder {
        TextView text_title, text_message_time, text_bond_coin_count, text_purchase_type, text_message_name;
        ImageView image_message;

        SentMessageHolder(View itemView) {
            super(itemView);

            text_title = itemView.findViewById(R.id.text_title);
            text_message_time = itemView.findViewById(R.id.text_message_time);
            text_bond_coin_count = itemView.findViewById(R.id.text_bond_coin_count);
            text_purchase_type = itemView.findViewById(R.id.text_purchase_type);
            text_message_name = itemView.findViewById(R.id.text_message_name);
            image_message = itemView.findViewById(R.id.image_message);
        }

        /**
         * Fills the title from the device, the count from the message and the time from the update
         * date. The other views keep whatever the layout gives them.
         */
        void bind(BondCoinDetailsModel bondCoinDetailsModel) {

            text_title.setText(bondCoinDetailsModel.getDevice());

            text_bond_coin_count.setText(bondCoinDetailsModel.getMessage());

            text_message_time.setText(bondCoinDetailsModel.getUpdateDate());


        }
    }



    //Filter

    @Override
    public Filter getFilter() {
        // Created on first request and reused afterwards, so repeated queries run through one
        // Filter instance.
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
            // A null or empty query skips matching and republishes the whole of filterList.
            if (constraint != null && constraint.length() > 0) {
                //CONSTARINT TO UPPER
                constraint = constraint.toString().toUpperCase();

                ArrayList<BondCoinDetailsModel> filters = new ArrayList<>();

                //get specific items
                for (int i = 0; i < filterList.size(); i++) {
                    // Matches if the upper-cased message contains the upper-cased query; for
                    // example, the query "low" becomes "LOW" and matches the message "Battery
                    // low". Because the percentage test is an else-if, an entry matching both
                    // tests is added once.
                    if (filterList.get(i).getMessage().toUpperCase().contains(constraint)) {

                        BondCoinDetailsModel mModel = new BondCoinDetailsModel(filterList.get(i).getUser_id(), filterList.get(i).getUser_name(), filterList.get(i).getTitle(), filterList.get(i).getPercentage(),
                                filterList.get(i).getUpdateDate(), filterList.get(i).getMessage(), filterList.get(i).getDevice(), filterList.get(i).getPhone_number(), filterList.get(i).getIcon(), filterList.get(i).getTokenGeneration());

                        filters.add(mModel);
                    } else if (filterList.get(i).getPercentage().toUpperCase().contains(constraint)) {

                        BondCoinDetailsModel mModel = new BondCoinDetailsModel(filterList.get(i).getUser_id(), filterList.get(i).getUser_name(), filterList.get(i).getTitle(), filterList.get(i).getPercentage(),
                                filterList.get(i).getUpdateDate(), filterList.get(i).getMessage(), filterList.get(i).getDevice(), filterList.get(i).getPhone_number(), filterList.get(i).getIcon(), filterList.get(i).getTokenGeneration());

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

            // publishResults runs on the UI thread, so the drawn list is swapped there and
            // notifyDataSetChanged makes the RecyclerView re-read the counts and rows.
            bondCoinDetailsModelList = (ArrayList<BondCoinDetailsModel>) results.values;
            notifyDataSetChanged();


        }
    }

}
