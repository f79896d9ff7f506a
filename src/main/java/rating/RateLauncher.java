package rating;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

// Opens the store page where the user rates and reviews the app.
public class RateLauncher {

    // packageName is the package whose store page opens.
    public static void launch(Context context, Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
