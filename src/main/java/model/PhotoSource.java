/*
 * Holds the given list itself rather than a copy, so later changes to that list show through.
 */
package model;

import java.util.List;

/**
 * The photos of a movie, in their order.
 */
public class PhotoSource {
    public final List<PhotoItem> items;

    public PhotoSource(List<PhotoItem> items) {
        this.items = items;
    }
}
