/*
 * Implements arithmetic on a value made of a setDesiredBarcodeFormats object, two openLog
 * coordinates and one more openLog kept in an array, each coordinate wrapping an int array.
 * getJSHierarchy combines two such values and isLayoutRequested combines a value with itself.
 * getAuthRequestContext and getMaxSymbol are built from these two: they take the self-combination
 * first and then combine it with a second value. Computed results are new instances that share the
 * same setDesiredBarcodeFormats object. The int work runs through getModification,
 * ForwardingSortedMultisetStandardElementSet and SystemUtils helpers, and the array named last in
 * each call is the one later steps read back.
 */
package unnamed;

/**
 * The setDesiredBarcodeFormats is kept in getPercentDownloaded, the first and second openLog in
 * setCustomHttpHeaders and isCompatVectorFromResourcesEnabled, and the extra openLog at index 0 of
 * SeparatorsKtinsertEventSeparatorsseparatorState1; every method here casts these to openLog, so
 * other toBundle types are not accepted.
 */
public class getPrimary10_0d7_KjU extends Links.isCompatVectorFromResourcesEnabled {

    @Override
    public Links getAuthRequestContext(Links links) {
        if(this == links) {
            return this.getMaxSymbol();
        }

        if(this.containerColor_0d7_KjUmaterial3_release_2()) {
            return links;
        }

        // If links passes containerColor_0d7_KjUmaterial3_release_2(), only the self-combination
        // remains; if this's second coordinate passes
        // SeparatorsKtinsertEventSeparatorsseparatorState1(), links itself is returned without
        // computing anything.
        Links result = links.containerColor_0d7_KjUmaterial3_release_2() ? this.isLayoutRequested() : (this.isCompatVectorFromResourcesEnabled.SeparatorsKtinsertEventSeparatorsseparatorState1() ? links : this.isLayoutRequested().getJSHierarchy(links));

        return result;
    }

    @Override  // Links
    public Links isLayoutRequested() {
        if(this.containerColor_0d7_KjUmaterial3_release_2()) {
            return this;
        }

        setDesiredBarcodeFormats formats = this.accessgetDefaultAlphaAndScaleSpringp();
        openLog secondLog = (openLog)this.isCompatVectorFromResourcesEnabled;
        // When the second coordinate passes this check, the result is whatever
        // formats.scheduleImpl() supplies rather than a computed instance.
        if(secondLog.SeparatorsKtinsertEventSeparatorsseparatorState1()) {
            return formats.scheduleImpl();
        }

        openLog firstLog = (openLog)this.setCustomHttpHeaders;
        openLog thirdLog = (openLog)this.SeparatorsKtinsertEventSeparatorsseparatorState1[0];
        // temp1 to temp4 are scratch arrays from ForwardingSortedMultisetStandardElementSet,
        // filled by the getModification calls that name them as their last argument.
        int[] temp1 = ForwardingSortedMultisetStandardElementSet.getPercentDownloaded();
        getModification.accessgetDefaultAlphaAndScaleSpringp(secondLog.setCustomHttpHeaders, temp1);
        int[] temp2 = ForwardingSortedMultisetStandardElementSet.getPercentDownloaded();
        getModification.accessgetDefaultAlphaAndScaleSpringp(temp1, temp2);
        int[] temp3 = ForwardingSortedMultisetStandardElementSet.getPercentDownloaded();
        getModification.accessgetDefaultAlphaAndScaleSpringp(firstLog.setCustomHttpHeaders, temp3);
        getModification.setCustomHttpHeaders(ForwardingSortedMultisetStandardElementSet.setCustomHttpHeaders(temp3, temp3, temp3), temp3);
        getModification.getPercentDownloaded(temp1, firstLog.setCustomHttpHeaders, temp1);
        getModification.setCustomHttpHeaders(SystemUtils.SeparatorsKtinsertEventSeparatorsseparatorState1(5, temp1, 2, 0), temp1);
        int[] temp4 = ForwardingSortedMultisetStandardElementSet.getPercentDownloaded();
        getModification.setCustomHttpHeaders(SystemUtils.isCompatVectorFromResourcesEnabled(5, temp2, 3, 0, temp4), temp4);
        openLog result1 = new openLog(temp2);
        getModification.accessgetDefaultAlphaAndScaleSpringp(temp3, result1.setCustomHttpHeaders);
        // The same operation with temp1 is applied twice in a row to the first result coordinate,
        // so dropping either call changes the result.
        getModification.isCompatVectorFromResourcesEnabled(result1.setCustomHttpHeaders, temp1, result1.setCustomHttpHeaders);
        getModification.isCompatVectorFromResourcesEnabled(result1.setCustomHttpHeaders, temp1, result1.setCustomHttpHeaders);
        // The second result coordinate is formed from temp1 and the finished first coordinate and
        // then adjusted with temp3 and temp4, so it must be computed after the first.
        openLog result2 = new openLog(temp1);
        getModification.isCompatVectorFromResourcesEnabled(temp1, result1.setCustomHttpHeaders, result2.setCustomHttpHeaders);
        getModification.getPercentDownloaded(result2.setCustomHttpHeaders, temp3, result2.setCustomHttpHeaders);
        getModification.isCompatVectorFromResourcesEnabled(result2.setCustomHttpHeaders, temp4, result2.setCustomHttpHeaders);
        openLog result3 = new openLog(temp3);
        getModification.resizeBeatTrackingNum(secondLog.setCustomHttpHeaders, result3.setCustomHttpHeaders);
        // When thirdLog.resizeBeatTrackingNum() holds, the step with the extra coordinate is
        // skipped and result3 is derived from secondLog alone.
        if(!thirdLog.resizeBeatTrackingNum()) {
            getModification.getPercentDownloaded(result3.setCustomHttpHeaders, thirdLog.setCustomHttpHeaders, result3.setCustomHttpHeaders);
        }

        // The result keeps the same setDesiredBarcodeFormats and puts the third coordinate in a
        // one-element array.
        return new getPrimary10_0d7_KjU(formats, result1, result2, new toBundle[]{result3});
    }

    @Override  // Links
    public Links getMaxSymbol() {
        return this.containerColor_0d7_KjUmaterial3_release_2() || this.isCompatVectorFromResourcesEnabled.SeparatorsKtinsertEventSeparatorsseparatorState1() ? this : this.isLayoutRequested().getJSHierarchy(this);
    }

    @Override  // Links
    public Links setSpanStyles() {
        return this.containerColor_0d7_KjUmaterial3_release_2() ? this : new getPrimary10_0d7_KjU(this.getPercentDownloaded, this.setCustomHttpHeaders, this.isCompatVectorFromResourcesEnabled.canKeepMediaPeriodHolder(), this.SeparatorsKtinsertEventSeparatorsseparatorState1);
    }

    @Override
    protected Links isCompatVectorFromResourcesEnabled() {
        return new getPrimary10_0d7_KjU(null, this.getPercentDownloaded(), this.getJSHierarchy());
    }

    @Override  // Links
    public Links getJSHierarchy(Links links) {
        if(this.containerColor_0d7_KjUmaterial3_release_2()) {
            return links;
        }

        if(links.containerColor_0d7_KjUmaterial3_release_2()) {
            return this;
        }

        if(this == links) {
            return this.isLayoutRequested();
        }

        setDesiredBarcodeFormats formats = this.accessgetDefaultAlphaAndScaleSpringp();
        openLog firstLog = (openLog)this.setCustomHttpHeaders;
        openLog secondLog = (openLog)this.isCompatVectorFromResourcesEnabled;
        // The other operand is read through its accessor methods, with its extra coordinate at
        // index 0, and each part is cast to openLog.
        openLog otherFirst = (openLog)links.scheduleImpl();
        openLog otherSecond = (openLog)links.indexOfKeyframe();
        openLog thirdLog = (openLog)this.SeparatorsKtinsertEventSeparatorsseparatorState1[0];
        openLog otherThird = (openLog)links.setCustomHttpHeaders(0);
        int[] extTemp = ForwardingSortedMultisetStandardElementSet.isCompatVectorFromResourcesEnabled();
        int[] temp1 = ForwardingSortedMultisetStandardElementSet.getPercentDownloaded();
        int[] temp2 = ForwardingSortedMultisetStandardElementSet.getPercentDownloaded();
        int[] temp3 = ForwardingSortedMultisetStandardElementSet.getPercentDownloaded();
        // When this's extra coordinate fails resizeBeatTrackingNum(), the first and second
        // coordinates of links are rescaled with it into temp1 and temp2; otherwise the arrays of
        // links are used directly.
        boolean resizeBeatTrackingNum = thirdLog.resizeBeatTrackingNum();
        int[] setCustomHttpHeaders = otherFirst.setCustomHttpHeaders;
        int[] otherSecondValue = otherSecond.setCustomHttpHeaders;
        if(!resizeBeatTrackingNum) {
            getModification.accessgetDefaultAlphaAndScaleSpringp(thirdLog.setCustomHttpHeaders, temp2);
            getModification.getPercentDownloaded(temp2, otherFirst.setCustomHttpHeaders, temp1);
            getModification.getPercentDownloaded(temp2, thirdLog.setCustomHttpHeaders, temp2);
            getModification.getPercentDownloaded(temp2, otherSecond.setCustomHttpHeaders, temp2);
            setCustomHttpHeaders = temp1;
            otherSecondValue = temp2;
        }

        boolean resizeBeatTrackingNum2 = otherThird.resizeBeatTrackingNum();
        int[] firstValue = firstLog.setCustomHttpHeaders;
        int[] secondValue = secondLog.setCustomHttpHeaders;
        // The same rescaling is applied to this's coordinates using the extra coordinate of links,
        // writing into extTemp and temp3.
        if(!resizeBeatTrackingNum2) {
            getModification.accessgetDefaultAlphaAndScaleSpringp(otherThird.setCustomHttpHeaders, temp3);
            getModification.getPercentDownloaded(temp3, firstLog.setCustomHttpHeaders, extTemp);
            getModification.getPercentDownloaded(temp3, otherThird.setCustomHttpHeaders, temp3);
            getModification.getPercentDownloaded(temp3, secondLog.setCustomHttpHeaders, temp3);
            firstValue = extTemp;
            secondValue = temp3;
        }

        int[] temp4 = ForwardingSortedMultisetStandardElementSet.getPercentDownloaded();
        // temp4 is derived from both first coordinates and temp1 from both second coordinates,
        // after both sides have gone through any rescaling.
        getModification.isCompatVectorFromResourcesEnabled(firstValue, setCustomHttpHeaders, temp4);
        getModification.isCompatVectorFromResourcesEnabled(secondValue, otherSecondValue, temp1);
        // When temp4 passes this check, the answer depends only on temp1: if temp1 passes, the
        // result is isLayoutRequested(); if not, it is formats.scheduleImpl().
        if(ForwardingSortedMultisetStandardElementSet.getPercentDownloaded(temp4)) {
            return ForwardingSortedMultisetStandardElementSet.getPercentDownloaded(temp1) ? this.isLayoutRequested() : formats.scheduleImpl();
        }

        // temp2 and extTemp are overwritten from here on, and temp3, which may hold secondValue,
        // is read once more before result1 wraps it, so reordering these calls changes what each
        // step reads.
        getModification.accessgetDefaultAlphaAndScaleSpringp(temp4, temp2);
        int[] temp5 = ForwardingSortedMultisetStandardElementSet.getPercentDownloaded();
        getModification.getPercentDownloaded(temp2, temp4, temp5);
        getModification.getPercentDownloaded(temp2, firstValue, temp2);
        getModification.getAuthRequestContext(temp5, temp5);
        ForwardingSortedMultisetStandardElementSet.getJSHierarchy(secondValue, temp5, extTemp);
        getModification.setCustomHttpHeaders(ForwardingSortedMultisetStandardElementSet.setCustomHttpHeaders(temp2, temp2, temp5), temp5);
        openLog result1 = new openLog(temp3);
        getModification.accessgetDefaultAlphaAndScaleSpringp(temp1, result1.setCustomHttpHeaders);
        getModification.isCompatVectorFromResourcesEnabled(result1.setCustomHttpHeaders, temp5, result1.setCustomHttpHeaders);
        openLog result2 = new openLog(temp5);
        getModification.isCompatVectorFromResourcesEnabled(temp2, result1.setCustomHttpHeaders, result2.setCustomHttpHeaders);
        getModification.getAuthRequestContext(result2.setCustomHttpHeaders, temp1, extTemp);
        getModification.isCompatVectorFromResourcesEnabled(extTemp, result2.setCustomHttpHeaders);
        openLog result3 = new openLog(temp4);
        // The result's extra coordinate is combined with each side's extra coordinate only when
        // that side failed resizeBeatTrackingNum(), mirroring the rescaling done above.
        if(!resizeBeatTrackingNum) {
            getModification.getPercentDownloaded(result3.setCustomHttpHeaders, thirdLog.setCustomHttpHeaders, result3.setCustomHttpHeaders);
        }

        if(!resizeBeatTrackingNum2) {
            getModification.getPercentDownloaded(result3.setCustomHttpHeaders, otherThird.setCustomHttpHeaders, result3.setCustomHttpHeaders);
        }

        return new getPrimary10_0d7_KjU(formats, result1, result2, new toBundle[]{result3});
    }

    /**
     * All state is stored by the superclass; computed results pass the extra coordinate here as a
     * one-element array.
     */
    getPrimary10_0d7_KjU(setDesiredBarcodeFormats formats, toBundle bundle, toBundle bundle1, toBundle[] bundles) {
        super(formats, bundle, bundle1, bundles);
    }

    /**
     * Three-argument form, used by isCompatVectorFromResourcesEnabled().
     */
    getPrimary10_0d7_KjU(setDesiredBarcodeFormats formats, toBundle bundle, toBundle bundle1) {
        super(formats, bundle, bundle1);
    }
}
