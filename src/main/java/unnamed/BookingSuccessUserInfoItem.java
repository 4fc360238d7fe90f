/*
 * Fills one row of a booking-confirmation list with the guest's contact line, email, payment
 * account and time, reference number, deposit or no-show penalty, special requests, allergies and
 * an overseas contact prompt. The list framework calls onCreateViewHolder, which looks up the
 * child views once, and then onBindViewHolder, which passes that holder to bindUserInfo.
 * bindUserInfo reads only the BookingModel given to the constructor. For each section it either
 * fills the text and makes the view visible or sets the view to GONE, so a recycled holder does
 * not show a section that the current booking lacks. Clicks on the contact prompt's link are
 * forwarded to the ClickableSpan supplied by the caller.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class BookingSuccessUserInfoItem extends NorviTixRecyclerViewItem {
    /**
     * Every displayed value comes from this model, and it is read again on each bind, so the row
     * reflects the model's state at bind time.
     */
    private BookingModel booking;
    /**
     * Caller-supplied click handler. The prompt link calls it through a wrapper span that also
     * forces the link text to be underlined.
     */
    private ClickableSpan contactCsSpan;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindUserInfo((BookingSuccessUserInfoViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        // Goes through newViewHolder so a subclass can supply its own holder. Whatever that
        // returns must be a BookingSuccessUserInfoViewHolder or a subclass of it, because
        // onBindViewHolder casts to that type.
        return newViewHolder(itemView);
    }

    public BookingSuccessUserInfoItem(BookingModel booking, ClickableSpan contactCsSpan) {
        this.booking = booking;
        this.contactCsSpan = contactCsSpan;
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.booking_success_user_info_item;
    }

    protected BookingSuccessUserInfoViewHolder newViewHolder(View itemView) {
        return new BookingSuccessUserInfoViewHolder(itemView);
    }

    /**
     * Looks up each child view once, when the holder is created, so every later bind reuses the
     * same references instead of searching the hierarchy again.
     */
    public class BookingSuccessUserInfoViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView userInfoView;
        private final TextView depositView;
        private final TextView bookingRefView;
        private final TextView specialRequestView;
        private final TextView emailView;
        private final TextView foodAllergiesView;
        private final TextView paymentTimeView;
        private final TextView contactCsPromptView;
        private final FlowLayout depositLayout;
        private final TextView depositStatusView;
        private final TextView paymentAccountView;

        public BookingSuccessUserInfoViewHolder(View itemView) {
            super(itemView);
            userInfoView = itemView.findViewById(com.norvitix.android.R.id.user_info);
            depositView = itemView.findViewById(com.norvitix.android.R.id.deposit);
            bookingRefView = itemView.findViewById(com.norvitix.android.R.id.booking_ref_no);
            specialRequestView = itemView.findViewById(com.norvitix.android.R.id.booking_special_request);
            emailView = itemView.findViewById(com.norvitix.android.R.id.email);
            foodAllergiesView = itemView.findViewById(com.norvitix.android.R.id.food_allergies);
            paymentTimeView = itemView.findViewById(com.norvitix.android.R.id.payment_time);
            contactCsPromptView = itemView.findViewById(com.norvitix.android.R.id.contact_cs_prompt);
            depositLayout = itemView.findViewById(com.norvitix.android.R.id.deposit_layout);
            // Set once here rather than on each bind, because the gravity does not depend on the
            // booking.
            depositLayout.setGravity(Gravity.CENTER_VERTICAL);
            depositStatusView = itemView.findViewById(com.norvitix.android.R.id.deposit_status_tag);
            paymentAccountView = itemView.findViewById(com.norvitix.android.R.id.payment_account);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
        }
    }

    /**
     * Each block below decides visibility and text for one section using only the booking and the
     * context. Apart from the contact prompt, no block reads what another block wrote.
     */
    protected void bindUserInfo(BookingSuccessUserInfoViewHolder holder) {
        final Context context = holder.itemView.getContext();

        BookingTimeSlotModel.BookingTimeSlotUserInfo userInfo = booking.getUserInfo();
        // When diner details are present they replace the booker's details, and this applies to
        // the name, phone and email lines alike.
        if (booking.getDinerInfo() != null) {
            userInfo = booking.getDinerInfo();
        }
        // The contact line appears only when both name and phone are non-empty. Email is checked
        // separately below, so either line can show without the other.
        if (userInfo != null && !StringUtils.isEmpty(userInfo.name) && !StringUtils.isEmpty(userInfo.phone)) {
            holder.userInfoView.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            // A title of 1 selects the Mr form, and any other value, including 0, selects the Ms
            // form.
            if (userInfo.title == 1) {
                builder.append(context.getString(com.daltelor.R.string.mr_name, userInfo.name));
            } else {
                builder.append(context.getString(com.daltelor.R.string.ms_name, userInfo.name));
            }
            List<PhoneAreaModel> phoneAreaCodeList = RegionManager.getInstance(context).getPhoneAreaList();
            // Falls back to this area code when no entry matches
            String code = "852";
            if (phoneAreaCodeList != null) {
                // The loop does not stop at the first match, so when several entries share the id,
                // the last entry's code wins. Example: area code id 3 matches an entry whose
                // phoneAreaCode is 44; with title 1, name X and phone 1234, the text becomes the
                // Mr form of X followed by (+44 1234).
                for (PhoneAreaModel phoneAreaModel : phoneAreaCodeList) {
                    if (userInfo.phoneAreaCode == phoneAreaModel.phoneAreaCodeId) {
                        code = String.valueOf(phoneAreaModel.phoneAreaCode);
                    }
                }
            }
            builder.append(" (")
                    .append("+")
                    .append(code)
                    .append(" ")
                    .append(userInfo.phone)
                    .append(")");
            holder.userInfoView.setText(builder.toString());
        } else {
            holder.userInfoView.setVisibility(View.GONE);
        }
        if (userInfo != null && !StringUtils.isEmpty(userInfo.email)) {
            holder.emailView.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();

            builder.append(context.getString(com.daltelor.R.string.contactus_email_booking_message))
                    .append(" ")
                    .append(userInfo.email);
            holder.emailView.setText(builder.toString());
        } else {
            holder.emailView.setVisibility(View.GONE);
        }
        VoucherModel.PaymentInfoModel paymentAccount = booking.getPaymentAccount();
        if (paymentAccount != null) {
            holder.paymentAccountView.setVisibility(View.VISIBLE);
            // The label comes from PaymentResourceResolver using the gateway, card type, method
            // info and wallet region, and is prefixed with the localized payment-account caption.
            holder.paymentAccountView.setText(context.getString(com.daltelor.R.string.booking_form_deposit_payment_account) + ": " + PaymentResourceResolver.getInstance().labelWithDetail(context, paymentAccount.gateway, paymentAccount.cardType, paymentAccount.paymentMethodInfo, paymentAccount.walletRegion));
        } else {
            holder.paymentAccountView.setVisibility(View.GONE);
        }

        if (StringUtils.isEmpty(booking.getPaymentTime())) {
            holder.paymentTimeView.setVisibility(View.GONE);
        } else {
            holder.paymentTimeView.setVisibility(View.VISIBLE);
            // The raw payment time is passed to CommonUtils.formatDateLocalized with the pattern
            // yyyy-MM-dd HH:mm and the application's current language, then prefixed with its
            // caption.
            holder.paymentTimeView.setText(context.getString(com.daltelor.R.string.booking_menu_payment_time) + ": " + CommonUtils.formatDateLocalized(booking.getPaymentTime(), "yyyy-MM-dd HH:mm", ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getCurrentLanguage()));
        }
        if (!StringUtils.isEmpty(booking.getBookingRefId())) {
            holder.bookingRefView.setVisibility(View.VISIBLE);
            holder.bookingRefView.setText(context.getString(com.daltelor.R.string.booking_success_ref) + " " + booking.getBookingRefId());
        } else {
            holder.bookingRefView.setVisibility(View.GONE);
        }
        // A non-empty no-show penalty tag takes precedence over the deposit tag. The deposit tag
        // is used only when the penalty tag is empty, and when both are empty the whole deposit
        // row is hidden.
        if (!StringUtils.isEmpty(booking.getNoShowPenaltyTag())) {
            holder.depositLayout.setVisibility(View.VISIBLE);
            holder.depositView.setText(context.getString(com.daltelor.R.string.booking_or_noshow_penalty) + ": " + booking.getNoShowPenaltyTag());
            if (!TextUtils.isEmpty(booking.getDepositStatusTag())) {
                holder.depositStatusView.setText(booking.getDepositStatusTag());
                holder.depositStatusView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(booking.getDepositStatusTagColor())) {
                    // Only the penalty branch applies a status color. The parsed color becomes the
                    // tag's text color and is passed to createGradientDrawable together with a
                    // transparent color to build the tag's background.
                    int textColor = BindingAdapters.parseColorOrDefault(booking.getDepositStatusTagColor(), context);
                    holder.depositStatusView.setBackground(BindingAdapters.createGradientDrawable(
                            GradientDrawable.RECTANGLE,
                            ContextCompat.getColor(context, com.talnenor.ui.R.color.transparent), textColor, 1, 3, context));
                    holder.depositStatusView.setTextColor(textColor);
                }
            } else {
                holder.depositStatusView.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(booking.getDepositTag())) {
            holder.depositLayout.setVisibility(View.VISIBLE);
            holder.depositView.setText(context.getString(com.daltelor.R.string.booking_detail_deposit) + " " + booking.getDepositTag());
            if (!TextUtils.isEmpty(booking.getDepositStatusTag())) {
                holder.depositStatusView.setText(booking.getDepositStatusTag());
                holder.depositStatusView.setVisibility(View.VISIBLE);
            } else {
                holder.depositStatusView.setVisibility(View.GONE);
            }
        } else {
            holder.depositLayout.setVisibility(View.GONE);
        }

        // Collects the special-request tags and then the remark into one comma-separated string.
        // An empty result hides the whole line.
        StringBuilder specialRequestBuilder = new StringBuilder();
        if (booking.getSpecialRequestTags() != null && !booking.getSpecialRequestTags().isEmpty()) {

            for (BookingTimeSlotModel.BookingTimeSlotSpecialRequest specialRequest : booking.getSpecialRequestTags()) {
                // A separator is added before every item after the first, so the result never
                // starts or ends with a comma.
                if (specialRequestBuilder.length() > 0) {
                    specialRequestBuilder.append(", ");
                }
                if (!TextUtils.isEmpty(specialRequest.iconUrl)) {
                    // The icon URL is embedded as an HTML img tag ahead of the tag's name. It
                    // travels inside the text until bindTextWithIcons receives it below.
                    specialRequestBuilder.append(String.format("<img src='%s' />", specialRequest.iconUrl));
                    specialRequestBuilder.append(" ");
                }
                specialRequestBuilder.append(specialRequest.name);
            }
        }
        // The free-text remark always comes after all tags and uses the same separator. Example: a
        // tag Window with icon URL u, a tag Quiet with no icon, and the remark Late give <img
        // src='u' /> Window, Quiet, Late.
        if (!StringUtils.isEmpty(booking.getRemark())) {
            if (specialRequestBuilder.length() > 0) {
                specialRequestBuilder.append(", ");
            }
            specialRequestBuilder.append(booking.getRemark());
        }
        if (specialRequestBuilder.length() > 0) {
            holder.specialRequestView.setVisibility(View.VISIBLE);
            // Two spaces follow the colon. The text, including any <img> tags, goes to
            // TextViewBindingAdapters instead of setText.
            String displayText = context.getString(com.daltelor.R.string.booking_detail_special_request) + ":  " + specialRequestBuilder.toString();
            TextViewBindingAdapters.bindTextWithIcons(holder.specialRequestView, displayText, 48);
        } else {
            holder.specialRequestView.setVisibility(View.GONE);
        }

        // The allergies line is shown only for a non-empty allergies string and is prefixed with
        // its localized caption.
        if (!StringUtils.isEmpty(booking.getAllergies())) {
            holder.foodAllergiesView.setVisibility(View.VISIBLE);
            holder.foodAllergiesView.setText(context.getString(com.daltelor.R.string.book_now_food_allergies) + ": " + booking.getAllergies());
        } else {
            holder.foodAllergiesView.setVisibility(View.GONE);
        }

        // getPoi() must return a non-null value here, because its regionId is read without a
        // check.
        if (PointUtils.isOverseasRegionById(booking.getPoi().regionId)) {
            holder.contactCsPromptView.setVisibility(View.VISIBLE);
            showContactCsPrompt(com.daltelor.R.string.booking_detail_oversea_contact_cs_hint, holder.itemView.getContext().getString(com.daltelor.R.string.booking_detail_oversea_contact_cs_hint_click_here));
        } else {
            holder.contactCsPromptView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the prompt's full text from promptStringId, then passes that text and a single span
     * item built from clickStringId to SpannableHelper.
     */
    private void showContactCsPrompt(int promptStringId, String clickStringId) {
        ((BookingSuccessUserInfoViewHolder) viewHolder).contactCsPromptView.setText(promptStringId);
        final List<SpannableHelper.SpanItem> spanItems = new ArrayList<>();
        SpannableHelper.SpanItem spanItem = new SpannableHelper.SpanItem(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Delegating here, instead of handing contactCsSpan over directly, lets
                // updateDrawState below force an underline while the caller still handles the
                // click.
                contactCsSpan.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        }, clickStringId, com.norvitix.android.R.color.g);
        spanItems.add(spanItem);
        // The text is read back from the view, so it is the resolved prompt string set at the top
        // of this method. That setText call must therefore come first.
        SpannableHelper.setSpannableText(((BookingSuccessUserInfoViewHolder) viewHolder).contactCsPromptView, ((BookingSuccessUserInfoViewHolder) viewHolder).contactCsPromptView.getText().toString(), spanItems);
    }

}
