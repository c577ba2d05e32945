/*
 * Wraps a SparseBooleanArray and gives it equality and hashing. On SDK 24 and up, both defer to
 * the platform array's own equals and hashCode. Below that, they use only the keys in index order
 * and never read the stored boolean values.
 */
package ads.container;

import android.util.SparseBooleanArray;

public final class BooleanKeyArray {
    public final SparseBooleanArray flags;

    public BooleanKeyArray(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public int size() {
        return flags.size();
    }

    public int keyAt(int index) {
        // The index is checked against the current size before the platform array is read, so the
        // key fallback loops below stay within 0 to size minus one.
        Checks.checkIndex(index, flags.size());
        return flags.keyAt(index);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BooleanKeyArray)) {
            return false;
        }
        BooleanKeyArray that = (BooleanKeyArray) o;
        if (SystemInfo.SDK_INT >= 24) {
            return flags.equals(that.flags);
        }
        if (flags.size() != that.flags.size()) {
            return false;
        }
        for (int i = 0; i < flags.size(); i++) {
            // Keys are compared position by position. SparseBooleanArray returns keys in ascending
            // order, so two arrays holding the same key set line up index for index.
            if (keyAt(i) != that.keyAt(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (SystemInfo.SDK_INT >= 24) {
            return flags.hashCode();
        }
        // The hash is seeded with the size, and then each key is folded in with a multiplier of
        // 31. For keys {3, 7}: 2, then 2*31+3=65, then 65*31+7=2022.
        int hashCode = flags.size();
        for (int i = 0; i < flags.size(); i++) {
            hashCode = (hashCode * 31) + keyAt(i);
        }
        return hashCode;
    }
}
