/*
 * Holds one process-wide store of the data that screens share. Response callbacks such as
 * IncidentCallback, NewIncidentCallback and RefreshTokenCallback write fields here, and helpers
 * like AppUtils read them back. getInstance creates the object lazily on its first call, so every
 * caller sees the same fields. Most fields start null; the exceptions are the empty token strings,
 * currentIndex and the empty checkedStates list, so readers must cope with data not yet loaded.
 */
package app.callbacks;

import fr.solmetra.connect.models.Account.AccountData;
import fr.solmetra.connect.models.Chat.Infos;
import fr.solmetra.connect.models.Configuration.Geofences;
import fr.solmetra.connect.models.Configuration.Societe;
import fr.solmetra.connect.models.Configuration.Utilisateur;
import fr.solmetra.connect.models.IncidentGroup.ListeIncident;
import fr.solmetra.connect.models.IncidentSingle.Collaborateurs;
import fr.solmetra.connect.models.IncidentSingle.ConsigneDeSecurite;
import fr.solmetra.connect.models.IncidentSingle.Incident;
import fr.solmetra.connect.models.Messenger.Messagerie;
import fr.solmetra.connect.models.Messenger.MessengerData;
import fr.solmetra.connect.models.NewIncident.Consigne;
import fr.solmetra.connect.models.NewIncident.Favori;
import fr.solmetra.connect.models.NewIncident.Groupe;
import fr.solmetra.connect.models.NewIncident.PreRemplis;
import fr.solmetra.connect.models.NewIncident.TypeIncident;
import fr.solmetra.connect.models.Readers.ReadersData;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {

    /**
     * Public, so code can read or replace it without going through getInstance.
     */
    public static AppConfig instance;

    /* App states */
    public boolean loaded;

    /* Datas */
    public List<Consigne> consignes;
    public List<Favori> favoris;
    public PreRemplis preRemplis;
    public List<TypeIncident> typeIncidents;
    public List<Groupe> groupes;
    public List<Geofences> geofences;

    public ReadersData readers;
    public List<ListeIncident> listeIncidents;
    public String validationParReferent;

    public Incident incident;
    public Collaborateurs collaborateurs;
    public ConsigneDeSecurite consigneDeSecurite;
    /**
     * Set from the incident response by IncidentCallback. It is distinct from user, whose type
     * comes from the configuration models.
     */
    public fr.solmetra.connect.models.IncidentSingle.Utilisateur utilisateur;
    public int safetyCheck;
    public Societe company;
    /**
     * Read by AppUtils.isCurrentUserCreator to compare against a discussion group's creator.
     */
    public Utilisateur user;
    public Messagerie messagerie;
    public MessengerData messengerData;
    public Infos infos;
    public AccountData accountData;

    public String token = "";
    public String refreshToken = "";
    public String deviceId = "";

    public int currentIndex = -1;
    public List<Boolean> checkedStates = new ArrayList<>();

    /* Singleton */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }
}
