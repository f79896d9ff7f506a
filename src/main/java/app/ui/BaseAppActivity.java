package app.ui;

import android.content.Context;

/**
 * BaseAppActivity
 * <p>
 * アクティビティの基底クラスです。
 */
public class BaseAppActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * @param newBase アクティビティに現在のコンテキストを提供する基底コンテキスト.
     * @see Activity#attachBaseContext(Context)
     */
    @Override
    public void attachBaseContext(Context newBase) {
        // Passes newBase straight to the superclass without wrapping it.
        super.attachBaseContext(newBase);
    }
}
