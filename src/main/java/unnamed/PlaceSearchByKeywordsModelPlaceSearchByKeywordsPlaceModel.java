/*
 * Holds a required primary part and optional secondary and tertiary parts, and converts between
 * this form and a sequence-style model. Instances come from the given parts directly, from raw
 * bytes that become the primary, or from a model whose element count, one to three, decides which
 * optional parts are filled. The override collects the parts that are set into a builder in fixed
 * order and returns a new result built from it. The methods wrap and fromModels lead back in
 * through the private model constructor.
 */
package unnamed;

public class PlaceSearchByKeywordsModelPlaceSearchByKeywordsPlaceModel extends getEnterAnim {
    private getFilterPath primary;
    private setPlaceholderImage secondary;
    private createInvocationHandler tertiary;

    @Override
    public ErrorConstants containerColor_0d7_KjUmaterial3_release_2() {
        // The primary is always added first and the optional parts only when set, so in a two-part
        // result the second slot may hold either the secondary or the tertiary.
        accessgetSendingNotificationsp builder = new accessgetSendingNotificationsp(3);
        builder.isCompatVectorFromResourcesEnabled(this.primary);
        if (this.secondary != null) {
            builder.isCompatVectorFromResourcesEnabled(this.secondary);
        }
        if (this.tertiary != null) {
            builder.isCompatVectorFromResourcesEnabled(this.tertiary);
        }
        return new FLATBUFFERS_1_12_0(builder);
    }

    public getFilterPath getPrimary() {
        return this.primary;
    }

    public createInvocationHandler getTertiary() {
        return this.tertiary;
    }

    public setPlaceholderImage getSecondary() {
        return this.secondary;
    }

    public static PlaceSearchByKeywordsModelPlaceSearchByKeywordsPlaceModel fromModels(activityViewModels models, boolean ignoreMissingFields) {
        return wrap(sliceArray_ZRhS8yI.getJSHierarchy(models, ignoreMissingFields));
    }

    /**
     * Returns an instance of this type unchanged and returns null for null. Any other object is
     * parsed into a model and rebuilt through the private constructor.
     */
    public static PlaceSearchByKeywordsModelPlaceSearchByKeywordsPlaceModel wrap(Object object) {
        if (object instanceof PlaceSearchByKeywordsModelPlaceSearchByKeywordsPlaceModel) {
            return (PlaceSearchByKeywordsModelPlaceSearchByKeywordsPlaceModel) object;
        }
        if (object != null) {
            return new PlaceSearchByKeywordsModelPlaceSearchByKeywordsPlaceModel(sliceArray_ZRhS8yI.setCustomHttpHeaders(object));
        }
        return null;
    }

    public PlaceSearchByKeywordsModelPlaceSearchByKeywordsPlaceModel(byte[] data, setPlaceholderImage secondary2, createInvocationHandler tertiary2) {
        // Raw bytes are wrapped as the primary, while the other two parts may stay null.
        this.primary = new TimePickerDateItem(data);
        this.secondary = secondary2;
        this.tertiary = tertiary2;
    }

    public PlaceSearchByKeywordsModelPlaceSearchByKeywordsPlaceModel(byte[] data) {
        this(data, null, null);
    }

    /**
     * Element 0 is always the primary. With count 2, the type of element 1 decides whether it
     * fills the secondary or the tertiary. With count 3, elements 1 and 2 fill both, and any other
     * count throws.
     */
    private PlaceSearchByKeywordsModelPlaceSearchByKeywordsPlaceModel(sliceArray_ZRhS8yI model) {
        this.primary = getFilterPath.isCompatVectorFromResourcesEnabled(model.getPercentDownloaded(0));
        switch (model.dstDuration()) {
            case 1:
                return;
            case 2:
                if (!(model.getPercentDownloaded(1) instanceof setPlaceholderImage)) {
                    this.tertiary = createInvocationHandler.getAuthRequestContext(model.getPercentDownloaded(1));
                    return;
                } else {
                    this.secondary = setPlaceholderImage.isCompatVectorFromResourcesEnabled(model.getPercentDownloaded(1));
                    return;
                }
            case 3:
                this.secondary = setPlaceholderImage.isCompatVectorFromResourcesEnabled(model.getPercentDownloaded(1));
                break;
            default:
                throw new IllegalArgumentException("Invalid RecipientKeyIdentifier");
        }
        // Only count 3 reaches this step, since cases 1 and 2 return early.
        this.tertiary = createInvocationHandler.getAuthRequestContext(model.getPercentDownloaded(2));
    }

    public PlaceSearchByKeywordsModelPlaceSearchByKeywordsPlaceModel(getFilterPath primary2, setPlaceholderImage secondary2, createInvocationHandler tertiary2) {
        this.primary = primary2;
        this.secondary = secondary2;
        this.tertiary = tertiary2;
    }
}
