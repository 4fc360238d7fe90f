package unnamed;

/** The news feed's header rows (NewsFeedFragment resets them to state 0 when the header is rebuilt). */
public interface NewsFeedHeaderAdapter {
    void setItemState(int position, ItemState state);

    final class ItemState {
        public final int state;

        public ItemState(int state) {
            this.state = state;
        }
    }
}
