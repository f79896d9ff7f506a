/*
 * Starts PlayVideoActivity with a movie URI in the VIDEO extra, then checks that the URI reaches
 * its VideoView and that playback starts once the prepared listener fires.
 */
package com.gartenia.slideshowmaker_pro.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest {
    @Test
    public void playsTheSavedMovieOncePrepared() {
        Uri uri = Uri.parse("file:///sdcard/Movies/Slideshow_maker_1.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class).putExtra("VIDEO", uri);
        PlayVideoActivity activity = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        ShadowVideoView video = shadowOf(activity.videoView);
        assertEquals(uri.toString(), video.getVideoURIString());
        // Robolectric's VideoView does not prepare anything itself, so the listener is fired by
        // hand with a bare MediaPlayer to drive the activity's start call.
        video.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
