/*
 * Data-binding class for the profile_section_layout layout that holds its child views as final
 * fields and two bindable values, a Boolean loading flag and a nullable isPrivate object. Setters
 * for both are abstract, while the getters read the protected fields directly. Inflate and bind
 * overloads without a component argument forward to the ones that take one, using
 * DataBindingUtil's default component, and those call ViewDataBinding's inflateInternal or bind
 * with this layout id and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;

public abstract class ProfileSectionLayoutBinding extends ViewDataBinding {
    public final CardView cardView;
    public final CardView cardView2;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerView2;
    public final RecyclerView recyclerView3;

    public final RelativeLayout relativeLayout;
    public final LinearLayoutCompat linearLayout;

    public final RecyclerView firstRecyclerView;

    public final RecyclerView secondRecyclerView;

    public final RecyclerView thirdRecyclerView;
    @Bindable
    protected java.lang.Boolean loading;

    @Bindable
    protected Object mIsPrivate;

    /**
     * Arguments arrive as relativeLayout, cardView, recyclerView, cardView2, recyclerView2,
     * recyclerView3, the LinearLayoutCompat, then the first, second and third recycler views. This
     * differs from the field declaration order, so callers must follow this signature, not the
     * field list.
     */
    protected ProfileSectionLayoutBinding(Object obj, View view, int i, RelativeLayout relativeLayout, CardView cardView, RecyclerView recyclerView, CardView cardView2, RecyclerView recyclerView2, RecyclerView recyclerView3, LinearLayoutCompat linearLayoutCompat, RecyclerView firstRecyclerView, RecyclerView secondRecyclerView, RecyclerView thirdRecyclerView) {
        super(obj, view, i);
        this.relativeLayout = relativeLayout;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.cardView2 = cardView2;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.linearLayout = linearLayoutCompat;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.thirdRecyclerView = thirdRecyclerView;
    }

    public java.lang.Boolean getLoading() {
        return loading;
    }

    public abstract void setLoading(java.lang.Boolean b);

    public abstract void setIsPrivate(@Nullable Object isPrivate);

    @Nullable
    public Object getIsPrivate() {
      return mIsPrivate;
    }

    public static ProfileSectionLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileSectionLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z is passed as attachToParent; when it is true the inflated root is added to viewGroup.
        return (ProfileSectionLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.profile_section_layout, viewGroup, z, obj);
    }

    public static ProfileSectionLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileSectionLayoutBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // No parent and no attaching, so the returned root must be placed by the caller.
        return (ProfileSectionLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.profile_section_layout, null, false, obj);
    }

    public static ProfileSectionLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileSectionLayoutBinding bind(View view, Object obj) {
        // Binds an existing view tree for this layout id rather than inflating a new one.
        return (ProfileSectionLayoutBinding) bind(obj, view, R.layout.profile_section_layout);
    }
}
