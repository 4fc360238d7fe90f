/*
 * Carries a menu id, a selected index and a time for a menu selection event, and getTimeValue
 * reads the time as an int.
 */
package unnamed;

public class TopCustomMenuSelectionEvent extends BaseEvent {
    private int menuId;
    private int selectedIndex;
    private TimeInfo time;

    public int getMenuId() {
        return this.menuId;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public int getTimeValue() {
        return this.time.intValue();
    }

    public TimeInfo getTime() {
        return this.time;
    }

    public TopCustomMenuSelectionEvent(int selectedIndex2, int menuId2, TimeInfo time2) {
        super(false, null);
        this.selectedIndex = selectedIndex2;
        this.menuId = menuId2;
        // Stores a new TimeInfo built from the argument rather than the caller's reference.
        this.time = new TimeInfo(time2);
    }
}
