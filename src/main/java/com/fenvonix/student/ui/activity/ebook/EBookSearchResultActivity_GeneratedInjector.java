package com.fenvonix.student.ui.activity.ebook;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import javax.annotation.processing.Generated;

@OriginatingElement(
    topLevelClass = EBookSearchResultActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.InjectorEntryPointGenerator")
public interface EBookSearchResultActivity_GeneratedInjector {
  void injectEBookSearchResultActivity(EBookSearchResultActivity eBookSearchResultActivity);
}
