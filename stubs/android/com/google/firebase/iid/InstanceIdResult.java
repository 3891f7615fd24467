/*
 * STAND-IN for com.google.firebase.iid.InstanceIdResult (Firebase Instance ID). Written for this app
 * from its callers (LoginActivity, LoginTokenListener); not Firebase's code.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
