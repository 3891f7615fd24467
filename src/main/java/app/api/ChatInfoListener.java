/*
 * Callback that hands its listener a chat's list of Section objects together with its Infos.
 */
package app.api;

import fr.solmetra.connect.models.Chat.Infos;
import fr.solmetra.connect.models.Chat.Section;

import java.util.List;

public interface ChatInfoListener {
    void onSectionsLoaded(
            List<Section> sections,
            Infos infos);
}
