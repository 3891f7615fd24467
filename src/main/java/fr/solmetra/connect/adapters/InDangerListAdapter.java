/*
 * Feeds a RecyclerView with EnDanger entries, one row each: getPrenom and getNom joined by a
 * space, the getFonction text, a round photo decoded from Base64 text, and four tappable icons.
 * The adapter keeps two lists, the full source list and the list currently shown. Row lookups and
 * the item count read only the shown list. The InDangerListFilter from getFilter builds a narrower
 * list away from the UI thread, then swaps it into filteredDangers and redraws every row. Each
 * holder gets its view fields through ButterKnife when it is created, and binding fills them for
 * one position.
 */
package fr.solmetra.connect.adapters;

import android.util.Base64;
import android.util.Log;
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
import fr.solmetra.connect.models.IncidentSingle.EnDanger;

import app.text.helpers.StringHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.ui.listeners.DangerMessageClickListener;
import app.ui.listeners.DangerCallClickListener;
import app.ui.listeners.DangerLocationClickListener;
import app.ui.listeners.ProfileClickListener;

import java.util.List;

public class InDangerListAdapter extends RecyclerView.Adapter<InDangerListAdapter.MyViewHolder> implements Filterable {

    /**
     * Full source list. The filter searches it and, when it is null, rebuilds it from
     * filteredDangers.
     */
    public List<EnDanger> dangers;
    /**
     * List on screen. It starts as the same reference as dangers, so changes to the caller's list
     * show up until a filter result replaces it.
     */
    public List<EnDanger> filteredDangers;
    /**
     * Log tag, also read by InDangerListFilter.
     */
    public String logTag;
    /* ********************************************** */
    /*            Constructor                         */
    /* ********************************************** */
    public InDangerListAdapter(List<EnDanger> dangers) {
        this.logTag = InDangerListAdapter.class.getSimpleName();
        Log.i(this.logTag,"Create InDangerListAdapter");
        this.dangers = dangers;
        this.filteredDangers = dangers;
    }

    /* ********************************************** */
    /*            Others                                */
    /* ********************************************** */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.employee_name)
        public TextView employee_name;

        @BindView(R.id.employee_function)
        public TextView employee_function;

        @BindView(R.id.employee_picture_imageview)
        public ImageView employee_picture_imageview;

        @BindView(R.id.ic_call_employee_list)
        public ImageView ic_call_employee_list;

        @BindView(R.id.ic_location_employee_list)
        public ImageView ic_location_employee_list;

        @BindView(R.id.ic_mail_employee_list)
        public ImageView ic_mail_employee_list;

        @BindView(R.id.ic_text_employee_list)
        public ImageView ic_text_employee_list;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /* ********************************************** */
    /*            Override                            */
    /* ********************************************** */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, int position) {
        // The position indexes the shown list, not the full one, so it stays within getItemCount.
        EnDanger danger = filteredDangers.get(position);

        viewHolder.employee_name.setText(danger.getPrenom().concat(" ").concat(danger.getNom()));
        viewHolder.employee_function.setText(danger.getFonction());

        // An empty photo shows the placeholder, so a recycled row drops the previous photo.
        if (!danger.getPhotoProfil().isEmpty()) {
            // Everything after the first comma is taken as Base64, so "head,XYZ" leaves "XYZ".
            // With no comma, indexOf gives -1, +1 yields 0, and the whole string is decoded.
            String imageInPhotoProfil = danger.getPhotoProfil().substring(danger.getPhotoProfil().indexOf(",") + 1);
            byte[] decodedString = Base64.decode(imageInPhotoProfil, Base64.DEFAULT);
            Glide.with(viewHolder.itemView.getContext()).asBitmap().load(decodedString).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_placeholder).into(viewHolder.employee_picture_imageview);
        } else {
            Glide.with(viewHolder.itemView.getContext()).clear(viewHolder.employee_picture_imageview);
        }

        // Listeners are rebuilt on every bind, so the icons of a recycled row act on this
        // position's entry and not on the one shown before. The mail icon gets one shared
        // instance.
        viewHolder.ic_text_employee_list.setOnClickListener(new DangerMessageClickListener(danger));
        viewHolder.ic_call_employee_list.setOnClickListener(new DangerCallClickListener(viewHolder, danger));
        viewHolder.ic_location_employee_list.setOnClickListener(new DangerLocationClickListener(danger));
        viewHolder.ic_mail_employee_list.setOnClickListener(ProfileClickListener.instance);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows use the same layout, which must hold every id the holder binds.
        View view = StringHelper.inflateView(parent, R.layout.view_track_incident_employees_list, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return filteredDangers.size();
    }

    @Override
    public Filter getFilter() {
        // Each call makes a new filter that writes straight into this adapter's public list
        // fields.
        return new InDangerListFilter(InDangerListAdapter.this);
    }

}
