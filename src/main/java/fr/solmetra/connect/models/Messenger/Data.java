/*
 * Gson container for the messenger response, holding lists of contacts, groups and conversations
 * plus two counters. Each list stays null when its key is missing. The two counters use different
 * types, one String and one Integer.
 */
package fr.solmetra.connect.models.Messenger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {

    private static final long serialVersionUID = -5143079959677380418L;
    /**
     * Contact here is the one in the Messenger package, not the MembersData one.
     */
    @SerializedName("Contacts")
    private List<Contact> contacts = null;
    @SerializedName("Groupes")
    private List<Groupe> groupes = null;
    @SerializedName("Messagerie")
    private List<Messagerie> messagerie = null;
    /**
     * This counter is a String, while NbMessagerie below is an Integer; each must be handled
     * according to its own type.
     */
    @SerializedName("NbBadgeIncidents")
    private String nbBadgeIncidents;
    /**
     * Boxed Integer, so it is null when the key is absent, and auto-unboxing it would then throw.
     */
    @SerializedName("NbMessagerie")
    private Integer nbMessagerie;

    public List<Contact> getContacts() {
        return contacts;
    }

    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }

    public List<Groupe> getGroupes() {
        return groupes;
    }

    public void setGroupes(List<Groupe> groupes) {
        this.groupes = groupes;
    }

    public List<Messagerie> getMessagerie() {
        return messagerie;
    }

    public void setMessagerie(List<Messagerie> messagerie) {
        this.messagerie = messagerie;
    }

    public String getNbBadgeIncidents() {
        return nbBadgeIncidents;
    }

    public void setNbBadgeIncidents(String nbBadgeIncidents) {
        this.nbBadgeIncidents = nbBadgeIncidents;
    }

    public Integer getNbMessagerie() {
        return nbMessagerie;
    }

    public void setNbMessagerie(Integer nbMessagerie) {
        this.nbMessagerie = nbMessagerie;
    }

}
