/*
 * STAND-IN for com.google.android.gms.maps.model.RuntimeRemoteException (Google Maps). Written for
 * this app from its callers; not Google's code. An unchecked wrapper of RemoteException.
 */
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
