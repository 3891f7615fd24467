/*
 * Plays a voice message on tap, or downloads it first if the audio file is absent. Playback is
 * guarded by the adapter's shared playing flag, so only one player is started at a time across the
 * list; VocalCompletionListener clears the flag when playback ends.
 */
package app.ui.listeners;

import timber.log.Timber;
import android.media.MediaPlayer;
import android.view.View;

import fr.solmetra.connect.adapters.ChatListAdapter;
import fr.solmetra.connect.models.Chat.Message;

import app.callbacks.AppRequests;
import app.callbacks.VocalDownloadCallback;
import app.api.ApiRequestHelper;

import java.io.File;

public final class VocalClickListener implements View.OnClickListener {
    public final ChatListAdapter adapter;
    public final File file;
    public final String path;
    public final Message message;
    public final ChatListAdapter.VocalViewHolder holder;

    @Override
    public final void onClick(View view) {
        ChatListAdapter chatListAdapter = this.adapter;
        File file = this.file;
        String str = this.path;
        Message message = this.message;
        ChatListAdapter.VocalViewHolder vocalViewHolder = this.holder;
        Timber.d("Sam - clic sur la view : " + file.getAbsolutePath());
        // A missing file is requested from the server by message id in aac format and written by
        // VocalDownloadCallback; the tap ends there, so a later tap plays it.
        if (!file.exists()) {
            Timber.d("Sam - CLIC N'EXISTE PAS : " + str);
            Timber.d("Sam - TELECHARGER : " + message.getDonnees());
            ApiRequestHelper.enqueue(AppRequests.service.getVocal(message.getId(), "aac"), new VocalDownloadCallback(file, null));
            return;
        }
        Timber.d("Sam - CLIC EXISTE : " + str);
        Timber.d("Sam - isPlaying == " + chatListAdapter.playing);
        // While the flag is true, taps only log and no second player is created.
        if (!chatListAdapter.playing) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                // The existence check uses file but playback reads path, so both must name the
                // same audio.
                mediaPlayer.setDataSource(str);
                mediaPlayer.prepare();
                mediaPlayer.setOnPreparedListener(new VocalPlayerPreparedListener(chatListAdapter, mediaPlayer, vocalViewHolder));
                mediaPlayer.setOnCompletionListener(new VocalCompletionListener(chatListAdapter));
                // Set only after the player is prepared and its listeners attached, so a failure
                // leaves playback allowed.
                chatListAdapter.playing = true;
            } catch (Exception e) {
                Timber.d("Sam - erreur try/catch - setDataSource : " + e.getMessage());
                e.printStackTrace();
                // Releasing frees the unused player; the playing flag stays false, so the next tap
                // retries.
                mediaPlayer.release();
            }
        } else {
            Timber.d("Sam - isPlaying == PAUSE !!");
        }
    }

    public VocalClickListener(ChatListAdapter chatListAdapter, File file,
                              String str, Message message, ChatListAdapter.VocalViewHolder vocalViewHolder) {
        this.adapter = chatListAdapter;
        this.file = file;
        this.path = str;
        this.message = message;
        this.holder = vocalViewHolder;
    }
}
