package callbacks;

/**
 * The photo list's host; SelectedPhotoBinder implements it.
 */
public interface PhotoHost {
}
