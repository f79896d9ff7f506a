/*
 * Inflates the duration layout and attaches a DurationCheckedListener to its radio group; that
 * checked listener reads this fragment's listener field on every change.
 */
package movie.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.gartenia.slideshowmaker_pro.R;

public class DurationFragment extends Fragment {
    public interface DurationCallback {
    }

    /**
     * Stays null until something outside this fragment assigns it; while null, checking a button
     * only shows a retry toast.
     */
    public DurationCallback listener;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedBundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_movie_duration, container, false);
        ((RadioGroup) inflate.findViewById(R.id.rdgDuration)).setOnCheckedChangeListener(new DurationCheckedListener(this));
        return inflate;
    }
}
