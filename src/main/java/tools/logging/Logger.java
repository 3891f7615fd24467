/*
 * Static wrapper that sends debug, info and error messages to Timber's d, i and e calls; the
 * private constructor blocks instances.
 */
package tools.logging;

import timber.log.Timber;

/**
 * The app's developer log, written through Timber.
 */
public final class Logger {

    private Logger() {
    }

    public static void debug(String message) {
        Timber.d(message);
    }

    public static void info(String message) {
        Timber.i(message);
    }

    public static void error(String message) {
        Timber.e(message);
    }
}
