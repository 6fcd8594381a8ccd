/*
 * Holds NeedEvaluationViewModel's full class name as a string, for use as a lazy map key.
 */
package com.fenvonix.student.ui.student.evaluation;

public final class NeedEvaluationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NeedEvaluationViewModel keepFieldType;

  /**
   * The key matches only if this equals the class's full name exactly.
   */
  public static String lazyClassKeyName = "com.fenvonix.student.ui.student.evaluation.NeedEvaluationViewModel";

}
