/*
 * Click listener whose action number, set at construction, decides what the target is cast to and
 * what a click does. The actions open MyRateSettingsActivity from MainActivity, apply a tapped
 * FilterAdapter row's filter, dismiss an ExitDialog or any Dialog, flip J on a q8.a_2 target or
 * report an over-count, show the rate dialog, or open a link. The filter path runs from the holder
 * to its adapter, then through the host cast to MyVideoErrorListener and its FilterFragment's
 * callback cast to MovieActivity. It ends at mMovieRender, whose filter is swapped under
 * filterLock. A mismatched target throws ClassCastException.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.gartenia.slideshowmaker_pro.R;
import com.gartenia.slideshowmaker_pro.activities.MainActivity;
import com.gartenia.slideshowmaker_pro.activities.MovieActivity;

import app.dialog.ExitDialog;
import app.media.ui.FilterAdapter;
import jp.gartenia.android.my_rate_recommend.MyRateSettingsActivity;
import jp.gartenia.android.my_rate_recommend.RateRecommend;
import listeners.MyVideoErrorListener;
import model.FilterItem;
import movie.ui.FilterFragment;
import render.MovieRender;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Activity activity = (MainActivity) this.target;
                Intent intent = new Intent(activity.getApplicationContext(), MyRateSettingsActivity.class);
                intent.putExtra("app_name", activity.getString(R.string.app_name));
                intent.putExtra("pref_name", "app");
                intent.putExtra("privacy_url",
                        activity.getString(R.string.privacy));
                // setFlags replaces any flags already set.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activity.startActivity(intent);
                return;
            }
            case 1: {
                FilterAdapter.FilterHolder holder = (FilterAdapter.FilterHolder) this.target;
                // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) when the holder has
                // no bound position, so this check keeps a stale click from indexing filters. A
                // click outside the range does nothing, not even a selection change.
                if (holder.adapter.filters.size() > holder.getAdapterPosition() && holder.getAdapterPosition() >= 0) {
                    FilterAdapter adapter = holder.adapter;
                    FilterAdapter.FilterHost listener = adapter.host;
                    // With no host the renderer is left alone, yet the row is still marked
                    // selected below.
                    if (listener != null) {
                        FilterItem item = adapter.filters.get(holder.getAdapterPosition());
                        // Throws ClassCastException unless the host is a MyVideoErrorListener
                        // whose fragment is a FilterFragment.
                        FilterFragment fragment = (FilterFragment) ((MyVideoErrorListener) listener).fragment;
                        FilterFragment.FilterCallback callback = fragment.callback;
                        if (callback != null) {
                            // The callback must be the MovieActivity itself, whose renderer
                            // receives the filter.
                            MovieRender renderer = ((MovieActivity) callback).mMovieRender;
                            p7.a_2 filter;
                            // Example: type 1 gives p7.c, and types 5 to 9 give p7.f_2 built with
                            // the type minus 4, so 7 gives f_2(3). Any other type, 0 included,
                            // stores null in renderer.filter.
                            switch (item.type) {
                                case 1:
                                    filter = new p7.c();
                                    break;
                                case 2:
                                    filter = new p7.g_2();
                                    break;
                                case 3:
                                    filter = new p7.b_2();
                                    break;
                                case 4:
                                    filter = new p7.e_2();
                                    break;
                                case 5:
                                    filter = new p7.f_2(1);
                                    break;
                                case 6:
                                    filter = new p7.f_2(2);
                                    break;
                                case 7:
                                    filter = new p7.f_2(3);
                                    break;
                                case 8:
                                    filter = new p7.f_2(4);
                                    break;
                                case 9:
                                    filter = new p7.f_2(5);
                                    break;
                                default:
                                    filter = null;
                                    break;
                            }
                            // renderer.filter is only written while holding renderer.filterLock.
                            synchronized (renderer.filterLock) {
                                renderer.filter = filter;
                            }
                        } else {
                            // Without a callback only a try-again toast appears, but the selection
                            // below still moves to this row.
                            Toast.makeText(fragment.getContext(),
                                    fragment.getString(R.string.try_again),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    holder.adapter.selectedPosition = holder.getAdapterPosition();
                    // Rebinds every row, so both the previously and newly selected rows are
                    // redrawn.
                    holder.adapter.notifyDataSetChanged();
                }
                return;
            }
            case 2: {
                // Case 4 does the same for any Dialog; this case requires an ExitDialog target.
                Dialog dialog = (ExitDialog) this.target;
                dialog.dismiss();
                return;
            }
            case 3: {
                q8.a_2 preview = (q8.a_2) this.target;
                int overCount = preview.I();
                if (overCount > 0) {
                    s8.b_2.t0("",
                            preview.getString(R.string.error_over_original_count,
                                    overCount, preview.z.l))
                            .show(preview.getSupportFragmentManager(), s8.b_2.class.getName());
                } else {
                    boolean enabled = preview.J ^= true;
                    preview.I.setChecked(enabled);
                    if (!preview.J) {
                        preview.I.setColor(Color.WHITE);
                    }
                }
                return;
            }
            case 4: {
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
            }
            case 5: {
                MyRateSettingsActivity settings = (MyRateSettingsActivity) this.target;
                // Any failure while building or showing the dialog is logged, and the click has no
                // visible effect.
                try {
                    RateRecommend.RateRecommendDialog dialog = new RateRecommend.RateRecommendDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("app_name", settings.appName);
                    bundle.putString("pref_name", settings.prefName);
                    dialog.setArguments(bundle);
                    dialog.show(settings.getSupportFragmentManager(), "dialog");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                // Reached by any action other than 0 to 5, including negative ones. Opens linkUrl
                // with ACTION_VIEW, and any exception, such as ActivityNotFoundException when
                // nothing handles the link, is dropped without a log.
                MyRateSettingsActivity settings = (MyRateSettingsActivity) this.target;
                try {
                    settings.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(settings.linkUrl)));
                } catch (Exception e) {
                }
                return;
            }
        }
    }
}
