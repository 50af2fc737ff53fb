/*
 * Shows chat-style entries in a RecyclerView with three row kinds: token-generation notices,
 * messages sent by this user, and messages received from others. getItemViewType chooses the kind
 * from each model. onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the
 * model to the matching holder's bind. The phone number saved through Remember under
 * AppConstants.USER_PHONE decides which rows count as this user's own. CustomFilter searches the
 * full list on a background thread and publishResults swaps the drawn list.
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

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.R;
import in.myinnos.batteryinfopro.model.ChatDetailsModel;
import in.myinnos.batteryinfopro.utils.Helper.Helper;
import in.myinnos.batteryinfopro.utils.Remember;

import java.util.ArrayList;
import java.util.List;

public class ChatListAdapter extends RecyclerView.Adapter implements Filterable {

    private ChatDetailsModel chatDetailsModel;
    private List<ChatDetailsModel> chatDetailsModelList;
    private Activity activity;
    private CustomFilter filter;
    private static final int VIEW_TYPE_MESSAGE_SENT = 1;
    private static final int VIEW_TYPE_MESSAGE_RECEIVED = 2;
    private static final int VIEW_TYPE_MESSAGE_TOKEN_GENERATION = 3;
    private int[] colors = {0x30212121, 0x30000000};

    /**
     * Full list kept from construction; queries always search this, while chatDetailsModelList
     * holds what is currently drawn.
     */
    private List<ChatDetailsModel> filterList;

    public ChatListAdapter(List<ChatDetailsModel> chatDetailsModelList, Activity activity) {
        this.chatDetailsModelList = chatDetailsModelList;
        this.filterList = chatDetailsModelList;
        this.activity = activity;

    }

    @Override
    public int getItemCount() {
        return chatDetailsModelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        chatDetailsModel = chatDetailsModelList.get(position);
        // Order matters: the token-generation flag is tested first, so a token row from this user
        // still uses the token layout rather than the sent layout.
        try {
            if (chatDetailsModel.getTokenGeneration()) {
                return VIEW_TYPE_MESSAGE_TOKEN_GENERATION;
            } else if (chatDetailsModel.getPhone_number().equals(Remember.getString(AppConstants.USER_PHONE, "0"))) {
                return VIEW_TYPE_MESSAGE_SENT;
            } else {
                return VIEW_TYPE_MESSAGE_RECEIVED;
            }
        } catch (Exception e) {
            // Any exception while reading the model or the stored phone makes the row a received
            // message.
            return VIEW_TYPE_MESSAGE_RECEIVED;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ChatDetailsModel chatDetailsModel = chatDetailsModelList.get(position);

        // The holder's view type is the one getItemViewType returned, so each cast matches the
        // holder class that onCreateViewHolder built for that type.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_MESSAGE_SENT:
                ((SentMessageHolder) holder).bind(chatDetailsModel);
                break;
            case VIEW_TYPE_MESSAGE_RECEIVED:
                ((ReceivedMessageHolder) holder).bind(chatDetailsModel);
                break;
            case VIEW_TYPE_MESSAGE_TOKEN_GENERATION:
                ((TokenGenerationHolder) holder).bind(chatDetailsModel);
                break;
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // Sent, received and token rows each have their own layout; received rows add a name line
        // and a profile image.
        if (viewType == VIEW_TYPE_MESSAGE_SENT) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_message_sent, parent, false);
            return new SentMessageHolder(view);
        } else if (viewType == VIEW_TYPE_MESSAGE_RECEIVED) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_chat_details, parent, false);
            return new ReceivedMessageHolder(view);
        } else if (viewType == VIEW_TYPE_MESSAGE_TOKEN_GENERATION) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_chat_token_generation, parent, false);
            return new TokenGenerationHolder(view);
        }

        // Reached only for a type other than 1, 2 or 3, which getItemViewType never returns.
        return null;
    }


    private class SentMessageHolder extends RecyclerView.ViewHolder {
        TextView messageText, timeText;

        SentMessageHolder(View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.text_message_body);
            timeText = itemView.findViewById(R.id.text_message_time);
        }

        void bind(ChatDetailsModel chatDetailsModel) {
            messageText.setText(chatDetailsModel.getMessage());
            // Format the stored timestamp into a readable String using method.
            timeText.setText(Helper.getTimeAgo(chatDetailsModel.getUpdateDate()));
        }
    }

    private class ReceivedMessageHolder extends RecyclerView.ViewHolder {
        TextView messageText, timeText, nameText;
        ImageView profileImage;

        ReceivedMessageHolder(View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.text_message_body);
            timeText = itemView.findViewById(R.id.text_message_time);
            nameText = itemView.findViewById(R.id.text_message_name);
            profileImage = itemView.findViewById(R.id.image_message_profile);
        }

        void bind(ChatDetailsModel chatDetailsModel) {
            messageText.setText(chatDetailsModel.getMessage());
            // Format the stored timestamp into a readable String using method.
            timeText.setText(Helper.getTimeAgo(chatDetailsModel.getUpdateDate()));
            // The name line combines the percentage and the device, for example a percentage of
            // "45" produces "45% on " followed by the device text.
            nameText.setText(chatDetailsModel.getPercentage() + "% on " + chatDetailsModel.getDevice());
            profileImage.setImageDrawable(chatDetailsModel.getIcon());

        }
    }

    private class TokenGenerationHolder extends RecyclerView.ViewHolder {
        TextView messageText;

        TokenGenerationHolder(View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.text_message_body);
        }

        void bind(ChatDetailsModel chatDetailsModel) {
            messageText.setText(chatDetailsModel.getMessage());
            // A token row created by this user is hidden. Other users' token rows are shown in the
            // black_transparent color.
            if (chatDetailsModel.getPhone_number().equals(Remember.getString(AppConstants.USER_PHONE, "0"))) {
                messageText.setVisibility(View.GONE);
            } else {
                // Visibility is set in both branches because holders are recycled; a view hidden
                // for one row would otherwise stay hidden when bound to another row.
                messageText.setVisibility(View.VISIBLE);
                messageText.setTextColor(activity.getResources().getColor(R.color.black_transparent));
            }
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
            // A null or empty query republishes the full list unchanged.
            if (constraint != null && constraint.length() > 0) {
                //CONSTARINT TO UPPER
                constraint = constraint.toString().toUpperCase();

                ArrayList<ChatDetailsModel> filters = new ArrayList<>();

                //get specific items
                for (int i = 0; i < filterList.size(); i++) {
                    // Matches on the message first, then on the percentage; for example, the query
                    // "4" matches a percentage of "45". Because the second test is an else-if, an
                    // entry is added at most once.
                    if (filterList.get(i).getMessage().toUpperCase().contains(constraint)) {

                        ChatDetailsModel mModel = new ChatDetailsModel(filterList.get(i).getUser_id(), filterList.get(i).getUser_name(), filterList.get(i).getTitle(), filterList.get(i).getPercentage(),
                                filterList.get(i).getUpdateDate(), filterList.get(i).getMessage(), filterList.get(i).getDevice(), filterList.get(i).getPhone_number(), filterList.get(i).getIcon(), filterList.get(i).getTokenGeneration());

                        filters.add(mModel);
                    } else if (filterList.get(i).getPercentage().toUpperCase().contains(constraint)) {

                        ChatDetailsModel mModel = new ChatDetailsModel(filterList.get(i).getUser_id(), filterList.get(i).getUser_name(), filterList.get(i).getTitle(), filterList.get(i).getPercentage(),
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

            // Runs on the UI thread; the drawn list is replaced and the whole RecyclerView is
            // rebound.
            chatDetailsModelList = (ArrayList<ChatDetailsModel>) results.values;
            notifyDataSetChanged();


        }
    }

}
