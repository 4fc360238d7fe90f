/*
 * Renders a checkout row with a provider caption and logo, an optional terms-and-conditions text
 * and an optional enquiry message, and routes link taps in both texts to an in-app web view, an
 * email composer or the dialer. The constructor flags decide which texts appear, and a separate
 * error flag decides the container background. onBindViewHolder applies all of these and records
 * this item as the holder's boundItem, so setError can repaint at once only while that holder
 * still shows this item. ItemHolder finds its views once and drops movement methods and click
 * listeners when recycled.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout;

import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.os.Parcel;
import android.text.Html;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.MutableLinkMovementMethod;

import unnamed.Logger;
import unnamed.SpanTextHelper;

public class TermsAndConditionsItem extends NorviTixRecyclerViewItem<TermsAndConditionsItem.ItemHolder> {

    private static final String TAG = TermsAndConditionsItem.class.getSimpleName();
    /**
     * Both display flags are fixed at construction; the no-argument constructor hides both texts.
     */
    private boolean isShowTNC;
    private boolean isShowEnquiry;

    /**
     * Not cleared on rebind, so a row stays highlighted until setError(false) is called.
     */
    private boolean isError;

    /**
     * Last holder this item was bound to; setError uses it to update the screen without waiting
     * for a rebind.
     */
    private ItemHolder viewHolder;

    public TermsAndConditionsItem() {
        this(false, false);
    }

    public TermsAndConditionsItem(boolean isShowTNC, boolean isShowEnquiry) {
        this.isShowTNC = isShowTNC;
        this.isShowEnquiry = isShowEnquiry;
    }

    public void setError(boolean isError) {
        this.isError = isError;
        // A recycled holder may now show another item, so the boundItem check stops this item's
        // error state from tinting a different row; with no matching holder the flag is only
        // stored and applied at the next bind.
        if (viewHolder != null && viewHolder.boundItem == this && viewHolder.tncContainer != null) {
            // Resource id 0 removes the background, so clearing the error leaves the container
            // plain.
            viewHolder.tncContainer.setBackgroundResource(isError ? R.drawable.tnc_container_bg : 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_terms_and_conditions;
    }

    @Override
    protected ItemHolder onCreateViewHolder(View itemView) {
        return new ItemHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(final ItemHolder viewHolder) {

        this.viewHolder = viewHolder;

        if (viewHolder != null) {

            // Marks the holder as owned by this item, which is what lets setError reach the view.
            viewHolder.boundItem = this;
            if (viewHolder.tncContainer != null) {
                viewHolder.tncContainer.setBackgroundResource(isError ? R.drawable.tnc_container_bg : 0);
            }
            if (viewHolder.providedBy != null && viewHolder.providedByLogo != null) {
                viewHolder.providedBy.setText(R.string.delivery_general_T_C_Title);
                viewHolder.providedByLogo.setImageResource(R.drawable.provided_by_logo_image);
            }

            if (isShowTNC) {

                if (viewHolder.tnc != null) {
                    // Html.fromHtml turns the markup in the string resource into styled spans,
                    // including the link spans the movement method reacts to.
                    viewHolder.tnc.setText(Html.fromHtml(viewHolder.itemView.getContext().getString(R.string.delivery_general_T_C_2)));
                    SpanTextHelper.replaceUrlSpans(viewHolder.tnc);

                    // A fresh movement method is built on each bind so its listener refers to the
                    // current holder.
                    MutableLinkMovementMethod movementMethod = new MutableLinkMovementMethod();

                    movementMethod.setOnUrlClickListener(new MutableLinkMovementMethod.OnUrlClickListener() {
                        @Override
                        public void onUrlClick(TextView widget, Uri uri) {

                            // Any click listener on the text is removed whenever a link is tapped.
                            viewHolder.tnc.setOnClickListener(null);

                            if (uri != null) {

                                if (uri.toString() != null
                                        && uri.toString().toLowerCase().startsWith("http")) {//web

                                    try {
                                        Intent intent = new Intent(viewHolder.itemView.getContext(), WebViewActivity.class);
                                        intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                                        intent.putExtra("url", uri.toString());
                                        viewHolder.itemView.getContext().startActivity(intent);
                                    } catch (Exception e) {
                                        Logger.logError(TAG, e);
                                    }
                                } else {

                                    try {
                                        // MailTo.parse throws for a URI that is not mailto, so a
                                        // "tel:123" link goes straight to the catch block and is
                                        // dialed instead.
                                        MailTo mailTo = MailTo.parse(uri.toString());
                                        Intent intent = newEmailIntent(viewHolder.itemView.getContext(),
                                                mailTo.getTo(),
                                                mailTo.getSubject(),
                                                mailTo.getBody(),
                                                mailTo.getCc());
                                        viewHolder.itemView.getContext().startActivity(intent);
                                    } catch (Exception e) {
                                        Logger.logError(TAG, e);
                                        try {
                                            // Last fallback: the unchanged URI is handed to the
                                            // dialer, and a failure here is only logged.
                                            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                                            viewHolder.itemView.getContext().startActivity(intent);
                                        } catch (Exception ee) {
                                            Logger.logError(TAG, ee);
                                        }
                                    }
                                }
                            }
                        }
                    });

                    viewHolder.tnc.setMovementMethod(movementMethod);

                }

                // Container visibility follows isShowTNC even when the tnc text view is missing.
                if(viewHolder.tncContainer != null) {
                    viewHolder.tncContainer.setVisibility(View.VISIBLE);
                }
            } else if(viewHolder.tncContainer != null) {
                viewHolder.tncContainer.setVisibility(View.GONE);
            }

            if (isShowEnquiry) {

                if (viewHolder.enquiry != null) {

                    viewHolder.enquiry.setText(Html.fromHtml(viewHolder.itemView.getContext().getString(R.string.delivery_Delivery_enquiry_msg)));
                    // Adds mailto links for plain email addresses in the message, so they reach
                    // the mailto branch of the click handler.
                    Linkify.addLinks(viewHolder.enquiry, Linkify.EMAIL_ADDRESSES);
                    SpanTextHelper.replaceUrlSpans(viewHolder.enquiry);

                    MutableLinkMovementMethod movementMethod = new MutableLinkMovementMethod();

                    movementMethod.setOnUrlClickListener(new MutableLinkMovementMethod.OnUrlClickListener() {
                        @Override
                        public void onUrlClick(TextView widget, Uri uri) {

                            if (uri != null) {

                                if (uri.toString() != null
                                        && uri.toString().toLowerCase().startsWith("http")) {//web

                                    try {
                                        Intent intent = new Intent(viewHolder.itemView.getContext(), WebViewActivity.class);
                                        intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                                        intent.putExtra("url", uri.toString());
                                        viewHolder.itemView.getContext().startActivity(intent);
                                    } catch (Exception e) {
                                        Logger.logError(TAG, e);
                                    }
                                } else {

                                    try {

                                        MailTo mailTo = MailTo.parse(uri.toString());
                                        Intent intent = newEmailIntent(viewHolder.itemView.getContext(),
                                                mailTo.getTo(),
                                                mailTo.getSubject(),
                                                mailTo.getBody(),
                                                mailTo.getCc());
                                        viewHolder.itemView.getContext().startActivity(intent);
                                    } catch (Exception e) {
                                        Logger.logError(TAG, e);
                                        try {
                                            // Dial uses the original uri.
                                            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                                            viewHolder.itemView.getContext().startActivity(intent);
                                        } catch (Exception ee) {
                                            Logger.logError(TAG, ee);
                                        }
                                    }
                                }
                            }
                        }
                    });

                    viewHolder.enquiry.setMovementMethod(movementMethod);
                    // Unlike the terms text, the enquiry view itself is made visible, and only
                    // when it exists.
                    viewHolder.enquiry.setVisibility(View.VISIBLE);
                }
            } else if (viewHolder.enquiry != null) {
                viewHolder.enquiry.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds an ACTION_SEND intent typed "message/rfc822", the MIME type for email, so email apps
     * can handle it; the whole To string becomes a single recipient entry, and CC is left null
     * when the link has none.
     */
    private Intent newEmailIntent(Context context, String address, String subject, String body, String cc) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_CC, cc == null ? null : new String[]{cc});
        intent.setType("message/rfc822");
        return intent;
    }

    /**
     * Caches the row's child views so binding does not repeat findViewById.
     */
    public static class ItemHolder extends NorviTixRecyclerViewHolder {

        public TextView providedBy;
        public ImageView providedByLogo;
        public TextView tnc;
        public View tncContainer;
        public TextView enquiry;
        /**
         * Written only by the outer item in onBindViewHolder and read by setError to check
         * ownership.
         */
        private TermsAndConditionsItem boundItem;

        public ItemHolder(View itemView) {
            super(itemView);

            providedBy = (TextView) itemView.findViewById(R.id.provided_by);
            providedByLogo = (ImageView) itemView.findViewById(R.id.provided_by_logo);
            tnc = (TextView) itemView.findViewById(R.id.tnc);
            tncContainer = itemView.findViewById(R.id.tnc_container);
            enquiry = (TextView) itemView.findViewById(R.id.enquiry);
        }

        /**
         * Detaching both movement methods drops the link listeners, which hold references to this
         * holder and its item, before the base recycle steps run.
         */
        @Override
        public void onViewRecycled() {
            itemView.setOnClickListener(null);
            tnc.setMovementMethod(null);
            enquiry.setMovementMethod(null);
            tnc.setOnClickListener(null);
            tncContainer.setOnClickListener(null);
            super.onViewRecycled();
        }

    }

    /**
     * A link span drawn with the normal link styling but without an underline.
     */
    public static class URLSpanNoUnderline extends URLSpan {

        public URLSpanNoUnderline(String url) {
            super(url);
        }

        protected URLSpanNoUnderline(Parcel in) {
            super(in);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The base call applies the link color first, then the underline is switched off.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        /**
         * Rebuilds spans from a Parcel through the protected Parcel constructor.
         */
        public static final Creator<URLSpanNoUnderline> CREATOR = new Creator<URLSpanNoUnderline>() {
            @Override
            public URLSpanNoUnderline createFromParcel(Parcel in) {
                return new URLSpanNoUnderline(in);
            }

            @Override
            public URLSpanNoUnderline[] newArray(int size) {
                return new URLSpanNoUnderline[size];
            }
        };
    }
}
