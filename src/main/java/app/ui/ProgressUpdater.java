/*
 * Runnable that writes a whole-number percentage of current over total into both the owner
 * activity's saveView and a second label.
 */
package app.ui;

import android.widget.TextView;

public final class ProgressUpdater implements Runnable {
    public final int current;
    public final int total;
    public final ConvertCallbackData owner;
    public final TextView label;

    public ProgressUpdater(
            final ConvertCallbackData owner,
            final int current,
            final int total,
            final TextView label) {
        this.owner = owner;
        this.current = current;
        this.total = total;
        this.label = label;
    }

    @Override
    public final void run() {
        // Float division, then truncation: current 1 and total 3 give 33. A total of 0 gives
        // Infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
        this.owner.activity.saveView.setText(
                "Proccess :" + ((int) ((((float) this.current) / this.total) * 100)) + "%");
        this.label.setText(((int) ((((float) this.current) / this.total) * 100)) + "%");
    }
}
