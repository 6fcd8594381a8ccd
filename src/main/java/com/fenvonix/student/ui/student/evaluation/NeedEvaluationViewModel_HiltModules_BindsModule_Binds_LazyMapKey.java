package com.fenvonix.student.ui.student.evaluation;

public final class NeedEvaluationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NeedEvaluationViewModel keepFieldType;

  /**
   * Must equal NeedEvaluationViewModel's full name, or the lazy key misses.
   */
  public static String lazyClassKeyName = "com.fenvonix.student.ui.student.evaluation.NeedEvaluationViewModel";

}
