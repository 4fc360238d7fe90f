/*
 * Shows the photos and videos being prepared for upload as a horizontal ViewPager2 carousel, with
 * a position counter, a delete button and a play button on the selected page. initView takes the
 * hosting UploadPhotoEditActivity, copies the items held by UploadPhotoManager into photoItems,
 * picks the start page and builds the pager; loadData then reads regionId and reports the page to
 * the subclass. photoItems and currentPosition are shared by the adapter, the counter, the delete
 * dialog flow and the tap handler, and onResult relies on currentPosition naming the page to
 * delete. Two animations switch the pager between a full and a compact page size, recorded in
 * layoutState. Subclasses supply the container, the offscreen limit and the reactions to page
 * changes, removals and saving.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.norvitix.android.R;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.models.PhotoData;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.base.ThreeChooseDialog;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;
import com.norvitix.android.ui.activity.video.preview.activity.VideoPreviewActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClassResolver;
import unnamed.DisplayUtils;
import unnamed.CommonUtils;
import unnamed.ItemAttachPhotoBinding;
import unnamed.PagerHelper;
import unnamed.PhotoManager;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.RotateTransformation;
import unnamed.UploadPhotoManager;

/**
 * Implements UploadPhotoDialogFragment.ResultCallback so the delete dialogs built in
 * showDeleteDialog report their choice back through onResult, with -1 for deleting one item and -3
 * for deleting the last one.
 */
public abstract class UploadPhotoEditBaseFragment extends NorviTixSuperFragment implements UploadPhotoDialogFragment.ResultCallback {
    /**
     * Argument key read in PhotoViewHolder.bind: when true, items whose path is in
     * UploadPhotoManager.selectedKeys keep their delete button even while the manager's flag is
     * set.
     */
    public static final String EXTRA_CAN_DEL_UPLOADED_PHOTO = "extra_can_del_uploaded_photo";

    /**
     * ViewPager container
     */
    protected ViewPager2 viewPager;
    /**
     * photo counter
     */
    private TextView counterView;

    /**
     * current page position
     */
    protected int currentPosition;

    /**
     * Set in initView only when the host is an UploadPhotoEditActivity; while it is null,
     * initView, loadData and refresh return without doing anything.
     */
    private UploadPhotoEditActivity activity;

    /**
     * Page sizes computed in setupViewPager; each height is three halves of its width, and the
     * animations move the pager between the main and thumb sizes.
     */
    private int mainHeight;
    private int mainWidth;
    private int thumbHeight;
    private int thumbWidth;
    private int thumbLeftMargin;
    private int pagerLeftMargin;

    /**
     * Built in initView and cleared in onDestroyView; it supplies video frame bitmaps, either from
     * its memory cache or through the asynchronous bindBitmap callback.
     */
    private ImageLoaderV2 imageLoader;
    private MarginPageTransformer marginTransformer;

    private PagerHelper reducer;

    /**
     * Items deleted through the -1 path of onResult, in deletion order; callers read them through
     * getRemovedPhotos.
     */
    private final List<PhotoItem> removedPhotos = new ArrayList<>();
    /**
     * This fragment's own list and the adapter's data; it holds the same item objects as
     * UploadPhotoManager.photoItems, so changes made to an item show in both lists, and it may
     * contain null entries.
     */
    private final List<PhotoItem> photoItems = new ArrayList<>();

    // Transparency settings
    private float minAlpha = 0.7f; // 透明度計算的下限
    /**
     * Used together with minAlpha in the page transformer: a page's alpha falls from 1 at the
     * centre to this value once it is 0.3 of a page away.
     */
    private float sideAlpha = 0.2f; // 左右兩側圖片的基礎透明度

    // State flags
    protected static final int STATE_FULL = 0;
    /**
     * layoutState is STATE_FULL until animateToCompactLayout finishes, and it returns to
     * STATE_FULL when animateToFullLayout ends; onPageSelected and the tap handler branch on it.
     */
    protected static final int STATE_COMPACT = 1;
    protected int layoutState = STATE_FULL;
    /**
     * True from the first line of either animation method until its onAnimationEnd runs.
     */
    protected boolean animating = false;
    /**
     * Only read and written through isEnabled and setEnabled.
     */
    private boolean enabled = false;
    /**
     * Starts at mRegionID and is replaced in loadData by the "regionId" argument, which falls back
     * to mRegionID.
     */
    protected int regionId = mRegionID;

    // Touch handling
    private int pageOffsetPx;
    /**
     * Down and last positions of the current gesture, in the pager's local coordinates, kept
     * between events by the listener that setupTouchHandling installs.
     */
    private int touchDownY;
    private int touchY;
    private int touchX;
    private int downX;
    /**
     * Pixel threshold in event coordinates: a move under it is treated as a tap on ACTION_UP, and
     * a vertical move must exceed it before the scroll view may take over.
     */
    protected int touchSlopPx = 50;

    /**
     * Abstract methods that subclasses must implement
     */
    protected abstract ViewGroup getAttachContainer();
    /**
     * Passed once to setOffscreenPageLimit in setupViewPager.
     */
    protected abstract int getOffscreenPageLimit();
    /**
     * Called from onPageSelected, but only for positions within photoItems, and also from loadData
     * and after a single item is deleted.
     */
    protected abstract void onPositionChanged(int position);
    /**
     * Called from onResult when UploadPhotoManager's list is empty after a deletion; the pager is
     * not refreshed on that path.
     */
    protected abstract void onAllPhotosRemoved();
    /**
     * Only called from saveForm.
     */
    protected abstract void refreshPhotoList();

    /**
     * Loads photo items from the shared singleton.
     */
    protected void loadPhotoItems() {
        // With no list in the singleton nothing is added and photoItems stays empty. Items are
        // appended without clearing photoItems first, so it ends up holding exactly the
        // singleton's items only on the first call.
        if (UploadPhotoManager.getInstance().photoItems != null) {
            for (PhotoItem item : UploadPhotoManager.getInstance().photoItems) {
                // Gives every non-null item a model, so getCurrentCaption can read
                // getPhotoData().caption directly. Null items are still added.
                if (item != null && item.getPhotoData() == null) {
                    // The new PhotoData is set on the shared item object, so the singleton's copy
                    // gains it as well.
                    item.setPhotoData(new PhotoData());
                }
                photoItems.add(item);
            }
        }
    }

    /**
     * Determines the initial page position based on the fragment arguments.
     */
    private int getInitialPosition() {
        // With no arguments the pager starts on page 0.
        if (getArguments() == null) return 0;

        // A positive "count" selects the last item, so with 5 items and count 2 the start page is
        // 4; with no items this returns -1. Otherwise "position" is used, defaulting to 0.
        int count = getArguments().getInt("count", 0);
        if (count > 0) {
            return photoItems.size() - 1;
        }
        return getArguments().getInt("position", 0);
    }

    /**
     * Updates the counter view. Hides it if there is only one item.
     */
    private void updateCounter(int position) {
        // One item shows no counter. Otherwise the text is one-based over the list size: position
        // 2 of 5 items shows "3/5", and the -1 passed by setupViewPager for an empty list shows
        // "0/0".
        if (photoItems.size() == 1) {
            counterView.setText("1/1");
            counterView.setVisibility(View.GONE);
        } else if (position < 0 || position >= photoItems.size()) {
            counterView.setText((position + 1) + "/" + photoItems.size());
            counterView.setVisibility(View.VISIBLE);
        } else {
            counterView.setText((position + 1) + "/" + photoItems.size());
            counterView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up the ViewPager2 with adapter, dimensions, page transformer, and callbacks.
     */
    private void setupViewPager() {
        // mainWidth comes from CommonUtils.dispatch given the context and 233, and the height
        // follows with integer maths: a width of 601 gives 601 * 3 / 2 = 901.
        mainWidth = (Integer) CommonUtils.dispatch(new Object[]{getContext(), 233}, -1099337556, 1099337559, 233);
        mainHeight = mainWidth * 3 / 2;
        thumbWidth = (Integer) CommonUtils.dispatch(new Object[]{getContext(), 96}, -1099337556, 1099337559, 96);
        thumbHeight = thumbWidth * 3 / 2;
        // Left x of a thumb-wide page centred on the screen, e.g. screen 1080 and thumbWidth 240
        // give 540 - 120 = 420.
        int thumbOffset = DisplayUtils.getScreenWidth(getContext()) / 2 - thumbWidth / 2;
        thumbLeftMargin = thumbOffset
                - (Integer) CommonUtils.dispatch(new Object[]{getContext(), 50}, -1099337556, 1099337559, 50)
                - (Integer) CommonUtils.dispatch(new Object[]{getContext(), 7}, -1099337556, 1099337559, 7);

        pagerLeftMargin = (DisplayUtils.getScreenWidth(getContext()) / 2 - mainWidth / 2
                - (Integer) CommonUtils.dispatch(new Object[]{getContext(), 50}, -1099337556, 1099337559, 50)) / 2;
        // Equal left and right padding that centres one mainWidth page and leaves the neighbours
        // showing in the padding: screen 1080 and mainWidth 600 give 240 per side. The tap handler
        // and the animations recompute this same value.
        int pagePadding = (DisplayUtils.getScreenWidth(getContext()) - mainWidth) / 2;

        // Inflated without attaching, then placed as the only child of the subclass's container;
        // clearing the container first keeps a repeat setup from stacking two widgets.
        View layout = LayoutInflater.from(activity).inflate(R.layout.layout_attach_photo_widget, (ViewGroup) rootView, false);
        ViewGroup container = getAttachContainer();
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        container.addView(layout);

        // These lookups go through rootView and run after the widget has been added to the
        // container.
        counterView = rootView.findViewById(R.id.count);
        // An empty list passes -1, which updateCounter shows as "0/0".
        updateCounter(photoItems.size() > 0 ? currentPosition : -1);

        viewPager = rootView.findViewById(R.id.view_pager);
        // The pager's height is fixed to mainHeight here; the two animations later change the same
        // layout parameter.
        viewPager.getLayoutParams().height = mainHeight;
        viewPager.requestLayout();
        viewPager.setPadding(pagePadding, 0, pagePadding, 0);
        viewPager.setOffscreenPageLimit(getOffscreenPageLimit());

        // Gap between pages from CommonUtils.dispatch with 12; the tap handler adds the same value
        // to the page width to get the step from one page to the next.
        int pageMargin = (Integer) CommonUtils.dispatch(new Object[]{getContext(), 12}, -1099337556, 1099337559, 12);
        marginTransformer = new MarginPageTransformer(pageMargin);

        reducer = new PagerHelper();
        CompositePageTransformer compositeTransformer = new CompositePageTransformer();
        compositeTransformer.addTransformer(marginTransformer);
        // Alpha per page. The add_layout page is always opaque; pages at offset 1 or more use
        // sideAlpha. Otherwise alphaFactor = max(0.7, 1 - |offset|) and alpha = 0.2 + (alphaFactor
        // - 0.7) / 0.3 * 0.8: offset 0 gives 1.0, offset -0.15 gives 0.6, and any offset with
        // |offset| >= 0.3 (including pages at -1) gives 0.2.
        compositeTransformer.addTransformer((page, position) -> {
            if (page.getId() == R.id.add_layout) {
                page.setAlpha(1.0f);
            } else {
                if (position >= 1f) {
                    page.setAlpha(sideAlpha);
                } else {
                    float absPosition = Math.abs(position);
                    float alphaFactor = Math.max(minAlpha, 1 - absPosition);
                    page.setAlpha(sideAlpha + (alphaFactor - minAlpha) / (1 - minAlpha) * (1f - sideAlpha));
                }
            }
        });

        viewPager.setPageTransformer(compositeTransformer);
        // setOnTouchListener keeps only the last listener, so this one is replaced by initView's
        // keyboard listener and by setupTouchHandling when a subclass calls it.
        viewPager.setOnTouchListener((v, event) -> viewPager.dispatchTouchEvent(event));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Latest pixel offset of the scroll, stored on every scroll step.
                pageOffsetPx = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // currentPosition follows every selection, but the counter and the subclass hear
                // only about positions inside photoItems.
                currentPosition = position;
                if (position < photoItems.size()) {
                    updateCounter(position);
                    onPositionChanged(position);
                }
                // In the compact layout the controls stay as animateToCompactLayout left them,
                // hidden.
                if (layoutState == STATE_FULL) {
                    updateVideoControls(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        viewPager.setAdapter(new PhotoAdapter());
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child; this code,
        // the animations and the tap handler all reach the pages through it.
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        recyclerView.clearOnChildAttachStateChangeListeners();

        // When the manager's flag is set and the intent carries a string "position", that string
        // is parsed with Integer.valueOf, which throws on non-numeric text. Both jumps are posted
        // to rootView so they run on a later pass of the main thread's message queue; an
        // out-of-range currentPosition, such as 0 or -1 with no items, skips the jump.
        if (UploadPhotoManager.getInstance().isFlagSet()
                && activity.getIntent().getStringExtra("position") != null) {
            rootView.post(() -> viewPager.setCurrentItem(
                    Integer.valueOf(activity.getIntent().getStringExtra("position"))));
        } else if (currentPosition < viewPager.getAdapter().getItemCount()) {
            rootView.post(() -> viewPager.setCurrentItem(currentPosition));
        }
    }

    @Override
    public void initView() {
        if (getActivity() instanceof UploadPhotoEditActivity) {
            activity = ((UploadPhotoEditActivity) getActivity());
        }
        if (activity == null) return;

        // The order matters: items must be loaded before getInitialPosition reads their count, and
        // both before setupViewPager builds the adapter and counter. The keyboard listeners come
        // last so they also reach the views of the inflated widget.
        imageLoader = ImageLoaderV2.build(activity);
        loadPhotoItems();
        currentPosition = getInitialPosition();

        setupViewPager();

        setKeyboardDismissListeners(rootView);
    }

    @Override
    public void loadData() {
        if (activity == null) return;
        // getArguments is not checked for null here, unlike in getInitialPosition.
        regionId = getArguments().getInt("regionId", mRegionID);

        // Syncs currentPosition with the pager and tells the subclass the current page.
        currentPosition = viewPager.getCurrentItem();
        onPositionChanged(currentPosition);
    }

    public List<PhotoItem> getPhotoItems() { return photoItems; }
    /** Settles the form's photos before their upload (refreshPhotoList drops what their type doesn't keep). */
    public void saveForm() {
        refreshPhotoList();
    }
    public List<PhotoItem> getRemovedPhotos() { return removedPhotos; }
    protected void hideKeyboard() {
        // Hides the soft keyboard using rootView's window token; it dereferences activity, so it
        // expects initView to have set it.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        }
    }
    /**
     * Walks the tree depth first. Each view that is not an EditText gets a listener that hides the
     * keyboard and returns false, so the touch still goes on to the view's normal handling.
     * Because this replaces earlier touch listeners, it also overrides the one setupViewPager put
     * on viewPager.
     */
    private void setKeyboardDismissListeners(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                hideKeyboard(); // 隱藏鍵盤的方法
                return false;
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                setKeyboardDismissListeners(child);
            }
        }
    }

    /**
     * Rebinds every page from photoItems, then rereads the current page and region through
     * loadData.
     */
    public void refresh() {
        if (activity == null) return;
        if (viewPager.getAdapter() == null) return;
        viewPager.getAdapter().notifyDataSetChanged();
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears imageLoader's cache when the view is destroyed; initView builds a new loader the
        // next time the view is set up.
        imageLoader.clearCache();
    }

    // --- Delete / Dialog ---

    private void showDeleteDialog() {
        // With one item left, the three-choice dialog either finishes the activity with nothing
        // changed (button 1) or deletes the last item through onResult(-3) (button 2).
        // commitAllowingStateLoss lets the dialog be added even after the activity's state is
        // saved.
        if (photoItems.size() == 1) {
            ThreeChooseDialog threeChooseDialog = new ThreeChooseDialog();
            threeChooseDialog.setButton1Listener(v -> getActivity().finish());
            threeChooseDialog.setButton2Listener(v -> onResult(-3));
            getActivity().getSupportFragmentManager().beginTransaction().add(threeChooseDialog, ThreeChooseDialog.class.getName()).commitAllowingStateLoss();
        } else {
            // With more items, the confirm button deletes the current one through onResult(-1) and
            // the cancel button does nothing.
            showChooseOperationDialog(getString(R.string.attachments_deleteattachment)
                    , getString(R.string.delete)
                    , getString(R.string.cancel)
                    , v -> onResult(-1)
                    , v -> {
                    }
                    , true);
        }
    }

    @Override
    public void onResult(int action) {
        // Acts on the item at currentPosition, which the delete button sets to its own page just
        // before showing the dialog; an index outside photoItems throws.
        PhotoItem item = photoItems.get(currentPosition);
        switch (action) {
            // Last-item path: the item leaves the singleton's list and key set, but photoItems is
            // left as it is. Queued requests tagged with the activity are cancelled, the manager
            // is reset, and the activity closes with result code 3.
            case -3:
                item.setChecked(false);
                item.setEditable(false);
                UploadPhotoManager.getInstance().photoItems.remove(item);
                UploadPhotoManager.getInstance().selectedKeys.remove(item.getFilePath());
                UploadPhotoManager.getInstance().setPhotoIndex(item);
                ApiManager.getRequestQueue().cancelAll(activity);
                UploadPhotoManager.getInstance().reset();
                activity.setResult(3);
                activity.finish();
                return;
            // Single-item path: the item leaves both lists and the key set and is recorded in
            // removedPhotos. The emptiness check reads the singleton's list, not photoItems.
            case -1:
                photoItems.remove(item);
                item.setChecked(false);
                item.setEditable(false);
                UploadPhotoManager.getInstance().photoItems.remove(item);
                UploadPhotoManager.getInstance().selectedKeys.remove(item.getFilePath());
                UploadPhotoManager.getInstance().setPhotoIndex(item);
                removedPhotos.add(item);
                if (UploadPhotoManager.getInstance().photoItems.size() == 0) {
                    onAllPhotosRemoved();
                } else {
                    viewPager.getAdapter().notifyDataSetChanged();
                    // Keeps the selection in range. For example, deleting index 2 of 3 items
                    // leaves 2 items, so 2 > 1 and page 1 is selected; deleting index 0 keeps
                    // index 0, which is now the next item.
                    if (currentPosition > photoItems.size() - 1) {
                        viewPager.setCurrentItem(photoItems.size() - 1);
                    } else {
                        viewPager.setCurrentItem(currentPosition);
                    }
                    // The counter and the subclass are updated from the pager's current item after
                    // the jump.
                    updateCounter(viewPager.getCurrentItem());
                    onPositionChanged(viewPager.getCurrentItem());
                }
                break;
        }
    }

    // --- Animations ---
    /**
     * Animation to compact layout
     * @param callback notified when the animation ends
     */
    protected void animateToCompactLayout(ImageLoadingTimeControllerListener<Boolean> callback) {
        // Over 100 ms, shrinks the pager from mainHeight to thumbHeight while the side padding
        // grows so one thumb stays centred: screen 1080 and thumbWidth 240 give an end padding of
        // 420.
        animating = true;
        int startHeight = mainHeight;
        int endHeight = thumbHeight;
        int startPadding = (DisplayUtils.getScreenWidth(getContext()) - mainWidth) / 2;
        int endPadding = (DisplayUtils.getScreenWidth(getContext()) - thumbWidth) / 2;

        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator resizeAnimator = ValueAnimator.ofInt(startHeight, endHeight);
        ValueAnimator paddingAnimator = ValueAnimator.ofInt(startPadding, endPadding);

        resizeAnimator.addUpdateListener(animation -> {
            int height = (Integer) animation.getAnimatedValue();
            viewPager.getLayoutParams().height = height;
        });
        paddingAnimator.addUpdateListener(animation -> {
            int padding = (Integer) animation.getAnimatedValue();
            viewPager.setPadding(padding, 0, padding, 0);
        });

        animatorSet.playTogether(resizeAnimator, paddingAnimator);
        animatorSet.setDuration(100);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
                // At the start, the delete and play controls of every attached page are hidden.
                RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View childView = recyclerView.getChildAt(i);
                    View deleteLayout = childView.findViewById(R.id.delete_layout);
                    if (deleteLayout != null) {
                        deleteLayout.setVisibility(View.GONE);
                    }

                    View playImage = childView.findViewById(R.id.play_video);
                    if (playImage != null) {
                        playImage.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);

                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View childView = recyclerView.getChildAt(i);

                    // Every attached page is cast to CardView, so the page root must be a
                    // CardView. Its corner radius comes from CommonUtils.dispatch with 8, and the
                    // images are then loaded again at the new size.
                    CardView cardView = (CardView) childView;
                    cardView.setRadius((Integer) CommonUtils.dispatch(new Object[]{getContext(), 8}, -1099337556, 1099337559, 8));
                    ImageView imageView = childView.findViewById(R.id.photo);
                    // Only pages whose photo view carries the PhotoItem tag set in bind are
                    // reloaded. Photos load from the file with RotateTransformation, using the
                    // EXIF rotation, and CenterInside; videos use a frame bitmap.
                    if (imageView != null && imageView.getTag() != null && imageView.getTag() instanceof PhotoItem) {
                        PhotoItem item = ((PhotoItem) imageView.getTag());
                        String imagePath = item.getFilePath();
                        if (item.getMediaType() == PhotoItem.MediaType.PHOTO.value) {
                            Glide.with(getContext())
                                    .load(Uri.parse("file://" + imagePath))
                                    .transform(new RotateTransformation(unnamed.ImageLoader.getExifRotation(imagePath)))
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .transform(new CenterInside())
                                    .into(imageView);
                        } else {
                            // A video frame comes from imageLoader's memory cache; if it is not
                            // there, bindBitmap delivers it later, and the path check skips a
                            // bitmap meant for another file.
                            Bitmap bitmap = imageLoader.getBitmapFromMemCache(item.getFilePath());
                            if (bitmap != null) {
                                Glide.with(getContext())
                                        .load(bitmap)
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                        .transform(new CenterInside())
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .into(imageView);
                            } else {
                                imageLoader.bindBitmap(item.getFilePath(), (bt, path) -> {
                                    if (bt != null) {
                                        if (item.getFilePath().equals(path)) {
                                            // Glide's into must run on the main thread, so the
                                            // bitmap callback posts the load there.
                                            getActivity().runOnUiThread(() -> {
                                                Glide.with(getContext())
                                                        .load(bt)
                                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                                        .transform(new CenterInside())
                                                        .into(imageView);
                                            });
                                        }
                                    }
                                }, 0, 0);
                            }
                        }

                    }
                }
                // The state changes only after the reload is queued, and then the caller's
                // callback receives true.
                animating = false;
                layoutState = STATE_COMPACT;
                if(callback != null){
                    callback.onCallback(true);
                }
            }
        });
        animatorSet.start();
    }

    /**
     * Animation to full layout
     */
    protected void animateToFullLayout() {
        // Reverse of animateToCompactLayout: height goes from thumbHeight to mainHeight and
        // padding from thumb-centred to page-centred, also over 100 ms.
        animating = true;
        int startHeight = thumbHeight;
        int endHeight = mainHeight;
        int startPadding = (DisplayUtils.getScreenWidth(getContext()) - thumbWidth) / 2;
        int endPadding = (DisplayUtils.getScreenWidth(getContext()) - mainWidth) / 2;
        // Recomputed here alongside the start and end sizes.
        int pageMargin = (Integer) CommonUtils.dispatch(new Object[]{getContext(), 12}, -1099337556, 1099337559, 12);

        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator heightAnimator = ValueAnimator.ofInt(startHeight, endHeight);
        ValueAnimator paddingAnimator = ValueAnimator.ofInt(startPadding, endPadding);

        heightAnimator.addUpdateListener(animation -> {
            int height = (Integer) animation.getAnimatedValue();
            viewPager.getLayoutParams().height = height;
        });
        paddingAnimator.addUpdateListener(animation -> {
            int padding = (Integer) animation.getAnimatedValue();
            viewPager.setPadding(padding, 0, padding, 0);
        });

        animatorSet.playTogether(heightAnimator, paddingAnimator);
        animatorSet.setDuration(100);
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
                RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View childView = recyclerView.getChildAt(i);
                    int adapterPosition = recyclerView.getChildAdapterPosition(childView);
                    View deleteLayout = childView.findViewById(R.id.delete_layout);
                    // At the start only the current page shows its delete control; all other pages
                    // hide theirs.
                    if (deleteLayout != null && adapterPosition == currentPosition) {
                        deleteLayout.setVisibility(View.VISIBLE);
                    } else {
                        deleteLayout.setVisibility(View.GONE);
                    }

                    View playImage = childView.findViewById(R.id.play_video);
                    // The play button shows only on the current page, and only when that item is a
                    // video.
                    if (playImage != null && adapterPosition == currentPosition
                            && photoItems.get(adapterPosition).getMediaType() == PhotoItem.MediaType.VIDEO.value) {
                        playImage.setVisibility(View.VISIBLE);
                    } else {
                        playImage.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View childView = recyclerView.getChildAt(i);
                    CardView cardView = (CardView) childView;
                    // Radius from CommonUtils.dispatch with 16, used for the full layout.
                    cardView.setRadius((Integer) CommonUtils.dispatch(new Object[]{getContext(), 16}, -1099337556, 1099337559, 16));
                    ImageView imageView = childView.findViewById(R.id.photo);
                    if (imageView != null && imageView.getTag() != null && imageView.getTag() instanceof PhotoItem) {
                        PhotoItem item = ((PhotoItem) imageView.getTag());
                        String imagePath = item.getFilePath();
                        if (item.getMediaType() == PhotoItem.MediaType.PHOTO.value) {
                            // In the full layout, each load is sized to mainWidth by mainHeight
                            // through override.
                            Glide.with(getContext())
                                    .load(Uri.parse("file://" + imagePath))
                                    .override(mainWidth, mainHeight)
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .transform(new RotateTransformation(unnamed.ImageLoader.getExifRotation(imagePath)))
                                    .transform(new CenterInside())
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .into(imageView);
                        } else {
                            Bitmap bitmap = imageLoader.getBitmapFromMemCache(item.getFilePath());
                            if (bitmap != null) {
                                Glide.with(getContext())
                                        .load(bitmap)
                                        .override(mainWidth, mainHeight)
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                        .transform(new CenterInside())
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .into(imageView);
                            } else {
                                imageLoader.bindBitmap(item.getFilePath(), (bt, path) -> {
                                    if (bt != null) {
                                        if (item.getFilePath().equals(path)) {
                                            getActivity().runOnUiThread(() -> {
                                                Glide.with(getContext())
                                                        .load(bt)
                                                        .override(mainWidth, mainHeight)
                                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                                        .transform(new CenterInside())
                                                        .transition(DrawableTransitionOptions.withCrossFade())
                                                        .into(imageView);
                                            });
                                        }
                                    }
                                }, 0, 0);
                            }
                        }
                    }
                }
                // Set last, after the pages have been restyled, so the tap handler and
                // onPageSelected treat the pager as full from here on.
                layoutState = STATE_FULL;
            }

        });
        animatorSet.start();
    }

    // --- Touch / Slide Handling ---
    protected void setupTouchHandling(NestedScrollView nestedScrollView) {
        // Replaces the pager's touch listener. It shares the gesture with the surrounding
        // NestedScrollView, turns short taps in the side padding into page jumps, and forwards
        // events to the internal RecyclerView.
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        int spacing = (Integer) CommonUtils.dispatch(new Object[]{getContext(), 55}, -1099337556, 1099337559, 55);
        int pagePadding = (DisplayUtils.getScreenWidth(getContext()) - mainWidth) / 2;
        int thumbPadding = (DisplayUtils.getScreenWidth(getContext()) - thumbWidth) / 2;

        viewPager.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) event.getX();
                    touchDownY = (int) event.getY();
                    // On down, the scroll view is told not to intercept, so horizontal swipes
                    // reach the pager.
                    nestedScrollView.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchX = (int) event.getX();
                    touchY = (int) event.getY();
                    int dx = Math.abs(touchX - downX);
                    int dy = Math.abs(touchY - touchDownY);
                    // The gesture counts as vertical only when it moves more down than across and
                    // more than touchSlopPx, e.g. dx 20 and dy 80 with the slop at 50; only then
                    // may the scroll view take the gesture.
                    boolean isVerticalScroll = dx < dy && dy > touchSlopPx;
                    if (isVerticalScroll) {
                        nestedScrollView.requestDisallowInterceptTouchEvent(false);
                        break;
                    } else {
                        nestedScrollView.requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // User input is switched on again at the end of each gesture, whether it ends
                    // in up or cancel.
                    viewPager.setUserInputEnabled(true);
                    touchX = (int) event.getX();
                    touchY = (int) event.getY();
                    int motion = Math.abs(touchX - downX);
                    // A tap is an up event less than touchSlopPx from the down x; the vertical
                    // distance is not checked.
                    if (motion < touchSlopPx) {
                        if (layoutState == STATE_FULL) {
                            // Step from one page to the next. Example: screen 1080, mainWidth 600
                            // and margin 36 give pagePadding 240 and fullpageWidth 636, so
                            // offsetOfPxPerPage = 240 % 636 = 240; with thumbWidth 240,
                            // thumbPadding is 420 and 420 / 636 gives 0 pages.
                            int fullpageWidth = mainWidth + (Integer) CommonUtils.dispatch(new Object[]{getContext(), 12}, -1099337556, 1099337559, 12);
                            if (touchX < pagePadding) {
                                float offsetOfPxPerPage = (pagePadding % (float) fullpageWidth);
                                int pageOfFirstWithExtra = thumbPadding / fullpageWidth;
                                // From page 1, a tap in the left padding always lands on page 0:
                                // both branches set currentPosition to 0.
                                if (currentPosition == 1) {
                                    if (touchX > offsetOfPxPerPage) {
                                        currentPosition = 0;
                                        viewPager.setCurrentItem(currentPosition);
                                        return true;
                                    } else {
                                        currentPosition--;
                                        viewPager.setCurrentItem(currentPosition);
                                        return true;
                                    }
                                } else {
                                    // With the example numbers, a tap at x = 100 is below 240, so
                                    // it steps back pageOfFirstWithExtra + 1 = 1 page. Otherwise
                                    // the loop looks for the band of width fullpageWidth that
                                    // holds touchX, counting back from the padding edge.
                                    if (touchX < offsetOfPxPerPage && offsetOfPxPerPage > 0) {
                                        currentPosition = currentPosition - (pageOfFirstWithExtra + 1);
                                        viewPager.setCurrentItem(currentPosition);
                                        return true;
                                    } else {
                                        for (int i = pageOfFirstWithExtra; i >= 0; i--) {
                                            if (touchX <= pagePadding - (i - 1) * fullpageWidth && touchX > pagePadding - (i) * fullpageWidth) {
                                                currentPosition = currentPosition - i;
                                                viewPager.setCurrentItem(currentPosition);
                                                return true;
                                            }
                                        }
                                    }
                                }
                            } else if (touchX > (DisplayUtils.getScreenWidth(getContext()) - pagePadding)) {
                                // In the right padding, pageOfEnd is how many pages follow the
                                // current one. Each band of fullpageWidth past screenWidth -
                                // pagePadding moves one page further: with the example numbers, a
                                // tap at x = 900 lies in (840, 1476], so j = 0 and the pager moves
                                // forward by 1.
                                int pageOfEnd = (photoItems.size() - 1) - currentPosition;
                                int adaptedPadding = DisplayUtils.getScreenWidth(getContext()) - pagePadding;

                                for (int j = 0; j <= pageOfEnd; j++) {
                                    if (touchX > adaptedPadding + j * fullpageWidth && touchX <= adaptedPadding + ((j + 1) * fullpageWidth)) {
                                        currentPosition = currentPosition + j + 1;
                                        viewPager.setCurrentItem(currentPosition);
                                        return true;
                                    }
                                }
                            }
                            // In the full layout, every tap that reaches this point returns true,
                            // so its up event is not forwarded to the RecyclerView.
                            return true;
                        } else if (layoutState == STATE_COMPACT) {
                            // The compact layout repeats the same band arithmetic using thumbWidth
                            // plus the same margin and thumbPadding; here the band count is
                            // computed with float division and then cast to int.
                            int onePageWidth = thumbWidth + (Integer) CommonUtils.dispatch(new Object[]{getContext(), 12}, -1099337556, 1099337559, 12);
                            if (touchX < thumbPadding) {
                                float thumbOffsetOfPxPerPage = (thumbPadding % (float) onePageWidth);
                                int pageOfFirstWithExtrai = (int) (thumbPadding / (float) onePageWidth);
                                if (currentPosition == 1) {
                                    if (touchX > thumbOffsetOfPxPerPage) {
                                        currentPosition = 0;
                                        viewPager.setCurrentItem(currentPosition);
                                    } else {
                                        currentPosition--;
                                        viewPager.setCurrentItem(currentPosition);
                                    }
                                } else {
                                    if (touchX < thumbOffsetOfPxPerPage && thumbOffsetOfPxPerPage > 0) {
                                        currentPosition = currentPosition - (pageOfFirstWithExtrai + 1);
                                        viewPager.setCurrentItem(currentPosition);
                                    } else {
                                        for (int i = pageOfFirstWithExtrai; i >= 0; i--) {
                                            if (touchX <= thumbPadding - (i - 1) * onePageWidth && touchX > thumbPadding - (i) * onePageWidth) {
                                                currentPosition = currentPosition - i;
                                                viewPager.setCurrentItem(currentPosition);
                                                break;
                                            }
                                        }
                                    }
                                }
                                // Any tap in the compact layout also returns true, whether or not
                                // it landed in a padding band.
                                return true;
                            } else if (touchX > (DisplayUtils.getScreenWidth(getContext()) - thumbPadding)) {
                                int pageOfEnd = (photoItems.size() - 1) - currentPosition;
                                int adaptedPadding = DisplayUtils.getScreenWidth(getContext()) - thumbPadding;

                                for (int j = 0; j <= pageOfEnd; j++) {
                                    if (touchX > adaptedPadding + j * onePageWidth && touchX <= adaptedPadding + ((j + 1) * onePageWidth)) {
                                        currentPosition = currentPosition + j + 1;
                                        viewPager.setCurrentItem(currentPosition);
                                        return true;
                                    }
                                }
                                return true;
                            }
                            return true;
                        }
                    }
                    // Reached after a horizontal or vertical move: the scroll view is again barred
                    // from intercepting, and the up event goes on to the RecyclerView.
                    nestedScrollView.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    viewPager.setUserInputEnabled(true);
                    nestedScrollView.requestDisallowInterceptTouchEvent(true);
                    break;
            }
            // Every event that is not consumed above is passed straight to the pager's internal
            // RecyclerView, and its result is returned.
            return recyclerView.dispatchTouchEvent(event);
        });
    }

    // --- Helpers ---
    protected String getCurrentCaption() {
        // Any position outside photoItems gives an empty caption. Inside the range, it relies on
        // loadPhotoItems having given every non-null item a PhotoData.
        if (currentPosition >= 0 && currentPosition < photoItems.size()) {
            return photoItems.get(currentPosition).getPhotoData().caption;
        }
        return "";
    }

    /**
     * Reads the restaurant from UploadPhotoManager, not the regionId field set in loadData.
     */
    public int getPoiId() {
        return UploadPhotoManager.getInstance().getRestaurant().getId();
    }

    private void openVideoPreview(PhotoItem item) {
        // Opens the video player on the item's local file path, with the next action, the seek bar
        // and the rounded corners turned off.
        Intent intent = VideoPreviewActivity.createIntent(getContext(), item.getFilePath());
        intent.putExtra("EXTRA_HIDE_NEXT_ACTION", true);
        intent.putExtra("EXTRA_DISPLAY_SEEKBAR", false); // 不需要 SeekBar
        intent.putExtra("EXTRA_DISPLAY_ROUND_CORNER", false); // 不需要圓角
        startActivity(intent);
    }

    private void openImageScale(PhotoItem item) {
        try {
            List<PhotoModel> photoSources = new ArrayList<>();
            PhotoModel photoModel = new PhotoModel();
            photoModel.setUrl(item.getFilePath());
            photoSources.add(photoModel);
            Intent intent = new Intent(getActivity(), ImageScaleActivity.class);
            // The viewer gets a one-photo list in slot 0 of PhotoManager, with the local path as
            // the URL. "currentIndex" points at that same entry.
            PhotoManager.getInstance().putPhotos(0, photoSources);
            // The key for the boolean extra is read reflectively from the public static field
            // "SR2PhotoListManagerSR2PhotoListManagerApiMethod" of the class that
            // ClassResolver.resolve returns; get(null) reads the field's static value.
            String extraStringField = (String) ((Class<?>) ClassResolver.resolve(12 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), android.os.Process.getGidForName("") + 1, (char) (13489 - (TypedValue.complexToFraction(0, 0, 0) > 0.0F ? 1 : (TypedValue.complexToFraction(0, 0, 0) == 0.0F ? 0 : -1))))).getField("SR2PhotoListManagerSR2PhotoListManagerApiMethod").get(null);
            intent.putExtra(extraStringField, true);
            intent.putExtra("currentIndex", 0);
            startActivity(intent);
        } catch (Throwable throwable) {
            // Any reflective failure, whether checked or not, is rethrown unchanged through
            // sneakyThrow, so the method needs no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Plain flag accessors; nothing else in this class reads enabled.
     */
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    // Set once the caller's result already changed (every photo removed), so leaving skips the discard prompt.
    private boolean resultChanged;
    /**
     * Nothing in this class sets the flag; hasChanges only reports what a subclass has set.
     */
    protected void setResultChanged(boolean resultChanged) { this.resultChanged = resultChanged; }
    public boolean hasChanges() { return resultChanged; }

    /**
     * Clips the view to a rounded rectangle inset by its padding: a 300 by 400 view with padding
     * 10 gets the rectangle (10, 10, 290, 390) with the given radius. The size is logged each time
     * the outline is computed.
     */
    private void setRoundedOutline(View view, int radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Log.d("setRoundCorner", "width= " + view.getWidth() + "height= " + view.getHeight() + "round= " + radius);
                outline.setRoundRect(view.getPaddingLeft(),
                        view.getPaddingTop(),
                        view.getWidth() - view.getPaddingRight(),
                        view.getHeight() - view.getPaddingBottom(),
                        radius);
            }
        });

        view.setClipToOutline(true);

    }

    /**
     * The parameter hides the field of the same name. Pages other than the given position hide
     * both controls; the selected page shows delete, and shows play only for a video. Play is
     * never hidden here on a selected photo, which relies on bind having hidden it.
     */
    private void updateVideoControls(int currentPosition) {
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View childView = recyclerView.getChildAt(i);
            View playImage = childView.findViewById(R.id.play_video);
            View deleteLayout = childView.findViewById(R.id.delete_layout);
            if (recyclerView.getChildAdapterPosition(childView) != currentPosition) {
                if (playImage != null) {
                    playImage.setVisibility(View.GONE);
                }
                if (deleteLayout != null) {
                    deleteLayout.setVisibility(View.GONE);
                }
            } else {
                if (playImage != null && photoItems.get(currentPosition).getMediaType() == PhotoItem.MediaType.VIDEO.value) {
                    playImage.setVisibility(View.VISIBLE);
                }
                if (deleteLayout != null) {
                    deleteLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    // Rethrows checked exceptions from the reflective lookup without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and removed at compile time, so the original throwable
        // propagates unwrapped. The RuntimeException return type lets callers write "throw
        // sneakyThrow(t)" to satisfy the compiler.
        throw (T) thrown;
    }

    /**
     * Backed directly by photoItems, so any change to that list needs notifyDataSetChanged, which
     * refresh and the -1 path of onResult call.
     */
    public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemAttachPhotoBinding binding = ItemAttachPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Binding is tied to the fragment's view lifecycle rather than the fragment's own.
            binding.setLifecycleOwner(getViewLifecycleOwner());
            return new PhotoViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The item may be null, since loadPhotoItems adds null entries as they are.
            PhotoItem item = photoItems.get(position);
            PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
            photoHolder.bind(item, position);
        }

        @Override
        public int getItemCount() {
            return photoItems.size();
        }

        public class PhotoViewHolder extends RecyclerView.ViewHolder {
            private ItemAttachPhotoBinding binding;

            public PhotoViewHolder(ItemAttachPhotoBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            /**
             * position is captured when the page is bound. A tap on a side page selects it; a tap
             * on the current page opens the image viewer for a photo or the player for a video.
             */
            public void bind(PhotoItem photo, int position) {
                binding.photo.setOnClickListener(v -> {
                    if (position != currentPosition) {
                        viewPager.setCurrentItem(position);
                    } else {
                        if (photo.getMediaType() == PhotoItem.MediaType.PHOTO.value) {
                            openImageScale(photo);
                        } else if (photo.getMediaType() == PhotoItem.MediaType.VIDEO.value) {
                            openVideoPreview(photo);
                        }
                    }
                });

                // if photo from server, cannot operator delete
                if (UploadPhotoManager.getInstance().isFlagSet()
                        && UploadPhotoManager.getInstance().selectedKeys.contains(photoItems.get(position).getFilePath())
                        && !getArguments().getBoolean(EXTRA_CAN_DEL_UPLOADED_PHOTO, false)) {
                    binding.deleteLayout.setTag(R.id.can_delete, null);
                    binding.deleteLayout.setVisibility(View.GONE);
                } else {
                    binding.deleteLayout.setOnClickListener(v -> {
                        if (isActive()) {
                            hideKeyboard();
                            // Points currentPosition at this page so onResult removes the
                            // item whose button was pressed.
                            currentPosition = position;
                            showDeleteDialog();
                        }
                    });
                    // Marks pages whose delete button is active, matching the null tag set in the
                    // other branch.
                    binding.deleteLayout.setTag(R.id.can_delete, true);
                    binding.deleteLayout.setVisibility(View.VISIBLE);
                }

                binding.playVideo.setOnClickListener(v -> {
                    openVideoPreview(photo);
                });

                // The tag on the photo view is the bound PhotoItem.
                binding.photo.setTag(photo);
                // Set visible on every bind; an item with no path gets no image load, so the view
                // may still show whatever was last loaded into it.
                binding.photo.setVisibility(View.VISIBLE);

                if (photo != null && photo.getFilePath() != null) {
                    if (photo.getMediaType() == PhotoItem.MediaType.PHOTO.value) {
                        // The play button's tag is true for videos and null for photos, and its
                        // visibility follows the same split.
                        binding.playVideo.setTag(null);
                        binding.playVideo.setVisibility(View.GONE);
                        Glide.with(binding.getRoot().getContext())
                                .load(Uri.parse("file://" + photo.getFilePath()))
                                .transform(new RotateTransformation(unnamed.ImageLoader.getExifRotation(photo.getFilePath())))
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .transform(new CenterInside())
                                .into(binding.photo);
                    } else {
                        binding.playVideo.setTag(true);
                        binding.playVideo.setVisibility(View.VISIBLE);
                        // Video frames come from the memory cache when present; otherwise
                        // bindBitmap loads them asynchronously, and the path comparison ignores a
                        // bitmap for a different file.
                        Bitmap bitmap = imageLoader.getBitmapFromMemCache(photo.getFilePath());
                        if (bitmap != null) {
                            Glide.with(binding.getRoot().getContext())
                                    .load(bitmap)
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .transform(new CenterInside())
                                    .into(binding.photo);
                        } else {
                            imageLoader.bindBitmap(photo.getFilePath(), (bt, path) -> {
                                if (bt != null) {
                                    if (photo.getFilePath().equals(path)) {
                                        getActivity().runOnUiThread(() -> {
                                            Glide.with(binding.getRoot().getContext())
                                                    .load(bt)
                                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                                    .transform(new CenterInside())
                                                    .into(binding.photo);
                                        });
                                    }
                                }
                            }, 0, 0);
                        }
                    }
                }
                // Data Binding applies pending changes immediately instead of on the next frame,
                // so the page is complete before RecyclerView measures it.
                binding.executePendingBindings();
            }
        }
    }

}
