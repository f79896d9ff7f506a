/*
 * Runs MyVideoActivity under Robolectric against a real Movies folder on the shadowed external
 * storage. The folder holds a picture renamed to new.mp4, an empty old.mp4 dated far back and a
 * text file. setUp builds the folder and starts the activity, then measures and lays out the list
 * by hand so that the first row's holder exists. Every test works through that holder, row 0,
 * which the listing order makes the newer movie. The tests cover the listing, the play and share
 * intents and their FileProvider content URIs, and deleting after confirmation.
 */
package com.gartenia.slideshowmaker_pro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.media.ui.VideoAdapter;

import com.gartenia.slideshowmaker_pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import screen.ScreenMetrics;
import testutil.TestPhotos;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyVideoActivityTest {
    MyVideoActivity activity;
    RecyclerView list;
    VideoAdapter.VideoHolder row;
    /**
     * older gets a fixed old timestamp in setUp, while newer keeps the time of its rename, so
     * newer is expected at position 0.
     */
    File older, newer;

    @Before
    public void setUp() throws Exception {
        // These are static fields set before the activity is built, so its row sizing starts from
        // a known 1080 by 1920 screen.
        ScreenMetrics.screenWidth = 1080;
        ScreenMetrics.screenHeight = 1920;
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // As on a device, Movies lies inside external storage (FileProvider's external-path).
        ShadowEnvironment.setExternalStorageDirectory(movies.getParentFile().toPath());
        // FileProvider keeps the roots that it first read, and each test has its own storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static map. Without clearing it, this test would build URIs against
        // a root cached by an earlier test's storage, and the asserted content URIs would not
        // match.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        File folder = new File(movies, "Slideshow Maker");
        folder.mkdirs();
        // notes.txt checks that the listing skips files that are not movies: the first test
        // expects exactly the two .mp4 files.
        new File(folder, "notes.txt").createNewFile();
        older = new File(folder, "old.mp4");
        newer = new File(folder, "new.mp4");
        // old.mp4 stays empty; only new.mp4 holds image data, so only its row gets a real
        // thumbnail.
        older.createNewFile();
        // A picture under the movie's name, so that Glide has a frame to show.
        assertTrue(new File(TestPhotos.write(1).get(0)).renameTo(newer));
        // Puts old.mp4 far in the past, so newer, which keeps the current time from the rename,
        // sorts first.
        older.setLastModified(1000000000000L);
        activity = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerViewVideos);
        // No layout pass runs on its own here, so the list is measured and laid out at screen size
        // by hand; without this, findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        row = (VideoAdapter.VideoHolder) list.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void listsSavedMoviesNewestFirstWithThumbnails() throws Exception {
        // videos is static on the activity. The check reads the list the activity built from the
        // folder: newest first, with notes.txt left out.
        assertEquals(Arrays.asList(newer, older), MyVideoActivity.videos);
        assertEquals(540, row.thumbImage.getLayoutParams().width);
        assertEquals(548, row.thumbImage.getLayoutParams().height);
        // Glide loads the thumbnail and hands it to the row's listener, which shows the play mark.
        TestPhotos.waitFor(() -> row.playButton.getVisibility() == View.VISIBLE);
        assertNotNull(row.thumbImage.getDrawable());
    }

    @Test
    public void rowClickPlaysTheMovie() {
        row.itemView.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/mp4", view.getType());
        // A content uri that the player is let read, as a bare path resolves no player.
        assertEquals("content://com.gartenia.slideshowmaker_pro.provider/external_files/Movies/Slideshow%20Maker/new.mp4", view.getData().toString());
        // Masking with the flag keeps the check true whatever other flags the intent carries.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    @Test
    public void shareOffersTheMovieThroughFileProvider() {
        row.shareButton.performClick();
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser built by
        // Intent.createChooser does, so the send intent is read back from there.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        assertEquals("content://com.gartenia.slideshowmaker_pro.provider/external_files/Movies/Slideshow%20Maker/new.mp4",
                String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)));
    }

    /**
     * Opens the delete dialog for row 0, checks its title, clicks the given button and runs the
     * main looper so the click's work is done before the caller asserts. It returns the dialog.
     */
    AlertDialog clickInDeleteDialog(int button) {
        row.deleteButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.app1), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(button).performClick();
        // Button handlers and the resulting dismiss run through the main looper; without idling,
        // the asserts would see the state from before the click.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void deletesAfterConfirming() {
        // The negative button closes the dialog and leaves the file in place.
        assertFalse(clickInDeleteDialog(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertTrue(newer.exists());
        clickInDeleteDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(newer.exists());
        // The static list drops the deleted file and keeps old.mp4.
        assertEquals(Arrays.asList(older), MyVideoActivity.videos);
        // A fresh layout pass lets the list rebind its children after the removal, so the child
        // count shows the one row left.
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getChildCount());
        assertEquals(activity.getString(R.string.app10), ShadowToast.getTextOfLatestToast());
    }
}
