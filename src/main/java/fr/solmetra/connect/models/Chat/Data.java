/*
 * Holds one chat payload as Gson fills it, pairing the "Infos" block with the list of "Sections",
 * each of which carries its own messages.
 */
package fr.solmetra.connect.models.Chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {

    @SerializedName("Infos")
    private Infos infos;
    @SerializedName("Sections")
    private List<Section> sections = null;
    private final static long serialVersionUID = -7385062804878042675L;

    public Infos getInfos() {
        return infos;
    }

    public List<Section> getSections() {
        return sections;
    }

    public void setInfos(Infos infos) {
        this.infos = infos;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

}
