/*
 * Runs one chat conversation screen. It loads the conversation's messages through AppRequests,
 * using listener objects that call back into this activity, then flattens the returned day
 * sections into one list tagged with view-type codes and shows it through a ChatListAdapter that
 * is rebuilt on every change. Attachments from the camera, a media picker or a document picker
 * come back through onActivityResult and are previewed before sending; helpers here build the
 * request bodies and conversation id parameters for sending. Local broadcasts, registered between
 * onResume and onPause, show the typing indicator and trigger reloads. scrollToBottom and
 * suppressRefresh are one-shot flags shared by binding, reloading and sending: each is read once
 * and then reset.
 */
package fr.solmetra.connect.activities;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import timber.log.Timber;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaRecorder;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;

import app.callbacks.AppConfig;
import app.callbacks.AppRequests;
import app.callbacks.AppState;
import app.callbacks.AppUtils;
import app.callbacks.BaseActivity;
import app.text.helpers.StringHelper;
import app.ui.callbacks.ChatInfosLoadListener;
import app.ui.callbacks.ChatRefreshTimerTask;
import app.ui.callbacks.ChatSwipeRefreshListener;
import app.ui.callbacks.ChatTextWatcher;
import app.ui.callbacks.MessengerChatLoadListener;

import app.api.ApiRequestHelper;

import fr.solmetra.connect.R;
import fr.solmetra.connect.adapters.ChatListAdapter;
import fr.solmetra.connect.models.Chat.Expediteur;
import fr.solmetra.connect.models.Chat.Message;
import fr.solmetra.connect.models.Chat.Section;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Its fields are public, and it passes itself to the listener, watcher and timer-task objects it
 * creates.
 */
public class MessengerChatActivity extends BaseActivity {

    /**
     * Bound views are injected by ButterKnife.bind in onCreate, so none can be used before
     * setContentView and that call have run; add_file_cardview holds the preview of an attachment
     * waiting to be sent.
     */
    @BindView(R.id.add_file_cardview)
    public CardView add_file_cardview;

    @BindView(R.id.chat_recyclerview)
    public RecyclerView chat_recyclerview;

    @BindView(R.id.chat_settings)
    public ImageView chat_settings;

    /**
     * onActivityResult dismisses this pop-up on every result, so it must be set before any picker
     * result can arrive.
     */
    public Dialog attachmentDialog;
    /**
     * Paths returned by the last media or document picker; only the first one becomes
     * selectedFile.
     */
    public ArrayList<String> selectedPaths;
    public String vocalFilePath;
    /**
     * Drives the periodic ChatRefreshTimerTask after a typing broadcast; it is replaced rather
     * than rescheduled because a cancelled Timer accepts no new tasks, and onDestroy cancels it.
     */
    public Timer writingTimer;
    /**
     * Orientation-corrected bitmap of the picked photo, reset to null at the start of each picker
     * result so a non-image pick leaves none.
     */
    public Bitmap pickedBitmap;
    /**
     * Points to the open screen from onCreate until finish sets it back to null.
     */
    @SuppressLint("StaticFieldLeak")
    public static MessengerChatActivity activeInstance = null;
    @BindView(R.id.his_message)
    public View his_message;
    @BindView(R.id.his_name)
    public View his_name;
    @BindView(R.id.ic_arrow_down_circle)
    public ImageView icArrowDownCircle; // Bouton Flèche pour scroll vers le bas
    @BindView(R.id.ic_send_message)
    public ImageView ic_send_message;
    @BindView(R.id.ic_send_vocal)
    public ImageView ic_send_vocal;
    @BindView(R.id.id_button_cancel_vocal)
    public Button id_button_cancel_vocal;
    @BindView(R.id.image_file)
    public ImageView image_file;
    @BindView(R.id.shimmer_view_container)
    public ShimmerFrameLayout mShimmerViewContainer;
    @BindView(R.id.message_edit_text)
    public EditText message_edit_text;
    @BindView(R.id.refresh_chat)
    public SwipeRefreshLayout refresh_chat;
    @BindView(R.id.file_name)
    public TextView file_name;
    @BindView(R.id.thumbnail)
    public View thumbnail;
    @BindView(R.id.writing_cardview)
    public CardView writing_cardview;
    /**
     * One-shot: read by the next bindChatAdapter to stack the list from its end, then cleared;
     * starts true so the first load opens at the newest message.
     */
    public boolean scrollToBottom;
    /**
     * Which kind of attachment is pending, as set by onActivityResult.
     */
    public boolean documentPicked;
    public boolean imagePicked;
    public boolean videoPicked;
    public boolean voiceRecordPending;

    public boolean voiceRecordActive;
    /**
     * The list shown by the adapter; it is replaced, not cleared, before a full reload so that
     * setChatList starts from an empty old list.
     */
    public List<Message> messages;

    public File selectedFile;
    /**
     * One-shot: when true the next refreshConversationLayout skips its reload and clears the flag;
     * updateSendButton sets it to the inverse of its argument.
     */
    public boolean suppressRefresh;
    /**
     * Index of the last item as of the latest bind, or -1 when the list was empty.
     */
    public int lastPosition;
    public MediaRecorder voiceRecorder;
    /**
     * Both receivers are created in the constructor and only listen between onResume and onPause.
     */
    public BroadcastReceiver writingReceiver;
    public BroadcastReceiver messageReceiver;

    public final void setChatList(List<Section> chatSectionList) {
        // saves a copy of old list
        List<Message> copyOldList = new ArrayList<>(messages);
        // Each section gets a leading Date entry and each message gets a type code; the new
        // entries are then placed before whatever messages already held, the adapter is rebound,
        // and messages from the current user are flagged and given that user's photo.
        messages.clear();

        for (Section section : chatSectionList) {
            List<Message> messageList = section.getMessages();
            Message messageSection = new Message();
            // The section timestamp becomes a heading made of the weekday, day, month name and
            // year.
            String dateSection = ApiRequestHelper.formatDate(section.getTimestamp().toString(), "EEEE d MMMM yyyy");
            messageSection.setMessage(dateSection); // Add Date Message (section)
            messageSection.setType("Date");
            // The heading is inserted into the list returned by getMessages, which the inner loop
            // iterates, so when that is the section's own list the heading comes first and gets
            // code 0.
            messageList.add(0, messageSection); // Place it in first position in list
            for (Message message: section.getMessages()) {
                messages.add(message);
                Timber.d("Alex - setChatList - message.getType() : " + message.getType());
                // Codes stored here: Date 0, text 1, image 2, vocal 3, video 5, file 6, and 8 for
                // a text whose service flag is anything but "0". An unknown type keeps whatever
                // code it already had.
                switch (message.getType()) {
                    case "Date":
                        message.setMessage_type(0);
                        break;
                    case "Message":
                        if (message.getMessageDeService().equals("0"))
                            message.setMessage_type(1);
                        else
                            message.setMessage_type(8);
                        break;
                    case "Image":
                        message.setMessage_type(2);
                        break;
                    case "Vocal":
                        message.setMessage_type(3);
                        break;
                    case "Fichier":
                        message.setMessage_type(6);
                        break;
                    case "Video":
                        message.setMessage_type(5);
                        // The thumbnail is read from a local file named by datetime plus extension
                        // under the app's external files directory, so it exists only when that
                        // video was already saved there; otherwise createVideoThumbnail gives
                        // null.
                        Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(getExternalFilesDir(null) + File.separator + message.getDatetime() + message.getExtension(), MediaStore.Images.Thumbnails.MICRO_KIND);
                        message.setVideo_thumbnail(thumbnail);
                        break;
                    default:
                        Timber.d("Alex - setChatList - A FAIRE : " + message.getType());
                        break;
                }
            }

        }

        // Places the new messages before the old ones
        copyOldList.addAll(0, messages);
        messages.clear();
        messages = copyOldList;
        bindChatAdapter(copyOldList);

        Timber.d("Alex - Taille de la liste = " + messages.size());

        // Marque les messages de l'utilisateur actuel et leur attribue sa photo
        for (int i = (messages.size() - 1); i > 0; i--) { // Classé à l'envers - on remonte de la fin
            Message MessageActuel = messages.get(i); // Récup de l'index

            if (MessageActuel.getExpediteur() != null){
                // A message belongs to the current user when its sender id equals the logged-in
                // user's id; equals is called on the sender id, so a null id throws.
                boolean utilisateurActuel = MessageActuel.getExpediteur().getId().equals(AppConfig.getInstance().user.getId());
                MessageActuel.setActualUser(utilisateurActuel); // On précise que c'est l'utilisateur actuel

                Timber.d("Alex - MessageActuel.getExpediteur() != NULL !");
                // Compares with the previous entry, but every branch of this comparison only logs;
                // the one change made to the message happens below.
                if (i - 1 > 0) {

                    Timber.d("Alex - message - 1 > 0 ! il y a donc bien un message avant !");
                    Timber.d("Alex - " + messages.get(i - 1));
                    Timber.d("Alex - " + messages.get(i - 1).getExpediteur());
                    if (messages.get(i - 1).getExpediteur() != null) {
                        Message MessagePrecedent = messages.get(i - 1);
                        Timber.d("Alex - " + "Message-1.getExpediteur != NULL ! Message d'avant ok !");
                        Timber.d("Alex - " + "MessageActuel : " + MessageActuel.getExpediteur().getId() + " - " + MessageActuel.getExpediteur().getNom() + " - " + MessageActuel.getMessage());
                        Timber.d("Alex - " + "MessagePrecedent : " + MessagePrecedent.getExpediteur().getId() + " - " + MessagePrecedent.getExpediteur().getNom() + " - " + MessagePrecedent.getMessage());
                        Timber.d("Alex - " + "getExpiditeurId == Expediteur-1.getId() - " + messages.get(i).getExpediteur().getId() + " == " + messages.get(i - 1).getExpediteur().getId() + " // " + messages.get(i).getMessage() + " -- " + messages.get(i - 1).getMessage());

                        if (MessageActuel.getExpediteur().getId().equals(MessagePrecedent.getExpediteur().getId())){
                            Timber.d("Alex - l'utilisateur actuel == l'utilisateur du message précédent // utilisateurActuel == " + utilisateurActuel);
                            Timber.d("Alex - " + "utilisateurActuel == " + utilisateurActuel);
                            Timber.d("Alex - " + "getPhoto() == " + MessageActuel.getExpediteur().getPhoto());
                            if (utilisateurActuel)
                                Timber.d("Alex - " + "AppConfig.getPhoto() == " + AppConfig.getInstance().user.getPhoto());
                        } else {
                            Timber.d("Alex - l'utilisateur actuel != l'utilisateur du message précédent // " + utilisateurActuel + " != " + MessagePrecedent.getExpediteur().getId());
                            if (utilisateurActuel)
                                Timber.d("Alex - " + "AppConfig.getPhoto() == " + AppConfig.getInstance().user.getPhoto());

                        }
                    } else {
                        Timber.d("Alex - " + "Message-1.getExpediteur == NULL ! Message d'avant inexistant (peut-être que le message date d'un jour précédent, donc d'une section différente) !");
                        if (utilisateurActuel)
                            Timber.d("Alex - " + "AppConfig.getPhoto() == " + AppConfig.getInstance().user.getPhoto());
                        else
                            Timber.d("Le message n'est pas de l'utilisateur actuel !");
                    }
                } else {
                    Timber.d("Alex - Message-1  !> 0 - il n'y a plus de message avant");
                    if (utilisateurActuel) {
                        Timber.d("Alex - Je suis l'utilisateur actuel - recup ma photo - AppConfig.getPhoto() == " + AppConfig.getInstance().user.getPhoto());
                    } else Timber.d("Alex - Je ne suis pas l'utilisateur actuel - On doit recup ma photo ?");
                }
                // Current-user messages get the logged-in user's photo copied into their sender,
                // whatever photo the server sent.
                if (utilisateurActuel)
                    MessageActuel.getExpediteur().setPhoto(AppConfig.getInstance().user.getPhoto()); // On ajoute aussi la photo perso dans Expediteur
            } else {
                Timber.d("Alex - MessageActuel.getExpediteur() == NULL !");
            }
        }
    }

    /* Charge l'adapteur avec la liste des messages (texte, images, etc..) */
    public final void bindChatAdapter(List<Message> chatList) {
        // Init
        RecyclerView.Adapter adapter = new ChatListAdapter<>(chatList, MessengerChatActivity.this);
        // A new adapter is created on every call, so each bind redraws the whole list; stable ids
        // let RecyclerView match rows across data changes.
        adapter.setHasStableIds(true);
        // Orientation 1 is vertical; the layout is not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        // Stacking from the end shows the newest messages; the flag is consumed here, so only the
        // bind right after it was set jumps to the bottom.
        linearLayoutManager.setStackFromEnd(scrollToBottom);
        scrollToBottom = false;
        lastPosition = chatList.size() - 1;
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        chat_recyclerview.setLayoutManager(linearLayoutManager);
        StringHelper.setDefaultItemAnimator(chat_recyclerview);
        chat_recyclerview.setHasFixedSize(true);
        chat_recyclerview.setItemViewCacheSize(20);
        chat_recyclerview.setDrawingCacheEnabled(true);
        // View type 0, the Date headings, is never pooled, so those rows are always created fresh.
        chat_recyclerview.getRecycledViewPool().setMaxRecycledViews(0, 0);
        chat_recyclerview.setAdapter(adapter);

        // Gestion de la flèche de scroll
        // One listener, however many times the list is bound.
        chat_recyclerview.clearOnScrollListeners();
        // Hides the scroll-down arrow once the list cannot scroll further down (direction 1) and
        // shows it otherwise, checked each time scrolling starts or stops.
        chat_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                if (!recyclerView.canScrollVertically(1)) {
                    icArrowDownCircle.setVisibility(View.GONE);
                } else {
                    icArrowDownCircle.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request codes: 1000 camera, 1004 photo or video picker, 1002 document picker. The dialog
        // is dismissed and any previous preview bitmap dropped before the result is examined, even
        // when nothing was picked.
        super.onActivityResult(requestCode, resultCode, intent);
        attachmentDialog.dismiss(); // Ferme la pop-up
        pickedBitmap = null;
        Timber.d("Alex - onActivityResult - Après la sélection d'un fichier/image/vidéo : " + requestCode + " - " + resultCode);
        if (intent != null) {
            // The camera writes to selectedFile, which must already be set when the camera is
            // launched; the preview is only built when that file exists.
            if (requestCode == 1000) { // Caméra
                imagePicked = true;
                Timber.d("Alex - onActivityResult - Caméra");
                if (selectedFile.exists()) {
                    add_file_cardview.setVisibility(View.VISIBLE); // Rend le cardview pour afficher un sample du fichier à envoyer
                    file_name.setText(selectedFile.getName());
                    Bitmap myBitmap = BitmapFactory.decodeFile(selectedFile.getAbsolutePath());

                    ExifInterface exifInterface = null;
                    int orientation = 1;
                    try {
                        File pictureFile = new File(selectedFile.getAbsolutePath()); // Get the image path
                        exifInterface = new ExifInterface(pictureFile.getAbsolutePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Without readable EXIF data the orientation stays 1, meaning normal, and the
                    // image is shown as decoded.
                    if (exifInterface != null)
                        orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                    // Redresse l'image selon son orientation EXIF
                    switch (orientation) {
                        case 6:
                            myBitmap = rotateBitmap(myBitmap, 90);
                            break;
                        case 3:
                            myBitmap = rotateBitmap(myBitmap, 180);
                            break;
                        case 8:
                            myBitmap = rotateBitmap(myBitmap, 270);
                            break;
                    }

                    image_file.setImageBitmap(myBitmap);
                    pickedBitmap = myBitmap;
                }
            }

            // A fresh list each time, so paths from an earlier pick never carry over.
            selectedPaths = new ArrayList<>();
            // Non-camera picks show a generic clip icon until the image branch below replaces it
            // with the photo.
            if (requestCode != 1000) image_file.setImageDrawable(getDrawable(R.drawable.ic_clip_outline));

            if (requestCode == 1004) { // Image ou vidéo
                Timber.d("Alex - onActivityResult - Photo ou vidéo");
                selectedPaths.addAll(
                        Objects.requireNonNull(intent.getStringArrayListExtra("SELECTED_PHOTOS"))
                );
                selectedFile = new File(selectedPaths.get(0));

                String fileExtension = MimeTypeMap.getFileExtensionFromUrl(selectedFile.getAbsolutePath());
                // The MIME type is guessed from the file extension alone, and an unknown extension
                // or any non-image type falls to the video branch; for example photo.jpg maps to
                // image/jpeg and is previewed, while clip.mp4 is marked as video.
                String mimeType = fileExtension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension) : null;

                if (mimeType != null && mimeType.contains("image")) {
                    Timber.d("Alex - onActivityResult - C'est une photo");
                    imagePicked = true;
                    Bitmap myBitmap = BitmapFactory.decodeFile(selectedFile.getAbsolutePath());

                    ExifInterface exifInterface = null;
                    int orientation = 1;
                    try {
                        File pictureFile = new File(selectedFile.getAbsolutePath()); // Get the image path
                        exifInterface = new ExifInterface(pictureFile.getAbsolutePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (exifInterface != null) {
                        Timber.d("Alex - exif null");
                        orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    }

                    // Redresse l'image selon son orientation EXIF
                    switch (orientation) {
                        case 6:
                            myBitmap = rotateBitmap(myBitmap, 90);
                            break;
                        case 3:
                            myBitmap = rotateBitmap(myBitmap, 180);
                            break;
                        case 8:
                            myBitmap = rotateBitmap(myBitmap, 270);
                            break;
                    }

                    image_file.setImageBitmap(myBitmap);
                    pickedBitmap = myBitmap;

                } else {
                    Timber.d("Alex - onActivityResult - C'est une vidéo");
                    videoPicked = true;
                }

            }

            if (requestCode == 1002) { // Fichier
                Timber.d("Alex - onActivityResult - Fichier");
                documentPicked = true;
                selectedPaths.addAll(
                        Objects.requireNonNull(intent.getStringArrayListExtra("SELECTED_DOCS")));
                // As with media, only the first document is kept.
                selectedFile = new File(selectedPaths.get(0));
            }

            // Fichiers a envoyer
            Timber.d("Alex - onActivityResult - Rend visible add_file_cardview");
            // Shared tail for every request code that returned data: shows the preview with the
            // name of whatever selectedFile holds at this point, hides the typing placeholder and
            // swaps the microphone for the send icon.
            add_file_cardview.setVisibility(View.VISIBLE); // Rend le cardview pour afficher un sample du fichier à envoyer
            file_name.setText(selectedFile.getName());

            Timber.d("Alex - onActivityResult - Cache le placeholder !");
            his_message.setVisibility(View.INVISIBLE); // Cache le placeholder avec le je/il écrit
            his_name.setVisibility(View.INVISIBLE); // Cache le placeholder avec le je/il écrit
            thumbnail.setVisibility(View.INVISIBLE); // Cache la miniature du placeholder

            ic_send_vocal.setVisibility(View.INVISIBLE); // Cache le micro
            ic_send_message.setVisibility(View.VISIBLE); // Remplace par l'icone d'envoi
        } else {
            Timber.d("Alex - onActivityResult - data == null");
        }

    }

    /**
     * Returns a new bitmap turned clockwise by degrees, with filtering; for 90 or 270 the width
     * and height swap, so a 4000x3000 photo becomes 3000x4000. The input bitmap is left as it was.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just closes the screen, which also clears activeInstance through finish.
        finish();
        return false;
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Timber.d("Alex - onCreate - ChatActivity");
        setContentView(R.layout.activity_messenger_chat);
        // Views must be inflated before ButterKnife binds them, and every later step uses bound
        // views.
        ButterKnife.bind(this, getWindow().getDecorView());

        // The title is the conversation's name when AppConfig already holds a conversation,
        // otherwise the new-chat string.
        String str = getResources().getString(R.string.messenger_new_chat_title);
        if (AppConfig.getInstance().messagerie != null) { //  Si ce n'est pas un nouveau chat
            Timber.d("Alex - onCreate - actual_conversation = " + AppConfig.getInstance().messagerie.getId());
            str = AppConfig.getInstance().messagerie.getNom();
        } else {
            Timber.d("Alex - onCreate - chat_settings = null ! ");
            chat_settings.setVisibility(View.GONE); // Invisible si nouvelle discussion
        }
        if (getSupportActionBar() != null) {
            AppUtils.setupToolbar(getSupportActionBar(), str);
        }

        // Input starts in voice mode, with the microphone shown until an attachment is picked.
        ic_send_message.setVisibility(View.INVISIBLE); // Cache l'envoi de message pour afficher seulement le micro pour l'envoi occal
        ic_send_vocal.setVisibility(View.VISIBLE); // Affiche le micro
        id_button_cancel_vocal.setVisibility(View.INVISIBLE); // Cache

        // On précise l'emplacement avant l'ajout des fichiers
        AppState.appDirectory = getBaseContext().getExternalFilesDir("") + "/";
        Timber.d("Alex - onCreate - repertoireApplication : " + AppState.appDirectory);

        // messages must exist before the first load, since the load listener receives this
        // activity and setChatList copies messages.
        messages = new ArrayList<>();
        activeInstance = this;

        Timber.d("Alex - initialisation - ChatActivity - idConversation ? " + getConversationJson());
        documentPicked = false;
        imagePicked = false;
        videoPicked = false;

        mShimmerViewContainer.startShimmer();

        add_file_cardview.setVisibility(View.GONE);
        writing_cardview.setVisibility(View.GONE);
        icArrowDownCircle.setVisibility(View.GONE);

        // Permission
        String Permissions = Manifest.permission.RECORD_AUDIO;
        // Recording permission is asked for up front; the answer is only logged in
        // onRequestPermissionsResult, so loading goes on either way.
        if (ApiRequestHelper.hasPermissions(this, Permissions)) {
            Timber.d("Alex - okok - permission  RECORD_AUDIO");
        } else {
            Timber.d("Alex - Erreur - pas de permission W RECORD_AUDIO");
            ApiRequestHelper.requestPermission(this, Permissions);
        }
        // The first load uses MessengerChatLoadListener, while later reloads use
        // ChatInfosLoadListener.
        AppRequests.loadChatList(getConversationJson(), new MessengerChatLoadListener(this)); // Rempli le chat avec la liste des messages et photos
        message_edit_text.addTextChangedListener(new ChatTextWatcher(this)); // Si modification du texte (pour le je/il écrit)
        refresh_chat.setOnRefreshListener(new ChatSwipeRefreshListener(this)); // Lorsqu'on remonte
    }

    public MessengerChatActivity() {
        getClass().getSimpleName();
        // Runs before onCreate, so only plain fields are set here; the receivers act on views only
        // when they fire, which happens only after registration in onResume.
        scrollToBottom = true;
        documentPicked = false;
        imagePicked = false;
        videoPicked = false;
        voiceRecordPending = false;
        voiceRecordActive = false;
        voiceRecorder = new MediaRecorder();
        vocalFilePath = "";
        suppressRefresh = false;
        writingTimer = new Timer();
        pickedBitmap = null;
        selectedPaths = new ArrayList<>();
        // Affiche le "écrit.." quand quelqu'un écrit dans la conversation ouverte
        writingReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The conversation id arrives as a string extra: a missing extra throws from
                // requireNonNull, and a non-numeric one throws from parseInt.
                int idConversation = Integer.parseInt(Objects.requireNonNull(intent.getStringExtra("idConversation")));
                // Broadcasts for other conversations are ignored.
                if (idConversation == getConversationId()) {
                    scrollToBottom = true;
                    bindChatAdapter(messages);
                    writing_cardview.setVisibility(View.VISIBLE);
                    // The task then runs after 10 seconds and every 10 seconds until the next
                    // typing broadcast or onDestroy replaces or cancels the timer.
                    writingTimer.cancel();
                    writingTimer = new Timer();
                    writingTimer.schedule(new ChatRefreshTimerTask(MessengerChatActivity.this), 10000L, 10000L);
                }
            }
        };
        // Recharge la conversation à la réception d'un nouveau message
        messageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshConversationLayout();
            }
        };
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // The shared helper sees every result first. Only request code 1 is checked here, where
        // grant value 0 means granted and an empty result array counts as refused.
        ApiRequestHelper.onRequestPermissionsResult(i, strArr, iArr, this);
        if (i != 1) {
            return;
        }
        if (iArr.length <= 0 || iArr[0] != 0) {
            Timber.d("Alex - permission audio refusée !!");
        } else {
            Timber.d("Alex - permission audio ok !!");
        }
    }

    /**
     * Full reload on a new-message broadcast, skipped once when suppressRefresh is set; the flag
     * is cleared in both cases, so at most one refresh is skipped each time it is set.
     */
    private void refreshConversationLayout() {
        if (!suppressRefresh) {
            Timber.d("Alex - refreshConversationLayout - ChatActivity");
            scrollToBottom = true;
            // A new empty list, so setChatList has no old messages to place the reloaded ones in
            // front of.
            messages = new ArrayList<>(); // Remet à 0 la liste des messages
            add_file_cardview.setVisibility(View.GONE); // Pour css la preview des fichiers à envoyer
            writing_cardview.setVisibility(View.GONE); // Pour cacher les "écrire.."
            AppRequests.loadChatList(getConversationJson(), new ChatInfosLoadListener(this)); // Recharge liste des messages
        }
        suppressRefresh = false;
    }

    /** Reloads the conversation after an upload and re-enables sending. */
    public final void loadMessages(boolean scroll) {
        // Passing true opens the reloaded list at the newest message.
        scrollToBottom = scroll;
        messages = new ArrayList<>();
        AppRequests.loadChatList(getConversationJson(), new ChatInfosLoadListener(this));
        // Runs before the load returns, so sending is re-enabled and suppressRefresh cleared right
        // away.
        updateSendButton(true);
    }

    public final void scrollToPosition(int position) {
        chat_recyclerview.scrollToPosition(position);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with registration in onResume, so a paused screen gets no typing or message
        // broadcasts and neither receiver is registered twice.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(writingReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The writing timer ticks until it is cancelled: it ends with the screen.
        writingTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A group name left in AppState becomes the title once; it is cleared only when an action
        // bar was there to show it.
        if (AppState.newGroupName != "")
            if(getSupportActionBar() != null) {
                AppUtils.setupToolbar(getSupportActionBar(), AppState.newGroupName);
                AppState.newGroupName = "";
            }
        LocalBroadcastManager.getInstance(this).registerReceiver(writingReceiver, new IntentFilter("userWriting"));
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter("newMessage"));
    }

    public final Map<String, RequestBody> buildMultipartParts(String str) {
        HashMap<String, RequestBody> hashMap = new HashMap<>();
        hashMap.put(StringHelper.newBuilderWithTwo(str, "\"; filename=\"").append(selectedFile.getName()).append("\"").toString(), RequestBody.create(MediaType.parse("*/*"), selectedFile));
        return hashMap;
    }

    public final Map<String, Integer> buildConversationIdParams() {
        HashMap<String, Integer> hashMap = new HashMap<>();
        // Same id that getConversationId resolves, from AppConfig or from the launch intent.
        hashMap.put("IdGroupeDeDiscussion", getConversationId());
        return hashMap;
    }

    public final JsonObject getConversationJson() {
        JsonObject jsonObject = new JsonObject();
        // For a new chat the id comes from the launch intent, with -1 when the extra is absent; an
        // intent with conversation_id 42 gives IdGroupeDeDiscussion 42. With a loaded
        // conversation, AppUtils.buildGroupParams supplies the parameters instead.
        if (AppConfig.getInstance().messagerie == null) {
            jsonObject.addProperty("IdGroupeDeDiscussion", Integer.valueOf(getIntent().getIntExtra("conversation_id", -1)));
        } else {
            jsonObject = AppUtils.buildGroupParams();
        }
        return jsonObject;
    }

    public final int getConversationId() {
        // Makes the same choice as getConversationJson; the typing receiver compares broadcast ids
        // against this value.
        if (AppConfig.getInstance().messagerie == null) {
            return getIntent().getIntExtra("conversation_id", -1);
        }
        return AppConfig.getInstance().messagerie.getId();
    }

    public final RequestBody buildTextBody(String str) {
        return RequestBody.create(MediaType.parse("text/plain"), str);
    }

    public final void updateSendButton(boolean enabled) {
        // Called with false while a send is in progress and with true when it ends. Both clear the
        // input and hide the preview, and the send icon is disabled and greyed only in the false
        // case.
        message_edit_text.setText("");
        add_file_cardview.setVisibility(View.GONE);
        scrollToBottom = true;
        // Inverse of enabled: while sending is disabled, one refresh is skipped.
        suppressRefresh = !enabled;
        ic_send_message.setEnabled(enabled);
        ic_send_message.setColorFilter(getResources().getColor(enabled ? R.color.colorDarkBlue : R.color.colorGrey));
    }

    public final void addLocalMessage(String str, String str2, int i) {
        // Shows a sent message locally before the server list is reloaded: it is appended at the
        // end and the whole list is rebound.
        Message message = new Message(str, str2, i, new Expediteur(Boolean.valueOf(true)));
        // Types other than 1 (text) and 3 (vocal) take selectedFile's path, so selectedFile must
        // then be set.
        if (!(i == 1 || i == 3)) {
            message.setPath(this.selectedFile.getAbsolutePath());
        }
        // A vocal entry gets an empty extension and keeps str as its text.
        if (i == 3) {
            message.setExtension("");
            message.setMessage(str);
        }
        this.messages.add(message);
        bindChatAdapter(this.messages);
    }

    @Override
    public void finish() {
        super.finish();
        // After super.finish the static reference is dropped, so code checking activeInstance no
        // longer reaches this screen.
        activeInstance = null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Timber.d("Alex - onCreateOptionsMenu - ChatActivity");
        getMenuInflater().inflate(R.menu.messenger_chat_action_bar_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.chat_settings) {
            // Settings open the conversation details only for an existing conversation.
            if (AppConfig.getInstance().messagerie != null) {
                startActivity(new Intent(MessengerChatActivity.this, MessengerInfosActivity.class));
            }
        } else {
            // Any other item only logs the voice file path and the names of the files in the app
            // directory; listFiles gives null when that directory is missing or unreadable.
            Timber.d("Alex - Test Button ");
            Timber.d("Alex - repertoireApplication : " + AppState.appDirectory);
            Timber.d("Alex - cheminVocal : " + vocalFilePath);
            File[] listFiles = new File(AppState.appDirectory).listFiles();
            if (listFiles != null) {
                Timber.d("Alex - Nb Files : " + listFiles.length);
                for (int i = 0; i < listFiles.length; i++) {
                    Timber.d("Alex - Fichier : " + listFiles[i].getName());
                }
            } else {
                Timber.d("Alex - Aucun fichier");
            }
        }
        // The superclass still receives every item, including those handled above.
        return super.onOptionsItemSelected(menuItem);
    }
}
