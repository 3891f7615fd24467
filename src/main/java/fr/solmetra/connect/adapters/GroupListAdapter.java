/*
 * Lists messenger groups in a RecyclerView with a tick on each selected group and a click listener
 * given the group and its row. groups is the full list and filteredGroups the shown one; both
 * start as the list passed in. Unlike the other adapters here, filtering lives in an anonymous
 * Filter inside getFilter. That filter reads and writes these two fields directly, then redraws.
 */
package fr.solmetra.connect.adapters;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.solmetra.connect.R;
import fr.solmetra.connect.models.Messenger.Groupe;

import app.text.helpers.StringHelper;

import app.ui.listeners.GroupSelectClickListener;

import java.util.ArrayList;
import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Full list searched by the filter; rebuilt from filteredGroups if null.
     */
    public List<Groupe> groups;
    /**
     * List that rows are drawn from and counted by; replaced when a filter result is published.
     */
    public List<Groupe> filteredGroups;
    public String tag;

    /**
     * Row views filled by ButterKnife.bind; contact_name may be null, while the other three must
     * exist.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contact_name)
        public TextView contact_name;
        @BindView(R.id.contact_image_view)
        public ImageView contact_image_view;
        @BindView(R.id.contact_list_constraint_layout)
        public ConstraintLayout contact_list_constraint_layout;
        @BindView(R.id.ic_contact_selected)
        public ImageView ic_contact_selected;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes the filtered list, matching getItemCount.
        Groupe group = filteredGroups.get(position);
        // The tick follows the group's selection, which survives scrolling and refreshing.
        if (!group.isSelected()) {
            ((MyViewHolder) holder).ic_contact_selected.setVisibility(View.GONE);
        } else {
            ((MyViewHolder) holder).ic_contact_selected.setVisibility(View.VISIBLE);
        }
        ((MyViewHolder) holder).contact_list_constraint_layout
                .setOnClickListener(new GroupSelectClickListener(group,(MyViewHolder) holder));
        ((MyViewHolder) holder).contact_image_view
                .setImageDrawable(((MyViewHolder) holder).itemView.getResources().getDrawable(R.drawable.ic_members));
        // The name comes from getNomGroupe, the same text the filter searches. The image set just
        // above is the same ic_members drawable for every row.
        if (((MyViewHolder) holder).contact_name != null) {
            ((MyViewHolder) holder).contact_name.setText(group.getNomGroupe());
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates view_messenger_contact_list_item, so this adapter has a single view
        // type.
        View itemView = StringHelper.inflateView(parent, R.layout.view_messenger_contact_list_item,parent,false);
        return new MyViewHolder(itemView);
    }

    /**
     * Stores the list in both fields, shared rather than copied, so they start as one list.
     */
    public GroupListAdapter(List<Groupe> groups) {
        tag=GroupListAdapter.class.getSimpleName();
        Log.i(tag, "Create GroupListAdapter");
        this.groups = groups;
        this.filteredGroups=groups;

    }

    @Override
    public int getItemCount() {
        return filteredGroups.size();
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new anonymous Filter tied to this adapter, so it sees the current
        // groups and filteredGroups.
        return new Filter() {
            @Override public FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                List<Groupe> filteredList = new ArrayList<>();
                Log.i(tag, "Perfom filtering");
                // A null full list is rebuilt from what is shown, limiting later searches to those
                // groups.
                if (groups == null) {
                    groups =
                            new ArrayList<>(filteredGroups);
                }
                // An empty or null query returns the full list itself, so both fields then point
                // to the same list.
                if (charSequence == null || charSequence.length() == 0) {
                    results.count = groups.size();
                    results.values = groups;
                } else {
                    // Case-insensitive substring test on getNomGroupe: the query "CH" becomes "ch"
                    // and keeps "Chantier Nord" and "Achats".
                    String filterPattern = charSequence.toString().toLowerCase();
                    for (int i = 0; i < groups.size(); i++) {
                        if (groups
                                .get(i).getNomGroupe().toLowerCase()
                                .contains(filterPattern.toString())) {
                            filteredList.add(groups.get(i));
                        }
                    }
                    results.count = filteredList.size();
                    results.values = filteredList;
                }
                return results;
            }

            @Override public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                Log.i(tag, "publishResults");
                // The cast holds because performFiltering only stores a List<Groupe>.
                // notifyDataSetChanged then rebinds every row from the new list.
                filteredGroups = (List<Groupe>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


}
