package com.fenvonix.student.ui.activity.coursecenter.teacher.task;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import javax.annotation.processing.Generated;

@OriginatingElement(
    topLevelClass = TaskCommitStatus1Fragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.InjectorEntryPointGenerator")
public interface TaskCommitStatus1Fragment_GeneratedInjector {
  void injectTaskCommitStatus1Fragment(TaskCommitStatus1Fragment taskCommitStatus1Fragment);
}
