/*
 * Adds a context and a type code to PhotoItem, keeping its path and its unique id from the shared
 * counter.
 */
package model;

import android.content.Context;

/**
 * A photo of the movie, read from a file path or URI string; type tells how it was chosen.
 */
public class UriPhotoItem extends PhotoItem {
    public final Context context;
    public final int type;

    public UriPhotoItem(Context context, String path, int type) {
        super(path);
        this.context = context;
        this.type = type;
    }
}
