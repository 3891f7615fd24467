/*
 * Gson fills this flat holder from a JSON object, matching each field to the exact key in its
 * annotation. The keys differ in case: "nom", "cle", "ordre" and "date_heure" are lower-case while
 * the rest are capitalised. The match is case-sensitive, so a key must be copied verbatim when a
 * field is added or renamed. All fields but one are Strings, the accessors read and replace them
 * with no checks, and any key absent from the JSON leaves its field null.
 */
package fr.solmetra.connect.models.NewIncident;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PreRemplis implements Serializable
{

    /**
     * Gson's String reading also accepts a JSON number or boolean and stores its text, so 42
     * arrives as "42" and true as "true".
     */
    @SerializedName("Id")
    private String id;
    @SerializedName("IdSociete")
    private String idSociete;
    @SerializedName("IdTypeIncident")
    private String idTypeIncident;
    @SerializedName("Description")
    private String description;
    @SerializedName("IdConsigneDeSecurite")
    private String idConsigneDeSecurite;
    @SerializedName("GroupeAPrevenir")
    private String groupeAPrevenir;
    /**
     * This is text here, while the SMS flag in the NewIncident Data class is a Boolean, so values
     * from the two are not directly comparable.
     */
    @SerializedName("PrevenirParSMS")
    private String prevenirParSMS;
    @SerializedName("Adresse")
    private String adresse;
    @SerializedName("Actif")
    private String actif;
    /**
     * Kept as unparsed text with no date format applied, so callers must parse it themselves.
     */
    @SerializedName("date_heure")
    private String dateHeure;
    @SerializedName("IdUtilisateur")
    private String idUtilisateur;
    @SerializedName("nom")
    private String nom;
    /**
     * Numeric-looking values such as this one and ordre stay text, so if they are compared as
     * strings, "10" comes before "9" unless they are parsed first.
     */
    @SerializedName("Rayon")
    private String rayon;
    @SerializedName("AdresseRapide")
    private String adresseRapide;
    @SerializedName("cle")
    private String cle;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value: null, String, Boolean,
     * by default Double for any number (5 becomes 5.0), or a map or list for nested values.
     * Callers must check the type with instanceof before casting.
     */
    @SerializedName("ValiderParReferent")
    private Object validerParReferent;
    @SerializedName("Etat")
    private String etat;
    @SerializedName("ordre")
    private String ordre;
    @SerializedName("Coordonnee")
    private String coordonnee;
    @SerializedName("QuestionPersonnalisee")
    private String questionPersonnalisee;
    @SerializedName("DemandeDeReponse")
    private String demandeDeReponse;
    /**
     * Fixed so that Java serialization treats saved forms as compatible when the class changes. It
     * has no effect on Gson parsing.
     */
    private final static long serialVersionUID = 7907831035242418671L;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIdConsigneDeSecurite() {
        return idConsigneDeSecurite;
    }

    public void setIdConsigneDeSecurite(String idConsigneDeSecurite) {
        this.idConsigneDeSecurite = idConsigneDeSecurite;
    }

    public String getGroupeAPrevenir() {
        return groupeAPrevenir;
    }

    public void setGroupeAPrevenir(String groupeAPrevenir) {
        this.groupeAPrevenir = groupeAPrevenir;
    }

    public String getPrevenirParSMS() {
        return prevenirParSMS;
    }

    public void setPrevenirParSMS(String prevenirParSMS) {
        this.prevenirParSMS = prevenirParSMS;
    }

    public String getAdresse() {
        return adresse;
    }

    public void setAdresse(String adresse) {
        this.adresse = adresse;
    }

    public String getActif() {
        return actif;
    }

    public void setActif(String actif) {
        this.actif = actif;
    }

    public String getDateHeure() {
        return dateHeure;
    }

    public void setDateHeure(String dateHeure) {
        this.dateHeure = dateHeure;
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

    public String getRayon() {
        return rayon;
    }

    public void setRayon(String rayon) {
        this.rayon = rayon;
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

    public Object getValiderParReferent() {
        return validerParReferent;
    }

    public void setValiderParReferent(Object validerParReferent) {
        this.validerParReferent = validerParReferent;
    }

    public String getEtat() {
        return etat;
    }

    public void setEtat(String etat) {
        this.etat = etat;
    }

    public String getOrdre() {
        return ordre;
    }

    public void setOrdre(String ordre) {
        this.ordre = ordre;
    }

    public String getCoordonnee() {
        return coordonnee;
    }

    public void setCoordonnee(String coordonnee) {
        this.coordonnee = coordonnee;
    }

    public String getQuestionPersonnalisee() {
        return questionPersonnalisee;
    }

    public void setQuestionPersonnalisee(String questionPersonnalisee) {
        this.questionPersonnalisee = questionPersonnalisee;
    }

    public String getDemandeDeReponse() {
        return demandeDeReponse;
    }

    public void setDemandeDeReponse(String demandeDeReponse) {
        this.demandeDeReponse = demandeDeReponse;
    }

}
