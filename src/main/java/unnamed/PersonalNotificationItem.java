/*
 * Shows one personal notification as a row in a recycler list. The constructor stores the
 * notification model and two click listeners. onCreateViewHolder wraps the inflated row in a
 * NotificationHolder that looks up the child views once, and onBindViewHolder fills those views
 * from the model. The event type and destination type decide how the icon is loaded with Glide,
 * whether the title goes to a WebView or a TextView, and which booking, vote and offer actions are
 * shown. Row taps hide the unread marker and hand the notification to the item click listener.
 * Action views get the shared action listener and carry the notification as their tag. The static
 * counters are shared by all instances and are rewritten by many of the methods.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import unnamed.GZipEncoding;
import com.norvitix.android.network.models.NotificationModelRoot;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.enums.MessageDestinationType;
import com.norvitix.android.ui.enums.MessageEventType;
import com.belritec.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PersonalNotificationItem extends NorviTixRecyclerViewItem {

    // Counters used by the string decoder and by the control-flow checks below.
    private static int stringCounterA;
    /**
     * Every write stores a non-negative sum modulo 128, so after the first write each of these
     * counters stays in 0..127.
     */
    private static int stringCounterB = 1;
    private static int flowCounterB = 1;
    /**
     * decodeString XORs this value with a fixed constant to form the mask it applies to every
     * decoded element.
     */
    private static long stringKey = 5190078948950317474L;
    private static int flowCounterA;

    /**
     * May be null; bindHolder then touches none of the holder's views or listeners.
     */
    private NotificationModelRoot.NotificationMode notification;
    /**
     * Receives the notification when the row is tapped; when null, row taps do nothing.
     */
    private ListItemClickListener<NotificationModelRoot.NotificationMode> itemClickListener;
    /**
     * Shared by the upload, share, vote, appeal and order views; each of them gets the
     * notification as its tag, so the listener can read it from the clicked view.
     */
    private View.OnClickListener actionClickListener;

    /**
     * Reads objArr[0] as the item and returns its notification; the three int arguments are not
     * used for the result. The row click listener below calls it.
     */
    public static Object getNotification(Object[] objArr, int i, int i2, int i3) {
        PersonalNotificationItem item = (PersonalNotificationItem) objArr[0];
        int i4 = 2 % 2;
        int counter = PersonalNotificationItem.flowCounterB;
        int i5 = counter + 21;
        flowCounterA = i5 % 128;
        int i6 = i5 % 2;
        NotificationModelRoot.NotificationMode notificationMode = item.notification;
        int i7 = counter + 43;
        flowCounterA = i7 % 128;
        int i8 = i7 % 2;
        return notificationMode;
    }

    /**
     * Static accessor for the item's click listener, used by the anonymous listener attached to
     * itemView.
     */
    static ListItemClickListener getItemClickListener(PersonalNotificationItem item) {
        int i = 2 % 2;
        int i1 = flowCounterA + 79;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        ListItemClickListener<NotificationModelRoot.NotificationMode> listener = item.itemClickListener;
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return listener;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        int i = 2 % 2;
        int i2 = flowCounterB + 33;
        flowCounterA = i2 % 128;
        int i3 = i2 % 2;
        bindHolder((NotificationHolder) viewHolder);
        int i4 = flowCounterB + 55;
        flowCounterA = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        int i = 2 % 2;
        int i2 = flowCounterA + 89;
        flowCounterB = i2 % 128;
        if (i2 % 2 == 0) {
            createHolder(view);
            throw null;
        }
        NotificationHolder createHolder = createHolder(view);
        int i3 = flowCounterA + 59;
        flowCounterB = i3 % 128;
        int i4 = i3 % 2;
        return createHolder;
    }

    /**
     * Stores references only; any argument may be null, and bindHolder checks the notification and
     * both listeners before using them.
     */
    public PersonalNotificationItem(NotificationModelRoot.NotificationMode notificationMode, ListItemClickListener<NotificationModelRoot.NotificationMode> listItemClickListener, View.OnClickListener onClickListener) {
        this.notification = notificationMode;
        this.itemClickListener = listItemClickListener;
        this.actionClickListener = onClickListener;
    }

    // Decodes an encoded string and stores the result in out[0].
    private static void decodeString(int seed, char[] encoded, Object[] out) {
        int i = 2 % 2;
        // IntPair carries the seed and the current index. Each of the two passes resets index to 0
        // and loops while it is below the input length, and index is changed only through
        // CipherStep.advance.
        IntPair intPair = new IntPair();
        intPair.seed = seed;
        int length = encoded.length;
        long[] decoded = new long[length];
        intPair.index = 0;
        int i2 = stringCounterA + 109;
        stringCounterB = i2 % 128;
        int i3 = i2 % 2;
        while (intPair.index < encoded.length) {
            // Each encoded char is transformed by GZipEncoding.t using the pair state, then XORed
            // with the mask; the result is kept as a long until the second pass.
            decoded[intPair.index] = GZipEncoding.t(encoded[intPair.index], intPair, intPair) ^ (stringKey ^ 0xe542919d462fd653L);
            CipherStep.advance(intPair, intPair);
            int i4 = stringCounterB + 63;
            stringCounterA = i4 % 128;
            int i5 = i4 % 2;
        }
        // The second pass narrows each long to a char, which keeps only its low 16 bits, and
        // builds the string from them.
        char[] chars = new char[length];
        intPair.index = 0;
        while (intPair.index < encoded.length) {
            int i4 = stringCounterA + 97;
            stringCounterB = i4 % 128;
            if (i4 % 2 == 0) {
                chars[intPair.index] = (char) (int) decoded[intPair.index];
                CipherStep.advance(intPair, intPair);
                throw null;
            }
            chars[intPair.index] = (char) (int) decoded[intPair.index];
            CipherStep.advance(intPair, intPair);
        }
        String str = new String(chars);
        int i6 = stringCounterA + 5;
        stringCounterB = i6 % 128;
        int i7 = i6 % 2;
        // The result goes to out[0] rather than being returned; callers read and intern it.
        out[0] = str;
    }

    /**
     * Wraps the row view in a NotificationHolder, which resolves every child view id once so that
     * later binds read fields instead of searching.
     */
    protected NotificationHolder createHolder(View view) {
        int i = 2 % 2;
        NotificationHolder createHolder = new NotificationHolder(view);
        int i2 = flowCounterA + 21;
        flowCounterB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return createHolder;
    }

    protected void bindHolder(final NotificationHolder holder) {
        int i = 2 % 2;
        // Everything below depends on a non-null notification. With a null model a recycled holder
        // keeps whatever the previous bind left in its views and listeners.
        if (this.notification != null) {
            // itemClickView is made visible only for BookingStandingLevel rows further down; this
            // listener does the same work as the one later attached to itemView.
            holder.itemClickView.setOnClickListener(new View.OnClickListener() {

                public final void onClick(View v) {
                    int i = 2 % 2;
                    int i2 = PersonalNotificationItem.flowCounterA + 3;
                    PersonalNotificationItem.flowCounterB = i2 % 128;
                    int i3 = i2 % 2;
                    if (PersonalNotificationItem.this.itemClickListener != null) {
                        // The unread marker is hidden locally before the listener runs. The
                        // model's isRead is not changed here, so a later rebind shows the marker
                        // again unless something updates isRead.
                        if (holder.unreadView.isShown()) {
                            int i4 = PersonalNotificationItem.flowCounterB + 21;
                            PersonalNotificationItem.flowCounterA = i4 % 128;
                            TextView unread = holder.unreadView;
                            if (i4 % 2 != 0) {
                                unread.setVisibility(66);
                            } else {
                                unread.setVisibility(View.GONE);
                            }
                        }
                        PersonalNotificationItem.this.itemClickListener.onItemClicked(PersonalNotificationItem.this.notification);
                        int i5 = PersonalNotificationItem.flowCounterB + 89;
                        PersonalNotificationItem.flowCounterA = i5 % 128;
                        int i6 = i5 % 2;
                    }
                }
            });
            // With a null subject the icon, the title views and the date margin are all left as
            // they were.
            if (this.notification.subject != null) {
                // Without a non-empty standard URL, the placeholder drawable is loaded and cropped
                // to a circle.
                if (this.notification.iconPhoto == null || this.notification.iconPhoto.urls == null || TextUtils.isEmpty(this.notification.iconPhoto.urls.getStandard())) {
                    Glide.with(holder.itemView.getContext()).load(Integer.valueOf(com.norvitix.android.R.drawable.placeholder_lgy)).circleCrop().into(holder.iconView);
                } else if (this.notification.eventType == MessageEventType.BookingStandingLevel.value()) {
                    Glide.with(holder.itemView.getContext()).load(this.notification.iconPhoto.urls.getStandard()).placeholder(com.norvitix.android.R.drawable.placeholder_lgy).error(com.norvitix.android.R.drawable.cycler_lgy).into(holder.iconView);
                } else {
                    Glide.with(holder.itemView.getContext()).load(this.notification.iconPhoto.urls.getStandard()).placeholder(com.norvitix.android.R.drawable.placeholder_lgy).error(com.norvitix.android.R.drawable.cycler_lgy).circleCrop().into(holder.iconView);
                }
                // Standing-level subjects are rendered as HTML in the WebView, and all other
                // subjects go through Html.fromHtml into titleView; only one of the two title
                // views stays visible.
                if (this.notification.eventType == MessageEventType.BookingStandingLevel.value()) {
                    holder.itemClickView.setVisibility(View.VISIBLE);
                    holder.titleWebView.setVisibility(View.VISIBLE);
                    holder.titleWebView.getSettings().setDefaultTextEncodingName("UTF-8");
                    // The trimmed subject is wrapped in a body with zero margin and padding and
                    // loaded with a null base URL as UTF-8 HTML.
                    holder.titleWebView.loadDataWithBaseURL(null, "<body style='margin:0;padding:0'>" + this.notification.subject.trim() + "</body></html>", "text/html", "utf-8", null);
                    holder.titleWebView.getSettings().setJavaScriptEnabled(true);
                    ((RelativeLayout.LayoutParams) holder.dateTimeLayout.getLayoutParams()).topMargin = ((Integer) CommonUtils.dispatch(new Object[]{holder.itemView.getContext(), Integer.valueOf(1)}, -1099337556, 1099337559, 1)).intValue();
                    holder.titleView.setVisibility(View.GONE);
                } else {
                    // Hiding itemClickView for these rows leaves taps to the itemView listener
                    // attached at the end of this method.
                    holder.itemClickView.setVisibility(View.GONE);
                    holder.titleView.setVisibility(View.VISIBLE);
                    holder.titleView.setText(Html.fromHtml(this.notification.subject));
                    holder.titleWebView.setVisibility(View.GONE);
                    ((RelativeLayout.LayoutParams) holder.dateTimeLayout.getLayoutParams()).topMargin = ((Integer) CommonUtils.dispatch(new Object[]{holder.itemView.getContext(), Integer.valueOf(8)}, -1099337556, 1099337559, 8)).intValue();
                }
                // The top margin was changed on the existing LayoutParams object, which by itself
                // does not trigger a new layout pass, so requestLayout is needed for the change to
                // show.
                holder.dateTimeLayout.requestLayout();
            }
            // A badge icon of -1 means no badge. In that case the drawable is cleared but the
            // view's visibility is left as it was; with no user profile at all the view is hidden.
            if (this.notification.userProfile != null) {
                int levelIcon = Sr2Activity.getVipBadgeIcon(this.notification.userProfile.isVIP);
                if (levelIcon != -1) {
                    int i2 = flowCounterA + 55;
                    flowCounterB = i2 % 128;
                    if (i2 % 2 == 0) {
                        holder.userLevelView.setVisibility(1);
                    } else {
                        holder.userLevelView.setVisibility(View.VISIBLE);
                    }
                    holder.userLevelView.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(levelIcon));
                } else {
                    holder.userLevelView.setImageDrawable(null);
                }
            } else {
                holder.userLevelView.setVisibility(View.GONE);
            }
            // Reminder rows show the booking bar. Upload and share are wired and shown only when
            // an action listener exists; otherwise their visibility is left as it was.
            if (this.notification.eventType == MessageEventType.BookingReminder.value()) {
                holder.bookingLayout.setVisibility(View.VISIBLE);
                holder.separatorLine.setVisibility(View.VISIBLE);
                if (this.actionClickListener != null) {
                    int i6 = flowCounterB + 79;
                    flowCounterA = i6 % 128;
                    int i7 = i6 % 2;
                    holder.uploadButton.setOnClickListener(this.actionClickListener);
                    holder.shareButton.setOnClickListener(this.actionClickListener);
                    // The tag is how the shared action listener learns which notification was
                    // clicked.
                    holder.uploadButton.setTag(this.notification);
                    holder.shareButton.setTag(this.notification);
                    holder.shareButton.setVisibility(View.VISIBLE);
                    holder.uploadButton.setVisibility(View.VISIBLE);
                }
            } else {
                // Seat count confirmation, no-show and cancellation by the restaurant may offer an appeal.
                boolean appealEvent = this.notification.eventType == MessageEventType.BookingSeatCountConfirmation.value()
                        || this.notification.eventType == MessageEventType.BookingNoShow.value();
                // The third event type, BookingCancelledByPoi, is checked only when the first two
                // did not match.
                if (!appealEvent) {
                    int i2 = flowCounterA + 121;
                    flowCounterB = i2 % 128;
                    if (i2 % 2 == 0) {
                        int eventType = this.notification.eventType;
                        int value = MessageEventType.BookingCancelledByPoi.value();
                        int i3 = 96 / 0;
                        appealEvent = eventType == value;
                    } else {
                        appealEvent = this.notification.eventType == MessageEventType.BookingCancelledByPoi.value();
                    }
                }
                // An appeal also needs a booking with allowAppeal set. For example, a
                // BookingNoShow row whose booking has allowAppeal false takes the else branch and
                // hides the whole booking bar.
                if (appealEvent && this.notification.booking != null && this.notification.booking.allowAppeal) {
                    int i7 = flowCounterA + 93;
                    flowCounterB = i7 % 128;
                    int i8 = i7 % 2;
                    holder.bookingLayout.setVisibility(View.VISIBLE);
                    holder.separatorLine.setVisibility(View.VISIBLE);
                    // Only BookingCancelledByPoi sets the button text; the other appeal events
                    // keep whatever text the button already holds.
                    if (this.notification.eventType == MessageEventType.BookingCancelledByPoi.value()) {
                        holder.appealManageButton.setText(com.daltelor.R.string.index_booking_poi_cancel_manage);
                    }
                    holder.appealManageButton.setVisibility(View.VISIBLE);
                    holder.appealManageButton.setTag(this.notification);
                    holder.appealManageButton.setOnClickListener(this.actionClickListener);
                    holder.shareButton.setVisibility(View.GONE);
                    holder.uploadButton.setVisibility(View.GONE);
                    holder.voteButton.setVisibility(View.GONE);
                } else {
                    // The vote button is not touched here; the next block decides it.
                    holder.appealManageButton.setVisibility(View.GONE);
                    holder.shareButton.setVisibility(View.GONE);
                    holder.uploadButton.setVisibility(View.GONE);
                    holder.bookingLayout.setVisibility(View.GONE);
                    holder.separatorLine.setVisibility(View.GONE);
                }
            }
            // A vote row needs both the Vote destination type and the VOTE event type. This block
            // runs after the booking logic, so it can show the booking bar and separator again
            // after the branch above hid them.
            if (this.notification.destinationTypeId == MessageDestinationType.Vote.value()
                    && this.notification.eventType == MessageEventType.VOTE.value()) {
                int i8 = flowCounterA + 81;
                flowCounterB = i8 % 128;
                if (i8 % 2 == 0) {
                    holder.bookingLayout.setVisibility(1);
                    holder.separatorLine.setVisibility(1);
                } else {
                    holder.bookingLayout.setVisibility(View.VISIBLE);
                    holder.separatorLine.setVisibility(View.VISIBLE);
                }
                holder.voteButton.setVisibility(View.VISIBLE);
                holder.voteButton.setTag(this.notification);
                holder.voteButton.setOnClickListener(this.actionClickListener);
            } else {
                // Only the vote button is hidden here; the booking bar keeps the visibility set
                // above.
                holder.voteButton.setVisibility(View.GONE);
            }
            // Retention offers show the order area and split the subject across titleView and
            // offerTitleView. This runs after the title was set above, so the split text replaces
            // it.
            if (this.notification.eventType == MessageEventType.BookingRetentionOffer.value()) {
                int i9 = flowCounterB + 51;
                flowCounterA = i9 % 128;
                int i10 = i9 % 2;
                holder.orderLayout.setVisibility(View.VISIBLE);
                try {
                    // If the subject has no "<br><amount>" marker, setSplitText throws on
                    // substring(0, -1). The catch then hides offerTitleView, and titleView keeps
                    // the text set earlier.
                    setSplitText(holder.itemView.getContext(), this.notification.subject, holder.titleView, holder.offerTitleView);
                    holder.offerTitleView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Log.e("Error", e);
                    holder.offerTitleView.setVisibility(View.GONE);
                }
                if (this.actionClickListener != null) {
                    int i11 = flowCounterA + 79;
                    flowCounterB = i11 % 128;
                    if (i11 % 2 == 0) {
                        holder.orderLayout.setOnClickListener(this.actionClickListener);
                        holder.orderLayout.setTag(this.notification);
                        throw null;
                    }
                    holder.orderLayout.setOnClickListener(this.actionClickListener);
                    holder.orderLayout.setTag(this.notification);
                }
            } else {
                holder.orderLayout.setVisibility(View.GONE);
                holder.offerTitleView.setVisibility(View.GONE);
            }
            // Both format arguments passed to DateTimeUtils come from decodeString and are
            // interned. The else branch hides the view, and this branch does not set its
            // visibility back to visible.
            if (!StringUtils.isEmpty(this.notification.publishTime)) {
                int i12 = flowCounterA + 5;
                flowCounterB = i12 % 128;
                int i13 = i12 % 2;
                TextView dateTimeView = holder.dateTimeView;
                Context context = holder.itemView.getContext();
                String str = this.notification.publishTime;
                int firstSeed = View.resolveSize(0, 0) + 46133;
                char[] firstEncoded = {};
                Object[] objArr = new Object[1];
                decodeString(firstSeed, firstEncoded, objArr);
                String decoded = ((String) objArr[0]).intern();
                int secondSeed = 18899 - TextUtils.getCapsMode("", 0, 0);
                char[] secondEncoded = {};
                Object[] objArr2 = new Object[1];
                decodeString(secondSeed, secondEncoded, objArr2);
                dateTimeView.setText(DateTimeUtils.getFormattedDateTime(context, str, decoded, ((String) objArr2[0]).intern()));
            } else {
                holder.dateTimeView.setVisibility(View.GONE);
            }
            // Only isRead == 0 shows the unread marker; any other value hides it.
            if (this.notification.isRead == 0) {
                int i14 = flowCounterA + 15;
                flowCounterB = i14 % 128;
                int i15 = i14 % 2;
                holder.unreadView.setVisibility(View.VISIBLE);
            } else {
                holder.unreadView.setVisibility(View.GONE);
            }
            // Goes through the static accessors and reads the listener at click time, so a
            // listener that is null when bound but set later would still be used. onViewRecycled
            // clears this listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (PersonalNotificationItem.getItemClickListener(PersonalNotificationItem.this) != null) {
                        if (holder.unreadView.isShown()) {
                            holder.unreadView.setVisibility(View.GONE);
                        }
                        // getNotification ignores the three int arguments and returns this item's
                        // notification.
                        PersonalNotificationItem.getItemClickListener(PersonalNotificationItem.this).onItemClicked((NotificationModelRoot.NotificationMode) PersonalNotificationItem.getNotification(new Object[]{PersonalNotificationItem.this}, 1994611088, -1994611088, (int) System.currentTimeMillis()));
                    }
                }
            });
        }
    }

    // Splits the subject at "<br><amount>": the first part goes to textView, the rest to textView2.
    private void setSplitText(Context context, String str, TextView textView, TextView textView2) {
        int i = 2 % 2;
        // Nothing is set when context, str or textView is null, and nothing is set when textView2
        // is null either.
        if (!(context == null || str == null || textView == null)) {
            int counter = PersonalNotificationItem.flowCounterA;
            int i2 = counter + 121;
            flowCounterB = i2 % 128;
            int i3 = i2 % 2;
            if (textView2 == null) {
                counter += 51;
                flowCounterB = counter % 128;
                if (counter % 2 == 0) {
                    int i5 = 4 / 3;
                }
            } else {
                // For "A<br><amount>B", indexOf gives 1, so textView gets "A" and textView2 gets
                // the text from index 1 + 12 = 13, "B"; 12 is the length of the marker.
                int indexOf = str.indexOf("<br><amount>");
                textView.setText(Html.fromHtml(str.substring(0, indexOf)));
                textView2.setText(Html.fromHtml(str.substring(indexOf + 12)));
                int i4 = PersonalNotificationItem.flowCounterA + 97;
                flowCounterB = i4 % 128;
                if (i4 % 2 == 0) {
                    int length = 4 % 5;
                }
            }
        }
        int i6 = flowCounterB + 19;
        PersonalNotificationItem.flowCounterA = i6 % 128;
        int i7 = i6 % 2;
    }

    /**
     * Fills a fixed three-slot array in match order with the first group of each match; slots with
     * no match stay null.
     */
    private String[] parseParts(String str) {
        int i = 2 % 2;
        String[] strArr = new String[3];
        Matcher matcher = Pattern.compile("").matcher(str);
        int i2 = 0;
        while (matcher.find()) {
            int i3 = flowCounterB + 5;
            flowCounterA = i3 % 128;
            if (i3 % 2 != 0 ? i2 > 5 : i2 > 2) {
                break;
            }
            strArr[i2] = matcher.group(1);
            i2++;
        }
        int i4 = flowCounterB + 17;
        flowCounterA = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return strArr;
    }

    /**
     * Each non-empty part is located by its first occurrence in the replaced text and styled
     * there; a later repeat of the same text is not styled.
     */
    private SpannableString buildStyledText(Context context, String str) {
        int i = 2 % 2;
        String[] parseParts = parseParts(str);
        String replaceAll = str.replaceAll("", " ");
        SpannableString spannableString = new SpannableString(replaceAll);
        for (int i2 = 0; i2 < parseParts.length; i2++) {
            int i4 = flowCounterA + 99;
            flowCounterB = i4 % 128;
            if (i4 % 2 == 0) {
                StringUtils.isEmpty(parseParts[i2]);
                ((Object) null).hashCode();
                throw null;
            }
            if (!StringUtils.isEmpty(parseParts[i2])) {
                // For a part of length 4 found at index 10, the spans cover the range from 10 to
                // 14.
                int start = replaceAll.indexOf(parseParts[i2]);
                int end = parseParts[i2].length() + start;
                spannableString.setSpan(new TypefaceSpan("sans-serif"), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The size span is exclusive-inclusive, so text inserted right at the end of the
                // range also gets the 1.1x size, while the other three spans do not grow.
                spannableString.setSpan(new RelativeSizeSpan(1.1f), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.norvitix.mpsdk.R.color.br)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        int i5 = flowCounterB + 75;
        flowCounterA = i5 % 128;
        int i6 = i5 % 2;
        return spannableString;
    }

    @Override
    public int getLayoutId() {
        int i = 2 % 2;
        int i2 = flowCounterB + 35;
        flowCounterA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return com.norvitix.android.R.layout.nofitication_personal_item;
    }

    /**
     * Caches the row's child views; bindHolder reads and writes these private fields directly,
     * which works because the holder is nested in the item class.
     */
    public static class NotificationHolder extends NorviTixRecyclerViewHolder {
        private AppCompatImageView iconView;
        private ImageView userLevelView;
        private TextView titleView;
        private TextView offerTitleView;
        private TextView dateTimeView;
        private TextView unreadView;
        private LinearLayout bookingLayout;
        private LinearLayout orderLayout;
        private TextView uploadButton;
        private TextView shareButton;
        private TextView voteButton;
        private View separatorLine;
        private TextView appealManageButton;
        private WebView titleWebView;
        private View dateTimeLayout;
        private View itemClickView;

        /**
         * Each lookup casts to a fixed view type, so the layout must give each id a compatible
         * view. An id that is missing yields null and makes bindHolder fail on first use.
         */
        public NotificationHolder(View view) {
            super(view);
            this.iconView = (AppCompatImageView) view.findViewById(com.norvitix.android.R.id.notification_icon);
            this.userLevelView = (ImageView) view.findViewById(com.norvitix.android.R.id.user_level);
            this.titleView = (TextView) view.findViewById(com.norvitix.android.R.id.notification_title);
            this.offerTitleView = (TextView) view.findViewById(com.norvitix.android.R.id.offer_title);
            this.dateTimeView = (TextView) view.findViewById(com.norvitix.android.R.id.notification_date_time);
            this.unreadView = (TextView) view.findViewById(com.norvitix.android.R.id.notification_unread);
            this.bookingLayout = (LinearLayout) view.findViewById(com.norvitix.android.R.id.linear_booking);
            this.orderLayout = (LinearLayout) view.findViewById(com.norvitix.android.R.id.notification_order);
            this.uploadButton = (TextView) view.findViewById(com.norvitix.android.R.id.notification_booking_upload);
            this.shareButton = (TextView) view.findViewById(com.norvitix.android.R.id.notification_booking_share);
            this.voteButton = (TextView) view.findViewById(com.norvitix.android.R.id.notification_booking_vote);
            this.separatorLine = view.findViewById(com.norvitix.android.R.id.booking_separate_line);
            this.appealManageButton = (TextView) view.findViewById(com.norvitix.android.R.id.notification_booking_appeal_manage);
            this.titleWebView = (WebView) view.findViewById(com.norvitix.android.R.id.web_view_title);
            this.dateTimeLayout = view.findViewById(com.norvitix.android.R.id.notification_date_time_layout);
            this.itemClickView = view.findViewById(com.norvitix.android.R.id.item_click_view);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            this.itemView.setOnClickListener(null);
            this.appealManageButton.setOnClickListener(null);
        }
    }
}
