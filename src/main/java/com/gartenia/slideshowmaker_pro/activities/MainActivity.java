/*
 * Runs the home screen. onCreate opens the shared "app" preferences and seeds the rating keys,
 * records the display size, installs a crash handler and wires the buttons. Two buttons request
 * storage permissions through Dexter before opening the photo picker or the saved-videos screen;
 * both go through a one-second debounce that shares lastClickTime. Other buttons show the rating
 * dialog or share a store link as text. onResume reads the seeded keys and may auto-show the
 * rating dialog, at most twice and at least 48 hours apart. The static preferences field is
 * assigned in onCreate and read in onResume, so onCreate must run first.
 */
package com.gartenia.slideshowmaker_pro.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.BaseAppActivity;
import app.ui.CrashLogHandler;
import app.ui.MultiActionClickListener;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.gartenia.slideshowmaker_pro.R;

import jp.gartenia.android.my_rate_recommend.RateRecommend.RateRecommendDialog;

import newproject.NewProjectErrorListener;

import permissions.PermissionSettingsDialog;

import screen.ScreenMetrics;

import listeners.MyVideoErrorListener;

import java.util.List;

public class MainActivity extends BaseAppActivity implements View.OnClickListener {
    /**
     * Static, so other classes can reach it; it is reassigned each time an instance is created.
     */
    public static SharedPreferences preferences;
    public LinearLayout proLayout;
    /**
     * One timestamp for both permission buttons, so a tap on either blocks both for 1000 ms.
     */
    public long lastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        preferences = getSharedPreferences("app", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String str = "rate_request_count";
        // Each key is written only when missing, so counts and times survive restarts. Seeding
        // rate_time to now delays the first automatic prompt by the full 48 hours.
        if (!preferences.contains(str)) {
            editor.putInt(str, 0);
        }
        str = "rate_zumi";
        if (!preferences.contains(str)) {
            editor.putBoolean(str, false);
        }
        str = "rate_time";
        if (!preferences.contains(str)) {
            editor.putLong(str, System.currentTimeMillis());
        }
        str = "reviewtime2";
        if (!preferences.contains(str)) {
            editor.putLong(str, System.currentTimeMillis());
        }
        // apply writes in the background; the values are visible to reads through preferences at
        // once.
        editor.apply();
        this.proLayout = findViewById(R.id.pro);
        // The pro layout is always hidden here.
        this.proLayout.setVisibility(View.GONE);
        findViewById(R.id.imageViewSettings).setOnClickListener(new MultiActionClickListener(this, 0));
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        // Stores the default display size in pixels in static ScreenMetrics fields for other
        // classes to read.
        ScreenMetrics.screenHeight = display.getHeight();
        ScreenMetrics.screenWidth = display.getWidth();
        // Process-wide: it replaces the default handler for every thread that has no handler of
        // its own.
        Thread.setDefaultUncaughtExceptionHandler(CrashLogHandler.INSTANCE);
        findViewById(R.id.bt_rate).setOnClickListener(this);
        findViewById(R.id.bt_share).setOnClickListener(this);
        findViewById(R.id.creation).setOnClickListener(this);
        findViewById(R.id.bt_new_project).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_new_project:
                // Debounce example: a tap at elapsed 5000 ms sets lastClickTime. A tap at 5600
                // fails the check and returns, while one at 6000 passes because 6000 − 5000 =
                // 1000.
                if (SystemClock.elapsedRealtime() - this.lastClickTime >= 1000) {
                    this.lastClickTime = SystemClock.elapsedRealtime();
                    Dexter.withActivity(this).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Continues straight to the system request without showing any
                            // rationale of its own.
                            token.continuePermissionRequest();
                        }

                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // The two checks are independent: all granted opens the picker, and
                            // any permanent denial shows the settings dialog. A partial grant with
                            // no permanent denial does neither.
                            if (report.areAllPermissionsGranted()) {
                                Intent intent = new Intent(MainActivity.this.getApplicationContext(), SelectedPhotoActivity.class);
                                MainActivity.this.startActivity(intent);
                            }
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                PermissionSettingsDialog.show(MainActivity.this);
                            }
                        }
                    }).withErrorListener(new NewProjectErrorListener(this)).onSameThread().check();
                    return;
                }
                return;
            case R.id.bt_rate:
                try {
                    RateRecommendDialog rateRecommendDialog = new RateRecommendDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("app_name", getString(R.string.app_name));
                    bundle.putString("pref_name", "app");
                    rateRecommendDialog.setArguments(bundle);
                    rateRecommendDialog.show(getSupportFragmentManager(), "dialog");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Sends the app name plus a store link built from this package's name as plain text.
            // Any failure, such as no app handling SEND, is dropped silently.
            case R.id.bt_share:
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction("android.intent.action.SEND");
                    sendIntent.setType("text/plain");
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(getString(R.string.app_name));
                    stringBuilder.append("\nhttps://play.google.com/store/apps/details?id=");
                    stringBuilder.append(getPackageName());
                    stringBuilder.append(" \n");
                    sendIntent.putExtra("android.intent.extra.TEXT", stringBuilder.toString());
                    startActivity(sendIntent);
                    return;
                } catch (Exception e2) {
                    return;
                }
            case R.id.creation:
                // Same debounce as the new-project button, using the shared lastClickTime.
                if (SystemClock.elapsedRealtime() - this.lastClickTime >= 1000) {
                    this.lastClickTime = SystemClock.elapsedRealtime();
                    // Same permission flow as above, but success opens MyVideoActivity.
                    Dexter.withActivity(this).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            token.continuePermissionRequest();
                        }

                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                Intent intent = new Intent(MainActivity.this.getApplicationContext(), MyVideoActivity.class);
                                MainActivity.this.startActivity(intent);
                            }
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                PermissionSettingsDialog.show(MainActivity.this);
                            }
                        }
                    }).withErrorListener(new MyVideoErrorListener(this, 5)).onSameThread().check();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    @Override
    public void onResume() {
        super.onResume();
        String str = "rate_request_count";
        int rate_request_count = preferences.getInt(str, 0);
        String str2 = "rate_zumi";
        boolean rate_zumi = preferences.getBoolean(str2, false);
        String str3 = "rate_time";
        long rate_time = preferences.getLong(str3, 0);
        // Auto-prompt rule: fewer than two prompts so far, rate_zumi false, and rate_time more
        // than 172800000 ms (48 hours) ago. Example: count 1, last prompt 50 hours ago, so the
        // dialog shows and the count becomes 2; later resumes fail the count check.
        if (rate_request_count < 2 && !rate_zumi && rate_time < System.currentTimeMillis() - 172800000) {
            SharedPreferences.Editor preferences_editor = preferences.edit();
            // The count and time are stored before the dialog is built, so an attempt counts even
            // if showing it throws.
            preferences_editor.putInt(str, preferences.getInt(str, 0) + 1);
            preferences_editor.putLong(str3, System.currentTimeMillis());
            preferences_editor.apply();
            try {
                RateRecommendDialog rrd = new RateRecommendDialog();
                Bundle bundle = new Bundle();
                bundle.putString("app_name", getString(R.string.app_name));
                bundle.putString("pref_name", "app");
                rrd.setArguments(bundle);
                rrd.show(getSupportFragmentManager(), "dialog");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
