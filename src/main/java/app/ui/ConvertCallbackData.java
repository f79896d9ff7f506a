package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gartenia.slideshowmaker_pro.activities.FinalActivity;
import com.gartenia.slideshowmaker_pro.activities.MovieActivity;

import java.io.File;

import record.VideoSaver;

/**
 * ConvertCallbackData
 * <p>
 * Holds the objects used while converting, as an implementation of {@code VideoSaver.RecordListener}.
 * 変換処理で使うオブジェクトを保持します。
 */
public class ConvertCallbackData implements VideoSaver.RecordListener {
    public final MovieActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final File file;
    public final TextView view;
    public final VideoSaver converter;

    /**
     * A pure holder: fields are set once, and the TextView comes after the converter in the
     * parameter list.
     */
    public ConvertCallbackData(MovieActivity activity, androidx.appcompat.app.AlertDialog dialog, File file,
                               VideoSaver converter, TextView textView) {
        this.activity = activity;
        this.dialog = dialog;
        this.file = file;
        this.converter = converter;
        this.view = textView;
    }

    /**
     * Called on the saver's thread; the labels are updated on the UI thread.
     */
    @Override
    public void onRecordProgress(int current, int total) {
        activity.runOnUiThread(new ProgressUpdater(this, current, total, view));
    }

    /**
     * Called on the saver's thread. A finished file opens FinalActivity with it as "VIDEO".
     */
    @Override
    public void onRecordFinish(final boolean success) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                activity.saveView.setVisibility(View.GONE);
                if (success) {
                    Intent intent = new Intent(activity, FinalActivity.class);
                    intent.putExtra("VIDEO", Uri.fromFile(file));
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "Saving failed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
