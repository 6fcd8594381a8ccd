/*
 * Declares one method through which a RushAnswerStatus1Fragment instance receives its injected
 * dependencies.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction;

public interface RushAnswerStatus1Fragment_GeneratedInjector {
  void injectRushAnswerStatus1Fragment(RushAnswerStatus1Fragment rushAnswerStatus1Fragment);
}
