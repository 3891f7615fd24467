/*
 * Wires the three buttons of the check-safety screen with throttled click listeners. Close
 * finishes the activity, message opens a messenger through AppUtils, and call dials the company's
 * emergency number held in AppConfig. unbind() removes the listeners and may run only once.
 */
package fr.solmetra.connect.activities;

import android.view.View;

import butterknife.Unbinder;

import app.clicks.ThrottledClickListener;
import butterknife.internal.Utils;

import fr.solmetra.connect.R;

import app.callbacks.AppConfig;
import app.callbacks.AppUtils;

public class DeclareIncidentCheckSafetyActivity_ViewBinding implements Unbinder {
  public DeclareIncidentCheckSafetyActivity target;

  public View viewClose;

  public View viewMessage;

  public View viewCall;

  public DeclareIncidentCheckSafetyActivity_ViewBinding(
          final DeclareIncidentCheckSafetyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ic_close_check_safety, "method 'onClickClose'");
    viewClose = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View p1) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_message_white, "method 'onClickMessage'");
    viewMessage = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View p1) {
        AppUtils.openMessenger(target);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_phone_white, "method 'onClickCall'");
    viewCall = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View p1) {
        // The number is read at click time, so it follows whatever company AppConfig holds at that
        // moment.
        AppUtils.call(target, AppConfig.getInstance().company.getNumeroDurgence());
      }
    });
  }

  @Override
  public void unbind() {
    // target is set to null first so that a second unbind() throws. This binding sets no fields on
    // the activity, so only the listeners need clearing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
  }
}
