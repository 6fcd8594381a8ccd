/*
 * Registers FeedbackViewModel with Hilt. BindsModule maps the injected instance into the ViewModel
 * map under its class key, and KeyModule adds the same key to the key set that Hilt checks.
 */
package com.fenvonix.teacher.ui.mine.feedback;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FeedbackViewModel_HiltModules {
    private FeedbackViewModel_HiltModules() {
    }

    @Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Binds has no body. Dagger maps the injected FeedbackViewModel directly into the map
         * entry keyed by its class name.
         */
        @Binds
        @IntoMap
        @LazyClassKey(FeedbackViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(FeedbackViewModel vm);
    }

    @Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(FeedbackViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
