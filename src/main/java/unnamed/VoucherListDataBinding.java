/*
 * Abstract binding for activity_voucher_list. It holds a frame layout, an image view, a text view,
 * a toolbar and a bindable VoucherListActivityViewModel. The subclass supplies the views through
 * the constructor and implements setViewModel; getViewModel returns the stored field. The static
 * inflate and bind overloads go to inflateInternal or bind with this layout id. They use the
 * default component when none is passed and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.offers.voucher.VoucherListActivityViewModel;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

/**
 * Unlike the other bindings here, members carry no nullability annotations, so Kotlin sees them as
 * platform types.
 */
public abstract class VoucherListDataBinding extends ViewDataBinding {
        /**
         * Null until setViewModel runs; getViewModel returns it unchanged.
         */
        @Bindable
        protected VoucherListActivityViewModel viewModel;
        public final FrameLayout frameLayout;
        public final ImageView imageView;
        public final TextView textView;
        public final NorviTixToolBar toolbar;

        public abstract void setViewModel(VoucherListActivityViewModel voucherListActivityViewModel);

        /**
         * The views come in the order frame layout, image, text, toolbar, the same order the
         * subclass reads its slots.
         */
        protected VoucherListDataBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, ImageView imageView, TextView textView, NorviTixToolBar toolbar) {
            super(bindingComponent, root, localFieldCount);
            this.frameLayout = frameLayout;
            this.imageView = imageView;
            this.textView = textView;
            this.toolbar = toolbar;
        }

        public VoucherListActivityViewModel getViewModel() {
            return this.viewModel;
        }

        public static VoucherListDataBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
            return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        public static VoucherListDataBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
            // inflateInternal is called without a type argument here, so the result needs an
            // explicit cast.
            return (VoucherListDataBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.activity_voucher_list, viewGroup, attachToRoot, component);
        }

        public static VoucherListDataBinding inflate(LayoutInflater layoutInflater) {
            return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        public static VoucherListDataBinding inflate(LayoutInflater layoutInflater, Object component) {
            // A null parent with false attach leaves adding the root to a view tree to the caller.
            return (VoucherListDataBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.activity_voucher_list, null, false, component);
        }

        public static VoucherListDataBinding bind(View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        public static VoucherListDataBinding bind(View view, Object component) {
            // The cast holds only for a view inflated from activity_voucher_list.
            return (VoucherListDataBinding) bind(component, view, com.norvitix.android.R.layout.activity_voucher_list);
        }
}
