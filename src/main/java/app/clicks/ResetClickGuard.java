/*
 * Re-arms the shared click flag that ThrottledClickListener clears, once this runs on the main
 * looper.
 */
package app.clicks;

public final class ResetClickGuard implements Runnable {

    public static final ResetClickGuard INSTANCE = new ResetClickGuard();

    @Override
    public final void run() {
        ThrottledClickListener.clickable = true;
    }
}
