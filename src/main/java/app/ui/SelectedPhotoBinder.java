package app.ui;

import com.gartenia.slideshowmaker_pro.activities.SelectedPhotoActivity;

import callbacks.PhotoHost;

/**
 * Holds the activity but overrides nothing from PhotoHost.
 */
public class SelectedPhotoBinder implements PhotoHost {
    public final SelectedPhotoActivity activity;

    public SelectedPhotoBinder(SelectedPhotoActivity activity) {
        this.activity = activity;
    }

}
