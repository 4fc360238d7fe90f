/*
 * Compares two CouponModel objects for Collections.sort in the home coupon list; a null on either
 * side compares as equal, as do cards whose sequence and weight both match.
 */
package com.norvitix.android.ui.activity.home;

import com.norvitix.android.network.models.FeatureItemCouponsModel;

import java.util.Comparator;

/**
 *  优惠卡片比较器，按照指定序号和权重区分排序
 */
final class CouponChannelComparator implements Comparator {
    @Override
    public int compare(Object object1, Object object2) {
        // As a raw Comparator, any element that is not a CouponModel makes these casts throw
        // ClassCastException.
        FeatureItemCouponsModel.CouponModel coupon1 = (FeatureItemCouponsModel.CouponModel) object1;
        FeatureItemCouponsModel.CouponModel coupon2 = (FeatureItemCouponsModel.CouponModel) object2;
        if (coupon1 == null || coupon2 == null) return 0;
        // 按照优惠卡片的排序号进行排序
        if (coupon1.channelFeatureItemSeq != coupon2.channelFeatureItemSeq) {
            // 当两个卡片的排序号不相等时，排序号小的优惠卡先显示
            return coupon1.channelFeatureItemSeq > coupon2.channelFeatureItemSeq ? 1: -1;
        } else {
            // 当两个卡片的排序号相等时，权重大的优惠卡先显示
            if (coupon1.channelFeatureItemWeight == coupon2.channelFeatureItemWeight) {
                return 0;
            }
            // E.g. equal sequences with weights 5 and 3 return -1, so the weight-5 card comes
            // first.
            return coupon1.channelFeatureItemWeight < coupon2.channelFeatureItemWeight ? 1 : -1;
        }
    }
}
