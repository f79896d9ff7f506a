package p7;

/**
 * Stand-in for PhotoMovie's sepia filter: names its kind only.
 */
public class g_2 extends a_2 {
    @Override
    public String name() {
        return "sepia";
    }
}
