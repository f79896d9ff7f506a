package app.media.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.gartenia.slideshowmaker_pro.activities.MyVideoActivity;

import hosts.VideoHostBridge;

public final class PlayClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final int position;

    public PlayClickListener(VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The host must be a VideoHostBridge whose handler is a MyVideoActivity.VideoHandler. Its
        // activity launches the viewer.
        MyVideoActivity.VideoHandler handler = (MyVideoActivity.VideoHandler) ((VideoHostBridge) adapter.host).handler;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(MyVideoActivity.videos.get(position).getAbsolutePath()));
        // setDataAndType replaces the data from the constructor and adds the MIME type used to
        // find a player. The URI is the FileProvider's content URI, which the player is let read.
        intent.setDataAndType(FileProvider.getUriForFile(handler.activity, handler.activity.getPackageName() + ".provider", MyVideoActivity.videos.get(position)), "video/mp4");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        handler.activity.startActivity(intent);
    }
}
