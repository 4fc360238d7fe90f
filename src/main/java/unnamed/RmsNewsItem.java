/*
 * Builds one recycler row for a point of interest's news entry, showing its title, a formatted
 * publish time, a door-photo thumbnail, an optional header line and a divider, and passing taps to
 * a supplied listener. The constructors fix what is shown. onCreateViewHolder wraps the inflated
 * layout through createHolder, and onBindViewHolder fills it through bindViews. The publish-time
 * pattern is produced at bind time by decode, which maps a static character table and hands its
 * string back through a one-element array. Static counters shared by all instances are updated as
 * the methods run.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import unnamed.ToastBridgeExtension;
import unnamed.DecoderCharMap;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public class RmsNewsItem extends NorviTixRecyclerViewItem {
    /**
     * These are static, so every instance shares them. Each update stores a non-negative sum
     * modulo 128, which keeps the values in 0..127.
     */
    private static int decodeCounter = 0;
    private static int decodeState = 1;
    private static boolean useCharInput = true;
    /**
     * Neither input flag is reassigned in this class, so decode always takes its byte-input
     * branch.
     */
    private static boolean useByteInput = true;
    private static int flowCounter = 0;
    private static int flowState = 1;
    private static char[] charTable = new char[]{};
    private static int charSeed = -188615793;
    /**
     * Attached to the row's root view on every bind and detached when the holder is recycled.
     */
    private View.OnClickListener clickListener;
    /**
     * When true, the divider becomes INVISIBLE, which keeps its space, rather than GONE.
     */
    private boolean hideDivider;
    /**
     * When null, bindViews skips the title, publish time and image entirely.
     */
    private PoiModel.RmsFoodNewsModel newsItem;
    private PoiModel poi;
    /**
     * Only the POI constructor sets this. When it is null, bindViews leaves the news view's text
     * untouched.
     */
    private String headerText;
    private boolean showNewsText;

    /**
     * newsItem stays null when the POI's news list is null or empty or its first entry is null.
     */
    public RmsNewsItem(PoiModel poi, View.OnClickListener onClickListener, String headerText) {
        this.showNewsText = true;
        this.hideDivider = false;
        this.poi = poi;
        this.clickListener = onClickListener;
        if (poi.rmsFoodNews != null && this.poi.rmsFoodNews.size() > 0) {
            int step = flowCounter + 97;
            flowState = step % 128;
            int parity = step % 2;
            if (this.poi.rmsFoodNews.get(0) != null) {
                int next = flowState + 63;
                flowCounter = next % 128;
                if (next % 2 != 0 ? this.poi.rmsFoodNews.get(1).title != null
                        : this.poi.rmsFoodNews.get(0).title != null) {
                    this.newsItem = this.poi.rmsFoodNews.get(0);
                    int last = flowState + 81;
                    flowCounter = last % 128;
                    if (last % 2 != 0) {
                        int quotient = 3 / 4;
                    } else {
                        int remainder = 2 % 2;
                    }
                }
            }
        }
        this.headerText = headerText;
    }

    /**
     * Takes the model directly, so poi and headerText stay null and no header text is bound.
     */
    public RmsNewsItem(boolean showNewsText, boolean hideDivider, PoiModel.RmsFoodNewsModel rmsFoodNewsModel, View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        this.newsItem = rmsFoodNewsModel;
        this.showNewsText = showNewsText;
        this.hideDivider = hideDivider;
    }

    /**
     * Looks up the row's child views once per inflated layout so that binding needs no view
     * lookups.
     */
    public static class NewsViewHolder extends NorviTixRecyclerViewHolder {
        TextView detailView;
        View divider;
        NetworkImageView image;
        TextView newsView;
        TextView titleView;

        public NewsViewHolder(View view) {
            super(view);
            this.image = (NetworkImageView) view.findViewById(com.norvitix.android.R.id.img);
            this.titleView = (TextView) view.findViewById(com.lihang.R.id.title);
            this.newsView = (TextView) view.findViewById(com.norvitix.android.R.id.news);
            this.divider = view.findViewById(com.norvitix.android.R.id.divider);
            this.titleView = (TextView) view.findViewById(com.lihang.R.id.title);
            this.detailView = (TextView) view.findViewById(com.norvitix.android.R.id.detail);
        }

        @Override
        public void onViewRecycled() {
            // Detaching the listener stops a recycled row from firing this item's handler before
            // it is bound again.
            this.itemView.setOnClickListener(null);
            super.onViewRecycled();
        }
    }

    @Override
    public int getLayoutId() {
        int zero = 2 % 2;
        int counter = RmsNewsItem.flowCounter;
        int step = counter + 21;
        flowState = step % 128;
        int parity = step % 2;
        int next = counter + 35;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return com.norvitix.android.R.layout.sr2_rms_news_row;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolderBase) {
        int zero = 2 % 2;
        int step = flowCounter + 29;
        flowState = step % 128;
        int parity = step % 2;
        // The cast holds because this class builds its holders through createHolder, which returns
        // a NewsViewHolder.
        bindViews((NewsViewHolder) viewHolderBase);
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        int zero = 2 % 2;
        int step = flowCounter + 69;
        flowState = step % 128;
        if (step % 2 == 0) {
            createHolder(view);
            throw null;
        }
        // createHolder is a protected hook, so a subclass can change how the holder is built.
        NewsViewHolder newsViewHolder = createHolder(view);
        int next = flowCounter + 125;
        flowState = next % 128;
        int parity = next % 2;
        return newsViewHolder;
    }

    protected NewsViewHolder createHolder(View view) {
        int zero = 2 % 2;
        NewsViewHolder newsViewHolder = new NewsViewHolder(view);
        int step = flowCounter + 39;
        flowState = step % 128;
        int parity = step % 2;
        return newsViewHolder;
    }

    protected void bindViews(NewsViewHolder newsViewHolder) {
        int zero = 2 % 2;
        // Set again on every bind because onViewRecycled clears it.
        newsViewHolder.itemView.setOnClickListener(this.clickListener);
        newsViewHolder.newsView.setVisibility(this.showNewsText ? View.VISIBLE : View.GONE);
        newsViewHolder.divider.setVisibility(!this.hideDivider ? View.VISIBLE : View.INVISIBLE);
        // Header text replaces the news view's content only when present. If showNewsText is
        // false, the text is still set but stays hidden.
        if (this.headerText != null) {
            int headerStep = flowCounter + 111;
            flowState = headerStep % 128;
            if (headerStep % 2 == 0) {
                newsViewHolder.newsView.setText(this.headerText);
                ((Object) null).hashCode();
                throw null;
            }
            newsViewHolder.newsView.setText(this.headerText);
        }
        PoiModel.RmsFoodNewsModel rmsFoodNewsModel = this.newsItem;
        if (rmsFoodNewsModel != null) {
            int itemStep = flowCounter + 27;
            flowState = itemStep % 128;
            int itemParity = itemStep % 2;
            if (!StringUtils.isEmpty(rmsFoodNewsModel.title)) {
                int titleStep = flowCounter + 119;
                flowState = titleStep % 128;
                int titleParity = titleStep % 2;
                newsViewHolder.titleView.setText(this.newsItem.title);
            }
            // With no publish time, the detail line is hidden and takes no space.
            if (StringUtils.isEmpty(this.newsItem.publishTime)) {
                newsViewHolder.detailView.setVisibility(View.GONE);
            } else {
                int timeStep = flowCounter + 81;
                flowState = timeStep % 128;
                TextView detailView;
                String publishTime;
                Object pattern;
                if (timeStep % 2 == 0) {
                    detailView = newsViewHolder.detailView;
                    publishTime = this.newsItem.publishTime;
                    // The shift depends only on the sign of the zoom-controls timeout. In this
                    // branch a positive timeout gives 26094 << 1 = 52188, and a zero timeout gives
                    // 26094.
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int shift = 26094 << (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    byte[] input = {};
                    Object[] result = new Object[1];
                    decode(null, shift, input, null, result);
                    pattern = result[0];
                } else {
                    detailView = newsViewHolder.detailView;
                    publishTime = this.newsItem.publishTime;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // In this branch a positive timeout gives 128 - 1 = 127, and a zero timeout
                    // gives 128.
                    int shift = 128 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    byte[] input = {};
                    Object[] result = new Object[1];
                    decode(null, shift, input, null, result);
                    pattern = result[0];
                }
                // decode stores a String in result[0], so the cast holds. intern returns the
                // pooled copy of that pattern.
                detailView.setText(DateUtil.formatDate(publishTime, ((String) pattern).intern(), "yyyy-MM-dd'T'HH:mm:ss", null));
                newsViewHolder.detailView.setVisibility(View.VISIBLE);
                int doneStep = flowCounter + 83;
                flowState = doneStep % 128;
                int doneParity = doneStep % 2;
            }
            // The image shows only when the photo, its URLs and its thumbnail are all non-null.
            // The early return skips hiding it below.
            if (this.newsItem.doorPhoto != null && this.newsItem.doorPhoto.getUrls() != null && this.newsItem.doorPhoto.getUrls().getThumbnail() != null) {
                newsViewHolder.image.load(this.newsItem.doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR2_Overview_Notice);
                newsViewHolder.image.setVisibility(View.VISIBLE);
                return;
            }
            newsViewHolder.image.setVisibility(View.GONE);
        }
    }

    // Rebuilds a string from the reversed input indexes into the character table.
    private static void decode(int[] intInput, int shift, byte[] byteInput, char[] charInput, Object[] output) {
        int zero = 2 % 2;
        // The cursor holds the current output index and the total length for whichever input is
        // read.
        DecodeCursor cursor = new DecodeCursor();
        char[] table = RmsNewsItem.charTable;
        // Each table character is mapped into a new array, so the static charTable itself is left
        // unchanged.
        if (table != null) {
            int length = table.length;
            char[] converted = new char[length];
            for (int index = 0; index < length; index++) {
                int step = decodeCounter + 63;
                decodeState = step % 128;
                int parity = step % 2;
                converted[index] = DecoderCharMap.z(table[index]);
            }
            table = converted;
        }
        // One offset is computed per call and subtracted from every output character.
        int offset = DecodeKeys.Offsets.resolve(charSeed);
        // Branches are tried in the order byte, char, int, and only the first enabled one runs.
        // Each reads its input back to front: for length 3, output 0 comes from element 2 and
        // output 2 from element 0.
        if (useByteInput) {
            cursor.length = byteInput.length;
            char[] chars = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                int step = decodeState + 31;
                decodeCounter = step % 128;
                int parity = step % 2;
                // Byte mode adds the shift to the table index, while char and int modes subtract
                // it.
                chars[cursor.index] = (char) (table[byteInput[cursor.length - 1 - cursor.index] + shift] - offset);
                ToastBridgeExtension.H(cursor, cursor);
            }
            // The method returns void, so the string goes back to the caller through output[0].
            output[0] = new String(chars);
            return;
        }
        if (useCharInput) {
            cursor.length = charInput.length;
            char[] chars = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                chars[cursor.index] = (char) (table[charInput[cursor.length - 1 - cursor.index] - shift] - offset);
                ToastBridgeExtension.H(cursor, cursor);
            }
            output[0] = new String(chars);
            return;
        }
        // Reached only when both flags are false. This loop advances cursor.index directly.
        cursor.length = intInput.length;
        char[] chars = new char[cursor.length];
        cursor.index = 0;
        int step = decodeCounter + 93;
        decodeState = step % 128;
        int parity = step % 2;
        while (cursor.index < cursor.length) {
            int loopStep = decodeCounter + 33;
            decodeState = loopStep % 128;
            int loopParity = loopStep % 2;
            chars[cursor.index] = (char) (table[intInput[cursor.length - 1 - cursor.index] - shift] - offset);
            cursor.index++;
        }
        output[0] = new String(chars);
    }
}
