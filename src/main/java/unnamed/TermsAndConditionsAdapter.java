/*
 * Shows a terms-and-conditions block and an enquiry message as one recycler list item, each
 * section switched on by a constructor flag. Binding sets the highlight border, a fixed provider
 * title and logo, and fills each shown section from an HTML string resource. Each section gets a
 * MutableLinkMovementMethod whose listener routes tapped links: http and https links open
 * WebViewActivity, and other links are tried as a mail intent and then as a dial intent. The item
 * and its bound holder point at each other, so setHighlighted can repaint only while the holder
 * still shows this item.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.MutableLinkMovementMethod;
import com.belritec.util.Log;

public class TermsAndConditionsAdapter extends NorviTixRecyclerViewItem {
    private static final String TAG = "TermsAndConditionsItem";
    /**
     * Chosen at construction and read on every bind; no setter changes them afterwards.
     */
    private boolean showTnc;
    private boolean showEnquiry;
    /**
     * Kept on the item rather than the holder, so a rebind restores the border.
     */
    private boolean highlighted;
    /**
     * Last holder passed to bindViewHolder; after recycling it may show another item, which is why
     * its boundItem is checked before use.
     */
    private TermsViewHolder boundHolder;

    public TermsAndConditionsAdapter() {
        // The no-argument form hides both the terms section and the enquiry.
        this(false, false);
    }

    public TermsAndConditionsAdapter(boolean showTnc, boolean showEnquiry) {

        this.showTnc = showTnc;
        this.showEnquiry = showEnquiry;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        // Repaints at once only if the holder still shows this item; otherwise the new value takes
        // effect at the next bind. A resource of 0 removes the background.
        if (boundHolder != null && boundHolder.boundItem == this) {
            if (boundHolder.tncContainer != null) {
                boundHolder.tncContainer.setBackgroundResource(highlighted ? R.drawable.border_or : 0);
            }
        }
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds because onCreateViewHolder builds holders through createViewHolder; a
        // holder of another type would throw ClassCastException here.
        bindViewHolder((TermsViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    /**
     * Protected factory, so a subclass can return its own TermsViewHolder subclass.
     */
    protected TermsViewHolder createViewHolder(View view) {
        return new TermsViewHolder(view);
    }

    protected void bindViewHolder(final TermsViewHolder holder) {
        // Stored before the null check, so binding null clears the reference and setHighlighted
        // then only records the flag.
        this.boundHolder = holder;
        if (holder == null) {
            return;
        }
        holder.boundItem = this;
        if (holder.tncContainer != null) {
            holder.tncContainer.setBackgroundResource(highlighted ? R.drawable.border_or : 0);
        }
        // Both views must be present; the title and logo are fixed resources, not item data.
        if (holder.providedBy != null && holder.providedByLogo != null) {
            holder.providedBy.setText(com.daltelor.R.string.delivery_general_t_c_title);
            holder.providedByLogo.setImageResource(R.drawable.logo_foodpanda);
        }
        if (showTnc) {
            if (holder.tnc != null) {
                // Html.fromHtml turns the resource's markup into styled text, including any link
                // spans it contains.
                holder.tnc.setText(Html.fromHtml(holder.itemView.getContext().getString(com.daltelor.R.string.delivery_general_t_c_2)));
                LinkTextUtils.formatLinks(holder.tnc);
                // A fresh movement method per bind replaces the one installed for the previous
                // item on this view.
                MutableLinkMovementMethod mutableLinkMovementMethod = new MutableLinkMovementMethod();
                mutableLinkMovementMethod.setOnUrlClickListener(new MutableLinkMovementMethod.OnUrlClickListener() {
                    @Override
                    public void onUrlClick(TextView widget, Uri uri) {
                        // Clears the terms view's click listener on every link tap, before the
                        // link is handled.
                        holder.tnc.setOnClickListener(null);
                        // A null uri is ignored; nothing is opened.
                        if (uri == null) ;
                        else {
                            if (uri.toString() != null && uri.toString().toLowerCase().startsWith("http")) {
                                try {
                                    // Started from the item view's context; a failed launch is
                                    // logged and the tap does nothing else.
                                    Intent webIntent = new Intent(holder.itemView.getContext(), WebViewActivity.class);
                                    webIntent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                                    webIntent.putExtra("url", uri.toString());
                                    holder.itemView.getContext().startActivity(webIntent);
                                } catch (Exception e) {
                                    Log.w(TAG, e);
                                }
                            } else {
                                // Non-web links are tried as mail links first, then as phone numbers
                                try {
                                    // MailTo.parse throws for any string not starting with
                                    // "mailto:", which sends such links, for example "tel:123", to
                                    // the dial fallback.
                                    MailTo mt = MailTo.parse(uri.toString());
                                    Intent mailIntent = createMailIntent(holder.itemView.getContext(), mt.getTo(), mt.getSubject(), mt.getBody(), mt.getCc());
                                    holder.itemView.getContext().startActivity(mailIntent);
                                } catch (Exception e) {
                                    Log.w(TAG, e);
                                    try {
                                        // Any uri that failed as a mail link is handed to the
                                        // dialer unchanged, whatever its scheme.
                                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, uri);
                                        holder.itemView.getContext().startActivity(dialIntent);

                                    } catch (Exception e1) {
                                        Log.w(TAG, e1);
                                    }
                                }
                            }
                        }
                    }
                });
                holder.tnc.setMovementMethod(mutableLinkMovementMethod);
            }

            if (holder.tncContainer != null) {
                // Only the container's visibility is toggled, so when the terms view is missing
                // the container still shows, without text.
                holder.tncContainer.setVisibility(View.VISIBLE);
            }
        } else {
            if (holder.tncContainer != null) {
                holder.tncContainer.setVisibility(View.GONE);
            }
        }
        if (showEnquiry) {
            // Unlike the terms section, visibility is set on the enquiry view itself and only when
            // it exists.
            if (holder.enquiry != null) {
                holder.enquiry.setText(Html.fromHtml(holder.itemView.getContext().getString(com.daltelor.R.string.delivery_delivery_enquiry_msg)));
                // Plain e-mail addresses in the text become mailto links here, so tapping one
                // takes the mail branch of the listener.
                Linkify.addLinks(holder.enquiry, Linkify.EMAIL_ADDRESSES);
                LinkTextUtils.formatLinks(holder.enquiry);
                MutableLinkMovementMethod mutableLinkMovementMethod = new MutableLinkMovementMethod();
                // Routes taps the same way as the terms listener, but without clearing any click
                // listener first.
                mutableLinkMovementMethod.setOnUrlClickListener(new MutableLinkMovementMethod.OnUrlClickListener() {
                    @Override
                    public void onUrlClick(TextView widget, Uri uri) {

                        if (uri == null) ;
                        else {
                            if (uri.toString() != null && uri.toString().toLowerCase().startsWith("http")) {
                                try {
                                    Intent webIntent = new Intent(holder.itemView.getContext(), WebViewActivity.class);
                                    webIntent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                                    webIntent.putExtra("url", uri.toString());
                                    holder.itemView.getContext().startActivity(webIntent);
                                } catch (Exception e) {
                                    Log.w(TAG, e);
                                }
                            } else {
                                try {
                                    // Parse the mail link as given
                                    MailTo mt = MailTo.parse(uri.toString());
                                    Intent mailIntent = createMailIntent(holder.itemView.getContext(), mt.getTo(), mt.getSubject(), mt.getBody(), mt.getCc());
                                    holder.itemView.getContext().startActivity(mailIntent);
                                } catch (Exception e) {
                                    Log.w(TAG, e);
                                    try {
                                        // The dial fallback uses the original uri.
                                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, uri);
                                        holder.itemView.getContext().startActivity(dialIntent);

                                    } catch (Exception e1) {
                                        Log.w(TAG, e1);
                                    }
                                }
                            }
                        }
                    }
                });
                holder.enquiry.setMovementMethod(mutableLinkMovementMethod);
                // Made visible only after text and link handling are installed.
                holder.enquiry.setVisibility(View.VISIBLE);
            }

        } else {
            if (holder.enquiry != null) {
                holder.enquiry.setVisibility(View.GONE);

            }
        }

    }

    /**
     * Builds an ACTION_SEND intent with one recipient and an optional single cc; a null cc puts a
     * null extra. The message/rfc822 type marks the content as an e-mail message.
     */
    private Intent createMailIntent(Context context, String to, String subject, String body, String cc) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        email.putExtra(Intent.EXTRA_TEXT, body);
        email.putExtra(Intent.EXTRA_SUBJECT, subject);
        email.putExtra(Intent.EXTRA_CC, cc == null ? null : new String[]{cc});

        email.setType("message/rfc822");
        return email;
    }

    @Override
    public int getLayoutId() {
        // The holder's findViewById calls look up their IDs in this layout.
        return R.layout.item_order_detail_tnc;
    }

    /**
     * Each view field is null when the layout lacks its ID, which is why binding checks each one.
     */
    public static class TermsViewHolder extends NorviTixRecyclerViewHolder {

        public TextView providedBy;
        public ImageView providedByLogo;
        public TextView tnc;
        public View tncContainer;
        public TextView enquiry;
        /**
         * Back reference to the item last bound here, compared by identity in setHighlighted.
         */
        private TermsAndConditionsAdapter boundItem;

        public TermsViewHolder(View v) {
            super(v);
            this.providedBy = v.findViewById(R.id.provided_by);
            this.providedByLogo = v.findViewById(R.id.provided_by_logo);
            this.tnc = v.findViewById(R.id.tnc);
            this.tncContainer = v.findViewById(R.id.tnc_container);
            this.enquiry = v.findViewById(R.id.enquiry);
        }

        @Override
        public void onViewRecycled() {
            // Drops the link handlers and click listeners set during binding, so a reused view
            // keeps none from its previous item.
            itemView.setOnClickListener(null);
            tnc.setMovementMethod(null);
            enquiry.setMovementMethod(null);
            tnc.setOnClickListener(null);
            tncContainer.setOnClickListener(null);
            super.onViewRecycled();
        }
    }

    /**
     * A URLSpan that keeps the usual link drawing but without an underline.
     */
    public static class NoUnderlineUrlSpan extends URLSpan {

        /**
         * Rebuilds spans from a parcel through the protected Parcel constructor.
         */
        public static final Parcelable.Creator<NoUnderlineUrlSpan> CREATOR = new Parcelable.Creator<NoUnderlineUrlSpan>() {
            @Override
            public NoUnderlineUrlSpan createFromParcel(Parcel parcel) {
                return new NoUnderlineUrlSpan(parcel);
            }

            @Override
            public NoUnderlineUrlSpan[] newArray(int i) {
                return new NoUnderlineUrlSpan[i];
            }
        };

        public NoUnderlineUrlSpan(String url) {
            super(url);
        }

        protected NoUnderlineUrlSpan(Parcel src) {
            super(src);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Called after super.updateDrawState so it overrides the underline that the parent
            // turns on, while keeping the link colour the parent sets.
            ds.setUnderlineText(false);
        }

        @Override
        public int describeContents() {
            // 0 means the parcelled form holds no file descriptors.
            return 0;
        }

        // Writes nothing to the parcel
        @Override
        public void writeToParcel(Parcel parcel, int i) {}
    }
}
