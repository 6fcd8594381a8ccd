/*
 * Declares the method a dependency component uses to inject fields into
 * LoginEncounterProblemActivity.
 */
package com.fenvonix.student.ui.activity.login;

public interface LoginEncounterProblemActivity_GeneratedInjector {
  void injectLoginEncounterProblemActivity(
      LoginEncounterProblemActivity loginEncounterProblemActivity);
}
