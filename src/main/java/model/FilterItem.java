/*
 * An immutable value for one row of the filter list. FilterFragment builds ten of them and hands
 * them to FilterAdapter.
 */
package model;

/**
 * A filter choice: its thumbnail drawable, its shown name, and its type code (0 no filter, 1 to 9
 * the filters of the filter click handler).
 */
public class FilterItem {
    public final int thumbnail;
    public final String name;
    public final int type;

    public FilterItem(int thumbnail, String name, int type) {
        this.thumbnail = thumbnail;
        this.name = name;
        this.type = type;
    }
}
