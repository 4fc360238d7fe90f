package unnamed;

import android.view.View;

/**
 * The empty state with an action (the guest inbox of NotificationPersonalFragment: a tap opens
 * the login): EmptyStateAdapter's icon, title and text, the whole row taking the listener.
 */
public class ActionEmptyItem extends EmptyStateAdapter {
    private final View.OnClickListener actionListener;

    public ActionEmptyItem(View.OnClickListener actionListener, int resId, String title, String content) {
        super(resId, title, content);
        this.actionListener = actionListener;
    }

    @Override
    protected void bindHolder(Holder holder) {
        holder.itemView.setOnClickListener(actionListener);
    }
}
