/*
 * Renders the header row of a special listing inside a RecyclerView: an optional title, an HTML
 * body whose links open in WebViewActivity, and either one 16:9 photo or a fading image switcher
 * above a horizontal thumbnail strip. With several photos, a Handler message fires every three
 * seconds, shows the next photo, moves the selected thumbnail and queues itself again. Tapping a
 * thumbnail cancels that message and jumps straight to the chosen photo. The handler and the tap
 * listener share the switcher's tag, tempIndex and cur_index to track which photo is on display
 * and which comes next. Recycling the holder removes any pending message.
 */
package com.norvitix.android.ui.activity.sr2.buffet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SR2SpecialListingModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.FullyLinearLayoutManager;
import com.norvitix.android.ui.activity.widget.MutableLinkMovementMethod;
import com.norvitix.android.ui.activity.widget.NetworkImageSwitcher;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.StringUtils;

public class SR2SpecialListingHeadItem extends NorviTixRecyclerViewItem<SR2SpecialListingHeadItem.HeadViewHolder> {
    private Activity mActivity;
    private List<PhotoModel> photoModels;
    /**
     * Source of the title, body, photos and coupons read on each bind.
     */
    private SR2SpecialListingModel mSpecialListingModel;
    private SR2SpecialListingHeadImagesAdapter mAdapter;
    private RecyclerView recyclerView;
    private NetworkImageSwitcher imageSwitcher;
    /**
     * Index of the photo the next rotation message will show; it starts at 1 because photo 0 is
     * displayed first.
     */
    private int cur_index = 1;
    private static final int DEFAULT_INTERVAL = 3000;
    private static final int SCROLL_WHAT = 0;
    /**
     * Photo count, used as the modulus that wraps cur_index back to 0; it is set before the first
     * rotation message is queued.
     */
    private int count_drawble = 0;


    public SR2SpecialListingHeadItem(SR2SpecialListingModel mSpecialListingModel, Activity mActivity) {
        this.mSpecialListingModel = mSpecialListingModel;
        this.mActivity = mActivity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_head_sr2_special_listing_layout;
    }

    @Override
    protected HeadViewHolder onCreateViewHolder(View view) {
        return new HeadViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(HeadViewHolder holder) {
        addRMSContent(holder, mSpecialListingModel);
    }


    /**
     * The title is shown only when both title and body are non-empty; otherwise it is hidden.
     */
    private void addRMSContent(HeadViewHolder holder, SR2SpecialListingModel mSpecialListingModel) {
        if (!StringUtils.isEmpty(mSpecialListingModel.getPremiumArticleTitle()) && !StringUtils.isEmpty(mSpecialListingModel.getPremiumArticleBody())) {
            holder.title.setText(mSpecialListingModel.getPremiumArticleTitle());
        } else {
            holder.title.setVisibility(View.GONE);
        }
        initHeadContent(holder, mSpecialListingModel);
        initHeadImage(holder, mSpecialListingModel);
        // Coupons may come from the listing's POI or from the listing itself; either one adds a 6
        // dp bottom margin to the row. The cast expects the row to sit in a
        // StaggeredGridLayoutManager.
        if (   ( mSpecialListingModel.getPoi() != null && mSpecialListingModel.getPoi().coupons != null && mSpecialListingModel.getPoi().coupons.size() > 0 ) || (mSpecialListingModel.coupons != null && mSpecialListingModel.coupons.size() > 0) ) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();

            params.bottomMargin = CommonUtils.dpToPx(viewHolder.itemView.getContext(), 6);
            viewHolder.itemView.setLayoutParams(params);
        }
    }

    private void initHeadContent(HeadViewHolder holder, SR2SpecialListingModel mSpecialListingModel) {

        if (mSpecialListingModel.getPremiumArticleBody() != null && mSpecialListingModel.getPremiumArticleBody().length() > 0) {
            // Html.fromHtml treats plain newlines as whitespace, so they become <br> to keep the
            // body's line breaks.
            String body = mSpecialListingModel.getPremiumArticleBody().replace("\n", "<br>");
            MutableLinkMovementMethod method = new MutableLinkMovementMethod();
            // A tapped link's URI is opened in WebViewActivity as a COMMON page, passed through
            // the "url" extra.
            method.setOnUrlClickListener(new MutableLinkMovementMethod.OnUrlClickListener() {
                @Override
                public void onUrlClick(TextView widget, Uri uri) {
                    Intent intent = new Intent(widget.getContext(), WebViewActivity.class);
                    intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                    intent.putExtra("url", uri.toString());
                    widget.getContext().startActivity(intent);
                }
            });
            holder.content.setMovementMethod(method);
            holder.content.setText(Html.fromHtml(body));
        } else {
            holder.content.setVisibility(View.GONE);
        }
    }

    private void initHeadImage(HeadViewHolder holder, SR2SpecialListingModel mSpecialListingModel) {
        if (mSpecialListingModel.getPremiumArticlePhotos() != null && mSpecialListingModel.getPremiumArticlePhotos().size() > 0) {
            photoModels = mSpecialListingModel.getPremiumArticlePhotos();
            // A single photo gets a plain image view and no thumbnail strip or rotation.
            if (mSpecialListingModel.getPremiumArticlePhotos().size() == 1) {
                holder.headImagesLayout.setVisibility(View.GONE);
                holder.headImage.setVisibility(View.VISIBLE);
                // The height is 9/16 of the screen width with integer division, e.g. 1080 px wide
                // gives 1080*9/16 = 607 px.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.getScreenWidth(holder.itemView.getContext()), CommonUtils.getScreenWidth(holder.itemView.getContext()) * 9 / 16);
                holder.headImage.setLayoutParams(params);
                holder.headImage.load(photoModels.get(0).getUrls(), NetworkImageView.ORImageType.POI_SR2_Special_Header);
                holder.headImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view's tag is set to 0, the single photo's position, before the view
                        // is handed to the scaled-image screen.
                        v.setTag(0);
                        ImageScaleActivity.startFromActivity(hashCode(), mActivity, v, photoModels, true, false, 10, false, false, false);
                    }
                });

            } else {
                holder.headImage.setVisibility(View.GONE);
                holder.headImagesLayout.setVisibility(View.VISIBLE);
                // With two or more photos, the switcher fades between images and the strip below
                // it shows a thumbnail for each photo.
                imageSwitcher = (NetworkImageSwitcher) holder.itemView.findViewById(R.id.detaill_imageswitcher);
                Animation in = AnimationUtils.loadAnimation(holder.itemView.getContext(),
                        android.R.anim.fade_in);
                Animation out = AnimationUtils.loadAnimation(holder.itemView.getContext(),
                        android.R.anim.fade_out);
                imageSwitcher.setInAnimation(in);
                imageSwitcher.setOutAnimation(out);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.getScreenWidth(holder.itemView.getContext()), CommonUtils.getScreenWidth(holder.itemView.getContext()) * 9 / 16);
                imageSwitcher.setLayoutParams(params);

                recyclerView = (RecyclerView) holder.headImagesLayout.findViewById(R.id.get_image_recycler);
                LinearLayoutManager layoutManager = new FullyLinearLayoutManager(holder.itemView.getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                // Clearing first keeps a rebind from appending duplicates; only the first
                // thumbnail starts out selected, matching photo 0 on the switcher.
                headImageModels.clear();
                for (int i = 0; i < photoModels.size(); i++) {
                    headImageModels.add(new SR2SpecialListingHeadImagesAdapter.HeadImageModel(photoModels.get(i), i == 0));
                }
                mAdapter = new SR2SpecialListingHeadImagesAdapter(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each thumbnail's tag holds its position in photoModels.
                        int index = (int) v.getTag();
                        // After rotation shows photo k, cur_index is k+1, so tapping the photo
                        // already on display does nothing. After any tap, cur_index is -1, so
                        // later taps always pass this check.
                        if (cur_index != index + 1 && index < photoModels.size()) {
                            // The switcher's tag holds the index currently shown, which becomes
                            // the thumbnail to deselect.
                            tempIndex = (int) imageSwitcher.getTag();
                            // Removing the pending message stops auto-rotation; this listener does
                            // not queue a new one, so rotation stays stopped until the next bind.
                            mhandler.removeMessages(SCROLL_WHAT);
                            recyclerView.smoothScrollToPosition(index);
                            imageSwitcher.setTag(index);
                            imageSwitcher.loadNetworkImage(photoModels.get(index).getUrls());
                            headImageModels.get(tempIndex).isSelect = false;
                            headImageModels.get(index).isSelect = true;
                            // The "notifyItem" payload asks the adapter for a partial rebind of
                            // just the two changed thumbnails.
                            mAdapter.notifyItemChanged(tempIndex, "notifyItem");
                            mAdapter.notifyItemChanged(index, "notifyItem");
                            tempIndex = index;
                            cur_index = -1;
                        }
                    }
                }, recyclerView.getContext());
                recyclerView.setAdapter(mAdapter);
                mAdapter.addDataList(headImageModels);
                // Tag 0 marks photo 0 as on display; both the handler and the tap listener read
                // this tag as the previous index.
                imageSwitcher.setTag(0);
                imageSwitcher.loadNetworkImage(photoModels.get(0).getUrls());
                imageSwitcher.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag carries the index of the photo on display when the scaled viewer
                        // opens.
                        v.setTag(imageSwitcher.getTag());
                        // Before the viewer opens, the first photo's POI is replaced with a fresh
                        // PoiModel.
                        photoModels.get(0).setPoi(new PoiModel());

                        ImageScaleActivity.startFromActivity(hashCode(), mActivity, v, photoModels, true, false, 10, false, false, false);

                    }
                });
                count_drawble = photoModels.size();
                cur_index = 1;
                // Rotation begins three seconds after binding and shows photo 1 first.
                sendScrollMessage();
            }
        } else {
            holder.headImage.setVisibility(View.GONE);
            holder.headImagesLayout.setVisibility(View.GONE);
        }
    }

    /**
     * One entry per photo with its isSelect flag; the same list is handed to the thumbnail adapter
     * and changed in place.
     */
    private List<SR2SpecialListingHeadImagesAdapter.HeadImageModel> headImageModels = new ArrayList<>();
    /**
     * The no-argument Handler runs on the Looper of the thread that builds this item.
     */
    private Handler mhandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SCROLL_WHAT) {
                // tempIndex is the photo on display, clamped to 0 if the tag holds a negative
                // value.
                tempIndex = (int) imageSwitcher.getTag();
                if (tempIndex < 0) {
                    tempIndex = 0;
                }
                // With 3 photos, cur_index goes 1, 2, 3 -> 0, so the rotation shows photos 1, 2,
                // 0, 1 and so on. Java's % keeps the sign, so a negative value is clamped to 0
                // below.
                cur_index %= count_drawble;
                if (cur_index < 0) {
                    cur_index = 0;
                }
                // Size checks keep a stale index from throwing if the list has changed.
                if (headImageModels.size() > tempIndex) {
                    headImageModels.get(tempIndex).isSelect = false;
                }
                if (headImageModels.size() > cur_index) {
                    headImageModels.get(cur_index).isSelect = true;
                }
                mAdapter.notifyItemChanged(tempIndex, "notifyItem");
                mAdapter.notifyItemChanged(cur_index, "notifyItem");
                recyclerView.smoothScrollToPosition(cur_index);
                imageSwitcher.setTag(cur_index);

                if (photoModels.size() > cur_index) {
                    imageSwitcher.loadNetworkImage(photoModels.get(cur_index).getUrls());
                }
                // Advances and re-queues, so rotation loops until the message is removed or the
                // activity finishes.
                cur_index++;
                // While the activity is finishing, no new message is queued, so the loop ends
                // there.
                if (!mActivity.isFinishing()) {
                    sendScrollMessage();
                }
            }
        }
    };
    /**
     * Last index shown, shared by the handler and the thumbnail tap listener.
     */
    int tempIndex = 0;

    private void sendScrollMessage() {
        // Removing any queued rotation message first keeps at most one pending, so repeated calls
        // never speed the rotation up.
        mhandler.removeMessages(SCROLL_WHAT);
        //通过向消息队列添加延时消息来实现Runnable
        mhandler.sendEmptyMessageDelayed(SCROLL_WHAT,
                DEFAULT_INTERVAL);
    }

    /**
     * Inner, not static, so it can reach mhandler and cancel the rotation.
     */
    public class HeadViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView title;
        private final TextView content;
        private final NetworkImageView headImage;
        private final View headImagesLayout;

        public HeadViewHolder(View itemView) {
            super(itemView);
            //head
            title = (TextView) itemView.findViewById(R.id.title);
            content = (TextView) itemView.findViewById(R.id.content);
            headImage = (NetworkImageView) itemView.findViewById(R.id.detail_image);
            headImagesLayout = itemView.findViewById(R.id.detaill_iamgelayout);
        }

        @Override
        public void onViewRecycled() {
            // Without this, the handler would keep changing views that may already be reused for
            // other rows.
            mhandler.removeMessages(SCROLL_WHAT);
            super.onViewRecycled();
        }
    }

}
