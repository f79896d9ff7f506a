package rating;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

// Opens the store page where the user rates and reviews the app.
public class RateLauncher {

    // settings is the package name whose store page opens.
    public static void launch(Context context, Activity activity, String settings) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + settings)));
    }
}
