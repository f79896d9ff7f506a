/*
 * Hosts the slideshow editor. It turns the photo paths from the intent's "PHOTO" extra into a
 * PhotoSource, builds a MovieSpec from it with the current effect index and duration, and plays it
 * in a loop on a GL texture view through a MovieController. Five pager tabs (filter, transfer,
 * music, duration, ratio) get this activity as their callback, and the duration and ratio setters
 * rebuild the spec through prepareMovie. Music is tracked twice: audiUri feeds the controller's
 * player, and audioPath holds a filesystem path that the save step hands to VideoSaver. Saving
 * builds its own spec and render, configures the saver, and starts encoding once the first segment
 * is prepared.
 */
package com.gartenia.slideshowmaker_pro.activities;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import app.media.ui.PhotoPagerAdapter;

import callback.LoadCallback;

import com.google.android.material.tabs.TabLayout;
import com.hw.photomovie.render.GLTextureMovieRender;
import com.hw.photomovie.render.GLTextureView;
import com.gartenia.slideshowmaker_pro.R;
import com.gartenia.slideshowmaker_pro.view.PlayPauseView;
import com.gartenia.slideshowmaker_pro.view.radioview.RatioFrameLayout;

import app.ui.BaseAppActivity;
import app.ui.MultiActionRunnable;
import app.ui.ConvertCallbackData;
import app.ui.MoviePrepareListener;
import app.ui.NoOpTouchListener;
import app.ui.PrepareLogger;

import app.dialog.ExitDialog;
import format.TimeFormatter;
import filepath.MediaPathResolver;
import dimension.DimensionUtils;

import photomovie.MovieBuilder;
import photomovie.MovieController;
import photomovie.MovieSpec;

import movie.ui.DurationFragment;
import movie.ui.FilterFragment;
import movie.ui.MusicFragment;
import movie.ui.RatioFragment;
import movie.ui.TransferFragment;

import model.PhotoItem;
import model.PhotoSource;
import model.UriPhotoItem;

import music.UriLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import drawable.LoadingDrawable;

import record.FrameEncoder;
import record.VideoSaver;

import render.MovieRender;
import render.MovieRenderer;

import segment.FrameQueue;

import player.PlayerController;

/**
 * Acts as the click handler for the back button, the save button and the video surface, and as the
 * playback listener for the controller. It is also the callback for each editing fragment.
 */
public class MovieActivity extends BaseAppActivity implements View.OnClickListener, PlayerController.Listener, FilterFragment.FilterCallback, TransferFragment.TransferCallback, MusicFragment.MusicCallback, DurationFragment.DurationCallback, RatioFragment.RatioCallback {
    public static final int START_INDEX = 0;
    public TabLayout mTabLayout;
    public ViewGroup mControlGroup;
    public MovieController mMovieController;
    public MovieSpec mMovieSpec;
    public MovieRender mMovieRender;
    /**
     * Posted 3500 ms after the controls are shown. Callbacks are always removed before it is
     * posted again, so at most one copy is pending.
     */
    public final Runnable mExitSaveModeRunnable = new MultiActionRunnable(MovieActivity.this, 1);
    public GLTextureView mTextureVideo;
    public PlayPauseView mBtnPlay;
    /**
     * The track the preview player loads in prepareMovie. It is set to a bundled raw resource by
     * selectMusic, or to a picked document in onActivityResult.
     */
    public Uri audiUri;
    /**
     * Copied from audioPath at save time when audiUri is set. It goes to the saver only when
     * non-empty.
     */
    public String musicPath = null;
    public RatioFrameLayout mVideoContainer;
    /**
     * Passed as the duration argument to MovieBuilder.build, both for preview and for saving.
     */
    public int mDuration = 2000;
    public final Handler mHandler = new Handler();
    /**
     * Starts at 8, the same effect index onCreate passes to its first prepareMovie call.
     */
    public int mEffectIndex = 8;
    /**
     * Filesystem path of the current track. VideoSaver needs a path, while the preview works from
     * audiUri. It stays null when a picked URI cannot be resolved to a path.
     */
    public String audioPath = null;
    /**
     * Set inside the copy loop in onCreate before selectMusic runs. selectMusic builds audioPath
     * from it, so calling selectMusic earlier would produce a path starting with "null".
     */
    public String directory = null;
    public SeekBar mSeekControl;
    public TextView mTvTime;
    public TextView mTvTotalTime;
    public TextView saveView;


    /**
     * Rebuilds the movie from the given photos and effect with the current mDuration, installs it
     * on the controller, and reloads the music. Every editing change goes through here, so the
     * preview always reflects the latest settings.
     */
    public void prepareMovie(PhotoSource photoSource, int effectIndex) {
        int photoCount = mMovieController.photoCount;
        // A controller holding fewer than two photos skips the stop and rewind.
        if (photoCount >= 2) {
            // if in playing, reset at first
            mMovieController.stop();
            mMovieController.seekTo(0);
        }

        mMovieSpec = MovieBuilder.build(photoSource, effectIndex, mDuration);
        mMovieController.setConfig(mMovieSpec);
        // Replaces the MoviePrepareListener installed in onCreate. From the first call onward,
        // preparation is reported to PrepareLogger.
        mMovieController.prepareListener = new PrepareLogger(MovieActivity.this);
        // The track is reloaded on every rebuild, so a new music choice takes effect the next time
        // the movie is prepared.
        if (audiUri != null) {
            LoadCallback loadCallback = new LoadCallback(MovieActivity.this, 5);
            UriLoader uriLoader = mMovieController.musicPlayer;
            uriLoader.loadCallback = loadCallback;
            uriLoader.new LoadTask(MovieActivity.this, audiUri).execute();
        }
    }

    /**
     * Stores the new duration and rebuilds with the current photo source and effect. mMovieSpec
     * must already exist, which onCreate ensures through prepareMovie.
     */
    public void setDuration(int duration) {
        mDuration = duration;
        prepareMovie(mMovieSpec.photoSource, mEffectIndex);
    }

    /**
     * The ratio arrives as its two sides written as one number. For example, 169 becomes 16:9, 916
     * becomes 9:16 and 11 becomes 1:1, each with a 1 dp spacing converted to pixels.
     */
    public void setRatio(int ratio) {
        int space = DimensionUtils.toPixels(1);
        if (ratio == 169) {
            mVideoContainer.setRatio(space, 16.0F, 9.0F);
        } else if (ratio == 916) {
            mVideoContainer.setRatio(space, 9.0F, 16.0F);
        } else if (ratio == 43) {
            mVideoContainer.setRatio(space, 4.0F, 3.0F);
        } else if (ratio == 34) {
            mVideoContainer.setRatio(space, 3.0F, 4.0F);
        } else if (ratio == 11) {
            mVideoContainer.setRatio(space, 1.0F, 1.0F);
        } else {
            // Any unrecognised code leaves the container and the movie unchanged and skips the
            // rebuild.
            return;
        }

        prepareMovie(mMovieSpec.photoSource, mEffectIndex);
    }

    @Override
    public void onMovieStarted() {
        Log.e("MovieActivity", "onMovieStarted");
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current track untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == 234) {
                // The new URI is applied to the preview right away through prepareMovie. The code
                // below then resolves the same URI to a file path for saving.
                this.audiUri = data.getData();
                prepareMovie(mMovieSpec.photoSource, mEffectIndex);
                Uri uri = null;
                String path = null;
                if (DocumentsContract.isDocumentUri(this, audiUri)) {
                    // A document id such as "primary:Music/a.mp3" becomes the external storage
                    // root plus "/Music/a.mp3". Ids on any other volume leave path null.
                    if ("com.android.externalstorage.documents".equals(audiUri.getAuthority())) {
                        String[] split = DocumentsContract.getDocumentId(audiUri).split(":");
                        if ("primary".equalsIgnoreCase(split[0])) {
                            path = Environment.getExternalStorageDirectory() + "/" + split[1];
                        }
                    } else if ("com.android.providers.downloads.documents".equals(audiUri.getAuthority())) {
                        String displayName = null;
                        try {
                            // Looks up only the display name. A found name is treated as a file
                            // directly under the public Download folder.
                            Cursor query = getContentResolver().query(audiUri, new String[]{"_display_name"}, null, null, null);
                            if (query != null && query.moveToFirst()) {
                                displayName = query.getString(query.getColumnIndexOrThrow("_display_name"));
                                query.close();
                            } else if (query != null) {
                                query.close();
                            }
                        } catch (Throwable unused) {
                            displayName = null;
                        }
                        if (displayName != null) {
                            path = Environment.getExternalStorageDirectory().toString() + "/Download/" + displayName;
                        } else {
                            String documentId = DocumentsContract.getDocumentId(audiUri);
                            // A "raw:" id carries a filesystem path. If that file is missing, the
                            // rest of the id is read as a numeric download id. An id that is no
                            // plain number (a path, or "msf:" on newer systems) leaves path null.
                            try {
                                if (documentId.startsWith("raw:")) {
                                    path = documentId.replaceFirst("raw:", "");
                                    if (!new File(path).exists()) {
                                        path = MediaPathResolver.getDataColumn(this, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(path)), null, null);
                                    }
                                } else {
                                    path = MediaPathResolver.getDataColumn(this, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId)), null, null);
                                }
                            } catch (NumberFormatException e) {
                                path = null;
                            }
                        }
                    } else if ("com.android.providers.media.documents".equals(audiUri.getAuthority())) {
                        // An id such as "audio:42" selects the audio media table and queries the
                        // row with _id 42. A type other than image, video or audio leaves uri null
                        // when it is passed on.
                        String[] split2 = DocumentsContract.getDocumentId(audiUri).split(":");
                        String type = split2[0];
                        if ("image".equals(type)) {
                            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        } else if ("video".equals(type)) {
                            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        } else if ("audio".equals(type)) {
                            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        }
                        path = MediaPathResolver.getDataColumn(this, uri, "_id=?", new String[]{split2[1]});
                    }
                } else if ("content".equalsIgnoreCase(audiUri.getScheme())) {
                    // Plain content URIs, such as those from a media picker, are queried for their
                    // data column directly.
                    path = MediaPathResolver.getDataColumn(this, audiUri, null, null);
                } else if ("file".equalsIgnoreCase(audiUri.getScheme())) {
                    path = audiUri.getPath();
                }
                // Overwrites the previous path even when resolution failed. A failed pick
                // therefore clears the path used for saving, while audiUri still points at the
                // picked track.
                this.audioPath = path;
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnBack) {
            // Back asks for confirmation through ExitDialog. A transparent window background lets
            // the dialog's own layout show through.
            ExitDialog save = new ExitDialog(MovieActivity.this);
            save.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            save.show();
            return;
        }
        if (id == R.id.btnFinish) {
            // A non-cancelable loading dialog blocks the editor while encoding runs. Its save
            // TextView is handed to the callback below.
            saveView.setVisibility(View.VISIBLE);
            View inflate = LayoutInflater.from(this).inflate(R.layout.loading, null, false);
            TextView save = inflate.findViewById(R.id.save);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(inflate);
            AlertDialog loadingDialog = builder.create();
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            // Preview playback is stopped before encoding so the two do not run at the same time.
            this.mMovieController.stop();
            VideoSaver videoSaver = new VideoSaver(this);
            // Output goes to Movies/<app name>. When the folder still does not exist after mkdirs,
            // the app cache directory is used instead.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "/" + getResources().getString(R.string.app_name));
            if (!file.exists()) {
                file.mkdirs();
            }
            if (!file.exists()) {
                file = getCacheDir();
            }
            // The file name carries a second-precision timestamp, so saves made within the same
            // second get the same name.
            File file2 = new File(file, String.format("Slideshow_maker_%s.mp4", new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(System.currentTimeMillis())));
            Log.i("MovieActivity", "saveVideo initVideoFile");
            int width = this.mTextureVideo.getWidth();
            int height = this.mTextureVideo.getHeight();
            // Chooses the bit rate from the view's size. For example, 1080x1080 is 1,166,400
            // pixels, which is at most 1,500,000, so it gets 4,000,000. 1080x1920 is 2,073,600
            // pixels, so it keeps 8,000,000.
            int bitRate = 8000000;
            if (width * height <= 1500000) {
                bitRate = 4000000;
            }
            // The video keeps the on-screen texture size. It is encoded at 30 frames per second
            // with a key frame interval of 1.
            videoSaver.width = width;
            videoSaver.height = height;
            videoSaver.bitRate = bitRate;
            videoSaver.frameRate = 30;
            videoSaver.iFrameInterval = 1;
            videoSaver.outputPath = file2.getAbsolutePath();
            videoSaver.outputConfigured = true;
            // Encoding uses a freshly built spec and a new MovieRender built from the preview
            // renderer. This way it does not share the spec the preview controller plays.
            MovieSpec build = MovieBuilder.build(this.mMovieSpec.photoSource, this.mEffectIndex, this.mDuration);
            MovieRender movieRender = new MovieRender(this.mMovieRender);
            movieRender.setMovie(build);
            // A selected URI makes the resolved audioPath the soundtrack. When audiUri is null,
            // musicPath keeps its earlier value.
            if (this.audiUri != null) {
                this.musicPath = this.audioPath;
            }
            if (!TextUtils.isEmpty(this.musicPath)) {
                videoSaver.musicPath = this.musicPath;
            }
            videoSaver.dataSource = movieRender;
            Log.i("MovieActivity", "saveVideo setDataSource");
            ConvertCallbackData callback = new ConvertCallbackData(this, loadingDialog, file2, videoSaver, save);
            // Both fields were set just above. These checks only guard the order "configure
            // output, then set data source" that the saver expects.
            if (!videoSaver.outputConfigured) {
                throw new RuntimeException("please configOutput first.");
            }
            if (videoSaver.dataSource == null) {
                throw new RuntimeException("please setDataSource first.");
            }
            // recording starts once the first segment is prepared on the recorder thread
            Handler handler = new Handler(videoSaver.handlerThread.getLooper());
            // Assumes the built spec has at least one segment. get(0) throws on an empty list.
            FrameQueue firstSegment = videoSaver.dataSource.movieSpec.segments.get(0);
            firstSegment.prepareListener = new FrameEncoder(videoSaver, firstSegment, handler, callback);
            firstSegment.prepare();
            return;
        }
        // Tapping the video shows the controls at full opacity and restarts the 3500 ms timer for
        // the hide runnable.
        if (id == R.id.gl_texture) {
            mHandler.removeCallbacks(mExitSaveModeRunnable);
            mControlGroup.setAlpha(1f);
            mControlGroup.setVisibility(View.VISIBLE);
            mHandler.removeCallbacks(mExitSaveModeRunnable);
            mHandler.postDelayed(mExitSaveModeRunnable, 3500L);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_movie);

        ProgressBar progBar_1 = findViewById(R.id.progress);
        progBar_1.setVisibility(View.INVISIBLE);
        // The progress bar starts hidden and uses LoadingDrawable as its spinner.
        progBar_1.setIndeterminateDrawable(new LoadingDrawable());

        mVideoContainer = findViewById(R.id.videoContainer);
        mTextureVideo = findViewById(R.id.gl_texture);
        mBtnPlay = findViewById(R.id.btn_play_pause);
        final ImageView btn_back = findViewById(R.id.btnBack);
        btn_back.setOnClickListener(this);
        ImageView btn_save = findViewById(R.id.btnFinish);
        btn_save.setOnClickListener(this);
        mTextureVideo.setOnClickListener(this);
        ViewPager viewPager = findViewById(R.id.viewpagerMovie);
        // Fragments and titles are added in the same order as the custom tabs below. Tab index 0
        // to 4 must match filter, transfer, music, duration and ratio, or the icons land on the
        // wrong pages.
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(getSupportFragmentManager());
        FilterFragment filterFragment = new FilterFragment();
        String filterTitle = getString(R.string.str_filter);
        adapter.fragments.add(filterFragment);
        adapter.titles.add(filterTitle);
        // Each fragment gets this activity as its callback or listener through its own field.
        filterFragment.callback = this;
        TransferFragment transferFragment = new TransferFragment();
        String transferTitle = getString(R.string.str_transfer);
        adapter.fragments.add(transferFragment);
        adapter.titles.add(transferTitle);
        transferFragment.listener = this;
        MusicFragment musicFragment = new MusicFragment();
        String musicTitle = getString(R.string.str_music);
        adapter.fragments.add(musicFragment);
        adapter.titles.add(musicTitle);
        musicFragment.callback = this;
        DurationFragment durationFragment = new DurationFragment();
        String durationTitle = getString(R.string.str_duration);
        adapter.fragments.add(durationFragment);
        adapter.titles.add(durationTitle);
        durationFragment.listener = this;
        RatioFragment ratioFragment = new RatioFragment();
        String ratioTitle = getString(R.string.str_ratio);
        adapter.fragments.add(ratioFragment);
        adapter.titles.add(ratioTitle);
        ratioFragment.listener = this;
        viewPager.setAdapter(adapter);
        this.mTabLayout = findViewById(R.id.tablayoutMovie);
        this.mTabLayout.setupWithViewPager(viewPager);
        // Each tab gets a custom view with the icon drawn above its label. getTabAt only works
        // after setupWithViewPager has created the tabs.
        TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabOne.setText(getString(R.string.str_filter));
        tabOne.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_movie_filter, 0, 0);
        TabLayout.Tab tabOneItem = this.mTabLayout.getTabAt(0);
        tabOneItem.setCustomView(tabOne);
        TextView tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabTwo.setText(getString(R.string.str_transfer));
        tabTwo.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_movie_transfer, 0, 0);
        TabLayout.Tab tabTwoItem = this.mTabLayout.getTabAt(1);
        tabTwoItem.setCustomView(tabTwo);
        TextView tabThree = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabThree.setText(getString(R.string.str_music));
        tabThree.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_movie_music, 0, 0);
        TabLayout.Tab tabThreeItem = this.mTabLayout.getTabAt(2);
        tabThreeItem.setCustomView(tabThree);
        TextView tabFour = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabFour.setText(getString(R.string.str_duration));
        tabFour.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_duration_movie, 0, 0);
        TabLayout.Tab tabFourItem = this.mTabLayout.getTabAt(3);
        tabFourItem.setCustomView(tabFour);
        TextView tabFive = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabFive.setText(getString(R.string.str_ratio));
        tabFive.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_aspect_ratio, 0, 0);
        TabLayout.Tab tabFiveItem = this.mTabLayout.getTabAt(4);
        tabFiveItem.setCustomView(tabFive);
        int currentSize = this.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Only small screens switch to scrolling tabs. Larger screens keep the default tab mode.
        if (currentSize == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            this.mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        this.mTabLayout.setTabTextColors(this.getResources().getColor(R.color.un_selected_white), this.getResources().getColor(R.color.black));

        // The button starts in the playing state, because the movie is started by the prepare step
        // below.
        mBtnPlay.setPlaying(true);
        mControlGroup = findViewById(R.id.control_container);
        mSeekControl = findViewById(R.id.sb_control);
        mTvTime = findViewById(R.id.tv_control_current_time);
        mTvTotalTime = findViewById(R.id.tv_control_total_time);
        mSeekControl.setOnTouchListener(NoOpTouchListener.INSTANCE);
        saveView = findViewById(R.id.save);
        mHandler.removeCallbacks(mExitSaveModeRunnable);
        // Schedules the first hide, 3500 ms after the screen opens.
        mHandler.postDelayed(mExitSaveModeRunnable, 3500L);
        mBtnPlay.setPlayPauseListener(new PlayPauseView.PlayPauseListener() {

            @Override
            public void onVisibilityChanged(boolean playing) {
            }

            @Override
            public void onPlay() {
                // The button state is updated before the controller call, so the icon changes even
                // if resume does nothing.
                mBtnPlay.setPlaying(true);
                mMovieController.resume();
            }

            @Override
            public void onPause() {
                mBtnPlay.setPlaying(false);
                mMovieController.pause();
            }
        });

        // The intent must carry a string list under "PHOTO". A missing extras bundle or list
        // throws here or when the list is read below.
        final ArrayList<String> filePaths = getIntent().getExtras().getStringArrayList("PHOTO");
        final int[] musicData = {
                R.raw.love,
                R.raw.friend,
                R.raw.beach,
                R.raw.travel,
                R.raw.christmas,
                R.raw.happy,
                R.raw.movie,
                R.raw.positive,
                R.raw.summer
        };
        // copy the bundled tracks into the public music folder
        for (int i = 0; i < musicData.length; i++) {

            // Builds the same Music/SlideshowMaker path on every pass. The directory is used when
            // mkdirs creates it or when it already exists, and skipped otherwise.
            directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC
            ).toString() + "/SlideshowMaker";
            final File NewDirectory = new File(directory);
            if (NewDirectory.mkdirs() || NewDirectory.isDirectory()) {
                // Tracks are written as 0.m4r to 8.m4r in musicData order. selectMusic relies on
                // this numbering, and existing files are overwritten on each launch.
                final String fileName = String.valueOf(i) + ".m4r";
                try {
                    int rawId = musicData[i];
                    String path = directory + File.separator + fileName;
                    InputStream is = getResources().openRawResource(rawId);
                    FileOutputStream fos = new FileOutputStream(path);
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    while ((len = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, len);
                    }
                    is.close();
                    fos.close();
                } catch (IOException e) {
                    // A failed copy is only logged. The loop moves on to the next track and leaves
                    // that file missing or partial.
                    e.printStackTrace();
                }
            }
        }
        // Makes the first track, love, the default. audiUri is set here before the controller
        // exists, so the music is first loaded by prepareMovie below.
        selectMusic(0);
        this.mMovieRender = new GLTextureMovieRender(this.mTextureVideo);
        this.mMovieController = new MovieController(getApplicationContext());
        MovieRenderer renderer = this.mMovieRender;
        // Links the renderer to the controller. If the controller already holds a spec, the spec
        // and renderer are connected both ways.
        this.mMovieController.renderer = renderer;
        if (renderer != null) {
            MovieSpec movieSpec = this.mMovieController.movieSpec;
            if (movieSpec != null) {
                movieSpec.renderer = renderer;
                renderer.setMovie(movieSpec);
            }
        }
        this.mMovieController.playbackListener = this;
        // Loop mode makes the preview restart after the last photo.
        this.mMovieController.loopMode = true;
        this.mMovieController.prepareListener = new MoviePrepareListener(this);
        ArrayList<PhotoItem> items = new ArrayList<>(filePaths.size());
        for (String filePath : filePaths) {
            // Each path becomes a UriPhotoItem. The order of the list sets the slide order.
            items.add(new UriPhotoItem(this, filePath, 2));
        }
        PhotoSource photoSource = new PhotoSource(items);
        if (this.mMovieController == null) {
            this.mMovieSpec = MovieBuilder.build(photoSource, mEffectIndex, mDuration);
            this.mMovieController.setConfig(mMovieSpec);
            this.mMovieController.start();
        } else {
            // The controller was created just above, so this path runs. It prepares the movie with
            // effect 8.
            prepareMovie(photoSource, 8);
        }
    }

    /**
     * Maps a music-tab position to a bundled track and to its copied file. The tab order differs
     * from the copy order in onCreate. For example, position 2 is christmas, which is musicData
     * index 4, so its file is "4.m4r". Values outside 0 to 8 leave both fields unchanged.
     */
    public final void selectMusic(int i) {
        switch (i) {
            case 0:
                audiUri = Uri.parse("android.resource://" + getPackageName() + "/raw/love");
                audioPath = directory + File.separator + "0.m4r";
                break;
            case 1:
                audiUri = Uri.parse("android.resource://" + getPackageName() + "/raw/friend");
                audioPath = directory + File.separator + "1.m4r";
                break;
            case 2:
                audiUri = Uri.parse("android.resource://" + getPackageName() + "/raw/christmas");
                audioPath = directory + File.separator + "4.m4r";
                break;
            case 3:
                audiUri = Uri.parse("android.resource://" + getPackageName() + "/raw/positive");
                audioPath = directory + File.separator + "7.m4r";
                break;
            case 4:
                audiUri = Uri.parse("android.resource://" + getPackageName() + "/raw/movie");
                audioPath = directory + File.separator + "6.m4r";
                break;
            case 5:
                audiUri = Uri.parse("android.resource://" + getPackageName() + "/raw/beach");
                audioPath = directory + File.separator + "2.m4r";
                break;
            case 6:
                audiUri = Uri.parse("android.resource://" + getPackageName() + "/raw/summer");
                audioPath = directory + File.separator + "8.m4r";
                break;
            case 7:
                audiUri = Uri.parse("android.resource://" + getPackageName() + "/raw/travel");
                audioPath = directory + File.separator + "3.m4r";
                break;
            case 8:
                audiUri = Uri.parse("android.resource://" + getPackageName() + "/raw/happy");
                audioPath = directory + File.separator + "5.m4r";
                break;
        }
    }

    @Override
    public void onResumed() {

    }

    @Override
    public void onProgress(int progress) {
        // Converts the progress from thousandths of a second to whole seconds, rounding to the
        // nearest. For example, 2600 becomes 3 and 2400 becomes 2. The seek bar and the time label
        // are then driven in seconds.
        int progressInSeconds = Math.round((progress / 1000f));
        mSeekControl.setProgress(progressInSeconds);
        mTvTime.setText(TimeFormatter.format(progressInSeconds));
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onPaused() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the runtime for a garbage collection once the activity is torn down.
        Runtime.getRuntime().gc();
    }


    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation dialog as the back button. Any exception thrown
        // by show is caught, so the back press never closes the activity directly.
        Dialog dialog = new ExitDialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        try {
            dialog.show();
        } catch (Exception e) {
            e.getStackTrace();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The controller is created in onCreate, which runs before onStart. The null check only
        // covers the case where it was never assigned.
        if (this.mMovieController != null) {
            this.mMovieController.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.mMovieController != null) {
            // Playback stops whenever the activity is no longer visible. onStart resumes it on
            // return.
            this.mMovieController.stop();
        }
    }
}
