package unnamed;

/**
 * Where the SR1 list's search-header tag row goes: the item count at the time the tags arrived,
 * so the row follows the rows already in the list.
 */
public class TagsHeaderHelper {

    private int insertPosition;

    public void setInsertPosition(int insertPosition) {
        this.insertPosition = insertPosition;
    }
}
