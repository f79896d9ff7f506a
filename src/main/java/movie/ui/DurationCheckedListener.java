/*
 * Maps a checked radio button in the duration fragment to a fixed duration value and hands it to
 * the fragment's callback, which must be a MovieActivity. With no callback set, it shows a retry
 * toast instead.
 */
package movie.ui;

import android.widget.RadioGroup;
import android.widget.Toast;

import com.gartenia.slideshowmaker_pro.R;
import com.gartenia.slideshowmaker_pro.activities.MovieActivity;

public final class DurationCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final DurationFragment fragment;

    public DurationCheckedListener(DurationFragment durationFragment) {
        this.fragment = durationFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int button) {
        DurationFragment.DurationCallback durationCallback = this.fragment.listener;
        if (durationCallback != null) {
            int d;
            // The five ids map in order to 1000, 2000, 3000, 5000 and 10000, so rd15 yields 2000;
            // the value does not follow from the digits in the id name.
            switch (button) {
                case R.id.rd10:
                    d = 1000;
                    break;
                case R.id.rd15:
                    d = 2000;
                    break;
                case R.id.rd20:
                    d = 3000;
                    break;
                case R.id.rd25:
                    d = 5000;
                    break;
                case R.id.rd30:
                    d = 10000;
                    break;
                // Any other id returns without calling setDuration and without showing the toast.
                default:
                    return;
            }
            ((MovieActivity) durationCallback).setDuration(d);
            return;
        }
        Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
    }
}
