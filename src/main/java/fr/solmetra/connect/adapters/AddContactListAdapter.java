/*
 * Shows a list of MembersData contacts in a RecyclerView, one inflated row per contact, and lets a
 * text query narrow the list. onBindViewHolder reads rows from visibleContacts. The
 * AddContactListFilter returned by getFilter reads allContacts, swaps its result into
 * visibleContacts and calls notifyDataSetChanged. Selection state lives on each Contact, and each
 * row gets a ContactSelectClickListener built with the contact and the holder.
 */
package fr.solmetra.connect.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.solmetra.connect.R;
import fr.solmetra.connect.models.MembersData.Contact;

import app.ui.listeners.ContactSelectClickListener;

import app.api.ApiRequestHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class AddContactListAdapter extends RecyclerView.Adapter<AddContactListAdapter.MyViewHolder> implements Filterable {

    public List<Contact> visibleContacts; // Liste a afficher
    public List<Contact> allContacts; // Liste complète des contacts

    /**
     * Both lists start as the same instance, so until a filter runs every contact is shown and
     * getItemCount equals the full size.
     */
    public AddContactListAdapter(List<Contact> allContacts) {
        this.allContacts = allContacts;
        this.visibleContacts = allContacts;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contact_name)
        public TextView contact_name;
        @BindView(R.id.contact_function)
        public TextView contact_function;
        @BindView(R.id.contact_image_view)
        public ImageView contact_image_view;
        @BindView(R.id.contact_list_constraint_layout)
        public ConstraintLayout contact_list_constraint_layout;
        @BindView(R.id.ic_contact_selected)
        public ImageView ic_contact_selected;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The @BindView fields are filled from the row view here, and this must happen before
            // onBindViewHolder touches any of them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to its parent itself. The parent is
     * still passed so the row's layout params are resolved against it.
     */
    @NonNull
    @Override
    public AddContactListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_messenger_contact_list_item, parent, false);
        return new AddContactListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final AddContactListAdapter.MyViewHolder holder, int position) {

        // position indexes the filtered list, not allContacts, so the contact at a given position
        // changes after each filter.
        Contact contact = visibleContacts.get(position);

        // Par défaut ic_contact_selected est caché
        holder.ic_contact_selected.setVisibility(View.INVISIBLE);
        // A contact already selected keeps its tick when its row is bound again.
        if (contact.isSelected()) holder.ic_contact_selected.setVisibility(View.VISIBLE);

        // On ajoute le cliqueur sur le fond du contact qui permettra de le sélectionner
        holder.contact_list_constraint_layout.setOnClickListener(new ContactSelectClickListener(contact, holder));


        // An empty image string loads the placeholder drawable, and any other value is turned into
        // an absolute URL. The bitmap is cropped to a circle.
        Glide.with(holder.itemView.getContext())
                .asBitmap()
                .load(contact.getImage().isEmpty() ? Integer.valueOf(R.drawable.ic_placeholder) : ApiRequestHelper.getAbsoluteUrlOfIcon(contact.getImage()))
                .apply(RequestOptions.circleCropTransform())
                .into(holder.contact_image_view)
        ;

        if(holder.contact_function != null) holder.contact_function.setText(contact.getFonction());
        // The name is shown as getPrenom, a space, then getNom, which is the opposite order to the
        // text the filter searches.
        if(holder.contact_name != null) holder.contact_name.setText(contact.getPrenom().concat(" ").concat(contact.getNom()));
    }

    @Override
    public int getItemCount() {
        return visibleContacts.size();
    }

    @Override
    public Filter getFilter() {
        return new AddContactListFilter(this);
    }
}
