/*
 * Collects setOnTouchImageViewListener constants in one class, each read from a static field of
 * another class when this class is initialized. Most constants hold the result of calling
 * isCompatVectorFromResourcesEnabled() on their source field, while the getRate and
 * buildJSStringOfHeader entries in the middle store the source field as is. No methods are shown,
 * so the class only shares values and keeps no other state.
 */
package unnamed;

public class CMSAlgorithm
{
    /**
     * Initializers run once, in declaration order, during class initialization; an exception
     * thrown by any of them stops the whole class from initializing, so every constant depends on
     * all the source classes loading.
     */
    public static final setOnTouchImageViewListener setSpanStyles = com_alibaba_ariver_app_api_ExtOpt1261.setCustomHttpHeaders.isCompatVectorFromResourcesEnabled();
    /**
     * Constant names do not follow the source field names: this one reads ds_, and
     * isCompatVectorFromResourcesEnabled below reads computeIfPresent.indexOfKeyframe, so check
     * the initializer before relying on a name.
     */
    public static final setOnTouchImageViewListener getUnsignedShort = buildJSStringOfHeader.ds_.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener headerDi = buildJSStringOfHeader.di_.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener recorderAuthRequestContext = TERecorderInterface.getAuthRequestContext.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener initRecordTimeStamp = TERecorderInterface.getPercentDownloaded.isCompatVectorFromResourcesEnabled();
    /**
     * The following nine constants all come from computeIfPresent fields.
     */
    public static final setOnTouchImageViewListener getJSHierarchy = computeIfPresent.resizeBeatTrackingNum.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener setCustomHttpHeaders = computeIfPresent.registerStringToReplace.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener resizeBeatTrackingNum = computeIfPresent.getToStepIndex.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener getPercentDownloaded = computeIfPresent.dstDuration.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener canKeepMediaPeriodHolder = computeIfPresent.getForInit.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener accessgetDefaultAlphaAndScaleSpringp = computeIfPresent.readMicros.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener isCompatVectorFromResourcesEnabled = computeIfPresent.indexOfKeyframe.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener SeparatorsKtinsertEventSeparatorsseparatorState1 = computeIfPresent.getSupportButtonTintMode.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener delete_NLEAIMatting = computeIfPresent.B.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener indexOfKeyframe = setHideAlbum.isCompatVectorFromResourcesEnabled.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener VEWatermarkParam1 = setHideAlbum.getPercentDownloaded.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener registerStringToReplace = setHideAlbum.getJSHierarchy.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener dummyAuthRequestContext = createDummy.getAuthRequestContext.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener bFrameJsHierarchy = setHasBFrame.getJSHierarchy.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener getSupportButtonTintMode = buildJSStringOfHeader.W.isCompatVectorFromResourcesEnabled();
    /**
     * getAuthRequestContext here reads computeIfPresent.initRecordTimeStamp, and dstDuration on
     * the next line reads computeIfPresent.getUnsignedShort, which is another example of names
     * crossing over.
     */
    public static final setOnTouchImageViewListener getAuthRequestContext = computeIfPresent.initRecordTimeStamp.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener dstDuration = computeIfPresent.getUnsignedShort.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener containerColor_0d7_KjUmaterial3_release_2 = computeIfPresent.newForSerialization.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener scheduleImpl = setHideAlbum.getAuthRequestContext.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener getForInit = setHideAlbum.setCustomHttpHeaders.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener lookAheadTest = setHideAlbum.resizeBeatTrackingNum.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener TEExtraRecordFactory1 = setHasBFrame.isCompatVectorFromResourcesEnabled.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener dummyCallingPid = createDummy.getCallingPid.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener dummySubSequence = createDummy.SubSequence.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener newForSerialization = getExpProbs.C.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener getMaxSymbol = getExpProbs.getToStepIndex.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener expProbsN = getExpProbs.N.isCompatVectorFromResourcesEnabled();
    /**
     * The next twelve constants all come from addSerializationExclusionStrategy fields, each
     * through the same call.
     */
    public static final setOnTouchImageViewListener exclusionCustomHttpHeaders = addSerializationExclusionStrategy.setCustomHttpHeaders.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener PrepareContext = addSerializationExclusionStrategy.getJSHierarchy.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener exclusionWatermarkParam = addSerializationExclusionStrategy.VEWatermarkParam1.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener exclusionAlphaAndScaleSpring = addSerializationExclusionStrategy.accessgetDefaultAlphaAndScaleSpringp.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener isLayoutRequested = addSerializationExclusionStrategy.getAuthRequestContext.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener ViewTransitionController1 = addSerializationExclusionStrategy.containerColor_0d7_KjUmaterial3_release_2.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener exclusionBeatTrackingNum = addSerializationExclusionStrategy.resizeBeatTrackingNum.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener getCallingPid = addSerializationExclusionStrategy.getPercentDownloaded.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener exclusionLookAheadTest = addSerializationExclusionStrategy.lookAheadTest.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener getFieldErrorFocusLabelTextColor = addSerializationExclusionStrategy.SeparatorsKtinsertEventSeparatorsseparatorState1.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener SubSequence = addSerializationExclusionStrategy.isCompatVectorFromResourcesEnabled.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener exclusionStringToReplace = addSerializationExclusionStrategy.registerStringToReplace.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener readMicros = createDummy.isCompatVectorFromResourcesEnabled.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener whenAvailable = getRequest.getPercentDownloaded.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener getToStepIndex = getRequest.getJSHierarchy.isCompatVectorFromResourcesEnabled();
    /**
     * From here through headerQ no call is made, so each constant holds the same reference as its
     * getRate or buildJSStringOfHeader source; if the source field is later reassigned, the
     * constant keeps the value it read at initialization.
     */
    public static final setOnTouchImageViewListener rateStringToReplace = getRate.registerStringToReplace;
    public static final setOnTouchImageViewListener getValueOfTouchPositionAbsolute = getRate.getMaxSymbol;
    public static final setOnTouchImageViewListener ratePrepareContext = getRate.PrepareContext;
    public static final setOnTouchImageViewListener createPeriod = getRate.getCallingPid;
    public static final setOnTouchImageViewListener regionMiniProgram = buildJSStringOfHeader.isRegionMiniProgram;
    public static final setOnTouchImageViewListener isAuto = buildJSStringOfHeader.dC_;
    public static final setOnTouchImageViewListener headerQ = buildJSStringOfHeader.q;
    /**
     * Calls to isCompatVectorFromResourcesEnabled() start again here and continue to the end of
     * the class.
     */
    public static final setOnTouchImageViewListener flip = com_alibaba_ariver_app_api_ExtOpt1261.resizeBeatTrackingNum.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener computedP = computeIfPresent.P.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener setResetBlock = computeIfPresent.getRecordSlotList.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener shouldRecycleViewType = computeIfPresent.Q.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener computedR = computeIfPresent.R.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener headerInitAnimators = buildJSStringOfHeader.initAnimators.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener getFullStageMonitor = createDummy.lookAheadTest.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener SnapshotDoubleStateKt = getRequest.delete_NLEAIMatting.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener requestScheduleImpl = getRequest.scheduleImpl.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener getRecordSlotList = accessupdateNodeCount.getForInit.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener nodeCountSupportButtonTintMode = accessupdateNodeCount.getSupportButtonTintMode.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener nodeCountUnsignedShort = accessupdateNodeCount.getUnsignedShort.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener computedFlip = computeIfPresent.flip.isCompatVectorFromResourcesEnabled();
    public static final setOnTouchImageViewListener createAesCtrHmacAeadKeyTemplate = computeIfPresent.createAesCtrHmacAeadKeyTemplate.isCompatVectorFromResourcesEnabled();
}
