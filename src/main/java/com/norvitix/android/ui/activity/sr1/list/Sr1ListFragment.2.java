package com.norvitix.android.ui.activity.sr1.list;

import unnamed.Position;
import unnamed.AuxEffectInfo;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SearchConditionObject;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.mms.MmsActivity;
import com.norvitix.android.ui.activity.widget.tmWidget.BookingButton;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import java.util.ArrayList;
import java.util.List;

import unnamed.YieldKt;
import unnamed.BaseListFragment;
import unnamed.BookingListener;
import unnamed.CBufferFlags;
import unnamed.DecodeState;
import unnamed.InfoListener;
import unnamed.ListItemListener;
import unnamed.ReceiverRegistration;
import unnamed.RuntimeExecutionException;
import unnamed.SearchKeyUtil;
import unnamed.VerticalAnchorableDefaultImpls;

/**
 * List screen for SR1 search results that also receives ad, list item and booking callbacks.
 */
public class Sr1ListFragment extends BaseListFragment implements ADManager.AdListener, ListItemListener, BookingListener {
    private static int decodeStep;
    private static int decodeNextStep = 1;
    static int stepCounter = 1;
    private static final int DECODE_SEED = 14;
    static int stepIndex;
    private static char[] encodedTable = {'\u18d0', '\u188e', '\u1886', '\u18f9', '\u18d9', '\u18d1', '\u1899', '\u18cd', '\u18fc'};
    private static char decodeKey = '\u2d2d';
    private GAScreenNameEnum screenName;
    private boolean distanceFilterEnabled;
    private boolean isRefreshing;
    private int pageNumber;
    private boolean pendingReload;
    private Sr1ListPoiModel.ResultModel resultModel;
    protected boolean isListInitialized;
    private boolean hasLoadedOnce;
    public RuntimeExecutionException executionException;
    private GAActionNameEnum actionName;
    boolean forInit;
    private PoiModel poiModel;
    protected InfoListener infoListener;
    private Sr1ListPoiModel sr1PoiModel;
    private int tintMode;
    private CBufferFlags toStepIndex;
    private GAActionGroupEnum groupEnum;
    private boolean dataAvailable;
    private final List<PoiModel> poiList = new ArrayList<>();
    private final SearchConditionObject searchCondition = new SearchConditionObject();
    private boolean hasPendingLoad = false;
    private String searchKeyword = "";
    public boolean refreshRequested = false;
    private int callingPid = 500;
    private final ReceiverRegistration snackBarRegistration = new ReceiverRegistration(new SnackBarReceiver());

    /**
     * Each static reader takes the fragment as args[0] and returns one field boxed as Object.
     */
    private static Object readLoadedOnce(Object[] args) {
        Sr1ListFragment fragment = (Sr1ListFragment) args[0];
        int i = 2 % 2;
        int next = stepCounter + 89;
        stepIndex = next % 128;
        int parity = next % 2;
        boolean loadedOnce = fragment.hasLoadedOnce;
        if (parity != 0) {
            throw null;
        }
        return loadedOnce;
    }

    private static Object readRegionId(Object[] args) {
        Sr1ListFragment fragment = (Sr1ListFragment) args[0];
        int i = 2 % 2;
        int next = stepCounter + 75;
        stepIndex = next % 128;
        int parity = next % 2;
        int regionId = fragment.mRegionID;
        if (parity != 0) {
            throw null;
        }
        int next2 = stepCounter + 123;
        stepIndex = next2 % 128;
        int parity2 = next2 % 2;
        return regionId;
    }

    private static Object readSearchCondition(Object[] args) {
        Sr1ListFragment fragment = (Sr1ListFragment) args[0];
        int i = 2 % 2;
        int counter = Sr1ListFragment.stepIndex;
        int next = counter + 59;
        stepCounter = next % 128;
        int parity = next % 2;
        SearchConditionObject condition = fragment.searchCondition;
        if (parity == 0) {
            throw null;
        }
        counter += 111;
        stepCounter = counter % 128;
        int parity2 = counter % 2;
        return condition;
    }

    private static Object readToStepIndex(Object[] args) {
        Sr1ListFragment fragment = (Sr1ListFragment) args[0];
        int i = 2 % 2;
        int next = stepIndex + 17;
        stepCounter = next % 128;
        int parity = next % 2;
        CBufferFlags flags = fragment.toStepIndex;
        if (parity == 0) {
            int trap = 95 / 0;
        }
        return flags;
    }

    /**
     * Decodes the first length chars of chars and stores the resulting String in result[0]. chars
     * must hold at least length entries, and result must have a slot 0.
     */
    private static void decryptChars(char[] chars, int length, byte keyByte, Object[] result) {
        int i = 2 % 2;
        DecodeState state = new DecodeState();
        char[] table = Sr1ListFragment.encodedTable;
        char[] decodedTable;
        // A null table is passed on as null, so any pair that reaches a table lookup would then
        // throw NullPointerException.
        if (table != null) {
            int tableLength = table.length;
            decodedTable = new char[tableLength];
            int next = decodeStep + 77;
            decodeNextStep = next % 128;
            if (next % 2 == 0) {
                int trap = 3 / 2;
            }
            for (int j = 0; j < tableLength; j++) {
                decodedTable[j] = YieldKt.s(table[j]);
            }
        } else {
            decodedTable = table;
        }
        // The decoded key is also the row width of the table, since every lookup index is row *
        // key + column.
        char key = YieldKt.s(decodeKey);
        char[] decoded = new char[length];
        int pairLength;
        // An odd length leaves the last char without a partner. It is decoded alone by subtracting
        // keyByte, and the pair loop covers only the chars before it. For example, length 5 gives
        // pairLength 4 and decoded[4] = chars[4] - keyByte.
        if (length % 2 != 0) {
            int next = decodeNextStep + 11;
            int counter = decodeStep = next % 128;
            int parity = next % 2;
            pairLength = length - 1;
            decoded[pairLength] = (char) (chars[pairLength] - keyByte);
            int next2 = counter + 85;
            decodeNextStep = next2 % 128;
            int parity2 = next2 % 2;
        } else {
            pairLength = length;
        }
        // Characters are decoded in pairs through the lookup table
        if (pairLength > 1) {
            state.index = 0;
            while (state.index < pairLength) {
                state.firstChar = chars[state.index];
                state.secondChar = chars[state.index + 1];
                // A pair of equal chars bypasses the table, and each char is shifted down by
                // keyByte.
                if (state.firstChar == state.secondChar) {
                    decoded[state.index] = (char) (state.firstChar - keyByte);
                    decoded[state.index + 1] = (char) (state.secondChar - keyByte);
                } else if (Position.r(state, state, key, state, state, key, state, state, key,
                        state, state, key, state)
                        == state.secondColumn) {
                    int next = decodeStep + 5;
                    decodeNextStep = next % 128;
                    int parity = next % 2;
                    int firstIndex = AuxEffectInfo.v(state, state, key, key, state, state, key, key, state, key,
                            state);
                    int secondIndex = state.secondRow * key + state.secondColumn;
                    decoded[state.index] = decodedTable[firstIndex];
                    decoded[state.index + 1] = decodedTable[secondIndex];
                } else if (state.firstRow == state.secondRow) {
                    int next = decodeStep + 97;
                    decodeNextStep = next % 128;
                    int parity = next % 2;
                    // Adding key - 1 before taking % key moves each column back by one and wraps
                    // column 0 to key - 1, so the result is never negative. For a key of 5, column
                    // 0 becomes 4 and column 3 becomes 2.
                    state.firstColumn = (state.firstColumn + key - 1) % key;
                    state.secondColumn = (state.secondColumn + key - 1) % key;
                    int firstIndex = state.firstRow * key + state.firstColumn;
                    int secondIndex = state.secondRow * key + state.secondColumn;
                    decoded[state.index] = decodedTable[firstIndex];
                    decoded[state.index + 1] = decodedTable[secondIndex];
                } else {
                    // Chars in different rows and columns swap columns and keep their own rows.
                    int firstIndex = state.firstRow * key + state.secondColumn;
                    int secondIndex = state.secondRow * key + state.firstColumn;
                    decoded[state.index] = decodedTable[firstIndex];
                    decoded[state.index + 1] = decodedTable[secondIndex];
                }
                state.index += 2;
            }
        }
        // The XOR applies to every char after the table step, including the odd trailing char and
        // equal pairs.
        for (int j = 0; j < length; j++) {
            int next = decodeNextStep + 25;
            decodeStep = next % 128;
            int parity = next % 2;
            decoded[j] ^= 0x359a;
        }
        result[0] = new String(decoded);
    }

    /**
     * Returns true only when the search key infos hold bookmarkedOnly with the value "true".
     */
    public boolean isBookmarkedOnly() {
        int i = 2 % 2;
        int next = stepCounter + 7;
        stepIndex = next % 128;
        if (next % 2 != 0) {
            SearchKeyUtil.matches(getSearchKeyInfos(), "bookmarkedOnly", "true");
            ((Object) null).hashCode();
            throw null;
        }
        return SearchKeyUtil.matches(getSearchKeyInfos(), "bookmarkedOnly", "true");
    }

    protected String getPageSource() {
        int i = 2 % 2;
        int next = stepIndex + 63;
        stepCounter = next % 128;
        int parity = next % 2;
        // The nearby screen takes precedence, and the MmsActivity check runs only when it does not
        // match. The method returns one of "nearby", "sr1" or "mmsSr1".
        if (screenName == GAScreenNameEnum.NearbySR1Page) {
            int next2 = stepCounter + 21;
            stepIndex = next2 % 128;
            int parity2 = next2 % 2;
            return "nearby";
        }
        if (!(getActivity() instanceof MmsActivity)) {
            int next2 = stepCounter + 45;
            stepIndex = next2 % 128;
            if (next2 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return "sr1";
        }
        int next2 = stepCounter + 47;
        stepIndex = next2 % 128;
        if (next2 % 2 != 0) {
            throw null;
        }
        return "mmsSr1";
    }

    protected int getPageSize() {
        int i = 2 % 2;
        int next = stepIndex + 111;
        stepCounter = next % 128;
        int parity = next % 2;
        // Searches with tmReservation set to "true" use pages of 10 results. All other searches
        // use 15.
        if (SearchKeyUtil.matches(getSearchKeyInfos(), "tmReservation", "true")) {
            return 10;
        }
        int next2 = stepCounter + 125;
        stepIndex = next2 % 128;
        int parity2 = next2 % 2;
        return 15;
    }

    protected void openPoiDetail(PoiModel model, int position) {
        int i = 2 % 2;
        // Nothing opens while the fragment is detached or when model is null. requireActivity is
        // reached only after getActivity() returned non-null.
        if (getActivity() != null) {
            int next = stepIndex + 107;
            stepCounter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            if (model != null) {
                VerticalAnchorableDefaultImpls.launchPoiDetail(requireActivity(), model, position, searchKeyword, mRegionID,
                        getSearchKey(), getSearchPath(), getSearchType(), getSearchSource(), screenName, getPageSource());
                int next2 = stepIndex + 37;
                stepCounter = next2 % 128;
                int parity = next2 % 2;
            }
        }
    }

    @Override
    public void onBook(BookingButton.Status status) {
        int i = 2 % 2;
        // The booking page opens only while the fragment is attached, so requireContext is not
        // reached when detached.
        if (getActivity() != null) {
            int next = stepCounter + 21;
            stepIndex = next % 128;
            if (next % 2 != 0) {
                VerticalAnchorableDefaultImpls.openBookingPage(requireContext());
                throw null;
            }
            VerticalAnchorableDefaultImpls.openBookingPage(requireContext());
            int next2 = stepIndex + 15;
            stepCounter = next2 % 128;
            int parity = next2 % 2;
        }
    }

    @Override
    public void setLoading(boolean show, boolean animate) {
        int i = 2 % 2;
        // enabled starts false, so a hide request, or a show request that canShowLoading refuses,
        // always passes false to super.
        boolean enabled = false;
        if (show && canShowLoading()) {
            int next = stepIndex + 29;
            stepCounter = next % 128;
            if (next % 2 != 0) {
                enabled = true;
            }
        } else {
            int next = stepCounter + 39;
            stepIndex = next % 128;
            int parity = next % 2;
        }
        super.setLoading(enabled, animate);
        // The refresh view is re-enabled after every call, whether loading is being shown or
        // hidden. The null check covers layouts that have no refresh view.
        if (refreshView != null) {
            int next = stepCounter + 45;
            stepIndex = next % 128;
            int parity = next % 2;
            refreshView.setEnabled(true);
            int next2 = stepCounter + 11;
            stepIndex = next2 % 128;
            int parity2 = next2 % 2;
        }
    }
}
