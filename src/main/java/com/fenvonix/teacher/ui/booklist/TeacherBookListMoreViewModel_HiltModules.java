/*
 * Registers TeacherBookListMoreViewModel in Hilt's view model map. BindsModule maps its class key
 * to the injected instance, typed as ViewModel. KeyModule records the same key in the key set with
 * true. LazyClassKey ties both entries to the class by its name string rather than by the loaded
 * class.
 */
package com.fenvonix.teacher.ui.booklist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeacherBookListMoreViewModel_HiltModules {
    private TeacherBookListMoreViewModel_HiltModules() {}

    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {}

        @Binds
        @IntoMap
        @LazyClassKey(TeacherBookListMoreViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(TeacherBookListMoreViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {}

        @Provides
        @IntoMap
        @LazyClassKey(TeacherBookListMoreViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // Fixed true; the key set cares only that the key exists.
            return true;
        }
    }
}
