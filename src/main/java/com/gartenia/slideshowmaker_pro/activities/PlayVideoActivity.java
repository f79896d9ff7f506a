/*
 * Shows one movie in a VideoView with the platform's transport controls. The uri arrives in the
 * VIDEO extra, and playback waits for the prepared callback.
 */
package com.gartenia.slideshowmaker_pro.activities;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import app.ui.BaseAppActivity;
import app.ui.VideoPreparedListener;

import com.gartenia.slideshowmaker_pro.R;

/**
 * Plays the movie whose Uri comes in the "VIDEO" extra. VideoPreparedListener starts it once the
 * player is prepared.
 */
public class PlayVideoActivity extends BaseAppActivity {
    public VideoView videoView;
    public MediaController mediaController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        this.videoView = (VideoView) findViewById(R.id.videoView);
        this.mediaController = new MediaController(this);
        this.videoView.setVideoURI(getIntent().getParcelableExtra("VIDEO"));
        // Attaching the controller gives the play, pause and seek overlay, anchored to the video
        // view and shown on touch.
        this.videoView.setMediaController(this.mediaController);
        this.videoView.setOnPreparedListener(new VideoPreparedListener(this));
    }
}
