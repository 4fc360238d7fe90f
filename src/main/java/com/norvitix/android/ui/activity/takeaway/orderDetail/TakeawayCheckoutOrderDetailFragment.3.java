package com.norvitix.android.ui.activity.takeaway.orderDetail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.TakeawayOrderDetailModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import unnamed.TakeawayCheckoutOrderDetailBinding;

public class TakeawayCheckoutOrderDetailFragment extends NorviTixSuperFragment implements View.OnClickListener {
    static int sequenceCounter = 1;
    public static final int MSG_TYPE_FIVE = 5;
    public static final int MSG_LOAD_POI = 1;
    public static final int MSG_TYPE_SIX = 6;
    static int sequenceToken;

    String orderId;
    private TakeawayCheckoutOrderDetailViewModel viewModel;

    private TakeawayCheckoutOrderDetailBinding binding;
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean isAutoRefresh;
    private TakeawayOrderDetailModel orderDetail;
    private TakeAwayCheckOutModel checkoutModel;

    /**
     * Handler for POI updates, created with the Looper of the thread that constructs it.
     */
    class PoiHandler extends Handler {
        private PoiHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages can arrive after the fragment stops being active, and this check drops them
            // so no update runs against a detached view.
            if (isActive()) {
                if (msg.what == MSG_LOAD_POI) {
                    // orderDetail is read when the message is handled, not when it is posted, so
                    // it must be set before MSG_LOAD_POI is sent.
                    updatePoi(orderDetail.poi);
                }
            }
        }
    }

    /**
     * Arguments go through setArguments so the framework restores them whenever it recreates the
     * fragment.
     */
    public static TakeawayCheckoutOrderDetailFragment newInstance(Bundle args) {
        int i = 2 % 2;
        TakeawayCheckoutOrderDetailFragment orderDetailFragment = new TakeawayCheckoutOrderDetailFragment();

        orderDetailFragment.setArguments(args);
        int i2 = sequenceCounter + 97;
        sequenceToken = i2 % 128;
        int i3 = i2 % 2;
        return orderDetailFragment;
    }

    // Static trampoline: the fragment is passed as the first element of the argument array.
    private static Object runDispatch(Object[] objArr) {
        TakeawayCheckoutOrderDetailFragment takeawayCheckoutOrderDetailFragment = (TakeawayCheckoutOrderDetailFragment) objArr[0];
        int i = 2 % 2;
        int i2 = sequenceCounter + 65;
        sequenceToken = i2 % 128;
        if (i2 % 2 != 0) {
            invokeMember(new Object[]{takeawayCheckoutOrderDetailFragment}, 1836305339, -1836305329, System.identityHashCode(takeawayCheckoutOrderDetailFragment));
            int i3 = 88 / 0;
        } else {
            invokeMember(new Object[]{takeawayCheckoutOrderDetailFragment}, 1836305339, -1836305329, System.identityHashCode(takeawayCheckoutOrderDetailFragment));
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = 2 % 2;
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes.
        this.viewModel = new ViewModelProvider(this).get(TakeawayCheckoutOrderDetailViewModel.class);
        int i2 = sequenceToken + 87;
        sequenceCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 0 / 0;
        }
    }

    /**
     * Returns the rootView of the fragment passed in objArr[0], and any other type there fails the
     * cast.
     */
    private static Object getRootViewOf(Object[] objArr) {
        TakeawayCheckoutOrderDetailFragment takeawayCheckoutOrderDetailFragment = (TakeawayCheckoutOrderDetailFragment) objArr[0];
        int i = 2 % 2;
        int i2 = sequenceCounter + 31;
        sequenceToken = i2 % 128;
        int i3 = i2 % 2;
        View view = takeawayCheckoutOrderDetailFragment.rootView;
        if (i3 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        int i4 = sequenceCounter + 55;
        sequenceToken = i4 % 128;
        int i5 = i4 % 2;
        return view;
    }

    /**
     * Same lookup as getRootViewOf, taking the fragment from objArr[0].
     */
    private static Object fetchRootView(Object[] objArr) {
        TakeawayCheckoutOrderDetailFragment takeawayCheckoutOrderDetailFragment = (TakeawayCheckoutOrderDetailFragment) objArr[0];
        int i = 2 % 2;
        int i2 = sequenceToken + 71;
        sequenceCounter = i2 % 128;
        int i3 = i2 % 2;
        View view = takeawayCheckoutOrderDetailFragment.rootView;
        int i4 = sequenceToken + 35;
        sequenceCounter = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 45 / 0;
        }
        return view;
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        int i = 2 % 2;
        int i2 = sequenceCounter + 39;
        sequenceToken = i2 % 128;
        int i5 = i2 % 2;
        // viewModel is created in onCreate, which runs before view inflation, so it is non-null
        // when bound below.
        this.binding = (TakeawayCheckoutOrderDetailBinding) DataBindingUtil.inflate(inflater, getRootViewLayoutId(), container, attachToRoot);
        // Using the view lifecycle rather than the fragment's own stops LiveData updates when the
        // view is destroyed while the fragment lives on.
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        this.binding.setViewModel(this.viewModel);
        View root = this.binding.getRoot();
        int i3 = sequenceCounter + 103;
        sequenceToken = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 67 / 0;
        }
        return root;
    }

    class ResizeHandler extends Handler {
        private ResizeHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Refreshes only while active, and messages with any other what value are ignored.
            if (TakeawayCheckoutOrderDetailFragment.this.isActive() && msg.what == TakeawayCheckoutOrderDetailFragment.refreshMessage) {
                TakeawayCheckoutOrderDetailFragment.this.refreshOrderDetail();
            }
        }
    }
}
