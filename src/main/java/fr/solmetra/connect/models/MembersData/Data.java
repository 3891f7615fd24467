/*
 * Gson container for the members response, holding a list of Contact entries and an Infos summary.
 * Both stay null when the matching key is absent from the JSON.
 */
package fr.solmetra.connect.models.MembersData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {

    private static final long serialVersionUID = -7010480980740172541L;
    /**
     * Contact resolves to fr.solmetra.connect.models.MembersData.Contact, not the Messenger one. The
     * list may be null.
     */
    @SerializedName("Contacts")
    private List<Contact> contacts = null;
    /**
     * A single object, not a list, taken from the "Infos" key.
     */
    @SerializedName("Infos")
    private Infos infos;

    public List<Contact> getContacts() {
        return contacts;
    }

    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }

    public Infos getInfos() {
        return infos;
    }

    public void setInfos(Infos infos) {
        this.infos = infos;
    }

}
