/*
 * Tallies int counts per int key in a SparseIntArray seeded with one key. A missing key reads as
 * 0, so add on a new key starts from zero.
 */
package unnamed;

import android.util.SparseIntArray;

class SparseCounter {
    public SparseIntArray counts;

    SparseCounter(int key, int count) {
        counts = new SparseIntArray();
        counts.put(key, count);
    }

    void add(int key, int count) {
        int oldcount = this.counts.get(key);
        this.counts.put(key, (oldcount + count));
    }

    void remove(int key, int count) {
        int oldcount = this.counts.get(key);
        // Removing as much as is held, or more, deletes the key instead of storing a zero or
        // negative count.
        if (oldcount > count) {
            this.counts.put(key, oldcount - count);
        } else {
            this.counts.delete(key);
        }
    }
}
