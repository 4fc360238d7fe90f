/*
 * Registers OfferSr1ViewModel with Dagger map multibindings. BindsModule puts the view model under
 * its class key in a ViewModel map, and KeyModule puts the same class key into a boolean map.
 */
package com.norvitix.android.ui.activity.offers.offersr1.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public final class OfferSr1ViewModel_HiltModules {
    private OfferSr1ViewModel_HiltModules() {
    }

    @Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @IntoMap
        @Binds
        @ClassKey(value = OfferSr1ViewModel.class)
        public abstract ViewModel bind(OfferSr1ViewModel offerSr1ViewModel);
    }

    @Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @IntoMap
        @Provides
        @ClassKey(value = OfferSr1ViewModel.class)
        public static boolean provide() {
            // Constant true entry; what KeyModule contributes is the OfferSr1ViewModel class key.
            return true;
        }
    }
}
