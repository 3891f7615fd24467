/*
 * Binds the five view fields of a conversation row holder to the row's views and clears them again
 * on unbind. Every lookup uses plain findViewById, so an id missing from the layout leaves its
 * field null instead of failing; onBindViewHolder therefore tests each field before use.
 * Utils.castView then checks each found view's class, naming the field in its error if the type is
 * wrong.
 */
package fr.solmetra.connect.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fr.solmetra.connect.R;

public class ConversationListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the holder; it becomes null after the first unbind.
     */
    public ConversationListAdapter.MyViewHolder holder;

    public ConversationListAdapter$MyViewHolder_ViewBinding(ConversationListAdapter.MyViewHolder holder, View source) {
        this.holder = holder;

        holder.conversation_name = Utils.castView(source.findViewById(R.id.conversation_name), R.id.conversation_name, "field 'conversation_name'", TextView.class);
        holder.conversation_last_message_hour = Utils.castView(source.findViewById(R.id.conversation_last_message_hour), R.id.conversation_last_message_hour, "field 'conversation_last_message_hour'", TextView.class);
        holder.conversation_image_view = Utils.castView(source.findViewById(R.id.conversation_image_view), R.id.conversation_image_view, "field 'conversation_image_view'", ImageView.class);
        holder.conversation_last_message_content = Utils.castView(source.findViewById(R.id.conversation_last_message_content), R.id.conversation_last_message_content, "field 'conversation_last_message_content'", TextView.class);
        holder.conversation_cardview = Utils.castView(source.findViewById(R.id.conversation_cardview), R.id.conversation_cardview, "field 'conversation_cardview'", CardView.class);
    }

    @Override
    public void unbind() {
        ConversationListAdapter.MyViewHolder holder = this.holder;
        // A second unbind throws, because the first one already dropped the holder reference.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing this reference first, then the holder's fields, means neither object keeps
            // the row views alive through the other.
            this.holder = null;
            holder.conversation_name = null;
            holder.conversation_last_message_hour = null;
            holder.conversation_image_view = null;
            holder.conversation_last_message_content = null;
            holder.conversation_cardview = null;
        }
    }
}
