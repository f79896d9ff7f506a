/*
 * An immutable value for one transition choice; the icon, name and effect code are all fixed at
 * construction.
 */
package model;

/**
 * A transition choice: its icon drawable, its shown name, and the effect code it stands for.
 */
public class TransferItem {
    public final int iconRes;
    public final String name;
    public final int type;

    public TransferItem(int iconRes, String name, int type) {
        this.iconRes = iconRes;
        this.name = name;
        this.type = type;
    }
}
