/*
 * Plain Gson model that holds one incident record as read from a JSON response. Each JSON key is
 * bound to a private field through @SerializedName, and a getter/setter pair reads or replaces
 * that field. Every scalar value, numeric-looking ones included, is kept as a String, so callers
 * must parse them themselves. The class is Serializable, so a whole instance, including its list
 * of Evenement objects, can be passed around through Java serialization.
 */
package fr.solmetra.connect.models.IncidentSingle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Incident implements Serializable {

    /**
     * Must stay unchanged while instances serialized with this value still need to be read back; a
     * different value makes Java deserialization of those instances throw InvalidClassException.
     */
    private static final long serialVersionUID = 7441712035993435408L;
    @SerializedName("Actif")
    private String actif;
    @SerializedName("Adresse")
    private String adresse;
    @SerializedName("AdresseRapide")
    private String adresseRapide;
    @SerializedName("cle")
    private String cle;
    @SerializedName("Coordonnee")
    private String coordonnee;
    @SerializedName("date_heure")
    private String dateHeure;
    @SerializedName("DemandeDeReponse")
    private String demandeDeReponse;
    @SerializedName("Description")
    private String description;
    private String distance;
    @SerializedName("Etat")
    private String etat;
    /**
     * Serializing an Incident also serializes every element of this list, so each Evenement must
     * be serializable for that to succeed.
     */
    @SerializedName("Evenements")
    private List<Evenement> evenements = null;
    @SerializedName("GroupeAPrevenir")
    private String groupeAPrevenir;
    /**
     * Gson matches keys case-sensitively, so "id" here and "Id" below are two separate JSON keys
     * filling two independent fields; a response may carry either one, both or neither.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("Id")
    private String id2;
    @SerializedName("IdConsigneDeSecurite")
    private String idConsigneDeSecurite;
    @SerializedName("IdSociete")
    private String idSociete;
    @SerializedName("IdTypeIncident")
    private String idTypeIncident;
    @SerializedName("IdUtilisateur")
    private String idUtilisateur;
    @SerializedName("nom")
    private String nom;
    @SerializedName("ordre")
    private String ordre;
    @SerializedName("PrevenirParSMS")
    private String prevenirParSMS;
    @SerializedName("QuestionPersonnalisee")
    private String questionPersonnalisee;
    /**
     * Kept as text like the other numbers; a radius of "500" must be parsed by the caller before
     * any arithmetic, and a missing key gives null.
     */
    @SerializedName("Rayon")
    private String rayon;
    /**
     * Bound to the lowercase key "rayon2", a different key from "Rayon" above.
     */
    @SerializedName("rayon2")
    private String rayon2;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("ValiderParReferent")
    private String validerParReferent;

    public String getActif() {
        return actif;
    }

    public void setActif(String actif) {
        this.actif = actif;
    }

    public String getAdresse() {
        return adresse;
    }

    public void setAdresse(String adresse) {
        this.adresse = adresse;
    }

    public String getAdresseRapide() {
        return adresseRapide;
    }

    public void setAdresseRapide(String adresseRapide) {
        this.adresseRapide = adresseRapide;
    }

    public String getCle() {
        return cle;
    }

    public void setCle(String cle) {
        this.cle = cle;
    }

    public String getCoordonnee() {
        return coordonnee;
    }

    public void setCoordonnee(String coordonnee) {
        this.coordonnee = coordonnee;
    }

    public String getDateHeure() {
        return dateHeure;
    }

    public void setDateHeure(String dateHeure) {
        this.dateHeure = dateHeure;
    }

    public String getDemandeDeReponse() {
        return demandeDeReponse;
    }

    public void setDemandeDeReponse(String demandeDeReponse) {
        this.demandeDeReponse = demandeDeReponse;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getEtat() {
        return etat;
    }

    public void setEtat(String etat) {
        this.etat = etat;
    }

    public List<Evenement> getEvenements() {
        return evenements;
    }

    public void setEvenements(List<Evenement> evenements) {
        this.evenements = evenements;
    }

    public String getGroupeAPrevenir() {
        return groupeAPrevenir;
    }

    public void setGroupeAPrevenir(String groupeAPrevenir) {
        this.groupeAPrevenir = groupeAPrevenir;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId2() {
        return id2;
    }

    public void setId2(String id2) {
        this.id2 = id2;
    }

    public String getIdConsigneDeSecurite() {
        return idConsigneDeSecurite;
    }

    public void setIdConsigneDeSecurite(String idConsigneDeSecurite) {
        this.idConsigneDeSecurite = idConsigneDeSecurite;
    }

    public String getIdSociete() {
        return idSociete;
    }

    public void setIdSociete(String idSociete) {
        this.idSociete = idSociete;
    }

    public String getIdTypeIncident() {
        return idTypeIncident;
    }

    public void setIdTypeIncident(String idTypeIncident) {
        this.idTypeIncident = idTypeIncident;
    }

    public String getIdUtilisateur() {
        return idUtilisateur;
    }

    public void setIdUtilisateur(String idUtilisateur) {
        this.idUtilisateur = idUtilisateur;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getOrdre() {
        return ordre;
    }

    public void setOrdre(String ordre) {
        this.ordre = ordre;
    }

    public String getPrevenirParSMS() {
        return prevenirParSMS;
    }

    public void setPrevenirParSMS(String prevenirParSMS) {
        this.prevenirParSMS = prevenirParSMS;
    }

    public String getQuestionPersonnalisee() {
        return questionPersonnalisee;
    }

    public void setQuestionPersonnalisee(String questionPersonnalisee) {
        this.questionPersonnalisee = questionPersonnalisee;
    }

    public String getRayon() {
        return rayon;
    }

    public void setRayon(String rayon) {
        this.rayon = rayon;
    }

    public String getRayon2() {
        return rayon2;
    }

    public void setRayon2(String rayon2) {
        this.rayon2 = rayon2;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getValiderParReferent() {
        return validerParReferent;
    }

    public void setValiderParReferent(String validerParReferent) {
        this.validerParReferent = validerParReferent;
    }

}
