/*
 * STAND-IN for com.github.johnpersano.supertoasts.library.Style (SuperToasts, which no package
 * registry serves). Written for this app from its caller (NotificationHelper); only the constants
 * the app uses.
 */
package com.github.johnpersano.supertoasts.library;

public class Style {
    /** 2.75 seconds. */
    public static final int DURATION_MEDIUM = 2750;
    /** The flat, Material-like frame. */
    public static final int FRAME_LOLLIPOP = 3;
}
