package app.ui;

import com.gartenia.slideshowmaker_pro.activities.SelectedPhotoActivity;

import app.photo.PhotoListener;

/**
 * Holds the activity but overrides nothing from PhotoListener.
 */
public class SelectedPhotoBinder implements PhotoListener {
    public final SelectedPhotoActivity activity;

    public SelectedPhotoBinder(SelectedPhotoActivity activity) {
        this.activity = activity;
    }

}
