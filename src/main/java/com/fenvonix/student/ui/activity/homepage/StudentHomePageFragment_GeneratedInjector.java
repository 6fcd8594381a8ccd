/*
 * Declares the single method that Hilt calls to inject dependencies into a StudentHomePageFragment
 * instance.
 */
package com.fenvonix.student.ui.activity.homepage;

// ============================================================================
// Hilt 生成的注入器接口（编译时自动生成）
// 作用：供 Hilt 框架在运行时向 Fragment 注入依赖
// ============================================================================
public interface StudentHomePageFragment_GeneratedInjector {
  void injectStudentHomePageFragment(StudentHomePageFragment studentHomePageFragment);
}
