/*
 * Holds one object used in two roles. As Dexter's permission-request error listener, it treats
 * that object as MainActivity and shows a short toast with the error. As the music adapter's host,
 * it only holds the fragment.
 */
package newproject;

import android.widget.Toast;

import com.gartenia.slideshowmaker_pro.activities.MainActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import app.media.ui.MusicAdapter;

/**
 * MainActivity's permission error listener, and the music list's host (fragment is then the
 * MusicFragment).
 */
public final class NewProjectErrorListener implements PermissionRequestErrorListener, MusicAdapter.MusicHost {
    public final Object fragment;

    public NewProjectErrorListener(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(DexterError error) {
        // The cast succeeds only when this listener was built with a MainActivity.
        MainActivity activity = (MainActivity) this.fragment;
        Toast.makeText(activity.getApplicationContext(), "Error occurred! " + error, Toast.LENGTH_SHORT).show();
    }
}
