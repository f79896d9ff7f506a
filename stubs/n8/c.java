package n8;

/**
 * Stand-in for the Matisse photo picker's media item: one image of the device, by its file path.
 */
public class c {
    public final String path;

    public c(String path) {
        this.path = path;
    }
}
