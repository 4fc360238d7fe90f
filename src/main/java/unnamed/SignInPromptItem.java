/*
 * Recycler list item that uses the inbox_no_signin layout to show an icon, a title and a message.
 * It adds a login button only for guest users when a click listener is supplied. All values are
 * written into the views when the view holder is created, and the bind step adds nothing.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.store.AuthStore;

public class SignInPromptItem extends NorviTixRecyclerViewItem {
    private  int iconRes;
    private String title;
    private String content;
    public View.OnClickListener loginClickListener;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast relies on the holder having been built by onCreateViewHolder of this item type.
        bindContent((SignInPromptViewHolder) holder);
    }
    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View convertView) {
        return buildViewHolder(convertView);
    }

    /**
     * The listener may be null, in which case the login button is always hidden.
     */
    public SignInPromptItem(View.OnClickListener loginClickListener,int icon, String title, String content) {
        super();
        this.iconRes = icon;
        this.title = title;
        this.content = content;
        this.loginClickListener = loginClickListener;
    }

    @Override
    public int getTypeId() {
        return super.getTypeId();
    }
    protected SignInPromptViewHolder buildViewHolder(View convertView) {
        SignInPromptViewHolder vh = new SignInPromptViewHolder(convertView);

        // the login button is only offered to guests
        if(loginClickListener != null && AuthStore.getIsGuest()) {
            // Guest status is read only when the holder is created, not when it is bound again.
            vh.loginButton.setOnClickListener(loginClickListener);
            vh.loginButton.setVisibility(View.VISIBLE);
        }else {
            // GONE rather than INVISIBLE, so the button takes no space in the layout.
            vh.loginButton.setVisibility(View.GONE);
        }

        vh.icon.setImageResource(iconRes);
        vh.title.setText(title);
        vh.content.setText(content);

        return vh;
    }

    protected void bindContent(SignInPromptViewHolder vh) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.inbox_no_signin;
    }

    /**
     * Looks up the four views once by id; findViewById returns null for an id the layout lacks.
     */
    public class SignInPromptViewHolder extends NorviTixRecyclerViewHolder {
        public TextView title;
        public TextView content;
        public ImageView icon;
        public Button loginButton;
        public SignInPromptViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.no_result_icon);
            title = itemView.findViewById(R.id.no_result_title);
            content = itemView.findViewById(R.id.no_result_content);
            loginButton = itemView.findViewById(R.id.no_result_loginBtn);
        }
    }
}
