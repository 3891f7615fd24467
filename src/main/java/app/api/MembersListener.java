/*
 * Single-method callback that passes a Members result to its listener.
 */
package app.api;

import fr.solmetra.connect.models.MembersData.Members;

public interface MembersListener {
    void onMembersLoaded(Members ml);
}
