package unnamed;

/**
 * A list row that MultiSelector switches: selectable while selection mode is on, activated while
 * its position is selected. getAdapterPosition and getItemId come from the RecyclerView holder.
 */
public interface SelectableHolder {
    void setSelectable(boolean selectable);

    boolean isSelectable();

    void setActivated(boolean activated);

    boolean isActivated();

    int getAdapterPosition();

    long getItemId();
}
