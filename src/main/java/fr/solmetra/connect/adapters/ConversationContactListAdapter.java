/*
 * Shows a conversation's MembersData contacts in a RecyclerView, with a remove icon on each row
 * and text filtering. Rows come from visibleContacts, which ConversationContactListFilter replaces
 * after each query, while allContacts keeps the full list. A row gets a
 * ConversationContactRemoveClickListener, built with this adapter, the contact and the holder,
 * only when AppUtils.isCurrentUserCreator() is true. Otherwise the icon is hidden.
 */
package fr.solmetra.connect.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.solmetra.connect.R;
import fr.solmetra.connect.activities.MessengerMembersActivity;
import fr.solmetra.connect.models.MembersData.Contact;

import app.ui.listeners.ConversationContactRemoveClickListener;
import app.callbacks.AppUtils;

import app.api.ApiRequestHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ConversationContactListAdapter extends RecyclerView.Adapter<ConversationContactListAdapter.MyViewHolder> implements Filterable {

    public List<Contact> visibleContacts; // Liste a afficher
    public List<Contact> allContacts; // Liste complète des contacts

    public MessengerMembersActivity membersActivity;

    /**
     * Log tag, set to the class's simple name in the constructor and reused by the filter's log
     * calls.
     */
    public String tag;

    public ConversationContactListAdapter(List<Contact> allContacts, MessengerMembersActivity membersActivity) {
        tag = ConversationContactListAdapter.class.getSimpleName();
        Log.i(tag, "Sam - Create ConversationContactListAdapter");
        // Both fields start as the same list, so every contact is visible before any filtering.
        this.allContacts = allContacts;
        this.visibleContacts = allContacts;
        this.membersActivity = membersActivity;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contact_name)
        public TextView contact_name;
        @BindView(R.id.contact_function)
        public TextView contact_function;
        @BindView(R.id.contact_image_view)
        public ImageView contact_image_view;
        @BindView(R.id.ic_contact_selected)
        public ImageView ic_delete_contact;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public ConversationContactListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_messenger_contact_list_item, parent, false);
        return new ConversationContactListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ConversationContactListAdapter.MyViewHolder holder, int position) {

        Contact contact = visibleContacts.get(position);

        // The row layout is shared with the selection lists, so the icon is replaced with a minus
        // sign on every bind.
        holder.ic_delete_contact.setImageDrawable(holder.itemView.getResources().getDrawable(R.drawable.ic_minus));
        // Creator status is checked on each bind rather than cached, so rows bound later reflect
        // its current value.
        if (AppUtils.isCurrentUserCreator()) {
            holder.ic_delete_contact.setOnClickListener(new ConversationContactRemoveClickListener(this, contact, holder));
        } else {
            holder.ic_delete_contact.setVisibility(View.INVISIBLE);
        }

        // Empty image values load the placeholder. Any other value is resolved to an absolute URL
        // and cropped to a circle.
        Glide.with(holder.itemView.getContext())
                .asBitmap()
                .load(contact.getImage().isEmpty() ? Integer.valueOf(R.drawable.ic_placeholder) : ApiRequestHelper.getAbsoluteUrlOfIcon(contact.getImage()))
                .apply(RequestOptions.circleCropTransform())
                .into(holder.contact_image_view)
        ;


        if(holder.contact_function != null) holder.contact_function.setText(contact.getFonction());
        // The name reads getPrenom then getNom, while the filter searches getNom then getPrenom.
        if(holder.contact_name != null) holder.contact_name.setText(contact.getPrenom().concat(" ").concat(contact.getNom()));
    }

    @Override
    public int getItemCount() {
        // This counts the filtered list, so the item count drops while a query is active.
        return visibleContacts.size();
    }

    @Override
    public Filter getFilter() {
        return new ConversationContactListFilter(this);
    }
}
