/*
 * An immutable pair of a track's shown name and a uri, both fixed at construction.
 */
package model;

import android.net.Uri;

/**
 * A bundled track in the music list: its shown name and the picture shown on its row.
 */
public class MusicItem {
    public final String name;
    public final Uri uri;

    public MusicItem(String name, Uri uri) {
        this.name = name;
        this.uri = uri;
    }
}
