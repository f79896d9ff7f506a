package n8;

/**
 * Stand-in for the Matisse photo picker's refusal: why an item may not be added, as message `a`.
 */
public class b_2 {
    public final String a;

    public b_2(String message) {
        this.a = message;
    }
}
