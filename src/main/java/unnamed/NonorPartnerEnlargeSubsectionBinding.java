/*
 * Abstract data-binding class for the nonor_partner_enlarge_subsection layout, holding its
 * guideline, two image views, four text views and a bindable PartnerHistoryViewModel. The inflate
 * and bind factories that take no component delegate to overloads that use DataBindingUtil's
 * default component. Those overloads call inflateInternal or bind with this layout id and cast the
 * result to this class. A concrete subclass implements setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.PartnerHistoryViewModel;

public abstract class NonorPartnerEnlargeSubsectionBinding extends ViewDataBinding {
        @Bindable
        protected PartnerHistoryViewModel viewModel;
        public final Guideline guideline;
        public final ImageView firstImageView;
        public final ImageView secondImageView;
        public final TextView firstTextView;
        public final TextView secondTextView;
        public final TextView thirdTextView;
        public final TextView fourthTextView;

        public abstract void setViewModel(PartnerHistoryViewModel partnerHistoryViewModel);

        protected NonorPartnerEnlargeSubsectionBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline, ImageView firstImageView, ImageView secondImageView, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView) {
            // The binding component, root view and localFieldCount pass straight to
            // ViewDataBinding; the view references are then stored unchanged.
            super(bindingComponent, root, localFieldCount);
            this.guideline = guideline;
            this.firstImageView = firstImageView;
            this.secondImageView = secondImageView;
            this.firstTextView = firstTextView;
            this.secondTextView = secondTextView;
            this.thirdTextView = thirdTextView;
            this.fourthTextView = fourthTextView;
        }

        public PartnerHistoryViewModel getViewModel() {
            return this.viewModel;
        }

        public static NonorPartnerEnlargeSubsectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
            // As with LayoutInflater, attachToRoot decides whether the inflated root is added to
            // viewGroup, while viewGroup still supplies layout parameters.
            return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        public static NonorPartnerEnlargeSubsectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
            return (NonorPartnerEnlargeSubsectionBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.nonor_partner_enlarge_subsection, viewGroup, attachToRoot, component);
        }

        public static NonorPartnerEnlargeSubsectionBinding inflate(LayoutInflater layoutInflater) {
            return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        public static NonorPartnerEnlargeSubsectionBinding inflate(LayoutInflater layoutInflater, Object component) {
            // With no parent and attachToRoot set to false, the returned binding's root is
            // detached, and the caller must add it to a hierarchy.
            return (NonorPartnerEnlargeSubsectionBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.nonor_partner_enlarge_subsection, null, false, component);
        }

        public static NonorPartnerEnlargeSubsectionBinding bind(View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        public static NonorPartnerEnlargeSubsectionBinding bind(View view, Object component) {
            // Binds a view that is already inflated, using this layout id, and casts the resulting
            // binding to this class.
            return (NonorPartnerEnlargeSubsectionBinding) bind(component, view, com.norvitix.android.R.layout.nonor_partner_enlarge_subsection);
        }
}
