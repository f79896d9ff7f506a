/*
 * Handles a video row's share button. It builds a SEND intent that carries a FileProvider content
 * URI for the video file at the fixed position, using the package name plus ".provider" as the
 * authority, and opens a chooser titled "Share via".
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.gartenia.slideshowmaker_pro.activities.MyVideoActivity;

public final class ShareClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final int position;

    public ShareClickListener(VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.intent.action.SEND");
        // Lets the chosen app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The generic video type lets any app that accepts videos appear in the chooser.
        intent.setType("video/*");
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".provider", MyVideoActivity.videos.get(position)));
        adapter.context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
