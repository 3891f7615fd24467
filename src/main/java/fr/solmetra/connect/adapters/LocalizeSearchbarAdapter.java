/*
 * Shows a few collaborator matches as rows with a name and a circle-cropped photo, and makes rows
 * that have a position clickable. The constructor points both collaborateurs and
 * filteredCollaborateurs at the caller's list. The filter from getFilter then replaces
 * filteredCollaborateurs with its results, and onBindViewHolder and getItemCount read that shown
 * list. Clicks go to a LocalizeSearchClickListener, which is given this adapter and the row's
 * collaborator.
 */
package fr.solmetra.connect.adapters;

import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.solmetra.connect.R;
import fr.solmetra.connect.models.IncidentSingle.Collaborateur;

import app.text.helpers.StringHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.GoogleMap;

import app.ui.listeners.LocalizeSearchClickListener;

import java.util.ArrayList;
import java.util.List;

public class LocalizeSearchbarAdapter extends RecyclerView.Adapter<LocalizeSearchbarAdapter.MyViewHolder> implements Filterable {

    /**
     * Source list searched by the filter; if it is null when filtering starts, the filter copies
     * the shown list into it.
     */
    public List<Collaborateur> collaborateurs;
    public List<Collaborateur> filteredCollaborateurs;
    /**
     * Result shared by every empty query; once published it becomes filteredCollaborateurs, so the
     * row count drops to zero.
     */
    public List emptyResults = new ArrayList();
    public EditText searchBar;
    public GoogleMap googleMap;

    public String tag = LocalizeSearchbarAdapter.class.getSimpleName();

    /**
     * shownCount is rewritten by the filter while it counts matches; maxShown caps the rows of one
     * query at 3.
     */
    public int shownCount, maxShown = 3;

    /**
     * Row holder whose fields are filled by ButterKnife.bind through the matching
     * MyViewHolder_ViewBinding class, where name and row_cardview are optional lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.localise_searchbar_name) public TextView name;
        @BindView(R.id.ic_photo) public ImageView photo;
        @BindView(R.id.cardview_row) public CardView row_cardview;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public LocalizeSearchbarAdapter(List<Collaborateur> collaborateurs, GoogleMap googleMap,
                                    EditText searchBar) {
        Log.i(tag, "Create LocalizeSearchbarAdapter");
        this.collaborateurs = collaborateurs;
        this.filteredCollaborateurs = collaborateurs;
        this.googleMap = googleMap;
        this.searchBar = searchBar;
    }
    @Override
    public LocalizeSearchbarAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = StringHelper.inflateView(parent, R.layout.view_searchbar_row, parent,
                false);
        return new LocalizeSearchbarAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LocalizeSearchbarAdapter.MyViewHolder holder, int position) {
        // Positions index the shown list, which is also what getItemCount counts, not the master
        // list.
        final Collaborateur collaborateur = filteredCollaborateurs.get(position);
        holder.name.setText(collaborateur.getPrenomNom());
        // Only the text after the first comma is decoded, so "data:image/png;base64,AAAA" decodes
        // "AAAA". With no comma, indexOf returns -1 and the whole string is decoded. An empty
        // photo shows the placeholder, so a recycled row drops the previous photo.
        if (!collaborateur.getPhotoProfil().isEmpty()) {
            byte[] imageBytes = Base64.decode(collaborateur.getPhotoProfil()
                    .substring(collaborateur.getPhotoProfil().indexOf(",") + 1), Base64.DEFAULT);
            // The decoded bytes are loaded as a bitmap and cropped to a circle, with the
            // placeholder shown until loading finishes.
            RequestBuilder drawable = Glide.with(holder.itemView.getContext())
                    .asBitmap().load(imageBytes).apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.ic_placeholder);
            drawable.into(holder.photo);
        } else {
            Glide.with(holder.itemView.getContext()).clear(holder.photo);
        }
        // Collaborators without a position get no click listener, and lose a recycled row's one.
        if (collaborateur.getPosition() != null) {
            holder.row_cardview.setOnClickListener(new LocalizeSearchClickListener(this, collaborateur));
        } else {
            holder.row_cardview.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return filteredCollaborateurs.size();
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new filter, but every one reads and writes this adapter's fields, so
        // they share the master list and the match count.
        return new LocalizeSearchbarAdapter$SearchFilter(this);
    }

}
