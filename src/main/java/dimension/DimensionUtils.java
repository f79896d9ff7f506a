/*
 * Converts dp to pixels with the system density; 10dp at density 2.625 is 26.25, rounded to 26.
 */
package dimension;

import android.content.res.Resources;

public final class DimensionUtils {
    /**
     * Converts dp to pixels with the display's density, rounded.
     */
    public static int toPixels(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
