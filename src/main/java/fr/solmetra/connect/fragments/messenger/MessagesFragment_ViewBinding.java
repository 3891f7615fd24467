/*
 * ButterKnife binding for MessagesFragment. It assigns the recycler view and the shimmer container
 * to the fragment's @BindView fields, and it attaches a TextWatcher to the search field that
 * filters the fragment's current adapter. unbind reverses each step, and the cleared fields are
 * what setupRecyclerView checks before attaching.
 */
package fr.solmetra.connect.fragments.messenger;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;

import butterknife.internal.Utils;

import fr.solmetra.connect.R;
import fr.solmetra.connect.adapters.ConversationFilter;

public class MessagesFragment_ViewBinding implements Unbinder {

    public MessagesFragment fragment;
    /**
     * Kept so that unbind can remove this exact listener instance.
     */
    public TextWatcher textWatcher;
    public View editTextView;

    public MessagesFragment_ViewBinding(MessagesFragment fragment, View view) {
        this.fragment = fragment;

        // findRequiredView throws when the ID is missing, and castView throws when the view has
        // another type.
        fragment.conversation_list_recyclerview = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.conversation_list_recyclerview,
                "field 'conversation_list_recyclerview'"), R.id.conversation_list_recyclerview,
                "field 'conversation_list_recyclerview'", RecyclerView.class);

        fragment.mShimmerViewContainer = Utils.castView(Utils.findRequiredView(view, R.id.shimmer_view_container, "field 'mShimmerViewContainer'"),
                R.id.shimmer_view_container, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);

        // Held as a plain View and cast to TextView where the watcher is added and removed, so
        // that layout element must be a TextView.
        editTextView = Utils.findRequiredView(view,
                R.id.conversation_list_edit_text, "method 'onTextChanged'");
        textWatcher = new TextWatcher() {
            // Each change builds a new ConversationFilter around the current adapter and filters
            // by the full current text s. For example, typing "ab" filters first by "a", then by
            // "ab".
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (fragment.conversationAdapter != null) {
                    new ConversationFilter(fragment.conversationAdapter).filter(s);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) editTextView).addTextChangedListener(textWatcher);
    }

    @Override
    public void unbind() {
        // A local copy lets the fragment's fields be cleared after the binding's own reference is
        // nulled.
        MessagesFragment target = fragment;
        if (target != null) {
            fragment = null;

            target.conversation_list_recyclerview = null;
            target.mShimmerViewContainer = null;

            ((TextView) editTextView).removeTextChangedListener(textWatcher);
            textWatcher = null;
            editTextView = null;
        } else {
            // Reached when unbind has already run once.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

}
