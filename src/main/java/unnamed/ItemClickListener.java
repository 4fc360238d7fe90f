/*
 * Adapts View.OnClickListener to ItemClickHandler, passing along the position fixed at
 * construction so a single handler can tell which item was clicked.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public interface ItemClickHandler {
        void onItemClick(int position, View view);
    }

    final ItemClickHandler handler;
    final int position;

    public ItemClickListener(ItemClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.handler.onItemClick(position, view);
    }
}
