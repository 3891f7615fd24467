/*
 * Wires MessengerInfosActivity's three text views and remove row from the inflated layout, and
 * gives four rows click handlers: delete the group, open the members screen, open the shared
 * documents screen, and leave the group. Each handler is a ThrottledClickListener whose
 * onThrottledClick acts on the captured target, so it relies on the activity still being alive.
 * unbind nulls the activity's fields and clears all four listeners, and it may be called only
 * once.
 */
package fr.solmetra.connect.activities;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.gson.JsonObject;

import app.clicks.ThrottledClickListener;
import butterknife.internal.Utils;

import fr.solmetra.connect.R;

import app.api.ApiRequestHelper;

import app.ui.callbacks.LeaveConversationListener;
import app.callbacks.AppRequests;
import app.callbacks.ContextSuccessCallback;
import app.callbacks.SuccessContextCallback;

public class MessengerInfosActivity_ViewBinding implements Unbinder {
    public MessengerInfosActivity target;

    /**
     * The four row views are held only by the binding, because unbind needs each one again to
     * clear its listener.
     */
    public View removeView;

    public View membersView;

    public View sharedView;

    public View leaveView;

    public MessengerInfosActivity_ViewBinding(final MessengerInfosActivity target, View source) {
        this.target = target;

        View view;
        target.members_textview = Utils.castView(Utils.findRequiredView(source, R.id.members_textview, "field 'members_textview'"), R.id.members_textview, "field 'members_textview'", TextView.class);
        target.document_textview = Utils.castView(Utils.findRequiredView(source, R.id.document_textview, "field 'document_textview'"), R.id.document_textview, "field 'document_textview'", TextView.class);
        target.group_name_edit_text = Utils.castView(Utils.findRequiredView(source, R.id.group_name_edit_text, "field 'group_name_edit_text'"), R.id.group_name_edit_text, "field 'group_name_edit_text'", TextView.class);
        // cl_remove is both an activity field and a click target, so one lookup serves both, and
        // the description names both uses.
        view = Utils.findRequiredView(source, R.id.cl_remove, "field 'cl_remove' and method 'OnClickRemoveConversation'");
        target.cl_remove = Utils.castView(view, R.id.cl_remove, "field 'cl_remove'", ConstraintLayout.class);
        this.removeView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View clicked) {
                // Deletion sends only the group id; the row is shown only to the creator (see
                // MessengerInfosActivity.onCreate), so other users cannot reach this request from
                // the screen.
                JsonObject jsonParams = target.createGroupIdObject();
                LeaveConversationListener leaveConversationListener = new LeaveConversationListener(target);
                // Delete and leave both hand the result to a LeaveConversationListener, but delete
                // wraps it in SuccessContextCallback while leave uses ContextSuccessCallback.
                ApiRequestHelper.enqueue(target, AppRequests.service.deleteGroup(jsonParams), new SuccessContextCallback(leaveConversationListener, target));
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_members, "method 'OnClickMembers'");
        this.membersView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View clicked) {
                // Opens the members screen with a plain intent; that screen requests its member
                // list itself in onResume.
                target.startActivity(new Intent(target, MessengerMembersActivity.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_shared, "method 'OnClickSharedDocuments'");
        this.sharedView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View clicked) {
                // Opens the documents screen with a plain intent and no extras.
                target.startActivity(new Intent(target, MessengerDocumentsActivity.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_leave, "method 'OnClickLeaveConversation'");
        this.leaveView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View clicked) {
                // Unlike the remove row, the leave row has no creator check in onCreate, so every
                // member can trigger this request.
                JsonObject jsonParams = target.createGroupIdObject();
                LeaveConversationListener leaveConversationListener = new LeaveConversationListener(target);
                ApiRequestHelper.enqueue(target, AppRequests.service.leaveGroup(jsonParams), new ContextSuccessCallback(leaveConversationListener, target));
            }
        });
    }

    @Override
    public void unbind() {
        MessengerInfosActivity target = this.target;
        // A second unbind fails here instead of calling setOnClickListener on views that were
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.members_textview = null;
        target.document_textview = null;
        target.group_name_edit_text = null;
        target.cl_remove = null;

        // Clearing each listener drops the anonymous handler's reference to target, so a view that
        // outlives the activity does not keep it reachable.
        this.removeView.setOnClickListener(null);
        this.removeView = null;
        this.membersView.setOnClickListener(null);
        this.membersView = null;
        this.sharedView.setOnClickListener(null);
        this.sharedView = null;
        this.leaveView.setOnClickListener(null);
        this.leaveView = null;
    }
}
