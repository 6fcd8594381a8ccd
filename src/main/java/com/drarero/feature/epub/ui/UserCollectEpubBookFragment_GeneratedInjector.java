package com.drarero.feature.epub.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import javax.annotation.processing.Generated;

@OriginatingElement(
    topLevelClass = UserCollectEpubBookFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.InjectorEntryPointGenerator")
public interface UserCollectEpubBookFragment_GeneratedInjector {
  void injectUserCollectEpubBookFragment(UserCollectEpubBookFragment userCollectEpubBookFragment);
}
