/*
 * Lists Messenger contacts in a RecyclerView, marks some as selected in advance, and supports text
 * filtering through ContactListFilter, which replaces visibleContacts with its result. On each
 * bind, a contact not yet selected is looked up among AppState.recentItems by id and selected if
 * it is found. The flag is stored on the Contact, so it persists across rebinds and recycling. The
 * tick icon then mirrors isSelected, and a ContactListSelectClickListener is attached to the row
 * with the contact and the holder.
 */
package fr.solmetra.connect.adapters;

import timber.log.Timber;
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
import fr.solmetra.connect.models.Messenger.Contact;

import app.ui.listeners.ContactListSelectClickListener;
import app.callbacks.AppState;

import app.api.ApiRequestHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.MyViewHolder> implements Filterable {

    public List<Contact> visibleContacts; // Liste a afficher
    public List<Contact> allContacts; // Liste complète des contacts

    /**
     * visibleContacts aliases allContacts until the first filter result is published.
     */
    public ContactListAdapter(List<Contact> allContacts) {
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
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public ContactListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_messenger_contact_list_item, parent, false);
        return new ContactListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ContactListAdapter.MyViewHolder holder, int position) {

        // Positions refer to the filtered list.
        Contact contact = visibleContacts.get(position);

        Timber.d("Sam - ContactListAdapter - " + contact.getPrenom() + " - " + contact.getNom());

        // Contacts already selected skip the search, so an earlier match, or a click that selected
        // them, is never undone here. A contact that is not selected but is listed in recentItems
        // is selected again each time it is bound.
        if(!contact.isSelected()) {

            if (AppState.recentItems.size() > 0) {

                Timber.d("Sam - ContactListAdapter - Nombre de contact à préselectionner -  TabContactsPreselectionnes.size() = " + AppState.recentItems.size());

                boolean contactTrouver = false;

                // Présélectionne le contact s'il figure dans la liste des contacts à présélectionner
                for (int i = 0; i < AppState.recentItems.size(); i++) {

                    Timber.d("Sam - ContactListAdapter - Recherche - " + AppState.recentItems.get(i) + " ==? " + contact.getId());

                    // After the first match the remaining items are only logged, so the flag stays
                    // true. Before a match, each mismatch sets false, which leaves the
                    // already-false flag unchanged. For example, with recentItems holding ids A
                    // then B and the contact's id B, item A sets false and item B sets true.
                    if (contactTrouver == false) {

                        if (AppState.recentItems.get(i).equals(contact.getId())) {
                            Timber.d("Sam - ContactListAdapter - Recherche - TROUVER - " + contact.getId());
                            contact.setSelected(true);
                            contactTrouver = true;
                        } else {
                            Timber.d("Sam - ContactListAdapter - Recherche - PAS TROUVER - " + contact.getId());
                            contact.setSelected(false);
                        }

                    } else {

                        Timber.d("Sam - ContactListAdapter - contactTrouver == true - " + contact.getId());

                    }

                }

            } else {

                Timber.d("Sam - ContactListAdapter - TabContactsPreselectionnes.size() = 0");
            }

        }

        Timber.d("Sam - ContactListAdapter - isSelected? - " + contact.getId() + " - " + contact.getPrenom() + " - " + contact.isSelected());

        if(!contact.isSelected()) {

            // GONE takes the tick out of the layout, unlike INVISIBLE, which keeps its space.
            holder.ic_contact_selected.setVisibility(View.GONE);

        } else {

            holder.ic_contact_selected.setVisibility(View.VISIBLE);

        }

        // On ajoute le cliqueur sur le fond du contact qui permettra de le sélectionner
        holder.contact_list_constraint_layout.setOnClickListener(new ContactListSelectClickListener(contact, holder));

        // Empty image strings fall back to the placeholder drawable. Other values are resolved to
        // an absolute URL, and the result is cut to a circle.
        Glide.with(holder.itemView.getContext())
                .asBitmap()
                .load(contact.getImage().isEmpty() ? Integer.valueOf(R.drawable.ic_placeholder) : ApiRequestHelper.getAbsoluteUrlOfIcon(contact.getImage()))
                .apply(RequestOptions.circleCropTransform())
                .into(holder.contact_image_view)
        ;


        if(holder.contact_function != null) holder.contact_function.setText(contact.getFonction());
        // The null checks cover a layout without these ids. The name is shown as getPrenom then
        // getNom, the reverse of the order the filter searches.
        if(holder.contact_name != null) holder.contact_name.setText(contact.getPrenom().concat(" ").concat(contact.getNom()));
    }

    @Override
    public int getItemCount() {
        return visibleContacts.size();
    }

    @Override
    public Filter getFilter() {
        return new ContactListFilter(this);
    }
}
