/*
 * Adds CreateTeacherBooklistViewModel to Hilt's view model map. BindsModule binds the injected
 * view model as a ViewModel under its class key, and KeyModule adds that key to the key set with
 * true. The two entries use the same LazyClassKey, which matches them by class name.
 */
package com.fenvonix.teacher.ui.booklist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateTeacherBooklistViewModel_HiltModules {
    private CreateTeacherBooklistViewModel_HiltModules() {}

    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {}

        @Binds
        @IntoMap
        @LazyClassKey(CreateTeacherBooklistViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(CreateTeacherBooklistViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {}

        @Provides
        @IntoMap
        @LazyClassKey(CreateTeacherBooklistViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // Fixed true, because the entry exists only to mark the key.
            return true;
        }
    }
}
