/*
 * Click listener whose action number picks the target type and behavior. Action 0 sends back
 * navigation to a MyVideoActivity. Action 1 sets rate_zumi and rate_zumi2 in the rate dialog's
 * preferences, then opens this app's market: details page. Any other value opens a
 * MyRateSettingsActivity's linkUrl. A target that does not match its action throws
 * ClassCastException.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.gartenia.slideshowmaker_pro.activities.MyVideoActivity;

import jp.gartenia.android.my_rate_recommend.MyRateSettingsActivity;
import jp.gartenia.android.my_rate_recommend.RateRecommend;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public NavigationClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MyVideoActivity activity = (MyVideoActivity) this.target;
                activity.onBackPressed();
                return;
            }
            case 1: {
                RateRecommend.RateRecommendDialog dialog = (RateRecommend.RateRecommendDialog) this.target;
                SharedPreferences.Editor editor = dialog.preferences.edit();
                editor.putBoolean("rate_zumi", true);
                editor.putBoolean("rate_zumi2", true);
                // apply writes in the background; both flags are committed before the store is
                // opened, so they stay true even when launching it fails.
                editor.apply();
                try {
                    // Inside the try, so a null getActivity() after the dialog is detached, or a
                    // device with no handler for the market: scheme, ends in the catch instead of
                    // crashing the click.
                    Uri uri = Uri.parse("market://details?id=" + dialog.getActivity().getPackageName());
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    dialog.startActivity(intent);
                } catch (Exception e) {
                    e.getStackTrace();
                }
                return;
            }
            default: {
                MyRateSettingsActivity settings = (MyRateSettingsActivity) this.target;
                try {
                    // Any exception from parsing or launching the link is ignored, with nothing
                    // logged.
                    settings.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(settings.linkUrl)));
                } catch (Exception e) {
                }
                return;
            }
        }
    }
}
