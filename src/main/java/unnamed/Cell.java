/*
 * A singly linked list node that pairs a Slot with an integer count.
 */
package unnamed;

class Cell
{
    Slot slot;
    int count;
    Cell next;
}
