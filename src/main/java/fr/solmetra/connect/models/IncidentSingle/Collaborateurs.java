/*
 * Groups the collaborators of a single incident into three lists bound by Gson from the
 * "EnDanger", "EnSecurite" and "EnSansReponse" keys. The three element types carry the same keys,
 * but each list is typed separately, so an entry cannot move between lists without copying its
 * fields into the other type.
 */
package fr.solmetra.connect.models.IncidentSingle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Collaborateurs implements Serializable {

    private final static long serialVersionUID = 3308500833510839851L;
    /**
     * Each list stays null when its key is absent, so callers check before counting or iterating.
     */
    @SerializedName("EnDanger")
    private List<EnDanger> enDanger = null;
    @SerializedName("EnSecurite")
    private List<EnSecurite> enSecurite = null;
    @SerializedName("EnSansReponse")
    private List<EnSansReponse> enSansReponse = null;

    public List<EnDanger> getEnDanger() {
        return enDanger;
    }

    public List<EnSansReponse> getEnSansReponse() {
        return enSansReponse;
    }

    public List<EnSecurite> getEnSecurite() {
        return enSecurite;
    }

    public void setEnDanger(List<EnDanger> enDanger) {
        this.enDanger = enDanger;
    }

    public void setEnSansReponse(List<EnSansReponse> enSansReponse) {
        this.enSansReponse = enSansReponse;
    }

    public void setEnSecurite(List<EnSecurite> enSecurite) {
        this.enSecurite = enSecurite;
    }
}
