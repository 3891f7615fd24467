/*
 * Lists EnSecurite entries in a RecyclerView, one row each: getPrenom and getNom joined by a
 * space, the getFonction text, a round photo decoded from Base64 text, and four tappable icons.
 * securities is the full source and filteredSecurities the part on screen. Position lookups and
 * the item count always use the on-screen list. getFilter returns an InSafeListFilter that works
 * out a narrower list off the UI thread, then stores it in filteredSecurities and redraws every
 * row. Each holder's view fields are bound through ButterKnife when the holder is made, and every
 * bind fills them for one entry.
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
import fr.solmetra.connect.models.IncidentSingle.EnSecurite;

import app.text.helpers.StringHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.ui.listeners.InSafeItemClickListener;
import app.ui.listeners.PhoneCallClickListener;
import app.ui.listeners.LocationTrackClickListener;
import app.ui.listeners.ContextActionClickListener;

import java.util.List;

public class InSafeListAdapter extends RecyclerView.Adapter<InSafeListAdapter.MyViewHolder> implements Filterable {

    /**
     * Log tag, also used by InSafeListFilter.
     */
    public final String logTag;
    /**
     * Complete list searched by the filter. When null, the filter rebuilds it from
     * filteredSecurities.
     */
    public List<EnSecurite> securities;
    /**
     * On-screen list. It starts as the same reference as securities, so changes to the caller's
     * list appear until a filter result replaces it.
     */
    public List<EnSecurite> filteredSecurities;

    /* ********************************************** */
    /*            Constructor                         */
    /* ********************************************** */
    public InSafeListAdapter(List<EnSecurite> securities) {
        this.logTag = InSafeListAdapter.class.getSimpleName();
        Log.i(this.logTag,"Create InSafeListAdapter");
        this.securities = securities;
        this.filteredSecurities = securities;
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
    public void onBindViewHolder(final @NonNull MyViewHolder viewHolder, int position) {
        // The position refers to the on-screen list, matching the count from getItemCount.
        EnSecurite securite = filteredSecurities.get(position);

        viewHolder.employee_name.setText(securite.getPrenom().concat(" ").concat(securite.getNom()));
        viewHolder.employee_function.setText(securite.getFonction());

        // An empty photo shows the placeholder, so a recycled row drops the previous photo.
        if (!securite.getPhotoProfil().isEmpty()) {
            // The text after the first comma is decoded as Base64, so "head,XYZ" becomes "XYZ".
            // With no comma, indexOf gives -1, +1 makes 0, and the whole string is used.
            String imageInPhotoProfil = securite.getPhotoProfil().substring(securite.getPhotoProfil().indexOf(",") + 1);
            byte[] decodedString = Base64.decode(imageInPhotoProfil, Base64.DEFAULT);
            Glide.with(viewHolder.itemView.getContext()).asBitmap().load(decodedString).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_placeholder).into(viewHolder.employee_picture_imageview);
        } else {
            Glide.with(viewHolder.itemView.getContext()).clear(viewHolder.employee_picture_imageview);
        }

        // Listeners are created again on each bind, so a recycled row's icons target this entry
        // and not the one it showed earlier. The call listener also receives the holder. The mail
        // icon gets one shared INSTANCE.
        viewHolder.ic_text_employee_list.setOnClickListener(new InSafeItemClickListener(securite));
        viewHolder.ic_call_employee_list.setOnClickListener(new PhoneCallClickListener(viewHolder, securite));
        viewHolder.ic_location_employee_list.setOnClickListener(new LocationTrackClickListener(securite));
        viewHolder.ic_mail_employee_list.setOnClickListener(ContextActionClickListener.INSTANCE);



    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout, which must carry every id the holder binds.
        View view = StringHelper.inflateView(parent,R.layout.view_track_incident_employees_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount()
    {
        // Using the on-screen list keeps the row count in step with the active filter.
        return filteredSecurities.size();
    }

    @Override
    public Filter getFilter() {
        // Returns a new filter each time. It writes directly to this adapter's public list fields.
        return new InSafeListFilter(InSafeListAdapter.this);
    }
}
