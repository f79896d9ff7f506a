/*
 * Runs MovieActivity on two generated test photos under native graphics. It checks the preview
 * player, its controls, the back dialog, the bundled music, and saving the movie. startPlaying
 * writes the photos, passes their paths in the PHOTO extra, and waits until the controller reports
 * playing. idleFor advances the main looper, which drives the preview clock. The save tests wait
 * for background work through TestPhotos.waitFor, then inspect the written file, the started
 * FinalActivity intent and the progress view.
 */
package com.gartenia.slideshowmaker_pro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.gartenia.slideshowmaker_pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import testutil.TestPhotos;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MovieActivityTest {
    private ArrayList<String> photos;

    private MovieActivity startPlaying() throws Exception {
        // Two photos give two segments; at the default two seconds each, the total is the 00:04
        // checked below.
        photos = TestPhotos.write(2);
        MovieActivity activity = Robolectric.buildActivity(MovieActivity.class,
                new Intent().putStringArrayListExtra("PHOTO", photos)).setup().get();
        // Playback begins asynchronously, so setup() alone is not enough and the test polls for
        // it.
        TestPhotos.waitFor(() -> activity.mMovieController.isPlaying());
        return activity;
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void previewPlaysInALoopWithTimeAndSeekBarFollowing() throws Exception {
        MovieActivity activity = startPlaying();
        assertEquals(2, activity.mMovieSpec.segments.size());
        assertEquals("00:04", activity.mTvTotalTime.getText().toString());
        // The seek bar's max is the total length in whole seconds, here 4.
        assertEquals(4, activity.mSeekControl.getMax());
        idleFor(3000);
        assertEquals("00:03", activity.mTvTime.getText().toString());
        // After 3 s, the clock and the seek bar both read 3.
        assertEquals(3, activity.mSeekControl.getProgress());
        // Two more seconds make 5 s of a 4 s movie; the clock wraps to 00:01 and playing goes on,
        // which shows that the preview loops.
        idleFor(2000);
        assertTrue(activity.mMovieController.isPlaying());
        assertEquals("00:01", activity.mTvTime.getText().toString());
    }

    @Test
    public void playPauseButtonPausesAndResumes() throws Exception {
        MovieActivity activity = startPlaying();
        activity.mBtnPlay.performClick();
        assertFalse(activity.mMovieController.isPlaying());
        assertFalse(activity.mBtnPlay.playing);
        // After a one-second pause, a second click must resume playing.
        idleFor(1000);
        activity.mBtnPlay.performClick();
        assertTrue(activity.mMovieController.isPlaying());
        assertTrue(activity.mBtnPlay.playing);
    }

    @Test
    public void tapShowsTheControlsWhichFadeLater() throws Exception {
        MovieActivity activity = startPlaying();
        // Four seconds without a tap leave the controls hidden.
        idleFor(4000);
        assertEquals(View.GONE, activity.mControlGroup.getVisibility());
        activity.mTextureVideo.performClick();
        assertEquals(View.VISIBLE, activity.mControlGroup.getVisibility());
        // Shown controls last 3 s but are gone by 4 s, so the hide delay lies between 3 and 4
        // seconds.
        idleFor(3000);
        assertEquals(View.VISIBLE, activity.mControlGroup.getVisibility());
        idleFor(1000);
        assertEquals(View.GONE, activity.mControlGroup.getVisibility());
    }

    @Test
    public void backAsksThenStaysOrLeaves() throws Exception {
        MovieActivity activity = startPlaying();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No only closes the dialog; the activity stays open.
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // The on-screen back button opens the same dialog as system back.
        activity.findViewById(R.id.btnBack).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(activity.isFinishing());
        // Leaving must detach the playback listener and stop the controller, so that nothing calls
        // into the finished activity.
        assertNull(activity.mMovieController.playbackListener);
        assertFalse(activity.mMovieController.isPlaying());
    }

    @Test
    public void bundledTracksAreCopiedAndTheFirstIsLoaded() throws Exception {
        MovieActivity activity = startPlaying();
        // Each of the nine bundled tracks is copied into the public Music folder under
        // SlideshowMaker, as 0.m4r to 8.m4r.
        File music = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "SlideshowMaker");
        for (int i = 0; i < 9; i++) {
            assertTrue(new File(music, i + ".m4r").length() > 0);
        }
        // The audio path is the copy of track 0, while the player is given the raw love resource
        // instead of that file.
        assertEquals(new File(music, "0.m4r").getPath(), activity.audioPath);
        // The music player loads its track asynchronously, hence the wait.
        TestPhotos.waitFor(() -> activity.mMovieController.musicPlayer.track != null);
        assertEquals(Uri.parse("android.resource://com.gartenia.slideshowmaker_pro/raw/love"), activity.mMovieController.musicPlayer.uri);
        assertTrue(activity.mMovieController.musicPlayer.playing);
    }

    @Test
    public void saveWritesTheMovieAndOpensTheFinalScreen() throws Exception {
        MovieActivity activity = startPlaying();
        // Sepia, the left-right transition and 3 s a photo, as the tabs set them.
        activity.mMovieRender.filter = new p7.g_2();
        activity.mEffectIndex = 6;
        // Two photos at 3 s each make 6 s; at 30 fps that gives the 180 frames checked below.
        activity.setDuration(3000);
        // Playback may stop while the settings change, so the test waits until it plays again
        // before saving.
        TestPhotos.waitFor(() -> activity.mMovieController.isPlaying());
        activity.findViewById(R.id.btnFinish).performClick();
        // The progress view appears as soon as Save is clicked.
        assertEquals(View.VISIBLE, activity.saveView.getVisibility());
        // Recording runs in the background; the test polls until FinalActivity is started.
        TestPhotos.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent finished = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinalActivity.class.getName(), finished.getComponent().getClassName());
        File movie = new File(((Uri) finished.getParcelableExtra("VIDEO")).getPath());
        // The file name is Slideshow_maker_ followed by a four-digit group and five two-digit
        // groups joined by underscores, then .mp4.
        assertTrue(movie.getName().matches("Slideshow_maker_\\d{4}(_\\d\\d){5}\\.mp4"));
        assertEquals("Slideshow Maker", movie.getParentFile().getName());
        byte[] bytes = Files.readAllBytes(movie.toPath());
        // ISO-8859-1 maps every byte to one char, so binary data decodes without loss and text
        // offsets equal byte offsets.
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        // The summary is taken from the last frames= entry in the file.
        String summary = text.substring(text.lastIndexOf("frames="));
        // Only the start and end are checked: 180 frames at 30 fps, effect 6 and the sepia filter
        // set above; the middle is left open.
        assertTrue(summary, summary.startsWith("frames=180 fps=30 ") && summary.endsWith(" effect=6 filter=sepia\n"));
        // The movie begins with its first frame, the first photo, so that My creations has a thumbnail.
        Bitmap first = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The frame's width must equal the preview view's width.
        assertEquals(activity.mTextureVideo.getWidth(), first.getWidth());
        // The red channel at the centre must be within 20 of 0, which ties the frame to the first
        // photo's content.
        assertEquals(0, Color.red(first.getPixel(first.getWidth() / 2, first.getHeight() / 2)), 20);
        // The movie must be larger than the chosen audio file alone.
        assertTrue(movie.length() > new File(activity.audioPath).length());
        assertEquals(View.GONE, activity.saveView.getVisibility());
        // After hiding, the view keeps its final text, spelled exactly as shown.
        assertEquals("Proccess :100%", activity.saveView.getText().toString());
        // The last dialog shown during saving must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedRecordingShowsAMessage() throws Exception {
        MovieActivity activity = startPlaying();
        // Deleting the second photo after the preview has started makes the recording fail.
        assertTrue(new File(photos.get(1)).delete());
        activity.findViewById(R.id.btnFinish).performClick();
        // The failure arrives asynchronously as a toast, hence the wait.
        TestPhotos.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Saving failed", ShadowToast.getTextOfLatestToast());
        // No FinalActivity is started, and the progress view is hidden again.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, activity.saveView.getVisibility());
    }
}
