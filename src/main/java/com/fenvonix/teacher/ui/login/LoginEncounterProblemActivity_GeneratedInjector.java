/*
 * Hook Hilt's component calls to inject a LoginEncounterProblemActivity.
 */
package com.fenvonix.teacher.ui.login;

public interface LoginEncounterProblemActivity_GeneratedInjector {
  void injectLoginEncounterProblemActivity(
      LoginEncounterProblemActivity loginEncounterProblemActivity);
}
