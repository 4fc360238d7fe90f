/*
 * Shows the outcome of a coupon redemption: the redemption time, a redeem code, district, expiry
 * date and a result message. initView finds the views and hides the root, and loadData then fills
 * them from the fragment arguments. loadData takes one of two paths: a redeem-result path (a
 * RedeemCouponResultModel plus a coupon) or a QR check path (a CheckQRCodeResultModel), and it
 * shows the root only when arguments exist. The QR path gets one formatting argument from
 * decodeString, which builds a string from the static character table and key. Several methods
 * also step the shared static counters keyframeIndex and scheduleState, and each stays below 128.
 */
package com.norvitix.android.ui.activity.offers;

import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ToastBridgeExtension;
import unnamed.DecoderCharMap;
import com.google.gson.Gson;
import com.norvitix.android.R;
import com.norvitix.android.network.models.CheckQRCodeResultModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.RedeemCouponResultModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AnalyticsTracker;
import unnamed.KeyResolver;
import unnamed.DateTimeUtils;
import unnamed.CommonUtils;
import unnamed.DecodeCursor;
import unnamed.StringUtils;

public class RedeemCouponResultFragment extends NorviTixSuperFragment {
    private TextView dateView;
    private TextView districtView;
    private TextView expiryDateView;
    private LinearLayout infoLayout;
    private RedeemCouponResultModel redeemResult;
    private TextView redeemCodeView;
    private TextView resultView;
    private String qrCode;
    private CouponModel coupon;
    /**
     * decodeString steps these two fields modulo 128, and each update reads the other field.
     */
    private static int decodeStateHigh;
    private static int decodeStateLow = 1;
    /**
     * decodeString passes each character through DecoderCharMap.z into a copy before the sources
     * index into it.
     */
    private static char[] cipherChars = {};
    /**
     * This key is never used directly: decodeString passes it through KeyResolver.instance.resolve
     * and subtracts the result from each looked-up character.
     */
    private static int cipherKey = -188615848;
    /**
     * These flags choose decodeString's branch: the byte source wins when useByteSource is set,
     * then the char source, then the int source. This class never reassigns either flag, so the
     * byte branch is the one taken.
     */
    private static boolean useCharSource = true;
    private static boolean useByteSource = true;

    /**
     * initView, animateDrawable, getRootViewLayoutId and loadData share these counters. Each adds
     * a constant and reduces modulo 128, so both stay in 0..127; for example, keyframeIndex 0 plus
     * 45 gives scheduleState 45.
     */
    private static int keyframeIndex;
    private static int scheduleState = 1;

    @Override // com.norvitix.android.ui.activity.base.NorviTixSuperFragment
    public void initView() {
        int zero = 2 % 2;
        int step = keyframeIndex + 45;
        scheduleState = step % 128;
        int parity = step % 2;
        // The views are looked up once and cached in fields that loadData writes to, so loadData
        // depends on initView having run first.
        infoLayout = (LinearLayout) rootView.findViewById(R.id.linear_info);

        dateView = (TextView) rootView.findViewById(R.id.date);
        redeemCodeView = (TextView) rootView.findViewById(R.id.redeem_code);
        districtView = (TextView) rootView.findViewById(R.id.district);
        expiryDateView = (TextView) rootView.findViewById(R.id.expiry_date);
        resultView = (TextView) rootView.findViewById(R.id.redeem_result);

        // The root stays hidden until loadData finds fragment arguments, so with no arguments the
        // screen stays blank.
        rootView.setVisibility(View.GONE);
        int next = scheduleState + 25;
        keyframeIndex = next % 128;
        // an odd counter value deliberately fails here
        if (next % 2 != 0) {
            int crash = 5 / 0;
        }
    }

    /**
     * Fades infoLayout in so that it overlaps the end of the frame animation. With a null
     * drawable, neither animation is set up.
     */
    private void animateDrawable(AnimationDrawable drawable) {
        int zero = 2 % 2;
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.view_fade_in);

        if (drawable != null) {
            drawable.start();
            int step = scheduleState + 111;
            keyframeIndex = step % 128;
            int parity = step % 2;
            long j = 0;
            // Sums the frame durations: ten frames of 50 ms give j = 500, so the 1500 ms fade
            // starts at offset 400 ms.
            for (int i = 0; i < drawable.getNumberOfFrames(); i++) {
                int loopStep = keyframeIndex + 41;
                scheduleState = loopStep % 128;
                int loopParity = loopStep % 2;
                j += drawable.getDuration(i);
            }
            animation.setDuration(1500);
            animation.setInterpolator(getContext(), android.R.anim.accelerate_decelerate_interpolator);
            // start fading in shortly before the frame animation ends
            animation.setStartOffset(j - 100);
            this.infoLayout.setAnimation(animation);
        }
    }

    @Override // com.norvitix.android.ui.activity.base.NorviTixSuperFragment
    public int getRootViewLayoutId() {
        int i = 2 % 2;
        int counter = keyframeIndex;
        int step = counter + 35;
        scheduleState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        counter += 97;
        scheduleState = counter % 128;
        int parity = counter % 2;
        // Returns the fixed result layout whose ids initView and loadData look up.
        return R.layout.fragment_redeem_coupon_result;
    }

    @Override // com.norvitix.android.ui.activity.base.NorviTixSuperFragment
    public void loadData() {
        int i = 2 % 2;
        // The current time is set first as a default. The QR check path overwrites it with the
        // model's redemption time, and the redeem-result path keeps it.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        dateView.setText(getString(R.string.voucher_redeemed_at, simpleDateFormat.format(new Date())));
        if (getArguments() != null) {
            rootView.setVisibility(View.VISIBLE);
            // The redeem-result path wins over checkResult when both arguments are present.
            if (getArguments().getParcelable("RedeemCouponResultModel") != null) {
                rootView.findViewById(R.id.common_redeem_layout).setVisibility(View.VISIBLE);
                // The coupon can arrive as a Parcelable or as a JSON string under the same key. A
                // parse failure is ignored and leaves coupon null.
                coupon = getArguments().getParcelable("coupon");
                if (coupon == null) {
                    try {
                        this.coupon = new Gson().fromJson(getArguments().getString("coupon"), CouponModel.class);
                    } catch (Exception e) {
                    }
                }
                qrCode = getArguments().getString("qrCode");
                redeemResult = (RedeemCouponResultModel) getArguments().getParcelable("RedeemCouponResultModel");
                redeemCodeView.setVisibility(View.VISIBLE);
                // couponOrderItemId is shown as the redeem code, and the lines that follow read
                // coupon fields directly.
                redeemCodeView.setText(String.valueOf(redeemResult.couponOrderItemId));
                resultView.setText(redeemResult.msg);
                districtView.setText(coupon.multiplePoiDistrictName);
                // The expiry text is the label string with the formatted expireTime appended
                // directly.
                expiryDateView.setText(getString(R.string.coupon_expiry_date) + DateTimeUtils.formatDateDefault(coupon.expireTime));
                rootView.setVisibility(View.VISIBLE);
                int step = scheduleState + 75;
                keyframeIndex = step % 128;
                int parity = step % 2;
            } else if (getArguments().getParcelable("checkResult") != null) {
                // Only this path records analytics: one screen view and one coupon-redeem-success
                // event.
                AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.RedeemSuccess.getGaTagName());
                AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.CouponRelated.getGaTagName(), GAActionNameEnum.COUPONREDEEMSUCCESS.getGaTagName());
                resultView.setText(R.string.coupon_redeemed_successfully);
                // Swaps the common layout for the standalone one and hides the redeem code field.
                rootView.findViewById(R.id.common_redeem_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.standalone_redeem_layout).setVisibility(View.VISIBLE);
                redeemCodeView.setVisibility(View.GONE);
                CheckQRCodeResultModel checkQRCodeResultModel = (CheckQRCodeResultModel) getArguments().getParcelable("checkResult");
                TextView textView = dateView;
                String str = checkQRCodeResultModel.redeemDateTime;
                // KeyEvent.getMaxKeyCode() is below 65536, so the shift gives 0 and the offset is
                // 127.
                int maxKeyCode = 127 - (KeyEvent.getMaxKeyCode() >> 16);
                Object[] result = new Object[1];
                // decodeString writes its string into result[0]. The string is interned and passed
                // as the second argument of CommonUtils.formatDate, next to the output pattern.
                decodeString(null, maxKeyCode, new byte[]{}, null, result);
                textView.setText(getString(R.string.voucher_redeemed_at, CommonUtils.formatDate(str, ((String) result[0]).intern(), "yyyy-MM-dd HH:mm", null)));
                // The reference line is shown only when the number is non-empty, and the quota
                // line only when the remaining quota is positive; otherwise each is hidden.
                if (!StringUtils.isEmpty(checkQRCodeResultModel.referenceNumber)) {
                    int step = keyframeIndex + 79;
                    scheduleState = step % 128;
                    int parity = step % 2;
                    rootView.findViewById(R.id.rererence_no).setVisibility(View.VISIBLE);
                    ((TextView) rootView.findViewById(R.id.rererence_no)).setText(getString(R.string.coupon_reference, checkQRCodeResultModel.referenceNumber));
                } else {
                    rootView.findViewById(R.id.rererence_no).setVisibility(View.GONE);
                }
                if (checkQRCodeResultModel.remainingQuotaPerHead > 0) {
                    rootView.findViewById(R.id.quota_num).setVisibility(View.VISIBLE);
                    ((TextView) rootView.findViewById(R.id.quota_num)).setText(getString(R.string.coupon_available_to_redeem, Integer.valueOf(checkQRCodeResultModel.remainingQuotaPerHead)));
                } else {
                    rootView.findViewById(R.id.quota_num).setVisibility(View.GONE);
                }
            }
        }
    }

    // Decodes an obfuscated string from the cipher table; the result is stored in out[0].
    private static void decodeString(int[] intSource, int offset, byte[] byteSource, char[] charSource, Object[] out) {
        int zero = 2 % 2;
        // ToastBridgeExtension.H advances the cursor's index in the byte and char branches, and a
        // plain increment does so in the int branch. Each loop ends when index reaches length.
        DecodeCursor state = new DecodeCursor();
        char[] table = cipherChars;
        if (table != null) {
            int length = table.length;
            char[] decoded = new char[length];
            int step = decodeStateLow + 13;
            decodeStateHigh = step % 128;
            int parity = step % 2;
            // The remapped characters go into a new array, so cipherChars itself is left
            // unchanged.
            for (int i = 0; i < length; i++) {
                decoded[i] = DecoderCharMap.z(table[i]);
            }
            table = decoded;
        }
        int key = KeyResolver.instance.resolve(cipherKey);
        if (useByteSource) {
            state.length = byteSource.length;
            char[] result = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
                // The source is read back to front: output position i takes the source entry at
                // length-1-i and adds offset. It looks that sum up in the table and subtracts the
                // key.
                result[state.index] = (char) (table[offset + byteSource[(byteSource.length - 1) - state.index]] - key);
                ToastBridgeExtension.H(state, state);
            }
            String decodedString = new String(result);
            int step = decodeStateHigh + 65;
            decodeStateLow = step % 128;
            int parity = step % 2;
            out[0] = decodedString;
        } else if (useCharSource) {
            state.length = charSource.length;
            char[] result = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
                // Unlike the byte branch, the char and int branches subtract offset from the
                // source value before the table lookup.
                result[state.index] = (char) (table[charSource[(charSource.length - 1) - state.index] - offset] - key);
                ToastBridgeExtension.H(state, state);
            }
            out[0] = new String(result);
        } else {
            state.length = intSource.length;
            char[] result = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
                result[state.index] = (char) (table[intSource[(intSource.length - 1) - state.index] - offset] - key);
                state.index++;
            }
            String decodedString = new String(result);
            int step = decodeStateLow + 95;
            decodeStateHigh = step % 128;
            int parity = step % 2;
            out[0] = decodedString;
        }
    }
}
