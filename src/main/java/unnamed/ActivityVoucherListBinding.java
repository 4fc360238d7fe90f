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

public abstract class ActivityVoucherListBinding extends ViewDataBinding {
        @Bindable
        protected VoucherListActivityViewModel viewModel;
        public final FrameLayout frameLayout;
        public final ImageView imageView;
        public final TextView textView;
        public final NorviTixToolBar toolbar;

        public abstract void setViewModel(VoucherListActivityViewModel voucherListActivityViewModel);

        protected ActivityVoucherListBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, ImageView imageView, TextView textView, NorviTixToolBar toolbar) {
            super(bindingComponent, root, localFieldCount);
            this.frameLayout = frameLayout;
            this.imageView = imageView;
            this.textView = textView;
            this.toolbar = toolbar;
        }

        public VoucherListActivityViewModel getViewModel() {
            return this.viewModel;
        }

        public static ActivityVoucherListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
            return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        public static ActivityVoucherListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
            return (ActivityVoucherListBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.activity_voucher_list, viewGroup, attachToRoot, component);
        }

        public static ActivityVoucherListBinding inflate(LayoutInflater layoutInflater) {
            return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        public static ActivityVoucherListBinding inflate(LayoutInflater layoutInflater, Object component) {
            return (ActivityVoucherListBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.activity_voucher_list, null, false, component);
        }

        public static ActivityVoucherListBinding bind(View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        public static ActivityVoucherListBinding bind(View view, Object component) {
            return (ActivityVoucherListBinding) bind(component, view, com.norvitix.android.R.layout.activity_voucher_list);
        }
}
