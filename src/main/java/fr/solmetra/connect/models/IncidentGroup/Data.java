/*
 * Binds the top level of an incident-list response with Gson: the "ListeIncidents" array becomes
 * ListeIncident objects, and two counters sit beside it. Keys absent from the JSON leave their
 * fields null.
 */
package fr.solmetra.connect.models.IncidentGroup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {

    private final static long serialVersionUID = -8067842531402026760L;
    /**
     * Starts null and stays null when the key is missing, so callers check before iterating. The
     * getter hands back this same list rather than a copy.
     */
    @SerializedName("ListeIncidents")
    private List<ListeIncident> listeIncidents = null;
    @SerializedName("NbBadgeIncidents")
    private String nbBadgeIncidents;
    @SerializedName("NbMessagerie")
    private Integer nbMessagerie;

    public List<ListeIncident> getListeIncidents() {
        return listeIncidents;
    }

    public String getNbBadgeIncidents() {
        return nbBadgeIncidents;
    }

    public Integer getNbMessagerie() {
        return nbMessagerie;
    }

    public void setListeIncidents(List<ListeIncident> listeIncidents) {
        this.listeIncidents = listeIncidents;
    }

    public void setNbBadgeIncidents(String nbBadgeIncidents) {
        this.nbBadgeIncidents = nbBadgeIncidents;
    }

    public void setNbMessagerie(Integer nbMessagerie) {
        this.nbMessagerie = nbMessagerie;
    }
}
