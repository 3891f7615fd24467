/*
 * Shows messenger conversations in a RecyclerView, one card per conversation with its name,
 * picture, last message, time and a click handler. Rows are drawn from filteredConversations,
 * while conversations holds the full list that ConversationFilter searches; both start as the list
 * given to the constructor. The filter writes both public fields directly and then calls
 * notifyDataSetChanged. getItemCount and onBindViewHolder then read whichever list was published
 * last.
 */
package fr.solmetra.connect.adapters;

import android.graphics.Typeface;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.solmetra.connect.R;
import fr.solmetra.connect.models.Messenger.Messagerie;

import app.text.helpers.StringHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.ui.listeners.ConversationClickListener;
import app.callbacks.AppState;
import app.api.ApiRequestHelper;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Full, unfiltered list used as the search source by ConversationFilter; the filter rebuilds
     * it from filteredConversations if it is null.
     */
    public List<Messagerie> conversations = new ArrayList<>();

    /**
     * List that rows are drawn from and counted by; ConversationFilter.publishResults replaces it
     * wholesale.
     */
    public List<Messagerie> filteredConversations=new ArrayList<>();

    /**
     * Log tag set in the constructor to the simple class name, also read by ConversationFilter.
     */
    public String tag;

    /**
     * Row holder filled through ConversationListAdapter$MyViewHolder_ViewBinding; any field may be
     * null if the layout lacks its id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.conversation_name)
        public TextView conversation_name;
        @BindView(R.id.conversation_last_message_hour)
        public TextView conversation_last_message_hour;
        @BindView(R.id.conversation_image_view)
        public ImageView conversation_image_view;
        @BindView(R.id.conversation_last_message_content)
        public TextView conversation_last_message_content;
        @BindView(R.id.conversation_cardview)
        public CardView conversation_cardview;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes the filtered list, matching the count from getItemCount.
        Messagerie conversation = filteredConversations.get(position);

        // A new listener is set at every bind so that a recycled card opens the conversation it
        // now shows.
        if (((MyViewHolder) holder).conversation_cardview!=null){
            ((MyViewHolder) holder).conversation_cardview.setOnClickListener(
                    new ConversationClickListener(conversation)
            );
        }




        // getImage must not be null. Only the text after the first comma is decoded, which skips a
        // data URI prefix; with no comma, indexOf gives -1 and the whole string is decoded.
        if (!conversation.getImage().isEmpty() && ((MyViewHolder) holder).conversation_image_view != null) {
            // Decode the base64 data URI payload and load it into the image view
            byte[] imageAsBytes = Base64.decode(conversation.getImage().substring(conversation.getImage().indexOf(",") + 1), android.util.Base64.DEFAULT);
            // Glide circle-crops the decoded bytes and shows the placeholder until they are ready.
            // Loading into this view replaces any earlier request for the same recycled row.
            Glide.with(((MyViewHolder) holder).itemView.getContext())
                    .asBitmap()
                    .load(imageAsBytes)
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.ic_placeholder)
                    .into(((MyViewHolder) holder).conversation_image_view);
        } else if (((MyViewHolder) holder).conversation_image_view != null) {
            // Without an image a recycled row shows the placeholder, not the previous picture.
            Glide.with(((MyViewHolder) holder).itemView.getContext()).clear(((MyViewHolder) holder).conversation_image_view);
        }
        if (((MyViewHolder) holder).conversation_last_message_content!=null){
            ((MyViewHolder) holder).conversation_last_message_content.setText(conversation.getMessage());
            // A recycled row of an unread conversation must not stay bold italic.
            ((MyViewHolder) holder).conversation_last_message_content.setTypeface(null, Typeface.NORMAL);
        }
        // The pattern gives two-digit day, month and year, a literal "à", then 24-hour hour and
        // minute.
        if (((MyViewHolder) holder).conversation_last_message_hour!=null){
            ((MyViewHolder) holder).conversation_last_message_hour.setText(ApiRequestHelper.formatDate(conversation.getTimestamp(),"dd/MM/yy à HH:mm"));
        }
        if (((MyViewHolder) holder).conversation_name!=null){
            ((MyViewHolder) holder).conversation_name.setText(conversation.getNom());
        }

        // Runs after the reset to Typeface.NORMAL above, so only unread conversations end up bold
        // italic; swapping the two steps would undo the style.
        if (!conversation.getLu() && ((MyViewHolder) holder).conversation_cardview!=null){
            // Apply bold italic style
            ((MyViewHolder) holder).conversation_last_message_content.setTypeface(null, Typeface.BOLD_ITALIC);
        }


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = StringHelper.inflateView(parent, R.layout.view_messenger_conversation_list,parent,false);
        return new MyViewHolder(itemView);
    }

    /**
     * The given list is stored in both fields without copying, so both start as one list. Each new
     * adapter also empties the shared AppState.recentItems.
     */
    public ConversationListAdapter(List<Messagerie> conversations) {
        tag=ConversationListAdapter.class.getSimpleName();
        Log.i(tag, "Sam - Create ConversationListAdapter");
        //copy reference of input java.util.List
        this.conversations =conversations;
        this.filteredConversations=conversations;
        AppState.recentItems.clear();

    }

    @Override
    public int getItemCount() {
        return filteredConversations.size();
    }

    @Override
    public Filter getFilter() {
        return new ConversationFilter(this);
    }

}
