/*
 * Keeps HaveEvaluationViewModel's package-qualified name as a plain string, beside a static field
 * of that type.
 */
package com.fenvonix.student.ui.student.evaluation;

public final class HaveEvaluationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HaveEvaluationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.student.ui.student.evaluation.HaveEvaluationViewModel";

}
