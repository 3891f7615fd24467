/*
 * Feeds a RecyclerView with chat messages by turning each message into one of twelve row layouts,
 * chosen from its message type and from whether the logged-in user sent it. getItemViewType picks
 * a number, onCreateViewHolder inflates the matching layout and holder class, and onBindViewHolder
 * casts the holder back and fills it with text, swipe state, click listeners and media. Images,
 * videos and voice notes are read from local files when present; otherwise enqueued API calls
 * fetch them, with callbacks that receive this adapter or the target file. The message list is
 * shared with the caller, and every bound holder is marked non-recyclable.
 */
package fr.solmetra.connect.adapters;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.google.gson.JsonObject;

import fr.solmetra.connect.R;
import fr.solmetra.connect.activities.MessengerChatActivity;
import fr.solmetra.connect.activities.MessengerVideoActivity;
import fr.solmetra.connect.models.Chat.Message;

import app.api.ApiRequestHelper;

import app.ui.listeners.ChatImageLoader;
import app.ui.listeners.ChatItemActionClickListener;
import app.ui.listeners.ChatItemOpenClickListener;
import app.ui.listeners.ChatItemOptionsClickListener;
import app.ui.listeners.ChatItemViewClickListener;
import app.ui.listeners.ChatMessageOptionAClickListener;
import app.ui.listeners.ChatMessageOptionBClickListener;
import app.ui.listeners.ChatMessageOptionCClickListener;
import app.ui.listeners.ChatMessageOptionDClickListener;
import app.ui.listeners.ChatMessageOptionFClickListener;
import app.ui.listeners.ImagePopupClickListener;
import app.ui.listeners.MessageDownloadClickListener;
import app.ui.listeners.MessageRemoveCallback;
import app.ui.listeners.StartActivityClickListener;
import app.ui.listeners.VideoClickSetupCallback;
import app.ui.listeners.ViewHolderWrapper;
import app.ui.listeners.VocalClickListener;
import app.ui.listeners.VocalOptionsClickListener;

import app.callbacks.AppConfig;
import app.callbacks.AppRequests;
import app.callbacks.AppState;
import app.callbacks.AppUtils;
import app.callbacks.ImageDownloadCallback;
import app.callbacks.ReadersCallback;
import app.callbacks.ReloadCallback;
import app.callbacks.VideoDownloadCallback;
import app.callbacks.VocalDownloadCallback;

import timber.log.Timber;

import java.io.File;
import java.io.IOException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class ChatListAdapter<isPlaying> extends RecyclerView.Adapter {

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message)
        public TextView message;
        @Nullable
        @BindView(R.id.image_cardview)
        public ImageView message_photo;
        @Nullable
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.swipe_layout)
        public SwipeRevealLayout swipe_layout;
        @Nullable
        @BindView(R.id.erase_button)
        public ImageView erase_button;
        @BindView(R.id.hour)
        public TextView hour;
        public MessageViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for picture rows. The image view shows either the local file or a placeholder while a
     * download is pending.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        public ImageView image;
        @Nullable
        @BindView(R.id.image_cardview)
        public ImageView message_photo;
        @Nullable @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.swipe_layout)
        public SwipeRevealLayout swipe_layout;
        @Nullable
        @BindView(R.id.erase_button)
        public ImageView erase_button;
        @BindView(R.id.hour)
        public TextView hour;
        public ImageViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for date rows, holding only the label that receives the message text.
     */
    public static class DateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_date)
        public TextView message_date;
        public DateViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for service-information rows: a text, plus an icon that onBindViewHolder picks from
     * the service code.
     */
    public static class InfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message)
        public TextView message;
        @BindView(R.id.ic_info)
        public ImageView ic_info;
        public InfoViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for file rows. Tapping the message text starts the download listener.
     */
    public static class FileViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message)
        public TextView message;
        @Nullable
        @BindView(R.id.image_cardview)
        public ImageView message_photo;
        @Nullable
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.swipe_layout)
        public SwipeRevealLayout swipe_layout;
        @Nullable
        @BindView(R.id.erase_button)
        public ImageView erase_button;
        @BindView(R.id.hour)
        public TextView hour;
        public FileViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for voice-note rows. The player area is the click target wired in onBindViewHolder,
     * and duree receives the length computed by showAudioDuration.
     */
    public static class VocalViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.image_cardview)
        public ImageView message_photo;
        @Nullable @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.swipe_layout)
        public SwipeRevealLayout swipe_layout;
        @Nullable @BindView(R.id.erase_button)
        public ImageView erase_button;
        @BindView(R.id.hour)
        public TextView hour;
        @BindView(R.id.audioplayer)
        public View audioplayer;
        @BindView(R.id.seekBar)
        public SeekBar seekbar;
        @BindView(R.id.labelDuree)
        public TextView duree;
        @BindView(R.id.imageViewBtnPlay)
        public ImageView imageViewBtnPlay;
        public int seekPosition = 0;
        public VocalViewHolder(@NonNull View view) {
            super(view);
            Timber.d("Alex - VocalViewHolder");
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder for video rows. The video view shows the thumbnail and, once the file is local, opens
     * the player when tapped.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.video)
        public ImageView video;
        @Nullable
        @BindView(R.id.image_cardview)
        public ImageView message_photo;
        @Nullable @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.swipe_layout)
        public SwipeRevealLayout swipe_layout;
        @Nullable @BindView(R.id.erase_button)
        public ImageView erase_button;
        @BindView(R.id.hour)
        public TextView hour;
        public VideoViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The caller's list is kept by reference, not copied, so the caller must follow any change
     * with RecyclerView's notify calls to keep rows and positions in step.
     */
    public List<Message> messages;
    public MessengerChatActivity activity;
    /**
     * Overwritten on every image-row bind, so it refers to the most recently bound image holder,
     * not to any particular message.
     */
    public ImageViewHolder imageHolder;
    /**
     * Overwritten on every video-row bind, so it always points at the latest video holder.
     */
    public VideoViewHolder videoHolder;

    /**
     * A single helper for all rows records each swipe layout's open or closed state by message id,
     * so a row bound again restores its state.
     */
    public final ViewBinderHelper swipeBinder = new ViewBinderHelper();
    public boolean playing = false;


    public ChatListAdapter(List<Message> list, MessengerChatActivity activity) {
        super();
        messages = list;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Maps a message to a view type. Type 0 gives 0 and type 8 gives 5 for either sender.
     * Otherwise the sender id is compared with the logged-in user's: types 1, 2, 3, 5 and 6 map to
     * 1, 3, 11, 9 and 7 for the user's own messages, and to 2, 4, 12, 10 and 8 for others. Any
     * other type gives 2 on both sides. For example, a type-5 message from someone else returns
     * 10, a received video. View type 6 is never produced.
     */
    @Override
    public int getItemViewType(int position) {
        Message message = messages.get(position);
        // 0 = date separator, 8 = service information; the other types depend on the sender
        if (message.getMessage_type() == 0) {
            return 0;
        } else if (message.getMessage_type() == 8) {
            return 5;
        }
        else {
            // Needs a non-null sender and a logged-in user in AppConfig; ids are compared with
            // equals, by value rather than identity.
            boolean isMine = message.getExpediteur().getId().equals(AppConfig.getInstance().user.getId());
            if (isMine) {
                if (message.getMessage_type() == 1) {
                    return 1;
                }
                else if (message.getMessage_type() == 2) {
                    return 3;
                }
                else if (message.getMessage_type() == 3) {
                    return 11;
                }
                else if (message.getMessage_type() == 5) {
                    return 9;
                } else if (message.getMessage_type() == 6) {
                    return 7;
                } else
                    return 2;
            }
            else {
                if (message.getMessage_type() == 1) {
                    return 2;
                }
                else if (message.getMessage_type() == 2) {
                    return 4;
                }
                else if (message.getMessage_type() == 3) {
                    return 12;
                }
                else if (message.getMessage_type() == 5) {
                    return 10;
                } else if (message.getMessage_type() == 6) {
                    return 8;
                } else
                    return 2;
            }
        }
    }

    /**
     * Each listed view type inflates its layout without attaching it to the parent, because
     * RecyclerView attaches rows itself. Listed cases return at once, so holder is assigned only
     * on the default path, where an unlisted type such as 6 falls back to the sent-text layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Timber.d("Alex - onCreateViewHolder - viewtype : " + viewType);
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 0: return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_messenger_message_date_item, parent, false));
            case 1: return new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_messenger_message_mytext_item, parent, false));
            case 2: return new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_messenger_message_histext_item, parent, false));
            case 3: return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_messenger_message_myimage_item, parent, false));
            case 4: return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_messenger_message_hisimage_item, parent, false));
            case 5: return new InfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_messenger_message_info_item, parent, false));
            case 7: return new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_messenger_message_myfile_item, parent, false));
            case 8: return new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_messenger_message_hisfile_item, parent, false));
            case 9: return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_messenger_message_myvideo_item, parent, false));
            case 10: return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_messenger_message_hisvideo_item, parent, false));
            case 11: return new VocalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_messenger_message_myvocal_item, parent, false));
            case 12: return new VocalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_messenger_message_hisvocal_item, parent, false));
            default: Timber.d("Alex - onCreateViewHolder - A FAIRE : " + viewType);//TODO A FAIRE !!!
                holder = new MessageViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.view_messenger_message_mytext_item, parent, false));
                break;
        }
        return holder;
    }

    /**
     * Switches on the holder's view type, which onCreateViewHolder paired with one holder class,
     * so each cast below matches. Types with no case only log.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Message message = messages.get(position);
        // Keeps RecyclerView from pooling this holder for another position, so listeners, hidden
        // photos and images set here never carry over to a different message's row.
        holder.setIsRecyclable(false);

        switch (holder.getItemViewType()) {
            case 0:
                DateViewHolder date_holder = (DateViewHolder) holder;
                date_holder.message_date.setText(message.getMessage());
                break;

            case 1:
            case 2:

                MessageViewHolder text_holder = (MessageViewHolder) holder;

                // Binding by message id lets the helper restore this row's swipe state.
                // setOpenOnlyOne(true) makes opening one row close any other, and repeating it on
                // every bind changes nothing after the first time.
                swipeBinder.bind(text_holder.swipe_layout, message.getId());
                swipeBinder.setOpenOnlyOne(true);

                text_holder.hour.setText(ApiRequestHelper.formatDate(message.getDatetime(),"HH:mm"));
                // The position passed to the listener is the one at bind time and is not updated
                // if rows shift later.
                text_holder.hour.setOnClickListener(new ChatItemOptionsClickListener(this, holder, message, position));

                // The erase button may be missing from the inflated layout, leaving the field
                // null.
                if (text_holder.erase_button != null) {
                    text_holder.erase_button.setOnClickListener(new ChatItemOpenClickListener(this, holder, message, position));
                }

                text_holder.message.setText(message.getMessage());

                // The first name is filled only for other people's messages. For the user's own
                // rows the name view, if present, keeps whatever the layout holds.
                if (!message.getExpediteur().getId().equals(AppConfig.getInstance().user.getId())) {
                    if (text_holder.name != null) {
                        text_holder.name.setText(message.getExpediteur().getPrenom());
                    }
                }

                // loadSenderPhoto hides the photo view when the sender has no photo.
                loadSenderPhoto(text_holder.itemView.getContext(), text_holder.message_photo, message);

                break;

            case 3:
            case 4:

                // Stored in the shared field so code outside this method can reach the latest
                // image holder; the next image bind replaces it.
                imageHolder = (ImageViewHolder) holder;

                swipeBinder.bind(imageHolder.swipe_layout, message.getId());
                swipeBinder.setOpenOnlyOne(true);

                imageHolder.hour.setText(ApiRequestHelper.formatDate(message.getDatetime(),"HH:mm"));
                imageHolder.hour.setOnClickListener(new ChatItemActionClickListener(this, holder, message, position));

                if (imageHolder.erase_button != null) {
                    imageHolder.erase_button.setOnClickListener(new ChatItemViewClickListener(this, holder, message, position));
                }

                if (!message.getExpediteur().getId().equals(AppConfig.getInstance().user.getId())) {
                    if (imageHolder.name != null) {
                        imageHolder.name.setText(message.getExpediteur().getPrenom());
                    }
                }

                // The default local path is the external files folder plus the message datetime
                // and .jpg; for example, folder F and datetime D give F/D.jpg. A non-null message
                // path replaces this default.
                Context context3 = imageHolder.itemView.getContext();
                File folder = context3.getExternalFilesDir(null);
                String path3 = folder + File.separator + message.getDatetime() + ".jpg";

                if (message.getPath() != null) {
                    path3 = message.getPath();
                }

                File trueImageFile = new File(path3);
                boolean imageFileExists = trueImageFile.exists();
                // A file already on disk is drawn at up to 300x500 with a placeholder while it
                // decodes. Otherwise the placeholder alone is shown at 200x300, and the image is
                // requested by message id. The download callback is handed the target file and a
                // ChatImageLoader built from this adapter and the message.
                if (imageFileExists) {
                    Glide.with(imageHolder.itemView.getContext())
                            .asDrawable()
                            .load(path3)
                            .override(300, 500)
                            .placeholder(R.drawable.ic_image_placeholder)
                            .into(imageHolder.image);
                }
                else {
                    Glide.with(imageHolder.itemView.getContext())
                            .load(R.drawable.ic_image_placeholder)
                            .override(200, 300)
                            .into(imageHolder.image);
                    ChatImageLoader imageLoader = new ChatImageLoader(this, message);
                    ApiRequestHelper.enqueue(AppRequests.service.getImage(message.getId()),
                            new ImageDownloadCallback(trueImageFile, imageLoader));
                }

                // The popup listener is attached whether or not the file was present at bind time.
                imageHolder.image.setOnClickListener(new ImagePopupClickListener (this, message));

                loadSenderPhoto(imageHolder.itemView.getContext(), imageHolder.message_photo, message);
                break;

            case 5:

                InfoViewHolder info_holder = (InfoViewHolder) holder;

                info_holder.message.setText(message.getMessage());

                // The service code must not be null, because a switch on a null String throws
                // NullPointerException. Code 1 shows the orange arrow, 2 the minus icon, and any
                // other value leaves the layout's own icon.
                String s = message.getMessageDeService();
                switch (s) {
                    case "1":
                        info_holder.ic_info.setImageDrawable(holder.itemView.getResources().getDrawable(R.drawable.ic_orange_arrow));
                        break;
                    case "2":
                        info_holder.ic_info.setImageDrawable(holder.itemView.getResources().getDrawable(R.drawable.ic_minus));
                        break;
                    default:
                        break;
                }

                break;

            case 7:
            case 8:

                FileViewHolder fileHolder = (FileViewHolder) holder;

                swipeBinder.bind(fileHolder.swipe_layout, message.getId());
                swipeBinder.setOpenOnlyOne(true);

                fileHolder.hour.setText(ApiRequestHelper.formatDate(message.getDatetime(),"HH:mm"));
                fileHolder.hour.setOnClickListener(new ChatMessageOptionDClickListener(this, holder, message, position));

                if (fileHolder.erase_button != null) {
                    fileHolder.erase_button.setOnClickListener(new ChatMessageOptionBClickListener(this, holder, message, position));
                }

                if (!message.getExpediteur().getId().equals(AppConfig.getInstance().user.getId())) {
                    if (fileHolder.name != null) {
                        fileHolder.name.setText(message.getExpediteur().getPrenom());
                    }
                }

                fileHolder.message.setText(message.getMessage());
                // Tapping the file text hands the message and holder to the download listener.
                fileHolder.message.setOnClickListener(new MessageDownloadClickListener(message, holder));

                loadSenderPhoto(fileHolder.itemView.getContext(), fileHolder.message_photo, message);

                break;

            case 9:
            case 10:
                // VIDEO MESSAGE
                videoHolder = (VideoViewHolder) holder;

                swipeBinder.bind(videoHolder.swipe_layout, message.getId());
                swipeBinder.setOpenOnlyOne(true);

                videoHolder.hour.setText(ApiRequestHelper.formatDate(message.getDatetime(), "HH:mm"));
                videoHolder.hour.setOnClickListener(new ChatMessageOptionFClickListener(this, holder, message, position));

                if (videoHolder.erase_button != null) {
                    videoHolder.erase_button.setOnClickListener(new ChatMessageOptionCClickListener(this, holder, message, position));
                }

                // The expected local file is the external files folder plus the datetime and the
                // message's own extension. The same path reaches the player activity as the
                // video_path extra.
                Context context_v = videoHolder.itemView.getContext();
                File folder_v = context_v.getExternalFilesDir(null);
                String path_v = folder_v + File.separator + message.getDatetime() + message.getExtension();

                Timber.d("Alex - path video : " + path_v);

                File videoFile = new File(path_v);

                Intent videoIntent = new Intent(holder.itemView.getContext(), MessengerVideoActivity.class);
                videoIntent.putExtra("video_path", path_v);

                if (!message.getExpediteur().getId().equals(AppConfig.getInstance().user.getId())) {
                    if (videoHolder.name != null) {
                        videoHolder.name.setText(message.getExpediteur().getPrenom());
                    }
                }
                loadSenderPhoto(videoHolder.itemView.getContext(), videoHolder.message_photo, message);
                if (videoHolder.video != null) {
                    // The thumbnail comes from the message's thumbnail source with full disk
                    // caching, so later binds can reuse the cached copy instead of fetching it
                    // again.
                    Glide.with(videoHolder.itemView.getContext())
                            .asDrawable()
                            .load(message.getVideo_thumbnail())
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                            .override(200, 300)
                            .placeholder(R.drawable.ic_image_placeholder)
                            .into(videoHolder.video);
                }
                // A tap target is set up only when the canonical path stays inside the files
                // folder; an extension such as "/../x" would lead out of it, and then the row only
                // logs. If the file exists, tapping the thumbnail opens the player at once.
                // Otherwise the video is downloaded by id, and VideoClickSetupCallback receives
                // the intent for later use.
                if (!isInFolder(folder_v + File.separator, videoFile)) {
                    Timber.d("Alex - path video hors dossier : " + path_v);
                } else if (videoFile.exists()) {
                    if (videoHolder.video != null) {
                        videoHolder.video.setOnClickListener(new StartActivityClickListener (this, videoIntent));

                    }

                } else {
                    VideoClickSetupCallback callback = new VideoClickSetupCallback(this, videoIntent);
                    ApiRequestHelper.enqueue(AppRequests.service.getVideo(message.getId()), new VideoDownloadCallback(videoFile, callback));
                }
                break;


            case 11:
            case 12:

                VocalViewHolder vocalHolder = (VocalViewHolder) holder;

                swipeBinder.bind(vocalHolder.swipe_layout, message.getId());
                swipeBinder.setOpenOnlyOne(true);

                vocalHolder.hour.setText(ApiRequestHelper.formatDate(message.getDatetime(), "HH:mm"));
                vocalHolder.hour.setOnClickListener(new VocalOptionsClickListener(this, holder, message, position));

                if (vocalHolder.erase_button != null) {
                    vocalHolder.erase_button.setOnClickListener(new ChatMessageOptionAClickListener(this, holder, message, position));
                }

                // The path is AppState.appDirectory followed directly by the message text and
                // extension: text abc with extension .aac under directory D gives Dabc.aac.
                // appDirectory must therefore end with a separator for the file to sit inside it.
                String vocalPath = AppState.appDirectory + message.getMessage() + message.getExtension();
                File vocalFile = new File(vocalPath);

                // Only a path that resolves inside appDirectory gets the play listener. In that
                // case a missing file is requested in aac format with no follow-up object, and an
                // existing file has its length shown straight away. A failed duration read is
                // printed, and the row still binds.
                if (isInFolder(AppState.appDirectory, vocalFile)) {
                    vocalHolder.audioplayer.setOnClickListener(new VocalClickListener(this, vocalFile, vocalPath, message, vocalHolder));

                    if (!vocalFile.exists()) {
                        ApiRequestHelper.enqueue(AppRequests.service.getVocal(message.getId(), "aac"), new VocalDownloadCallback(vocalFile, null));
                    } else {
                        Timber.d("Alex - EXISTE : " + vocalPath);
                        try {
                            showAudioDuration(vocalPath, vocalHolder );
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Timber.d("Alex - path vocal hors dossier : " + vocalPath);
                }

                if (!message.getExpediteur().getId().equals(AppConfig.getInstance().user.getId())) {
                    if (vocalHolder.name != null) {
                        vocalHolder.name.setText(message.getExpediteur().getPrenom());
                    }
                }

                loadSenderPhoto(vocalHolder.itemView.getContext(), vocalHolder.message_photo, message);
                break;


            default: Timber.d("Alex - onBindViewHolder - A FAIRE : " + holder.getItemViewType());
                break;
        }
    }

    /**
     * Runs the row action chosen by which. 1 deletes the message on the server, with
     * ReloadCallback wrapping a MessageRemoveCallback that holds this adapter and the row
     * position. 2 requests the message's readers and passes the result to ReadersCallback through
     * a holder wrapper. Both requests carry the group parameters from AppUtils plus IdMessage; any
     * other value builds the parameters and sends nothing.
     */
    public final void runMessageAction(RecyclerView.ViewHolder holder, Message message, int which, int position) {
        JsonObject params = AppUtils.buildGroupParams();
        params.addProperty("IdMessage", message.getId());
        switch (which) {
            case 1: // effacer
                ChatListAdapter adapter = this;
                final Context context = holder.itemView.getContext();
                MessageRemoveCallback callback = new MessageRemoveCallback(adapter, position);
                ApiRequestHelper.enqueue(context, AppRequests.service.deleteMessage(params),
                        new ReloadCallback(callback, context));
                break;
            case 2: // infos
                Context context2 = holder.itemView.getContext();
                ViewHolderWrapper wrapper = new ViewHolderWrapper(holder);
                ApiRequestHelper.enqueue(AppRequests.service.getReaders(params),
                        new ReadersCallback(wrapper, context2));
                break;
        }
    }

    /**
     * Shows the sender's photo, stored as Base64 text that may carry a prefix ending in a comma,
     * cropped to a circle. Everything after the first comma is decoded; with no comma, indexOf
     * returns -1 and substring(0) decodes the whole string. An empty photo makes the view
     * INVISIBLE, which keeps its space in the layout. Nothing here makes it visible again, which
     * relies on holders not being recycled.
     */
    public final void loadSenderPhoto(Context context, final ImageView senderPhoto, Message message) {
        if (!message.getExpediteur().getPhoto().isEmpty()) {
            String photo = message.getExpediteur().getPhoto();
            String base64String = photo.substring(photo.indexOf(",") + 1);
            byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);
            Glide.with(context)
                    .asBitmap()
                    .load(decodedString)
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.ic_placeholder)
                    .into(senderPhoto);
        } else {
            senderPhoto.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Tells whether a file's canonical path lies under the folder named by prefix. Appending "x"
     * and taking the parent turns the prefix into its folder: "/a/b/" gives "/a/b", while "/a/b"
     * without a separator gives "/a". The separator added to base stops a sibling such as
     * "/a/bc/f" from matching "/a/b". Canonical paths resolve ".." and symbolic links before the
     * comparison. An IOException, or a prefix with no parent, counts as outside.
     */
    private static boolean isInFolder(String prefix, File file) {
        try {
            File folder = new File(prefix + "x").getCanonicalFile().getParentFile();
            if (folder == null) {
                return false;
            }
            String base = folder.getPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Reads the file's length with a short-lived MediaPlayer and writes it to the row as minutes
     * and seconds. prepare() runs synchronously, so the caller waits until the file is parsed. The
     * player is released on both paths, and a failed setDataSource or prepare is rethrown after
     * the release.
     */
    public final void showAudioDuration(String path, VocalViewHolder vocalHolder ) throws IOException {



        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(path);
            mp.prepare();
        } catch (IOException e) {
            mp.release();
            throw e;
        }

        // getDuration gives whole milliseconds; storing the value as a float keeps the fraction
        // after dividing by 1000.
        float duree_millis = mp.getDuration();
        mp.release();

        float duree = duree_millis / 1000;

        // The pattern "#" has no fraction digits, and RoundingMode.UP rounds away from zero, so
        // any part-second counts as a full one. For example, 61200 ms becomes 61.2, then "62",
        // shown as "01:02", and 500 ms shows "00:01". Minutes are not capped, so 6000 s shows
        // "100:00".
        DecimalFormat decimalFormat = new DecimalFormat("#");
        decimalFormat.setRoundingMode(RoundingMode.UP);
        String sduree = decimalFormat.format(duree);
        int iduree = Integer.parseInt(sduree);

        sduree = String.format("%02d:%02d", iduree / 60, iduree % 60);

        vocalHolder.duree.setText(sduree);
    }

}
