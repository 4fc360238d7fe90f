/*
 * Binds the diner details row: the name with title and phone, email, booking reference, deposit,
 * special requests and allergies, each line shown only when it has content. Contact details come
 * from the diner info when the booking has one and from the user info otherwise. RegionManager
 * supplies the phone area code and the currency sign.
 */
package com.norvitix.android.ui.activity.bookingflow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import java.util.List;

import com.norvitix.android.manager.RegionManager;
import unnamed.StringUtils;

public class BookingSuccessUserInfoItem extends NorviTixRecyclerViewItem<BookingSuccessUserInfoItem.UserInfoViewHolder> {

    private BookingModel bookingModel;

    public BookingSuccessUserInfoItem(BookingModel bookingModel) {
        this.bookingModel = bookingModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_booking_success_user_info;
    }

    @Override
    protected UserInfoViewHolder onCreateViewHolder(View view) {
        return new UserInfoViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(UserInfoViewHolder viewHolder) {

        Context context = viewHolder.itemView.getContext();
        BookingTimeSlotModel.BookingTimeSlotUserInfo userInfo = bookingModel.getUserInfo();
        // Diner info, when present, replaces the user info for every contact line below.
        if (null != bookingModel.getDinerInfo()) {
            userInfo = bookingModel.getDinerInfo();
        }
        // The name-and-phone line needs both fields to be non-blank; if either is missing, the
        // whole line is hidden.
        if (userInfo != null && !StringUtils.isBlank(userInfo.name) && !StringUtils.isBlank(userInfo.phone)) {
            viewHolder.dinerInfo.setVisibility(View.VISIBLE);

            StringBuilder dinerInfo = new StringBuilder();

            // Title 1 picks the mr_name string; any other value, including 0, falls back to
            // ms_name.
            if (userInfo.title == 1) {
                dinerInfo.append(context.getString(R.string.mr_name, userInfo.name));

            } else {
                dinerInfo.append(context.getString(R.string.ms_name, userInfo.name));
            }

            // The area code starts at the fixed default and is replaced by the phoneAreaCode of
            // the entry whose id equals the user's phoneAreaCode. If several entries match, the
            // last one wins; with no list or no match, the default stays.
            String areaCode = "852";
            List<PhoneAreaModel> phoneAreaModels = RegionManager.getInstance(context).getPhoneAreaList();

            if (phoneAreaModels != null) {
                for (PhoneAreaModel phoneArea : phoneAreaModels) {
                    if (userInfo.phoneAreaCode == phoneArea.phoneAreaCodeId) {
                        areaCode = String.valueOf(phoneArea.phoneAreaCode);
                    }
                }
            }

            // The finished line has the form "<titled name> (+<area code> <phone>)".
            dinerInfo.append(" (+").append(areaCode).append(" ").append(userInfo.phone).append(")");

            viewHolder.dinerInfo.setText(dinerInfo.toString());
        } else {
            viewHolder.dinerInfo.setVisibility(View.GONE);
        }

        if (userInfo != null && !StringUtils.isBlank(userInfo.email)) {
            viewHolder.email.setVisibility(View.VISIBLE);
            viewHolder.email.setText(context.getString(R.string.contactus_email_booking_message) + " " + userInfo.email);
        } else {
            viewHolder.email.setVisibility(View.GONE);
        }

        if (!StringUtils.isBlank(bookingModel.getBookingRefId())) {
            viewHolder.bookingRefNo.setVisibility(View.VISIBLE);
            viewHolder.bookingRefNo.setText(context.getString(R.string.coupon_reference, bookingModel.getBookingRefId()));
        } else {
            viewHolder.bookingRefNo.setVisibility(View.GONE);
        }

        if (bookingModel.getDeposit() > 0) {
            viewHolder.deposit.setVisibility(View.VISIBLE);
            List<CountryModel.PriceRange> priceRanges = RegionManager.getInstance(context).getPriceRanges(bookingModel.getRegionId());

            // The currency sign comes from the first price range of the booking's region, falling
            // back to the fixed default, and is joined to the amount with no space.
            String dollarSign = "HK$";
            if (priceRanges != null && priceRanges.size() > 0) {
                dollarSign = priceRanges.get(0).sign;
            }
            String depositStr = dollarSign + bookingModel.getDeposit();
            viewHolder.deposit.setText(context.getString(R.string.booking_detail_deposit) + " " + depositStr);
        } else {
            viewHolder.deposit.setVisibility(View.GONE);
        }

        // Special request tag names come first, then the remark, all joined by ", ", so tags "A"
        // and "B" with remark "R" give "A, B, R". A blank remark is skipped, and with nothing
        // collected the line is hidden.
        StringBuilder tempBuilder = new StringBuilder();
        if (bookingModel.getSpecialRequestTags() != null && !bookingModel.getSpecialRequestTags().isEmpty()) {
            for (BookingTimeSlotModel.BookingTimeSlotSpecialRequest tag : bookingModel.getSpecialRequestTags()) {
                if (tempBuilder.length() > 0) {
                    tempBuilder.append(", ");
                }
                tempBuilder.append(tag.name);
            }
        }
        if (!StringUtils.isBlank(bookingModel.getRemark())) {
            if (tempBuilder.length() > 0) {
                tempBuilder.append(", ");
            }
            tempBuilder.append(bookingModel.getRemark());
        }

        if (tempBuilder.length() > 0) {
            viewHolder.specialRequest.setVisibility(View.VISIBLE);
            viewHolder.specialRequest.setText(context.getString(R.string.booking_detail_special_request) + " " + tempBuilder.toString());
        } else {
            viewHolder.specialRequest.setVisibility(View.GONE);
        }

        if (!StringUtils.isBlank(bookingModel.getAllergies())) {
            viewHolder.allergies.setVisibility(View.VISIBLE);
            // Allergies take ": " after the label, unlike the lines above, which join label and
            // value with a single space.
            viewHolder.allergies.setText(context.getString(R.string.book_now_food_allergies) + ": " + bookingModel.getAllergies());
        } else {
            viewHolder.allergies.setVisibility(View.GONE);
        }

    }

    public class UserInfoViewHolder extends NorviTixRecyclerViewHolder {

        private final TextView dinerInfo;
        private final TextView deposit;
        private final TextView bookingRefNo;
        private final TextView specialRequest;
        private final TextView email;
        private final TextView allergies;

        public UserInfoViewHolder(View itemView) {
            super(itemView);
            this.dinerInfo = (TextView) itemView.findViewById(R.id.dinerInfo);
            this.deposit = (TextView) itemView.findViewById(R.id.deposit);

            this.bookingRefNo = itemView.findViewById(R.id.booking_ref_no);
            this.specialRequest = itemView.findViewById(R.id.special_request);

            this.email = (TextView) itemView.findViewById(R.id.email);
            this.allergies = (TextView) itemView.findViewById(R.id.allergies);

        }
    }
}
