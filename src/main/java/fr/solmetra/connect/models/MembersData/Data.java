package fr.solmetra.connect.models.MembersData;

import g.i.d.y.b;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {

    private static final long serialVersionUID = -7010480980740172541L;
    /**
     * Contact resolves to fr.solmetra.connect.models.MembersData.Contact, not the Messenger one. The
     * list may be null.
     */
    @b("Contacts")
    private List<Contact> contacts = null;
    @b("Infos")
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
