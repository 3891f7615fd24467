/*
 * Lists documents in a RecyclerView, one row each with the file name, date and a type icon chosen
 * from the extension. documents is the full list and filteredDocuments the list on screen; both
 * begin as the list passed in. DocumentFilter rewrites both through the public fields. Tapping a
 * row hands its holder to DocumentsClickListener.
 */
package fr.solmetra.connect.adapters;

import timber.log.Timber;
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
import fr.solmetra.connect.models.DocumentsData.Document;

import app.text.helpers.StringHelper;

import app.ui.listeners.DocumentsClickListener;

import java.util.List;

public class DocumentsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Full list searched by DocumentFilter; if null, the filter rebuilds it from
     * filteredDocuments.
     */
    public List<Document> documents;
    /**
     * Must be non-null before the RecyclerView asks for rows, since getItemCount reads its size.
     */
    public List<Document> filteredDocuments;
    public String tag;

    /**
     * Stores the given list in both fields without copying, so they start as the same list.
     */
    public DocumentsListAdapter(List<Document> documents) {
        tag=DocumentsListAdapter.class.getSimpleName();
        Log.i(tag, "Create DocumentsListAdapter");
        this.documents = documents;
        this.filteredDocuments=documents;

    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = StringHelper.inflateView(parent, R.layout.view_messenger_documents_list_item,parent,false);
        return new MyViewHolder (itemView);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position refers to the filtered list, the same one getItemCount counts.
        Document document=filteredDocuments.get(position);
        Log.i(tag, StringHelper.newBuilder ("onBindViewHolder: ").append (document.getFichier()).toString ());
        Timber.d("Sam - DocumentsListAdapter - onBindViewHolder - " + document.getExtension());

        // The icon switch sits inside this check, so a row without a name view keeps its previous
        // icon; when it runs, document_icon must be present.
        if (((MyViewHolder)holder).document_name != null){
            ((MyViewHolder)holder).document_name.setText(document.getFichier());
            // The match is exact and case-sensitive, including the dot. ".JPG" or ".MP4" fall to
            // the default icon. Switching on a null extension throws NullPointerException.
            switch (document.getExtension()){
                // ".jpg" and ".png" fall through to the same image icon.
                case ".jpg":
                case ".png":
                    Timber.d("Sam - switch - extension IMAGE ! - " + document.getExtension());
                    ((MyViewHolder)holder).document_icon.setImageResource(R.drawable.image_100);
                    break ;

                // Upper-case ".MOV" is listed beside ".mov"; no other extension here has a case
                // variant.
                case ".MOV":
                case ".mov":
                case ".mp4":
                    Timber.d("Sam - switch - extension VIDEO ! - " + document.getExtension());
                    ((MyViewHolder)holder).document_icon.setImageResource(R.drawable.video_100);
                    break ;

                // Any other value, including an empty string, shows ic_clip_outline.
                default:
                    Timber.d("Sam - switch - extension default ! - " + document.getExtension());
                    ((MyViewHolder)holder).document_icon.setImageResource(R.drawable.ic_clip_outline);
            }
        }
        // The date text is shown as getDate returns it, with no formatting.
        if (((MyViewHolder)holder).document_date != null){
            ((MyViewHolder)holder).document_date.setText(document.getDate());
        }
        ((MyViewHolder)holder).cl_document_item.setOnClickListener(
                new DocumentsClickListener((MyViewHolder)holder));
    }

    /**
     * Counts the filtered list so it matches the positions onBindViewHolder receives.
     */
    @Override public int getItemCount() {
        return filteredDocuments.size ();
    }

    /**
     * A new DocumentFilter on each call; each works on this adapter's fields.
     */
    @Override public Filter getFilter() {
        return new DocumentFilter(this);
    }

    /**
     * Row views filled by ButterKnife.bind in the constructor; document_name, document_date and
     * document_icon may be null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.document_name)
        public TextView document_name;
        @BindView(R.id.document_date)
        public TextView document_date;
        @BindView(R.id.cl_document_item)
        public ConstraintLayout cl_document_item;

        @BindView(R.id.document_icon) public ImageView document_icon;

        public MyViewHolder(View view) {
            super (view);
            ButterKnife.bind (this,view);
        }
    }

}
