/*
 * Turns a PointsRoot into the text and visibility of a points card: the formatted total, plus
 * either one expiry line or two expiry rows taken from the user point's expiring list.
 * setPointsRoot raises dirty bit 0x1 and invalidateAll raises 0x2. executeBindings takes and
 * clears the bits under the lock, derives every value from pointsRoot, records in higher bits
 * which branch each value took, and writes all views whenever either low bit was set. Expiry dates
 * go through CommonUtils.formatDate, with two strings that decodeString builds, and then into a
 * resource string. Static counters are advanced by setVariable, onFieldChange, decodeString and
 * the static initializer, and setVariable's accepted id depends on them.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bytekn.foundation.encryption.Padding;

import unnamed.ByteOutput;
import com.norvitix.android.network.models.PointsRoot;

import java.util.List;

public class LayoutMyPointOrPointBindingImpl extends LayoutMyPointOrPointBinding {
    /**
     * longKey, charKey and intKey are set by initKeys and XORed into every char that decodeString
     * produces.
     */
    private static long longKey;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static int counterIndex = 1;
    private static char charKey;
    private static int intKey;
    /**
     * flowState and flowSeed are counters kept modulo 128; setVariable, onFieldChange and the
     * static initializer each compute one of them from the other.
     */
    private static int flowState;

    private static int counterBase;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 2, the
     * full-rebind bit.
     */
    private long dirtyFlags = -1L;
    private static int flowSeed;
    /**
     * The root card sits in slot 0 and has no field in the base class, so it is held here.
     */
    private final CardView rootCard;

    /**
     * Maps the two views that have ids but no expression to slots 9 and 10.
     */
    private static final SparseIntArray viewsWithIds;

    public LayoutMyPointOrPointBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the array mapBindings fills, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }

    private LayoutMyPointOrPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow the layout's tags; for example, slot 1 becomes totalPoints and slot
        // 9 the title view. mapBindings uses the tags to find each view, and they are cleared once
        // the views are mapped.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[6], (ImageView) bindings[10],
                (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[4],
                (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[9]);
        this.firstExpiringIcon.setTag(null);
        this.secondExpiringIcon.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.singleExpiringDate.setTag(null);
        this.firstExpiringDate.setTag(null);
        this.secondExpiringDate.setTag(null);
        this.firstExpiringPoints.setTag(null);
        this.secondExpiringPoints.setTag(null);
        this.totalPoints.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views show the null-pointsRoot state until a value
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every view write in executeBindings tests mask 3, so bit 2 alone rewrites all views.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The accepted id depends on the parity of flowSeed + 53: an even sum accepts 64 and an
        // odd sum accepts 60. flowSeed starts at 0, and each update in this class keeps it even
        // while flowState stays odd, so the sum is odd and only 60 is accepted. That is also the
        // id setPointsRoot notifies.
        int remainder = 2 % 2;
        int next = flowSeed + 53;
        flowState = next % 128;
        boolean evenStep = next % 2 == 0;
        if (evenStep) {
            if (!(64 == variableId)) {
                return false;
            }
        } else if (!(60 == variableId)) {
            return false;
        }
        // A value that is not a PointsRoot makes this cast throw ClassCastException.
        setPointsRoot((PointsRoot) value);
        int after = flowState + 51;
        flowSeed = after % 128;
        int afterParity = after % 2;
        return true;
    }

    @Override
    public void setPointsRoot(PointsRoot pointsRoot) {
        // The dirty bit is set under the same lock that executeBindings uses for its
        // read-and-clear, so a set during a pass is not lost.
        this.pointsRoot = pointsRoot;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(char[] stringToDecode, char key, int offset, char[] keySource, char[] encoded, Object[] result) {
        int remainder = 2 % 2;
        // state carries the running index and value shared with the helper calls inside the loop.
        CipherState state = new CipherState();
        int size = stringToDecode.length;
        char[] keyPart1 = new char[size];
        int copyLen = keySource.length;
        char[] keyPart2 = new char[copyLen];
        // Both key arrays are fresh copies, so the per-char updates below leave the caller's
        // arrays unchanged.
        System.arraycopy(stringToDecode, 0, keyPart1, 0, size);
        System.arraycopy(keySource, 0, keyPart2, 0, copyLen);
        // key changes only the first char of the first copy, and offset changes only the third
        // char of the second copy.
        keyPart1[0] = (char) (keyPart1[0] ^ key);
        keyPart2[2] = (char) (keyPart2[2] + offset);
        int length = encoded.length;
        char[] decodedChars = new char[length];
        state.index = 0;
        int start = counterBase + 113;
        counterIndex = start % 128;
        int startParity = start % 2;
        // Each pass gets a read slot and a write slot from state, updates state.value and both key
        // arrays, and then combines the new key char with one encoded char. The output therefore
        // has exactly encoded.length chars.
        while (state.index < length) {
            int step = counterBase + 109;
            counterIndex = step % 128;
            int stepParity = step % 2;
            int readIndex = ((SingleValueAnimationKt.getJSHierarchy) null).a(state);
            int writeIndex = ByteOutput.b(state);
            Padding.getAuthRequestContext.c(state, keyPart1[state.index % 4] * 32718, keyPart2[readIndex]);
            keyPart2[writeIndex] = RFC2109SpecProvider.e(keyPart1[writeIndex] * 32718, keyPart2[readIndex]);
            keyPart1[writeIndex] = (char) state.value;
            int position = state.index;
            char encodedChar = encoded[state.index];
            // The XOR is computed as a long, and the cast to char keeps only its low 16 bits.
            decodedChars[position] = (char) (int) (keyPart1[writeIndex] ^ encodedChar ^ (longKey ^ 0x67f8e2c8bba50abcL)
                    ^ (int) (intKey ^ 0x67f8e2c8bba50abcL)
                    ^ (char) (int) (charKey ^ 0x67f8e2c8bba50abcL));
            state.index++;
        }
        String finalResult = new String(decodedChars);
        int end = counterBase + 65;
        counterIndex = end % 128;
        if (end % 2 == 0) {
            int crash = 16 / 0;
            result[0] = finalResult;
            return;
        }
        result[0] = finalResult;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen together, so a setPointsRoot that runs during this pass marks
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PointsRoot pointsRoot = this.pointsRoot;
        // Mask 3 is the pointsRoot bit or the full-rebind bit. Every value below depends only on
        // pointsRoot, so this one mask gates them all.
        long rootDirty = dirtyFlags & 3L;
        List<PointsRoot.ExpiringPoint> expiringPoints;
        int hasPoints;
        int singleExpiring;
        boolean multipleExpiring;
        int totalPoint;
        int firstGroupVisibility;
        int secondGroupVisibility;
        if (rootDirty != 0L) {
            // A null pointsRoot or userPoint gives a total of 0 and no list.
            PointsRoot.UserPoint userPoint = pointsRoot != null ? pointsRoot.userPoint : null;
            if (userPoint != null) {
                totalPoint = userPoint.totalPoint;
                expiringPoints = userPoint.expiringPoints;
            } else {
                expiringPoints = null;
                totalPoint = 0;
            }
            // The single expiry line is only shown when the total is positive.
            hasPoints = totalPoint > 0 ? 1 : 0;
            if (rootDirty != 0L) {
                dirtyFlags |= hasPoints != 0 ? 131072L : 65536L;
            }
            // The list size picks the case. Size 1 gives the single line, and 2 or more gives two
            // rows from entries 0 and 1. For example, size 3 shows entries 0 and 1 and ignores
            // entry 2. Size 0 shows no expiry text.
            int size = expiringPoints != null ? expiringPoints.size() : 0;
            singleExpiring = size == 1 ? 1 : 0;
            multipleExpiring = size >= 2;
            // 0x20 marks the single case. With two or more entries, 0x2288 sets 0x8, 0x80, 0x200
            // and 0x2000, the bits that later gate the second date, first points, second points
            // and first date. 0x1144 sets their counterparts otherwise.
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= singleExpiring != 0 ? 32L : 16L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                long groupFlags;
                long visibilityFlag;
                if (multipleExpiring) {
                    groupFlags = dirtyFlags | 0x2288L;
                    visibilityFlag = 32768L;
                } else {
                    groupFlags = dirtyFlags | 0x1144L;
                    visibilityFlag = 16384L;
                }
                dirtyFlags = groupFlags | visibilityFlag;
            }
            // Unboxing the boxed flag gives back multipleExpiring, so the first and second row
            // groups always share one visibility.
            boolean showFirstGroup = ViewDataBinding.safeUnbox(Boolean.valueOf(multipleExpiring));
            secondGroupVisibility = multipleExpiring ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= showFirstGroup ? 2048L : 1024L;
            }
            firstGroupVisibility = showFirstGroup ? View.VISIBLE : View.GONE;
        } else {
            expiringPoints = null;
            totalPoint = 0;
            hasPoints = 0;
            multipleExpiring = false;
            secondGroupVisibility = View.VISIBLE;
            firstGroupVisibility = View.VISIBLE;
            singleExpiring = 0;
        }
        String firstPointsText;
        String firstDateText;
        String singleDateText;
        // 0x20a0 holds the single bit and the two first-row bits. It is only set when the list has
        // at least one entry, so get(0) is only reached then.
        if ((dirtyFlags & 0x20a0L) != 0L) {
            PointsRoot.ExpiringPoint firstPoint = expiringPoints != null ? expiringPoints.get(0) : null;
            // The single line and the first row use the same formatted date in the same
            // my_booking_points_expiring_on resource string; each text is only built when its own
            // bit is set.
            if ((dirtyFlags & 0x2020L) != 0L) {
                String expireTime1 = firstPoint != null ? firstPoint.expireTime : null;
                char[] seedChars = {};
                // The key and offset passed to decodeString come from the platform values shown;
                // its result comes back in result[0] and is interned before use.
                char tapKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
                int defaultSize = View.getDefaultSize(0, 0);
                char[] keyChars = {};
                char[] dataChars = {};
                Object[] result = new Object[1];
                decodeString(seedChars, tapKey, defaultSize, keyChars, dataChars, result);
                String convertFrom = ((String) result[0]).intern();
                char[] seedChars2 = {};
                char offsetKey = (char) (57479 - (ViewConfiguration.getTapTimeout() >> 16));
                int doubleTapShift = ViewConfiguration.getDoubleTapTimeout() >> 16;
                char[] keyChars2 = {};
                char[] dataChars2 = {};
                Object[] result2 = new Object[1];
                decodeString(seedChars2, offsetKey, doubleTapShift, keyChars2, dataChars2, result2);
                // formatDate receives the expiry time, then the second decoded string, then the
                // first.
                String formattedDate = CommonUtils.formatDate(expireTime1, ((String) result2[0]).intern(), convertFrom);
                singleDateText = (0x20L & dirtyFlags) == 0L ? null : this.singleExpiringDate.getResources()
                        .getString(com.daltelor.R.string.my_booking_points_expiring_on, formattedDate);
                firstDateText = (dirtyFlags & 0x2000L) == 0L ? null : this.firstExpiringDate.getResources()
                        .getString(com.daltelor.R.string.my_booking_points_expiring_on, formattedDate);
            } else {
                firstDateText = null;
                singleDateText = null;
            }
            // A missing first entry would show as "0", but 0x80 is only set when two entries
            // exist.
            firstPointsText = (0x80L & dirtyFlags) == 0L ? null : String.valueOf(firstPoint != null ? firstPoint.points : 0);
        } else {
            firstDateText = null;
            singleDateText = null;
            firstPointsText = null;
        }
        long singleDirty = dirtyFlags & 3L;
        int singleVisibility;
        if (singleDirty != 0L) {
            // Needs a positive total and exactly one entry. For example, a total of 0 with one
            // entry hides the single line.
            int showSingle = hasPoints != 0 ? singleExpiring : 0;
            if (singleDirty != 0L) {
                dirtyFlags |= showSingle != 0 ? 524288L : 262144L;
            }
            singleVisibility = showSingle != 0 ? View.VISIBLE : View.GONE;
        } else {
            singleVisibility = View.VISIBLE;
        }
        String secondDateText;
        String secondPointsText;
        // 0x208 is only set with two or more entries, so get(1) is only reached then.
        if ((0x208L & dirtyFlags) != 0L) {
            PointsRoot.ExpiringPoint secondPoint = expiringPoints != null ? expiringPoints.get(1) : null;
            secondPointsText = (0x200L & dirtyFlags) != 0L ? String.valueOf(secondPoint != null ? secondPoint.points : 0) : null;
            // Same date path as the first row, with decodeString keys taken from other platform
            // values.
            if ((8L & dirtyFlags) != 0L) {
                String expireTime2 = secondPoint != null ? secondPoint.expireTime : null;
                char[] seedChars = {};
                char opacityKey = (char) Drawable.resolveOpacity(0, 0);
                int lastIndex = TextUtils.lastIndexOf("", '0') + 1;
                char[] keyChars = {};
                char[] dataChars = {};
                Object[] result3 = new Object[1];
                decodeString(seedChars, opacityKey, lastIndex, keyChars, dataChars, result3);
                String convertFrom2 = ((String) result3[0]).intern();
                char[] seedChars2 = {};
                char indexKey = (char) (TextUtils.indexOf("", '0') + 57480);
                int flingShift = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                char[] keyChars2 = {};
                char[] dataChars2 = {};
                Object[] result4 = new Object[1];
                decodeString(seedChars2, indexKey, flingShift, keyChars2, dataChars2, result4);
                String formattedDate2 = CommonUtils.formatDate(expireTime2, ((String) result4[0]).intern(), convertFrom2);
                secondDateText = this.secondExpiringDate.getResources()
                        .getString(com.daltelor.R.string.my_booking_points_expiring_on, formattedDate2);
            } else {
                secondDateText = null;
            }
        } else {
            secondDateText = null;
            secondPointsText = null;
        }
        long bindDirty = dirtyFlags & 3L;
        String firstPointsValue;
        String secondDateValue;
        if (bindDirty != 0L) {
            // Hidden views get empty text rather than text left from an earlier pointsRoot. For
            // example, going from two entries to one blanks both rows and fills the single line.
            secondDateValue = !multipleExpiring ? "" : secondDateText;
            if (singleExpiring == 0) {
                singleDateText = "";
            }
            firstPointsValue = multipleExpiring ? firstPointsText : "";
            if (!multipleExpiring) {
                secondPointsText = "";
            }
            if (!multipleExpiring) {
                firstDateText = "";
            }
        } else {
            secondDateValue = null;
            firstPointsValue = null;
            firstDateText = null;
            secondPointsText = null;
            singleDateText = null;
        }
        // All views are written together under the same mask, so text and visibility never come
        // from different passes.
        if (bindDirty != 0L) {
            this.firstExpiringIcon.setVisibility(firstGroupVisibility);
            this.secondExpiringIcon.setVisibility(secondGroupVisibility);
            TextViewBindingAdapter.setText(this.singleExpiringDate, singleDateText);
            this.singleExpiringDate.setVisibility(singleVisibility);
            TextViewBindingAdapter.setText(this.firstExpiringDate, firstDateText);
            this.firstExpiringDate.setVisibility(firstGroupVisibility);
            TextViewBindingAdapter.setText(this.secondExpiringDate, secondDateValue);
            this.secondExpiringDate.setVisibility(secondGroupVisibility);
            TextViewBindingAdapter.setText(this.firstExpiringPoints, firstPointsValue);
            this.firstExpiringPoints.setVisibility(firstGroupVisibility);
            TextViewBindingAdapter.setText(this.secondExpiringPoints, secondPointsText);
            this.secondExpiringPoints.setVisibility(secondGroupVisibility);
            // The total goes in as an int with the pattern "#,###"; with no user point it is 0.
            TextViewBindingAdapters.bindFormatText(this.totalPoints, "#,###", totalPoint);
        }
    }

    /**
     * Runs from the static initializer, so the keys are fixed before any instance can call
     * decodeString.
     */
    static void initKeys() {
        charKey = 2748;
        intKey = -1146811716;
        longKey = -7584839806806249290L;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no field change triggers a rebind. It only advances flowSeed
        // from flowState, then flowState from flowSeed, modulo 128.
        int remainder = 2 % 2;
        int next = flowState + 31;
        int seed = flowSeed = next % 128;
        int parity = next % 2;
        int after = seed + 63;
        flowState = after % 128;
        int afterParity = after % 2;
        return false;
    }

    static {
        // flowState is set to 1 before initKeys and the id map are set up. flowSeed is still 0
        // here, so next is 105.
        flowState = 1;
        initKeys();
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.norvitix.android.R.id.tv_title_available_my_point, 9);
        viewsWithIds.put(com.norvitix.android.R.id.iv_my_point_sum_point, 10);
        int next = flowSeed + 105;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }
}
