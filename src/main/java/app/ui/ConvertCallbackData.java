package app.ui;

import android.widget.TextView;

import com.gartenia.slideshowmaker_pro.activities.MovieActivity;

import java.io.File;

/**
 * ConvertCallbackData
 * <p>
 * Holds the objects used while converting, as an implementation of {@code s7.d_2.b_2}.
 * 変換処理で使うオブジェクトを保持します。
 */
public class ConvertCallbackData implements s7.d_2.b_2 {
    public final MovieActivity activity;
    public final androidx.appcompat.app.b_2 dialog;
    public final File file;
    public final TextView view;
    public final s7.d_2 converter;

    /**
     * A pure holder: fields are set once, and the TextView comes after the converter in the
     * parameter list.
     */
    public ConvertCallbackData(MovieActivity activity, androidx.appcompat.app.b_2 dialog, File file,
                               s7.d_2 converter, TextView textView) {
        this.activity = activity;
        this.dialog = dialog;
        this.file = file;
        this.converter = converter;
        this.view = textView;
    }
}
