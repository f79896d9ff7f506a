/*
 * Lists the app's saved mp4 movies in a two-column grid, newest first. Each onCreate rescans the
 * save folder and replaces the static videos list. It then hands a VideoHandler, wrapped in a
 * VideoHostBridge, to VideoAdapter so that row listeners can get back to this activity.
 */
package com.gartenia.slideshowmaker_pro.activities;

import android.os.Bundle;
import android.os.Environment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.ui.VideoAdapter;
import app.ui.BaseAppActivity;
import app.ui.Mp4FileFilter;
import app.ui.NavigationClickListener;

import com.gartenia.slideshowmaker_pro.R;

import hosts.VideoHostBridge;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * My creations: the saved movies, newest first, two to a row. VideoAdapter and its listeners
 * read and change the static list.
 */
public class MyVideoActivity extends BaseAppActivity {
    /**
     * Static so that adapter listeners can read and change it without holding a reference. It
     * outlives the activity and holds the result of the last scan.
     */
    public static List<File> videos = new ArrayList<>();

    /**
     * Held by the adapter's VideoHostBridge, so a row's listener can reach this activity.
     */
    public static final class VideoHandler {
        public final MyVideoActivity activity;

        public VideoHandler(MyVideoActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video);
        findViewById(R.id.btnBackMyVideo).setOnClickListener(new NavigationClickListener(this, 0));
        // The folder the save writes to (MovieActivity). listFiles gives null when it is missing.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "/" + getString(R.string.app_name));
        File[] files = folder.listFiles(Mp4FileFilter.INSTANCE);
        // A new list rather than a clear, so each visit starts empty; a missing folder leaves it
        // empty.
        videos = new ArrayList<>();
        if (files != null) {
            videos.addAll(Arrays.asList(files));
        }
        Collections.sort(videos, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Putting b before a gives descending order, so a file modified at 2000 sorts
                // ahead of one modified at 1000. Long.compare avoids the overflow that a
                // subtraction could cause.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerViewVideos);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new VideoAdapter(this, new VideoHostBridge(new VideoHandler(this))));
    }
}
