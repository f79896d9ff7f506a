package p7;

/**
 * Stand-in for PhotoMovie's tone filter (levels 1 to 5): names its kind and level only.
 */
public class f_2 extends a_2 {
    public final int level;

    public f_2(int level) {
        this.level = level;
    }

    @Override
    public String name() {
        return "tone" + level;
    }
}
