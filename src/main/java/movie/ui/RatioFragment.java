/*
 * Offers five aspect-ratio buttons, forwards the chosen ratio code to the host MovieActivity
 * through listener, and highlights the choice by showing one of five frames. onCreateView must run
 * first, since it wires the buttons and fills the border fields that showBorder reads; it starts
 * with the square frame shown. Clicks made while no listener is set show a retry toast and change
 * nothing.
 */
package movie.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.gartenia.slideshowmaker_pro.R;
import com.gartenia.slideshowmaker_pro.activities.MovieActivity;

public class RatioFragment extends Fragment implements View.OnClickListener {
    /**
     * showBorder indexes these frames 0 to 4: onClick pairs border1 with btn_square, border2 with
     * btn916, border3 with btn169, border4 with btn34 and border5 with btn43.
     */
    public FrameLayout border1;
    public FrameLayout border2;
    public FrameLayout border3;
    public FrameLayout border4;
    public FrameLayout border5;
    /**
     * Must be a MovieActivity, because onClick casts it before calling setRatio.
     */
    public RatioCallback listener;

    public interface RatioCallback {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedBundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_movie_ratio, container, false);
        inflate.findViewById(R.id.btn_square).setOnClickListener(this);
        inflate.findViewById(R.id.btn34).setOnClickListener(this);
        inflate.findViewById(R.id.btn43).setOnClickListener(this);
        inflate.findViewById(R.id.btn169).setOnClickListener(this);
        inflate.findViewById(R.id.btn916).setOnClickListener(this);
        this.border1 = (FrameLayout) inflate.findViewById(R.id.border_1);
        this.border2 = (FrameLayout) inflate.findViewById(R.id.border_2);
        this.border3 = (FrameLayout) inflate.findViewById(R.id.border_3);
        this.border4 = (FrameLayout) inflate.findViewById(R.id.border_4);
        this.border5 = (FrameLayout) inflate.findViewById(R.id.border_5);
        // Only the highlight is set here; setRatio is not called, so the activity is not told
        // about the initial square choice.
        showBorder(0);
        return inflate;
    }

    @Override
    public void onClick(View view) {
        if (this.listener != null) {
            int id = view.getId();
            // The ratio code is the digits of the button's name: btn34 sends 34 and calls
            // showBorder(3), which lights border4. Ids not listed fall to the default case and do
            // nothing.
            if (id != R.id.btn_square) {
                switch (id) {
                    case R.id.btn169:
                        ((MovieActivity) this.listener).setRatio(169);
                        showBorder(2);
                        return;
                    case R.id.btn34:
                        ((MovieActivity) this.listener).setRatio(34);
                        showBorder(3);
                        return;
                    case R.id.btn43:
                        ((MovieActivity) this.listener).setRatio(43);
                        showBorder(4);
                        return;
                    case R.id.btn916:
                        ((MovieActivity) this.listener).setRatio(916);
                        showBorder(1);
                        return;
                    default:
                        return;
                }
            } else {
                ((MovieActivity) this.listener).setRatio(11);
                showBorder(0);
                return;
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.try_again), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows frame i and hides the other four. An i outside 0..4 hides all five.
     */
    public final void showBorder(int i) {
        // The array is rebuilt from the fields on each call, so calling this before onCreateView
        // has assigned them fails on the null entries.
        FrameLayout[] frameLayoutArr = {this.border1, this.border2, this.border3, this.border4, this.border5};
        for (int i2 = 0; i2 < 5; i2++) {
            if (i2 == i) {
                frameLayoutArr[i2].setVisibility(View.VISIBLE);
            } else {
                frameLayoutArr[i2].setVisibility(View.GONE);
            }
        }
    }
}
