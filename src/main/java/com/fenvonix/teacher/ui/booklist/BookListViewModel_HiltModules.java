/*
 * Registers BookListViewModel with Hilt's view model map through two Dagger modules. BindsModule
 * maps the class key to the injected view model, typed as ViewModel. KeyModule puts the same class
 * key into the key set with the value true. Both use LazyClassKey, which keys the entries by class
 * name rather than by loaded class.
 */
package com.fenvonix.teacher.ui.booklist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BookListViewModel_HiltModules {
    private BookListViewModel_HiltModules() {}

    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {}

        @Binds
        @IntoMap
        @LazyClassKey(BookListViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(BookListViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {}

        @Provides
        @IntoMap
        @LazyClassKey(BookListViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The value is a fixed true; only the key matters to the key set.
            return true;
        }
    }
}
