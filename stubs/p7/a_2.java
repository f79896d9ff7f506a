package p7;

/**
 * Stand-in for PhotoMovie's movie filter base: a filter only names its kind; no pixel is drawn.
 */
public abstract class a_2 {
    public abstract String name();
}
