/*
 * Builds and shows a two-button AlertDialog whose texts come from string resources. The positive
 * button starts the system settings activity for the app's own package. The negative button uses
 * the shared cancel listener.
 */
package permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import app.media.ui.DialogButtonListener;

import com.gartenia.slideshowmaker_pro.R;

// Shown when a storage permission is permanently denied: only the system settings can grant it.
public class PermissionSettingsDialog {

    // Settings opens this app's page in the system settings; Cancel cancels the dialog.
    public static void show(Activity activity) {
        // The package: scheme with getPackageName points at the running app's own details page.
        // show() both creates and displays the dialog, so no reference needs to be kept.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.permission_title)
                .setMessage(R.string.permission_message)
                .setPositiveButton(R.string.permission_settings, (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + activity.getPackageName()))))
                .setNegativeButton(R.string.permission_cancel, DialogButtonListener.CANCEL)
                .show();
    }
}
