/*
 * Checks the rate dialog and the settings screen that MainActivity opens. showRate taps a view,
 * runs the main looper and returns the latest dialog. The tests then click the dialog's controls
 * and check the preferences and the intents each one starts. The settings test also reads the app
 * name, preference file name and privacy link that MyRateSettingsActivity holds once built from
 * the intent MainActivity started, and then walks each settings row.
 */
package jp.gartenia.android.my_rate_recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.gartenia.slideshowmaker_pro.R;
import com.gartenia.slideshowmaker_pro.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateAndSettingsTest {
    /**
     * The store URI that both the rate button and the review row are expected to open.
     */
    static final String STORE = "market://details?id=com.gartenia.slideshowmaker_pro";

    // Shows the rate dialog by tapping view on its activity.
    static Dialog showRate(android.app.Activity activity, int view) {
        activity.findViewById(view).performClick();
        // Runs queued main-looper work, so anything the click posts is done before the dialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void rateButtonMarksRatedOpensStoreAndDismisses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = showRate(main, R.id.bt_rate);
        assertTrue(((TextView) dialog.findViewById(R.id.rate_message)).getText().toString().contains("Slideshow Maker"));
        dialog.findViewById(R.id.rate_now).performClick();
        // The preferences file app, the same name the settings screen is later shown to use.
        SharedPreferences prefs = main.getSharedPreferences("app", 0);
        // The one click on rate_now must set both flags.
        assertTrue(prefs.getBoolean("rate_zumi", false) && prefs.getBoolean("rate_zumi2", false));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        dialog.findViewById(R.id.rate_later).performClick();
        assertFalse(dialog.isShowing());
        // Shown again after rating, so the close control is checked on a fresh dialog.
        dialog = showRate(main, R.id.bt_rate);
        dialog.findViewById(R.id.rate_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void settingsRowsDoTheirJobs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.imageViewSettings).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MyRateSettingsActivity.class.getName(), open.getComponent().getClassName());
        MyRateSettingsActivity s = Robolectric.buildActivity(MyRateSettingsActivity.class, open).setup().get();
        assertEquals("Slideshow Maker", s.appName);
        assertEquals("app", s.prefName);
        // linkUrl is the privacy string resource itself, which the privacy rows below open.
        assertEquals(main.getString(R.string.privacy), s.linkUrl);

        Dialog rate = showRate(s, R.id.settings_rate);
        assertTrue(rate.findViewById(R.id.rate_now) != null);
        s.findViewById(R.id.settings_review).performClick();
        // getNextStartedActivity removes what it returns, so each check sees only the intent from
        // the click just made; a row that started nothing would give null.
        assertEquals(STORE, shadowOf(s).getNextStartedActivity().getDataString());
        s.findViewById(R.id.settings_share).performClick();
        Intent share = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Slideshow Maker\nhttps://play.google.com/store/apps/details?id=com.gartenia.slideshowmaker_pro \n",
                share.getStringExtra(Intent.EXTRA_TEXT));
        s.findViewById(R.id.settings_privacy).performClick();
        assertEquals(s.linkUrl, shadowOf(s).getNextStartedActivity().getDataString());
        // The privacy text and its icon open the same link.
        s.findViewById(R.id.settings_privacy_icon).performClick();
        assertEquals(s.linkUrl, shadowOf(s).getNextStartedActivity().getDataString());
        s.findViewById(R.id.settings_other_apps).performClick();
        assertEquals("market://search?q=pub:Gartenia", shadowOf(s).getNextStartedActivity().getDataString());
        s.findViewById(R.id.settings_back).performClick();
        // The back row finishes the settings screen.
        assertTrue(s.isFinishing());
    }
}
