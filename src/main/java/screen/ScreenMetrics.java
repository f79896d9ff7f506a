/*
 * Static display width and height that any code may read; both are 0 until set.
 */
package screen;

/**
 * The display size, filled by MainActivity when the app starts.
 */
public final class ScreenMetrics {
    public static int screenWidth;
    public static int screenHeight;
}
