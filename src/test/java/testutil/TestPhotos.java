/*
 * write names its files photo0.jpg, photo1.jpg and so on in the app cache, so a later call
 * overwrites earlier files of the same index and returns their absolute paths. waitFor polls a
 * condition while running the main looper, so a test can wait for results that background threads
 * post back.
 */
package testutil;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * Small real photos for the tests (native graphics), and a wait for work that background threads hand to the main
 * thread.
 */
public final class TestPhotos {
    public static ArrayList<String> write(int count) throws IOException {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            // Red steps by 60 per photo (0, 60, 120 and so on), so the photos differ in content.
            bitmap.eraseColor(Color.rgb(60 * i, 100, 200));
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            paths.add(file.getAbsolutePath());
        }
        // The native graphics library sets itself up on its first decode: done here, on the main
        // thread, the app's decoding threads can't race each other to it.
        BitmapFactory.decodeFile(paths.get(0));
        return paths;
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of a 10 ms sleep, about 10 s in all, running the main looper between
        // checks so posted results land. The final assert fails the test if the condition never
        // held.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
