/*
 * Declares the dependency graph that Hilt and Dagger use to inject this app's Android classes: one
 * root singleton component and a tree of child subcomponents for retained activity state,
 * activities, ViewModels, fragments, services and views. Each small builder module names one
 * subcomponent as a child and binds that child's builder to the general Hilt builder type, and the
 * component that installs the module becomes the parent. The tree is: SingletonC parents
 * ActivityRetainedC and ServiceC, ActivityRetainedC parents ActivityC and ViewModelC, ActivityC
 * parents FragmentC and ViewC, and FragmentC parents ViewWithFragmentC. Components implement
 * injector interfaces for the activities and fragments they serve, plus entry-point interfaces
 * through which Hilt's runtime managers reach each child's builder. Bindings installed higher up,
 * such as NetworkModule's in the root, are visible to every descendant, and a child can only be
 * built from an existing instance of its parent.
 */
package com.fenvonix.student;

import com.fenvonix.student.di.NetworkModule;
import com.fenvonix.student.ui.MainActivity_GeneratedInjector;
import com.fenvonix.student.ui.book.digital.DigitalBookCatalogFragment_GeneratedInjector;
import com.fenvonix.student.ui.book.digital.DigitalBookDetailsActivity_GeneratedInjector;
import com.fenvonix.student.ui.book.digital.DigitalBookDetailsViewModel_HiltModules;
import com.fenvonix.student.ui.book.digital.DigitalBookIntroduceFragment_GeneratedInjector;
import com.fenvonix.student.ui.book.digital.DigitalBookKnowledgeGraphFragment_GeneratedInjector;
import com.fenvonix.student.ui.book.paper.BookCheckRootsActivity_GeneratedInjector;
import com.fenvonix.student.ui.book.paper.BookDetailsDirectoryFragment_GeneratedInjector;
import com.fenvonix.student.ui.book.paper.BookDetailsIntroduceFragment_GeneratedInjector;
import com.fenvonix.student.ui.book.paper.FreeSampleBookActivity_GeneratedInjector;
import com.fenvonix.student.ui.book.paper.NationalPlanBookActivity_GeneratedInjector;
import com.fenvonix.student.ui.book.paper.NewBookRecommendActivity_GeneratedInjector;
import com.fenvonix.student.ui.book.paper.NewBookRecommendViewModel_HiltModules;
import com.fenvonix.student.ui.book.paper.OnlyShowBookDetailActivity_GeneratedInjector;
import com.fenvonix.student.ui.book.paper.OnlyShowBookDetailsViewModel_HiltModules;
import com.fenvonix.student.ui.book.paper.RecommendBookByCourseActivity_GeneratedInjector;
import com.fenvonix.student.ui.book.paper.RecommendBookByCourseViewModel_HiltModules;
import com.fenvonix.student.ui.book.paper.TextBookViewModel_HiltModules;
import com.fenvonix.student.ui.booklist.AddBook2BookListActivity_GeneratedInjector;
import com.fenvonix.student.ui.booklist.AddBook2BookListSearchActivity_GeneratedInjector;
import com.fenvonix.student.ui.booklist.AddBook2BookListSearchViewModel_HiltModules;
import com.fenvonix.student.ui.booklist.AddBook2BookListViewModel_HiltModules;
import com.fenvonix.student.ui.booklist.AddBookByBrowsingHistoryFragment_GeneratedInjector;
import com.fenvonix.student.ui.booklist.AddBookByCourseFragment_GeneratedInjector;
import com.fenvonix.student.ui.booklist.BookListIndexActivity_GeneratedInjector;
import com.fenvonix.student.ui.booklist.BookListSearchActivity_GeneratedInjector;
import com.fenvonix.student.ui.booklist.BookListSearchViewModel_HiltModules;
import com.fenvonix.student.ui.booklist.BookListViewModel_HiltModules;
import com.fenvonix.student.ui.booklist.CollectBookListFragment_GeneratedInjector;
import com.fenvonix.student.ui.booklist.CreateTeacherBooklistActivity_GeneratedInjector;
import com.fenvonix.student.ui.booklist.CreateTeacherBooklistViewModel_HiltModules;
import com.fenvonix.student.ui.booklist.CreatedBookListFragment_GeneratedInjector;
import com.fenvonix.student.ui.booklist.TeacherBookListActivity_GeneratedInjector;
import com.fenvonix.student.ui.booklist.TeacherBookListMoreActivity_GeneratedInjector;
import com.fenvonix.student.ui.booklist.TeacherBookListMoreViewModel_HiltModules;
import com.fenvonix.student.ui.booklist.TeacherBookListViewModel_HiltModules;
import com.fenvonix.student.ui.common.CxWebPageActivity_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.student.ClassifyEmphasisRecommendActivity_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.student.ClassifyEmphasisRecommendDocumentFragment_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.student.ClassifyEmphasisRecommendVideoFragment_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.student.CourseCenterStudentIndexFragment_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.student.CreateCourseActivity_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.student.StudentCourseCenterHelperViewModel_HiltModules;
import com.fenvonix.student.ui.coursecenter.student.StudentCourseDetailsActivity_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.student.StudentCourseResource1Fragment_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.student.StudentCourseResource2Fragment_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.teacher.course.ActivateDigitalBookActivity_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.teacher.course.CollectDigitalBookListFragment_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterAddCourseActivity_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterChooseClassActivity_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterChooseMajorActivity_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterClassDetailActivity_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterClassDetailViewModel_HiltModules;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterCourseDetailActivity_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterCourseDetailViewModel_HiltModules;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterHelperViewModel_HiltModules;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterManagerClassActivity_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterTeacherIndexFragment_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterViewCourseClassActivity_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterViewModel_HiltModules;
import com.fenvonix.student.ui.coursecenter.teacher.course.DigitalBookLearningProgressActivity_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.teacher.course.DigitalBookshelfActivity_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.teacher.course.DigitalBookshelfViewModel_HiltModules;
import com.fenvonix.student.ui.coursecenter.teacher.course.EditOrActivateDigitalBookListFragment_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.teacher.course.LearnProgressByChapterFragment_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.teacher.course.LearnProgressByStudentListFragment_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.teacher.course.MoreDigitalBookActivity_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.teacher.course.SynchronizationSystemClassActivity_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.teacher.course.SynchronizationSystemCourseActivity_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.teacher.course.SynchronizationSystemInfoViewModel_HiltModules;
import com.fenvonix.student.ui.coursecenter.teacher.task.ArrangementTaskActivity_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.teacher.task.ChooseTaskCoreContentActivity_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.teacher.task.TaskCommitStatus0Fragment_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.teacher.task.TaskCommitStatus1Fragment_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.teacher.task.TaskDetailsActivity_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.teacher.task.TaskHelperViewModel_HiltModules;
import com.fenvonix.student.ui.coursecenter.teacher.task.TeacherTaskListActivity_GeneratedInjector;
import com.fenvonix.student.ui.ebook.EBookClassifyActivity_GeneratedInjector;
import com.fenvonix.student.ui.ebook.EBookClassifyViewModel_HiltModules;
import com.fenvonix.student.ui.ebook.EBookDetailsActivity_GeneratedInjector;
import com.fenvonix.student.ui.ebook.EBookDetailsViewModel_HiltModules;
import com.fenvonix.student.ui.ebook.EBookHomepageActivity_GeneratedInjector;
import com.fenvonix.student.ui.ebook.EBookIndexViewModel_HiltModules;
import com.fenvonix.student.ui.ebook.EBookListByClassifyActivity_GeneratedInjector;
import com.fenvonix.student.ui.ebook.EBookListByClassifyViewModel_HiltModules;
import com.fenvonix.student.ui.ebook.EBookMoreActivity_GeneratedInjector;
import com.fenvonix.student.ui.ebook.EBookMoreViewModel_HiltModules;
import com.fenvonix.student.ui.ebook.EBookSearchResultActivity_GeneratedInjector;
import com.fenvonix.student.ui.homepage.StudentHomePageFragment_GeneratedInjector;
import com.fenvonix.student.ui.homepage.StudentHomePageViewModel_HiltModules;
import com.fenvonix.student.ui.homepage.TeacherHomePageViewModel_HiltModules;
import com.fenvonix.student.ui.homepage.TeacherHomepageFragment_GeneratedInjector;
import com.fenvonix.student.ui.login.LoginActivity_GeneratedInjector;
import com.fenvonix.student.ui.login.LoginByMobileWithAuthCodeFragment_GeneratedInjector;
import com.fenvonix.student.ui.login.LoginByMobileWithAuthCodeViewModel_HiltModules;
import com.fenvonix.student.ui.login.LoginEncounterProblemActivity_GeneratedInjector;
import com.fenvonix.student.ui.login.LoginViewModel_HiltModules;
import com.fenvonix.student.ui.login.ResetPhoneActivity_GeneratedInjector;
import com.fenvonix.student.ui.login.ResetPhoneViewModel_HiltModules;
import com.fenvonix.student.ui.mine.BookOrderDetailsActivity_GeneratedInjector;
import com.fenvonix.student.ui.mine.BookOrderDetailsViewModel_HiltModules;
import com.fenvonix.student.ui.mine.BookOrderFragment_GeneratedInjector;
import com.fenvonix.student.ui.mine.CourseOrderFragment_GeneratedInjector;
import com.fenvonix.student.ui.mine.EbookResourcesFragment_GeneratedInjector;
import com.fenvonix.student.ui.mine.IntegralGoodsDetailActivity_GeneratedInjector;
import com.fenvonix.student.ui.mine.IntegralGoodsDetailsViewModel_HiltModules;
import com.fenvonix.student.ui.mine.IntegralGoodsOrderDetailsActivity_GeneratedInjector;
import com.fenvonix.student.ui.mine.IntegralGoodsOrderDetailsViewModel_HiltModules;
import com.fenvonix.student.ui.mine.IntegralHasBeenUsedFragment_GeneratedInjector;
import com.fenvonix.student.ui.mine.IntegralHaveObtainedFragment_GeneratedInjector;
import com.fenvonix.student.ui.mine.IntegralMallActivity_GeneratedInjector;
import com.fenvonix.student.ui.mine.IntegralMallViewModel_HiltModules;
import com.fenvonix.student.ui.mine.IntegralPlaceOrderActivity_GeneratedInjector;
import com.fenvonix.student.ui.mine.IntegralPlaceOrderViewModel_HiltModules;
import com.fenvonix.student.ui.mine.MessageCenterActivity_GeneratedInjector;
import com.fenvonix.student.ui.mine.MessageCenterViewModel_HiltModules;
import com.fenvonix.student.ui.mine.MessageReceiveSettingActivity_GeneratedInjector;
import com.fenvonix.student.ui.mine.MessageReceiveSettingViewModel_HiltModules;
import com.fenvonix.student.ui.mine.MobileUserSetPasswordActivity_GeneratedInjector;
import com.fenvonix.student.ui.mine.MobileUserSetPasswordViewModel_HiltModules;
import com.fenvonix.student.ui.mine.PurchasedResourcesActivity_GeneratedInjector;
import com.fenvonix.student.ui.mine.PurchasedResourcesGiftPackFragment_GeneratedInjector;
import com.fenvonix.student.ui.mine.PurchasedResourcesViewModel_HiltModules;
import com.fenvonix.student.ui.mine.TaskCenterActivity_GeneratedInjector;
import com.fenvonix.student.ui.mine.TaskCenterViewModel_HiltModules;
import com.fenvonix.student.ui.mine.UserCouponsActivity_GeneratedInjector;
import com.fenvonix.student.ui.mine.UserCouponsViewModel_HiltModules;
import com.fenvonix.student.ui.mine.UserIntegralChangeDetailsViewModel_HiltModules;
import com.fenvonix.student.ui.mine.UserIntegralChangeRecordActivity_GeneratedInjector;
import com.fenvonix.student.ui.mine.UserIntegralExchangeRecordActivity_GeneratedInjector;
import com.fenvonix.student.ui.mine.UserIntegralForRecordViewModel_HiltModules;
import com.fenvonix.student.ui.mine.UserMineFragment_GeneratedInjector;
import com.fenvonix.student.ui.mine.UserMineViewModel_HiltModules;
import com.fenvonix.student.ui.mine.UserSignInActivity_GeneratedInjector;
import com.fenvonix.student.ui.mine.UserSignInViewModel_HiltModules;
import com.fenvonix.student.ui.online.OnlineCatalogFragment_GeneratedInjector;
import com.fenvonix.student.ui.online.OnlineCourseAllClassifyViewModel_HiltModules;
import com.fenvonix.student.ui.online.OnlineCourseCatalogViewModel_HiltModules;
import com.fenvonix.student.ui.online.OnlineCourseClassifyActivity_GeneratedInjector;
import com.fenvonix.student.ui.online.OnlineCourseDetailsActivity_GeneratedInjector;
import com.fenvonix.student.ui.online.OnlineCourseDetailsViewModel_HiltModules;
import com.fenvonix.student.ui.online.OnlineCourseIndexViewModel_HiltModules;
import com.fenvonix.student.ui.online.OnlineCourseListByClassifyActivity_GeneratedInjector;
import com.fenvonix.student.ui.online.OnlineCourseListByClassifyViewModel_HiltModules;
import com.fenvonix.student.ui.online.OnlineCoursesIndexActivity_GeneratedInjector;
import com.fenvonix.student.ui.online.OnlineDetailsFragment_GeneratedInjector;
import com.fenvonix.student.ui.online.PlayBilibiliVideoActivity_GeneratedInjector;
import com.fenvonix.student.ui.online.PlayMP4VideoActivity_GeneratedInjector;
import com.fenvonix.student.ui.pay.CxPayActivity_GeneratedInjector;
import com.fenvonix.student.ui.pay.CxPayBookActivity_GeneratedInjector;
import com.fenvonix.student.ui.pay.CxPayViewModel_HiltModules;
import com.fenvonix.student.ui.pay.GiftPacksPayActivity_GeneratedInjector;
import com.fenvonix.student.ui.pay.GoodsPaySuccessActivity_GeneratedInjector;
import com.fenvonix.student.ui.press.PressActivity_GeneratedInjector;
import com.fenvonix.student.ui.press.PressBookClassifyFragment_GeneratedInjector;
import com.fenvonix.student.ui.press.PressHomepageFragment_GeneratedInjector;
import com.fenvonix.student.ui.press.PressHomepageViewModel_HiltModules;
import com.fenvonix.student.ui.student.GiftPacksOrderDetailsActivity_GeneratedInjector;
import com.fenvonix.student.ui.student.GiftPacksViewModel_HiltModules;
import com.fenvonix.student.ui.student.StudentMsgCenterActivity_GeneratedInjector;
import com.fenvonix.student.ui.student.StudentMsgCenterViewModel_HiltModules;
import com.fenvonix.student.ui.student.StudentPostAddressActivity_GeneratedInjector;
import com.fenvonix.student.ui.student.StudentPostAddressViewModel_HiltModules;
import com.fenvonix.student.ui.student.evaluation.AllEvaluationActivity_GeneratedInjector;
import com.fenvonix.student.ui.student.evaluation.HaveEvaluationDetailsActivity_GeneratedInjector;
import com.fenvonix.student.ui.student.evaluation.HaveEvaluationDetailsViewModel_HiltModules;
import com.fenvonix.student.ui.student.evaluation.HaveEvaluationFragment_GeneratedInjector;
import com.fenvonix.student.ui.student.evaluation.HaveEvaluationViewModel_HiltModules;
import com.fenvonix.student.ui.student.evaluation.NeedEvaluationDetailsActivity_GeneratedInjector;
import com.fenvonix.student.ui.student.evaluation.NeedEvaluationDetailsViewModel_HiltModules;
import com.fenvonix.student.ui.student.evaluation.NeedEvaluationFragment_GeneratedInjector;
import com.fenvonix.student.ui.student.evaluation.NeedEvaluationViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds the module and component declarations below and carries no fields or behaviour of its own.
 * The whole graph is described by the nested types and the class literals in their annotations, so
 * renaming or moving a nested type means updating every subcomponents or modules reference to it
 * in this class.
 */
public final class CxApplication_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated; the nested types are used
   * through their annotations, never through an instance of this class.
   */
  private CxApplication_HiltComponents() {}

  /**
   * A component that installs this module becomes the parent of ActivityRetainedC. Only SingletonC
   * lists it, so the retained component always sits directly under the singleton root and can see
   * singleton bindings such as those from NetworkModule.
   */
  @Module(
      subcomponents = CxApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(
      subcomponents = CxApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Lets ActivityComponentManager, which asks only for ActivityComponentBuilder through the
     * entry point on ActivityRetainedC, get the ActivityC builder. The manager then seeds it with
     * the activity instance before build(), which is where the Activity binding for that component
     * comes from.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Only SingletonC installs this module, so services skip the retained and activity levels. A
   * ServiceC can reach singleton bindings but none scoped to ActivityRetainedC or ActivityC.
   */
  @Module(
      subcomponents = CxApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * ServiceComponentManager reaches this builder through the ServiceComponentBuilderEntryPoint
     * that SingletonC implements, then seeds it with the service instance before building.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than its
   * child. ViewModels can see retained and singleton bindings but not ActivityC bindings such as
   * the Activity, which keeps a ViewModel from holding an activity that may be recreated.
   */
  @Module(
      subcomponents = CxApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Binding the builder in ActivityRetainedC also makes it visible to the child ActivityC. That
     * is how the view-model creator entry point on ActivityC can hand a ViewModelComponentBuilder
     * to the ViewModel factory without ActivityC installing this module itself.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed only in ActivityC, so ViewC is a child of the activity component and views built
   * with an activity context can see activity, retained and singleton bindings.
   */
  @Module(
      subcomponents = CxApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * ViewComponentManager obtains this builder through the ViewComponentBuilderEntryPoint on
     * ActivityC and seeds it with the view being injected.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Only FragmentC installs this module, so ViewWithFragmentC exists only beneath a fragment
   * component and can see fragment bindings as well as everything above them.
   */
  @Module(
      subcomponents = CxApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * ViewComponentManager reaches this builder through the
     * ViewWithFragmentComponentBuilderEntryPoint implemented by FragmentC, which is why that entry
     * point is declared on the fragment component and not on the activity component.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Only ActivityC installs this module, so every FragmentC is created from its host activity's
   * component and can use the activity's bindings, including the Activity instance supplied when
   * that ActivityC was built.
   */
  @Module(
      subcomponents = CxApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager asks the activity component for FragmentComponentBuilder through
     * the FragmentComponentBuilderEntryPoint on ActivityC, then seeds the builder with the
     * fragment before build().
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements CxApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installs no modules and implements no injector interface besides the Hilt marker interfaces.
   * As declared it therefore injects no service members; a service that needs injection would need
   * its injector interface added to this class's implements list.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * The builder methods inherited from ServiceComponentBuilder take the Service instance and
     * build the component; the annotation lets Dagger use this interface as ServiceC's builder.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Component for each injected activity. Each *_GeneratedInjector interface it implements
   * contributes the inject method for one activity, so an activity not listed here cannot be
   * injected through this component. Its modules supply the default ViewModel factory and the
   * Activity binding, and attach the FragmentC and ViewC children. The entry points give Hilt's
   * managers the fragment and view builders plus the pieces the ViewModel factory needs. Adding a
   * new injected activity means adding its injector to this list; a new injected fragment goes on
   * FragmentC instead.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      DigitalBookDetailsActivity_GeneratedInjector,
      BookCheckRootsActivity_GeneratedInjector,
      FreeSampleBookActivity_GeneratedInjector,
      NationalPlanBookActivity_GeneratedInjector,
      NewBookRecommendActivity_GeneratedInjector,
      OnlyShowBookDetailActivity_GeneratedInjector,
      RecommendBookByCourseActivity_GeneratedInjector,
      AddBook2BookListActivity_GeneratedInjector,
      AddBook2BookListSearchActivity_GeneratedInjector,
      BookListIndexActivity_GeneratedInjector,
      BookListSearchActivity_GeneratedInjector,
      CreateTeacherBooklistActivity_GeneratedInjector,
      TeacherBookListActivity_GeneratedInjector,
      TeacherBookListMoreActivity_GeneratedInjector,
      CxWebPageActivity_GeneratedInjector,
      ClassifyEmphasisRecommendActivity_GeneratedInjector,
      CreateCourseActivity_GeneratedInjector,
      StudentCourseDetailsActivity_GeneratedInjector,
      ActivateDigitalBookActivity_GeneratedInjector,
      CourseCenterAddCourseActivity_GeneratedInjector,
      CourseCenterChooseClassActivity_GeneratedInjector,
      CourseCenterChooseMajorActivity_GeneratedInjector,
      CourseCenterClassDetailActivity_GeneratedInjector,
      CourseCenterCourseDetailActivity_GeneratedInjector,
      CourseCenterManagerClassActivity_GeneratedInjector,
      CourseCenterViewCourseClassActivity_GeneratedInjector,
      DigitalBookLearningProgressActivity_GeneratedInjector,
      DigitalBookshelfActivity_GeneratedInjector,
      MoreDigitalBookActivity_GeneratedInjector,
      SynchronizationSystemClassActivity_GeneratedInjector,
      SynchronizationSystemCourseActivity_GeneratedInjector,
      ArrangementTaskActivity_GeneratedInjector,
      ChooseTaskCoreContentActivity_GeneratedInjector,
      TaskDetailsActivity_GeneratedInjector,
      TeacherTaskListActivity_GeneratedInjector,
      EBookClassifyActivity_GeneratedInjector,
      EBookDetailsActivity_GeneratedInjector,
      EBookHomepageActivity_GeneratedInjector,
      EBookListByClassifyActivity_GeneratedInjector,
      EBookMoreActivity_GeneratedInjector,
      EBookSearchResultActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      LoginEncounterProblemActivity_GeneratedInjector,
      ResetPhoneActivity_GeneratedInjector,
      BookOrderDetailsActivity_GeneratedInjector,
      IntegralGoodsDetailActivity_GeneratedInjector,
      IntegralGoodsOrderDetailsActivity_GeneratedInjector,
      IntegralMallActivity_GeneratedInjector,
      IntegralPlaceOrderActivity_GeneratedInjector,
      MessageCenterActivity_GeneratedInjector,
      MessageReceiveSettingActivity_GeneratedInjector,
      MobileUserSetPasswordActivity_GeneratedInjector,
      PurchasedResourcesActivity_GeneratedInjector,
      TaskCenterActivity_GeneratedInjector,
      UserCouponsActivity_GeneratedInjector,
      UserIntegralChangeRecordActivity_GeneratedInjector,
      UserIntegralExchangeRecordActivity_GeneratedInjector,
      UserSignInActivity_GeneratedInjector,
      OnlineCourseClassifyActivity_GeneratedInjector,
      OnlineCourseDetailsActivity_GeneratedInjector,
      OnlineCourseListByClassifyActivity_GeneratedInjector,
      OnlineCoursesIndexActivity_GeneratedInjector,
      PlayBilibiliVideoActivity_GeneratedInjector,
      PlayMP4VideoActivity_GeneratedInjector,
      CxPayActivity_GeneratedInjector,
      CxPayBookActivity_GeneratedInjector,
      GiftPacksPayActivity_GeneratedInjector,
      GoodsPaySuccessActivity_GeneratedInjector,
      PressActivity_GeneratedInjector,
      GiftPacksOrderDetailsActivity_GeneratedInjector,
      StudentMsgCenterActivity_GeneratedInjector,
      StudentPostAddressActivity_GeneratedInjector,
      AllEvaluationActivity_GeneratedInjector,
      HaveEvaluationDetailsActivity_GeneratedInjector,
      NeedEvaluationDetailsActivity_GeneratedInjector,
      ActivityComponent,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      DefaultViewModelFactories.ActivityEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Inherited ActivityComponentBuilder methods take the Activity before build(); that seed is
    // what the Activity-typed bindings in this component resolve to.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          AddBook2BookListSearchViewModel_HiltModules.KeyModule.class,
          AddBook2BookListViewModel_HiltModules.KeyModule.class,
          BookListSearchViewModel_HiltModules.KeyModule.class,
          BookListViewModel_HiltModules.KeyModule.class,
          BookOrderDetailsViewModel_HiltModules.KeyModule.class,
          CourseCenterClassDetailViewModel_HiltModules.KeyModule.class,
          CourseCenterCourseDetailViewModel_HiltModules.KeyModule.class,
          CourseCenterHelperViewModel_HiltModules.KeyModule.class,
          CourseCenterViewModel_HiltModules.KeyModule.class,
          CreateTeacherBooklistViewModel_HiltModules.KeyModule.class,
          CxPayViewModel_HiltModules.KeyModule.class,
          DigitalBookDetailsViewModel_HiltModules.KeyModule.class,
          DigitalBookshelfViewModel_HiltModules.KeyModule.class,
          EBookClassifyViewModel_HiltModules.KeyModule.class,
          EBookDetailsViewModel_HiltModules.KeyModule.class,
          EBookIndexViewModel_HiltModules.KeyModule.class,
          EBookListByClassifyViewModel_HiltModules.KeyModule.class,
          EBookMoreViewModel_HiltModules.KeyModule.class,
          GiftPacksViewModel_HiltModules.KeyModule.class,
          HaveEvaluationDetailsViewModel_HiltModules.KeyModule.class,
          HaveEvaluationViewModel_HiltModules.KeyModule.class,
          IntegralGoodsDetailsViewModel_HiltModules.KeyModule.class,
          IntegralGoodsOrderDetailsViewModel_HiltModules.KeyModule.class,
          IntegralMallViewModel_HiltModules.KeyModule.class,
          IntegralPlaceOrderViewModel_HiltModules.KeyModule.class,
          LoginByMobileWithAuthCodeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MessageCenterViewModel_HiltModules.KeyModule.class,
          MessageReceiveSettingViewModel_HiltModules.KeyModule.class,
          MobileUserSetPasswordViewModel_HiltModules.KeyModule.class,
          NeedEvaluationDetailsViewModel_HiltModules.KeyModule.class,
          NeedEvaluationViewModel_HiltModules.KeyModule.class,
          NewBookRecommendViewModel_HiltModules.KeyModule.class,
          OnlineCourseAllClassifyViewModel_HiltModules.KeyModule.class,
          OnlineCourseCatalogViewModel_HiltModules.KeyModule.class,
          OnlineCourseDetailsViewModel_HiltModules.KeyModule.class,
          OnlineCourseIndexViewModel_HiltModules.KeyModule.class,
          OnlineCourseListByClassifyViewModel_HiltModules.KeyModule.class,
          OnlyShowBookDetailsViewModel_HiltModules.KeyModule.class,
          PressHomepageViewModel_HiltModules.KeyModule.class,
          PurchasedResourcesViewModel_HiltModules.KeyModule.class,
          RecommendBookByCourseViewModel_HiltModules.KeyModule.class,
          ResetPhoneViewModel_HiltModules.KeyModule.class,
          StudentCourseCenterHelperViewModel_HiltModules.KeyModule.class,
          StudentHomePageViewModel_HiltModules.KeyModule.class,
          StudentMsgCenterViewModel_HiltModules.KeyModule.class,
          StudentPostAddressViewModel_HiltModules.KeyModule.class,
          SynchronizationSystemInfoViewModel_HiltModules.KeyModule.class,
          TaskCenterViewModel_HiltModules.KeyModule.class,
          TaskHelperViewModel_HiltModules.KeyModule.class,
          TeacherBookListMoreViewModel_HiltModules.KeyModule.class,
          TeacherBookListViewModel_HiltModules.KeyModule.class,
          TeacherHomePageViewModel_HiltModules.KeyModule.class,
          TextBookViewModel_HiltModules.KeyModule.class,
          UserCouponsViewModel_HiltModules.KeyModule.class,
          UserIntegralChangeDetailsViewModel_HiltModules.KeyModule.class,
          UserIntegralForRecordViewModel_HiltModules.KeyModule.class,
          UserMineViewModel_HiltModules.KeyModule.class,
          UserSignInViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedComponentBuilder supplies the build() that the retained-component manager
    // calls once for each retained activity state; recreated activity objects reuse the resulting
    // instance rather than building a new one.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One instance is built for each Hilt ViewModel. Each *_HiltModules.BindsModule adds that
   * ViewModel's provider to a map keyed by class name, and
   * HiltWrapper_HiltViewModelFactory_ViewModelModule supplies the map support the factory reads.
   * This list and the KeyModule list on ActivityRetainedC name the same ViewModels in the same
   * order, and both need an entry for a ViewModel to be created here. For example, when a screen
   * requests LoginViewModel, the factory finds its name in the key set from
   * LoginViewModel_HiltModules.KeyModule, builds a ViewModelC, and takes the provider from the map
   * filled by LoginViewModel_HiltModules.BindsModule. A class absent from the key set falls back
   * to the default factory instead.
   */
  @Subcomponent(
      modules = {
          AddBook2BookListSearchViewModel_HiltModules.BindsModule.class,
          AddBook2BookListViewModel_HiltModules.BindsModule.class,
          BookListSearchViewModel_HiltModules.BindsModule.class,
          BookListViewModel_HiltModules.BindsModule.class,
          BookOrderDetailsViewModel_HiltModules.BindsModule.class,
          CourseCenterClassDetailViewModel_HiltModules.BindsModule.class,
          CourseCenterCourseDetailViewModel_HiltModules.BindsModule.class,
          CourseCenterHelperViewModel_HiltModules.BindsModule.class,
          CourseCenterViewModel_HiltModules.BindsModule.class,
          CreateTeacherBooklistViewModel_HiltModules.BindsModule.class,
          CxPayViewModel_HiltModules.BindsModule.class,
          DigitalBookDetailsViewModel_HiltModules.BindsModule.class,
          DigitalBookshelfViewModel_HiltModules.BindsModule.class,
          EBookClassifyViewModel_HiltModules.BindsModule.class,
          EBookDetailsViewModel_HiltModules.BindsModule.class,
          EBookIndexViewModel_HiltModules.BindsModule.class,
          EBookListByClassifyViewModel_HiltModules.BindsModule.class,
          EBookMoreViewModel_HiltModules.BindsModule.class,
          GiftPacksViewModel_HiltModules.BindsModule.class,
          HaveEvaluationDetailsViewModel_HiltModules.BindsModule.class,
          HaveEvaluationViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          IntegralGoodsDetailsViewModel_HiltModules.BindsModule.class,
          IntegralGoodsOrderDetailsViewModel_HiltModules.BindsModule.class,
          IntegralMallViewModel_HiltModules.BindsModule.class,
          IntegralPlaceOrderViewModel_HiltModules.BindsModule.class,
          LoginByMobileWithAuthCodeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MessageCenterViewModel_HiltModules.BindsModule.class,
          MessageReceiveSettingViewModel_HiltModules.BindsModule.class,
          MobileUserSetPasswordViewModel_HiltModules.BindsModule.class,
          NeedEvaluationDetailsViewModel_HiltModules.BindsModule.class,
          NeedEvaluationViewModel_HiltModules.BindsModule.class,
          NewBookRecommendViewModel_HiltModules.BindsModule.class,
          OnlineCourseAllClassifyViewModel_HiltModules.BindsModule.class,
          OnlineCourseCatalogViewModel_HiltModules.BindsModule.class,
          OnlineCourseDetailsViewModel_HiltModules.BindsModule.class,
          OnlineCourseIndexViewModel_HiltModules.BindsModule.class,
          OnlineCourseListByClassifyViewModel_HiltModules.BindsModule.class,
          OnlyShowBookDetailsViewModel_HiltModules.BindsModule.class,
          PressHomepageViewModel_HiltModules.BindsModule.class,
          PurchasedResourcesViewModel_HiltModules.BindsModule.class,
          RecommendBookByCourseViewModel_HiltModules.BindsModule.class,
          ResetPhoneViewModel_HiltModules.BindsModule.class,
          StudentCourseCenterHelperViewModel_HiltModules.BindsModule.class,
          StudentHomePageViewModel_HiltModules.BindsModule.class,
          StudentMsgCenterViewModel_HiltModules.BindsModule.class,
          StudentPostAddressViewModel_HiltModules.BindsModule.class,
          SynchronizationSystemInfoViewModel_HiltModules.BindsModule.class,
          TaskCenterViewModel_HiltModules.BindsModule.class,
          TaskHelperViewModel_HiltModules.BindsModule.class,
          TeacherBookListMoreViewModel_HiltModules.BindsModule.class,
          TeacherBookListViewModel_HiltModules.BindsModule.class,
          TeacherHomePageViewModel_HiltModules.BindsModule.class,
          TextBookViewModel_HiltModules.BindsModule.class,
          UserCouponsViewModel_HiltModules.BindsModule.class,
          UserIntegralChangeDetailsViewModel_HiltModules.BindsModule.class,
          UserIntegralForRecordViewModel_HiltModules.BindsModule.class,
          UserMineViewModel_HiltModules.BindsModule.class,
          UserSignInViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelComponentBuilder seeds each new ViewModelC with the SavedStateHandle of the
    // ViewModel being created, so that handle can be injected into its constructor.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityC that installs no modules and implements no injector interface. As declared
   * it injects no view; its bindings are only those inherited from ActivityC and the components
   * above it.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * The inherited ViewComponentBuilder methods take the View being injected and build the
     * component.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component for each injected fragment, built from the host activity's ActivityC, so fragments
   * can use activity, retained and singleton bindings. Each *_GeneratedInjector interface supplies
   * the inject method for one fragment, and a fragment absent from this list cannot be injected
   * through this component. DefaultViewModelFactories.FragmentEntryPoint gives fragments the same
   * Hilt ViewModel factory path that activities get, and the view-with-fragment entry point,
   * backed by the installed builder module, lets views created under this fragment build their own
   * ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements DigitalBookCatalogFragment_GeneratedInjector,
      DigitalBookIntroduceFragment_GeneratedInjector,
      DigitalBookKnowledgeGraphFragment_GeneratedInjector,
      BookDetailsDirectoryFragment_GeneratedInjector,
      BookDetailsIntroduceFragment_GeneratedInjector,
      AddBookByBrowsingHistoryFragment_GeneratedInjector,
      AddBookByCourseFragment_GeneratedInjector,
      CollectBookListFragment_GeneratedInjector,
      CreatedBookListFragment_GeneratedInjector,
      ClassifyEmphasisRecommendDocumentFragment_GeneratedInjector,
      ClassifyEmphasisRecommendVideoFragment_GeneratedInjector,
      CourseCenterStudentIndexFragment_GeneratedInjector,
      StudentCourseResource1Fragment_GeneratedInjector,
      StudentCourseResource2Fragment_GeneratedInjector,
      CollectDigitalBookListFragment_GeneratedInjector,
      CourseCenterTeacherIndexFragment_GeneratedInjector,
      EditOrActivateDigitalBookListFragment_GeneratedInjector,
      LearnProgressByChapterFragment_GeneratedInjector,
      LearnProgressByStudentListFragment_GeneratedInjector,
      TaskCommitStatus0Fragment_GeneratedInjector,
      TaskCommitStatus1Fragment_GeneratedInjector,
      StudentHomePageFragment_GeneratedInjector,
      TeacherHomepageFragment_GeneratedInjector,
      LoginByMobileWithAuthCodeFragment_GeneratedInjector,
      BookOrderFragment_GeneratedInjector,
      CourseOrderFragment_GeneratedInjector,
      EbookResourcesFragment_GeneratedInjector,
      IntegralHasBeenUsedFragment_GeneratedInjector,
      IntegralHaveObtainedFragment_GeneratedInjector,
      PurchasedResourcesGiftPackFragment_GeneratedInjector,
      UserMineFragment_GeneratedInjector,
      OnlineCatalogFragment_GeneratedInjector,
      OnlineDetailsFragment_GeneratedInjector,
      PressBookClassifyFragment_GeneratedInjector,
      PressHomepageFragment_GeneratedInjector,
      HaveEvaluationFragment_GeneratedInjector,
      NeedEvaluationFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // FragmentComponentBuilder takes the Fragment before build(); that seed backs the Fragment
    // binding for this component and its ViewWithFragmentC children.
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of FragmentC for views injected under a fragment's context. It installs no modules and
   * implements no injector interface, so as declared it only carries bindings inherited from
   * FragmentC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * The inherited ViewWithFragmentComponentBuilder methods take the View and build this
     * component beneath the enclosing fragment's FragmentC.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
