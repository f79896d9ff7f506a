package p7;

/**
 * Stand-in for PhotoMovie's blur filter: names its kind only.
 */
public class e_2 extends a_2 {
    @Override
    public String name() {
        return "blur";
    }
}
