package p7;

/**
 * Stand-in for PhotoMovie's gray filter: names its kind only.
 */
public class c extends a_2 {
    @Override
    public String name() {
        return "gray";
    }
}
