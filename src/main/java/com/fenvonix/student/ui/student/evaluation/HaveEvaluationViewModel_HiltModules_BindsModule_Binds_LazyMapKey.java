package com.fenvonix.student.ui.student.evaluation;

public final class HaveEvaluationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HaveEvaluationViewModel keepFieldType;

  /**
   * Must equal HaveEvaluationViewModel's full name, or the lazy key misses.
   */
  public static String lazyClassKeyName = "com.fenvonix.student.ui.student.evaluation.HaveEvaluationViewModel";

}
