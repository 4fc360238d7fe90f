/*
 * Fills a voucher card from a CouponModel entirely inside the constructor, with no later
 * rebinding. It shows a title and a discount price, plus an original price that is struck through
 * only when it is non-empty. It loads the door photo, center-cropped with rounded corners, shows a
 * bought-count line only when something has sold, and sets the button width to 22% of the device
 * width. The nested ScanResult pairs a ZXing decode Result with a scan transform and maps decoded
 * points into preview coordinates.
 */
package com.norvitix.android.ui.activity.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.norvitix.android.R;
import unnamed.Sr1VoucherWidgetBinding;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.utils.DeviceUtil;
import com.norvitix.android.ui.activity.emenu.activity.CheckoutPaymentMethodsActivity;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.norvitix.android.ui.activity.offers.OfferVoucherItem;

public final class Sr1VoucherWidget extends LinearLayout {

    /**
     * Assigned once in the constructor and read only there.
     */
    private Sr1VoucherWidgetBinding binding;

    public Sr1VoucherWidget(Context context, CouponModel model) {
        super(context);
        // These Kotlin checks throw immediately when context or model is null, before any view is
        // inflated.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(model, "model");
        // Inflating with attachToParent true makes this LinearLayout the direct parent of the
        // layout's views.
        Sr1VoucherWidgetBinding inflate = Sr1VoucherWidgetBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "Sr1VoucherWidgetBinding.…rom(context), this, true)");
        binding = inflate;
        TextView textViewSr1VoucherWidgetTitle = binding.textViewSr1VoucherWidgetTitle;
        Intrinsics.checkNotNullExpressionValue(textViewSr1VoucherWidgetTitle, "binding.textViewSr1VoucherWidgetTitle");
        textViewSr1VoucherWidgetTitle.setText(model.title);
        TextView textViewSr1VoucherWidgetDiscountPrice = binding.textViewSr1VoucherWidgetDiscountPrice;
        Intrinsics.checkNotNullExpressionValue(textViewSr1VoucherWidgetDiscountPrice, "binding.textViewSr1VoucherWidgetDiscountPrice");
        textViewSr1VoucherWidgetDiscountPrice.setText(model.discountPriceTag);
        String originalPriceTag = model.originalPriceTag;
        // A null originalPriceTag throws here. An empty one falls to the else branch, which hides
        // the view.
        Intrinsics.checkNotNullExpressionValue(originalPriceTag, "model.originalPriceTag");
        if (originalPriceTag.length() > 0) {
            TextView textViewSr1VoucherWidgetOriginalPrice = binding.textViewSr1VoucherWidgetOriginalPrice;
            Intrinsics.checkNotNullExpressionValue(textViewSr1VoucherWidgetOriginalPrice, "binding.textViewSr1VoucherWidgetOriginalPrice");
            textViewSr1VoucherWidgetOriginalPrice.setVisibility(View.VISIBLE);
            TextView textViewSr1VoucherWidgetOriginalPrice2 = binding.textViewSr1VoucherWidgetOriginalPrice;
            Intrinsics.checkNotNullExpressionValue(textViewSr1VoucherWidgetOriginalPrice2, "binding.textViewSr1VoucherWidgetOriginalPrice");
            textViewSr1VoucherWidgetOriginalPrice2.setText(model.originalPriceTag);
            TextView textViewSr1VoucherWidgetOriginalPrice3 = binding.textViewSr1VoucherWidgetOriginalPrice;
            Intrinsics.checkNotNullExpressionValue(textViewSr1VoucherWidgetOriginalPrice3, "binding.textViewSr1VoucherWidgetOriginalPrice");
            TextView textViewSr1VoucherWidgetOriginalPrice4 = binding.textViewSr1VoucherWidgetOriginalPrice;
            Intrinsics.checkNotNullExpressionValue(textViewSr1VoucherWidgetOriginalPrice4, "binding.textViewSr1VoucherWidgetOriginalPrice");
            // strike through the original price
            textViewSr1VoucherWidgetOriginalPrice3.setPaintFlags(textViewSr1VoucherWidgetOriginalPrice4.getPaintFlags() | 16);
        } else {
            TextView textViewSr1VoucherWidgetOriginalPrice5 = binding.textViewSr1VoucherWidgetOriginalPrice;
            Intrinsics.checkNotNullExpressionValue(textViewSr1VoucherWidgetOriginalPrice5, "binding.textViewSr1VoucherWidgetOriginalPrice");
            // GONE rather than INVISIBLE, so the hidden price takes up no space.
            textViewSr1VoucherWidgetOriginalPrice5.setVisibility(View.GONE);
        }
        CouponModel.LogoPhotos logoPhotos = model.doorPhoto;
        // A missing doorPhoto yields a null url, which the check below treats like an empty one.
        String url = logoPhotos != null ? logoPhotos.url : null;
        // The pixel value is truncated to int before being widened back to float; density 2.75
        // gives 16.5, stored as 16.0. The same value is passed as both constructor arguments.
        float dp6 = (int) (getResources().getDisplayMetrics().density * 6.0f);
        RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation((int) dp6, (int) dp6);
        // With no url, Glide is never called and the image view keeps whatever the layout gives
        // it.
        if (url != null && url.length() != 0) {
            RequestBuilder<Drawable> load = Glide.with(binding.getRoot()).load(url);
            // CenterCrop runs first and the rounding second, so the corners are cut on the
            // already-cropped bitmap and stay visible.
            load.transform(new MultiTransformation<>(new CenterCrop(), roundedCorners)).into(binding.imageView);
        }
        // A soldAmount of zero or below hides the line entirely.
        if (model.soldAmount > 0) {
            TextView textViewSr1VoucherWidgetStockInfo = binding.textViewSr1VoucherWidgetStockInfo;
            Intrinsics.checkNotNullExpressionValue(textViewSr1VoucherWidgetStockInfo, "binding.textViewSr1VoucherWidgetStockInfo");
            textViewSr1VoucherWidgetStockInfo.setVisibility(View.VISIBLE);
            TextView textViewSr1VoucherWidgetStockInfo2 = binding.textViewSr1VoucherWidgetStockInfo;
            Intrinsics.checkNotNullExpressionValue(textViewSr1VoucherWidgetStockInfo2, "binding.textViewSr1VoucherWidgetStockInfo");
            Object[] formatArgs = {OfferVoucherItem.getBoughtCount(model.soldAmount)};
            // The value returned by getBoughtCount is substituted into the voucher_bought format
            // string. Copying the array does not change the arguments.
            String format = String.format(context.getString(R.string.voucher_bought), Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            textViewSr1VoucherWidgetStockInfo2.setText(format);
        } else {
            TextView textViewSr1VoucherWidgetStockInfo3 = binding.textViewSr1VoucherWidgetStockInfo;
            Intrinsics.checkNotNullExpressionValue(textViewSr1VoucherWidgetStockInfo3, "binding.textViewSr1VoucherWidgetStockInfo");
            textViewSr1VoucherWidgetStockInfo3.setVisibility(View.GONE);
        }
        View view = binding.voucherBtn;
        Intrinsics.checkNotNullExpressionValue(view, "binding.voucherBtn");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The width is truncated after scaling: a 1080 px device width gives 237.6, which becomes
        // 237.
        layoutParams.width = (int) (((double) DeviceUtil.getDeviceWidth(context)) * 0.22d);
        View view2 = binding.voucherBtn;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.voucherBtn");
        // Setting the params again makes the view request a layout with the new width.
        view2.setLayoutParams(layoutParams);
    }

    /**
     * Holds a decode Result with the transform that was in effect when it was produced, so its
     * points can be mapped later.
     */
    public final static class ScanResult {

        public Result result;
        public CheckoutPaymentMethodsActivity.ScanTransform transform;

        private ScanResult() {
        }

        public ScanResult(Result result, CheckoutPaymentMethodsActivity.ScanTransform transform) {
            this.result = result;
            this.transform = transform;
        }

        // maps points from the scanned image into preview coordinates
        public static List<ResultPoint> transformPoints(List<ResultPoint> points, CheckoutPaymentMethodsActivity.ScanTransform transform) {
            // Each point is scaled, then shifted by the frame's left and top. If mirrored, x is
            // flipped across the preview width, while y is never flipped. For x=100, scale 2 and
            // left 10, the result is 210, or 870 when mirrored with preview width 1080. Output
            // order matches input order.
            List<ResultPoint> transformedPoints = new ArrayList<>(points.size());
            for (ResultPoint p : points) {
                float x = p.getX() * transform.scale + transform.frame.left;
                float y = p.getY() * transform.scale + transform.frame.top;
                if (transform.mirrored) {
                    x = transform.previewSize.x - x;
                }
                transformedPoints.add(new ResultPoint(x, y));
            }
            return transformedPoints;
        }

        public final byte[] getRawBytes() {
            // Delegates directly to the wrapped Result, so result must have been set.
            return result.getRawBytes();
        }

        @Override
        public final String toString() {
            // Returns the decoded text rather than a field dump, so the object can be used
            // directly as the scanned string.
            return result.getText();
        }
    }
}
