package com.fenvonix.student.ui.student.evaluation;

public final class HaveEvaluationDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HaveEvaluationDetailsViewModel keepFieldType;

  /**
   * Must equal HaveEvaluationDetailsViewModel's full name, or the lazy key misses.
   */
  public static String lazyClassKeyName = "com.fenvonix.student.ui.student.evaluation.HaveEvaluationDetailsViewModel";

}
