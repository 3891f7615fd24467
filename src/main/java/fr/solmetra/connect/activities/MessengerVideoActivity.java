/*
 * Plays a video from the URI string in the "video_path" intent extra, with standard
 * MediaController controls, and hands taps on the back card to a VideoCloseClickListener. Views
 * must be bound before the player is configured. Playback is requested as soon as onCreate runs.
 */
package fr.solmetra.connect.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;

import fr.solmetra.connect.R;

import app.ui.callbacks.VideoCloseClickListener;

/***************************************************************************************************************
 * MessengerVideoActivity
 **************************************************************************************************************/
public class MessengerVideoActivity extends AppCompatActivity {

    /* _____________________________________________Declarations_______________________________________________ */
    @BindView(R.id.video_view)
    public VideoView video_view;
    @BindView(R.id.cardview_back)
    public CardView cardview_back;

    /* ___________________________________________Initializations______________________________________________ */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messenger_video);

        ButterKnife.bind(this, getWindow().getDecorView());

        MediaController mediaController = new MediaController(this);
        // The extra is parsed as a URI, so it can be a file or content or network URI; a missing
        // extra yields null, and Uri.parse throws a NullPointerException on null.
        String videoPath = getIntent().getStringExtra("video_path");
        video_view.setVideoURI(Uri.parse(videoPath));
        video_view.setMediaController(mediaController);
        video_view.requestFocus();
        // start() may be called before the video is prepared; VideoView begins playback once
        // preparation finishes.
        video_view.start();
        cardview_back.setOnClickListener(new VideoCloseClickListener(this));
    }
}
