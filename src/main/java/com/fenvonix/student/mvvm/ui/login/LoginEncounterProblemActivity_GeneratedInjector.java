/*
 * Declares the one method that fills a LoginEncounterProblemActivity's injected members.
 */
package com.fenvonix.student.mvvm.ui.login;

public interface LoginEncounterProblemActivity_GeneratedInjector {
  void injectLoginEncounterProblemActivity(
      LoginEncounterProblemActivity loginEncounterProblemActivity);
}
