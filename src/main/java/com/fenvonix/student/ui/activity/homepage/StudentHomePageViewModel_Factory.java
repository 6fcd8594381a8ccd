/*
 * Builds StudentHomePageViewModel instances for Dagger. Each get() call takes a CxApiRepository
 * from the stored provider and passes it to the constructor. The static create and newInstance
 * helpers give a factory or a ViewModel without an existing factory instance.
 */
package com.fenvonix.student.ui.activity.homepage;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * ViewModel 工厂类
 * 作用：创建 StudentHomePageViewModel 的实例，注入 CxApiRepository 依赖
 * 这是 Hilt 生成的代码，我们不需要直接使用
 */
public final class StudentHomePageViewModel_Factory implements Factory<StudentHomePageViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public StudentHomePageViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StudentHomePageViewModel get() {
    // Builds a new ViewModel on every call; whether the repository instance is shared depends on
    // the provider's binding.
    return newInstance(repositoryProvider.get());
  }

  public static StudentHomePageViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new StudentHomePageViewModel_Factory(repositoryProvider);
  }

  public static StudentHomePageViewModel newInstance(CxApiRepository repository) {
    return new StudentHomePageViewModel(repository);
  }
}
