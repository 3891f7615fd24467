/*
 * Lists users with photo, job title and full name, and narrows the list by a name search through
 * the filter returned by getFilter. readers holds every user and filteredReaders holds the rows
 * shown; both start as the same list given to the constructor. The filter builds its result from
 * readers on a worker thread, and publishResults swaps it into filteredReaders before refreshing.
 * onBindViewHolder and getItemCount therefore follow the last published result.
 */
package fr.solmetra.connect.adapters;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.solmetra.connect.R;
import fr.solmetra.connect.models.Readers.Utilisateur;

import app.text.helpers.StringHelper;

import app.api.ApiRequestHelper;

import java.util.ArrayList;
import java.util.List;

public class ReadersListAdapter extends RecyclerView.Adapter<ReadersListAdapter.MyViewHolder> implements Filterable {

    public List<Utilisateur> readers;
    public List<Utilisateur> filteredReaders;

    public String tag = ReadersListAdapter.class.getSimpleName();

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contact_name) public TextView contact_name;
        @BindView(R.id.contact_function) public TextView contact_function;
        @BindView(R.id.contact_image_view) public ImageView contact_image_view;
        @BindView(R.id.ic_contact_selected) public ImageView ic_contact_selected;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public ReadersListAdapter(List<Utilisateur> readers) {
        Log.i(tag, "Create ReadersListAdapter");
        this.readers = readers;
        this.filteredReaders = readers;
    }
    @Override
    public ReadersListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = StringHelper.inflateView(parent,
                R.layout.view_messenger_contact_list_item, parent,false);
        return new ReadersListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ReadersListAdapter.MyViewHolder holder, int position) {
        final Utilisateur reader = filteredReaders.get(position);
        // The row's selection icon is hidden on every bind, so this list never shows a selection
        // mark.
        holder.ic_contact_selected.setVisibility(View.GONE);
        // An empty photo string shows the placeholder, so a recycled row drops the previous photo.
        if (!reader.getPhoto().isEmpty()) {
            holder.contact_image_view.setImageBitmap(ApiRequestHelper.toBitmap(reader.getPhoto()));
        } else {
            holder.contact_image_view.setImageResource(R.drawable.ic_placeholder);
        }
        // contact_function and contact_name are bound without a required check and can be null
        // when the layout lacks them.
        if (holder.contact_function != null) {
            holder.contact_function.setText(reader.getFonction());
        }
        if (holder.contact_name != null) {
            // The text is getPrenom, a space, then getNom, for example "Marie Curie".
            holder.contact_name.setText(
                    reader.getPrenom().concat(" ").concat(reader.getNom()));
        }
    }

    @Override
    public int getItemCount() {
        return filteredReaders.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<Utilisateur> tempList = new ArrayList();
                //constraint is the result from text you want to filter against.
                Log.i(tag, "Perfom filtering");
                // A null master list is rebuilt from the shown list before searching.
                if(readers == null) {
                    readers = new ArrayList<>(filteredReaders);
                }
                if (constraint != null && constraint.length() != 0) {
                    String filterPattern = constraint.toString().toLowerCase();
                    for (int i = 0; i < readers.size(); i++) {
                        // Matching uses last name then first name, the reverse of the displayed
                        // text: for "Marie Curie" the query "curie m" matches but "marie c" does
                        // not, while a single word such as "mar" matches either way.
                        if (readers.get(i).getNom().concat(" ").concat(readers.get(i).getPrenom()).toLowerCase()
                                .contains(filterPattern.toString()))  {
                            tempList.add(readers.get(i));
                        }
                    }
                    filterResults.count = tempList.size();
                    filterResults.values = tempList;
                } else {
                    // An empty or null query restores every user, unlike a query with no hits,
                    // which yields an empty list.
                    filterResults.count = readers.size();
                    filterResults.values = readers;
                }
                return filterResults;
            }

            /**
             * Publish the result of the search
             */
            @Override
            public void publishResults(CharSequence contraint, FilterResults results) {
                Log.i(tag, "publishResults");
                // Runs on the main thread after filtering; the cast is unchecked because
                // FilterResults.values is an Object.
                filteredReaders = (List) results.values;
                notifyDataSetChanged();
            }
        };
    }

}
