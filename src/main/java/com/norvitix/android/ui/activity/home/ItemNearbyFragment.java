/*
 * Shows one home-page carousel card: up to three nearby places, table-booking venues or coupon
 * offers plus a "more" tile, or a single personalized banner image. newInstance stores either a
 * personalized model or a home item in the arguments, and onCreate reads it back. The home item's
 * type and its two carousel image fields then pick the layout in getRootViewLayoutId and the views
 * that initView looks up. loadData tries for a GPS fix, requestLocationData asks HomeManager for
 * location-based results and falls back to requestHomeData, and each non-empty response fills a
 * list field and posts a message so uiHandler reveals the card and runs bindItems. Taps on the
 * slots open the place detail screen, the offer detail screen, a search list or a web page.
 */
package com.norvitix.android.ui.activity.home;

import unnamed.GpsOpener;
import unnamed.GoogleGpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import unnamed.ToastBridgeExtension;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import unnamed.DecoderCharMap;
import com.norvitix.android.R;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.AvailableTableModel;
import com.norvitix.android.network.models.FeatureItemCouponsModel;
import com.norvitix.android.network.models.FeatureItemHotModel;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.BlurImageView;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.DateTimeUtils;
import unnamed.DecodeState;
import unnamed.GpsCallbackDefaults;
import unnamed.KeyResolver;
import unnamed.LoadingCallbackDefaults;
import unnamed.GpsPermissionCallback;
import unnamed.SearchKeyUtils;

/**
 * Implements View.OnClickListener so initView can pass this to every slot view; onClick then tells
 * the slots apart by view id, and the personalized banner gets its own anonymous listener in
 * bindItems instead.
 */
public class ItemNearbyFragment extends NorviTixSuperFragment implements View.OnClickListener{

    /**
     * These flags choose the input array in decodeString: with useByteInput true the byte path
     * runs whatever useCharInput holds, and useCharInput only decides between the char and int
     * paths when useByteInput is false.
     */
    private static boolean useCharInput = true;
    private static boolean useByteInput = true;
    /**
     * Each entry of this table is passed through DecoderCharMap.z into a fresh copy on every
     * decodeString call, so the static array itself is never rewritten.
     */
    private static char[] decodeTable = {};
    /**
     * Passed to KeyResolver.resolve once per decodeString call; the resolved key is subtracted
     * from every table entry that is looked up.
     */
    private static int decodeSeed = -188615804;

    /**
     * Made INVISIBLE in initView and only made VISIBLE when uiHandler handles initialFlag, so a
     * section whose requests return nothing or fail stays hidden. Personalized mode sets it GONE
     * in bindItems.
     */
    public View relativeContainer;
    /**
     * Declared as ImageView but assigned by casting to BlurImageView in initView; in personalized
     * mode it is the only image shown, loaded through Glide.
     */
    public ImageView bgImage1;
    /**
     * The numbered views map to list indexes 0, 1 and 2. Which ones are looked up depends on the
     * layout branch taken in initView, so any of them may be null in another layout, and bindItems
     * and onClick only touch those of the current branch.
     */
    public NetworkImageView image1;
    public BlurImageView bgImage2;
    public NetworkImageView image2;
    public BlurImageView bgImage3;
    public NetworkImageView image3;
    public TextView nameText1;
    public TextView nameText2;
    public TextView nameText3;
    /**
     * In the best-rated layout these views show the formatted distance; in the table layout they
     * show the book label followed by the formatted available time.
     */
    public TextView bookText1;
    public TextView bookText2;
    public TextView bookText3;
    public TextView moreText;
    public TextView titleText;
    public NetworkImageView moreImage;
    public LinearLayout linear1;
    public LinearLayout linear2;
    public LinearLayout linear3;
    public TextView distanceText1;
    public TextView distanceText2;
    public TextView distanceText3;

    /**
     * First slot of the offer layout. It shares the id iv_near_1 with image1 of the other layouts,
     * so onClick handles both under one case.
     */
    public BlurImageView carouselImage1;

    /**
     * Filled by the table-availability requests; indexes 0 to 2 fill the slots and index 3 (or 2
     * in a two-slot layout) feeds the more tile.
     */
    private List<AvailableTableModel> tableList;
    /**
     * Filled by the best-rated requests; it uses the same model type as the table list, so
     * bindItems reads the same name, distance and doorPhoto fields from it.
     */
    private List<AvailableTableModel> poiList;
    /**
     * Filled by the offer requests. bindItems reads it only when poiList is null or empty.
     */
    private List<FeatureItemCouponsModel.CouponModel.Coupon> couponList;
    /**
     * Exactly one of these two models is read from the arguments in onCreate, chosen by
     * homeActionType; the other stays null.
     */
    private FeatureItemHotModel.HotModel personalizedHotModel;
    private HomePagePoiModelRoot.HomePagePoiModel.ItemModel homeItem;
    /**
     * Starts true; requestLocationData sets it to false when no location is known. bindItems then
     * skips every distance label in the table and best-rated branches.
     */
    private boolean showDistance = true;
    /**
     * Set only by the GPS success callback in loadData; null here sends requestLocationData
     * straight to the location-free requests.
     */
    private Location location;

    /**
     * True means personalized banner mode. Nearly every branch tests it before reading homeItem,
     * which is null in that mode.
     */
    private boolean homeActionType;

    /**
     * Created on the first personalized bind from the 8dp corner dimension and reused by later
     * binds.
     */
    private RoundedCorners cornerTransform;

    /**
     * A final int field with a constant initializer is a constant variable, which is what lets
     * uiHandler use it as a case label.
     */
    public final int initialFlag = 1;
    /**
     * Passed to showLoadingView after each response; its value 4 is the same int as
     * View.INVISIBLE.
     */
    public final int initialCount = 4;

    /**
     * Builds the fragment with its mode flag and model in the arguments so onCreate can restore
     * them after the fragment is recreated.
     */
    public static ItemNearbyFragment newInstance(Object objectData, boolean homeActionType) {
        ItemNearbyFragment fragment = new ItemNearbyFragment();
        Bundle args = new Bundle();
        args.putBoolean("HOME_ACTION_TYPE", homeActionType);
        // objectData is cast by the flag, so a model of the other type throws ClassCastException
        // here. The two modes use different keys so onCreate can read the right one.
        if (homeActionType) {
            args.putParcelable("HOME_PERSONALLIZE", (FeatureItemHotModel.HotModel) objectData);
        } else {
            args.putParcelable("HOME_ITEM", (HomePagePoiModelRoot.HomePagePoiModel.ItemModel) objectData);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, homeActionType stays false and homeItem stays null, so initView would
        // fail on homeItem.type; the fragment is meant to be built through newInstance.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            homeActionType = bundle.getBoolean("HOME_ACTION_TYPE");
            if (homeActionType) {
                personalizedHotModel = bundle.getParcelable("HOME_PERSONALLIZE");
            } else {
                homeItem = bundle.getParcelable("HOME_ITEM");
            }
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(int[] intData, int offset, byte[] byteData, char[] charData, Object[] out) {
        // Builds each output char by reading the chosen input array from its last element
        // backwards, shifting that element by offset to get an index into the mapped table, and
        // subtracting the resolved key. The output has the same length as the input.
        DecodeState state = new DecodeState();
        char[] table = decodeTable;
        // The mapped copy is built fresh on each call, so a later change to decodeTable is seen by
        // the next call.
        if (table != null) {
            int length = table.length;
            char[] mapped = new char[length];
            for (int index = 0; index < length; index++) {
                mapped[index] = DecoderCharMap.z(table[index]);
            }
            table = mapped;
        }
        int key = KeyResolver.INSTANCE.resolve(decodeSeed);
        // With the current flags the byte path is taken; the callers in bindItems pass null for
        // the int and char arrays, so only byteData may be read.
        if (!useByteInput) {
            if (useCharInput) {
                state.length = charData.length;
                char[] result = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    // For step i the source is element length-1-i; with three input elements, step
                    // 0 reads element 2 and step 2 reads element 0.
                    result[state.index] = (char) (table[charData[state.length - 1 - state.index] - offset] - key);
                    ToastBridgeExtension.H(state, state);
                }
                out[0] = new String(result);
                return;
            }
            state.length = intData.length;
            char[] result = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
                result[state.index] = (char) (table[intData[state.length - 1 - state.index] - offset] - key);
                state.index++;
            }
            out[0] = new String(result);
            return;
        }
        state.length = byteData.length;
        char[] result = new char[state.length];
        state.index = 0;
        while (state.index < state.length) {
            // The byte path adds offset to each element where the int and char paths subtract it.
            result[state.index] = (char) (table[byteData[state.length - 1 - state.index] + offset] - key);
            ToastBridgeExtension.H(state, state);
        }
        out[0] = new String(result);
    }

    @Override
    public int getRootViewLayoutId() {
        // Maps home item type "118" with an offer image to the offer layout, "118" with a
        // best-rated image to the best-rated layout, and "102" to the table layout. Personalized
        // mode has no homeItem and gets the plain item layout, as does any other type.
        if (homeItem != null) {
            if (homeItem.type.equals("118") && homeItem.carouselOfferNearByImg != null) {
                return R.layout.fragment_near_offer;
            } else if (homeItem.type.equals("118") && homeItem.carouselBestRatedNearByImg != null) {
                return R.layout.item_near_bestrated;
            } else if (homeItem.type.equals("102")) {
                return R.layout.fragment_near_tablebook;
            }
        }
        return R.layout.fragment_near_item;
    }

    @Override
    public void initView() {
        final Context context = getContext();
        // These few ids are looked up for every layout; the slot-specific views below are looked
        // up only in the branch that matches the inflated layout.
        bgImage1 = (BlurImageView) rootView.findViewById(R.id.iv_near_bg);
        relativeContainer = rootView.findViewById(R.id.relative_near);
        // Kept hidden until a response with data arrives, so an empty section does not flash its
        // placeholders.
        relativeContainer.setVisibility(View.INVISIBLE);
        titleText = (TextView) rootView.findViewById(R.id.near_name);
        nameText1 = (TextView) rootView.findViewById(R.id.tv_near_name_1);
        nameText2 = (TextView) rootView.findViewById(R.id.tv_near_name_2);
        nameText3 = (TextView) rootView.findViewById(R.id.tv_near_name_3);

        // Testing homeActionType first keeps homeItem, which is null in personalized mode, from
        // being dereferenced. The branches must match the layout picked in getRootViewLayoutId.
        if (!homeActionType && homeItem.type.equals("118") && homeItem.carouselBestRatedNearByImg != null) {
            image1 = (NetworkImageView) rootView.findViewById(R.id.iv_near_1);
            image2 = (NetworkImageView) rootView.findViewById(R.id.iv_near_2);
            image3 = (NetworkImageView) rootView.findViewById(R.id.iv_near_3);

            bookText1 = (TextView) rootView.findViewById(R.id.tv_book1);
            bookText2 = (TextView) rootView.findViewById(R.id.tv_book2);
            bookText3 = (TextView) rootView.findViewById(R.id.tv_book3);
            moreText = (TextView) rootView.findViewById(R.id.tv_more);
            moreImage = (NetworkImageView) rootView.findViewById(R.id.iv_more);

            image1.setOnClickListener(this);
            image2.setOnClickListener(this);
            // findViewById returns null when the inflated layout lacks the id, so a two-slot
            // layout leaves image3 null; bindItems and onClick use that to move the more tile to
            // index 2.
            if (image3 != null) {
                image3.setOnClickListener(this);
            }
            if (bookText3 != null) {
                bookText3.setOnClickListener(this);
            }

            moreImage.setOnClickListener(this);
        } else if (!homeActionType && homeItem.type.equals("118") && homeItem.carouselOfferNearByImg != null) {
            // The offer layout reuses the ids iv_near_1 to iv_near_3 for blurred image views, so
            // these fields, not image1 to image3, receive the offer photos.
            carouselImage1 = (BlurImageView) rootView.findViewById(R.id.iv_near_1);
            bgImage2 = (BlurImageView) rootView.findViewById(R.id.iv_near_2);
            bgImage3 = (BlurImageView) rootView.findViewById(R.id.iv_near_3);

            carouselImage1.setOnClickListener(this);
            bgImage2.setOnClickListener(this);
            bgImage3.setOnClickListener(this);

            distanceText1 = (TextView) rootView.findViewById(R.id.tv_distance_1);
            distanceText2 = (TextView) rootView.findViewById(R.id.tv_distance_2);
            distanceText3 = (TextView) rootView.findViewById(R.id.tv_distance_3);
            linear1 = (LinearLayout) rootView.findViewById(R.id.linear1_blur);
            linear2 = (LinearLayout) rootView.findViewById(R.id.linear2_blur);
            linear3 = (LinearLayout) rootView.findViewById(R.id.linear3_blur);
        } else if (!homeActionType && homeItem.type.equals("102")) {
            image1 = (NetworkImageView) rootView.findViewById(R.id.iv_near_1);
            image2 = (NetworkImageView) rootView.findViewById(R.id.iv_near_2);
            image3 = (NetworkImageView) rootView.findViewById(R.id.iv_near_3);
            moreText = (TextView) rootView.findViewById(R.id.tv_more);
            bookText1 = (TextView) rootView.findViewById(R.id.tv_book1);
            bookText2 = (TextView) rootView.findViewById(R.id.tv_book2);
            bookText3 = (TextView) rootView.findViewById(R.id.tv_book3);
            // The table layout uses distance ids that differ from the offer layout's, so each
            // branch looks up its own ids.
            distanceText1 = (TextView) rootView.findViewById(R.id.tv_near_distance_1);
            distanceText2 = (TextView) rootView.findViewById(R.id.tv_near_distance_2);
            distanceText3 = (TextView) rootView.findViewById(R.id.tv_near_distance_3);
            moreImage = (NetworkImageView) rootView.findViewById(R.id.iv_more);

            image1.setOnClickListener(this);
            image2.setOnClickListener(this);
            if (image3 != null) {
                image3.setOnClickListener(this);
            }
            moreImage.setOnClickListener(this);
        }
        // Without a context, no placeholder drawable can be loaded; the views above are already
        // bound, so only the placeholders are skipped.
        if (context == null) {
            return;
        }
        // One drawable instance is shared by every image view that exists in the current layout.
        // If it is an AnimationDrawable, starting it once here drives the same animation in all of
        // them.
        final Drawable avatarFallbackDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.loading_icon, context.getTheme());
        if (avatarFallbackDrawable != null) {
            if (image1 != null) {
                image1.setErrorDrawable(avatarFallbackDrawable);
                image1.setPlaceholderDrawable(avatarFallbackDrawable);
            }
            if (image2 != null) {
                image2.setErrorDrawable(avatarFallbackDrawable);
                image2.setPlaceholderDrawable(avatarFallbackDrawable);
            }
            if (image3 != null) {
                image3.setErrorDrawable(avatarFallbackDrawable);
                image3.setPlaceholderDrawable(avatarFallbackDrawable);
            }
            if (moreImage != null) {
                moreImage.setErrorDrawable(avatarFallbackDrawable);
                moreImage.setPlaceholderDrawable(avatarFallbackDrawable);
            }
            if (carouselImage1 != null) {
                carouselImage1.setErrorDrawable(avatarFallbackDrawable);
                carouselImage1.setPlaceholderDrawable(avatarFallbackDrawable);
            }
            if (bgImage2 != null) {
                bgImage2.setErrorDrawable(avatarFallbackDrawable);
                bgImage2.setPlaceholderDrawable(avatarFallbackDrawable);
            }
            if (bgImage3 != null) {
                bgImage3.setErrorDrawable(avatarFallbackDrawable);
                bgImage3.setPlaceholderDrawable(avatarFallbackDrawable);
            }
            if (avatarFallbackDrawable instanceof AnimationDrawable) {
                AnimationDrawable frameAnimation = (AnimationDrawable) avatarFallbackDrawable;
                frameAnimation.start();
            }
        }
    }

    /**
     * Bound to the looper of the thread that constructs the fragment; the network callbacks send
     * initialFlag to it, so bindItems runs on that thread rather than in the callback.
     */
    private Handler uiHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case initialFlag: {
                    // The container is revealed before binding, so the first visible frame already
                    // holds the new data.
                    relativeContainer.setVisibility(View.VISIBLE);
                    bindItems();
                }

                break;

                default:
                    break;
            }

            // Returning false means the message counts as not handled, so the Handler's own
            // handleMessage still runs after this callback.
            return false;
        }
    });

    /**
     * Fills the visible slots from whichever list the current mode uses: tableList for type "102",
     * poiList or else couponList for type "118", or the personalized banner. Each slot is filled
     * only when the list is long enough.
     */
    public void bindItems() {
        if (!isActive()) return;
        if (!homeActionType) {
            if (homeItem.type.equals("102")) {
                if (tableList != null) {
                    String timeImageUrl;
                    if (tableList.size() > 0) {
                        // Section title code 0 selects the table-map title in getSectionTitle.
                        titleText.setText(getSectionTitle(0));
                        String dateImageUrl = "";
                        if (tableList.get(0).availableTime != null) {
                            timeImageUrl = tableList.get(0).availableTime;
                            // The text decoded from this empty byte array with offset 127 is
                            // handed to DateTimeUtils.formatDate as the second argument, together
                            // with the raw availableTime; the same decode is repeated for every
                            // slot.
                            byte[] encoded = {};
                            Object[] decoded = new Object[1];
                            decodeString(null, 127, encoded, null, decoded);
                            dateImageUrl = DateTimeUtils.formatDate(timeImageUrl, ((String) decoded[0]).intern());
                            bookText1.setText(getString(R.string.button_book) + "  " + dateImageUrl);
                        } else {
                            bookText1.setText(getString(R.string.button_book));
                        }

                        // The distance shows only when showDistance holds and the value is
                        // non-null and not exactly the text "0.0"; the comparison is literal, so
                        // "0.00" would still be shown. Otherwise the label keeps the visibility
                        // its layout gives it.
                        if (showDistance && tableList.get(0).distance != null && !tableList.get(0).distance.equals("0.0")) {
                            distanceText1.setVisibility(View.VISIBLE);
                            String distance = formatDistance(tableList.get(0).distance);
                            distanceText1.setText(distance);
                        }

                        nameText1.setText(tableList.get(0).name);
                        // Without a photo or its URLs, loadImageUrl(null) is called, so the slot
                        // is loaded with no URL rather than keeping an earlier image.
                        if (tableList.get(0).doorPhoto != null && tableList.get(0).doorPhoto.getUrls() != null) {
                            image1.load(tableList.get(0).doorPhoto.getUrls(), NetworkImageView.ORImageType.Home_Caurosel_TM);
                        } else {
                            image1.loadImageUrl(null);
                        }

                        // Slot 1 is filled only when the list has at least two entries; a shorter
                        // list leaves that slot as the layout drew it.
                        if (tableList.size() > 1) {
                            nameText2.setText(tableList.get(1).name);
                            if (showDistance && tableList.get(1).distance != null && !tableList.get(1).distance.equals("0.0")) {
                                distanceText2.setVisibility(View.VISIBLE);
                                String distance = formatDistance(tableList.get(1).distance);
                                distanceText2.setText(distance);
                            }
                            if (tableList.get(1).availableTime != null) {
                                timeImageUrl = tableList.get(1).availableTime;
                                byte[] encoded = {};
                                Object[] decoded = new Object[1];
                                decodeString(null, 127, encoded, null, decoded);
                                dateImageUrl = DateTimeUtils.formatDate(timeImageUrl, ((String) decoded[0]).intern());
                                bookText2.setText(getString(R.string.button_book) + "  " + dateImageUrl);
                            } else {
                                bookText2.setText(getString(R.string.button_book));
                            }
                            if (tableList.get(1).doorPhoto != null && tableList.get(1).doorPhoto.getUrls() != null) {
                                image2.load(tableList.get(1).doorPhoto.getUrls(), NetworkImageView.ORImageType.Home_Caurosel_TM);
                            } else {
                                image2.loadImageUrl(null);
                            }
                        }

                        // The third slot also needs its views, since a two-slot layout has no
                        // nameText3 or image3.
                        if (tableList.size() > 2 && nameText3 != null && image3 != null) {
                            nameText3.setText(tableList.get(2).name);
                            if (showDistance && tableList.get(2).distance != null && !tableList.get(2).distance.equals("0.0")) {
                                distanceText3.setVisibility(View.VISIBLE);
                                String distance = formatDistance(tableList.get(2).distance);
                                distanceText3.setText(distance);
                            }
                            if (tableList.get(2).availableTime != null) {
                                timeImageUrl = tableList.get(2).availableTime;
                                byte[] encoded = {};
                                Object[] decoded = new Object[1];
                                decodeString(null, 127, encoded, null, decoded);
                                dateImageUrl = DateTimeUtils.formatDate(timeImageUrl, ((String) decoded[0]).intern());
                                bookText3.setText(getString(R.string.button_book) + "  " + dateImageUrl);
                            } else {
                                bookText3.setText(getString(R.string.button_book));
                            }
                            if (tableList.get(2).doorPhoto != null && tableList.get(2).doorPhoto.getUrls() != null) {
                                image3.load(tableList.get(2).doorPhoto.getUrls(), NetworkImageView.ORImageType.Home_Caurosel_TM);
                            } else {
                                image3.loadImageUrl(null);
                            }
                        }

                        if (moreText != null) {
                            moreText.setText(getResources().getString(R.string.index_view_more));
                        }
                        // The more tile takes the entry after the last slot: with four entries and
                        // three slots it shows index 3, and with a two-slot layout (image3 null)
                        // and at least three entries it shows index 2.
                        if (moreImage != null && image3 != null && tableList.size() > 3) {
                            if (tableList.get(3).doorPhoto != null && tableList.get(3).doorPhoto.getUrls() != null) {
                                moreImage.load(tableList.get(3).doorPhoto.getUrls(), NetworkImageView.ORImageType.Home_Caurosel_TM);
                            } else {
                                moreImage.loadImageUrl(null);
                            }
                        } else if (moreImage != null && image3 == null && tableList.size() > 2) {
                            if (tableList.get(2).doorPhoto != null && tableList.get(2).doorPhoto.getUrls() != null) {
                                moreImage.load(tableList.get(2).doorPhoto.getUrls(), NetworkImageView.ORImageType.Home_Caurosel_TM);
                            } else {
                                moreImage.loadImageUrl(null);
                            }
                        }
                    }
                }
            } else if (homeItem.type.equals("118")) {
                // Best-rated places are preferred; the coupon branch runs only when poiList is
                // null or empty, which is the case for the offer layout.
                if (poiList != null && poiList.size() > 0) {
                    titleText.setText(getSectionTitle(9));
                    nameText1.setText(poiList.get(0).name);
                    // In this layout the distance goes into the book label, and that label is set
                    // GONE when no distance can be shown, so the slot collapses instead of showing
                    // stale text.
                    if (showDistance && poiList.get(0).distance != null && !poiList.get(0).distance.equals("0.0")) {
                        bookText1.setVisibility(View.VISIBLE);
                        String distance = formatDistance(poiList.get(0).distance);
                        bookText1.setText(distance);
                    } else {
                        bookText1.setVisibility(View.GONE);
                    }
                    if (poiList.get(0).doorPhoto != null && poiList.get(0).doorPhoto.getUrls() != null) {
                        image1.load(poiList.get(0).doorPhoto.getUrls(), NetworkImageView.ORImageType.Home_Caurosel_Best_Rated);
                    } else {
                        image1.loadImageUrl(null);
                    }

                    if (poiList.size() > 1) {
                        nameText2.setText(poiList.get(1).name);
                        if (showDistance && poiList.get(1).distance != null && !poiList.get(1).distance.equals("0.0")) {
                            bookText2.setVisibility(View.VISIBLE);
                            String distance = formatDistance(poiList.get(1).distance);
                            bookText2.setText(distance);
                        } else {
                            bookText2.setVisibility(View.GONE);
                        }
                        if (poiList.get(1).doorPhoto != null && poiList.get(1).doorPhoto.getUrls() != null) {
                            image2.load(poiList.get(1).doorPhoto.getUrls(), NetworkImageView.ORImageType.Home_Caurosel_Best_Rated);
                        } else {
                            image2.loadImageUrl(null);
                        }
                    }

                    if (poiList.size() > 2 && nameText3 != null && image3 != null) {
                        nameText3.setText(poiList.get(2).name);
                        if (showDistance && poiList.get(2).distance != null && !poiList.get(2).distance.equals("0.0")) {
                            bookText3.setVisibility(View.VISIBLE);
                            String distance = formatDistance(poiList.get(2).distance);
                            bookText3.setText(distance);
                        } else {
                            bookText3.setVisibility(View.GONE);
                        }
                        if (poiList.get(2).doorPhoto != null && poiList.get(2).doorPhoto.getUrls() != null) {
                            image3.load(poiList.get(2).doorPhoto.getUrls(), NetworkImageView.ORImageType.Home_Caurosel_Best_Rated);
                        } else {
                            image3.loadImageUrl(null);
                        }
                    }
                    if (moreText != null) {
                        moreText.setText(getResources().getString(R.string.index_view_more));
                    }
                    if (moreImage != null && poiList.size() > 3 && image3 != null) {
                        if (poiList.get(3).doorPhoto != null && poiList.get(3).doorPhoto.getUrls() != null) {
                            moreImage.load(poiList.get(3).doorPhoto.getUrls(), NetworkImageView.ORImageType.Home_Caurosel_Best_Rated);
                        } else {
                            moreImage.loadImageUrl(null);
                        }
                    } else if (moreImage != null && image3 == null && poiList.size() > 2) {
                        if (poiList.get(2).doorPhoto != null && poiList.get(2).doorPhoto.getUrls() != null) {
                            moreImage.load(poiList.get(2).doorPhoto.getUrls(), NetworkImageView.ORImageType.Home_Caurosel_Best_Rated);
                        } else {
                            moreImage.loadImageUrl(null);
                        }
                    }
                } else if (couponList != null && couponList.size() > 0) {
                    // Section title code 99 selects the offer title, while 9 above selects the
                    // restaurant title.
                    titleText.setText(getSectionTitle(99));
                    nameText1.setText(couponList.get(0).title);
                    // The distance label of an offer slot shows the name of the coupon's first
                    // place instead of a distance. Failures while setting it are logged, and the
                    // slot's title and image are still filled.
                    if (couponList.get(0).pois != null && couponList.get(0).pois.size() > 0) {
                        try {
                            distanceText1.setText(couponList.get(0).pois.get(0).name);
                        } catch (Exception e) {
                            Log.e("Error", e);
                        }
                    }
                    // Only the first door photo of each coupon is used for its slot image.
                    if (couponList.get(0).doorPhotos != null && couponList.get(0).doorPhotos.get(0).getUrls() != null) {
                        carouselImage1.load(couponList.get(0).doorPhotos.get(0).getUrls(), NetworkImageView.ORImageType.Home_Caurosel_Coupon);
                    } else {
                        carouselImage1.loadImageUrl(null);
                    }
                    if (couponList.size() > 1) {
                        nameText2.setText(couponList.get(1).title);
                        if (couponList.get(1).pois != null && couponList.get(1).pois.size() > 0) {
                            try {
                                distanceText2.setText(couponList.get(1).pois.get(0).name);
                            } catch (Exception e) {
                                Log.e("Error", e);
                            }
                        }
                        if (couponList.get(1).doorPhotos != null && couponList.get(1).doorPhotos.get(0).getUrls() != null) {
                            bgImage2.load(couponList.get(1).doorPhotos.get(0).getUrls(), NetworkImageView.ORImageType.Home_Caurosel_Coupon);
                        } else {
                            bgImage2.loadImageUrl(null);
                        }
                    }
                    if (couponList.size() > 2) {
                        nameText3.setText(couponList.get(2).title);
                        if (couponList.get(2).pois != null && couponList.get(2).pois.size() > 0) {
                            try {
                                distanceText3.setText(couponList.get(2).pois.get(0).name);
                            } catch (Exception e) {
                                Log.e("Error", e);
                            }
                        }
                        if (couponList.get(2).doorPhotos != null && couponList.get(2).doorPhotos.get(0).getUrls() != null) {
                            bgImage3.load(couponList.get(2).doorPhotos.get(0).getUrls(), NetworkImageView.ORImageType.Home_Caurosel_Coupon);
                        } else {
                            bgImage3.loadImageUrl(null);
                        }
                    }
                }
            }
        } else {
            // Personalized mode hides the slot container and shows only bgImage1 as a banner.
            relativeContainer.setVisibility(View.GONE);
            try {
                if (personalizedHotModel.doorPhoto != null && personalizedHotModel.doorPhoto.getUrls() != null) {
                    // getDimension returns pixels, so the cast to int gives the corner radius
                    // RoundedCorners expects.
                    if (cornerTransform == null) {
                        float cornerDp = getResources().getDimension(R.dimen.image_corner_8dp);
                        cornerTransform = new RoundedCorners((int) cornerDp);
                    }
                    // CenterCrop runs before the corner transform, so the corners are rounded on
                    // the cropped bounds. Any exception during the load is logged and the click
                    // listener is still installed.
                    Glide
                            .with(bgImage1)
                            .load(personalizedHotModel.doorPhoto.getUrls().getFull())
                            .placeholder(R.drawable.shape_gy_radius8)
                            .error(R.drawable.shape_gy_radius8)
                            .transform(new CenterCrop(), cornerTransform)
                            .into(bgImage1);
                }
            } catch (Exception e) {
                Log.e("Error", e);
            }

            // A new listener replaces the previous one on each bind, so a rebind never stacks
            // handlers.
            bgImage1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only a non-null, non-empty url opens the web view; otherwise the tap does
                    // nothing.
                    if (personalizedHotModel.url != null && !personalizedHotModel.url.equals("")) {
                        if (getActivity() != null) {
                            try {
                                // The analytics label joins the region id, the url and the home
                                // block id; tracking runs only while the fragment has an activity,
                                // and a tracking failure is logged without stopping navigation.
                                AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.Home.getGaTagName(), GAActionNameEnum.INDEXWEBVIEW.getGaTagName(), "CityID:" + mRegionID + "; " + "url:" + personalizedHotModel.url + ";" + "homeBlockId:" + (homeItem != null ? homeItem.homeBlockId : ""));
                            } catch (Exception e) {
                                Log.e("Error", e);
                            }
                        }
                        Intent webViewIntent = new Intent(getActivity(), WebViewActivity.class);
                        webViewIntent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                        webViewIntent.putExtra("url", personalizedHotModel.url);
                        webViewIntent.putExtra("GASource", "carousel");
                        getActivity().startActivity(webViewIntent);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The three slot ids map to list indexes 0, 1 and 2, and iv_more
        // opens a list screen; bookText3, which gets this listener in the best-rated layout, falls
        // to default.
        switch (v.getId()) {
            case R.id.iv_near_1:
                // For type "118", the offer layout opens the offer detail and the best-rated
                // layout opens the place screen with mode 0; for type "102" the table entry opens
                // it with mode 6.
                if (!homeActionType && homeItem.type.equals("118")) {
                    if (homeItem.carouselOfferNearByImg != null) {
                        if (couponList != null && couponList.size() > 0) {
                            openOfferDetail(couponList.get(0));
                        }
                    } else {
                        if (poiList != null && poiList.size() > 0) {
                            openSr2(poiList.get(0).poiId, poiList.get(0).name, 0);
                        }
                    }
                } else if (!homeActionType && homeItem.type.equals("102")) {
                    if (tableList != null && tableList.size() > 0) {
                        // Only a tap on the first table slot sends an analytics event before
                        // navigating.
                        AnalyticsTracker.getInstance().trackEvent(v.getContext(), GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POITABLEMAP.getGaTagName(), "POIID:" + tableList.get(0).poiId + "; CityID:" + mRegionID + ";Sr:Carousel");
                        openSr2(tableList.get(0).poiId, tableList.get(0).name, 6);
                    }
                }
                break;
            case R.id.iv_near_2:
                if (!homeActionType && homeItem.type.equals("118")) {
                    if (homeItem.carouselOfferNearByImg != null) {
                        if (couponList != null && couponList.size() > 1) {
                            openOfferDetail(couponList.get(1));
                        }
                    } else {
                        if (poiList != null && poiList.size() > 1) {
                            openSr2(poiList.get(1).poiId, poiList.get(1).name, 0);
                        }
                    }
                } else if (!homeActionType && homeItem.type.equals("102")) {
                    if (tableList != null && tableList.size() > 1) {

                        openSr2(tableList.get(1).poiId, tableList.get(1).name, 6);
                    }
                }
                break;
            case R.id.iv_near_3:
                if (!homeActionType && homeItem.type.equals("118")) {
                    if (homeItem.carouselOfferNearByImg != null) {
                        if (couponList != null && couponList.size() > 2) {
                            openOfferDetail(couponList.get(2));
                        }
                    } else {
                        if (poiList != null && poiList.size() > 2) {
                            openSr2(poiList.get(2).poiId, poiList.get(2).name, 0);
                        }
                    }
                } else if (!homeActionType && homeItem.type.equals("102")) {
                    if (tableList != null && tableList.size() > 2) {
                        openSr2(tableList.get(2).poiId, tableList.get(2).name, 6);
                    }
                }
                break;
            case R.id.iv_more:
                // The table more tile opens the search list once at least three tables exist. The
                // intent and bundle are final so the GPS callbacks below can fill and start them
                // later.
                if (!homeActionType && homeItem.type.equals("102")) {
                    if (tableList != null && tableList.size() > 2) {
                        final Intent intent = new Intent(getActivity(), Sr1ListActivity.class);
                        final Bundle bundle = new Bundle();
                        // Without GPS the list opens at once sorted by score; with GPS, fetchGps
                        // decides the sort through the callback.
                        if (GoogleGpsManager.getInstance(getActivity()).isGpsAvailable()) {
                            GpsOpener.INSTANCE.fetchGps(getNorviTixSuperActivity(), new GpsPermissionCallback() {
                                @Override
                                public void onPermissionRequestFailed() {
                                    // When permission is refused, the list opens sorted by score
                                    // and without the regionId extras that the other two paths
                                    // add.
                                    ArrayList<SearchKeyInfo> keyInfoList = new ArrayList<>();
                                    SearchKeyUtils.putSearchKey(keyInfoList, "sortBy", SearchSortModeEnum.ORScoreDesc.toString(), true, "");
                                    bundle.putParcelableArrayList("searchKey", keyInfoList);
                                    bundle.putSerializable("gaTagScreenName", GAScreenNameEnum.TMSR1Page);
                                    bundle.putSerializable("gaTagActionGroup", GAActionGroupEnum.TableMapRelated);
                                    bundle.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHTABLEMAP);
                                    bundle.putString("GASource", "Carousel");
                                    intent.putExtras(bundle);
                                    getActivity().startActivity(intent);
                                }

                                @Override
                                public void onGpsAndPermissionSuccess(NorviTixLocation location) {
                                    ArrayList<SearchKeyInfo> keyInfoList = new ArrayList<>();
                                    if (location != null) {
                                        // A known location becomes a search key with an empty name
                                        // and the value "latitude,longitude", e.g. 25.03 and
                                        // 121.56 give "25.03,121.56", followed by a distance sort;
                                        // a null location falls back to the score sort.
                                        SearchKeyUtils.putSearchKey(keyInfoList, "", location.getLatitude() + "," + location.getLongitude(), true, "");
                                        SearchKeyUtils.putSearchKey(keyInfoList, "sortBy", SearchSortModeEnum.Distance.toString(), true, "");
                                    } else {
                                        SearchKeyUtils.putSearchKey(keyInfoList, "sortBy", SearchSortModeEnum.ORScoreDesc.toString(), true, "");
                                    }
                                    bundle.putParcelableArrayList("searchKey", keyInfoList);
                                    bundle.putSerializable("gaTagScreenName", GAScreenNameEnum.TMSR1Page);
                                    bundle.putSerializable("gaTagActionGroup", GAActionGroupEnum.TableMapRelated);
                                    bundle.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHTABLEMAP);
                                    bundle.putString("GASource", "Carousel");
                                    // The region id is stored under both keys read by the list
                                    // screen.
                                    bundle.putInt("regionId", mRegionID);
                                    bundle.putInt("TEMP_REGION_ID_KEY", mRegionID);
                                    intent.putExtras(bundle);
                                    getActivity().startActivity(intent);
                                }

                                @Override
                                public void onEnableGpsFailed() {
                                    // GPS-enable failures and loading-state changes are handed to
                                    // the shared default handlers, which receive this callback.
                                    GpsCallbackDefaults.onEnableGpsFailed(this);
                                }

                                @Override
                                public void onLoadingDissmiss() {
                                    LoadingCallbackDefaults.onLoadingDismiss(this);
                                }

                                @Override
                                public void onLoadingShowing() {
                                    LoadingCallbackDefaults.onLoadingShowing(this);
                                }
                            });
                        } else {
                            ArrayList<SearchKeyInfo> keyInfoList = new ArrayList<>();
                            SearchKeyUtils.putSearchKey(keyInfoList, "sortBy", SearchSortModeEnum.ORScoreDesc.toString(), true, "");
                            bundle.putParcelableArrayList("searchKey", keyInfoList);
                            bundle.putSerializable("gaTagScreenName", GAScreenNameEnum.TMSR1Page);
                            bundle.putSerializable("gaTagActionGroup", GAActionGroupEnum.TableMapRelated);
                            bundle.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHTABLEMAP);
                            bundle.putString("GASource", "Carousel");
                            bundle.putInt("regionId", mRegionID);
                            bundle.putInt("TEMP_REGION_ID_KEY", mRegionID);
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);
                        }
                        // Leaving the switch here keeps the checks below from running after the
                        // list has been started for a table item.
                        break;
                    }
                }
                // The best-rated more tile follows the same GPS flow as the table one, but with
                // the nearby screen and search analytics tags and without regionId extras.
                if (!homeActionType && homeItem.type.equals("118") && homeItem.carouselBestRatedNearByImg != null) {
                    if (poiList != null && poiList.size() > 2) {
                        final Intent intent = new Intent(getActivity(), Sr1ListActivity.class);
                        final Bundle bundle = new Bundle();
                        if (GoogleGpsManager.getInstance(getActivity()).isGpsAvailable()) {
                            GpsOpener.INSTANCE.fetchGps(getNorviTixSuperActivity(), new GpsPermissionCallback() {
                                @Override
                                public void onPermissionRequestFailed() {
                                    ArrayList<SearchKeyInfo> keyInfoList = new ArrayList<>();
                                    SearchKeyUtils.putSearchKey(keyInfoList, "sortBy", SearchSortModeEnum.ORScoreDesc.toString(), true, "");
                                    bundle.putParcelableArrayList("searchKey", keyInfoList);
                                    bundle.putSerializable("gaTagScreenName", GAScreenNameEnum.NearbySR1Page);
                                    bundle.putSerializable("gaTagActionGroup", GAActionGroupEnum.SearchRelated);
                                    bundle.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHNEARBY);
                                    bundle.putString("GASource", "Carousel");
                                    intent.putExtras(bundle);
                                    getActivity().startActivity(intent);
                                }

                                @Override
                                public void onGpsAndPermissionSuccess(NorviTixLocation location) {
                                    ArrayList<SearchKeyInfo> keyInfoList = new ArrayList<>();
                                    if (location != null) {
                                        SearchKeyUtils.putSearchKey(keyInfoList, "", location.getLatitude() + "," + location.getLongitude(), true, "");
                                        SearchKeyUtils.putSearchKey(keyInfoList, "sortBy", SearchSortModeEnum.Distance.toString(), true, "");
                                    } else {
                                        SearchKeyUtils.putSearchKey(keyInfoList, "sortBy", SearchSortModeEnum.ORScoreDesc.toString(), true, "");
                                    }
                                    bundle.putParcelableArrayList("searchKey", keyInfoList);
                                    bundle.putSerializable("gaTagScreenName", GAScreenNameEnum.NearbySR1Page);
                                    bundle.putSerializable("gaTagActionGroup", GAActionGroupEnum.SearchRelated);
                                    bundle.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHNEARBY);
                                    bundle.putString("GASource", "Carousel");
                                    intent.putExtras(bundle);
                                    getActivity().startActivity(intent);
                                }

                                @Override
                                public void onEnableGpsFailed() {
                                    GpsCallbackDefaults.onEnableGpsFailed(this);
                                }

                                @Override
                                public void onLoadingDissmiss() {
                                    LoadingCallbackDefaults.onLoadingDismiss(this);
                                }

                                @Override
                                public void onLoadingShowing() {
                                    LoadingCallbackDefaults.onLoadingShowing(this);
                                }
                            });
                        } else {
                            ArrayList<SearchKeyInfo> keyInfoList = new ArrayList<>();
                            SearchKeyUtils.putSearchKey(keyInfoList, "sortBy", SearchSortModeEnum.ORScoreDesc.toString(), true, "");
                            bundle.putParcelableArrayList("searchKey", keyInfoList);
                            bundle.putSerializable("gaTagScreenName", GAScreenNameEnum.NearbySR1Page);
                            bundle.putSerializable("gaTagActionGroup", GAActionGroupEnum.SearchRelated);
                            bundle.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHNEARBY);
                            bundle.putString("GASource", "Carousel");
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);
                        }
                    }
                } else if (!homeActionType && homeItem.type.equals("102")) {
                    if (tableList != null && tableList.size() > 2) {
                        openSr2(tableList.get(2).poiId, tableList.get(2).name, 6);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the intent with the activity as its context, but starts it through the passed
     * context.
     */
    public void openWebView(Context mContext, String url) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
        intent.putExtra("url", url);
        mContext.startActivity(intent);

    }

    /**
     * Opens the place screen for one entry: a PoiModel made from id and name becomes the screen's
     * arguments, and analytics tags are added to that bundle.
     */
    public void openSr2(int id, String name, int mode) {
        Intent intent = new Intent(getActivity(), Sr2Activity.class);
        PoiModel poiModel = new PoiModel(id, name, false);
        Bundle bundle = Sr2Activity.buildArguments(poiModel);
        bundle.putSerializable("gaTagActionGroup", GAActionGroupEnum.SR2source);
        bundle.putSerializable("gaTagActionName", GAActionNameEnum.INDEXGETPOI);
        // The GASource extra is put on the intent first; putExtras then adds the bundle's keys
        // next to it.
        intent.putExtra("GASource", "Carousel");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The coupon is passed under the key "HOME_ITEM", the same key name newInstance uses for its
     * home item.
     */
    public void openOfferDetail(FeatureItemCouponsModel.CouponModel.Coupon offer) {
        Intent intent = new Intent(getActivity(), OfferDetailActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("GASource", "Carousel");
        bundle.putParcelable("HOME_ITEM", offer);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void loadData() {
        // The loading view is shown here and hidden by the response callbacks.
        showLoadingView(View.VISIBLE);
        // With GPS available, fetchGps may ask for permission or enable GPS first; both outcomes
        // that have a result end in requestLocationData.
        if (GoogleGpsManager.getInstance(getActivity()).isGpsAvailable()) {
            GpsOpener.INSTANCE.fetchGps(getNorviTixSuperActivity(), new GpsPermissionCallback() {
                @Override
                public void onPermissionRequestFailed() {
                    // On refusal, location keeps its earlier value, null on the first load, so
                    // requestLocationData then uses the location-free requests.
                    requestLocationData();
                }

                @Override
                public void onGpsAndPermissionSuccess(NorviTixLocation location) {
                    // The location must be stored before requestLocationData runs, since that
                    // method branches on it.
                    ItemNearbyFragment.this.location = location;
                    requestLocationData();
                }

                @Override
                public void onEnableGpsFailed() {
                    GpsCallbackDefaults.onEnableGpsFailed(this);
                }

                // When the GPS loading indicator closes, the home screen's location flags are
                // updated and its page timer, if there is one, is scheduled and restarted with 800
                // ms.
                @Override
                public void onLoadingDissmiss() {
                    if (getActivity() instanceof HomeActivity) {
                        HomeActivity homeActivity = (HomeActivity) getActivity();
                        homeActivity.setLocationLoading(false);
                        ((HomeActivity) getActivity()).setLocationLoaded(true);
                        if (homeActivity.getOverlayController() != null && homeActivity.getOverlayController().getPageTimer() != null){
                            homeActivity.getOverlayController().getPageTimer().schedule(800L);
                            homeActivity.getOverlayController().getPageTimer().restart(800L);
                        }
                    }
                }

                @Override
                public void onLoadingShowing() {
                    if (getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).setLocationLoading(true);
                    }
                }
            });
        } else {
            requestLocationData();
        }
    }

    /**
     * Picks the location-based request for the current card type; without a location it goes
     * straight to requestHomeData and turns distances off.
     */
    private void requestLocationData() {
        if (location == null) {
            showDistance = false;
            requestHomeData();
            return;
        }
        // The type checks run in the same order as in initView: best-rated, then offer, then
        // table.
        if (!homeActionType && homeItem.type.equals("118") && homeItem.carouselBestRatedNearByImg != null) {
            // Four entries are requested: three slots plus the more tile.
            HomeManager.getInstance().getHomeNearBestRatedPoi(getActivity(), mRegionID, 4, location, new IResponseHandler<List<AvailableTableModel>>() {
                @Override
                public void onSuccess(int id, int statusCode, byte[] rawData, List<AvailableTableModel> model) {
                    if (!isActive()) return;
                    // An empty nearby result falls back to the location-free request, while a
                    // failure only updates the loading view without any fallback. showDistance
                    // stays true on that fallback, so distances from the response are still shown.
                    if (model.size() > 0) {
                        poiList = model;
                        // The list is stored before the message is sent, so bindItems reads the
                        // new data when the handler runs.
                        uiHandler.sendEmptyMessage(initialFlag);
                    } else {
                        requestHomeData();
                    }
                    showLoadingView(initialCount);
                }

                @Override
                public void onFailure(int id, int statusCode, Exception error, List<AvailableTableModel> errorResponse) {
                    if (!isActive()) return;
                    showLoadingView(initialCount);
                }
            }, this.toString());
            return;
        }
        if (!homeActionType && homeItem.type.equals("118") && homeItem.carouselOfferNearByImg != null) {
            HomeManager.getInstance().getHomeNearbyOffer(getActivity(), mRegionID, 4, location, new IResponseHandler<List<FeatureItemCouponsModel.CouponModel.Coupon>>() {
                @Override
                public void onSuccess(int id, int statusCode, byte[] rawData, List<FeatureItemCouponsModel.CouponModel.Coupon> model) {
                    if (!isActive()) return;
                    if (model.size() > 0) {
                        couponList = model;
                        uiHandler.sendEmptyMessage(initialFlag);
                    } else {
                        requestHomeData();
                    }
                    showLoadingView(initialCount);
                }

                @Override
                public void onFailure(int id, int statusCode, Exception error, List<FeatureItemCouponsModel.CouponModel.Coupon> errorResponse) {
                    if (!isActive()) return;
                    showLoadingView(initialCount);
                }
            }, this.toString());
            return;
        }
        if (!homeActionType && homeItem.type.equals("102")) {
            HomeManager.getInstance().getHomeNearTableAvailableNow(getActivity(), mRegionID, 4, location, new IResponseHandler<List<AvailableTableModel>>() {
                @Override
                public void onSuccess(int id, int statusCode, byte[] rawData, List<AvailableTableModel> model) {
                    if (!isActive()) return;
                    if (model.size() > 0) {
                        tableList = model;
                        uiHandler.sendEmptyMessage(initialFlag);
                    } else {
                        requestHomeData();
                    }
                    showLoadingView(initialCount);
                }

                @Override
                public void onFailure(int id, int statusCode, Exception error, List<AvailableTableModel> errorResponse) {
                    if (!isActive()) return;
                    showLoadingView(initialCount);
                }
            }, this.toString());
        } else if (homeActionType) {
            bindItems();
            showLoadingView(initialCount);
        }
    }

    /**
     * Requests the same card types without a location. An empty result sends no message, so the
     * card stays hidden.
     */
    public void requestHomeData() {
        if (!homeActionType && homeItem.type.equals("118") && homeItem.carouselBestRatedNearByImg != null) {
            HomeManager.getInstance().getHomeBestRatedPoi(getActivity(), mRegionID, 4, new IResponseHandler<List<AvailableTableModel>>() {
                @Override
                public void onSuccess(int id, int statusCode, byte[] rawData, List<AvailableTableModel> model) {
                    if (!isActive()) return;
                    if (model.size() > 0) {
                        poiList = model;
                        uiHandler.sendEmptyMessage(initialFlag);
                    }
                    showLoadingView(initialCount);
                }

                @Override
                public void onFailure(int id, int statusCode, Exception error, List<AvailableTableModel> errorResponse) {
                    if (!isActive()) return;
                    showLoadingView(initialCount);
                }
            }, this.toString());
            return;
        } else if (!homeActionType && homeItem.type.equals("118") && homeItem.carouselOfferNearByImg != null) {
            HomeManager.getInstance().getHomeOffer(getActivity(), mRegionID, 4, new IResponseHandler<List<FeatureItemCouponsModel.CouponModel.Coupon>>() {
                @Override
                public void onSuccess(int id, int statusCode, byte[] rawData, List<FeatureItemCouponsModel.CouponModel.Coupon> model) {
                    if (!isActive()) return;
                    if (model.size() > 0) {
                        couponList = model;
                        uiHandler.sendEmptyMessage(initialFlag);
                    }
                    showLoadingView(initialCount);
                }

                @Override
                public void onFailure(int id, int statusCode, Exception error, List<FeatureItemCouponsModel.CouponModel.Coupon> errorResponse) {
                    if (!isActive()) return;
                    showLoadingView(View.VISIBLE);
                }
            }, this.toString());
        }
        // This check is not chained to the ones above, but for a type "118" item it is false, so
        // no second request starts.
        if (!homeActionType && homeItem.type.equals("102")) {
            HomeManager.getInstance().getHomeTableAvailableNow(getActivity(), mRegionID, 4,
                    new IResponseHandler<List<AvailableTableModel>>() {

                        @Override
                        public void onSuccess(int id, int statusCode, byte[] rawData,
                                              List<AvailableTableModel> model) {
                            if (!isActive()) return;
                            if (model.size() > 0) {
                                tableList = model;
                                uiHandler.sendEmptyMessage(initialFlag);
                            }
                            showLoadingView(initialCount);
                        }

                        @Override
                        public void onFailure(int id, int statusCode, Exception error,
                                              List<AvailableTableModel> errorResponse) {
                            if (!isActive()) return;
                            showLoadingView(initialCount);
                        }

                    }, this.toString());
        } else if (homeActionType) {
            bindItems();
            showLoadingView(View.INVISIBLE);
        }
    }

    /**
     * Strings shorter than six characters are returned unchanged, e.g. "0.5" or "12.3". Longer
     * ones are parsed from their first six characters only, so anything after those is ignored,
     * and a non-numeric prefix throws NumberFormatException.
     */
    public String formatDistance(String dis) {
        String formatStr = "";
        if (dis.length() < 6) {
            return dis;
        }

        // Values above 1 are rounded to one decimal: "2.34567" parses as 2.3456, times 10 is
        // 23.456, rounding gives 23, and "##0.0" formats 23/10 as "2.3".
        if (Float.parseFloat(dis.substring(0, 6)) > 1) {
            DecimalFormat df = new DecimalFormat("##0.0");
            float distance = Math.round(Float.parseFloat(dis.substring(0, 6)) * 10);
            formatStr = String.format("",
                    df.format(distance / 10));
        } else {
            // Values up to 1 are scaled by 1000 and rounded: "0.45678" parses as 0.4567, and 456.7
            // rounds to 457.
            formatStr = String.format("",
                    Math.round(Float.parseFloat(dis.substring(0, 6)) * 1000));
        }
        return formatStr;
    }

    public String getSectionTitle(int type) {
        String title = "";
        // getString needs an attached fragment, so the title stays empty while there is no
        // activity or it is finishing.
        if (getActivity() == null || getActivity().isFinishing()) return title;
        // Code 0 gives the table-map title, 9 the restaurant title and 99 the offer title; any
        // other code falls back to the table-map title.
        switch (type) {
            case 0:
                title = getString(R.string.index_carousel_table_map);
                break;
            case 9:
                title = getString(R.string.index_carousel_restaurant);
                break;
            case 99:
                title = getString(R.string.index_carousel_offer);
                break;
            default:
                title = getString(R.string.index_carousel_table_map);
                break;
        }
        return title;
    }
}
