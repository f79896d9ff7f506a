/*
 * One class serves three roles chosen by kind: Dexter permission error listener, transition list
 * host and filter list host. Each role wraps a different object in fragment.
 */
package listeners;

import android.widget.Toast;

import com.gartenia.slideshowmaker_pro.activities.MainActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import app.media.ui.FilterAdapter;
import app.media.ui.TransferAdapter;

/**
 * The type of fragment depends on kind: 5 is MainActivity's permission error listener, 6 the
 * transition list's host (a TransferFragment), 7 the filter list's host (a FilterFragment).
 */
public final class MyVideoErrorListener implements PermissionRequestErrorListener,
        TransferAdapter.TransferHost, FilterAdapter.FilterHost {
    public final Object fragment;
    public final int kind;

    public MyVideoErrorListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onError(DexterError error) {
        // onError ignores kind and always casts to MainActivity, so only an instance built with
        // MainActivity may be registered with Dexter.
        MainActivity activity = (MainActivity) this.fragment;
        Toast.makeText(activity.getApplicationContext(), "Error occurred! " + error, Toast.LENGTH_SHORT).show();
    }
}
