/*
 * Finishes a direct share of a saved movie. After the media scanner indexes the file, the content
 * uri it reports goes into a video SEND intent addressed to packageName.
 */
package app.ui;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.gartenia.slideshowmaker_pro.activities.FinalActivity;

/**
 * Runs when the scan of the saved movie completes: sends the scanned uri straight to the one
 * package.
 */
public final class PackageShareListener implements MediaScannerConnection.OnScanCompletedListener {
    public final FinalActivity activity;
    public final String packageName;

    public PackageShareListener(FinalActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("video/*");
        intent.putExtra("android.intent.extra.STREAM", uri);
        // No chooser appears. If that package has no matching activity, startActivity throws
        // ActivityNotFoundException.
        intent.setPackage(this.packageName);
        this.activity.startActivity(intent);
    }
}
