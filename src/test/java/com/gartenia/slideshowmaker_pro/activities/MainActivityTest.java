/*
 * Exercises MainActivity under Robolectric: its storage-gated buttons with permission granted and
 * permanently denied, the share intent, and when the rate prompt appears. start() builds the
 * activity and advances the main looper two seconds. tap() clicks, runs queued work and pops the
 * next started intent. The denied flow goes through Dexter, whose activity is built by hand from
 * the intent MainActivity starts.
 */
package com.gartenia.slideshowmaker_pro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.gartenia.slideshowmaker_pro.R;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The two storage permissions that these tests grant or deny together, in the order the denial
     * result reports them.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // elapsedRealtime starts near zero here; a device has long been up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    private Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void grantedStorageOpensNewProjectAndMyCreationsIgnoringQuickSecondTaps() {
        // Granting before start lets the clicks open their screens directly, without a Dexter
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity activity = start();
        assertEquals(SelectedPhotoActivity.class.getName(), tap(activity, R.id.bt_new_project).getComponent().getClassName());
        // A tap on another button straight after the first starts nothing, so the guard against
        // quick taps is shared between the buttons; one second later the same tap goes through.
        assertNull(tap(activity, R.id.creation));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MyVideoActivity.class.getName(), tap(activity, R.id.creation).getComponent().getClassName());
    }

    @Test
    public void permanentlyDeniedStorageOffersSettingsAndAnOngoingRequestShowsAnError() {
        MainActivity activity = start();
        // Without a grant, the click starts DexterActivity; its intent is kept so that activity
        // can be built later.
        Intent request = tap(activity, R.id.bt_new_project);
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        // A request while Dexter's is still open fails; each button's error listener says so.
        for (int id : new int[]{R.id.bt_new_project, R.id.creation}) {
            ShadowToast.reset();
            // Two seconds pass before each click to clear the tap guard, so any toast comes from
            // the error listener and not from a swallowed tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            activity.findViewById(id).performClick();
            // Only the prefix is checked; the error text after it is left open.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error occurred! "));
        }

        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        // Dexter's own request to the system.
        shadowOf(activity).clearNextStartedActivities();
        // Both permissions are denied. The assertions then require that nothing new is started and
        // that a dialog is shown instead.
        dexter.onRequestPermissionsResult(42, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.gartenia.slideshowmaker_pro", settings.getDataString());
    }

    @Test
    public void shareSendsTheStoreLink() {
        Intent send = tap(start(), R.id.bt_share);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The exact text must match, including the space before the final newline, so any change
        // to the share message breaks this test.
        assertEquals("Slideshow Maker\nhttps://play.google.com/store/apps/details?id=com.gartenia.slideshowmaker_pro \n",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void ratePromptComesAtMostTwice48HoursApartAndNeverOnceRated() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("app", 0);
        // 49 hours ago, one hour past the 48-hour gap the test name requires.
        long old = System.currentTimeMillis() - 49 * 3600_000L;
        // With no saved time, no prompt is shown.
        assertNull(prompt(preferences.edit().clear()));
        // An old enough time and no count give the prompt, and the count becomes 1.
        assertNotNull(prompt(preferences.edit().putLong("rate_time", old)));
        assertEquals(1, preferences.getInt("rate_request_count", 0));
        // A count of 2 blocks the prompt even when the time is old enough.
        assertNull(prompt(preferences.edit().putLong("rate_time", old).putInt("rate_request_count", 2)));
        // rate_zumi set to true blocks the prompt even when the count and time would allow it.
        assertNull(prompt(preferences.edit().putLong("rate_time", old).putInt("rate_request_count", 0).putBoolean("rate_zumi", true)));
    }

    private Object prompt(SharedPreferences.Editor editor) {
        // commit is synchronous, so the values are stored before the new activity reads them.
        editor.commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets a scheduled prompt be added before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }
}
