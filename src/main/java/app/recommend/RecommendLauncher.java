/*
 * Builds a market search uri for one publisher and starts a view intent for it from the given
 * activity. The name is appended as given, without encoding.
 */
package app.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

// Opens the store listing of the maker's other apps.
public class RecommendLauncher {

    // data is the store publisher name whose apps are listed.
    public static void launch(Context context, Activity activity, String data) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + data)));
    }
}
