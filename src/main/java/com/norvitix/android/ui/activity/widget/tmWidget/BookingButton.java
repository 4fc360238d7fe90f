/*
 * Provides a compound booking button that inflates its own layout (dish image, count badge, value
 * and unit, divider, title, content) and animates between a compact voucher look and an expanded
 * look. setStatus, setVoucherInfo and clearVoucherInfo choose the state. VOUCHER fades the dish,
 * count, unit, value and divider in and narrows the book area to the title width plus 30dp; the
 * other states fade them out and widen it to the view's full width. Widths are animated through
 * WrapperView, which exposes a view's layout-params width as an ObjectAnimator "width" property.
 * Taps report the current mStatus to the OnBookListener only while the book area is enabled.
 * Constructors must finish initView before any setter runs, since the setters use the inflated
 * views.
 */
package com.norvitix.android.ui.activity.widget.tmWidget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;

import java.text.NumberFormat;
import java.util.Locale;

import unnamed.CommonUtils;

public class BookingButton extends FrameLayout {
    private LinearLayout mBookLayout;
    /**
     * Compact width of the book area, meaning the title text width plus 30dp, recomputed by
     * getBookLayoutWidth.
     */
    private int mBookLayoutWidth;
    private WrapperView mBookLayoutWrapper;
    private String mContent;
    private int mContentColor;
    private TextView mContentTv;
    private int mCount;
    private int mCountBg;
    private int mCountColor;
    private FrameLayout mCountLayout;
    private TextView mCountTv;
    /**
     * Base width of the count badge in pixels (18dp), which one- or two-digit padding is added to
     * in setCountAnim.
     */
    private int mCountWidth;
    private WrapperView mCountWrapper;
    private View mDeliveryBottomBar;
    private ImageView mDishImg;
    private int mDishImgResId;
    private View mDivider;
    private TextView mInfo;
    private TextView mItemCount;
    private OnBookListener mOnBookListener;
    private TextView mPrice;
    /**
     * Starts as VOUCHER to match initView, which gives the book area its compact width.
     */
    private Status mStatus = Status.VOUCHER;
    private String mTitle;
    private int mTitleColor;
    private TextView mTitleTv;
    private TextView mUnit;
    private int mUnitColor;
    private float mValue;
    private int mValueColor;
    private TextView mValueTv;
    /**
     * Full width used for the expanded look; 0 until the first non-voucher animation captures it,
     * after which it is never re-read. clearVoucherInfo and setVoucherInfo compare the book width
     * with it to tell whether the view is expanded.
     */
    private int mWidth;

    public enum Status {
        GENERAL,
        DEPOSIT,
        VOUCHER,
        DISABLE,
        RESUME
    }

    public interface OnBookListener {
        void onBook(Status status);
    }

    public BookingButton(Context context) {
        super(context);
        init(context, null);
    }

    public BookingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BookingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public int getCount() {
        return this.mCount;
    }

    public float getValue() {
        return this.mValue;
    }

    public void setUnit(String str) {
        this.mUnit.setText(str);
    }

    public void setTitleColor(int i) {
        this.mTitleColor = i;
        this.mTitleTv.setTextColor(i);
    }

    public void setContentColor(int i) {
        this.mContentColor = i;
        this.mContentTv.setTextColor(i);
    }

    public void setCountColor(int i) {
        this.mCountColor = i;
        this.mCountTv.setTextColor(i);
    }

    public void setValueColor(int i) {
        this.mValueColor = i;
        this.mValueTv.setTextColor(i);
    }

    public void setUnitColor(int i) {
        this.mUnitColor = i;
        this.mUnit.setTextColor(i);
    }

    /**
     * As in initView, the background goes on the count text's parent rather than on the text
     * itself.
     */
    public void setCountBg(int i) {
        this.mCountBg = i;
        ((View) this.mCountTv.getParent()).setBackgroundResource(this.mCountBg);
    }

    public void setDishImg(int i) {
        this.mDishImgResId = i;
        this.mDishImg.setImageResource(i);
    }

    /**
     * getBookLayoutWidth recomputes the compact width and writes it into the layout params.
     * Outside VOUCHER the saved width is put back so the expanded area does not shrink, and the
     * new compact width only takes effect the next time the voucher animation runs.
     */
    public void setTitle(String str) {
        this.mTitle = str;
        this.mTitleTv.setText(str);
        int width = this.mBookLayout.getLayoutParams().width;
        getBookLayoutWidth();
        if (this.mStatus != Status.VOUCHER) {
            this.mBookLayout.getLayoutParams().width = width;
        }
    }

    public void setContent(String str) {
        this.mContentTv.setText(str);
    }

    public void setOnBookListener(OnBookListener onBookListener) {
        this.mOnBookListener = onBookListener;
    }

    /**
     * Every transition here uses duration 0, so the state is applied at once with no visible
     * animation. A null status matches no branch and leaves mStatus unchanged, and RESUME is only
     * stored without changing any view.
     */
    public void setStatus(Status status, String str) {
        if(Status.GENERAL == status) {
            mStatus = Status.GENERAL;
            setGeneralStatus(0);
        } else if(Status.DEPOSIT == status) {
            mStatus = Status.DEPOSIT;
            setDepositStatus(0, str);
        } else if(Status.VOUCHER == status) {
            mStatus = Status.VOUCHER;
            setVoucherStatus(0);
        } else if(Status.DISABLE == status) {
            mStatus = Status.DISABLE;
            setDisableStatus(
                    0);
        } else if (status != null) {
            mStatus = status;
        }
    }

    @Override // android.view.View
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.mBookLayout.setEnabled(enabled);
        this.mBookLayout.setAlpha(enabled ? 1.0f : 0.5f);
        if (enabled && getBackground() != null) {
            getBackground().mutate().setAlpha(255);
        }
        // The dish and count area are re-dimmed only when not fully faded out, so enabling in an
        // expanded state does not bring back views the voucher animation hid.
        if (Float.compare(this.mDishImg.getAlpha(), 0.0f) != 0) {
            this.mDishImg.setAlpha(enabled ? 1.0f : 0.5f);
            this.mCountLayout.setAlpha(enabled ? 1.0f : 0.5f);
        }
        this.mUnit.setAlpha(enabled ? 1.0f : 0.5f);
        this.mValueTv.setAlpha(enabled ? 1.0f : 0.5f);
        this.mDivider.setAlpha(enabled ? 1.0f : 0.5f);
        this.mTitleTv.setAlpha(enabled ? 1.0f : 0.5f);
        this.mContentTv.setAlpha(enabled ? 1.0f : 0.5f);
    }

    /**
     * If the book area currently has the full expanded width, it animates back to the compact
     * voucher look over 300ms. The count and value are then cleared, and the status is VOUCHER
     * afterwards either way.
     */
    public void clearVoucherInfo() {
        if (this.mBookLayout.getLayoutParams().width == this.mWidth) {
            setVoucherStatus(300);
        }
        setCountAnim(0, 300);
        setValueAnim(0.0f, 300);
        this.mStatus = Status.VOUCHER;
    }

    /**
     * On the first call every child is removed and the delivery bottom bar is inflated in their
     * place, and the whole view becomes the click target. Later calls only update the texts. The
     * fields for the old views still refer to the detached views, and the click check still reads
     * mBookLayout's enabled flag.
     */
    public void setResumeInfo(int i, float f, String str, String str2) {
        if (this.mDeliveryBottomBar == null) {
            removeAllViews();
            this.mDeliveryBottomBar = LayoutInflater.from(getContext()).inflate(R.layout.layout_delivery_bottom_bar, this);
            this.mPrice = (TextView) this.mDeliveryBottomBar.findViewById(R.id.price);
            this.mInfo = (TextView) this.mDeliveryBottomBar.findViewById(com.norvitix.android.R.id.info);
            this.mItemCount = (TextView) this.mDeliveryBottomBar.findViewById(com.norvitix.android.R.id.item_count);
            setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    if (BookingButton.this.mOnBookListener != null && BookingButton.this.mBookLayout.isEnabled()) {
                        BookingButton.this.mOnBookListener.onBook(BookingButton.this.mStatus);
                    }
                }
            });
        }
        // The price is the prefix concatenated with the float's default string form, for example
        // "P" and 12.5f give "P12.5" and 10f gives "P10.0".
        this.mPrice.setText(str + f);
        this.mItemCount.setText(String.valueOf(i));
        this.mInfo.setText(str2);
    }

    /**
     * A count of 0 expands to GENERAL. A non-zero count switches to VOUCHER only when the view is
     * currently expanded and otherwise keeps the status. The count and value always animate over
     * 300ms, and a null unit shows as empty text.
     */
    public void setVoucherInfo(int i, float f, String str) {
        if (i == 0) {
            setGeneralStatus(300);
            this.mStatus = Status.GENERAL;
        } else if (this.mBookLayout.getLayoutParams().width == this.mWidth) {
            setVoucherStatus(300);
            this.mStatus = Status.VOUCHER;
        }
        setCountAnim(i, 300);
        setValueAnim(f, 300);
        TextView textView = this.mUnit;
        if (str == null) {
            str = "";
        }
        textView.setText(str);
    }

    private void setGeneralStatus(int i) {
        this.mContentTv.setVisibility(View.GONE);
        setVoucherAnim(false, i);
    }

    /**
     * Unlike the other private state setters, this one shows the content line and fills it with
     * the given text.
     */
    private void setDepositStatus(int i, String str) {
        setVoucherAnim(false, i);
        this.mContentTv.setVisibility(View.VISIBLE);
        TextView textView = this.mContentTv;
        if (str == null) {
            str = null;
        }
        textView.setText(str);
    }

    private void setVoucherStatus(int i) {
        this.mContentTv.setVisibility(View.GONE);
        setVoucherAnim(true, i);
    }

    private void setDisableStatus(int i) {
        this.mContentTv.setVisibility(View.GONE);
        setVoucherAnim(false, i);
    }

    /**
     * Badge width is mCountWidth plus room for extra characters: 1 to 9 adds nothing, 10 to 99
     * adds the width of "0", and above 99 adds the width of "0+" because the text becomes "99+".
     * For example, 150 shows "99+" at 18dp plus the width of "0+". Zero or negative input resets
     * the count to 0 and shrinks the badge back to 18dp.
     */
    private void setCountAnim(int i, int i2) {
        int width;
        if (i > 0) {
            if (i > 9) {
                width = i > 99 ? (int) this.mCountTv.getPaint().measureText("0+") : (int) this.mCountTv.getPaint().measureText("0");
            } else {
                width = 0;
            }
            int i4 = this.mCountWidth;
            this.mCount = i;
            this.mCountTv.setText(i > 99 ? "99+" : String.valueOf(i));
            // With a single target value, ObjectAnimator reads the start width from
            // WrapperView.getWidth, so the badge grows or shrinks from its current layout width.
            ObjectAnimator.ofInt(this.mCountWrapper, "width", width + i4).setDuration((long)i2).start();
            ObjectAnimator.ofFloat(this.mCountTv, "alpha", new float[]{isEnabled() ? 1.0f : 0.5f}).setDuration((long)i2).start();
            // The divider alpha is also set by setValueAnim; callers run count then value, so the
            // value animation's target for the divider is the one that wins.
            ObjectAnimator.ofFloat(this.mDivider, "alpha", new float[]{isEnabled() ? 1.0f : 0.5f}).setDuration((long)i2).start();
            return;
        }
        this.mCount = 0;
        this.mCountTv.setText("");
        ObjectAnimator.ofInt(this.mCountWrapper, "width", new int[]{this.mCountWidth}).setDuration((long)i2).start();
        ObjectAnimator.ofFloat(this.mCountTv, "alpha", new float[]{0.0f}).setDuration((long)i2).start();
        ObjectAnimator.ofFloat(this.mDivider, "alpha", new float[]{0.5f}).setDuration((long)i2).start();
    }

    /**
     * Whole numbers are formatted without decimals via an int cast, and fractions keep their
     * decimals, both with default-locale grouping. In an English locale, 1234.0 shows "1234" with
     * grouping as "1,234" and 12.5 shows "12.5". Zero or negative input clears the text and fades
     * the value out.
     */
    private void setValueAnim(float f, int i) {
        if (Float.compare(f, 0.0f) > 0) {
            this.mValue = f;
            this.mValueTv.setText((f % 1.0f) == 0.0f ? NumberFormat.getNumberInstance(Locale.getDefault()).format((int) f) : NumberFormat.getNumberInstance(Locale.getDefault()).format(f));
            ObjectAnimator.ofFloat(this.mValueTv, "alpha", new float[]{isEnabled() ? 1.0f : 0.5f}).setDuration((long)i).start();
            ObjectAnimator.ofFloat(this.mDivider, "alpha", new float[]{isEnabled() ? 1.0f : 0.5f}).setDuration((long)i).start();
            return;
        }
        this.mValue = 0.0f;
        this.mValueTv.setText("");
        ObjectAnimator.ofFloat(this.mValueTv, "alpha", new float[]{0.0f}).setDuration((long)i).start();
        ObjectAnimator.ofFloat(this.mDivider, "alpha", new float[]{0.5f}).setDuration((long)i).start();
    }

    /**
     * When true, the five parts fade to the enabled or dimmed alpha and the book area narrows to
     * mBookLayoutWidth. When false, they fade to 0 and the book area widens to mWidth, which is
     * captured from the view's width on first use.
     */
    private void setVoucherAnim(boolean z, int i) {
        final AnimatorSet animatorSet = new AnimatorSet();
        if (z) {
            animatorSet.playTogether(ObjectAnimator.ofFloat(this.mDishImg, "alpha", new float[]{isEnabled() ? 1.0f : 0.5f}), ObjectAnimator.ofFloat(this.mCountLayout, "alpha", new float[]{isEnabled() ? 1.0f : 0.5f}), ObjectAnimator.ofFloat(this.mUnit, "alpha", new float[]{isEnabled() ? 1.0f : 0.5f}), ObjectAnimator.ofFloat(this.mValueTv, "alpha", new float[]{isEnabled() ? 1.0f : 0.5f}), ObjectAnimator.ofFloat(this.mDivider, "alpha", new float[]{isEnabled() ? 1.0f : 0.5f}), ObjectAnimator.ofInt(this.mBookLayoutWrapper, "width", new int[]{this.mBookLayoutWidth}));
            animatorSet.setDuration((long)i).start();
        } else if (this.mWidth == 0) {
            this.mWidth = getWidth();
            if (this.mWidth == 0) {
                final int visibility = getVisibility();
                // Not laid out yet: make it measurable, then animate once the width is known
                if (visibility == 8) {
                    // A GONE view gets no layout pass, so it stays 0 wide; INVISIBLE still takes
                    // part in layout, giving getWidth a real value on the posted run.
                    setVisibility(View.INVISIBLE);
                }
                // The method returns before this runs, so animations the caller starts afterwards,
                // such as count and value, begin first. The same AnimatorSet is then filled and
                // started one frame later.
                post(new Runnable() {
                    public void run() {
                        BookingButton bookingButton = BookingButton.this;
                        bookingButton.mWidth = bookingButton.getWidth();
                        // If it is still 0 after a layout pass, CommonUtils.getScreenWidth(context)
                        // supplies the width.
                        if (BookingButton.this.mWidth == 0) {
                            BookingButton.this.mWidth = CommonUtils.getScreenWidth(BookingButton.this.getContext());
                        }
                        if (visibility == 8) {
                            // Restores the GONE visibility that was changed only so the width
                            // could be measured.
                            BookingButton.this.setVisibility(View.GONE);
                        }
                        animatorSet.playTogether(ObjectAnimator.ofFloat(BookingButton.this.mDishImg, "alpha", new float[]{0.0f}), ObjectAnimator.ofFloat(BookingButton.this.mCountLayout, "alpha", new float[]{0.0f}), ObjectAnimator.ofFloat(BookingButton.this.mUnit, "alpha", new float[]{0.0f}), ObjectAnimator.ofFloat(BookingButton.this.mValueTv, "alpha", new float[]{0.0f}), ObjectAnimator.ofFloat(BookingButton.this.mDivider, "alpha", new float[]{0.0f}), ObjectAnimator.ofInt(BookingButton.this.mBookLayoutWrapper, "width", new int[]{BookingButton.this.mWidth}));
                        animatorSet.setDuration(i).start();
                    }
                });
                return;
            }
            animatorSet.playTogether(ObjectAnimator.ofFloat(this.mDishImg, "alpha", new float[]{0.0f}), ObjectAnimator.ofFloat(this.mCountLayout, "alpha", new float[]{0.0f}), ObjectAnimator.ofFloat(this.mUnit, "alpha", new float[]{0.0f}), ObjectAnimator.ofFloat(this.mValueTv, "alpha", new float[]{0.0f}), ObjectAnimator.ofFloat(this.mDivider, "alpha", new float[]{0.0f}), ObjectAnimator.ofInt(this.mBookLayoutWrapper, "width", new int[]{this.mWidth}));
            animatorSet.setDuration((long)i).start();
        }else {
            animatorSet.playTogether(ObjectAnimator.ofFloat(this.mDishImg, "alpha", new float[]{0.0f}), ObjectAnimator.ofFloat(this.mCountLayout, "alpha", new float[]{0.0f}), ObjectAnimator.ofFloat(this.mUnit, "alpha", new float[]{0.0f}), ObjectAnimator.ofFloat(this.mValueTv, "alpha", new float[]{0.0f}), ObjectAnimator.ofFloat(this.mDivider, "alpha", new float[]{0.0f}), ObjectAnimator.ofInt(this.mBookLayoutWrapper, "width", new int[]{this.mWidth}));
            animatorSet.setDuration((long)i).start();
        }
    }

    private void init(Context context, AttributeSet attributeSet) {
        // Views are always inflated. Without attributes, the defaults below apply.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.BookingButton);
        // Each default applies when the matching attribute is absent, including when the view is
        // built in code with null attributes.
        this.mDishImgResId = obtainStyledAttributes.getResourceId(5, R.drawable.sr2_tm_btn_dish);
        this.mCountBg = obtainStyledAttributes.getResourceId(3, R.drawable.count_bg);
        this.mTitleColor = obtainStyledAttributes.getColor(6, getResources().getColor(17170443));
        this.mContentColor = obtainStyledAttributes.getColor(1, getResources().getColor(17170443));
        this.mValueColor = obtainStyledAttributes.getColor(8, getResources().getColor(17170443));
        this.mCountColor = obtainStyledAttributes.getColor(4, -16739518);
        this.mUnitColor = obtainStyledAttributes.getColor(7, getResources().getColor(17170443));
        // Title and content come back null when not set, so initView leaves those texts as the
        // layout defines them.
        this.mTitle = obtainStyledAttributes.getString(0);
        this.mContent = obtainStyledAttributes.getString(2);
        // Recycle only after every value has been read; the TypedArray must not be used
        // afterwards.
        obtainStyledAttributes.recycle();
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout as children and returns this view, so
        // the lookups below search this view's own children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_booking_btn, this);
        this.mDishImg = (ImageView) inflate.findViewById(R.id.dish_img);
        this.mCountTv = (TextView) inflate.findViewById(R.id.count);
        this.mUnit = (TextView) inflate.findViewById(R.id.unit);
        this.mValueTv = (TextView) inflate.findViewById(R.id.value);
        this.mDivider = inflate.findViewById(R.id.divider);
        this.mCountLayout = (FrameLayout) inflate.findViewById(R.id.count_layout);
        this.mBookLayout = (LinearLayout) inflate.findViewById(R.id.book_layout);
        this.mTitleTv = (TextView) inflate.findViewById(R.id.title);
        this.mContentTv = (TextView) inflate.findViewById(R.id.content);
        // ObjectAnimator calls getWidth and setWidth on these wrappers, which edit the wrapped
        // view's layout-params width.
        this.mBookLayoutWrapper = new WrapperView(this.mBookLayout);
        this.mCountWrapper = new WrapperView(this.mCountLayout);
        this.mDishImg.setImageResource(this.mDishImgResId);
        ((View) this.mCountTv.getParent()).setBackgroundResource(this.mCountBg);
        String str = this.mTitle;
        if (str != null) {
            this.mTitleTv.setText(str);
        }
        String str2 = this.mContent;
        if (str2 != null) {
            this.mContentTv.setText(str2);
        }
        this.mTitleTv.setTextColor(this.mTitleColor);
        this.mContentTv.setTextColor(this.mContentColor);
        this.mValueTv.setTextColor(this.mValueColor);
        this.mCountTv.setTextColor(this.mCountColor);
        this.mUnit.setTextColor(this.mUnitColor);
        this.mBookLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The tap is ignored when no listener is set or the book area is disabled.
                if (BookingButton.this.mOnBookListener != null && BookingButton.this.mBookLayout.isEnabled()) {
                    BookingButton.this.mOnBookListener.onBook(BookingButton.this.mStatus);
                }
            }
        });
        // 18dp in pixels, for example 36px at density 2.
        this.mCountWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0f, getResources().getDisplayMetrics());
        // Gives the book area its compact width from the start, consistent with the default
        // VOUCHER status.
        getBookLayoutWidth();
    }

    /**
     * The width is measured from mTitle, read from attributes or set by setTitle. It always adds
     * 30dp. For example, a 120px title at density 2 gives 120 + 60 =
     * 180px.
     */
    private void getBookLayoutWidth() {
        String str = this.mTitle;
        // The measured title width is truncated to whole pixels, and a null title measures 0,
        // leaving only the 30dp padding.
        this.mBookLayoutWidth = (int) (str != null ? this.mTitleTv.getPaint().measureText(str) : 0.0f);

        this.mBookLayoutWidth += (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0f, getResources().getDisplayMetrics());
        // The width is written straight into the layout params without requesting layout, so it
        // shows on the next layout pass and becomes the start width of later book-area animations.
        this.mBookLayout.getLayoutParams().width = this.mBookLayoutWidth;
    }

    /**
     * Adapts a view's layout-params width as an animatable property. getWidth returns the stored
     * layout value, not the measured width.
     */
    class WrapperView {
        private View mTarget;

        WrapperView(View view) {
            this.mTarget = view;
        }

        public int getWidth() {
            return this.mTarget.getLayoutParams().width;
        }

        public void setWidth(int i) {
            this.mTarget.getLayoutParams().width = i;
            // Needed on each animation frame because changing layout params alone does not re-lay
            // out the view.
            this.mTarget.requestLayout();
        }
    }
}
