/*
 * Abstract binding for the layout_mms_promotion_fragment layout that holds fifteen final view
 * references plus a bindable view model. The static inflate and bind entry points pass this
 * layout's id to ViewDataBinding's inflateInternal or bind and cast the result to this type. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). A subclass
 * must implement setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.mms.MmsPromotionViewModel;

/**
 * A concrete subclass supplies setViewModel and passes the layout's views to the constructor.
 */
public abstract class LayoutMmsPromotionFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final RecyclerView recyclerView2;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;

    @NonNull
    public final RecyclerView mmsPromotionRecyclerView;

    @NonNull
    public final RecyclerView recommendationRecyclerView;

    /**
     * Read by getViewModel; nothing in this class assigns it, so it stays null until a subclass
     * stores a value.
     */
    @Bindable
    protected MmsPromotionViewModel viewModel;

    /**
     * Each view parameter is copied into the field of the same name, so a subclass must pass views
     * in exactly this order; _localFieldCount goes straight to ViewDataBinding.
     */
    protected LayoutMmsPromotionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView textView,
                                      FrameLayout frameLayout,
                                      ImageView imageView,
                                      ImageView imageView2,
                                      TextView textView2,
                                      RecyclerView recyclerView,
                                      TextView textView3,
                                      TextView textView4,
                                      TextView textView5,
                                      RecyclerView recyclerView2,
                                      ConstraintLayout constraintLayout, TextView textView6, TextView textView7
    , RecyclerView mmsPromotionRecyclerView, RecyclerView recommendationRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.textView2 = textView2;
        this.recyclerView = recyclerView;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.recyclerView2 = recyclerView2;
        this.constraintLayout = constraintLayout;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.mmsPromotionRecyclerView = mmsPromotionRecyclerView;
        this.recommendationRecyclerView = recommendationRecyclerView;
    }

    public abstract void setViewModel(@Nullable MmsPromotionViewModel viewModel);

    @Nullable
    public MmsPromotionViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static LayoutMmsPromotionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the component overload with the default component, keeping the caller's
        // parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutMmsPromotionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root; with false, root is used
        // only as the parent during inflation.
        return ViewDataBinding.<LayoutMmsPromotionFragmentBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_mms_promotion_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMmsPromotionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutMmsPromotionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is not attached to any parent.
        return ViewDataBinding.<LayoutMmsPromotionFragmentBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_mms_promotion_fragment, null, false, component);
    }

    public static LayoutMmsPromotionFragmentBinding bind(@NonNull View view) {
        // Binds a view that was already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMmsPromotionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the view by this layout's id and casts it to this type.
        return (LayoutMmsPromotionFragmentBinding) bind(component, view, com.norvitix.android.R.layout.layout_mms_promotion_fragment);
    }
}
