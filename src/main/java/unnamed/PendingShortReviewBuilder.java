package unnamed;

import com.norvitix.android.network.models.PendingShortReviewListModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.OrderChannelEnum;

/**
 * Builds the pending short review of one order for the short review screen (the order lists'
 * rating bar): the review item is the order (its search id), of the given review type.
 */
public class PendingShortReviewBuilder {
    private final PendingShortReviewListModel.PendingShortReviewModel model = new PendingShortReviewListModel.PendingShortReviewModel();

    public PendingShortReviewBuilder setOrderSearchId(String orderSearchId) {
        model.itemId = orderSearchId;
        return this;
    }

    public PendingShortReviewBuilder setReviewType(int type) {
        model.typeId = type;
        return this;
    }

    public PendingShortReviewBuilder setChannelId(OrderChannelEnum channelId) {
        model.channelId = channelId;
        return this;
    }

    public PendingShortReviewBuilder setPoi(PoiModel poi) {
        model.poi = poi;
        return this;
    }

    public PendingShortReviewBuilder setCreateTime(String createTime) {
        model.createTime = createTime;
        return this;
    }

    public PendingShortReviewBuilder setRating(int rating) {
        model.rating = rating;
        return this;
    }

    public PendingShortReviewListModel.PendingShortReviewModel build() {
        return model;
    }
}
