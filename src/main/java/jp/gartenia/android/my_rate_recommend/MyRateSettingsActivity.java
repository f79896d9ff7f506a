/*
 * Builds the settings screen from a layout and routes each row to a shared click listener by kind
 * number. The listeners get this activity and read its public fields. So onCreate fills every
 * field from the intent and resources before attaching any listener.
 */
package jp.gartenia.android.my_rate_recommend;

import android.os.Bundle;

import app.media.ui.MultiClickListener;
import app.ui.ActionClickListener;
import app.ui.BaseAppActivity;
import app.ui.MultiActionClickListener;
import app.ui.NavigationClickListener;

import com.gartenia.slideshowmaker_pro.R;

/**
 * The settings screen: rate, review on the store, share, privacy policy, other apps and back.
 * The extras app_name, pref_name and privacy_url fill appName, prefName and linkUrl.
 */
public class MyRateSettingsActivity extends BaseAppActivity {
    /**
     * Set from the intent's extras; a missing extra leaves the field null.
     */
    public String appName;
    public String prefName;
    public String linkUrl;
    // The package whose store page RateLauncher opens.
    public String packageName;
    // The store publisher whose apps RecommendLauncher lists.
    public String recommendData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rate_settings);
        this.appName = getIntent().getStringExtra("app_name");
        this.prefName = getIntent().getStringExtra("pref_name");
        this.linkUrl = getIntent().getStringExtra("privacy_url");
        // Read at run time, so it follows whatever package this build is installed as.
        this.packageName = getPackageName();
        this.recommendData = getString(R.string.recommend_publisher);
        // The rate and privacy rows both use MultiActionClickListener, told apart only by kinds 5
        // and 6.
        findViewById(R.id.settings_rate).setOnClickListener(new MultiActionClickListener(this, 5));
        // Kinds 5 and 6 reach the listeners' default cases: the store page and linkUrl.
        findViewById(R.id.settings_review).setOnClickListener(new MultiClickListener(this, 5));
        findViewById(R.id.settings_share).setOnClickListener(new ActionClickListener(this, 4));
        findViewById(R.id.settings_privacy).setOnClickListener(new MultiActionClickListener(this, 6));
        findViewById(R.id.settings_privacy_icon).setOnClickListener(new NavigationClickListener(this, 2));
        // Kind 5 reaches ActionClickListener's default case: the maker's other apps.
        findViewById(R.id.settings_other_apps).setOnClickListener(new ActionClickListener(this, 5));
        // Kinds 3, 4 and 5 of ActionClickListener give three different rows their own actions from
        // one class.
        findViewById(R.id.settings_back).setOnClickListener(new ActionClickListener(this, 3));
    }
}
