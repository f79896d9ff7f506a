/*
 * Minutes never roll into hours, so 3600 seconds gives 60:00. Locale.US keeps the digits ASCII.
 */
package format;

import java.util.Locale;

public final class TimeFormatter {
    /**
     * Formats whole seconds as "mm:ss", e.g. 75 gives "01:15".
     */
    public static String format(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
