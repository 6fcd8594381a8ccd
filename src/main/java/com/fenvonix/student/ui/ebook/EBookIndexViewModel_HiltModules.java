/*
 * Registers EBookIndexViewModel with Hilt's view-model support through two Dagger modules, one
 * giving the instance binding and one giving the class key.
 */
package com.fenvonix.student.ui.ebook;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EBookIndexViewModel_HiltModules {
  // Serves only as a holder for the nested modules and is never instantiated.
  private EBookIndexViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Puts the injected view model into the HiltViewModelMap multibinding as a ViewModel, under
    // its class key.
    @Binds
    @IntoMap
    @LazyClassKey(EBookIndexViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EBookIndexViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    // Adds the class to the HiltViewModelMap key set; the map value is always true.
    @Provides
    @IntoMap
    @LazyClassKey(EBookIndexViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
