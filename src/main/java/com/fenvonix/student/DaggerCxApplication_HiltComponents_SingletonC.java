/*
 * Wires the app's dependency graph for Dagger Hilt. A singleton root component lazily creates and
 * caches four network services from a NetworkModule. Child components for retained activity state,
 * activities, fragments, views, services and view models are made through nested builders, and
 * each keeps references back up this chain. View models are built on request: an activity or
 * fragment hands out a factory that pairs a set of view-model keys with a ViewModelCBuilder. Each
 * ViewModelCImpl then maps class names to providers that build a view model around fresh
 * repositories over the shared cached services, while every inject method has an empty body.
 */
package com.fenvonix.student;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.fenvonix.student.data.api.CxApiService;
import com.fenvonix.student.data.api.DownloadFileService;
import com.fenvonix.student.data.api.PbApiService;
import com.fenvonix.student.data.api.W3ApiService;
import com.fenvonix.student.data.repository.BookDetailsUserCase;
import com.fenvonix.student.data.repository.CxApiRepository;
import com.fenvonix.student.data.repository.DownloadRepository;
import com.fenvonix.student.data.repository.EvaluationUserCase;
import com.fenvonix.student.data.repository.LoginUserCase;
import com.fenvonix.student.data.repository.PbRepository;
import com.fenvonix.student.data.repository.W3ApiRepository;
import com.fenvonix.student.di.NetworkModule;
import com.fenvonix.student.di.NetworkModule_CxApiServiceFactory;
import com.fenvonix.student.di.NetworkModule_DownloadServiceFactory;
import com.fenvonix.student.di.NetworkModule_PbApiServiceFactory;
import com.fenvonix.student.di.NetworkModule_W3ServiceFactory;
import com.fenvonix.student.ui.MainActivity;
import com.fenvonix.student.ui.book.digital.DigitalBookCatalogFragment;
import com.fenvonix.student.ui.book.digital.DigitalBookDetailsActivity;
import com.fenvonix.student.ui.book.digital.DigitalBookDetailsViewModel;
import com.fenvonix.student.ui.book.digital.DigitalBookDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.book.digital.DigitalBookIntroduceFragment;
import com.fenvonix.student.ui.book.digital.DigitalBookKnowledgeGraphFragment;
import com.fenvonix.student.ui.book.paper.BookCheckRootsActivity;
import com.fenvonix.student.ui.book.paper.BookDetailsDirectoryFragment;
import com.fenvonix.student.ui.book.paper.BookDetailsIntroduceFragment;
import com.fenvonix.student.ui.book.paper.FreeSampleBookActivity;
import com.fenvonix.student.ui.book.paper.NationalPlanBookActivity;
import com.fenvonix.student.ui.book.paper.NewBookRecommendActivity;
import com.fenvonix.student.ui.book.paper.NewBookRecommendViewModel;
import com.fenvonix.student.ui.book.paper.NewBookRecommendViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.book.paper.OnlyShowBookDetailActivity;
import com.fenvonix.student.ui.book.paper.OnlyShowBookDetailsViewModel;
import com.fenvonix.student.ui.book.paper.OnlyShowBookDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.book.paper.RecommendBookByCourseActivity;
import com.fenvonix.student.ui.book.paper.RecommendBookByCourseViewModel;
import com.fenvonix.student.ui.book.paper.RecommendBookByCourseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.book.paper.TextBookViewModel;
import com.fenvonix.student.ui.book.paper.TextBookViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.booklist.AddBook2BookListActivity;
import com.fenvonix.student.ui.booklist.AddBook2BookListSearchActivity;
import com.fenvonix.student.ui.booklist.AddBook2BookListSearchViewModel;
import com.fenvonix.student.ui.booklist.AddBook2BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.booklist.AddBook2BookListViewModel;
import com.fenvonix.student.ui.booklist.AddBook2BookListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.booklist.AddBookByBrowsingHistoryFragment;
import com.fenvonix.student.ui.booklist.AddBookByCourseFragment;
import com.fenvonix.student.ui.booklist.BookListIndexActivity;
import com.fenvonix.student.ui.booklist.BookListSearchActivity;
import com.fenvonix.student.ui.booklist.BookListSearchViewModel;
import com.fenvonix.student.ui.booklist.BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.booklist.BookListViewModel;
import com.fenvonix.student.ui.booklist.BookListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.booklist.CollectBookListFragment;
import com.fenvonix.student.ui.booklist.CreateTeacherBooklistActivity;
import com.fenvonix.student.ui.booklist.CreateTeacherBooklistViewModel;
import com.fenvonix.student.ui.booklist.CreateTeacherBooklistViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.booklist.CreatedBookListFragment;
import com.fenvonix.student.ui.booklist.TeacherBookListActivity;
import com.fenvonix.student.ui.booklist.TeacherBookListMoreActivity;
import com.fenvonix.student.ui.booklist.TeacherBookListMoreViewModel;
import com.fenvonix.student.ui.booklist.TeacherBookListMoreViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.booklist.TeacherBookListViewModel;
import com.fenvonix.student.ui.booklist.TeacherBookListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.common.CxWebPageActivity;
import com.fenvonix.student.ui.coursecenter.student.ClassifyEmphasisRecommendActivity;
import com.fenvonix.student.ui.coursecenter.student.ClassifyEmphasisRecommendDocumentFragment;
import com.fenvonix.student.ui.coursecenter.student.ClassifyEmphasisRecommendVideoFragment;
import com.fenvonix.student.ui.coursecenter.student.CourseCenterStudentIndexFragment;
import com.fenvonix.student.ui.coursecenter.student.CreateCourseActivity;
import com.fenvonix.student.ui.coursecenter.student.StudentCourseCenterHelperViewModel;
import com.fenvonix.student.ui.coursecenter.student.StudentCourseCenterHelperViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.coursecenter.student.StudentCourseDetailsActivity;
import com.fenvonix.student.ui.coursecenter.student.StudentCourseResource1Fragment;
import com.fenvonix.student.ui.coursecenter.student.StudentCourseResource2Fragment;
import com.fenvonix.student.ui.coursecenter.teacher.course.ActivateDigitalBookActivity;
import com.fenvonix.student.ui.coursecenter.teacher.course.CollectDigitalBookListFragment;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterAddCourseActivity;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterChooseClassActivity;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterChooseMajorActivity;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterClassDetailActivity;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterClassDetailViewModel;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterClassDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterCourseDetailActivity;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterCourseDetailViewModel;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterCourseDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterHelperViewModel;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterHelperViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterManagerClassActivity;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterTeacherIndexFragment;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterViewCourseClassActivity;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterViewModel;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.coursecenter.teacher.course.DigitalBookLearningProgressActivity;
import com.fenvonix.student.ui.coursecenter.teacher.course.DigitalBookshelfActivity;
import com.fenvonix.student.ui.coursecenter.teacher.course.DigitalBookshelfViewModel;
import com.fenvonix.student.ui.coursecenter.teacher.course.DigitalBookshelfViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.coursecenter.teacher.course.EditOrActivateDigitalBookListFragment;
import com.fenvonix.student.ui.coursecenter.teacher.course.LearnProgressByChapterFragment;
import com.fenvonix.student.ui.coursecenter.teacher.course.LearnProgressByStudentListFragment;
import com.fenvonix.student.ui.coursecenter.teacher.course.MoreDigitalBookActivity;
import com.fenvonix.student.ui.coursecenter.teacher.course.SynchronizationSystemClassActivity;
import com.fenvonix.student.ui.coursecenter.teacher.course.SynchronizationSystemCourseActivity;
import com.fenvonix.student.ui.coursecenter.teacher.course.SynchronizationSystemInfoViewModel;
import com.fenvonix.student.ui.coursecenter.teacher.course.SynchronizationSystemInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.coursecenter.teacher.task.ArrangementTaskActivity;
import com.fenvonix.student.ui.coursecenter.teacher.task.ChooseTaskCoreContentActivity;
import com.fenvonix.student.ui.coursecenter.teacher.task.TaskCommitStatus0Fragment;
import com.fenvonix.student.ui.coursecenter.teacher.task.TaskCommitStatus1Fragment;
import com.fenvonix.student.ui.coursecenter.teacher.task.TaskDetailsActivity;
import com.fenvonix.student.ui.coursecenter.teacher.task.TaskHelperViewModel;
import com.fenvonix.student.ui.coursecenter.teacher.task.TaskHelperViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.coursecenter.teacher.task.TeacherTaskListActivity;
import com.fenvonix.student.ui.ebook.EBookClassifyActivity;
import com.fenvonix.student.ui.ebook.EBookClassifyViewModel;
import com.fenvonix.student.ui.ebook.EBookClassifyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.ebook.EBookDetailsActivity;
import com.fenvonix.student.ui.ebook.EBookDetailsViewModel;
import com.fenvonix.student.ui.ebook.EBookDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.ebook.EBookHomepageActivity;
import com.fenvonix.student.ui.ebook.EBookIndexViewModel;
import com.fenvonix.student.ui.ebook.EBookIndexViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.ebook.EBookListByClassifyActivity;
import com.fenvonix.student.ui.ebook.EBookListByClassifyViewModel;
import com.fenvonix.student.ui.ebook.EBookListByClassifyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.ebook.EBookMoreActivity;
import com.fenvonix.student.ui.ebook.EBookMoreViewModel;
import com.fenvonix.student.ui.ebook.EBookMoreViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.ebook.EBookSearchResultActivity;
import com.fenvonix.student.ui.homepage.StudentHomePageFragment;
import com.fenvonix.student.ui.homepage.StudentHomePageViewModel;
import com.fenvonix.student.ui.homepage.StudentHomePageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.homepage.TeacherHomePageViewModel;
import com.fenvonix.student.ui.homepage.TeacherHomePageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.homepage.TeacherHomepageFragment;
import com.fenvonix.student.ui.login.LoginActivity;
import com.fenvonix.student.ui.login.LoginByMobileWithAuthCodeFragment;
import com.fenvonix.student.ui.login.LoginByMobileWithAuthCodeViewModel;
import com.fenvonix.student.ui.login.LoginByMobileWithAuthCodeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.login.LoginEncounterProblemActivity;
import com.fenvonix.student.ui.login.LoginViewModel;
import com.fenvonix.student.ui.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.login.ResetPhoneActivity;
import com.fenvonix.student.ui.login.ResetPhoneViewModel;
import com.fenvonix.student.ui.login.ResetPhoneViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.mine.BookOrderDetailsActivity;
import com.fenvonix.student.ui.mine.BookOrderDetailsViewModel;
import com.fenvonix.student.ui.mine.BookOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.mine.BookOrderFragment;
import com.fenvonix.student.ui.mine.CourseOrderFragment;
import com.fenvonix.student.ui.mine.EbookResourcesFragment;
import com.fenvonix.student.ui.mine.IntegralGoodsDetailActivity;
import com.fenvonix.student.ui.mine.IntegralGoodsDetailsViewModel;
import com.fenvonix.student.ui.mine.IntegralGoodsDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.mine.IntegralGoodsOrderDetailsActivity;
import com.fenvonix.student.ui.mine.IntegralGoodsOrderDetailsViewModel;
import com.fenvonix.student.ui.mine.IntegralGoodsOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.mine.IntegralHasBeenUsedFragment;
import com.fenvonix.student.ui.mine.IntegralHaveObtainedFragment;
import com.fenvonix.student.ui.mine.IntegralMallActivity;
import com.fenvonix.student.ui.mine.IntegralMallViewModel;
import com.fenvonix.student.ui.mine.IntegralMallViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.mine.IntegralPlaceOrderActivity;
import com.fenvonix.student.ui.mine.IntegralPlaceOrderViewModel;
import com.fenvonix.student.ui.mine.IntegralPlaceOrderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.mine.MessageCenterActivity;
import com.fenvonix.student.ui.mine.MessageCenterViewModel;
import com.fenvonix.student.ui.mine.MessageCenterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.mine.MessageReceiveSettingActivity;
import com.fenvonix.student.ui.mine.MessageReceiveSettingViewModel;
import com.fenvonix.student.ui.mine.MessageReceiveSettingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.mine.MobileUserSetPasswordActivity;
import com.fenvonix.student.ui.mine.MobileUserSetPasswordViewModel;
import com.fenvonix.student.ui.mine.MobileUserSetPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.mine.PurchasedResourcesActivity;
import com.fenvonix.student.ui.mine.PurchasedResourcesGiftPackFragment;
import com.fenvonix.student.ui.mine.PurchasedResourcesViewModel;
import com.fenvonix.student.ui.mine.PurchasedResourcesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.mine.TaskCenterActivity;
import com.fenvonix.student.ui.mine.TaskCenterViewModel;
import com.fenvonix.student.ui.mine.TaskCenterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.mine.UserCouponsActivity;
import com.fenvonix.student.ui.mine.UserCouponsViewModel;
import com.fenvonix.student.ui.mine.UserCouponsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.mine.UserIntegralChangeDetailsViewModel;
import com.fenvonix.student.ui.mine.UserIntegralChangeDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.mine.UserIntegralChangeRecordActivity;
import com.fenvonix.student.ui.mine.UserIntegralExchangeRecordActivity;
import com.fenvonix.student.ui.mine.UserIntegralForRecordViewModel;
import com.fenvonix.student.ui.mine.UserIntegralForRecordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.mine.UserMineFragment;
import com.fenvonix.student.ui.mine.UserMineViewModel;
import com.fenvonix.student.ui.mine.UserMineViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.mine.UserSignInActivity;
import com.fenvonix.student.ui.mine.UserSignInViewModel;
import com.fenvonix.student.ui.mine.UserSignInViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.online.OnlineCatalogFragment;
import com.fenvonix.student.ui.online.OnlineCourseAllClassifyViewModel;
import com.fenvonix.student.ui.online.OnlineCourseAllClassifyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.online.OnlineCourseCatalogViewModel;
import com.fenvonix.student.ui.online.OnlineCourseCatalogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.online.OnlineCourseClassifyActivity;
import com.fenvonix.student.ui.online.OnlineCourseDetailsActivity;
import com.fenvonix.student.ui.online.OnlineCourseDetailsViewModel;
import com.fenvonix.student.ui.online.OnlineCourseDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.online.OnlineCourseIndexViewModel;
import com.fenvonix.student.ui.online.OnlineCourseIndexViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.online.OnlineCourseListByClassifyActivity;
import com.fenvonix.student.ui.online.OnlineCourseListByClassifyViewModel;
import com.fenvonix.student.ui.online.OnlineCourseListByClassifyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.online.OnlineCoursesIndexActivity;
import com.fenvonix.student.ui.online.OnlineDetailsFragment;
import com.fenvonix.student.ui.online.PlayBilibiliVideoActivity;
import com.fenvonix.student.ui.online.PlayMP4VideoActivity;
import com.fenvonix.student.ui.pay.CxPayActivity;
import com.fenvonix.student.ui.pay.CxPayBookActivity;
import com.fenvonix.student.ui.pay.CxPayViewModel;
import com.fenvonix.student.ui.pay.CxPayViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.pay.GiftPacksPayActivity;
import com.fenvonix.student.ui.pay.GoodsPaySuccessActivity;
import com.fenvonix.student.ui.press.PressActivity;
import com.fenvonix.student.ui.press.PressBookClassifyFragment;
import com.fenvonix.student.ui.press.PressHomepageFragment;
import com.fenvonix.student.ui.press.PressHomepageViewModel;
import com.fenvonix.student.ui.press.PressHomepageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.student.GiftPacksOrderDetailsActivity;
import com.fenvonix.student.ui.student.GiftPacksViewModel;
import com.fenvonix.student.ui.student.GiftPacksViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.student.StudentMsgCenterActivity;
import com.fenvonix.student.ui.student.StudentMsgCenterViewModel;
import com.fenvonix.student.ui.student.StudentMsgCenterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.student.StudentPostAddressActivity;
import com.fenvonix.student.ui.student.StudentPostAddressViewModel;
import com.fenvonix.student.ui.student.StudentPostAddressViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.student.evaluation.AllEvaluationActivity;
import com.fenvonix.student.ui.student.evaluation.HaveEvaluationDetailsActivity;
import com.fenvonix.student.ui.student.evaluation.HaveEvaluationDetailsViewModel;
import com.fenvonix.student.ui.student.evaluation.HaveEvaluationDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.student.evaluation.HaveEvaluationFragment;
import com.fenvonix.student.ui.student.evaluation.HaveEvaluationViewModel;
import com.fenvonix.student.ui.student.evaluation.HaveEvaluationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.student.evaluation.NeedEvaluationDetailsActivity;
import com.fenvonix.student.ui.student.evaluation.NeedEvaluationDetailsViewModel;
import com.fenvonix.student.ui.student.evaluation.NeedEvaluationDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvonix.student.ui.student.evaluation.NeedEvaluationFragment;
import com.fenvonix.student.ui.student.evaluation.NeedEvaluationViewModel;
import com.fenvonix.student.ui.student.evaluation.NeedEvaluationViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Outside code can reach only the static builder() and create() entry points. The private
 * constructor keeps this holder class from being instantiated, and all component work happens in
 * the nested implementation classes below.
 */
public final class DaggerCxApplication_HiltComponents_SingletonC {
  private DaggerCxApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new, unconfigured builder. Use this path rather than create() when a specific
   * NetworkModule instance must back the four service providers.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(), so the graph gets a default NetworkModule. Each call yields a
   * separate SingletonCImpl with its own service caches, so calling create() twice gives two
   * CxApiService instances rather than one shared between them.
   */
  public static CxApplication_HiltComponents.SingletonC create() {
    return new Builder().build();
  }

  /**
   * Collects the root component's only stateful input, the NetworkModule. The two deprecated
   * setters accept other modules only to null-check them and then drop them.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static final class Builder {
    // Stays null unless networkModule(...) is called. build() replaces null with a default
    // instance, so the field is always set once build() returns.
    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     *
     * @deprecated This module is declared, but an instance is not used in the component. This method is
     * a no-op.
     */
    @Deprecated
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // The null check still throws NullPointerException for a null argument, even though a
      // non-null module is discarded right after. Passing null therefore fails, while passing a
      // real module has no effect on the graph.
      Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     *
     * @deprecated This module is declared, but an instance is not used in the component. This method is
     * a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // As with applicationContextModule, only the null check runs, and the module object itself
      // never reaches SingletonCImpl.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    // The module given here is handed to every NetworkModule factory call in
    // SingletonCImpl.SwitchingProvider in place of a default one. A null argument is rejected at
    // once, and if this is called twice only the last module is kept.
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public CxApplication_HiltComponents.SingletonC build() {
      // A default module is made only when none was supplied. The default is written back to the
      // field, so calling build() again on the same builder reuses that NetworkModule but still
      // creates a fresh SingletonCImpl whose service caches start empty.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // The module goes into SingletonCImpl, whose constructor sets up the four service providers
      // right away. No service object is created until a provider's get() is first called.
      return new SingletonCImpl(networkModule);
    }
  }

  /**
   * Builds the component that sits between the singleton root and activities. It needs no runtime
   * instance, so build() has no requirement check, and each call returns a new component with its
   * own lifecycle cache.
   */
  private static final class ActivityRetainedCBuilder implements CxApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Stores the root so that the retained component it builds can pass it on to the activity and
     * view-model components below it.
     */
    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public CxApplication_HiltComponents.ActivityRetainedC build() {
      // Every call makes a new retained component, so two builds from the same builder never share
      // an ActivityRetainedLifecycle.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Builds one activity-level component. The singleton and retained parents are fixed when
   * ActivityRetainedCImpl creates this builder, and only the Activity has to be supplied before
   * build().
   */
  private static final class ActivityCBuilder implements CxApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity(...) is called, and build() fails while it is still null.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null is refused here with a NullPointerException, so the later requirement check in
      // build() only ever sees either a real Activity or a field that was never set.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public CxApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when activity(...) was never called, for example when build()
      // is called straight on a builder just returned by activityComponentBuilder().
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The new component shares the exact parent instances this builder was created with. Every
      // activity component under one retained component therefore reaches the same lifecycle
      // object and the same singleton services.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a fragment-level component under a given activity component. All three ancestors are
   * fixed at construction, and only the Fragment is supplied later.
   */
  private static final class FragmentCBuilder implements CxApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null is rejected right away with a NullPointerException rather than at build() time.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public CxApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment(...) was not called, since the setter above can
      // never store null.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // The new fragment component receives the same three ancestor instances this builder was
      // made with, including the activity component that created the builder.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds a view component attached below a fragment, so it carries the full ancestor chain down
   * to the FragmentCImpl that created it. Only the View is supplied later.
   */
  private static final class ViewWithFragmentCBuilder implements CxApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CxApplication_HiltComponents.ViewWithFragmentC build() {
      // Fails with IllegalStateException when view(...) was skipped. The constructor takes only
      // ancestors, so this is the one place the View's presence is enforced.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a view component attached directly to an activity, with no fragment in its ancestor
   * chain, unlike ViewWithFragmentCBuilder.
   */
  private static final class ViewCBuilder implements CxApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CxApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // The activity component passed along is the one that called viewComponentBuilder() and so
      // created this builder.
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds a view-model component. Its parent is the retained component rather than an activity,
   * and it needs two runtime inputs, a SavedStateHandle and a ViewModelLifecycle, both of which
   * must be set before build().
   */
  private static final class ViewModelCBuilder implements CxApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // A null lifecycle is rejected here, so build() can only fail on this input when this setter
      // was never called at all.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public CxApplication_HiltComponents.ViewModelC build() {
      // The SavedStateHandle check runs first, so when neither setter was called the
      // IllegalStateException names SavedStateHandle as the missing input.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build() produces a new ViewModelCImpl, which in turn creates its own set of 59
      // view-model providers.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds a service-level component whose only ancestor is the singleton root. The Service
   * instance is required before build().
   */
  private static final class ServiceCBuilder implements CxApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public CxApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service(...) was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Leaf component for views inside fragments. It exposes no bindings or inject methods and only
   * keeps references to its four ancestors.
   */
  private static final class ViewWithFragmentCImpl extends CxApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self reference, assigned by the field initializer before the constructor body runs. The
     * other component classes use the same pattern so their setup code can hand the current
     * component to the objects it creates.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component. Its inject methods leave fragments unchanged. Its two working
   * members pass view-model factory creation to the host activity's component and hand out
   * builders for views inside the fragment.
   */
  private static final class FragmentCImpl extends CxApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Each fragment inject method in this class has an empty body, so calling it sets nothing on
     * the fragment. The only view-model path this class offers is getHiltInternalFactoryFactory
     * further down.
     */
    @Override
    public void injectTaskCommitStatus1Fragment(
        TaskCommitStatus1Fragment taskCommitStatus1Fragment) {
    }

    @Override
    public void injectTaskCommitStatus0Fragment(
        TaskCommitStatus0Fragment taskCommitStatus0Fragment) {
    }

    @Override
    public void injectCollectDigitalBookListFragment(
        CollectDigitalBookListFragment collectDigitalBookListFragment) {
    }

    @Override
    public void injectEditOrActivateDigitalBookListFragment(
        EditOrActivateDigitalBookListFragment editOrActivateDigitalBookListFragment) {
    }

    @Override
    public void injectLearnProgressByStudentListFragment(
        LearnProgressByStudentListFragment learnProgressByStudentListFragment) {
    }

    @Override
    public void injectLearnProgressByChapterFragment(
        LearnProgressByChapterFragment learnProgressByChapterFragment) {
    }

    @Override
    public void injectCourseCenterTeacherIndexFragment(
        CourseCenterTeacherIndexFragment courseCenterTeacherIndexFragment) {
    }

    @Override
    public void injectStudentCourseResource1Fragment(
        StudentCourseResource1Fragment studentCourseResource1Fragment) {
    }

    @Override
    public void injectStudentCourseResource2Fragment(
        StudentCourseResource2Fragment studentCourseResource2Fragment) {
    }

    @Override
    public void injectCourseCenterStudentIndexFragment(
        CourseCenterStudentIndexFragment courseCenterStudentIndexFragment) {
    }

    @Override
    public void injectClassifyEmphasisRecommendVideoFragment(
        ClassifyEmphasisRecommendVideoFragment classifyEmphasisRecommendVideoFragment) {
    }

    @Override
    public void injectClassifyEmphasisRecommendDocumentFragment(
        ClassifyEmphasisRecommendDocumentFragment classifyEmphasisRecommendDocumentFragment) {
    }

    @Override
    public void injectUserMineFragment(UserMineFragment userMineFragment) {
    }

    @Override
    public void injectPurchasedResourcesGiftPackFragment(
        PurchasedResourcesGiftPackFragment purchasedResourcesGiftPackFragment) {
    }

    @Override
    public void injectEbookResourcesFragment(EbookResourcesFragment ebookResourcesFragment) {
    }

    @Override
    public void injectCreatedBookListFragment(CreatedBookListFragment createdBookListFragment) {
    }

    @Override
    public void injectCollectBookListFragment(CollectBookListFragment collectBookListFragment) {
    }

    @Override
    public void injectCourseOrderFragment(CourseOrderFragment courseOrderFragment) {
    }

    @Override
    public void injectBookOrderFragment(BookOrderFragment bookOrderFragment) {
    }

    @Override
    public void injectIntegralHasBeenUsedFragment(
        IntegralHasBeenUsedFragment integralHasBeenUsedFragment) {
    }

    @Override
    public void injectIntegralHaveObtainedFragment(
        IntegralHaveObtainedFragment integralHaveObtainedFragment) {
    }

    @Override
    public void injectHaveEvaluationFragment(HaveEvaluationFragment haveEvaluationFragment) {
    }

    @Override
    public void injectNeedEvaluationFragment(NeedEvaluationFragment needEvaluationFragment) {
    }

    @Override
    public void injectBookDetailsDirectoryFragment(
        BookDetailsDirectoryFragment bookDetailsDirectoryFragment) {
    }

    @Override
    public void injectBookDetailsIntroduceFragment(
        BookDetailsIntroduceFragment bookDetailsIntroduceFragment) {
    }

    @Override
    public void injectDigitalBookKnowledgeGraphFragment(
        DigitalBookKnowledgeGraphFragment digitalBookKnowledgeGraphFragment) {
    }

    @Override
    public void injectDigitalBookIntroduceFragment(
        DigitalBookIntroduceFragment digitalBookIntroduceFragment) {
    }

    @Override
    public void injectDigitalBookCatalogFragment(
        DigitalBookCatalogFragment digitalBookCatalogFragment) {
    }

    @Override
    public void injectPressBookClassifyFragment(
        PressBookClassifyFragment pressBookClassifyFragment) {
    }

    @Override
    public void injectOnlineDetailsFragment(OnlineDetailsFragment onlineDetailsFragment) {
    }

    @Override
    public void injectOnlineCatalogFragment(OnlineCatalogFragment onlineCatalogFragment) {
    }

    @Override
    public void injectTeacherHomepageFragment(TeacherHomepageFragment teacherHomepageFragment) {
    }

    @Override
    public void injectAddBookByBrowsingHistoryFragment(
        AddBookByBrowsingHistoryFragment addBookByBrowsingHistoryFragment) {
    }

    @Override
    public void injectAddBookByCourseFragment(AddBookByCourseFragment addBookByCourseFragment) {
    }

    @Override
    public void injectPressHomepageFragment(PressHomepageFragment pressHomepageFragment) {
    }

    @Override
    public void injectStudentHomePageFragment(StudentHomePageFragment studentHomePageFragment) {
    }

    @Override
    public void injectLoginByMobileWithAuthCodeFragment(
        LoginByMobileWithAuthCodeFragment loginByMobileWithAuthCodeFragment) {
    }

    /**
     * Delegates to the activity component. A fragment therefore gets the same 59 view-model keys,
     * and a ViewModelCBuilder tied to the same retained component, as its host activity. A new
     * factory object is built on each call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component in as a parent, which is why ViewWithFragmentCImpl can
      // reach a fragment while ViewCImpl cannot.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Leaf component for views attached to an activity without a fragment. Like
   * ViewWithFragmentCImpl, it offers no bindings and only stores its ancestors.
   */
  private static final class ViewCImpl extends CxApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-level component. It creates the view-model factory, lists the view-model keys and
   * hands out fragment, view and view-model builders, all of which share this component's
   * singleton and retained parents.
   */
  private static final class ActivityCImpl extends CxApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * As in FragmentCImpl, every activity inject method here has an empty body and leaves the
     * activity untouched. The members of this class that do work start at
     * getHiltInternalFactoryFactory.
     */
    @Override
    public void injectTaskDetailsActivity(TaskDetailsActivity taskDetailsActivity) {
    }

    @Override
    public void injectTeacherTaskListActivity(TeacherTaskListActivity teacherTaskListActivity) {
    }

    @Override
    public void injectChooseTaskCoreContentActivity(
        ChooseTaskCoreContentActivity chooseTaskCoreContentActivity) {
    }

    @Override
    public void injectArrangementTaskActivity(ArrangementTaskActivity arrangementTaskActivity) {
    }

    @Override
    public void injectStudentCourseDetailsActivity(
        StudentCourseDetailsActivity studentCourseDetailsActivity) {
    }

    @Override
    public void injectCreateCourseActivity(CreateCourseActivity createCourseActivity) {
    }

    @Override
    public void injectClassifyEmphasisRecommendActivity(
        ClassifyEmphasisRecommendActivity classifyEmphasisRecommendActivity) {
    }

    @Override
    public void injectCxWebPageActivity(CxWebPageActivity cxWebPageActivity) {
    }

    @Override
    public void injectPurchasedResourcesActivity(
        PurchasedResourcesActivity purchasedResourcesActivity) {
    }

    @Override
    public void injectIntegralGoodsDetailActivity(
        IntegralGoodsDetailActivity integralGoodsDetailActivity) {
    }

    @Override
    public void injectIntegralMallActivity(IntegralMallActivity integralMallActivity) {
    }

    @Override
    public void injectIntegralPlaceOrderActivity(
        IntegralPlaceOrderActivity integralPlaceOrderActivity) {
    }

    @Override
    public void injectSynchronizationSystemClassActivity(
        SynchronizationSystemClassActivity synchronizationSystemClassActivity) {
    }

    @Override
    public void injectSynchronizationSystemCourseActivity(
        SynchronizationSystemCourseActivity synchronizationSystemCourseActivity) {
    }

    @Override
    public void injectBookCheckRootsActivity(BookCheckRootsActivity bookCheckRootsActivity) {
    }

    @Override
    public void injectMoreDigitalBookActivity(MoreDigitalBookActivity moreDigitalBookActivity) {
    }

    @Override
    public void injectDigitalBookshelfActivity(DigitalBookshelfActivity digitalBookshelfActivity) {
    }

    @Override
    public void injectActivateDigitalBookActivity(
        ActivateDigitalBookActivity activateDigitalBookActivity) {
    }

    @Override
    public void injectDigitalBookLearningProgressActivity(
        DigitalBookLearningProgressActivity digitalBookLearningProgressActivity) {
    }

    @Override
    public void injectCourseCenterViewCourseClassActivity(
        CourseCenterViewCourseClassActivity courseCenterViewCourseClassActivity) {
    }

    @Override
    public void injectCourseCenterChooseMajorActivity(
        CourseCenterChooseMajorActivity courseCenterChooseMajorActivity) {
    }

    @Override
    public void injectCourseCenterChooseClassActivity(
        CourseCenterChooseClassActivity courseCenterChooseClassActivity) {
    }

    @Override
    public void injectCourseCenterAddCourseActivity(
        CourseCenterAddCourseActivity courseCenterAddCourseActivity) {
    }

    @Override
    public void injectCourseCenterClassDetailActivity(
        CourseCenterClassDetailActivity courseCenterClassDetailActivity) {
    }

    @Override
    public void injectCourseCenterManagerClassActivity(
        CourseCenterManagerClassActivity courseCenterManagerClassActivity) {
    }

    @Override
    public void injectCourseCenterCourseDetailActivity(
        CourseCenterCourseDetailActivity courseCenterCourseDetailActivity) {
    }

    @Override
    public void injectEBookSearchResultActivity(
        EBookSearchResultActivity eBookSearchResultActivity) {
    }

    @Override
    public void injectEBookListByClassifyActivity(
        EBookListByClassifyActivity eBookListByClassifyActivity) {
    }

    @Override
    public void injectEBookMoreActivity(EBookMoreActivity eBookMoreActivity) {
    }

    @Override
    public void injectEBookHomepageActivity(EBookHomepageActivity eBookHomepageActivity) {
    }

    @Override
    public void injectEBookDetailsActivity(EBookDetailsActivity eBookDetailsActivity) {
    }

    @Override
    public void injectEBookClassifyActivity(EBookClassifyActivity eBookClassifyActivity) {
    }

    @Override
    public void injectDigitalBookDetailsActivity(
        DigitalBookDetailsActivity digitalBookDetailsActivity) {
    }

    @Override
    public void injectMessageReceiveSettingActivity(
        MessageReceiveSettingActivity messageReceiveSettingActivity) {
    }

    @Override
    public void injectMessageCenterActivity(MessageCenterActivity messageCenterActivity) {
    }

    @Override
    public void injectUserSignInActivity(UserSignInActivity userSignInActivity) {
    }

    @Override
    public void injectOnlineCourseListByClassifyActivity(
        OnlineCourseListByClassifyActivity onlineCourseListByClassifyActivity) {
    }

    @Override
    public void injectOnlineCourseClassifyActivity(
        OnlineCourseClassifyActivity onlineCourseClassifyActivity) {
    }

    @Override
    public void injectOnlineCourseDetailsActivity(
        OnlineCourseDetailsActivity onlineCourseDetailsActivity) {
    }

    @Override
    public void injectOnlineCoursesIndexActivity(
        OnlineCoursesIndexActivity onlineCoursesIndexActivity) {
    }

    @Override
    public void injectPlayMP4VideoActivity(PlayMP4VideoActivity playMP4VideoActivity) {
    }

    @Override
    public void injectPlayBilibiliVideoActivity(PlayBilibiliVideoActivity playBilibiliVideoActivity) {
    }

    @Override
    public void injectResetPhoneActivity(ResetPhoneActivity resetPhoneActivity) {
    }

    @Override
    public void injectLoginEncounterProblemActivity(
        LoginEncounterProblemActivity loginEncounterProblemActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectUserCouponsActivity(UserCouponsActivity userCouponsActivity) {
    }

    @Override
    public void injectTaskCenterActivity(TaskCenterActivity taskCenterActivity) {
    }

    @Override
    public void injectUserIntegralChangeRecordActivity(
        UserIntegralChangeRecordActivity userIntegralChangeRecordActivity) {
    }

    @Override
    public void injectUserIntegralExchangeRecordActivity(
        UserIntegralExchangeRecordActivity userIntegralExchangeRecordActivity) {
    }

    @Override
    public void injectStudentPostAddressActivity(
        StudentPostAddressActivity studentPostAddressActivity) {
    }

    @Override
    public void injectStudentMsgCenterActivity(StudentMsgCenterActivity studentMsgCenterActivity) {
    }

    @Override
    public void injectGiftPacksOrderDetailsActivity(
        GiftPacksOrderDetailsActivity giftPacksOrderDetailsActivity) {
    }

    @Override
    public void injectGoodsPaySuccessActivity(GoodsPaySuccessActivity goodsPaySuccessActivity) {
    }

    @Override
    public void injectBookOrderDetailsActivity(BookOrderDetailsActivity bookOrderDetailsActivity) {
    }

    @Override
    public void injectGiftPacksPayActivity(GiftPacksPayActivity giftPacksPayActivity) {
    }

    @Override
    public void injectCxPayBookActivity(CxPayBookActivity cxPayBookActivity) {
    }

    @Override
    public void injectCxPayActivity(CxPayActivity cxPayActivity) {
    }

    @Override
    public void injectAllEvaluationActivity(AllEvaluationActivity allEvaluationActivity) {
    }

    @Override
    public void injectHaveEvaluationDetailsActivity(
        HaveEvaluationDetailsActivity haveEvaluationDetailsActivity) {
    }

    @Override
    public void injectNeedEvaluationDetailsActivity(
        NeedEvaluationDetailsActivity needEvaluationDetailsActivity) {
    }

    @Override
    public void injectNewBookRecommendActivity(NewBookRecommendActivity newBookRecommendActivity) {
    }

    @Override
    public void injectOnlyShowBookDetailActivity(
        OnlyShowBookDetailActivity onlyShowBookDetailActivity) {
    }

    @Override
    public void injectPressActivity(PressActivity pressActivity) {
    }

    @Override
    public void injectBookListIndexActivity(BookListIndexActivity bookListIndexActivity) {
    }

    @Override
    public void injectBookListSearchActivity(BookListSearchActivity bookListSearchActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectRecommendBookByCourseActivity(
        RecommendBookByCourseActivity recommendBookByCourseActivity) {
    }

    @Override
    public void injectFreeSampleBookActivity(FreeSampleBookActivity freeSampleBookActivity) {
    }

    @Override
    public void injectNationalPlanBookActivity(NationalPlanBookActivity nationalPlanBookActivity) {
    }

    @Override
    public void injectMobileUserSetPasswordActivity(
        MobileUserSetPasswordActivity mobileUserSetPasswordActivity) {
    }

    @Override
    public void injectCreateTeacherBooklistActivity(
        CreateTeacherBooklistActivity createTeacherBooklistActivity) {
    }

    @Override
    public void injectTeacherBookListActivity(TeacherBookListActivity teacherBookListActivity) {
    }

    @Override
    public void injectTeacherBookListMoreActivity(
        TeacherBookListMoreActivity teacherBookListMoreActivity) {
    }

    @Override
    public void injectAddBook2BookListSearchActivity(
        AddBook2BookListSearchActivity addBook2BookListSearchActivity) {
    }

    @Override
    public void injectAddBook2BookListActivity(AddBook2BookListActivity addBook2BookListActivity) {
    }

    @Override
    public void injectIntegralGoodsOrderDetailsActivity(
        IntegralGoodsOrderDetailsActivity integralGoodsOrderDetailsActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Nothing is cached here. Each call rebuilds the 59-entry key set, makes a new
      // ViewModelCBuilder over this component's singleton and retained parents, and combines the
      // two into a fresh factory.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Lists one key per view model the graph can build, 59 in all. They are in the same
     * alphabetical order as the ViewModelCImpl provider ids 0 to 58 and the entries of
     * getHiltViewModelMap.
     */
    @Override
    public Set<String> getViewModelKeys() {
      // The 59 passed to newSetBuilder matches the number of add calls. Adding a view model needs
      // matching changes in several places: a key here, a provider field, an id in initialize, a
      // case in SwitchingProvider.get and a map entry, with the 59 raised in both builders.
      return SetBuilder.<String>newSetBuilder(59).add(AddBook2BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AddBook2BookListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BookListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BookOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CourseCenterClassDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CourseCenterCourseDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CourseCenterHelperViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CourseCenterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CreateTeacherBooklistViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CxPayViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DigitalBookDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DigitalBookshelfViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EBookClassifyViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EBookDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EBookIndexViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EBookListByClassifyViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EBookMoreViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GiftPacksViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HaveEvaluationDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HaveEvaluationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(IntegralGoodsDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(IntegralGoodsOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(IntegralMallViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(IntegralPlaceOrderViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginByMobileWithAuthCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MessageCenterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MessageReceiveSettingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MobileUserSetPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NeedEvaluationDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NeedEvaluationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NewBookRecommendViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OnlineCourseAllClassifyViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OnlineCourseCatalogViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OnlineCourseDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OnlineCourseIndexViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OnlineCourseListByClassifyViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OnlyShowBookDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PressHomepageViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PurchasedResourcesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RecommendBookByCourseViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ResetPhoneViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StudentCourseCenterHelperViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StudentHomePageViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StudentMsgCenterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StudentPostAddressViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SynchronizationSystemInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TaskCenterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TaskHelperViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TeacherBookListMoreViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TeacherBookListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TeacherHomePageViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TextBookViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UserCouponsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UserIntegralChangeDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UserIntegralForRecordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UserMineViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UserSignInViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder on each call. The caller must still set a SavedStateHandle and a
      // ViewModelLifecycle before build(), or build() throws.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment component made from this builder keeps this activity component as its
      // parent, and that is where its view-model factory comes from.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views built this way hang directly off this activity component, with no fragment between
      // them.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * One instance exists per ViewModelCBuilder.build() call. It owns 59 uncached providers, one per
   * view model, plus helper methods that build repositories and use cases over the singleton
   * services.
   */
  private static final class ViewModelCImpl extends CxApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference set before the constructor body, so initialize() can pass this component to
     * each SwitchingProvider it creates.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These provider fields are not final because initialize() assigns them after the constructor
     * has stored the parent references. They are null only until that call finishes.
     */
    private Provider<AddBook2BookListSearchViewModel> addBook2BookListSearchViewModelProvider;

    private Provider<AddBook2BookListViewModel> addBook2BookListViewModelProvider;

    private Provider<BookListSearchViewModel> bookListSearchViewModelProvider;

    private Provider<BookListViewModel> bookListViewModelProvider;

    private Provider<BookOrderDetailsViewModel> bookOrderDetailsViewModelProvider;

    private Provider<CourseCenterClassDetailViewModel> courseCenterClassDetailViewModelProvider;

    private Provider<CourseCenterCourseDetailViewModel> courseCenterCourseDetailViewModelProvider;

    private Provider<CourseCenterHelperViewModel> courseCenterHelperViewModelProvider;

    private Provider<CourseCenterViewModel> courseCenterViewModelProvider;

    private Provider<CreateTeacherBooklistViewModel> createTeacherBooklistViewModelProvider;

    private Provider<CxPayViewModel> cxPayViewModelProvider;

    private Provider<DigitalBookDetailsViewModel> digitalBookDetailsViewModelProvider;

    private Provider<DigitalBookshelfViewModel> digitalBookshelfViewModelProvider;

    private Provider<EBookClassifyViewModel> eBookClassifyViewModelProvider;

    private Provider<EBookDetailsViewModel> eBookDetailsViewModelProvider;

    private Provider<EBookIndexViewModel> eBookIndexViewModelProvider;

    private Provider<EBookListByClassifyViewModel> eBookListByClassifyViewModelProvider;

    private Provider<EBookMoreViewModel> eBookMoreViewModelProvider;

    private Provider<GiftPacksViewModel> giftPacksViewModelProvider;

    private Provider<HaveEvaluationDetailsViewModel> haveEvaluationDetailsViewModelProvider;

    private Provider<HaveEvaluationViewModel> haveEvaluationViewModelProvider;

    private Provider<IntegralGoodsDetailsViewModel> integralGoodsDetailsViewModelProvider;

    private Provider<IntegralGoodsOrderDetailsViewModel> integralGoodsOrderDetailsViewModelProvider;

    private Provider<IntegralMallViewModel> integralMallViewModelProvider;

    private Provider<IntegralPlaceOrderViewModel> integralPlaceOrderViewModelProvider;

    private Provider<LoginByMobileWithAuthCodeViewModel> loginByMobileWithAuthCodeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MessageCenterViewModel> messageCenterViewModelProvider;

    private Provider<MessageReceiveSettingViewModel> messageReceiveSettingViewModelProvider;

    private Provider<MobileUserSetPasswordViewModel> mobileUserSetPasswordViewModelProvider;

    private Provider<NeedEvaluationDetailsViewModel> needEvaluationDetailsViewModelProvider;

    private Provider<NeedEvaluationViewModel> needEvaluationViewModelProvider;

    private Provider<NewBookRecommendViewModel> newBookRecommendViewModelProvider;

    private Provider<OnlineCourseAllClassifyViewModel> onlineCourseAllClassifyViewModelProvider;

    private Provider<OnlineCourseCatalogViewModel> onlineCourseCatalogViewModelProvider;

    private Provider<OnlineCourseDetailsViewModel> onlineCourseDetailsViewModelProvider;

    private Provider<OnlineCourseIndexViewModel> onlineCourseIndexViewModelProvider;

    private Provider<OnlineCourseListByClassifyViewModel> onlineCourseListByClassifyViewModelProvider;

    private Provider<OnlyShowBookDetailsViewModel> onlyShowBookDetailsViewModelProvider;

    private Provider<PressHomepageViewModel> pressHomepageViewModelProvider;

    private Provider<PurchasedResourcesViewModel> purchasedResourcesViewModelProvider;

    private Provider<RecommendBookByCourseViewModel> recommendBookByCourseViewModelProvider;

    private Provider<ResetPhoneViewModel> resetPhoneViewModelProvider;

    private Provider<StudentCourseCenterHelperViewModel> studentCourseCenterHelperViewModelProvider;

    private Provider<StudentHomePageViewModel> studentHomePageViewModelProvider;

    private Provider<StudentMsgCenterViewModel> studentMsgCenterViewModelProvider;

    private Provider<StudentPostAddressViewModel> studentPostAddressViewModelProvider;

    private Provider<SynchronizationSystemInfoViewModel> synchronizationSystemInfoViewModelProvider;

    private Provider<TaskCenterViewModel> taskCenterViewModelProvider;

    private Provider<TaskHelperViewModel> taskHelperViewModelProvider;

    private Provider<TeacherBookListMoreViewModel> teacherBookListMoreViewModelProvider;

    private Provider<TeacherBookListViewModel> teacherBookListViewModelProvider;

    private Provider<TeacherHomePageViewModel> teacherHomePageViewModelProvider;

    private Provider<TextBookViewModel> textBookViewModelProvider;

    private Provider<UserCouponsViewModel> userCouponsViewModelProvider;

    private Provider<UserIntegralChangeDetailsViewModel> userIntegralChangeDetailsViewModelProvider;

    private Provider<UserIntegralForRecordViewModel> userIntegralForRecordViewModelProvider;

    private Provider<UserMineViewModel> userMineViewModelProvider;

    private Provider<UserSignInViewModel> userSignInViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Must come after the two parent fields are set. initialize() reads singletonCImpl and
      // activityRetainedCImpl to build each provider, and would otherwise capture nulls.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a new CxApiRepository on every call over the cached CxApiService. Two view models
     * never share a repository object, but they do share the service. Case 4, for example, gets
     * one new CxApiRepository and one new PbRepository.
     */
    private CxApiRepository cxApiRepository() {
      return new CxApiRepository(singletonCImpl.cxApiServiceProvider.get());
    }

    /**
     * Makes a new repository per call around the singleton PbApiService. Only case 4 uses it.
     */
    private PbRepository pbRepository() {
      return new PbRepository(singletonCImpl.pbApiServiceProvider.get());
    }

    /**
     * Makes a new repository per call around the singleton DownloadFileService. Cases 14 and 40
     * use it, passing it as the first and second argument respectively.
     */
    private DownloadRepository downloadRepository() {
      return new DownloadRepository(singletonCImpl.downloadServiceProvider.get());
    }

    /**
     * Wraps its own fresh CxApiRepository from cxApiRepository(), separate from any other
     * repository made by this component. Cases 20 and 30 use it.
     */
    private EvaluationUserCase evaluationUserCase() {
      return new EvaluationUserCase(cxApiRepository());
    }

    /**
     * Also wraps a fresh CxApiRepository. LoginByMobileWithAuthCodeViewModel, LoginViewModel,
     * MobileUserSetPasswordViewModel and ResetPhoneViewModel (cases 25, 26, 29 and 42) each get
     * their own instance.
     */
    private LoginUserCase loginUserCase() {
      return new LoginUserCase(cxApiRepository());
    }

    /**
     * Only case 38 uses this use case, and like the others it gets a new CxApiRepository.
     */
    private BookDetailsUserCase bookDetailsUserCase() {
      return new BookDetailsUserCase(cxApiRepository());
    }

    /**
     * Makes a new repository per call around the singleton W3ApiService. Cases 43 and 57 use it.
     */
    private W3ApiRepository w3ApiRepository() {
      return new W3ApiRepository(singletonCImpl.w3ServiceProvider.get());
    }

    /**
     * Creates one provider per view model. The numeric id is the only link between a field and the
     * construction code in SwitchingProvider.get, so each id here must match the case that builds
     * the field's type. A mismatch would surface as a ClassCastException where the value is used,
     * not here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids run from 0 to 58 in the same alphabetical order as getViewModelKeys and
      // getHiltViewModelMap.
      this.addBook2BookListSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addBook2BookListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.bookListSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.bookListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.bookOrderDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.courseCenterClassDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.courseCenterCourseDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.courseCenterHelperViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.courseCenterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.createTeacherBooklistViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.cxPayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.digitalBookDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.digitalBookshelfViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.eBookClassifyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.eBookDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.eBookIndexViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.eBookListByClassifyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.eBookMoreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.giftPacksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.haveEvaluationDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.haveEvaluationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.integralGoodsDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.integralGoodsOrderDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.integralMallViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.integralPlaceOrderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.loginByMobileWithAuthCodeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.messageCenterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.messageReceiveSettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.mobileUserSetPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.needEvaluationDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.needEvaluationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.newBookRecommendViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.onlineCourseAllClassifyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.onlineCourseCatalogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.onlineCourseDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.onlineCourseIndexViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.onlineCourseListByClassifyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.onlyShowBookDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.pressHomepageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.purchasedResourcesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.recommendBookByCourseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.resetPhoneViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.studentCourseCenterHelperViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.studentHomePageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.studentMsgCenterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.studentPostAddressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.synchronizationSystemInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.taskCenterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.taskHelperViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
      this.teacherBookListMoreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.teacherBookListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.teacherHomePageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.textBookViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.userCouponsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.userIntegralChangeDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.userIntegralForRecordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      this.userMineViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
      // Id 58 is the last case. Any higher id reaches the default branch and throws
      // AssertionError.
      this.userSignInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names, each mapped to the provider of that class. The raw
      // Provider casts are needed because Java generics do not make
      // Provider<AddBook2BookListSearchViewModel> a subtype of Provider<ViewModel>. No provider is
      // wrapped in a cache, so every get() on a map value builds a new view model.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(59).put("com.fenvonix.student.ui.booklist.AddBook2BookListSearchViewModel", ((Provider) addBook2BookListSearchViewModelProvider)).put("com.fenvonix.student.ui.booklist.AddBook2BookListViewModel", ((Provider) addBook2BookListViewModelProvider)).put("com.fenvonix.student.ui.booklist.BookListSearchViewModel", ((Provider) bookListSearchViewModelProvider)).put("com.fenvonix.student.ui.booklist.BookListViewModel", ((Provider) bookListViewModelProvider)).put("com.fenvonix.student.ui.mine.BookOrderDetailsViewModel", ((Provider) bookOrderDetailsViewModelProvider)).put("com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterClassDetailViewModel", ((Provider) courseCenterClassDetailViewModelProvider)).put("com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterCourseDetailViewModel", ((Provider) courseCenterCourseDetailViewModelProvider)).put("com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterHelperViewModel", ((Provider) courseCenterHelperViewModelProvider)).put("com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterViewModel", ((Provider) courseCenterViewModelProvider)).put("com.fenvonix.student.ui.booklist.CreateTeacherBooklistViewModel", ((Provider) createTeacherBooklistViewModelProvider)).put("com.fenvonix.student.ui.pay.CxPayViewModel", ((Provider) cxPayViewModelProvider)).put("com.fenvonix.student.ui.book.digital.DigitalBookDetailsViewModel", ((Provider) digitalBookDetailsViewModelProvider)).put("com.fenvonix.student.ui.coursecenter.teacher.course.DigitalBookshelfViewModel", ((Provider) digitalBookshelfViewModelProvider)).put("com.fenvonix.student.ui.ebook.EBookClassifyViewModel", ((Provider) eBookClassifyViewModelProvider)).put("com.fenvonix.student.ui.ebook.EBookDetailsViewModel", ((Provider) eBookDetailsViewModelProvider)).put("com.fenvonix.student.ui.ebook.EBookIndexViewModel", ((Provider) eBookIndexViewModelProvider)).put("com.fenvonix.student.ui.ebook.EBookListByClassifyViewModel", ((Provider) eBookListByClassifyViewModelProvider)).put("com.fenvonix.student.ui.ebook.EBookMoreViewModel", ((Provider) eBookMoreViewModelProvider)).put("com.fenvonix.student.ui.student.GiftPacksViewModel", ((Provider) giftPacksViewModelProvider)).put("com.fenvonix.student.ui.student.evaluation.HaveEvaluationDetailsViewModel", ((Provider) haveEvaluationDetailsViewModelProvider)).put("com.fenvonix.student.ui.student.evaluation.HaveEvaluationViewModel", ((Provider) haveEvaluationViewModelProvider)).put("com.fenvonix.student.ui.mine.IntegralGoodsDetailsViewModel", ((Provider) integralGoodsDetailsViewModelProvider)).put("com.fenvonix.student.ui.mine.IntegralGoodsOrderDetailsViewModel", ((Provider) integralGoodsOrderDetailsViewModelProvider)).put("com.fenvonix.student.ui.mine.IntegralMallViewModel", ((Provider) integralMallViewModelProvider)).put("com.fenvonix.student.ui.mine.IntegralPlaceOrderViewModel", ((Provider) integralPlaceOrderViewModelProvider)).put("com.fenvonix.student.ui.login.LoginByMobileWithAuthCodeViewModel", ((Provider) loginByMobileWithAuthCodeViewModelProvider)).put("com.fenvonix.student.ui.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.fenvonix.student.ui.mine.MessageCenterViewModel", ((Provider) messageCenterViewModelProvider)).put("com.fenvonix.student.ui.mine.MessageReceiveSettingViewModel", ((Provider) messageReceiveSettingViewModelProvider)).put("com.fenvonix.student.ui.mine.MobileUserSetPasswordViewModel", ((Provider) mobileUserSetPasswordViewModelProvider)).put("com.fenvonix.student.ui.student.evaluation.NeedEvaluationDetailsViewModel", ((Provider) needEvaluationDetailsViewModelProvider)).put("com.fenvonix.student.ui.student.evaluation.NeedEvaluationViewModel", ((Provider) needEvaluationViewModelProvider)).put("com.fenvonix.student.ui.book.paper.NewBookRecommendViewModel", ((Provider) newBookRecommendViewModelProvider)).put("com.fenvonix.student.ui.online.OnlineCourseAllClassifyViewModel", ((Provider) onlineCourseAllClassifyViewModelProvider)).put("com.fenvonix.student.ui.online.OnlineCourseCatalogViewModel", ((Provider) onlineCourseCatalogViewModelProvider)).put("com.fenvonix.student.ui.online.OnlineCourseDetailsViewModel", ((Provider) onlineCourseDetailsViewModelProvider)).put("com.fenvonix.student.ui.online.OnlineCourseIndexViewModel", ((Provider) onlineCourseIndexViewModelProvider)).put("com.fenvonix.student.ui.online.OnlineCourseListByClassifyViewModel", ((Provider) onlineCourseListByClassifyViewModelProvider)).put("com.fenvonix.student.ui.book.paper.OnlyShowBookDetailsViewModel", ((Provider) onlyShowBookDetailsViewModelProvider)).put("com.fenvonix.student.ui.press.PressHomepageViewModel", ((Provider) pressHomepageViewModelProvider)).put("com.fenvonix.student.ui.mine.PurchasedResourcesViewModel", ((Provider) purchasedResourcesViewModelProvider)).put("com.fenvonix.student.ui.book.paper.RecommendBookByCourseViewModel", ((Provider) recommendBookByCourseViewModelProvider)).put("com.fenvonix.student.ui.login.ResetPhoneViewModel", ((Provider) resetPhoneViewModelProvider)).put("com.fenvonix.student.ui.coursecenter.student.StudentCourseCenterHelperViewModel", ((Provider) studentCourseCenterHelperViewModelProvider)).put("com.fenvonix.student.ui.homepage.StudentHomePageViewModel", ((Provider) studentHomePageViewModelProvider)).put("com.fenvonix.student.ui.student.StudentMsgCenterViewModel", ((Provider) studentMsgCenterViewModelProvider)).put("com.fenvonix.student.ui.student.StudentPostAddressViewModel", ((Provider) studentPostAddressViewModelProvider)).put("com.fenvonix.student.ui.coursecenter.teacher.course.SynchronizationSystemInfoViewModel", ((Provider) synchronizationSystemInfoViewModelProvider)).put("com.fenvonix.student.ui.mine.TaskCenterViewModel", ((Provider) taskCenterViewModelProvider)).put("com.fenvonix.student.ui.coursecenter.teacher.task.TaskHelperViewModel", ((Provider) taskHelperViewModelProvider)).put("com.fenvonix.student.ui.booklist.TeacherBookListMoreViewModel", ((Provider) teacherBookListMoreViewModelProvider)).put("com.fenvonix.student.ui.booklist.TeacherBookListViewModel", ((Provider) teacherBookListViewModelProvider)).put("com.fenvonix.student.ui.homepage.TeacherHomePageViewModel", ((Provider) teacherHomePageViewModelProvider)).put("com.fenvonix.student.ui.book.paper.TextBookViewModel", ((Provider) textBookViewModelProvider)).put("com.fenvonix.student.ui.mine.UserCouponsViewModel", ((Provider) userCouponsViewModelProvider)).put("com.fenvonix.student.ui.mine.UserIntegralChangeDetailsViewModel", ((Provider) userIntegralChangeDetailsViewModelProvider)).put("com.fenvonix.student.ui.mine.UserIntegralForRecordViewModel", ((Provider) userIntegralForRecordViewModelProvider)).put("com.fenvonix.student.ui.mine.UserMineViewModel", ((Provider) userMineViewModelProvider)).put("com.fenvonix.student.ui.mine.UserSignInViewModel", ((Provider) userSignInViewModelProvider)).build();
    }

    /**
     * Serves all 59 view-model bindings with one class. The id chosen at construction picks which
     * constructor get() runs.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction, and selects the switch branch in get().
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each branch builds a brand-new view model together with its repositories. The unchecked
        // cast to T holds only because initialize() paired each id with a provider field of the
        // matching type.
        switch (id) {
          case 0: // com.fenvonix.student.ui.booklist.AddBook2BookListSearchViewModel 
          // Most branches, like this one, take a single new CxApiRepository. Only cases 4, 14, 40
          // and 57 take two arguments.
          return (T) new AddBook2BookListSearchViewModel(viewModelCImpl.cxApiRepository());

          case 1: // com.fenvonix.student.ui.booklist.AddBook2BookListViewModel 
          return (T) new AddBook2BookListViewModel(viewModelCImpl.cxApiRepository());

          case 2: // com.fenvonix.student.ui.booklist.BookListSearchViewModel 
          return (T) new BookListSearchViewModel(viewModelCImpl.cxApiRepository());

          case 3: // com.fenvonix.student.ui.booklist.BookListViewModel 
          return (T) new BookListViewModel(viewModelCImpl.cxApiRepository());

          case 4: // com.fenvonix.student.ui.mine.BookOrderDetailsViewModel 
          // Takes two repositories, each built fresh from its own singleton service, CxApiService
          // and PbApiService.
          return (T) new BookOrderDetailsViewModel(viewModelCImpl.cxApiRepository(), viewModelCImpl.pbRepository());

          case 5: // com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterClassDetailViewModel 
          return (T) new CourseCenterClassDetailViewModel(viewModelCImpl.cxApiRepository());

          case 6: // com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterCourseDetailViewModel 
          return (T) new CourseCenterCourseDetailViewModel(viewModelCImpl.cxApiRepository());

          case 7: // com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterHelperViewModel 
          return (T) new CourseCenterHelperViewModel(viewModelCImpl.cxApiRepository());

          case 8: // com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterViewModel 
          return (T) new CourseCenterViewModel(viewModelCImpl.cxApiRepository());

          case 9: // com.fenvonix.student.ui.booklist.CreateTeacherBooklistViewModel 
          return (T) new CreateTeacherBooklistViewModel(viewModelCImpl.cxApiRepository());

          case 10: // com.fenvonix.student.ui.pay.CxPayViewModel 
          return (T) new CxPayViewModel(viewModelCImpl.cxApiRepository());

          case 11: // com.fenvonix.student.ui.book.digital.DigitalBookDetailsViewModel 
          return (T) new DigitalBookDetailsViewModel(viewModelCImpl.cxApiRepository());

          case 12: // com.fenvonix.student.ui.coursecenter.teacher.course.DigitalBookshelfViewModel 
          return (T) new DigitalBookshelfViewModel(viewModelCImpl.cxApiRepository());

          case 13: // com.fenvonix.student.ui.ebook.EBookClassifyViewModel 
          return (T) new EBookClassifyViewModel(viewModelCImpl.cxApiRepository());

          case 14: // com.fenvonix.student.ui.ebook.EBookDetailsViewModel 
          // The download repository comes first here, then the CxApiRepository, the reverse of the
          // order in case 40.
          return (T) new EBookDetailsViewModel(viewModelCImpl.downloadRepository(), viewModelCImpl.cxApiRepository());

          case 15: // com.fenvonix.student.ui.ebook.EBookIndexViewModel 
          return (T) new EBookIndexViewModel(viewModelCImpl.cxApiRepository());

          case 16: // com.fenvonix.student.ui.ebook.EBookListByClassifyViewModel 
          return (T) new EBookListByClassifyViewModel(viewModelCImpl.cxApiRepository());

          case 17: // com.fenvonix.student.ui.ebook.EBookMoreViewModel 
          return (T) new EBookMoreViewModel(viewModelCImpl.cxApiRepository());

          case 18: // com.fenvonix.student.ui.student.GiftPacksViewModel 
          return (T) new GiftPacksViewModel(viewModelCImpl.cxApiRepository());

          case 19: // com.fenvonix.student.ui.student.evaluation.HaveEvaluationDetailsViewModel 
          return (T) new HaveEvaluationDetailsViewModel(viewModelCImpl.cxApiRepository());

          case 20: // com.fenvonix.student.ui.student.evaluation.HaveEvaluationViewModel 
          // Uses the evaluation use case rather than a bare repository, while the neighbouring
          // case 19 takes a CxApiRepository directly.
          return (T) new HaveEvaluationViewModel(viewModelCImpl.evaluationUserCase());

          case 21: // com.fenvonix.student.ui.mine.IntegralGoodsDetailsViewModel 
          return (T) new IntegralGoodsDetailsViewModel(viewModelCImpl.cxApiRepository());

          case 22: // com.fenvonix.student.ui.mine.IntegralGoodsOrderDetailsViewModel 
          return (T) new IntegralGoodsOrderDetailsViewModel(viewModelCImpl.cxApiRepository());

          case 23: // com.fenvonix.student.ui.mine.IntegralMallViewModel 
          return (T) new IntegralMallViewModel(viewModelCImpl.cxApiRepository());

          case 24: // com.fenvonix.student.ui.mine.IntegralPlaceOrderViewModel 
          return (T) new IntegralPlaceOrderViewModel(viewModelCImpl.cxApiRepository());

          case 25: // com.fenvonix.student.ui.login.LoginByMobileWithAuthCodeViewModel 
          // Gets a LoginUserCase, which wraps a new CxApiRepository.
          return (T) new LoginByMobileWithAuthCodeViewModel(viewModelCImpl.loginUserCase());

          case 26: // com.fenvonix.student.ui.login.LoginViewModel 
          return (T) new LoginViewModel(viewModelCImpl.loginUserCase());

          case 27: // com.fenvonix.student.ui.mine.MessageCenterViewModel 
          return (T) new MessageCenterViewModel(viewModelCImpl.cxApiRepository());

          case 28: // com.fenvonix.student.ui.mine.MessageReceiveSettingViewModel 
          return (T) new MessageReceiveSettingViewModel(viewModelCImpl.cxApiRepository());

          case 29: // com.fenvonix.student.ui.mine.MobileUserSetPasswordViewModel 
          return (T) new MobileUserSetPasswordViewModel(viewModelCImpl.loginUserCase());

          case 30: // com.fenvonix.student.ui.student.evaluation.NeedEvaluationDetailsViewModel 
          return (T) new NeedEvaluationDetailsViewModel(viewModelCImpl.evaluationUserCase());

          case 31: // com.fenvonix.student.ui.student.evaluation.NeedEvaluationViewModel 
          // Unlike case 30, which takes the evaluation use case, this branch takes a
          // CxApiRepository directly.
          return (T) new NeedEvaluationViewModel(viewModelCImpl.cxApiRepository());

          case 32: // com.fenvonix.student.ui.book.paper.NewBookRecommendViewModel 
          return (T) new NewBookRecommendViewModel(viewModelCImpl.cxApiRepository());

          case 33: // com.fenvonix.student.ui.online.OnlineCourseAllClassifyViewModel 
          return (T) new OnlineCourseAllClassifyViewModel(viewModelCImpl.cxApiRepository());

          case 34: // com.fenvonix.student.ui.online.OnlineCourseCatalogViewModel 
          return (T) new OnlineCourseCatalogViewModel(viewModelCImpl.cxApiRepository());

          case 35: // com.fenvonix.student.ui.online.OnlineCourseDetailsViewModel 
          return (T) new OnlineCourseDetailsViewModel(viewModelCImpl.cxApiRepository());

          case 36: // com.fenvonix.student.ui.online.OnlineCourseIndexViewModel 
          return (T) new OnlineCourseIndexViewModel(viewModelCImpl.cxApiRepository());

          case 37: // com.fenvonix.student.ui.online.OnlineCourseListByClassifyViewModel 
          return (T) new OnlineCourseListByClassifyViewModel(viewModelCImpl.cxApiRepository());

          case 38: // com.fenvonix.student.ui.book.paper.OnlyShowBookDetailsViewModel 
          // The only branch built on BookDetailsUserCase.
          return (T) new OnlyShowBookDetailsViewModel(viewModelCImpl.bookDetailsUserCase());

          case 39: // com.fenvonix.student.ui.press.PressHomepageViewModel 
          return (T) new PressHomepageViewModel(viewModelCImpl.cxApiRepository());

          case 40: // com.fenvonix.student.ui.mine.PurchasedResourcesViewModel 
          // The CxApiRepository comes first, then the download repository.
          return (T) new PurchasedResourcesViewModel(viewModelCImpl.cxApiRepository(), viewModelCImpl.downloadRepository());

          case 41: // com.fenvonix.student.ui.book.paper.RecommendBookByCourseViewModel 
          return (T) new RecommendBookByCourseViewModel(viewModelCImpl.cxApiRepository());

          case 42: // com.fenvonix.student.ui.login.ResetPhoneViewModel 
          // One of four branches built on LoginUserCase, together with cases 25, 26 and 29.
          return (T) new ResetPhoneViewModel(viewModelCImpl.loginUserCase());

          case 43: // com.fenvonix.student.ui.coursecenter.student.StudentCourseCenterHelperViewModel 
          // The only view model built solely on the W3 repository, so building it does not touch
          // CxApiService.
          return (T) new StudentCourseCenterHelperViewModel(viewModelCImpl.w3ApiRepository());

          case 44: // com.fenvonix.student.ui.homepage.StudentHomePageViewModel 
          return (T) new StudentHomePageViewModel(viewModelCImpl.cxApiRepository());

          case 45: // com.fenvonix.student.ui.student.StudentMsgCenterViewModel 
          return (T) new StudentMsgCenterViewModel(viewModelCImpl.cxApiRepository());

          case 46: // com.fenvonix.student.ui.student.StudentPostAddressViewModel 
          return (T) new StudentPostAddressViewModel(viewModelCImpl.cxApiRepository());

          case 47: // com.fenvonix.student.ui.coursecenter.teacher.course.SynchronizationSystemInfoViewModel 
          return (T) new SynchronizationSystemInfoViewModel(viewModelCImpl.cxApiRepository());

          case 48: // com.fenvonix.student.ui.mine.TaskCenterViewModel 
          return (T) new TaskCenterViewModel(viewModelCImpl.cxApiRepository());

          case 49: // com.fenvonix.student.ui.coursecenter.teacher.task.TaskHelperViewModel 
          return (T) new TaskHelperViewModel(viewModelCImpl.cxApiRepository());

          case 50: // com.fenvonix.student.ui.booklist.TeacherBookListMoreViewModel 
          return (T) new TeacherBookListMoreViewModel(viewModelCImpl.cxApiRepository());

          case 51: // com.fenvonix.student.ui.booklist.TeacherBookListViewModel 
          return (T) new TeacherBookListViewModel(viewModelCImpl.cxApiRepository());

          case 52: // com.fenvonix.student.ui.homepage.TeacherHomePageViewModel 
          return (T) new TeacherHomePageViewModel(viewModelCImpl.cxApiRepository());

          case 53: // com.fenvonix.student.ui.book.paper.TextBookViewModel 
          return (T) new TextBookViewModel(viewModelCImpl.cxApiRepository());

          case 54: // com.fenvonix.student.ui.mine.UserCouponsViewModel 
          return (T) new UserCouponsViewModel(viewModelCImpl.cxApiRepository());

          case 55: // com.fenvonix.student.ui.mine.UserIntegralChangeDetailsViewModel 
          return (T) new UserIntegralChangeDetailsViewModel(viewModelCImpl.cxApiRepository());

          case 56: // com.fenvonix.student.ui.mine.UserIntegralForRecordViewModel 
          return (T) new UserIntegralForRecordViewModel(viewModelCImpl.cxApiRepository());

          case 57: // com.fenvonix.student.ui.mine.UserMineViewModel 
          // Combines a CxApiRepository and a W3ApiRepository, so building it touches two singleton
          // service caches.
          return (T) new UserMineViewModel(viewModelCImpl.cxApiRepository(), viewModelCImpl.w3ApiRepository());

          case 58: // com.fenvonix.student.ui.mine.UserSignInViewModel 
          return (T) new UserSignInViewModel(viewModelCImpl.cxApiRepository());

          // Reached only for ids outside 0 to 58, and the AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that sits above activity components. It owns one cached ActivityRetainedLifecycle
   * and creates activity components that all share it.
   */
  private static final class ActivityRetainedCImpl extends CxApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Cached after first use by the DoubleCheck wrapper set in initialize(), so
     * getActivityRetainedLifecycle returns the same object on every call for this component.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Runs after singletonCImpl is set, since the provider built here captures it.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck.provider lets the first get() call the switching provider and stores the
      // result. Later calls, from any thread, return the stored lifecycle without calling it
      // again.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component built from this builder shares this retained component, and so
      // shares its lifecycle object.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same instance on every call for a given retained component. A different
      // retained component has its own.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-binding switching provider for this component, where only id 0 is valid.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Delegates to the lifecycle module's factory. The DoubleCheck wrapper makes sure this
          // runs at most once per retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 throws AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component. It offers no bindings and only keeps the singleton root.
   */
  private static final class ServiceCImpl extends CxApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root of the graph. It owns the NetworkModule and four cached service providers, which every
   * child component reaches through its singletonCImpl field.
   */
  private static final class SingletonCImpl extends CxApplication_HiltComponents.SingletonC {
    /**
     * Final and set once in the constructor. SwitchingProvider reads it each time a service is
     * first created.
     */
    private final NetworkModule networkModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each of the four service providers is wrapped by DoubleCheck in initialize(), so at most one
     * service object per type exists per SingletonCImpl.
     */
    private Provider<CxApiService> cxApiServiceProvider;

    private Provider<PbApiService> pbApiServiceProvider;

    private Provider<DownloadFileService> downloadServiceProvider;

    private Provider<W3ApiService> w3ServiceProvider;

    private SingletonCImpl(NetworkModule networkModuleParam) {
      this.networkModule = networkModuleParam;
      // The module field is assigned before initialize(), though the providers read it only later,
      // when get() is first called on one of them.
      initialize(networkModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final NetworkModule networkModuleParam) {
      // For example, the first cxApiServiceProvider.get() calls NetworkModule_CxApiServiceFactory
      // with this component's module and caches the service. Every repository built afterwards, in
      // any view-model component, gets that same CxApiService. Creation is lazy, so no service
      // exists until something asks for one.
      this.cxApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<CxApiService>(singletonCImpl, 0));
      this.pbApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<PbApiService>(singletonCImpl, 1));
      this.downloadServiceProvider = DoubleCheck.provider(new SwitchingProvider<DownloadFileService>(singletonCImpl, 2));
      // Id 3 is the highest service id, and SwitchingProvider.get throws for anything above it.
      this.w3ServiceProvider = DoubleCheck.provider(new SwitchingProvider<W3ApiService>(singletonCImpl, 3));
    }

    /**
     * Empty body, so injecting the application sets nothing on it.
     */
    @Override
    public void injectCxApplication(CxApplication cxApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty, immutable set, meaning no binding in this graph contributes a value to
      // it.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a new builder on each call. Each build() from it makes a separate retained
      // component with its own lifecycle.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Returns a new builder on each call, and the caller supplies the Service before build().
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Creates the four network services on demand, with the int id picking which NetworkModule
     * factory runs.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Reads singletonCImpl.networkModule at call time, so the module used is the one handed to
        // Builder.networkModule or the default from build(). Results are cached by the DoubleCheck
        // wrappers, not here.
        switch (id) {
          case 0: // com.fenvonix.student.data.api.CxApiService 
          return (T) NetworkModule_CxApiServiceFactory.cxApiService(singletonCImpl.networkModule);

          case 1: // com.fenvonix.student.data.api.PbApiService 
          return (T) NetworkModule_PbApiServiceFactory.pbApiService(singletonCImpl.networkModule);

          case 2: // com.fenvonix.student.data.api.DownloadFileService 
          return (T) NetworkModule_DownloadServiceFactory.downloadService(singletonCImpl.networkModule);

          case 3: // com.fenvonix.student.data.api.W3ApiService 
          return (T) NetworkModule_W3ServiceFactory.w3Service(singletonCImpl.networkModule);

          // Ids outside 0 to 3 throw AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
