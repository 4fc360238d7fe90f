/*
 * Abstract binding for the find-friend list item that exposes a recycler view and three text views
 * as public fields. The inflate overloads without a component and bind(View) route to the
 * deprecated overloads with DataBindingUtil's default component. Those overloads inflate or bind
 * the item_social_find_friend layout and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemSocialFindFriendBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView textView1;
    public final TextView findFriendsText;
    public final TextView textView3;

    /**
     * Views are kept in the order given: the second argument goes to textView1, the third to
     * findFriendsText and the fourth to textView3, so a subclass must pass them in that order.
     */
    protected ItemSocialFindFriendBinding(Object obj, View view, int i, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.textView1 = textView;
        this.findFriendsText = textView2;
        this.textView3 = textView3;
    }

    public static ItemSocialFindFriendBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSocialFindFriendBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast holds only because this layout's generated binding class is ItemSocialFindFriendBinding.
        return (ItemSocialFindFriendBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.item_social_find_friend, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent, so nothing is attached and the root's layout parameters from the
     * layout are not applied.
     */
    public static ItemSocialFindFriendBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSocialFindFriendBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ItemSocialFindFriendBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.item_social_find_friend, null, false, obj);
    }

    public static ItemSocialFindFriendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSocialFindFriendBinding bind(View view, Object obj) {
        // Binds to a view already inflated from item_social_find_friend instead of inflating a new
        // one.
        return (ItemSocialFindFriendBinding) bind(obj, view, com.norvitix.android.R.layout.item_social_find_friend);
    }
}
