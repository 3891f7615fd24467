/*
 * Binds the contact-selection screen's views and adds two behaviours: a button that switches
 * between the contact and group lists, and a search field whose text filters the contact list.
 * showContacts on the activity records which list is on screen. unbind detaches both listeners.
 */
package fr.solmetra.connect.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.clicks.ThrottledClickListener;
import butterknife.internal.Utils;

import fr.solmetra.connect.R;

import java.util.Objects;

public class MessengerContactListActivity_ViewBinding implements Unbinder {
    public MessengerContactListActivity target;

    public View viewSwitch;

    public View viewSearch;

    public TextWatcher searchTextWatcher;

    public MessengerContactListActivity_ViewBinding(final MessengerContactListActivity target, View source) {
        this.target = target;

        target.contact_list_recyclerview = Utils.castView(Utils.findRequiredView(source, R.id.contact_list_recyclerview, "field 'contact_list_recyclerview'"), R.id.contact_list_recyclerview, "field 'contact_list_recyclerview'", RecyclerView.class);
        target.group_list_recyclerview = Utils.castView(Utils.findRequiredView(source, R.id.group_list_recyclerview, "field 'group_list_recyclerview'"), R.id.group_list_recyclerview, "field 'group_list_recyclerview'", RecyclerView.class);
        View icSwitchView = Utils.findRequiredView(source, R.id.ic_switch, "field 'ic_switch' and method 'onClickSwitch'");
        target.ic_switch = Utils.castView(icSwitchView, R.id.ic_switch, "field 'ic_switch'", ImageView.class);
        this.viewSwitch = icSwitchView;
        icSwitchView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // Each tap swaps which list is visible, shows the icon for the other list and
                // flips showContacts, so the flag always names the list that is on screen.
                if (target.showContacts) {
                    target.group_list_recyclerview.setVisibility(View.VISIBLE);
                    target.contact_list_recyclerview.setVisibility(View.INVISIBLE);
                    target.ic_switch.setImageDrawable(target.getDrawable(R.drawable.ic_perso));
                    target.showContacts = false;
                } else {
                    target.group_list_recyclerview.setVisibility(View.INVISIBLE);
                    target.contact_list_recyclerview.setVisibility(View.VISIBLE);
                    target.ic_switch.setImageDrawable(target.getDrawable(R.drawable.ic_members));
                    target.showContacts = true;
                }
            }
        });
        // The search field is bound only for its listener and gets no activity field. It must be a
        // TextView for the casts here and in unbind.
        View view = Utils.findRequiredView(source, R.id.contact_list_edit_text, "method 'onTextChanged'");
        this.viewSearch = view;
        searchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change filters the contact adapter with the whole current text; groups are
                // never filtered. The adapter is created in onCreate after binding, and
                // requireNonNull throws if the text changes before that.
                Objects.requireNonNull(target.contactListAdapter).getFilter().filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(searchTextWatcher);
    }

    @Override
    public void unbind() {
        // Nulling target first makes a repeat call throw. The watcher is kept in a field so that
        // the same instance added here can be removed.
        MessengerContactListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contact_list_recyclerview = null;
        target.group_list_recyclerview = null;
        target.ic_switch = null;

        this.viewSwitch.setOnClickListener(null);
        this.viewSwitch = null;
        ((TextView) this.viewSearch).removeTextChangedListener(searchTextWatcher);
        searchTextWatcher = null;
        this.viewSearch = null;
    }
}
