/*
 * Drives the tabs of MovieActivity, started with two real test photos, by paging its ViewPager and
 * clicking the rows of each tab's list. It then checks the fields the activity, its render, spec
 * and controller hold. showTab pages without animation, runs the looper and lays out the whole
 * window, since list rows exist only after a layout pass. By index, the tabs are filter,
 * transition, music, duration and ratio. The music tests also pick tracks from the device through
 * ACTION_GET_CONTENT, including Downloads document URIs that give no file path.
 */
package movie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.media.ui.FilterAdapter;
import app.media.ui.MusicAdapter;
import app.media.ui.TransferAdapter;

import com.gartenia.slideshowmaker_pro.R;
import com.gartenia.slideshowmaker_pro.activities.MovieActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import testutil.TestPhotos;

import java.io.File;
import java.nio.file.Files;

/** Each editing tab of the movie screen, clicked as a user would, changes the movie. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditingTabsTest {
    private MovieActivity activity;

    @Before
    public void start() throws Exception {
        // Two real JPEGs, so the movie is built from photos that decode.
        activity = Robolectric.buildActivity(MovieActivity.class,
                new Intent().putStringArrayListExtra("PHOTO", TestPhotos.write(2))).setup().get();
    }

    /** Shows tab i and lays the screen out, so its lists have their rows. */
    private void showTab(int i) {
        ((ViewPager) activity.findViewById(R.id.viewpagerMovie)).setCurrentItem(i, false);
        // Lets the page change and its posted work finish before the layout.
        shadowOf(Looper.getMainLooper()).idle();
        layout();
    }

    private void layout() {
        View decor = activity.getWindow().getDecorView();
        // The layout runs twice, so that changes the first pass causes are laid out as well.
        for (int k = 0; k < 2; k++) {
            decor.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
        }
    }

    @Test
    public void filterSetsTheRenderFilterAndMovesTheHighlight() {
        showTab(0);
        RecyclerView list = activity.findViewById(R.id.recyclerFilter);
        assertEquals(10, list.getAdapter().getItemCount());
        // The third child, position 2, is the sepia entry.
        list.getChildAt(2).performClick();
        assertTrue(activity.mMovieRender.filter instanceof p7.g_2);
        assertEquals("sepia", activity.mMovieRender.filter.name());
        assertEquals(2, ((FilterAdapter) list.getAdapter()).selectedPosition);
        // A new layout rebinds the rows after the highlight change, before the next click.
        layout();
        list.getChildAt(0).performClick();
        // Position 0 sets the filter to null, meaning no filter.
        assertNull(activity.mMovieRender.filter);
        assertEquals(0, ((FilterAdapter) list.getAdapter()).selectedPosition);
    }

    @Test
    public void transitionStoresItsCodeAndRebuilds() {
        showTab(1);
        RecyclerView list = activity.findViewById(R.id.recyclerTransfer);
        // The fourth entry, left-right, has code 6.
        list.getChildAt(3).performClick();
        assertEquals(6, activity.mEffectIndex);
        // The code is stored both on the activity and in the movie spec that is rebuilt.
        assertEquals(6, activity.mMovieSpec.effectIndex);
        assertEquals(3, ((TransferAdapter) list.getAdapter()).selectedPosition);
    }

    @Test
    public void musicPicksATrackOrOneFromTheDevice() throws Exception {
        showTab(2);
        RecyclerView list = activity.findViewById(R.id.recyclerMusic);
        MusicAdapter adapter = (MusicAdapter) list.getAdapter();
        assertEquals(9, adapter.getItemCount());
        // The sixth row is beach.
        list.getChildAt(5).performClick();
        // The tracks are raw resources, so the URI ends with the resource's path.
        assertTrue(activity.audiUri.toString().endsWith("/raw/beach"));
        assertEquals(5, adapter.selectedPosition);
        // The rebuilt movie plays that track.
        TestPhotos.waitFor(() -> activity.audiUri.equals(activity.mMovieController.musicPlayer.uri));

        activity.findViewById(R.id.layoutDevice).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("audio/*", picker.intent.getType());
        assertEquals(234, picker.requestCode);
        // Choosing the device row clears the list's highlight, so no list row is selected.
        assertEquals(-1, adapter.selectedPosition);
        // The device row's check mark shows.
        assertNotNull(((ImageView) activity.findViewById(R.id.imgDeviceChecked)).getDrawable());
        // The picked track is used, and its file is found for saving.
        File track = new File(activity.getCacheDir(), "song.mp3");
        // The content does not matter: only the URI and the path found for it are checked.
        Files.write(track.toPath(), new byte[]{1, 2, 3});
        // Uri.fromFile gives a file URI, from which the activity can work out a real path.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(track)));
        TestPhotos.waitFor(() -> Uri.fromFile(track).equals(activity.mMovieController.musicPlayer.uri));
        // The file URI resolves to the cache path, which is kept for saving.
        assertEquals(track.getPath(), activity.audioPath);
    }

    @Test
    public void aDownloadWhoseIdIsNoNumberIsUsedWithoutAFilePath() {
        // The Downloads provider of newer systems, whose ids are not plain numbers.
        String authority = "com.android.providers.downloads.documents";
        ProviderInfo provider = new ProviderInfo();
        provider.authority = authority;
        provider.packageName = "com.android.providers.downloads";
        provider.name = "DownloadStorageProvider";
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        // Registers a provider under the Downloads authority with the documents-provider intent
        // filter, so DocumentsContract treats the picked URI as a document URI.
        packages.addOrUpdateProvider(provider);
        packages.addIntentFilterForProvider(new ComponentName(provider.packageName, provider.name),
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        showTab(2);
        // An "msf:" id, and a "raw:" path whose file is gone.
        for (String id : new String[]{"msf:31", "raw:/storage/emulated/0/Download/gone.mp3"}) {
            activity.findViewById(R.id.layoutDevice).performClick();
            Uri picked = DocumentsContract.buildDocumentUri(authority, id);
            // Each click starts a new picker intent, and the result answers that one.
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, new Intent().setData(picked));
            // The picked URI is kept as is for playing, while audioPath stays null because no file
            // path was found for either id.
            assertEquals(picked, activity.audiUri);
            assertNull(activity.audioPath);
        }
    }

    @Test
    public void durationSetsTheSegmentLength() {
        showTab(3);
        activity.findViewById(R.id.rd25).performClick();
        // rd25 sets 5000 ms on the activity and on the first segment of the rebuilt spec.
        assertEquals(5000, activity.mDuration);
        assertEquals(5000, activity.mMovieSpec.segments.get(0).duration);
    }

    @Test
    public void ratioResizesTheContainerAndShowsOneBorder() {
        showTab(4);
        // Before any choice, border_1 is the border shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.border_1).getVisibility());
        activity.findViewById(R.id.btn169).performClick();
        View container = activity.mVideoContainer;
        // Measured at 1600 wide with no height limit, the container takes its height from the
        // ratio: 1600 × 9 / 16 = 900.
        container.measure(MeasureSpec.makeMeasureSpec(1600, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(900, container.getMeasuredHeight());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.border_3).getVisibility());
        // Only one border shows: border_3 after the 16:9 click, with border_1 hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.border_1).getVisibility());
    }
}
