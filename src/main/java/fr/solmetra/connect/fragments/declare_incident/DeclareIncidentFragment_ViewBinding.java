/*
 * ButterKnife binding for DeclareIncidentFragment. findRequiredView throws when either button ID
 * is missing from the layout. Each ThrottledClickListener forwards to a fragment handler, so the
 * handlers fire only through it.
 */
package fr.solmetra.connect.fragments.declare_incident;

import android.view.View;

import butterknife.Unbinder;

import app.clicks.ThrottledClickListener;
import butterknife.internal.Utils;

import fr.solmetra.connect.R;

/**
 * Connects both buttons to the fragment's click handlers and undoes that in unbind().
 */
public class DeclareIncidentFragment_ViewBinding implements Unbinder {
    public DeclareIncidentFragment fragment;

    /**
     * The listeners capture the constructor's fragment parameter, not the field, so clearing the
     * field alone would not stop them.
     */
    public DeclareIncidentFragment_ViewBinding(final DeclareIncidentFragment fragment, View view) {
        this.fragment = fragment;

        (callEmergencyView = Utils.findRequiredView(view, R.id.call_emergency, "method 'onClickCallEmergency'")).setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                fragment.onClickCallEmergency();
            }
        });

        (giveAlertView = Utils.findRequiredView(view, R.id.give_the_alert, "method 'onClickGiveAlert'")).setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                fragment.onClickGiveAlert();
            }
        });
    }

    @Override
    public void unbind() {
        // A null fragment marks a binding that has already been cleared, so a second unbind
        // throws.
        if (this.fragment != null) {
            this.fragment = null;

            this.callEmergencyView.setOnClickListener(null);
            this.callEmergencyView = null;

            this.giveAlertView.setOnClickListener(null);
            this.giveAlertView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    /**
     * Kept so that unbind can detach the listeners it set.
     */
    public View callEmergencyView, giveAlertView;
}
