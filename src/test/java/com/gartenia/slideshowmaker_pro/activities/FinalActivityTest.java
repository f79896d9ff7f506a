/*
 * Drives FinalActivity's buttons under Robolectric and reads the intents they start. setUp creates
 * an empty movie file in the cache and passes its file Uri as the VIDEO extra. The ScanNow shadow
 * replaces the media scanner, so the activity receives SCANNED as the Uri to share. Shares are
 * checked for their target package and stream. A missing app is checked for its toast and store
 * fallback. The remaining buttons are checked for rating, playback, home and back.
 */
package com.gartenia.slideshowmaker_pro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;

import com.gartenia.slideshowmaker_pro.R;

import jp.gartenia.android.my_rate_recommend.RateRecommend.RateRecommendDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FinalActivityTest.ScanNow.class)
public class FinalActivityTest {
    /**
     * A content Uri unlike the file Uri passed in, so the share assertions prove that the scanned
     * Uri is sent and not the original file.
     */
    static final Uri SCANNED = Uri.parse("content://media/external/video/media/7");
    FinalActivity activity;

    /** The media scanner, which at once hands the listener the scanned file's uri. */
    @Implements(MediaScannerConnection.class)
    public static class ScanNow {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] types, MediaScannerConnection.OnScanCompletedListener listener) {
            // Calls the listener straight away on the calling thread, for the first path only.
            listener.onScanCompleted(paths[0], SCANNED);
        }
    }

    @Before
    public void setUp() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "movie.mp4");
        // The file only has to exist; it stays empty.
        file.createNewFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinalActivity.class).putExtra("VIDEO", Uri.fromFile(file));
        activity = Robolectric.buildActivity(FinalActivity.class, intent).setup().get();
    }

    Intent click(int id) {
        activity.findViewById(id).performClick();
        // Pops the oldest recorded start, or returns null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void sharesToAnInstalledApp() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        // Registers the package with the shadow package manager so that it counts as installed.
        shadowOf(activity.getPackageManager()).installPackage(info);
        Intent send = click(R.id.btnWhatsApp);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(SCANNED, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aMissingAppOpensItsStorePage() {
        // No Instagram package is installed here, so the activity shows the app_not_install toast
        // and opens the market page instead.
        Intent market = click(R.id.btnInstagram);
        assertEquals(activity.getString(R.string.app_not_install), ShadowToast.getTextOfLatestToast());
        assertEquals(Uri.parse("market://details?id=com.instagram.android"), market.getData());
        // With no store app either, only the toast tells, and the screen stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // No intent is recorded when the launch throws. The second toast, one per tap, together
        // with the activity not finishing, shows that the failure was handled without a crash.
        assertNull(click(R.id.btnYoutube));
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void sharesThroughTheChooser() {
        Intent chooser = click(R.id.btnShareMore);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(SCANNED, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void rateShowsTheRateDialog() {
        activity.findViewById(R.id.btnRate).performClick();
        // Idling the main looper lets the fragment transaction that adds the dialog run before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof RateRecommendDialog);
    }

    @Test
    public void thumbnailPlaysTheMovie() {
        Intent play = click(R.id.videoView_thumbnail);
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        // The player gets activity.videoUri itself, whatever Uri the share buttons use.
        assertEquals(activity.videoUri, play.getParcelableExtra("VIDEO"));
    }

    @Test
    public void homeReturnsToMain() {
        Intent home = click(R.id.clear_button2);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Comparing the whole flags value requires CLEAR_TOP to be the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
    }

    @Test
    public void backFinishes() {
        activity.findViewById(R.id.btnBackFinal).performClick();
        assertTrue(activity.isFinishing());
    }
}
