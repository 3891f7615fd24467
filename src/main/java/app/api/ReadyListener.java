/*
 * Argument-free signal; the implementers shown either resend a request or rebuild a list when it
 * fires.
 */
package app.api;

public interface ReadyListener {
    void onReady();
}
