/*
 * Handles clicks from several screens, with kind deciding how target is cast and what runs. Kind 0
 * is a music row, 1 a transfer row, 2 a MusicFragment opening an audio picker, 3 a PlayPauseView
 * toggle and 4 a Dialog to dismiss; any other value is a MyRateSettingsActivity handed to
 * RateLauncher. Music and transfer clicks reach MovieActivity through the fragment's callback or
 * listener and call prepareMovie with the current photo source. They then move the adapter's
 * selectedPosition to the clicked row and redraw all rows. A null callback shows a try-again toast
 * instead, but the selection still moves.
 */
package app.media.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import newproject.NewProjectErrorListener;

import com.gartenia.slideshowmaker_pro.R;
import com.gartenia.slideshowmaker_pro.activities.MovieActivity;
import com.gartenia.slideshowmaker_pro.view.PlayPauseView;

import model.TransferItem;

import jp.gartenia.android.my_rate_recommend.MyRateSettingsActivity;

import movie.ui.MusicFragment;
import movie.ui.TransferFragment;

import rating.RateLauncher;

import listeners.MyVideoErrorListener;

// Handles clicks for several kinds of views, chosen by kind.
public final class MultiClickListener implements View.OnClickListener {
    /**
     * Must match the runtime type of target; a mismatch throws ClassCastException on the first
     * click.
     */
    public final int kind;
    public final Object target;

    public MultiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MusicAdapter.MusicHolder holder = (MusicAdapter.MusicHolder) this.target;
                MusicAdapter.MusicHost host = holder.adapter.host;
                // Read at click time, so it reflects the row's current place in the adapter.
                int position = holder.getAdapterPosition();
                // The host must be a NewProjectErrorListener whose fragment field holds the
                // MusicFragment; otherwise these casts throw.
                MusicFragment fragment = (MusicFragment) ((NewProjectErrorListener) host).fragment;
                if (fragment.callback != null) {
                    MovieActivity activity = (MovieActivity) fragment.callback;
                    activity.selectMusic(position);
                    // Reuses the activity's current photo source and effect index.
                    activity.prepareMovie(activity.mMovieSpec.photoSource, activity.mEffectIndex);
                    // Resource id 0 clears the preview image.
                    fragment.previewImage.setImageResource(0);
                } else {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                }
                // Runs whether or not the callback existed, so the highlight moves even after the
                // toast.
                holder.adapter.selectedPosition = holder.getAdapterPosition();
                // A full refresh redraws both the previously selected row and the newly selected
                // one.
                holder.adapter.notifyDataSetChanged();
                return;
            case 1:
                TransferAdapter.TransferHolder holder2 = (TransferAdapter.TransferHolder) this.target;
                // When the position is not below the list size, the click is ignored entirely and
                // the selection is not changed.
                if (holder2.getAdapterPosition() < holder2.adapter.transfers.size()) {
                    TransferAdapter.TransferHost host2 = holder2.adapter.host;
                    TransferItem transferItem = holder2.adapter.transfers.get(holder2.getAdapterPosition());
                    // Follows the kind 0 pattern, with a MyVideoErrorListener host holding a
                    // TransferFragment.
                    TransferFragment fragment2 = (TransferFragment) ((MyVideoErrorListener) host2).fragment;
                    if (fragment2.listener != null) {
                        MovieActivity activity2 = (MovieActivity) fragment2.listener;
                        // mEffectIndex is stored on the activity before prepareMovie, so it and
                        // later reads see the new type.
                        int type = activity2.mEffectIndex = transferItem.type;
                        // The transfer item's type serves as the effect index.
                        activity2.prepareMovie(activity2.mMovieSpec.photoSource, type);
                    } else {
                        Toast.makeText(fragment2.getContext(), fragment2.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                    }
                    holder2.adapter.selectedPosition = holder2.getAdapterPosition();
                    holder2.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 2:
                MusicFragment fragment3 = (MusicFragment) this.target;
                if (fragment3.callback != null) {
                    ComponentActivity activity3 = (MovieActivity) fragment3.callback;
                    Intent intent = new Intent();
                    // Asks for any app that can return audio; the result comes back to the
                    // activity with request code 234.
                    intent.setType("audio/*");
                    intent.setAction("android.intent.action.GET_CONTENT");
                    activity3.startActivityForResult(intent, 234);
                    MusicAdapter musicAdapter = fragment3.adapter;
                    // -1 matches no row, so after the refresh every music row shows the unchecked
                    // icon while the preview shows the check shape.
                    musicAdapter.selectedPosition = -1;
                    musicAdapter.notifyDataSetChanged();
                    fragment3.previewImage.setImageResource(R.drawable.ic_music_check_shape);
                } else {
                    Toast.makeText(fragment3.getContext(), fragment3.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                }
                return;
            case 3:
                PlayPauseView playPauseView = (PlayPauseView) this.target;
                // Each branch cancels any running animation, flips the playing flag, restarts the
                // animation and then notifies the listener if one is set. For example, a click
                // while playing ends with playing false and onPause called.
                if (playPauseView.playing) {
                    if (playPauseView.getPlayPauseAnim() != null) {
                        playPauseView.getPlayPauseAnim().cancel();
                    }
                    playPauseView.setPlaying(false);
                    playPauseView.getPlayPauseAnim().start();
                    PlayPauseView.PlayPauseListener playPauseListener = playPauseView.playPauseListener;
                    if (playPauseListener != null) {
                        // The listener MovieActivity sets drives its player.
                        playPauseListener.onPause();
                        return;
                    }
                    return;
                }
                if (playPauseView.getPlayPauseAnim() != null) {
                    playPauseView.getPlayPauseAnim().cancel();
                }
                playPauseView.setPlaying(true);
                playPauseView.getPlayPauseAnim().start();
                PlayPauseView.PlayPauseListener playPauseListener2 = playPauseView.playPauseListener;
                if (playPauseListener2 != null) {
                    playPauseListener2.onPlay();
                    return;
                }
                return;
            case 4:
                // Kind 4 only dismisses the dialog passed as target.
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
            default:
                MyRateSettingsActivity myRateSettingsActivity = (MyRateSettingsActivity) this.target;
                // Passes the application context, the activity itself and its packageName field.
                RateLauncher.launch(myRateSettingsActivity.getApplicationContext(), myRateSettingsActivity, myRateSettingsActivity.packageName);
                return;
        }
    }
}
