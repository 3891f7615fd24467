/*
 * Gson fills this holder from a JSON object whose keys include named entries and the digit keys
 * "0" to "5". Each field takes the value under its exact key, and the accessors read or replace it
 * with no checks, leaving null for absent keys.
 */
package fr.solmetra.connect.models.NewIncident;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TypeIncident implements Serializable
{

    /**
     * The keys "id", "nom", "rayon", "cle" and "ordre" are lower-case while "IdSociete" is
     * capitalised. A JSON object sending "Id" would leave this field null, because matching is
     * case-sensitive.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("nom")
    private String nom;
    @SerializedName("IdSociete")
    private String idSociete;
    @SerializedName("rayon")
    private String rayon;
    @SerializedName("cle")
    private String cle;
    @SerializedName("ordre")
    private String ordre;
    /**
     * Java names cannot start with a digit, so the digit keys map to fields with a leading
     * underscore and to accessors named get0 to get5. Gson matches by key, so declaring "2" before
     * "1" has no effect on parsing.
     */
    @SerializedName("0")
    private String _0;
    @SerializedName("2")
    private String _2;
    @SerializedName("1")
    private String _1;
    @SerializedName("3")
    private String _3;
    @SerializedName("4")
    private String _4;
    @SerializedName("5")
    private String _5;
    private final static long serialVersionUID = -8419636108541105859L;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getIdSociete() {
        return idSociete;
    }

    public void setIdSociete(String idSociete) {
        this.idSociete = idSociete;
    }

    public String getRayon() {
        return rayon;
    }

    public void setRayon(String rayon) {
        this.rayon = rayon;
    }

    public String getCle() {
        return cle;
    }

    public void setCle(String cle) {
        this.cle = cle;
    }

    public String getOrdre() {
        return ordre;
    }

    public void setOrdre(String ordre) {
        this.ordre = ordre;
    }

    public String get0() {
        return _0;
    }

    public void set0(String _0) {
        this._0 = _0;
    }

    public String get2() {
        return _2;
    }

    public void set2(String _2) {
        this._2 = _2;
    }

    public String get1() {
        return _1;
    }

    public void set1(String _1) {
        this._1 = _1;
    }

    public String get3() {
        return _3;
    }

    public void set3(String _3) {
        this._3 = _3;
    }

    public String get4() {
        return _4;
    }

    public void set4(String _4) {
        this._4 = _4;
    }

    public String get5() {
        return _5;
    }

    public void set5(String _5) {
        this._5 = _5;
    }

}
