/*
 * Declares the hook through which Dagger injects dependencies into this activity.
 */
package com.fenvonix.student.ui.login;

public interface LoginEncounterProblemActivity_GeneratedInjector {
  void injectLoginEncounterProblemActivity(LoginEncounterProblemActivity loginEncounterProblemActivity);
}
