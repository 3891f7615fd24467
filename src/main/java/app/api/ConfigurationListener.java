/*
 * Single-method callback that passes a loaded Configuration to its listener.
 */
package app.api;

import fr.solmetra.connect.models.Configuration.Configuration;

public interface ConfigurationListener {
    void onConfigurationLoaded(Configuration conf);
}
