/*
 * Holds fifteen volatile long fields, so each field's reads and writes are atomic and a write by
 * one thread is visible to other threads.
 */
package unnamed;

class DirtyFlags {
    volatile long flag0;
    volatile long flag1;
    volatile long flag10;
    volatile long flag11;
    volatile long flag12;
    volatile long flag13;
    volatile long flag14;
    volatile long flag2;
    volatile long flag3;
    volatile long flag4;
    volatile long flag5;
    volatile long flag6;
    volatile long flag7;
    volatile long flag8;
    volatile long flag9;
}
