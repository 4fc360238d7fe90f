package unnamed;

/**
 * The ad unit paths of the app's ad slots, one field a slot: GoogleAdsManager.resetFields fills them
 * as "/" + write + "/" + the slot name (for example write + "/orhk_an_SR1_banner_1"), and the screens
 * pass them to AdsManager. write is the ad network code that heads every path; nothing in the tree
 * sets it.
 */
public final class AdUnitPaths {
    public static String write;
    /** orhk_an_SR1_nativeAd */
    public static String getOnBackPressedDispatcher;
    /** orhk_an_SR1_banner_1 */
    public static String onSaveInstanceState;
    /** orhk_an_SR1_banner_2 */
    public static String ComponentActivity$2;
    /** orhk_an_SR1_banner_3 */
    public static String onRetainNonConfigurationInstance;
    /** orhk_an_SR2_banner_1 */
    public static String onRetainCustomNonConfigurationInstance;
    /** orhk_an_SR2_rms_banner_1 */
    public static String getSavedStateRegistry;
    /** orhk_an_SR2_tm_banner_1 */
    public static String R$drawable;
    /** orhk_an_SR2_banner_2 */
    public static String onCreate;
    /** orhk_an_SR2_review_banner_1 */
    public static String R$attr;
    /** orhk_an_SR2_review_banner_2 */
    public static String ImmLeaksCleaner;
    /** orhk_an_SR2_review_banner_3 */
    public static String R$color;
    /** orhk_an_SR2_photo_banner_1 */
    public static String OnBackPressedDispatcher$LifecycleOnBackPressedCancellable;
    /** orhk_an_SR2_menu_banner_1 */
    public static String ComponentActivity$3;
    /** orhk_an_review_banner_1 */
    public static String getLifecycle;
    /** orhk_an_review_banner_2 */
    public static String onBackPressed;
    /** orhk_an_review_banner_3 */
    public static String getViewModelStore;
    /** orhk_an_CouponSR1_banner_1 */
    public static String access$001;
    /** orhk_an_CouponSR1_banner_2 */
    public static String getLastCustomNonConfigurationInstance;
    /** orhk_an_CouponSR1_banner_3 */
    public static String PlaybackStateCompat$CustomAction;
    /** orhk_an_interstitial */
    public static String R$id;
    /** orhk_an_interstitial_startapp */
    public static String R$string;
    /** orhk_an_interstitial_transition */
    public static String R$layout;
    /** orhk_an_interstitial_transition */
    public static String R$dimen;
    /** orhk_an_interstitial_transition */
    public static String R$integer;
    /** orhk_an_BEA_SR2_banner_1 */
    public static String AudioAttributesImplBaseParcelizer;
    /** orhk_an_BEA_SR2_banner_2 */
    public static String MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver;
    /** orhk_an_buffet_SR1_banner_1 */
    public static String MediaDescriptionCompat;
    /** orhk_an_buffet_SR1_banner_2 */
    public static String MediaSessionCompat$Token;
    /** orhk_an_buffet_SR1_banner_3 */
    public static String PlaybackStateCompat;
    /** orhk_an_hotpot_SR1_banner_1 */
    public static String MediaSessionCompat$ResultReceiverWrapper;
    /** orhk_an_hotpot_SR1_banner_2 */
    public static String ComponentActivity;
    /** orhk_an_hotpot_SR1_banner_3 */
    public static String getDefaultViewModelProviderFactory;
    /** orhk_an_tm_SR1_banner_1 */
    public static String Experimental$Level;
    /** orhk_an_AdvSearch_banner */
    public static String IconCompatParcelizer;
    /** orhk_an_AdvSearch_banner_district */
    public static String read;
    /** orhk_an_AdvSearch_banner_landmark_hkisland */
    public static String MediaBrowserCompat$CustomActionResultReceiver;
    /** orhk_an_AdvSearch_banner_landmark_kln */
    public static String MediaBrowserCompat$ItemReceiver;
    /** orhk_an_AdvSearch_banner_landmark_nt */
    public static String AudioAttributesImplApi21Parcelizer;
    /** orhk_an_AdvSearch_banner_landmark_outlying */
    public static String MediaBrowserCompat$MediaItem;
    /** orhk_an_AdvSearch_banner_cuisine */
    public static String AudioAttributesCompatParcelizer;
    /** orhk_an_AdvSearch_banner_dish */
    public static String RemoteActionCompatParcelizer;
    /** orhk_an_Booking_form_banner_1 */
    public static String MediaBrowserCompat$SearchResultReceiver;
    /** orhk_an_Booking_Success_banner_1 */
    public static String MediaMetadataCompat;
    /** orhk_an_MyBooking_Detail_banner_1 */
    public static String RatingCompat;
    /** orhk_an_MMS_SR1_banner_1 */
    public static String valueOf;
    /** orhk_an_MMS_SR1_banner_2 */
    public static String R$styleable;
    /** orhk_an_MMS_SR1_banner_3 */
    public static String InspectableProperty$ValueType;
    /** orhk_an_MMS_SR1_NativeAd */
    public static String R$style;
    /** orhk_Android_Dial_POI_banner_320 */
    public static String MediaSessionCompat$QueueItem;
    /** orhk_an_normal_voucher_banner_1 */
    public static String Keep;
    /** orhk_an_cash_voucher_banner_1 */
    public static String ParcelableVolumeInfo;

    private AdUnitPaths() {
    }
}
