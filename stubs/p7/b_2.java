package p7;

/**
 * Stand-in for PhotoMovie's invert filter: names its kind only.
 */
public class b_2 extends a_2 {
    @Override
    public String name() {
        return "invert";
    }
}
