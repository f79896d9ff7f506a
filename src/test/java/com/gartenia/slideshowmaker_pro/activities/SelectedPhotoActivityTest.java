/*
 * Drives SelectedPhotoActivity, where photos are chosen, previewed, reordered and removed before
 * the movie screen opens. Most tests skip the real picker: withPhotos clicks the add button and
 * feeds back a result holding paths under q8.a_2.EXTRA_RESULT_SELECTION_PATH, then runs the
 * looper. One test runs the picker activity q8.a_2 itself, against a Media provider that serves
 * temporary PNG files as MediaStore rows, and passes its result back by hand. The others cover the
 * preview, removal, the order sent to MovieActivity after a move, and the refusal to go on with no
 * photo.
 */
package com.gartenia.slideshowmaker_pro.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartenia.slideshowmaker_pro.R;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.media.ui.PhotoAdapter;
import testutil.TestPhotos;

@RunWith(RobolectricTestRunner.class)
public class SelectedPhotoActivityTest {
    /** The device's images, for the picker's MediaStore query. */
    public static class Media extends ContentProvider {
        /**
         * A single _data column that the test fills with file paths. Every query returns this same
         * cursor, whatever its URI, projection or selection.
         */
        MatrixCursor rows = new MatrixCursor(new String[]{"_data"});
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return rows; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Writes a real 4 by 4 PNG to a new temp file and returns its path. Unlike the bare paths in
     * the other tests, these files exist and decode.
     */
    static String image() throws Exception {
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    static void idle() {
        // Advances the main looper clock by one second, so delayed posts queued in that time run
        // too, which a plain idle would leave waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the picker from the activity and hands back paths as its Apply does. */
    static SelectedPhotoActivity withPhotos(String... paths) {
        SelectedPhotoActivity activity = Robolectric.buildActivity(SelectedPhotoActivity.class).setup().get();
        activity.findViewById(R.id.bt_add_photos).performClick();
        // The result is matched to the intent the click started, so the activity's result handler
        // sees the request it made.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(q8.a_2.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Arrays.asList(paths))));
        // Lets the work the result posts to the main looper run before the caller looks at the
        // list.
        idle();
        return activity;
    }

    @Test
    public void picksPhotosInThePicker() throws Exception {
        String[] paths = {image(), image(), image()};
        // Registered under the authority media, which MediaStore URIs use, so the picker's query
        // reaches this provider.
        Media media = Robolectric.buildContentProvider(Media.class).create("media").get();
        for (String path : paths) media.rows.addRow(new Object[]{path});
        SelectedPhotoActivity activity = Robolectric.buildActivity(SelectedPhotoActivity.class).setup().get();
        activity.findViewById(R.id.bt_add_photos).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // The picker is built from the exact intent the activity started, so it gets the same
        // extras.
        q8.a_2 picker = Robolectric.buildActivity(q8.a_2.class, pick).setup().get();
        assertEquals(3, picker.B.getCount());

        // The third pick is past the most photos one may pick.
        picker.z.maxSelectable = 2;
        for (int i = 0; i < 3; i++) {
            picker.A.setCurrentItem(i, false);
            picker.C.performClick();
        }
        assertEquals("You can choose at most 2 photos", ShadowToast.getTextOfLatestToast());
        picker.I.performClick();
        assertTrue(picker.J);
        // Past the original-size limit, the toggle shows the error dialog.
        picker.z.l = 0;
        picker.I.performClick();
        // The dialog comes through posted work, so the looper runs before the latest dialog is
        // read.
        idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // Only the two photos kept under the cap are counted, not all three that were clicked.
        assertEquals("2 photo(s) are over 0 MB and can't be sent at original size", message.getText().toString());

        picker.applyButton.performClick();
        // Robolectric does not pass one activity's result to another, so the picker's code and
        // intent are handed back by hand.
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Only the first two paths arrive, in pick order; the third was refused by the cap.
        assertEquals(2, activity.photos.size());
        assertEquals(paths[0], activity.photos.get(0).path);
        assertEquals(paths[1], activity.photos.get(1).path);
    }

    @Test
    public void previewsAPhoto() throws Exception {
        // These paths do not exist, so only the list and selection logic are used, and the preview
        // falls back to the error picture.
        SelectedPhotoActivity activity = withPhotos("/a.jpg", "/b.jpg");
        RecyclerView list = activity.findViewById(R.id.photo_list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // assertSame checks identity: the selected photo is the list's own object for row 1.
        assertSame(activity.photos.get(1), activity.selectedPhoto);
        // There is no such file: the preview shows the error picture.
        TestPhotos.waitFor(() -> activity.previewImage.getDrawable() != null
                && shadowOf(activity.previewImage.getDrawable()).getCreatedFromResId() == R.drawable.photo_error);
    }

    @Test
    public void removesAPhoto() {
        SelectedPhotoActivity activity = withPhotos("/a.jpg", "/b.jpg");
        RecyclerView list = activity.findViewById(R.id.photo_list);
        // The close control inside the row removes that photo. idle lets the list's removal run
        // before the counts are read.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_photo_close_container).performClick();
        idle();
        assertEquals(1, activity.photos.size());
        assertEquals("/b.jpg", activity.photos.get(0).path);
        // One child left shows that the RecyclerView was updated, not just the photo list.
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void goesOnToTheMovieInTheListOrder() {
        SelectedPhotoActivity activity = withPhotos("/a.jpg", "/b.jpg", "/c.jpg");
        // Dragging the first photo to the end.
        WrapperAdapterUtils.findWrappedAdapter(activity.adapter, PhotoAdapter.class).onMoveItem(0, 2);
        activity.findViewById(R.id.bt_next).performClick();
        Intent movie = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals(Arrays.asList("/b.jpg", "/c.jpg", "/a.jpg"), movie.getStringArrayListExtra("PHOTO"));
    }

    @Test
    public void staysWithNoPhoto() {
        SelectedPhotoActivity activity = Robolectric.buildActivity(SelectedPhotoActivity.class).setup().get();
        activity.findViewById(R.id.bt_next).performClick();
        assertEquals("Choose at least one photo", ShadowToast.getTextOfLatestToast());
        // Null means no activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
