package fr.solmetra.connect.models.IncidentSingle;

import g.i.d.y.b;

import java.io.Serializable;
import java.util.List;

/**
 * Every scalar here is kept as a String, including counts, radii and flags, so callers must parse
 * and null-check values before using them as numbers or booleans.
 */
public class Incident implements Serializable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 7441712035993435408L;
    @b("Actif")
    private String actif;
    @b("Adresse")
    private String adresse;
    @b("AdresseRapide")
    private String adresseRapide;
    @b("cle")
    private String cle;
    @b("Coordonnee")
    private String coordonnee;
    @b("date_heure")
    private String dateHeure;
    @b("DemandeDeReponse")
    private String demandeDeReponse;
    @b("Description")
    private String description;
    private String distance;
    @b("Etat")
    private String etat;
    @b("Evenements")
    private List<Evenement> evenements = null;
    @b("GroupeAPrevenir")
    private String groupeAPrevenir;
    /**
     * The keys "id" and "Id" differ only in letter case and fill two separate fields, id and id2;
     * keep both apart when renaming either.
     */
    @b("id")
    private String id;
    @b("Id")
    private String id2;
    @b("IdConsigneDeSecurite")
    private String idConsigneDeSecurite;
    @b("IdSociete")
    private String idSociete;
    @b("IdTypeIncident")
    private String idTypeIncident;
    @b("IdUtilisateur")
    private String idUtilisateur;
    @b("nom")
    private String nom;
    @b("ordre")
    private String ordre;
    @b("PrevenirParSMS")
    private String prevenirParSMS;
    @b("QuestionPersonnalisee")
    private String questionPersonnalisee;
    @b("Rayon")
    private String rayon;
    /**
     * rayon and rayon2 are likewise independent fields under differently cased keys; neither is
     * derived from the other.
     */
    @b("rayon2")
    private String rayon2;
    @b("timestamp")
    private String timestamp;
    @b("ValiderParReferent")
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
