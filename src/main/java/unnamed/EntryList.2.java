/*
 * Declares counted, position-based access to ListEntry items and finding an entry's position.
 */
package unnamed;

interface EntryList {

  int getCount();

  ListEntry getEntry(int position);

  int indexOf(ListEntry entry);
}
