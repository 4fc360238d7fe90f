package com.norvitix.android.ui.activity.offers.offersr1.viewmodel;

import androidx.lifecycle.ViewModel;

import unnamed.BindingModule;
import unnamed.DelegateBinding;
import unnamed.MapEntry;
import unnamed.ProvidedValue;
import unnamed.ViewModelKey;

public final class OfferSr1ViewModel_HiltModules {
    private OfferSr1ViewModel_HiltModules() {
    }

    @BindingModule
    public static abstract class BindsModule {
        private BindsModule() {
        }

        /**
         * Puts OfferSr1ViewModel into the ViewModel map under its own class key.
         */
        @MapEntry
        @DelegateBinding
        @ViewModelKey(value = OfferSr1ViewModel.class)
        public abstract ViewModel bind(OfferSr1ViewModel offerSr1ViewModel);
    }

    @BindingModule
    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Adds a boolean map entry under the same class key, recording that OfferSr1ViewModel has
         * a binding.
         */
        @MapEntry
        @ProvidedValue
        @ViewModelKey(value = OfferSr1ViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
