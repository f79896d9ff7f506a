/*
 * Shows the permission settings dialog over MainActivity and checks that its negative button both
 * fires the cancel listener and closes the dialog.
 */
package permissions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.gartenia.slideshowmaker_pro.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionSettingsDialogTest {

    @Test
    public void cancelCancels() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PermissionSettingsDialog.show(main);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        boolean[] cancelled = {false};
        // The listener is set after show, replacing any the dialog had, so the flag records only
        // the cancel the button causes; a one-element array lets the lambda write it.
        dialog.setOnCancelListener(d -> cancelled[0] = true);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs posted work, so the cancel and dismiss are done before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
        assertFalse(dialog.isShowing());
    }
}
