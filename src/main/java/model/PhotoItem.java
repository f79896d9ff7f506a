/*
 * Numbers items from 0 across the process. AtomicLong keeps the ids distinct even when items are
 * made on several threads.
 */
package model;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A chosen photo: its file path, and an id unique to this item (the photo list's stable ids).
 */
public class PhotoItem {
    public static final AtomicLong NEXT_ID = new AtomicLong();
    public final long id = NEXT_ID.getAndIncrement();
    public final String path;

    public PhotoItem(String path) {
        this.path = path;
    }
}
