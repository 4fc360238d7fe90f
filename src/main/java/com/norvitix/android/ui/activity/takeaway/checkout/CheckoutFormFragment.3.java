package com.norvitix.android.ui.activity.takeaway.checkout;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.textfield.TextInputEditText;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.belritec.util.Log;
import java.util.List;

import unnamed.CheckoutFormBinding;
import unnamed.InstallRequestBuilder;

public class CheckoutFormFragment extends NorviTixSuperFragment implements View.OnClickListener, View.OnFocusChangeListener {

    // State shared by the branch guards spread through the class.
    static int flowState;
    /**
     * flowStep starts at 1 and flowState at 0; every later write stores a sum modulo 128, so both
     * stay within 0..127.
     */
    static int flowStep = 1;

    /**
     * Bundle argument Key.
     */
    public static final String ARG_IS_EMBEDDED_FRAGMENT = "isEmbeddedFragment";
    /**
     * The key text must match the writers of the bundle exactly, spelling included.
     */
    public static final String ARG_GATEWAY_MODEL = "gateway_modle";
    public static final String ARG_CHECKOUT_MODEL = "checkout_model";
    public static final String ARG_IS_FROM_BASKET = "isFromBasket";

    public static final int REQUEST_CODE_FIRST = 10002;
    public static final int REQUEST_CODE_SECOND = 10003;

    public static final int MODE_TWO = 2;

    public static final String PATH_PARTY_FOOD = "takeaway/partyfood";
    CheckoutFormBinding binding;

    private int elevationValue;
    private TextInputEditText textInput;
    TakeAwayCheckOutModel checkOutModel;
    private AppCompatSpinner areaSpinner;
    InstallRequestBuilder installRequestBuilder;
    private List<PhoneAreaModel> phoneAreas;
    /**
     * Starts at -1, outside both request codes above.
     */
    private int pendingRequestCode = -1;
    String preloadKey;
    private String deeplinkPromoCode = null;
    private String deeplinkDeliveryCode = null;

    // Entry points that take their arguments packed in an array.
    private static Object callRefreshFormState(Object[] args) {
        CheckoutFormFragment fragment = (CheckoutFormFragment) args[0];
        int zero = 2 % 2;
        int step = flowState + 31;
        // The parity of this sum picks the branch below, so changing the added constant changes
        // which calls take it; with flowState 0 the sum is 31, which is odd.
        flowStep = step % 128;
        int parity = step % 2;
        fragment.refreshFormState();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private static Object callSetElevationValue(Object[] args) {
        CheckoutFormFragment fragment = (CheckoutFormFragment) args[0];
        // Any Number is accepted; intValue drops a fraction and keeps only the low 32 bits of a
        // long.
        int value = ((Number) args[1]).intValue();
        int zero = 2 % 2;
        int step = flowStep + 41;
        flowState = step % 128;
        int parity = step % 2;
        fragment.elevationValue = value;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    private static Object callGetTextInput(Object[] args) {
        CheckoutFormFragment fragment = (CheckoutFormFragment) args[0];
        int zero = 2 % 2;
        int state = flowState;
        int step = state + 95;
        flowStep = step % 128;
        int parity = step % 2;
        TextInputEditText textInput = fragment.textInput;
        int nextStep = state + 123;
        flowStep = nextStep % 128;
        if (nextStep % 2 == 0) {
            int crash = 80 / 0;
        }
        return textInput;
    }

    private static Object callGetRootView(Object[] args) {
        CheckoutFormFragment fragment = (CheckoutFormFragment) args[0];
        int zero = 2 % 2;
        int step = flowState + 41;
        flowStep = step % 128;
        int parity = step % 2;
        View rootView = fragment.rootView;
        if (parity == 0) {
            int crash = 93 / 0;
        }
        int nextStep = flowStep + 117;
        flowState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int crash = 39 / 0;
        }
        return rootView;
    }

    private static Object createInstance(Object[] args) {
        Bundle bundle = (Bundle) args[0];
        int zero = 2 % 2;
        final CheckoutFormFragment fragment = new CheckoutFormFragment();
        // Arguments go on before the fragment is returned, because Android rejects setArguments
        // once the fragment's state is saved; onCreate reads them back through getArguments.
        fragment.setArguments(bundle);
        int step = flowState + 109;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int zero = 2 % 2;
        // With the starting flowStep of 1, the first onCreate stores 1 + 23 = 24 into flowState.
        int step = flowStep + 23;
        flowState = step % 128;
        int parity = step % 2;
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing "promotionId" reads as 0, and missing codes read as null, so both deeplink
            // fields then keep their null defaults.
            int promotionId = args.getInt("promotionId");
            deeplinkPromoCode = args
                    .getString("promoCode");
            deeplinkDeliveryCode = args
                    .getString("deliveryCode");
            Log.d("promotionId: " + promotionId + ", deeplinkPromoCode: " + deeplinkPromoCode + ", deeplinkDeliveryCode: " + deeplinkDeliveryCode);
            int nextStep = flowState + 85;
            flowStep = nextStep % 128;
            int nextParity = nextStep % 2;
        }
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        int zero = 2 % 2;
        final CheckoutFormViewModel viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(CheckoutFormViewModel.class);
        // The ViewModel is scoped to this fragment; setValue must run on the main thread.
        viewModel.getFragmentLiveData().setValue(this);
        binding = DataBindingUtil.inflate(inflater, getRootViewLayoutId(), container, attachToRoot);
        // Bound LiveData follows the view's lifecycle, so it stops updating when the view is
        // destroyed even if the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        View root = binding.getRoot();
        int step = flowState + 53;
        flowStep = step % 128;
        int parity = step % 2;
        return root;
    }

}
