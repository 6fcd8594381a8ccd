package com.fenvonix.student.ui.student.evaluation;

public final class NeedEvaluationDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NeedEvaluationDetailsViewModel keepFieldType;

  /**
   * Must equal NeedEvaluationDetailsViewModel's full name, or the lazy key misses.
   */
  public static String lazyClassKeyName = "com.fenvonix.student.ui.student.evaluation.NeedEvaluationDetailsViewModel";

}
