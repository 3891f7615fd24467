/*
 * Wires the chat screen's views into MessengerChatActivity and attaches click handlers that send
 * messages, record and send voice notes, open the attachment picker and drop a picked attachment.
 * The handlers share state kept on the activity: the three attachment flags, selectedFile,
 * pickedBitmap, vocalFilePath, voiceRecorder and voiceRecordActive. A send reads the flags to
 * choose one upload path, shows the message locally through addLocalMessage, enqueues the request
 * through ApiRequestHelper and then clears the flags. unbind may run only once; afterwards the
 * activity's bound view fields are null and the listeners are detached.
 */
package fr.solmetra.connect.activities;

import androidx.core.content.ContextCompat;
import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;

import app.clicks.ThrottledClickListener;
import butterknife.internal.Utils;

import fr.solmetra.connect.R;

import app.api.ApiRequestHelper;

import app.ui.callbacks.MessengerPhotoPickerClickListener;
import app.ui.callbacks.ChatRefreshListener;
import app.ui.callbacks.MessengerReloadListener;
import app.ui.callbacks.ChatRefreshCallback;
import app.ui.callbacks.PhotoPickerClickListener;
import app.ui.callbacks.ChatLoadingCallback;
import app.ui.callbacks.CameraClickListener;
import app.ui.callbacks.ChatReloadCallback;
import app.ui.callbacks.DismissDialogClickListener;
import app.callbacks.AppRequests;
import app.callbacks.AppState;
import app.callbacks.VideoSentCallback;
import app.callbacks.SuccessCallback;
import app.callbacks.VocalUploadCallback;
import app.callbacks.SuccessNotifyCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

import okhttp3.RequestBody;

import timber.log.Timber;

public class MessengerChatActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills. unbind sets it to null, and that is how a second
     * unbind is detected.
     */
    public MessengerChatActivity target;

    /**
     * Kept so unbind can detach the send-message listener. The other View fields below serve the
     * same purpose for their own buttons.
     */
    public View viewSendMessage;

    public View viewSendVocal;

    public View viewCancelVocal;

    public View viewAddFiles;

    public View viewDeleteFile;

    /**
     * Every view except chat_settings is fetched with findRequiredView, so a layout that lacks one
     * of those ids fails here rather than on first use. Listeners are attached during the same
     * pass, and every field they read is assigned before the constructor returns, so any click
     * sees bound fields.
     */
    public MessengerChatActivity_ViewBinding(final MessengerChatActivity target, View source) {
        this.target = target;

        target.icArrowDownCircle = Utils.castView(Utils.findRequiredView(source, R.id.ic_arrow_down_circle, "field 'icArrowDownCircle'"), R.id.ic_arrow_down_circle, "field 'icArrowDownCircle'", ImageView.class);
        target.chat_recyclerview = Utils.castView(Utils.findRequiredView(source, R.id.chat_recyclerview, "field 'chat_recyclerview'"), R.id.chat_recyclerview, "field 'chat_recyclerview'", RecyclerView.class);
        target.message_edit_text = Utils.castView(Utils.findRequiredView(source, R.id.message_edit_text, "field 'message_edit_text'"), R.id.message_edit_text, "field 'message_edit_text'", EditText.class);
        target.refresh_chat = Utils.castView(Utils.findRequiredView(source, R.id.refresh_chat, "field 'refresh_chat'"), R.id.refresh_chat, "field 'refresh_chat'", SwipeRefreshLayout.class);
        // One lookup serves both the field and the click listener, so both refer to the same view.
        View sendMessageView = Utils.findRequiredView(source, R.id.ic_send_message, "field 'ic_send_message' and method 'sendMessage'");
        target.ic_send_message = Utils.castView(sendMessageView, R.id.ic_send_message, "field 'ic_send_message'", ImageView.class);
        this.viewSendMessage = sendMessageView;
        sendMessageView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // The text is read before the branching, so it also travels as a text part with
                // video and file uploads, not only with plain messages.
                String message = target.message_edit_text.getText().toString();
                JsonObject json = target.getConversationJson();
                RequestBody requestBody;

                // Only one path runs, checked in the order video, document, image, text, and the
                // earliest set flag wins. For example, with videoPicked and imagePicked both true,
                // only the video is sent.
                if (target.videoPicked) {
                    target.addLocalMessage(message, "Video", 5);
                    // The multipart uploads pass the activity as the first argument to enqueue.
                    // The JSON sends for image and text do not.
                    Map<String, RequestBody> paramsVideo = target.buildMultipartParts("Video");
                    Map<String, Integer> paramsText = target.buildConversationIdParams();
                    requestBody = target.buildTextBody(message);
                    VideoSentCallback callback = new VideoSentCallback(new ChatReloadCallback(target));
                    ApiRequestHelper.enqueue(target, AppRequests.service.postVideo(paramsVideo, paramsText, requestBody), callback);
                } else if (target.documentPicked) {
                    // For a document, the local bubble shows the file name, while the typed text
                    // still goes in the text part.
                    target.addLocalMessage(target.selectedFile.getName(), "Fichier", 6);
                    Map<String, RequestBody> paramsFichier = target.buildMultipartParts("Fichier");
                    Map<String, Integer> paramsText = target.buildConversationIdParams();
                    requestBody = target.buildTextBody(message);
                    SuccessCallback callback = new SuccessCallback(new ChatRefreshListener(target));
                    ApiRequestHelper.enqueue(target, AppRequests.service.postFile(paramsFichier, paramsText, requestBody), callback);
                } else if (target.imagePicked) {
                    target.addLocalMessage(message, "Image", 2);
                    // Images are not sent as multipart. The bitmap is JPEG-encoded at quality 50,
                    // then Base64-encoded and put in the JSON under Donnees next to the message.
                    // pickedBitmap must be non-null here, or compress throws NullPointerException.
                    json.addProperty("Type", "Image");
                    Bitmap bitmap = target.pickedBitmap;
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                    byte[] byteArray = stream.toByteArray();
                    json.addProperty("Donnees", Base64.encodeToString(byteArray, Base64.DEFAULT));
                    json.addProperty("message", message);
                    MessengerReloadListener callback = new MessengerReloadListener(target);
                    ApiRequestHelper.enqueue(AppRequests.service.sendMessage(json), new SuccessNotifyCallback(callback));
                } else {
                    // With no attachment, empty text is dropped: nothing is shown or sent, but the
                    // flags below are still cleared.
                    if (!message.isEmpty()) {
                        target.addLocalMessage(message, "Message", 1);
                        json.addProperty("message", message);
                        ChatRefreshCallback callback2 = new ChatRefreshCallback(target);
                        ApiRequestHelper.enqueue(AppRequests.service.sendMessage(json), new SuccessNotifyCallback(callback2));
                    }
                }
                // Clearing runs after every path, so a picked attachment is sent at most once and
                // the next tap starts as a plain message.
                target.documentPicked = false;
                target.imagePicked = false;
                target.videoPicked = false;
                target.updateSendButton(false);
            }
        });
        View sendVocalView = Utils.findRequiredView(source, R.id.ic_send_vocal, "field 'ic_send_vocal' and method 'sendVocal'");
        target.ic_send_vocal = Utils.castView(sendVocalView, R.id.ic_send_vocal, "field 'ic_send_vocal'", ImageView.class);
        this.viewSendVocal = sendVocalView;
        sendVocalView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                Timber.d("Alex sendVocal - DEBUT ");

                // The keyboard is hidden first, whether the tap starts or stops a recording.
                View ce = target.getCurrentFocus();
                if (ce != null) {
                    InputMethodManager lManager = (InputMethodManager) target.getSystemService(target.INPUT_METHOD_SERVICE);
                    lManager.hideSoftInputFromWindow(ce.getWindowToken(), 0);
                }

                // voiceRecordActive acts as the toggle: false starts a recording, true stops it
                // and uploads it.
                if (!target.voiceRecordActive) {
                    Timber.d("Alex - avant enregistrement - Demande de permission");
                    // lancer l'enregistrement
                    Timber.d("Alex - lancer l'enregistrement ");

                    String DateHeure = DateFormat.format("dd-MM-yyy_HH-mm-ss", new Date()).toString();
                    // The path joins AppState.appDirectory, the prefix audio_, the current time to
                    // the second and the .aac extension. It is stored on the activity because the
                    // stop branch, on a later tap, reads it back.
                    target.vocalFilePath = AppState.appDirectory + "audio_" + DateHeure + ".aac";

                    Timber.d("Alex - DateHeure : " + DateHeure);
                    Timber.d("Alex - cheminDuFichierSon : " + target.vocalFilePath);

                    // The recorder is set up only when this check returns 0. Otherwise nothing is
                    // recorded, and the button stays as it was.
                    if (ContextCompat.checkSelfPermission(target, Manifest.permission.RECORD_AUDIO) == 0) {
                        Timber.d("Alex - recorder - cheminVocal : " + target.vocalFilePath);
                        // MediaRecorder needs this order: source, then output format, then encoder
                        // and its settings, then output file, then prepare. The settings request
                        // mono AAC at 44100 Hz and 192000 bit/s in an MPEG-4 container, even
                        // though the file is named .aac.
                        target.voiceRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        target.voiceRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                        target.voiceRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                        target.voiceRecorder.setAudioSamplingRate(44100);
                        target.voiceRecorder.setAudioEncodingBitRate(192000);
                        target.voiceRecorder.setAudioChannels(1);
                        target.voiceRecorder.setOutputFile(target.vocalFilePath);

                        try {
                            // start runs only if prepare succeeds. An IOException from prepare
                            // skips start and the UI changes, so the button stays in its idle
                            // state.
                            target.voiceRecorder.prepare();
                            target.voiceRecorder.start();
                            // Only a started recording shows the spinner and the cancel button,
                            // and sends the next tap to the stop branch.
                            Glide.with(target)
                                    .load(R.drawable.spinner_orange_200px)
                                    .into(target.ic_send_vocal);
                            target.voiceRecordActive = true;
                            target.id_button_cancel_vocal.setVisibility(View.VISIBLE);
                        } catch (IOException e) {
                            Timber.d("Alex - Erreur - catch : " + e.getMessage());
                            e.printStackTrace();
                            // A failed prepare leaves the recorder unusable until it is reset.
                            target.voiceRecorder.reset();
                        }
                    } else {
                        Timber.d("Alex - Erreur permission audio ?");
                    }
                } else {
                    File file;
                    FileInputStream fis;
                    Timber.d("Alex - stopper l'enregistrement : " + target.vocalFilePath);
                    // The icon, flag and cancel button are reset before stop is called.
                    target.ic_send_vocal.setImageDrawable(target.getResources().getDrawable(R.drawable.vocal_100));
                    target.voiceRecordActive = false;

                    target.id_button_cancel_vocal.setVisibility(View.INVISIBLE);
                    // stop returns the recorder to its initial state, which is why the start
                    // branch can configure it again from the audio source on the next tap.
                    target.voiceRecorder.stop();

                    Timber.d("Alex - chemin fichier audio  : " + target.vocalFilePath);

                    file = new File(target.vocalFilePath);
                    try {
                        // The stream is opened only to check that the file can be read, and it is
                        // closed at once. A missing file raises an IOException and skips the
                        // upload.
                        fis = new FileInputStream(file);
                        Timber.d("Alex - l'audio existe - " + fis.toString());
                        fis.close();
                        Timber.d("Alex - Envoi d'un vocal");

                        String name = file.getName();
                        Timber.d("Alex - message - getName() - " + name);

                        // The recording replaces any earlier file in selectedFile before the parts
                        // are built.
                        target.selectedFile = file;
                        target.addLocalMessage(file.getName(), "Vocal", 3);
                        Map<String, RequestBody> paramsVideo = target.buildMultipartParts("Vocal");
                        Map<String, Integer> paramsText = target.buildConversationIdParams();
                        // For a voice note, the text part carries the file name, not typed text.
                        RequestBody requestBody = target.buildTextBody(name);
                        VocalUploadCallback callback = new VocalUploadCallback(new ChatLoadingCallback((target)));
                        ApiRequestHelper.enqueue(target, AppRequests.service.postVocal(paramsVideo, paramsText, requestBody), callback);
                        // Returning here skips the closing log, so that log appears only after a
                        // started recording, a refused permission or an unreadable file.
                        return;
                    } catch (IOException e) {
                        Timber.d("Alex - l'audio n'existe pas");
                    }
                }

                Timber.d("Alex sendVocal - FIN ");
            }
        });
        View idButtonCancelVocalView = Utils.findRequiredView(source, R.id.id_button_cancel_vocal, "field 'id_button_cancel_vocal' and method 'cancelVocal'");
        target.id_button_cancel_vocal = Utils.castView(idButtonCancelVocalView, R.id.id_button_cancel_vocal, "field 'id_button_cancel_vocal'", Button.class);
        this.viewCancelVocal = idButtonCancelVocalView;
        idButtonCancelVocalView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                Timber.d("Alex cancelVocal()");
                // Cancel hides itself, shows the microphone button, hides send-message and
                // restores the microphone icon, then stops the recorder and clears the flag. The
                // recorded file stays on disk and nothing is uploaded.
                target.id_button_cancel_vocal.setVisibility(View.INVISIBLE);
                target.ic_send_vocal.setVisibility(View.VISIBLE);
                target.ic_send_message.setVisibility(View.INVISIBLE);
                target.ic_send_vocal.setImageDrawable(target.getResources().getDrawable(R.drawable.vocal_100));
                target.voiceRecorder.stop();
                target.voiceRecordActive = false;
            }
        });
        View icAddFilesView = Utils.findRequiredView(source, R.id.ic_add_files, "field 'ic_add_files' and method 'selectFile'");
        Utils.castView(icAddFilesView, R.id.ic_add_files, "field 'ic_add_files'", ImageView.class);
        this.viewAddFiles = icAddFilesView;
        icAddFilesView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // The array holds WRITE_EXTERNAL_STORAGE. The attachment dialog opens only when
                // that permission is already held; otherwise the permission is requested, and the
                // user must tap again after granting it.
                String[] READ_PERMISSION = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};

                Timber.d("Alex - selectFile - Avant la demande de permission");

                if (ApiRequestHelper.hasPermissions(target, READ_PERMISSION)) {
                    // A new Dialog replaces attachmentDialog on each tap that passes the
                    // permission check.
                    target.attachmentDialog = new Dialog(target);
                    target.attachmentDialog.setContentView(R.layout.overlay_messenger_files_selection_list);
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    // Layout params are copied from the dialog window, reshaped to full width at
                    // the bottom, and written back only after show. requireNonNull throws
                    // NullPointerException if the dialog has no window.
                    layoutParams.copyFrom(Objects.requireNonNull(target.attachmentDialog.getWindow()).getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.gravity = Gravity.BOTTOM;

                    Timber.d("Alex - onClick - ic_add_files");

                    // Each option row gets its own listener object, built with the activity.
                    target.attachmentDialog.findViewById(R.id.cl_camera).setOnClickListener(new CameraClickListener(target));
                    target.attachmentDialog.findViewById(R.id.cl_document).setOnClickListener(new MessengerPhotoPickerClickListener(target));
                    target.attachmentDialog.findViewById(R.id.cl_photo_video).setOnClickListener(new PhotoPickerClickListener(target));
                    target.attachmentDialog.findViewById(R.id.messenger_cancel_button).setOnClickListener(new DismissDialogClickListener(target));

                    target.attachmentDialog.show();
                    // ColorDrawable(0) is fully transparent, so only the layout's own background
                    // shows.
                    target.attachmentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    target.attachmentDialog.getWindow().setAttributes(layoutParams);
                } else {
                    ApiRequestHelper.requestPermission(target, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
        target.add_file_cardview = Utils.castView(Utils.findRequiredView(source, R.id.add_file_cardview, "field 'add_file_cardview'"), R.id.add_file_cardview, "field 'add_file_cardview'", CardView.class);
        target.mShimmerViewContainer = Utils.castView(Utils.findRequiredView(source, R.id.shimmer_view_container, "field 'mShimmerViewContainer'"), R.id.shimmer_view_container, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);
        target.image_file = Utils.castView(Utils.findRequiredView(source, R.id.image_file, "field 'image_file'"), R.id.image_file, "field 'image_file'", ImageView.class);
        target.file_name = Utils.castView(Utils.findRequiredView(source, R.id.file_name, "field 'file_name'"), R.id.file_name, "field 'file_name'", TextView.class);
        target.writing_cardview = Utils.castView(Utils.findRequiredView(source, R.id.writing_cardview, "field 'writing_cardview'"), R.id.writing_cardview, "field 'writing_cardview'", CardView.class);
        // chat_settings is looked up with plain findViewById, so, unlike the other views, the
        // layout may leave it out.
        target.chat_settings = Utils.castView(source.findViewById(R.id.chat_settings), R.id.chat_settings, "field 'chat_settings'", ImageView.class);
        // These three are stored as plain View, with no type cast.
        target.his_message = Utils.findRequiredView(source, R.id.his_message, "field 'his_message'");
        target.his_name = Utils.findRequiredView(source, R.id.his_name, "field 'his_name'");
        target.thumbnail = Utils.findRequiredView(source, R.id.thumbnail, "field 'thumbnail'");
        // delete_file gets a click listener but no field on the activity.
        View deleteFileView = Utils.findRequiredView(source, R.id.delete_file, "method 'deleteFile'");
        this.viewDeleteFile = deleteFileView;
        // Removing the attachment clears every attachment flag, so the next send is a plain text.
        deleteFileView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.add_file_cardview.setVisibility(View.GONE);
                target.documentPicked = false;
                target.imagePicked = false;
                target.videoPicked = false;
                // The microphone button comes back and send-message hides. selectedFile and
                // pickedBitmap keep their values; only the flags decide what the next send uses.
                target.ic_send_vocal.setVisibility(View.VISIBLE);
                target.ic_send_message.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void unbind() {
        MessengerChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icArrowDownCircle = null;
        target.chat_recyclerview = null;
        target.message_edit_text = null;
        target.refresh_chat = null;
        target.ic_send_message = null;
        target.ic_send_vocal = null;
        target.id_button_cancel_vocal = null;
        target.add_file_cardview = null;
        target.mShimmerViewContainer = null;
        target.image_file = null;
        target.file_name = null;
        target.writing_cardview = null;
        target.chat_settings = null;
        target.his_message = null;
        target.his_name = null;
        target.thumbnail = null;

        this.viewSendMessage.setOnClickListener(null);
        this.viewSendMessage = null;
        this.viewSendVocal.setOnClickListener(null);
        this.viewSendVocal = null;
        this.viewCancelVocal.setOnClickListener(null);
        this.viewCancelVocal = null;
        this.viewAddFiles.setOnClickListener(null);
        this.viewAddFiles = null;
        this.viewDeleteFile.setOnClickListener(null);
        this.viewDeleteFile = null;
    }
}
