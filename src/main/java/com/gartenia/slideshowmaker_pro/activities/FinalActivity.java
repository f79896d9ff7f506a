/*
 * Shows the result screen for a finished video and offers ways to play, share or leave it.
 * onCreate reads the video Uri from the "VIDEO" extra, draws a thumbnail and registers the
 * activity as click listener for every button. onClick dispatches on the view id: the thumbnail
 * opens PlayVideoActivity, clear_button2 returns to MainActivity, and each app share button calls
 * shareToApp with a fixed package name. Share-more scans the file for a general share, and rate
 * opens the rating dialog. videoUri is set in onCreate and read by every share and play path, so
 * it must be non-null by the first click.
 */
package com.gartenia.slideshowmaker_pro.activities;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.ui.BaseAppActivity;
import app.ui.PackageShareListener;
import app.ui.ShareScanListener;

import com.gartenia.slideshowmaker_pro.R;

import jp.gartenia.android.my_rate_recommend.RateRecommend.RateRecommendDialog;

public class FinalActivity extends BaseAppActivity implements View.OnClickListener {
    /**
     * Thumbnail view; its clicks open the player.
     */
    public ImageView thumbnailView;
    /**
     * Uri of the finished video, taken from the launching intent in onCreate.
     */
    public Uri videoUri = null;

    /**
     * Starts the share flow in packageName if it is installed. Otherwise it shows a toast and
     * opens that package's store page, if a store app is there.
     */
    public void shareToApp(String videoPath, String packageName) {
        boolean appInstalled = false;
        // getPackageInfo throws NameNotFoundException when the package is absent, which leaves
        // appInstalled false.
        try {
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (appInstalled) {
            String[] paths = new String[]{videoPath};
            // Scans the file into the media store first; PackageShareListener receives the target
            // package and takes over once the scan reports back.
            MediaScannerConnection.scanFile(this, paths, null, new PackageShareListener(this, packageName));
            return;
        }
        Toast.makeText(this, getString(R.string.app_not_install), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("market://details?id=" + packageName));
        // Without a store app the toast alone tells the user.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onClick(View v) {
        // Shared by the two branches at the end: one reached for the thumbnail, one for
        // clear_button2.
        Intent intent;
        int id = v.getId();
        // Ids other than clear_button2 and the thumbnail go through the nested switches. Ids that
        // match no case reach a default that returns without action. The thumbnail skips the
        // switches and falls through to the player launch below.
        if (id != R.id.clear_button2) {
            if (id != R.id.videoView_thumbnail) {
                switch (id) {
                    case R.id.btnBackFinal:
                        getOnBackPressedDispatcher().onBackPressed();
                        return;
                    case R.id.btnFacebook:
                        // Each share passes the file path of videoUri, so it relies on the Uri set
                        // in onCreate.
                        shareToApp(this.videoUri.getPath(), "com.facebook.katana");
                        return;
                    default:
                        switch (id) {
                            case R.id.btnGmail:
                                shareToApp(this.videoUri.getPath(), "com.google.android.gm");
                                return;
                            case R.id.btnInstagram:
                                shareToApp(this.videoUri.getPath(), "com.instagram.android");
                                return;
                            case R.id.btnMessenger:
                                shareToApp(this.videoUri.getPath(), "com.facebook.orca");
                                return;
                            default:
                                switch (id) {
                                    case R.id.btnRate:
                                        try {
                                            RateRecommendDialog rateRecommendDialog = new RateRecommendDialog();
                                            Bundle bundle = new Bundle();
                                            // The dialog gets the app name and the preference file
                                            // name "app", the same file MainActivity uses for its
                                            // rating keys.
                                            bundle.putString("app_name", getString(R.string.app_name));
                                            bundle.putString("pref_name", "app");
                                            rateRecommendDialog.setArguments(bundle);
                                            rateRecommendDialog.show(getSupportFragmentManager(), "dialog");
                                            return;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            return;
                                        }
                                    case R.id.btnShareMore:
                                        // Unlike shareToApp, no target package is given;
                                        // ShareScanListener receives only the activity once the
                                        // scan finishes.
                                        MediaScannerConnection.scanFile(this, new String[]{this.videoUri.getPath()}, null, new ShareScanListener(this));
                                        return;
                                    case R.id.btnTwitter:
                                        shareToApp(this.videoUri.getPath(), "com.twitter.android");
                                        return;
                                    case R.id.btnWhatsApp:
                                        shareToApp(this.videoUri.getPath(), "com.whatsapp");
                                        return;
                                    case R.id.btnYoutube:
                                        shareToApp(this.videoUri.getPath(), "com.google.android.youtube");
                                        return;
                                    default:
                                        return;
                                }
                        }
                }
            }
            intent = new Intent(this, PlayVideoActivity.class);
            // The player receives the same Uri under the same "VIDEO" key this activity read it
            // from.
            intent.putExtra("VIDEO", this.videoUri);
            startActivity(intent);
            return;
        }
        intent = new Intent(this, MainActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the activities
        // above it are finished and it comes to the front instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);
        this.thumbnailView = (ImageView) findViewById(R.id.videoView_thumbnail);
        this.thumbnailView.setOnClickListener(this);
        findViewById(R.id.btnShareMore).setOnClickListener(this);
        findViewById(R.id.btnInstagram).setOnClickListener(this);
        findViewById(R.id.btnFacebook).setOnClickListener(this);
        findViewById(R.id.btnMessenger).setOnClickListener(this);
        findViewById(R.id.btnYoutube).setOnClickListener(this);
        findViewById(R.id.btnGmail).setOnClickListener(this);
        findViewById(R.id.btnWhatsApp).setOnClickListener(this);
        findViewById(R.id.btnTwitter).setOnClickListener(this);
        findViewById(R.id.btnRate).setOnClickListener(this);
        findViewById(R.id.btnBackFinal).setOnClickListener(this);
        findViewById(R.id.clear_button2).setOnClickListener(this);
        // The starter must put a Uri under "VIDEO"; the next line dereferences it at once.
        this.videoUri = getIntent().getParcelableExtra("VIDEO");
        // createVideoThumbnail returns null when it cannot read a frame, which leaves the view
        // without an image.
        this.thumbnailView.setImageBitmap(ThumbnailUtils.createVideoThumbnail(this.videoUri.getPath(), MediaStore.Images.Thumbnails.MINI_KIND));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runtime.gc only suggests a collection; the runtime may ignore it.
        Runtime.getRuntime().gc();
    }
}
