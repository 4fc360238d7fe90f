/*
 * Holds 375 named int constants and nothing else: no methods, no instance fields and no static
 * initialization logic. Every member is public static final with a literal initializer, so each is
 * a compile-time constant. Other code reads each one by name, and the Java compiler copies its
 * value into the reading class. Values run from 0 up to 374, and the order of declaration says
 * nothing about the order of values. The number tied to a name has to be looked up here, because
 * names and values follow no shared pattern.
 */
package unnamed;

/**
 * Declares no constructor, so Java supplies a public no-argument one, and an instance carries no
 * state. Each constant is reached through the class name; for example,
 * RedeemPromoCodeResultModel.CODE_C yields 32. The class is not final, so a subclass inherits
 * these names. A subclass can also hide one by declaring a field of the same name, which changes
 * what an unqualified reference inside that subclass resolves to.
 */
public class RedeemPromoCodeResultModel {
    /**
     * Because the initializer is a constant expression, a class that reads CHECKOUT_REQUEST_CODE
     * stores the literal 30 in its own compiled form. Changing this value to, say, 31 alters
     * nothing in such a class until that class is recompiled, so every user must be rebuilt along
     * with this one; the same holds for each constant below. Each constant may also serve as a
     * case label in a switch, which accepts only compile-time constants.
     */
    public static final int CHECKOUT_REQUEST_CODE = 30;
    public static final int AccessTokenCompanionCREATOR1 = 145;
    public static final int AccountManagerreGrantOAuth2Authorize1 = 116;
    public static final int AnimationQueue = 230;
    public static final int ApiClientKey = 268;
    public static final int AppCategory = 192;
    public static final int POINT_MODEL_KEY = 33;
    public static final int BridgeActivity = 297;
    /**
     * The upper-case CODE_ letters do not rise with the alphabet: CODE_C is 32, CODE_D is 39 and
     * CODE_E is 37, and the set has no A, B, S, U, X, Y or Z. Their values fall between 32 and 58
     * but share that span with other names, such as POINT_MODEL_KEY at 33 and
     * SnapshotDoubleStateKt at 47. A letter's value therefore cannot be computed from its
     * position, and a range test on 32 to 58 does not pick out these letters alone.
     */
    public static final int CODE_C = 32;
    public static final int CMSRuntimeException = 270;
    /**
     * Suffix 11 carries 118 and suffix 21 carries 91, so the larger suffix has the smaller value,
     * and comparing these constants by the order of their names would give the reverse result.
     */
    public static final int CardElevationanimateElevation11 = 118;
    public static final int CardElevationanimateElevation21 = 91;
    public static final int Code128Reader = 314;
    public static final int ColorResourceHelper = 308;
    public static final int ColorSpaces = 168;
    public static final int ConcurrentKt = 154;
    /**
     * The numeric suffix is part of the name only: ContactUsManager1 is 307 and ContactUsManager2
     * is 309, with ColorResourceHelper holding 308 between them, so adding 1 to one name's value
     * does not give the next suffix's value.
     */
    public static final int ContactUsManager1 = 307;
    public static final int ContactUsManager2 = 309;
    public static final int ContentCaptureSessionCompatApi34Impl = 344;
    public static final int CoroutinesRoomCompanioncreateFlow11 = 264;
    public static final int CreateRemoteWorkerExtension = 223;
    public static final int CryptoServicePurpose = 295;
    public static final int CustomEventExtras = 113;
    public static final int CODE_D = 39;
    public static final int DateTimeUnitDateBasedCompanion = 231;
    public static final int DebugCoroutineInfoImpl = 158;
    public static final int DispatchIntCommandMountItem = 156;
    public static final int DrawableWithCaches = 119;
    public static final int CODE_E = 37;
    public static final int EdgeToEdgeImpl = 233;
    public static final int EditProfileEmailActivity = 184;
    public static final int CODE_F = 38;
    public static final int FabPosition = 311;
    public static final int FilterLocationOptionSubViewModel_categoryOptionListItemUiState1 = 333;
    /**
     * The four combine names pair suffixes and values irregularly: 51 is 263, 52 is 260, 61 is 294
     * and 62 is 280, so within each pair the higher suffix carries the lower value.
     */
    public static final int FlowKt__ZipKtcombine51 = 263;
    public static final int FlowKt__ZipKtcombine52 = 260;
    public static final int FlowKt__ZipKtcombine61 = 294;
    public static final int FlowKt__ZipKtcombine62 = 280;
    public static final int FocusEventModifierNodeKt = 255;
    public static final int CODE_G = 41;
    public static final int GeofencingClientzza = 237;
    public static final int GifDrawableTransformation = 351;
    public static final int CODE_H = 40;
    public static final int HeadlessSetupinitSoftPos2mhdInitJob1 = 126;
    public static final int HmacPrfKeyFormat1 = 257;
    public static final int Http1ExchangeCodecCompanion = 355;
    public static final int CODE_I = 44;
    public static final int IRemoteBcrCreatorStubProxy = 248;
    public static final int ISO8601Utils = 205;
    public static final int ITEFocusStrategyNormalCallbackRequest = 109;
    public static final int InfiniteAnimationPolicyKtwithInfiniteAnimationFrameMillis2 = 261;
    public static final int ItemSnapshotList = 305;
    public static final int CODE_J = 43;
    public static final int JsonParseException = 117;
    public static final int CODE_K = 46;
    public static final int CODE_L = 49;
    public static final int LayoutModifier_CC_2 = 214;
    public static final int LazyKt__LazyJVMKtWhenMappings = 242;
    public static final int LinearSmoothScroller = 323;
    public static final int LoaderManagerImplLoaderViewModel = 220;
    public static final int LongsLongConverter = 110;
    public static final int LruBitmapPoolBitmapTracker = 152;
    public static final int CODE_M = 45;
    public static final int MessageDialog = 123;
    public static final int ModalBottomSheet_androidKtScrim2 = 103;
    public static final int ModifierLocalManager = 207;
    public static final int MultiLanguageHttpClient = 160;
    public static final int MultiParagraphKt = 235;
    public static final int MyRewardListFragment = 202;
    public static final int CODE_N = 51;
    public static final int NLEMVExternalAlgorithmResult = 273;
    public static final int NLEMVResourceBean_seqOut_get = 304;
    public static final int NLEMediaSettingsController_setLoopPlay = 325;
    public static final int NLESegmentMask = 362;
    public static final int NLEWatermarkEntity_rotation_get = 306;
    public static final int NativeArrayInterface = 357;
    public static final int CODE_O = 52;
    public static final int OnRemeasuredModifierKtonSizeChangedinlineddebugInspectorInfo1 = 74;
    public static final int OnSafetyKeyboardCallbackStuba = 285;
    public static final int OrAudience = 354;
    public static final int CODE_P = 50;
    public static final int PEMException = 216;
    public static final int PageSizeFixed = 338;
    public static final int PlaylistLoaderOnMasterPlaylistListener = 135;
    public static final int PointerHoverIconModifierNodefindDescendantNodeWithCursorInBounds1 = 341;
    public static final int PoolStats = 206;
    public static final int PrefetchDownloadStatus = 179;
    /**
     * Consecutive values are scattered across the declarations: getMaxSymbol is 22,
     * getUnsignedShort 23, PrepareContext 24, readMicros 25 and getCallingPid 26, yet these sit
     * far apart in the list. A name's place in the list gives no clue to the values near its own.
     */
    public static final int PrepareContext = 24;
    public static final int CODE_Q = 53;
    public static final int CODE_R = 57;
    public static final int ResourceResponseInfo = 259;
    public static final int RtpOpusReader = 171;
    public static final int SR1SpecialListingModelRootChainModel = 131;
    public static final int SafeContinuationCompanion = 313;
    public static final int ScreenViewManagerCompanion = 361;
    public static final int SecureTextFieldController = 225;
    public static final int SeparatorsKtinsertEventSeparatorsseparatorState1 = 9;
    public static final int ServiceStarter = 265;
    public static final int ShadowCompanion = 107;
    public static final int SnapshotDoubleStateKt = 47;
    public static final int StreetViewPanoramaOnStreetViewPanoramaClickListener = 243;
    public static final int StringsKt__StringsKtiterator1 = 328;
    public static final int SubSequence = 29;
    public static final int SwigDirector_INLEMonitor_onEvent = 296;
    public static final int CODE_T = 58;
    public static final int TEBundle = 240;
    public static final int TECameraSettingsOperation = 366;
    public static final int TEExtraRecordFactory1 = 60;
    public static final int TTPlayerLibLoaderDefaultLibraryLoader = 252;
    public static final int TemplatePlayer = 271;
    public static final int TimeoutError = 247;
    public static final int ToStringStyleJsonToStringStyle = 172;
    public static final int TouchDelegateChildrenmBounds2 = 222;
    public static final int TypefaceCompatApi26Impl = 92;
    public static final int TypefaceResultAsync = 122;
    public static final int UseContextualSerialization = 286;
    public static final int CODE_V = 55;
    public static final int VEImageAddFilterParam = 186;
    public static final int VEWatermarkParam1 = 12;
    public static final int VecNLEClipAlgorithmParam_doRemove = 241;
    public static final int VecNLETextTemplateClipSPtrConst = 358;
    /**
     * Suffixes 1 to 8 map to 191, 193, 196, 195, 197, 321, 322 and 326. Suffix 3 carries a larger
     * value than suffix 4, and the jump from 197 to 321 leaves the values in between to other
     * names, such as getTypeMappings at 200. A loop that computes 191 plus an offset therefore
     * reaches wrong or unrelated constants; for example, 192 is AppCategory.
     */
    public static final int ViewDataBinding1 = 191;
    public static final int ViewDataBinding2 = 193;
    public static final int ViewDataBinding3 = 196;
    public static final int ViewDataBinding4 = 195;
    public static final int ViewDataBinding5 = 197;
    public static final int ViewDataBinding6 = 321;
    public static final int ViewDataBinding7 = 322;
    public static final int ViewDataBinding8 = 326;
    public static final int ViewTransitionController1 = 42;
    public static final int VorbisUtilVorbisIdHeader = 256;
    public static final int CODE_W = 56;
    public static final int WrappedDrawableState = 140;
    public static final int WriteModeKt = 359;
    /**
     * The lower-case CODE_ letters cover all 26 from a to z, with values from 62 to 101. All of
     * them lie above every upper-case CODE_ letter, whose highest value is CODE_T at 58. The gap
     * from 59 to 61 belongs to isAuto, TEExtraRecordFactory1 and flip. Order breaks within this
     * run too: CODE_h is 78 while CODE_i is 77, and CODE_x at 95 sits below CODE_w at 98.
     */
    public static final int CODE_a = 62;
    public static final int accessgetDefaultAlphaAndScaleSpringp = 6;
    public static final int accessgetDropdownMenuItemHorizontalPaddingp = 332;
    public static final int accessgetEMPTY_INITIAL_PAGEcp = 327;
    public static final int accessgetModCountps_2084097795_2 = 282;
    public static final int accessgetTvInputHdmi4cp = 277;
    public static final int accessget_realp = 201;
    /**
     * The three lambda indices map to 337, 339 and 336, so index 2 has the smallest value of the
     * three, and PageSizeFixed holds 338 between them.
     */
    public static final int accessinvokelambda0 = 337;
    public static final int accessinvokelambda1 = 339;
    public static final int accessinvokelambda2 = 336;
    public static final int accesssetTrackedInstancesp = 346;
    public static final int allowedTargets = 211;
    public static final int CODE_b = 65;
    public static final int buildDeleteRequest = 130;
    public static final int CODE_c = 68;
    public static final int calculateAlignmentLines = 229;
    public static final int canKeepMediaPeriodHolder = 5;
    public static final int canOverScroll = 288;
    public static final int checkParameterIsNotNull = 173;
    public static final int chooseProxy = 87;
    public static final int cleanPipeline = 150;
    public static final int compileSingleImage = 298;
    public static final int component6_0d7_KjU_2 = 226;
    public static final int component6_pVg5ArA_2 = 353;
    public static final int connectForeground = 79;
    public static final int connectionSpecs = 203;
    public static final int consumeChangedTouchesPayload = 182;
    public static final int containerColor_0d7_KjUmaterial3_release_2 = 14;
    public static final int containsAnyGroupMarks = 121;
    public static final int containsObjectForKey = 146;
    public static final int createAesCtrHmacAeadKeyTemplate = 66;
    public static final int createPeriod = 36;
    public static final int createSecondaryAnimatorProvider = 232;
    public static final int CODE_d = 69;
    public static final int defaultonFlushComplete = 167;
    public static final int delete_NLEAIMatting = 13;
    public static final int detectDownAndDragGesturesWithObserver = 292;
    public static final int disableAutomaticRetries = 137;
    public static final int disableDiskCache = 175;
    public static final int doCommonLog = 188;
    public static final int dstDuration = 8;
    public static final int CODE_e = 71;
    public static final int editdefault = 343;
    public static final int encodingStream = 142;
    public static final int CODE_f = 72;
    public static final int failableStream = 245;
    public static final int fetchTradeToken = 132;
    public static final int findNamedViews = 365;
    public static final int flip = 61;
    public static final int flow = 187;
    public static final int forEach = 334;
    public static final int forceUpdateInfoSticker = 147;
    public static final int CODE_g = 73;
    public static final int getADFNameWithExtendedSelection = 279;
    public static final int getAllScopes = 373;
    public static final int getAnimatedObject = 276;
    /**
     * Holds 1, one of the smallest values, alongside getJSHierarchy at 2 and getPercentDownloaded
     * at 3. Values near zero are spread through the list rather than gathered at its top, so
     * finding a name by its value means scanning the whole class.
     */
    public static final int getAuthRequestContext = 1;
    public static final int getBBox = 176;
    public static final int getCOMMAND_POST_MESSAGE = 153;
    public static final int getCacheableui_text_release = 269;
    public static final int getCallingPid = 26;
    public static final int getContainerAuth = 114;
    public static final int getCurrentReduceMotionState = 254;
    public static final int getCurrentViewIndicators = 88;
    public static final int getDefaultSenderId = 112;
    public static final int getDeviceCookie = 163;
    public static final int getDirName = 315;
    public static final int getExceptionOrNull = 164;
    public static final int getFieldErrorFocusLabelTextColor = 31;
    public static final int getFontAssetManager = 129;
    public static final int getForInit = 16;
    public static final int getFullStageMonitor = 48;
    public static final int getImageAssetsFolder = 360;
    public static final int getJSHierarchy = 2;
    public static final int getKana_EK5gGoQ_2 = 278;
    public static final int getLibraryLoader = 215;
    public static final int getLineHeightSpans = 218;
    public static final int getMaxSymbol = 22;
    public static final int getMediaCodecInfo = 105;
    public static final int getMessaging = 318;
    public static final int getModifierLocalConsumedWindowInsets = 159;
    /**
     * Names that differ by one letter do not get adjacent values: getNrCsiRsrp is 210 and
     * getNrCsiRsrq is 217, with allowedTargets at 211 among the values between them.
     */
    public static final int getNrCsiRsrp = 210;
    public static final int getNrCsiRsrq = 217;
    public static final int getOESTextureId = 369;
    public static final int getOnNext = 162;
    public static final int getOpPackageName = 165;
    public static final int getPercentDownloaded = 3;
    public static final int getRawPath = 141;
    public static final int getReadyFragment = 125;
    /**
     * A switch over these names needs distinct values among its case labels; two equal-valued
     * constants used in one switch stop compilation. A new constant's value has to be checked
     * against the whole list, because neighbours in the declarations, such as getRecordSlotList at
     * 54 and getRemoteInputs at 134, are unrelated in value.
     */
    public static final int getRecordSlotList = 54;
    public static final int getRemoteInputs = 134;
    public static final int getResourceOccurrenceCount = 194;
    public static final int getSecurity = 155;
    public static final int getSelectableDates = 267;
    public static final int getSpacePreserve = 104;
    public static final int getSpanProvider = 324;
    public static final int getStackFromEnd = 181;
    public static final int getStopped = 170;
    public static final int getSupportButtonTintMode = 20;
    public static final int getTextEndPadding = 144;
    public static final int getTextHandleMove_5zf0vsI_2 = 128;
    public static final int getThread = 347;
    public static final int getTickMarksInactiveContainerColor = 228;
    public static final int getToStepIndex = 27;
    public static final int getTypeMappings = 200;
    public static final int getUnsignedShort = 23;
    public static final int getUserPhotoList = 234;
    public static final int getV4Okhttp = 139;
    public static final int getValueOfTouchPositionAbsolute = 35;
    public static final int getZero_nOcc_ac_2 = 320;
    public static final int glVertexAttrib1fv = 190;
    public static final int CODE_h = 78;
    public static final int hasDanglingDimension = 106;
    public static final int hasFlag = 127;
    public static final int hasImageCover = 157;
    public static final int hasKeysetInfo = 290;
    public static final int hideWorkerProperty = 370;
    public static final int CODE_i = 77;
    public static final int indexOfAny = 224;
    public static final int indexOfKeyframe = 11;
    public static final int initAnimators = 99;
    public static final int initForPrivateFrame = 183;
    public static final int initHideLocationHeader = 238;
    public static final int initRecordTimeStamp = 18;
    public static final int initResult = 289;
    public static final int initialiseDecoder = 291;
    public static final int interceptFallbackRetry = 177;
    public static final int isAllowRetry = 185;
    public static final int isAuthoritative = 166;
    public static final int isAuto = 59;
    public static final int isCompatVectorFromResourcesEnabled = 4;
    public static final int isContainRotateRect = 356;
    public static final int isEnableRecordEffectContentHighSpeed = 335;
    public static final int isInfoWindowShown = 149;
    public static final int isLayoutRequested = 21;
    public static final int isPresumedInError = 317;
    public static final int isRegionMiniProgram = 136;
    public static final int isTmpDetached = 178;
    public static final int isUnused = 299;
    public static final int CODE_j = 75;
    public static final int CODE_k = 83;
    public static final int keyVariantAorC = 227;
    public static final int CODE_l = 84;
    public static final int lambdaonVideoCodecError21 = 250;
    public static final int layout_o7g1Pn8_2 = 236;
    public static final int longitude = 284;
    public static final int lookAheadTest = 15;
    public static final int CODE_m = 82;
    public static final int mapPress = 281;
    public static final int maxHeightui_release = 352;
    public static final int maybeSetColorInfo = 258;
    public static final int measure_wNUYSr0default_2 = 367;
    public static final int CODE_n = 80;
    public static final int nativeCheckComposerNodeExclusion = 209;
    public static final int newForSerialization = 34;
    public static final int notifyPrepare = 102;
    public static final int notifyTakenPictureError = 368;
    public static final int CODE_o = 81;
    public static final int onCreateErrorView = 76;
    public static final int onCubeAppPerfEvent = 274;
    public static final int onDashManifestPublishTimeExpired = 283;
    public static final int onDecodeSuccess = 111;
    public static final int onLayoutDirectionChanged = 221;
    public static final int onLoadComplete = 293;
    public static final int onPolygonsChanged = 161;
    public static final int onSeekOperationFinished = 151;
    public static final int onTooManyRedirects = 174;
    public static final int outputSample = 204;
    public static final int CODE_p = 86;
    public static final int parametersAsMap = 246;
    public static final int performInterpolationMeasure_OQbXsTc_2 = 239;
    public static final int preloadDone = 120;
    public static final int processGestureEvent = 364;
    public static final int pushEmptyActionList = 316;
    public static final int CODE_q = 85;
    public static final int CODE_r = 89;
    public static final int readMicros = 25;
    public static final int readSubtitleText = 138;
    public static final int readUnsafedefault = 249;
    public static final int reduceIndexed_z1zDJgo_2 = 115;
    public static final int registerSharerCallbacklambda_1_2 = 266;
    public static final int registerStringToReplace = 17;
    public static final int rememberDatePickerState_EU0dCGE_2 = 148;
    public static final int removeFloat = 198;
    public static final int removeSizePrefix = 97;
    public static final int resetCache = 342;
    public static final int resetSizeCounter = 272;
    public static final int resizeBeatTrackingNum = 7;
    public static final int retainOrRemoveAllInternal = 124;
    public static final int rotateTo = 133;
    public static final int roundToPowerOfTwo = 213;
    public static final int runOnUiThreaddefault = 330;
    public static final int CODE_s = 93;
    public static final int scheduleImpl = 10;
    public static final int sendOutSyncEvent = 180;
    public static final int setAlgorithmPreConfig = 262;
    public static final int setAppBackground = 329;
    public static final int setBackgroundTime = 300;
    public static final int setBackgroundTint = 340;
    public static final int setCanTouch = 302;
    /**
     * Holds 0, the lowest value here. A Java int field or array element that has never been
     * assigned also reads 0, so such a default cannot be told apart from this constant by value
     * alone.
     */
    public static final int setCustomHttpHeaders = 0;
    public static final int setCustomScrollingChild = 372;
    public static final int setDistrictAdcode = 331;
    public static final int setDraftController = 312;
    public static final int setIntrinsicsLayoutDirectionfoundation_release = 244;
    public static final int setMCachedImage = 189;
    public static final int setManMadePath = 303;
    public static final int setMatchingBeaconTypeCode = 253;
    public static final int setMediaPlaybackRequiresUserAction = 371;
    public static final int setObstructView = 70;
    public static final int setOnIndicatorChangedListener = 287;
    public static final int setOpenSR = 219;
    public static final int setRWTimeout = 275;
    public static final int setRemeasurement = 349;
    public static final int setResetBlock = 64;
    public static final int setShowAsActionFlags = 208;
    public static final int setSpanStyles = 19;
    public static final int setTextColorizer = 199;
    public static final int setValue = 345;
    public static final int shouldRecycleViewType = 63;
    public static final int showImpl = 251;
    public static final int startComposingruntime_release = 363;
    public static final int stopRender = 212;
    public static final int CODE_t = 90;
    public static final int timer = 310;
    public static final int times = 319;
    public static final int tweendefault = 169;
    public static final int CODE_u = 94;
    public static final int unregisterRootHelper = 350;
    public static final int updateFilterSuggestion = 67;
    /**
     * Holds 374, the highest value here, which needs nine bits. It does not fit in a byte: a cast
     * to byte keeps the low eight bits, and 374 minus 256 leaves 118, the value of
     * CardElevationanimateElevation11. Storing these codes in byte-sized fields would make
     * distinct constants collide.
     */
    public static final int updateOutput = 374;
    public static final int useDaemonThreadFactory = 143;
    public static final int CODE_v = 96;
    public static final int verifyNotNull = 108;
    public static final int CODE_w = 98;
    public static final int walkFileTree = 348;
    public static final int whenAvailable = 28;
    public static final int wrapDeviceStateCallback = 301;
    public static final int CODE_x = 95;
    public static final int CODE_y = 100;
    /**
     * CODE_z closes the class at 101, the largest lower-case CODE_ value; CODE_y at 100 and CODE_z
     * are the only letters above 98.
     */
    public static final int CODE_z = 101;
}
