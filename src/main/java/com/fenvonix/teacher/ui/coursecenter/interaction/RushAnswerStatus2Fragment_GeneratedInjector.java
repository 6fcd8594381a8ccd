/*
 * Declares one method through which a RushAnswerStatus2Fragment instance receives its injected
 * dependencies.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction;

public interface RushAnswerStatus2Fragment_GeneratedInjector {
  void injectRushAnswerStatus2Fragment(RushAnswerStatus2Fragment rushAnswerStatus2Fragment);
}
