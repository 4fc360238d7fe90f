/*
 * Builds the reward-detail view model for a screen from values fixed at construction. The factory
 * stores the application, restaurant, order and scene ids, text, detail type and enabled flag. Its
 * override picks which of two view model classes to create from the stored type alone. The
 * requested class is only checked for null, and the result is cast to it unchecked.
 */
package com.norvitix.android.ui.activity.emenu.activity;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;
import unnamed.Priority;
import unnamed.VolleyError;
import unnamed.setSupportBackgroundTintMode;
import unnamed.setTextAppearance;

public final class RewardDetailViewModelFactory extends setTextAppearance.IconCompatParcelizer {
    private final RewardDetailType type;
    private final String text;
    private final int restaurantId;
    private final int orderId;
    private final int sceneType;
    private final Application application;
    /**
     * Boxed, so it may be null; it is handed only to the PromoCode model.
     */
    private final Boolean enabled;

    public RewardDetailViewModelFactory(
        final Application app, final int restaurantId, final int orderId, final int sceneType, final String text, final RewardDetailType type, final Boolean enabled) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        this.application          = app;
        this.restaurantId         = restaurantId;
        this.orderId              = orderId;
        this.sceneType            = sceneType;
        this.text                 = text;
        this.type  = type;
        this.enabled = enabled;
    }

    @Override
    public <T extends setSupportBackgroundTintMode> T RemoteActionCompatParcelizer(final Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        final RewardDetailType type = this.type;
        if (type != null) {
            switch (type) {
                case PromoCode: {
                    final Application application = this.application;
                    final int restaurantId        = this.restaurantId;
                    final int sceneType           = this.sceneType;
                    final Boolean enabled         = this.enabled;
                    return (T)new Priority(application, restaurantId, sceneType, enabled);
                }
            }
        }
        final Application application2 = this.application;
        final int restaurantId2        = this.restaurantId;
        final int orderId2             = this.orderId;
        final int sceneType            = this.sceneType;
        final String text              = this.text;
        return (T)new VolleyError(application2, restaurantId2, orderId2, sceneType, text);
    }

    public
    enum RewardDetailType {
        CampaignOffer,
        PromoCode;
    }
}
