/*
 * Maps integer ids 0 to 4 to binding property names, with 0 mapped to _all.
 */
package databinding;

import android.util.SparseArray;

public abstract class BrIdMap {
    public static final SparseArray keys;

    static {
        SparseArray sparseArray = new SparseArray(5);
        keys = sparseArray;
        sparseArray.put(0, "_all");
        keys.put(1, "fragmentActivity");
        keys.put(2, "item");
        keys.put(3, "subtitleText");
        keys.put(4, "viewModel");
    }
}
