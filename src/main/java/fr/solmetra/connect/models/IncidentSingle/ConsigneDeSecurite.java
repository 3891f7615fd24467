/*
 * Holds one record bound by Gson whose JSON object carries the numeric keys "0" through "5"
 * alongside named keys such as "consigne", "titre" and "ordre". A Java field name cannot start
 * with a digit, so those six keys bind to _0 through _5 and are read through get0 through get5.
 * Every value, including actif and ordre, is a String, and the accessors neither check nor
 * convert.
 */
package fr.solmetra.connect.models.IncidentSingle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConsigneDeSecurite implements Serializable {

    private final static long serialVersionUID = 5112433154639359395L;
    /**
     * The numeric keys map one-to-one, "0" to _0 and so on. Renaming a field is harmless only
     * while its annotation keeps the same key.
     */
    @SerializedName("0")
    private String _0;
    @SerializedName("1")
    private String _1;
    @SerializedName("2")
    private String _2;
    @SerializedName("3")
    private String _3;
    @SerializedName("4")
    private String _4;
    @SerializedName("5")
    private String _5;
    @SerializedName("actif")
    private String actif;
    @SerializedName("consigne")
    private String consigne;
    @SerializedName("id")
    private String id;
    /**
     * "IdSociete" starts with a capital I, unlike the lowercase keys around it, and Gson matches
     * keys case-sensitively.
     */
    @SerializedName("IdSociete")
    private String idSociete;
    /**
     * Held as text, so ordering records with String.compareTo goes by character: "10" sorts before
     * "9".
     */
    @SerializedName("ordre")
    private String ordre;
    @SerializedName("titre")
    private String titre;

    public String get0() {
        return _0;
    }

    public String get1() {
        return _1;
    }

    public String get2() {
        return _2;
    }

    public String get3() {
        return _3;
    }

    public String get4() {
        return _4;
    }

    public String get5() {
        return _5;
    }

    public String getActif() {
        return actif;
    }

    public String getConsigne() {
        return consigne;
    }

    public String getId() {
        return id;
    }

    public String getIdSociete() {
        return idSociete;
    }

    public String getOrdre() {
        return ordre;
    }

    public String getTitre() {
        return titre;
    }

    public void set0(String _0) {
        this._0 = _0;
    }

    public void set1(String _1) {
        this._1 = _1;
    }

    public void set2(String _2) {
        this._2 = _2;
    }

    public void set3(String _3) {
        this._3 = _3;
    }

    public void set4(String _4) {
        this._4 = _4;
    }

    public void set5(String _5) {
        this._5 = _5;
    }

    public void setActif(String actif) {
        this.actif = actif;
    }

    public void setConsigne(String consigne) {
        this.consigne = consigne;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdSociete(String idSociete) {
        this.idSociete = idSociete;
    }

    public void setOrdre(String ordre) {
        this.ordre = ordre;
    }

    public void setTitre(String titre) {
        this.titre = titre;
    }
}
