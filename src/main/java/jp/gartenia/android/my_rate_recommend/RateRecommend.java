/*
 * Shows a rate prompt as a DialogFragment built from the dialog_rate layout. Its arguments name
 * the preferences file and the app. Rate gets the fragment itself so it can reach preferences,
 * while Later and close get only the dialog.
 */
package jp.gartenia.android.my_rate_recommend;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.media.ui.MultiClickListener;
import app.ui.MultiActionClickListener;
import app.ui.NavigationClickListener;

import com.gartenia.slideshowmaker_pro.R;

// Holds the rate prompt.
public class RateRecommend {

    /**
     * Asks the user to rate the app named by the argument "app_name". Rate, Later and the close
     * control are handled by the app's click listeners.
     */
    public static class RateRecommendDialog extends DialogFragment {
        // The preferences file named by the argument "pref_name"; Rate marks it as rated.
        public SharedPreferences preferences;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle arguments = getArguments();
            // Arguments with pref_name must be set before showing. With none, getArguments returns
            // null and this line throws.
            this.preferences = getActivity().getSharedPreferences(arguments.getString("pref_name"), Context.MODE_PRIVATE);
            // A plain Dialog replaces the default one, so this layout is what the fragment shows.
            Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_rate);
            ((TextView) dialog.findViewById(R.id.rate_message))
                    .setText(getString(R.string.rate_message, arguments.getString("app_name")));
            dialog.findViewById(R.id.rate_now).setOnClickListener(new NavigationClickListener(this, 1));
            dialog.findViewById(R.id.rate_later).setOnClickListener(new MultiClickListener(dialog, 4));
            dialog.findViewById(R.id.rate_close).setOnClickListener(new MultiActionClickListener(dialog, 4));
            return dialog;
        }
    }
}
