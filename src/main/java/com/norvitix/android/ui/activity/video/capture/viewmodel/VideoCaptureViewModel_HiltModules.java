/*
 * Declares two Dagger modules that register VideoCaptureViewModel. One binds an instance into a
 * map of ViewModel keyed by class. The other puts true under the same class key in a map of
 * booleans, so that map lists the class as available.
 */
package com.norvitix.android.ui.activity.video.capture.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.Module;
import dagger.Provides;

public final class VideoCaptureViewModel_HiltModules {

    private VideoCaptureViewModel_HiltModules() {
    }

    @Module
    public abstract static class BindsModule {

        private BindsModule() {
        }

        @Binds
        @ClassKey(VideoCaptureViewModel.class)
        @IntoMap
        public abstract ViewModel bind(VideoCaptureViewModel viewModel);
    }

    @Module
    public static final class KeyModule {

        private KeyModule() {
        }

        @Provides
        @IntoMap
        @ClassKey(VideoCaptureViewModel.class)
        public static boolean isEnabled() {
            return true;
        }
    }
}
