/*
 * Finishes a general share of a saved movie. After the media scanner indexes the file, the content
 * uri it reports goes into a video SEND intent.
 */
package app.ui;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.gartenia.slideshowmaker_pro.activities.FinalActivity;

/**
 * Runs when the scan of the saved movie completes: offers the scanned uri to every app that
 * takes a video, through the chooser.
 */
public final class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final FinalActivity activity;

    public ShareScanListener(FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("video/*");
        intent.putExtra("android.intent.extra.STREAM", uri);
        // The chooser, titled Share via, is shown even when one app is set as the default for this
        // kind of intent.
        this.activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
