package com.fenvonix.student.ui.activity.coursecenter.teacher.task;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import javax.annotation.processing.Generated;

@OriginatingElement(
    topLevelClass = TaskCommitStatus0Fragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.InjectorEntryPointGenerator")
public interface TaskCommitStatus0Fragment_GeneratedInjector {
  void injectTaskCommitStatus0Fragment(TaskCommitStatus0Fragment taskCommitStatus0Fragment);
}
