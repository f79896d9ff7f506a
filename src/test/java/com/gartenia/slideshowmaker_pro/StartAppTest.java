/*
 * Boots the real application under Robolectric and starts whatever activity the manifest marks as
 * launcher, without naming it. It then checks what start-up must leave behind: the rate
 * preferences, the screen size in ScreenMetrics, and the crash handler installed as default.
 * NATIVE graphics mode is needed so that drawing the decor view produces real pixels for the PNG.
 */
package com.gartenia.slideshowmaker_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartenia.slideshowmaker_pro.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import app.ui.CrashLogHandler;
import screen.ScreenMetrics;

/**
 * Starts the app as Android would: the manifest's launcher activity, through MyApplication. Prints
 * the texts on screen and saves target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {
    @Test
    public void startsTheLauncherActivity() throws Exception {
        // The fields are static and may still hold values from an earlier test in the same JVM, so
        // they are zeroed first; the later check that both are above 0 then proves this start
        // filled them.
        ScreenMetrics.screenWidth = ScreenMetrics.screenHeight = 0;
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof MyApplication);
        // Resolves the MAIN/LAUNCHER activity from the manifest; with none declared this returns
        // null and the next line throws.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the whole first-launch
        // path runs.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertTrue(activity instanceof MainActivity);
        SharedPreferences preferences = activity.getSharedPreferences("app", 0);
        // A fresh start must store the count as 0 (the default passed here is -1) and rate_zumi as
        // false (the default passed here is true), and must write both time keys.
        assertEquals(0, preferences.getInt("rate_request_count", -1));
        assertFalse(preferences.getBoolean("rate_zumi", true));
        assertTrue(preferences.contains("rate_time") && preferences.contains("reviewtime2"));
        assertTrue(ScreenMetrics.screenWidth > 0 && ScreenMetrics.screenHeight > 0);
        // assertSame needs the exact singleton, so a wrapper or a second instance fails.
        assertSame(CrashLogHandler.INSTANCE, Thread.getDefaultUncaughtExceptionHandler());

        View root = activity.getWindow().getDecorView();
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path is resolved against the test's working directory; if no target folder
        // exists there, FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        // Depth-first walk: visible TextViews print their text, ViewGroups recurse into their
        // children in index order, and all other views are skipped.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
