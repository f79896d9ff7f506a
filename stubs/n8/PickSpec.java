package n8;

/**
 * Stand-in for the Matisse photo picker's selection spec: how the picker counts and limits.
 */
public class PickSpec {
    // Numbered mode: the check view shows each picked item's number.
    public boolean f = true;
    // The original-size limit, in MB.
    public int l = 10;
    // The most photos one may pick.
    public int maxSelectable = 30;
}
