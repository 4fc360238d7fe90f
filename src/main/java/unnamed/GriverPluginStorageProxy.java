/*
 * Holds a flat table of named int constants and nothing more: every member is a public static
 * final int set from a literal, so the class keeps no state, has no methods and never needs an
 * instance. Each field is a compile-time constant, which Java copies into the bytecode of any
 * class that reads it, so a changed value reaches other classes only when they are recompiled. No
 * initializer reads another field, so the order of declarations has no effect, and that order is
 * not sorted by value.
 */
package unnamed;

public class GriverPluginStorageProxy {
    /**
     * Holds 30. Being final and set from a literal, this and every other field here can serve as a
     * switch case label or an annotation value. Two case labels in one switch may not share a
     * number, so check a new value against the ones it would sit beside.
     */
    public static final int CHECKOUT_REQUEST_CODE = 30;

    /**
     * Digit runs at the end of a name are part of the identifier and give no hint of the value:
     * the 1 here sits on 145, and AccountManagerreGrantOAuth2Authorize1 below holds 119.
     */
    public static final int AccessTokenCompanionCREATOR1 = 145;

    public static final int AccountManagerreGrantOAuth2Authorize1 = 119;

    public static final int AnimationQueue = 233;

    public static final int ApiClientKey = 268;

    public static final int AppCategory = 192;

    public static final int POINT_MODEL_KEY = 32;

    public static final int BridgeActivity = 295;

    /**
     * Each ID_ field holds the very number in its name, from ID_34 = 34 up to ID_98 = 98. If a
     * value changes without a rename, the name then points at the wrong number for anyone reading
     * by name.
     */
    public static final int ID_34 = 34;

    public static final int CMSRuntimeException = 273;

    /**
     * The suffixes and values run opposite ways here: CardElevationanimateElevation11 holds 115
     * while CardElevationanimateElevation21 holds 93.
     */
    public static final int CardElevationanimateElevation11 = 115;

    public static final int CardElevationanimateElevation21 = 93;

    public static final int Code128Reader = 313;

    public static final int ColorResourceHelper = 309;

    public static final int ColorSpaces = 169;

    public static final int ConcurrentKt = 153;

    /**
     * ContactUsManager1 is 308 and ContactUsManager2 is 307, so a higher suffix does not mean a
     * higher value.
     */
    public static final int ContactUsManager1 = 308;

    public static final int ContactUsManager2 = 307;

    public static final int ContentCaptureSessionCompatApi34Impl = 343;

    public static final int CoroutinesRoomCompanioncreateFlow11 = 261;

    public static final int CreateRemoteWorkerExtension = 221;

    public static final int CryptoServicePurpose = 298;

    public static final int CustomEventExtras = 112;

    public static final int ID_36 = 36;

    public static final int DateTimeUnitDateBasedCompanion = 231;

    public static final int DebugCoroutineInfoImpl = 155;

    public static final int DispatchIntCommandMountItem = 157;

    public static final int DrawableWithCaches = 117;

    public static final int ID_37 = 37;

    public static final int EdgeToEdgeImpl = 230;

    public static final int EditProfileEmailActivity = 180;

    public static final int ID_35 = 35;

    public static final int FabPosition = 312;

    public static final int FilterLocationOptionSubViewModel_categoryOptionListItemUiState1 = 331;

    /**
     * The four FlowKt__ZipKtcombine fields hold 260, 262, 291 and 281 for the suffixes 51, 52, 61
     * and 62, so neither the suffix nor the neighbour in the source predicts the next number.
     */
    public static final int FlowKt__ZipKtcombine51 = 260;

    public static final int FlowKt__ZipKtcombine52 = 262;

    public static final int FlowKt__ZipKtcombine61 = 291;

    public static final int FlowKt__ZipKtcombine62 = 281;

    public static final int FocusEventModifierNodeKt = 258;

    public static final int ID_43 = 43;

    public static final int GeofencingClient = 235;

    public static final int GifDrawableTransformation = 352;

    public static final int ID_42 = 42;

    public static final int HeadlessSetupinitSoftPos2mhdInitJob1 = 126;

    public static final int HmacPrfKeyFormat1 = 257;

    public static final int Http1ExchangeCodecCompanion = 358;

    public static final int ID_44 = 44;

    public static final int IRemoteBcrCreatorStubProxy = 249;

    public static final int ISO8601Utils = 207;

    public static final int ITEFocusStrategyNormalCallbackRequest = 109;

    public static final int InfiniteAnimationPolicyKtwithInfiniteAnimationFrameMillis2 = 264;

    public static final int ItemSnapshotList = 305;

    public static final int ID_41 = 41;

    public static final int JsonParseException = 118;

    public static final int ID_46 = 46;

    public static final int ID_45 = 45;

    public static final int LayoutModifier_CC_2 = 213;

    public static final int LazyKt__LazyJVMKtWhenMappings = 243;

    public static final int LinearSmoothScroller = 322;

    public static final int LoaderManagerImplLoaderViewModel = 224;

    public static final int LongsLongConverter = 113;

    public static final int LruBitmapPoolBitmapTracker = 151;

    public static final int ID_48 = 48;

    public static final int MessageDialog = 123;

    public static final int ModalBottomSheet_androidKtScrim2 = 101;

    public static final int ModifierLocalManager = 206;

    public static final int MultiLanguageHttpClient = 161;

    public static final int MultiParagraphKt = 236;

    public static final int MyRewardListFragment = 202;

    public static final int ID_53 = 53;

    public static final int NLEMVExternalAlgorithmResult = 270;

    public static final int NLEMVResourceBean_seqOut_get = 302;

    public static final int NLEMediaSettingsController_setLoopPlay = 327;

    public static final int NLESegmentMask = 361;

    public static final int NLEWatermarkEntity_rotation_get = 306;

    public static final int NativeArrayInterface = 359;

    /**
     * phoneAreaLayout at 52 and deliveryPickUpLayout at 51 fill the gap between ID_50 and ID_53.
     * The ID_ series from 34 to 98 is therefore interleaved with other names rather than forming
     * one unbroken run.
     */
    public static final int phoneAreaLayout = 52;

    public static final int OnRemeasuredModifierKtonSizeChangedinlineddebugInspectorInfo1 = 71;

    public static final int OnSafetyKeyboardCallbackStub = 289;

    public static final int OrAudience = 353;

    public static final int deliveryPickUpLayout = 51;

    public static final int PEMException = 218;

    public static final int PageSizeFixed = 336;

    public static final int PlaylistLoaderOnMasterPlaylistListener = 138;

    public static final int PointerHoverIconModifierNodefindDescendantNodeWithCursorInBounds1 = 344;

    public static final int PoolStats = 209;

    public static final int PrefetchDownloadStatus = 176;

    /**
     * Holds 23, inside the low run 20 to 29, which mixes names like isLayoutRequested at 20,
     * getUnsignedShort at 24 and getToStepIndex at 29.
     */
    public static final int PrepareContext = 23;

    public static final int ID_50 = 50;

    public static final int ID_55 = 55;

    public static final int ResourceResponseInfo = 259;

    public static final int RtpOpusReader = 171;

    public static final int SR1SpecialListingModelRootChainModel = 131;

    public static final int SafeContinuationCompanion = 311;

    public static final int ScreenViewManagerCompanion = 363;

    public static final int SecureTextFieldController = 229;

    /**
     * The six lowest values, 0 to 5, go to getAuthRequestContext, getJSHierarchy,
     * isCompatVectorFromResourcesEnabled, setCustomHttpHeaders, getPercentDownloaded and this
     * field, which are spread far apart in the declaration list.
     */
    public static final int SeparatorsKtinsertEventSeparatorsseparatorState1 = 5;

    public static final int ServiceStarter = 266;

    public static final int ShadowCompanion = 106;

    public static final int SnapshotDoubleStateKt = 49;

    public static final int StreetViewPanoramaOnStreetViewPanoramaClickListener = 240;

    public static final int StringsKt__StringsKtiterator1 = 329;

    public static final int SubSequence = 25;

    public static final int SwigDirector_INLEMonitor_onEvent = 299;

    public static final int ID_56 = 56;

    public static final int TEBundle = 244;

    public static final int TECameraSettingsOperation = 367;

    public static final int TEExtraRecordFactory1 = 62;

    public static final int TTPlayerLibLoaderDefaultLibraryLoader = 254;

    public static final int TemplatePlayer = 271;

    public static final int TimeoutError = 248;

    public static final int ToStringStyleJsonToStringStyle = 174;

    public static final int TouchDelegateChildrenmBounds2 = 222;

    public static final int TypefaceCompatApi26Impl = 94;

    public static final int TypefaceResultAsync = 122;

    public static final int UseContextualSerialization = 288;

    /**
     * 57 sits between ID_56 and ID_58, another non-ID name placed inside the ID_ number run.
     */
    public static final int addressView = 57;

    public static final int VEImageAddFilterParam = 186;

    public static final int VEWatermarkParam1 = 11;

    public static final int VecNLEClipAlgorithmParam_doRemove = 242;

    public static final int VecNLETextTemplateClipSPtrConst = 357;

    /**
     * ViewDataBinding1 to ViewDataBinding8 hold 194, 191, 196, 195, 199, 321, 323 and 325. The
     * first five cluster near 190 and the last three near 320, and none follows suffix order.
     */
    public static final int ViewDataBinding1 = 194;

    public static final int ViewDataBinding2 = 191;

    public static final int ViewDataBinding3 = 196;

    public static final int ViewDataBinding4 = 195;

    public static final int ViewDataBinding5 = 199;

    public static final int ViewDataBinding6 = 321;

    public static final int ViewDataBinding7 = 323;

    public static final int ViewDataBinding8 = 325;

    /**
     * 40 completes the run 38, 39, 40 held by createPeriod, getValueOfTouchPositionAbsolute and
     * this field, between ID_37 and ID_41.
     */
    public static final int ViewTransitionController1 = 40;

    public static final int VorbisUtilVorbisIdHeader = 255;

    public static final int ID_58 = 58;

    public static final int WrappedDrawableState = 142;

    public static final int WriteModeKt = 356;

    public static final int ID_64 = 64;

    public static final int accessgetDefaultAlphaAndScaleSpringp = 7;

    public static final int accessgetDropdownMenuItemHorizontalPaddingp = 333;

    public static final int accessgetEMPTY_INITIAL_PAGEcp = 326;

    /**
     * The long digit run inside this name is part of the identifier only; the field's value is
     * 284.
     */
    public static final int accessgetModCountps_2084097795_2 = 284;

    public static final int accessgetTvInputHdmi4cp = 276;

    public static final int accessget_realp = 204;

    /**
     * accessinvokelambda0, 1 and 2 hold 335, 339 and 338, so the lambda number is not an offset
     * from a base value.
     */
    public static final int accessinvokelambda0 = 335;

    public static final int accessinvokelambda1 = 339;

    public static final int accessinvokelambda2 = 338;

    public static final int accesssetTrackedInstancesp = 347;

    public static final int allowedTargets = 211;

    /**
     * 68 closes the span 66 to 68 shared by updateFilterSuggestion,
     * createAesCtrHmacAeadKeyTemplate and this field, between ID_65 and ID_69.
     */
    public static final int contactView = 68;

    public static final int buildDeleteRequest = 130;

    public static final int ID_69 = 69;

    public static final int calculateAlignmentLines = 227;

    public static final int canKeepMediaPeriodHolder = 6;

    public static final int canOverScroll = 285;

    public static final int checkParameterIsNotNull = 173;

    public static final int chooseProxy = 86;

    public static final int cleanPipeline = 150;

    public static final int compileSingleImage = 297;

    /**
     * Names sharing a prefix need not share a range: component6_0d7_KjU_2 is 225 while
     * component6_pVg5ArA_2 is 351.
     */
    public static final int component6_0d7_KjU_2 = 225;

    public static final int component6_pVg5ArA_2 = 351;

    public static final int connectForeground = 76;

    public static final int connectionSpecs = 200;

    public static final int consumeChangedTouchesPayload = 184;

    public static final int containerColor_0d7_KjUmaterial3_release_2 = 14;

    public static final int containsAnyGroupMarks = 120;

    public static final int containsObjectForKey = 146;

    public static final int createAesCtrHmacAeadKeyTemplate = 67;

    public static final int createPeriod = 38;

    public static final int createSecondaryAnimatorProvider = 232;

    public static final int ID_65 = 65;

    public static final int defaultonFlushComplete = 168;

    public static final int delete_NLEAIMatting = 10;

    public static final int detectDownAndDragGesturesWithObserver = 292;

    public static final int disableAutomaticRetries = 137;

    public static final int disableDiskCache = 178;

    public static final int doCommonLog = 189;

    public static final int dstDuration = 8;

    public static final int crypto = 72;

    public static final int editdefault = 341;

    public static final int encodingStream = 141;

    public static final int ID_73 = 73;

    public static final int failableStream = 246;

    public static final int fetchTradeToken = 132;

    public static final int findNamedViews = 369;

    public static final int flip = 60;

    public static final int flow = 188;

    public static final int forEach = 332;

    public static final int forceUpdateInfoSticker = 147;

    public static final int ID_70 = 70;

    public static final int getADFNameWithExtendedSelection = 279;

    /**
     * 374 is the largest value in the table, so the values span 0 to 374.
     */
    public static final int getAllScopes = 374;

    public static final int getAnimatedObject = 278;

    /**
     * 0 is the smallest value in the table. A new int field or array slot also starts at 0, so
     * code that stores one of these numbers in a field and later tests it cannot tell this
     * constant apart from a slot that was never set.
     */
    public static final int getAuthRequestContext = 0;

    public static final int getBBox = 177;

    public static final int getCOMMAND_POST_MESSAGE = 154;

    public static final int getCacheableui_text_release = 265;

    public static final int getCallingPid = 26;

    public static final int getContainerAuth = 114;

    public static final int getCurrentReduceMotionState = 251;

    public static final int getCurrentViewIndicators = 85;

    public static final int getDefaultSenderId = 110;

    public static final int getDeviceCookie = 164;

    public static final int getDirName = 319;

    public static final int getExceptionOrNull = 162;

    public static final int getFieldErrorFocusLabelTextColor = 33;

    public static final int getFontAssetManager = 125;

    public static final int getForInit = 16;

    public static final int getFullStageMonitor = 47;

    public static final int getImageAssetsFolder = 362;

    /**
     * Several field names here, such as getJSHierarchy, isCompatVectorFromResourcesEnabled and
     * getPercentDownloaded, are also method names called on other types in this program. In Java a
     * field and a method of another class live in separate name spaces, so those calls never read
     * these numbers.
     */
    public static final int getJSHierarchy = 1;

    public static final int getKana_EK5gGoQ_2 = 277;

    public static final int getLibraryLoader = 217;

    public static final int getLineHeightSpans = 216;

    public static final int getMaxSymbol = 22;

    public static final int getMediaCodecInfo = 108;

    public static final int getMessaging = 318;

    public static final int getModifierLocalConsumedWindowInsets = 158;

    /**
     * getNrCsiRsrp and getNrCsiRsrq hold the adjacent values 214 and 215 and are declared next to
     * each other.
     */
    public static final int getNrCsiRsrp = 214;

    public static final int getNrCsiRsrq = 215;

    public static final int getOESTextureId = 365;

    public static final int getOnNext = 160;

    public static final int getOpPackageName = 166;

    public static final int getPercentDownloaded = 4;

    public static final int getRawPath = 144;

    public static final int getReadyFragment = 127;

    public static final int getRecordSlotList = 54;

    public static final int getRemoteInputs = 134;

    public static final int getResourceOccurrenceCount = 193;

    public static final int getSecurity = 156;

    public static final int getSelectableDates = 269;

    public static final int getSpacePreserve = 104;

    public static final int getSpanProvider = 320;

    public static final int getStackFromEnd = 181;

    public static final int getStopped = 170;

    public static final int getSupportButtonTintMode = 21;

    public static final int getTextEndPadding = 140;

    public static final int getTextHandleMove_5zf0vsI_2 = 129;

    public static final int getThread = 348;

    public static final int getTickMarksInactiveContainerColor = 228;

    public static final int getToStepIndex = 29;

    public static final int getTypeMappings = 203;

    public static final int getUnsignedShort = 24;

    public static final int getUserPhotoList = 234;

    public static final int getV4Okhttp = 136;

    public static final int getValueOfTouchPositionAbsolute = 39;

    public static final int getZero_nOcc_ac_2 = 324;

    public static final int glVertexAttrib1fv = 190;

    public static final int ID_75 = 75;

    public static final int hasDanglingDimension = 107;

    public static final int hasFlag = 128;

    public static final int hasImageCover = 159;

    public static final int hasKeysetInfo = 290;

    public static final int hideWorkerProperty = 373;

    public static final int ID_79 = 79;

    public static final int indexOfAny = 223;

    public static final int indexOfKeyframe = 13;

    public static final int initAnimators = 99;

    public static final int initForPrivateFrame = 183;

    public static final int initHideLocationHeader = 239;

    public static final int initRecordTimeStamp = 17;

    public static final int initResult = 287;

    public static final int initialiseDecoder = 293;

    public static final int interceptFallbackRetry = 175;

    public static final int isAllowRetry = 185;

    public static final int isAuthoritative = 165;

    public static final int isAuto = 59;

    public static final int isCompatVectorFromResourcesEnabled = 2;

    public static final int isContainRotateRect = 355;

    public static final int isEnableRecordEffectContentHighSpeed = 337;

    public static final int isInfoWindowShown = 148;

    public static final int isLayoutRequested = 20;

    public static final int isPresumedInError = 316;

    public static final int isRegionMiniProgram = 139;

    public static final int isTmpDetached = 179;

    public static final int isUnused = 296;

    public static final int ID_77 = 77;

    public static final int ID_81 = 81;

    public static final int keyVariantAorC = 226;

    public static final int ID_84 = 84;

    public static final int lambdaonVideoCodecError21 = 253;

    public static final int layout_o7g1Pn8_2 = 237;

    public static final int longitude = 283;

    public static final int lookAheadTest = 19;

    public static final int ID_80 = 80;

    public static final int mapPress = 280;

    public static final int maxHeightui_release = 350;

    public static final int maybeSetColorInfo = 256;

    public static final int measure_wNUYSr0default_2 = 366;

    public static final int ID_83 = 83;

    public static final int nativeCheckComposerNodeExclusion = 208;

    public static final int newForSerialization = 31;

    public static final int notifyPrepare = 100;

    public static final int notifyTakenPictureError = 368;

    public static final int ID_82 = 82;

    public static final int onCreateErrorView = 78;

    public static final int onCubeAppPerfEvent = 274;

    public static final int onDashManifestPublishTimeExpired = 282;

    public static final int onDecodeSuccess = 111;

    public static final int onLayoutDirectionChanged = 220;

    public static final int onLoadComplete = 294;

    public static final int onPolygonsChanged = 163;

    public static final int onSeekOperationFinished = 152;

    public static final int onTooManyRedirects = 172;

    public static final int outputSample = 201;

    public static final int ID_88 = 88;

    /**
     * 247 is one of the 240s spread over StreetViewPanoramaOnStreetViewPanoramaClickListener at
     * 240, VecNLEClipAlgorithmParam_doRemove at 242, TEBundle at 244 and failableStream at 246.
     */
    public static final int parametersAsMap = 247;

    public static final int performInterpolationMeasure_OQbXsTc_2 = 238;

    public static final int preloadDone = 124;

    public static final int processGestureEvent = 364;

    public static final int pushEmptyActionList = 317;

    public static final int ID_89 = 89;

    public static final int ID_87 = 87;

    public static final int readMicros = 28;

    public static final int readSubtitleText = 135;

    public static final int readUnsafedefault = 245;

    public static final int reduceIndexed_z1zDJgo_2 = 116;

    public static final int registerSharerCallbacklambda_1_2 = 267;

    public static final int registerStringToReplace = 18;

    public static final int rememberDatePickerState_EU0dCGE_2 = 149;

    public static final int removeFloat = 197;

    public static final int removeSizePrefix = 96;

    public static final int resetCache = 340;

    public static final int resetSizeCounter = 272;

    public static final int resizeBeatTrackingNum = 9;

    public static final int retainOrRemoveAllInternal = 121;

    public static final int rotateTo = 133;

    public static final int roundToPowerOfTwo = 210;

    public static final int runOnUiThreaddefault = 334;

    public static final int ID_91 = 91;

    public static final int scheduleImpl = 12;

    public static final int sendOutSyncEvent = 182;

    public static final int setAlgorithmPreConfig = 263;

    public static final int setAppBackground = 328;

    public static final int setBackgroundTime = 304;

    public static final int setBackgroundTint = 342;

    public static final int setCanTouch = 303;

    public static final int setCustomHttpHeaders = 3;

    public static final int setCustomScrollingChild = 370;

    public static final int setDistrictAdcode = 330;

    public static final int setDraftController = 310;

    public static final int setIntrinsicsLayoutDirectionfoundation_release = 241;

    public static final int setMCachedImage = 187;

    public static final int setManMadePath = 301;

    public static final int setMatchingBeaconTypeCode = 252;

    public static final int setMediaPlaybackRequiresUserAction = 372;

    public static final int setObstructView = 74;

    public static final int setOnIndicatorChangedListener = 286;

    /**
     * 219 sits beside PEMException at 218 and CreateRemoteWorkerExtension at 221, so names with
     * unrelated spellings share neighbouring values.
     */
    public static final int setOpenSR = 219;

    public static final int setRWTimeout = 275;

    public static final int setRemeasurement = 346;

    public static final int setResetBlock = 61;

    public static final int setShowAsActionFlags = 205;

    public static final int setSpanStyles = 15;

    public static final int setTextColorizer = 198;

    public static final int setValue = 345;

    public static final int shouldRecycleViewType = 63;

    public static final int showImpl = 250;

    public static final int startComposingruntime_release = 360;

    public static final int stopRender = 212;

    public static final int ID_92 = 92;

    /**
     * timer and times, neighbours by name, also take neighbouring values, 314 and 315; this holds
     * for some pairs but not as a rule.
     */
    public static final int timer = 314;

    public static final int times = 315;

    public static final int tweendefault = 167;

    public static final int ID_90 = 90;

    public static final int unregisterRootHelper = 354;

    public static final int updateFilterSuggestion = 66;

    public static final int updateOutput = 371;

    public static final int useDaemonThreadFactory = 143;

    public static final int ID_97 = 97;

    public static final int verifyNotNull = 105;

    public static final int ID_98 = 98;

    /**
     * 349 lies between accesssetTrackedInstancesp at 347, getThread at 348 and maxHeightui_release
     * at 350.
     */
    public static final int walkFileTree = 349;

    public static final int whenAvailable = 27;

    public static final int wrapDeviceStateCallback = 300;

    public static final int ID_95 = 95;

    /**
     * poiModel and footerView come last in the file yet hold 102 and 103, just after initAnimators
     * at 99, notifyPrepare at 100 and ModalBottomSheet_androidKtScrim2 at 101. The end of the list
     * is not where the highest numbers live.
     */
    public static final int poiModel = 102;

    public static final int footerView = 103;
}
