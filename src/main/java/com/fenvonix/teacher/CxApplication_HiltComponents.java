/*
 * Declares the Dagger component tree through which Hilt injects the app's activities, fragments,
 * views, services and ViewModels. SingletonC is the root, and builder modules attach the children
 * below it: ActivityRetainedC and ServiceC under SingletonC, ActivityC and ViewModelC under
 * ActivityRetainedC, FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC. A
 * child sees every binding of its ancestors, so objects from the root modules reach screens
 * anywhere in the tree, while siblings see none of each other's bindings. Library managers fetch a
 * child's builder through an entry-point interface on the parent, so a child can only be built
 * once its parent exists.
 */
package com.fenvonix.teacher;

import com.fenvonix.teacher.di.NetworkModule;
import com.fenvonix.teacher.network.SingletonRetrofit;
import com.fenvonix.teacher.ui.LaunchActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.LaunchViewModel_HiltModules;
import com.fenvonix.teacher.ui.MainActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.MainViewModel_HiltModules;
import com.fenvonix.teacher.ui.TestJsonActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.TestJsonViewModel_HiltModules;
import com.fenvonix.teacher.ui.WebPageActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.WebPageViewModel_HiltModules;
import com.fenvonix.teacher.ui.book.digital.CollectDigitalBookListFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.book.digital.DigitalBookCatalogFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.book.digital.DigitalBookDetailsActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.book.digital.DigitalBookDetailsViewModel_HiltModules;
import com.fenvonix.teacher.ui.book.digital.DigitalBookIndexActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.book.digital.DigitalBookIntroduceFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.book.digital.DigitalBookKnowledgeGraphFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.book.digital.DigitalBookshelfActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.book.digital.DigitalBookshelfViewModel_HiltModules;
import com.fenvonix.teacher.ui.book.digital.EditOrActivateDigitalBookListFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.book.paper.AddBook2BookListDialogFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.book.paper.BookCheckRootsActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.book.paper.BookDetailBriefFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.book.paper.BookDetailCatalogFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.book.paper.BookDetailsViewModel_HiltModules;
import com.fenvonix.teacher.ui.book.paper.BookSelectSchoolActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.book.paper.BookSelectSchoolViewModel_HiltModules;
import com.fenvonix.teacher.ui.book.paper.BookSourceApplyActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.book.paper.BookSourceApplyViewModel_HiltModules;
import com.fenvonix.teacher.ui.book.paper.BookSupportResourceActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.book.paper.BookSupportResourceViewModel_HiltModules;
import com.fenvonix.teacher.ui.book.paper.ConditionActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.book.paper.ConditionViewModel_HiltModules;
import com.fenvonix.teacher.ui.book.paper.CxgBookIndexActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.book.paper.CxgBookIndexViewModel_HiltModules;
import com.fenvonix.teacher.ui.book.paper.CxgBookSearchActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.book.paper.CxgBookSearchViewModel_HiltModules;
import com.fenvonix.teacher.ui.book.paper.ExcellentBookActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.book.paper.ExcellentBookSearchActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.book.paper.ExcellentBookViewModel_HiltModules;
import com.fenvonix.teacher.ui.book.paper.FreeSampleBookActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.book.paper.FreeSampleBookViewModel_HiltModules;
import com.fenvonix.teacher.ui.book.paper.NationalPlanBookActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.book.paper.NationalPlanBookViewModel_HiltModules;
import com.fenvonix.teacher.ui.book.paper.NewBookRecommendActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.book.paper.NewBookRecommendViewModel_HiltModules;
import com.fenvonix.teacher.ui.book.paper.NewBookSearchActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.book.paper.NewBookViewModel_HiltModules;
import com.fenvonix.teacher.ui.book.paper.NewEditionBookActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.book.paper.NewEditionBookViewModel_HiltModules;
import com.fenvonix.teacher.ui.book.paper.NewEditionSearchBookActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.book.paper.RecommendBookByCourseActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.book.paper.RecommendBookByCourseViewModel_HiltModules;
import com.fenvonix.teacher.ui.book.style.ApplyStyleBookActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.book.style.ApplyStyleBookDetailActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.book.style.ApplyStyleBookViewModel_HiltModules;
import com.fenvonix.teacher.ui.book.style.MyStyleBookActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.booklist.AddBook2BookListActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.booklist.AddBook2BookListSearchActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.booklist.AddBook2BookListSearchViewModel_HiltModules;
import com.fenvonix.teacher.ui.booklist.AddBook2BookListViewModel_HiltModules;
import com.fenvonix.teacher.ui.booklist.AddBookByBrowsingHistoryFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.booklist.AddBookByCourseFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.booklist.BookListIndexActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.booklist.BookListSearchActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.booklist.BookListSearchViewModel_HiltModules;
import com.fenvonix.teacher.ui.booklist.BookListViewModel_HiltModules;
import com.fenvonix.teacher.ui.booklist.CollectBookListFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.booklist.CreateTeacherBooklistActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.booklist.CreateTeacherBooklistViewModel_HiltModules;
import com.fenvonix.teacher.ui.booklist.CreatedBookListFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.booklist.TeacherBookListActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.booklist.TeacherBookListMoreActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.booklist.TeacherBookListMoreViewModel_HiltModules;
import com.fenvonix.teacher.ui.booklist.TeacherBookListViewModel_HiltModules;
import com.fenvonix.teacher.ui.bookselect.BookSelectIndexViewModel_HiltModules;
import com.fenvonix.teacher.ui.bookselect.TeacherSelectBookLeftFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.bookselect.TeacherSelectBookRightFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.bookselect.TeacherTextbookSelectionFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.bookselect.teacher.AddBook2SelectCourseActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.bookselect.teacher.AddBook2SelectCourseViewModel_HiltModules;
import com.fenvonix.teacher.ui.bookselect.teacher.AddClass2BookSelectCourse1Activity_GeneratedInjector;
import com.fenvonix.teacher.ui.bookselect.teacher.AddClass2BookSelectCourse2Activity_GeneratedInjector;
import com.fenvonix.teacher.ui.bookselect.teacher.AddClass2BookSelectCourseViewModel_HiltModules;
import com.fenvonix.teacher.ui.bookselect.teacher.AddCustomBookActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.bookselect.teacher.AddCustomBookViewModel_HiltModules;
import com.fenvonix.teacher.ui.bookselect.teacher.BookEvaluateActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.bookselect.teacher.BookEvaluateViewModel_HiltModules;
import com.fenvonix.teacher.ui.bookselect.teacher.BookSelectCourseDetailsActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.bookselect.teacher.BookSelectCourseDetailsViewModel_HiltModules;
import com.fenvonix.teacher.ui.bookselect.teacher.BookSelectOrderStateActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.bookselect.teacher.BookSelectOrderStateViewModel_HiltModules;
import com.fenvonix.teacher.ui.bookselect.teacher.ChangeClassDetailActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.bookselect.teacher.ChangeClassViewModel_HiltModules;
import com.fenvonix.teacher.ui.bookselect.teacher.ClaimCourseActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.bookselect.teacher.ClaimCourseViewModel_HiltModules;
import com.fenvonix.teacher.ui.bookselect.teacher.ManagerClassActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.bookselect.teacher.ManagerClassViewModel_HiltModules;
import com.fenvonix.teacher.ui.bookselect.teacher.SelectTeacherSystemCourseActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.bookselect.teacher.SelectTeacherSystemCourseViewModel_HiltModules;
import com.fenvonix.teacher.ui.bookselect.teacher.SelectTextbookActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.bookselect.teacher.SelectTextbookSearchActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.bookselect.teacher.SelectTextbookViewModel_HiltModules;
import com.fenvonix.teacher.ui.common.CxgResourceCommentFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.common.CxgResourceCommentViewModel_HiltModules;
import com.fenvonix.teacher.ui.common.DigitalBookReadWebPageActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.common.SelectClassifyViewModel_HiltModules;
import com.fenvonix.teacher.ui.common.SelectCommonClassifyActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.common.SelectFacultyActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.common.SelectMajorActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.common.SelectSchoolActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.common.SelectSchoolInfoViewModel_HiltModules;
import com.fenvonix.teacher.ui.coursecenter.course.ActivateDigitalBookActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.AddDigitalBook2CourseActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.AddDigitalBook2CourseViewModel_HiltModules;
import com.fenvonix.teacher.ui.coursecenter.course.AddTeacher4CourseActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.AddTeacher4CourseViewModel_HiltModules;
import com.fenvonix.teacher.ui.coursecenter.course.AssignmentDetailActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.AssignmentDetailViewModel_HiltModules;
import com.fenvonix.teacher.ui.coursecenter.course.AssignmentStudentStatus0Fragment_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.AssignmentStudentStatus1Fragment_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.ChooseExamPaperActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.ChooseQuestionActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.CourseBookResFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.CourseCenterAddCourseActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.CourseCenterChooseClassActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.CourseCenterChooseMajorActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.CourseCenterClassDetailActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.CourseCenterClassDetailViewModel_HiltModules;
import com.fenvonix.teacher.ui.coursecenter.course.CourseCenterCourseDetailActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.CourseCenterCourseDetailViewModel_HiltModules;
import com.fenvonix.teacher.ui.coursecenter.course.CourseCenterHelperViewModel_HiltModules;
import com.fenvonix.teacher.ui.coursecenter.course.CourseCenterManagerClassActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.CourseCenterTeacherIndexFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.CourseCenterViewModel_HiltModules;
import com.fenvonix.teacher.ui.coursecenter.course.CourseClassAndTeacherTeamActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.CourseClassAndTeacherTeamViewModel_HiltModules;
import com.fenvonix.teacher.ui.coursecenter.course.CourseCreateExamActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.CourseCreateHomeworkActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.CourseDiscussResFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.CourseExamFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.CourseHomeworkFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.CourseHomeworkOrExamCommitStatus0Fragment_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.CourseHomeworkOrExamCommitStatus1Fragment_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.CourseHomeworkOrExamDetailsActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.CourseHomeworkOrExamViewModel_HiltModules;
import com.fenvonix.teacher.ui.coursecenter.course.CourseInteractionResFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.CourseResourceFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.DigitalBookLearningProgressActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.LearnProgressByChapterFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.LearnProgressByStudentListFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.LearnProgressOtherFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.LookStudentNoteListActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.LookStudentNoteListViewModel_HiltModules;
import com.fenvonix.teacher.ui.coursecenter.course.SynchronizationSystemClassActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.SynchronizationSystemCourseActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.SynchronizationSystemInfoViewModel_HiltModules;
import com.fenvonix.teacher.ui.coursecenter.course.TeacherShareResBrowseActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.interaction.CourseSignInDetailActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.interaction.InitiateCourseSignInActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.interaction.InitiateRandomAnswerActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.interaction.InitiateRushAnswerActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.interaction.InteractionViewModel_HiltModules;
import com.fenvonix.teacher.ui.coursecenter.interaction.RandomAnswerDetailActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.interaction.RushAnswerDetailActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.interaction.RushAnswerStatus1Fragment_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.interaction.RushAnswerStatus2Fragment_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.task.ArrangementTaskActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.task.ChooseTaskCoreContentActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.task.TaskCommitStatus0Fragment_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.task.TaskCommitStatus1Fragment_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.task.TaskDetailsActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.task.TaskHelperViewModel_HiltModules;
import com.fenvonix.teacher.ui.coursecenter.task.TeacherTaskListActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.courseresource.AppliedCourseResourceDetailActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.courseresource.AppliedCourseResourceListActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.courseresource.ApplyCourseResourceActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.courseresource.CommonClassifyViewModel_HiltModules;
import com.fenvonix.teacher.ui.courseresource.CourseResourceBriefFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.courseresource.CourseResourceDetailActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.courseresource.CourseResourceIndexActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.courseresource.CourseResourceSearchActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.courseresource.CourseResourceSearchViewModel_HiltModules;
import com.fenvonix.teacher.ui.courseresource.CourseResourceViewModel_HiltModules;
import com.fenvonix.teacher.ui.dynamic.ChooseCourseAdaptTagActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.dynamic.TeacherDynamicMoreActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.dynamic.TeacherDynamicSearchActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.dynamic.TeacherDynamicViewModel_HiltModules;
import com.fenvonix.teacher.ui.dynamic.TeacherSendDynamicActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.ebook.EBookItemListActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.ebook.EBookSearchActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.ebook.EbookIndexActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.ebook.EbookViewModel_HiltModules;
import com.fenvonix.teacher.ui.epub.EpubBookAllClassifyActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.epub.EpubBookAllClassifyViewModel_HiltModules;
import com.fenvonix.teacher.ui.epub.EpubBookChildClassifyActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.epub.EpubBookChildClassifyViewModel_HiltModules;
import com.fenvonix.teacher.ui.epub.EpubBookDetailsActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.epub.EpubBookDetailsViewModel_HiltModules;
import com.fenvonix.teacher.ui.epub.EpubBookIndexActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.epub.EpubBookIndexViewModel_HiltModules;
import com.fenvonix.teacher.ui.epub.EpubBookMoreActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.epub.EpubBookMoreViewModel_HiltModules;
import com.fenvonix.teacher.ui.epub.EpubBookSearchResultActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.event.TeachingSchoolActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.event.TeachingViewModel_HiltModules;
import com.fenvonix.teacher.ui.homepage.HomeSearchResultActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.homepage.HomeSearchResultViewModel_HiltModules;
import com.fenvonix.teacher.ui.homepage.HomeSearchTempPageActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.homepage.HomeSearchTempPageViewModel_HiltModules;
import com.fenvonix.teacher.ui.homepage.SearchAllResultFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.homepage.SearchBookResultFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.homepage.SearchLiveResultFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.homepage.SearchOnlineResultFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.homepage.SearchTempPageActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.homepage.SearchTempPageViewModel_HiltModules;
import com.fenvonix.teacher.ui.homepage.TeacherHomePageViewModel_HiltModules;
import com.fenvonix.teacher.ui.homepage.TeacherHomepageFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.liveroom.LiveCatalogFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.liveroom.LiveDetailActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.liveroom.LiveDetailFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.liveroom.LiveIndexActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.liveroom.LiveViewModel_HiltModules;
import com.fenvonix.teacher.ui.login.GetPhoneCodeActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.login.GetPhoneCodeViewModel_HiltModules;
import com.fenvonix.teacher.ui.login.LoginActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.login.LoginByMobileWithAuthCodeFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.login.LoginByMobileWithAuthCodeViewModel_HiltModules;
import com.fenvonix.teacher.ui.login.LoginEncounterProblemActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.login.LoginViewModel_HiltModules;
import com.fenvonix.teacher.ui.login.ResetPhoneActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.login.ResetPhoneViewModel_HiltModules;
import com.fenvonix.teacher.ui.login.SetPasswordActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.login.SetPasswordViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.AccountAndSecurityActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.ChangePasswordActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.ChangePasswordViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.ChangePhoneNumberActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.ChangePhoneNumberViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.ChangeUserNameActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.ChangeUserNameViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.MessageCenterActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.MessageCenterViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.MessageReceiveSettingActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.MessageReceiveSettingViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.MobileUserSetPasswordActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.MobileUserSetPasswordViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.SettingActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.SettingViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.TaskCenterActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.TaskCenterViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.UserCancelActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.UserCancelAuthActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.UserCancelViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.UserCouponsActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.UserCouponsViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.UserDynamicPageActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.UserDynamicPageViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.UserMineFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.UserMineViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.UserSignInActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.UserSignInViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.address.EditAddressActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.address.EditAddressViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.address.EditProfileActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.address.UserAddressActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.address.UserAddressViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.authentication.TeacherSgsActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.authentication.TeacherSgsViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.authentication.UserUnSGSSearchActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.collect.CollectBookFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.collect.CollectEbookFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.collect.CollectOnlineFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.collect.CollectResourceFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.collect.UserCollectActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.collect.UserCollectViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.feedback.AnswerActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.feedback.FeedbackActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.feedback.FeedbackResultActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.feedback.FeedbackViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.feedback.QuestionClassifyActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.feedback.SearchQuestionActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.feedback.UserHelpActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.mall.IntegralGoodsDetailActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.mall.IntegralGoodsDetailsViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.mall.IntegralGoodsOrderDetailsActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.mall.IntegralGoodsOrderDetailsViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.mall.IntegralHasBeenUsedFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.mall.IntegralHaveObtainedFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.mall.IntegralMallActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.mall.IntegralMallViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.mall.IntegralPlaceOrderActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.mall.IntegralPlaceOrderViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.mall.UserIntegralChangeDetailsViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.mall.UserIntegralChangeRecordActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.mall.UserIntegralExchangeRecordActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.mall.UserIntegralForRecordViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.purchased.BookOrderDetailsActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.purchased.BookOrderDetailsViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.purchased.BookOrderFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.purchased.CourseOrderFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.purchased.DigitalBookOrderDetailsActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.purchased.DigitalBookOrderFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.purchased.EpubBookOrderFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.purchased.PurchasedResourcesActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.purchased.PurchasedResourcesViewModel_HiltModules;
import com.fenvonix.teacher.ui.online.OnlineCatalogFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.online.OnlineCourseAllClassifyViewModel_HiltModules;
import com.fenvonix.teacher.ui.online.OnlineCourseCatalogViewModel_HiltModules;
import com.fenvonix.teacher.ui.online.OnlineCourseClassifyActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.online.OnlineCourseDetailsActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.online.OnlineCourseDetailsViewModel_HiltModules;
import com.fenvonix.teacher.ui.online.OnlineCourseIndexViewModel_HiltModules;
import com.fenvonix.teacher.ui.online.OnlineCourseListByClassifyActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.online.OnlineCourseListByClassifyViewModel_HiltModules;
import com.fenvonix.teacher.ui.online.OnlineCourseSearchActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.online.OnlineCoursesIndexActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.online.OnlineDetailsFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.online.PlayBilibiliVideoActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.online.PlayMP4VideoActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.online.PolyvPlayerActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.pay.CxPayActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.pay.CxPayViewModel_HiltModules;
import com.fenvonix.teacher.ui.pay.GoodsPaySuccessActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.press.PressActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.press.PressBookActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.press.PressBookAllFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.press.PressBookClassifyFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.press.PressHomepageFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.press.PressListActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.press.PressSearchBookActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.press.PressSearchViewModel_HiltModules;
import com.fenvonix.teacher.ui.press.PressSelect2Activity_GeneratedInjector;
import com.fenvonix.teacher.ui.press.PressSelect2ViewModel_HiltModules;
import com.fenvonix.teacher.ui.press.PressViewModel_HiltModules;
import com.fenvonix.teacher.ui.press.SelectPressActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.press.SelectPressViewModel_HiltModules;
import com.fenvonix.teacher.ui.press.SpecialPressSelectActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.press.SpecialPressViewModel_HiltModules;
import com.fenvonix.teacher.ui.resource.CompareBookDetailActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.resource.CompareBookFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.resource.NewBookRecommendFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.resource.ResourceRecommendIndexActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.resource.ResourceRecommendViewModel_HiltModules;
import com.fenvonix.teacher.ui.resource.SampleBookRecommendFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.resource.SupportResourceFragment_GeneratedInjector;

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
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

public final class CxApplication_HiltComponents {
  /**
   * Private so nothing can instantiate the holder. The class only groups the nested components and
   * modules that Dagger processes, and none of them need an outer instance, because every nested
   * type is either a static class or an interface.
   */
  private CxApplication_HiltComponents() {}

  /**
   * Installing this module in a component is what makes ServiceC that component's child. It is
   * listed only in SingletonC's modules, so a service's component inherits application-level
   * bindings and has no activity or fragment in scope. Moving it into another component's module
   * list would change which bindings services can reach, and would also tie each service
   * component's lifetime to that other parent.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Binds aliases the library type ServiceComponentBuilder to ServiceC.Builder without a
     * provider body. ServiceComponentManager knows only the library interface, so this binding is
     * how it receives the builder for this app's own subcomponent. SingletonC hands the builder
     * out through the ServiceComponentBuilderEntryPoint it implements.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Listed in SingletonC, so ActivityRetainedC becomes a direct child of the root. Every activity
   * and ViewModel component below it reaches singleton bindings, including those contributed by
   * NetworkModule and SingletonRetrofit, through this link and no other, because the retained
   * component is their only path up to the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Resolves a request for the library's ActivityRetainedComponentBuilder to
     * ActivityRetainedC.Builder. SingletonC exposes the result through the retained-builder entry
     * point it implements, which is how the retained component manager obtains a fresh builder
     * when an activity first needs its retained component.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Listed in ActivityRetainedC rather than in the root, so each ActivityC is nested inside the
   * retained component of its activity. Activity code can therefore inject retained-scoped objects
   * that outlive a recreated Activity, while the retained component cannot see anything bound only
   * in ActivityC, since a parent never sees child bindings.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager asks the retained component for an ActivityComponentBuilder through
     * the ActivityComponentBuilderEntryPoint that ActivityRetainedC implements. This binding makes
     * that request yield ActivityC.Builder, which the manager seeds with the Activity before
     * calling build.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also listed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC instead of its
   * child. A ViewModel therefore cannot inject the Activity or anything bound only in ActivityC,
   * so it cannot hold an activity instance that a configuration change replaces; it can still use
   * retained and singleton bindings. Moving this module into ActivityC's list would lift that
   * restriction.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Gives HiltViewModelFactory a ViewModelC.Builder whenever it creates a Hilt ViewModel. The
     * factory reaches it through the creator entry point that ActivityC implements and builds a
     * separate ViewModelC for each ViewModel it makes. Objects scoped to the ViewModel component
     * are therefore shared within one ViewModel but never between two of them.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Listed in ActivityC, so a ViewC sits directly under the activity component. A view injected
   * through it sees activity, retained and singleton bindings but no fragment bindings, even if
   * the view is inflated inside a fragment.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * ViewComponentManager obtains a ViewComponentBuilder through the
     * ViewComponentBuilderEntryPoint on ActivityC. This binding turns that library-typed request
     * into ViewC.Builder, which is seeded with the View before build.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Listed in ActivityC, so every FragmentC is a child of its host activity's component. Fragments
   * hosted by one activity therefore share that activity's scoped instances, and a fragment can
   * inject the Activity bound there.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Lets FragmentComponentManager receive FragmentC.Builder through the
     * FragmentComponentBuilderEntryPoint on ActivityC. The fragment instance is passed to the
     * builder, so each fragment component belongs to one fragment object, and a replaced fragment
     * gets a new component rather than reusing the old one.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Listed only in FragmentC, so ViewWithFragmentC is nested under a fragment's component. A view
   * built through it reaches the fragment's bindings as well as those of the activity, the
   * retained component and the root, which a plain ViewC cannot do.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Resolves ViewWithFragmentComponentBuilder to ViewWithFragmentC.Builder. FragmentC exposes it
     * through ViewWithFragmentComponentBuilderEntryPoint, which is where ViewComponentManager
     * looks when a view asks for fragment bindings.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Declares no modules and implements no injector interfaces, so a ServiceC offers only what it
   * inherits from SingletonC plus the Service its builder receives. For a service to be injected,
   * its injector interface has to be added to this class's implements list, the same way
   * activities are listed on ActivityC and fragments on FragmentC.
   */
  @Subcomponent
  public static abstract class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Dagger implements this abstract class with a subclass whose constructor calls this one. It
     * takes no arguments because all inputs arrive through the Builder and the parent component,
     * and the class holds no fields of its own.
     */
    public ServiceC() {
    }

    /**
     * Has no members of its own; its seed and build methods come from ServiceComponentBuilder. The
     * Subcomponent.Builder annotation is what lets Dagger match this interface to ServiceC, and
     * both the subcomponents attribute and the Binds method in ServiceCBuilderModule depend on
     * that match.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root of the graph, of which Hilt keeps one instance for the application.
   * ApplicationContextModule supplies the application Context given when the component is built;
   * the two builder modules attach the retained and service children; the FragmentGetContextFix
   * wrapper supplies the flag that fragments read through FragmentGetContextFixEntryPoint;
   * NetworkModule and SingletonRetrofit contribute bindings that all descendants share.
   * Singleton-scoped bindings are created at most once per instance of this component. Both the
   * jakarta and the javax Singleton annotations are present, so bindings scoped with either one
   * are accepted here.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          SingletonRetrofit.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public static abstract class SingletonC implements CxApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
    // The extra interfaces on this class are entry points. CxApplication_GeneratedInjector lets
    // the application object have its own fields injected, and the builder and flag entry points
    // let library managers pull the retained builder, the service builder and the context-fix flag
    // out of the root without fields of their own. The constructor itself only serves the subclass
    // that Dagger writes.
    public SingletonC() {
    }
  }

  /**
   * Component that Hilt keeps for one activity across configuration changes. Each KeyModule adds
   * one ViewModel class to the Hilt ViewModel keys held here, and HiltViewModelFactory checks
   * those keys to decide whether a requested ViewModel is built from this graph or passed to the
   * default factory. A new Hilt ViewModel therefore needs its KeyModule here and its matching
   * BindsModule in ViewModelC. The lifecycle wrapper supplies ActivityRetainedLifecycle, and the
   * SavedStateHandle wrapper supplies retained saved-state support. The order of modules in the
   * list has no effect.
   */
  @Subcomponent(
      modules = {
          AddBook2BookListSearchViewModel_HiltModules.KeyModule.class,
          AddBook2BookListViewModel_HiltModules.KeyModule.class,
          AddBook2SelectCourseViewModel_HiltModules.KeyModule.class,
          AddClass2BookSelectCourseViewModel_HiltModules.KeyModule.class,
          AddCustomBookViewModel_HiltModules.KeyModule.class,
          AddDigitalBook2CourseViewModel_HiltModules.KeyModule.class,
          AddTeacher4CourseViewModel_HiltModules.KeyModule.class,
          ApplyStyleBookViewModel_HiltModules.KeyModule.class,
          AssignmentDetailViewModel_HiltModules.KeyModule.class,
          BookDetailsViewModel_HiltModules.KeyModule.class,
          BookEvaluateViewModel_HiltModules.KeyModule.class,
          BookListSearchViewModel_HiltModules.KeyModule.class,
          BookListViewModel_HiltModules.KeyModule.class,
          BookOrderDetailsViewModel_HiltModules.KeyModule.class,
          BookSelectCourseDetailsViewModel_HiltModules.KeyModule.class,
          BookSelectIndexViewModel_HiltModules.KeyModule.class,
          BookSelectOrderStateViewModel_HiltModules.KeyModule.class,
          BookSelectSchoolViewModel_HiltModules.KeyModule.class,
          BookSourceApplyViewModel_HiltModules.KeyModule.class,
          BookSupportResourceViewModel_HiltModules.KeyModule.class,
          ChangeClassViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          ChangePhoneNumberViewModel_HiltModules.KeyModule.class,
          ChangeUserNameViewModel_HiltModules.KeyModule.class,
          ClaimCourseViewModel_HiltModules.KeyModule.class,
          CommonClassifyViewModel_HiltModules.KeyModule.class,
          ConditionViewModel_HiltModules.KeyModule.class,
          CourseCenterClassDetailViewModel_HiltModules.KeyModule.class,
          CourseCenterCourseDetailViewModel_HiltModules.KeyModule.class,
          CourseCenterHelperViewModel_HiltModules.KeyModule.class,
          CourseCenterViewModel_HiltModules.KeyModule.class,
          CourseClassAndTeacherTeamViewModel_HiltModules.KeyModule.class,
          CourseHomeworkOrExamViewModel_HiltModules.KeyModule.class,
          CourseResourceSearchViewModel_HiltModules.KeyModule.class,
          CourseResourceViewModel_HiltModules.KeyModule.class,
          CreateTeacherBooklistViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          CxPayViewModel_HiltModules.KeyModule.class,
          CxgBookIndexViewModel_HiltModules.KeyModule.class,
          CxgBookSearchViewModel_HiltModules.KeyModule.class,
          CxgResourceCommentViewModel_HiltModules.KeyModule.class,
          DigitalBookDetailsViewModel_HiltModules.KeyModule.class,
          DigitalBookshelfViewModel_HiltModules.KeyModule.class,
          EbookViewModel_HiltModules.KeyModule.class,
          EditAddressViewModel_HiltModules.KeyModule.class,
          EpubBookAllClassifyViewModel_HiltModules.KeyModule.class,
          EpubBookChildClassifyViewModel_HiltModules.KeyModule.class,
          EpubBookDetailsViewModel_HiltModules.KeyModule.class,
          EpubBookIndexViewModel_HiltModules.KeyModule.class,
          EpubBookMoreViewModel_HiltModules.KeyModule.class,
          ExcellentBookViewModel_HiltModules.KeyModule.class,
          FeedbackViewModel_HiltModules.KeyModule.class,
          FreeSampleBookViewModel_HiltModules.KeyModule.class,
          GetPhoneCodeViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          HomeSearchResultViewModel_HiltModules.KeyModule.class,
          HomeSearchTempPageViewModel_HiltModules.KeyModule.class,
          IntegralGoodsDetailsViewModel_HiltModules.KeyModule.class,
          IntegralGoodsOrderDetailsViewModel_HiltModules.KeyModule.class,
          IntegralMallViewModel_HiltModules.KeyModule.class,
          IntegralPlaceOrderViewModel_HiltModules.KeyModule.class,
          InteractionViewModel_HiltModules.KeyModule.class,
          LaunchViewModel_HiltModules.KeyModule.class,
          LiveViewModel_HiltModules.KeyModule.class,
          LoginByMobileWithAuthCodeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          LookStudentNoteListViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          ManagerClassViewModel_HiltModules.KeyModule.class,
          MessageCenterViewModel_HiltModules.KeyModule.class,
          MessageReceiveSettingViewModel_HiltModules.KeyModule.class,
          MobileUserSetPasswordViewModel_HiltModules.KeyModule.class,
          NationalPlanBookViewModel_HiltModules.KeyModule.class,
          NewBookRecommendViewModel_HiltModules.KeyModule.class,
          NewBookViewModel_HiltModules.KeyModule.class,
          NewEditionBookViewModel_HiltModules.KeyModule.class,
          OnlineCourseAllClassifyViewModel_HiltModules.KeyModule.class,
          OnlineCourseCatalogViewModel_HiltModules.KeyModule.class,
          OnlineCourseDetailsViewModel_HiltModules.KeyModule.class,
          OnlineCourseIndexViewModel_HiltModules.KeyModule.class,
          OnlineCourseListByClassifyViewModel_HiltModules.KeyModule.class,
          PressSearchViewModel_HiltModules.KeyModule.class,
          PressSelect2ViewModel_HiltModules.KeyModule.class,
          PressViewModel_HiltModules.KeyModule.class,
          PurchasedResourcesViewModel_HiltModules.KeyModule.class,
          RecommendBookByCourseViewModel_HiltModules.KeyModule.class,
          ResetPhoneViewModel_HiltModules.KeyModule.class,
          ResourceRecommendViewModel_HiltModules.KeyModule.class,
          SearchTempPageViewModel_HiltModules.KeyModule.class,
          SelectClassifyViewModel_HiltModules.KeyModule.class,
          SelectPressViewModel_HiltModules.KeyModule.class,
          SelectSchoolInfoViewModel_HiltModules.KeyModule.class,
          SelectTeacherSystemCourseViewModel_HiltModules.KeyModule.class,
          SelectTextbookViewModel_HiltModules.KeyModule.class,
          SetPasswordViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          SpecialPressViewModel_HiltModules.KeyModule.class,
          SynchronizationSystemInfoViewModel_HiltModules.KeyModule.class,
          TaskCenterViewModel_HiltModules.KeyModule.class,
          TaskHelperViewModel_HiltModules.KeyModule.class,
          TeacherBookListMoreViewModel_HiltModules.KeyModule.class,
          TeacherBookListViewModel_HiltModules.KeyModule.class,
          TeacherDynamicViewModel_HiltModules.KeyModule.class,
          TeacherHomePageViewModel_HiltModules.KeyModule.class,
          TeacherSgsViewModel_HiltModules.KeyModule.class,
          TeachingViewModel_HiltModules.KeyModule.class,
          TestJsonViewModel_HiltModules.KeyModule.class,
          UserAddressViewModel_HiltModules.KeyModule.class,
          UserCancelViewModel_HiltModules.KeyModule.class,
          UserCollectViewModel_HiltModules.KeyModule.class,
          UserCouponsViewModel_HiltModules.KeyModule.class,
          UserDynamicPageViewModel_HiltModules.KeyModule.class,
          UserIntegralChangeDetailsViewModel_HiltModules.KeyModule.class,
          UserIntegralForRecordViewModel_HiltModules.KeyModule.class,
          UserMineViewModel_HiltModules.KeyModule.class,
          UserSignInViewModel_HiltModules.KeyModule.class,
          WebPageViewModel_HiltModules.KeyModule.class
      }
  )
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Takes no arguments, like the other component constructors here, because the retained
    // component is reached only through its builder. ActivityComponentBuilderEntryPoint and the
    // retained-lifecycle entry point on the class let the activity component manager and the
    // retained-lifecycle code obtain the activity builder and the ActivityRetainedLifecycle from
    // an existing instance.
    public ActivityRetainedC() {
    }

    // Obtained from SingletonC through the retained-builder entry point, with its methods
    // inherited from ActivityRetainedComponentBuilder. Because the component it builds is held for
    // the activity's retained lifetime, anything scoped to it is shared by every ActivityC and
    // ViewModelC built beneath the same instance, including ones created again after the Activity
    // is recreated.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Lists one BindsModule for each ViewModel named by a KeyModule in ActivityRetainedC, with the
   * two lists matching name for name. Each BindsModule puts that ViewModel's provider into a map
   * keyed by its class, and the factory reads the map through ViewModelFactoriesEntryPoint. The
   * HiltViewModelFactory wrapper module declares the map, so the map exists even with no entries.
   * A ViewModel that has a key but no BindsModule here has no provider, so the factory cannot
   * construct it.
   */
  @Subcomponent(
      modules = {
          AddBook2BookListSearchViewModel_HiltModules.BindsModule.class,
          AddBook2BookListViewModel_HiltModules.BindsModule.class,
          AddBook2SelectCourseViewModel_HiltModules.BindsModule.class,
          AddClass2BookSelectCourseViewModel_HiltModules.BindsModule.class,
          AddCustomBookViewModel_HiltModules.BindsModule.class,
          AddDigitalBook2CourseViewModel_HiltModules.BindsModule.class,
          AddTeacher4CourseViewModel_HiltModules.BindsModule.class,
          ApplyStyleBookViewModel_HiltModules.BindsModule.class,
          AssignmentDetailViewModel_HiltModules.BindsModule.class,
          BookDetailsViewModel_HiltModules.BindsModule.class,
          BookEvaluateViewModel_HiltModules.BindsModule.class,
          BookListSearchViewModel_HiltModules.BindsModule.class,
          BookListViewModel_HiltModules.BindsModule.class,
          BookOrderDetailsViewModel_HiltModules.BindsModule.class,
          BookSelectCourseDetailsViewModel_HiltModules.BindsModule.class,
          BookSelectIndexViewModel_HiltModules.BindsModule.class,
          BookSelectOrderStateViewModel_HiltModules.BindsModule.class,
          BookSelectSchoolViewModel_HiltModules.BindsModule.class,
          BookSourceApplyViewModel_HiltModules.BindsModule.class,
          BookSupportResourceViewModel_HiltModules.BindsModule.class,
          ChangeClassViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          ChangePhoneNumberViewModel_HiltModules.BindsModule.class,
          ChangeUserNameViewModel_HiltModules.BindsModule.class,
          ClaimCourseViewModel_HiltModules.BindsModule.class,
          CommonClassifyViewModel_HiltModules.BindsModule.class,
          ConditionViewModel_HiltModules.BindsModule.class,
          CourseCenterClassDetailViewModel_HiltModules.BindsModule.class,
          CourseCenterCourseDetailViewModel_HiltModules.BindsModule.class,
          CourseCenterHelperViewModel_HiltModules.BindsModule.class,
          CourseCenterViewModel_HiltModules.BindsModule.class,
          CourseClassAndTeacherTeamViewModel_HiltModules.BindsModule.class,
          CourseHomeworkOrExamViewModel_HiltModules.BindsModule.class,
          CourseResourceSearchViewModel_HiltModules.BindsModule.class,
          CourseResourceViewModel_HiltModules.BindsModule.class,
          CreateTeacherBooklistViewModel_HiltModules.BindsModule.class,
          CxPayViewModel_HiltModules.BindsModule.class,
          CxgBookIndexViewModel_HiltModules.BindsModule.class,
          CxgBookSearchViewModel_HiltModules.BindsModule.class,
          CxgResourceCommentViewModel_HiltModules.BindsModule.class,
          DigitalBookDetailsViewModel_HiltModules.BindsModule.class,
          DigitalBookshelfViewModel_HiltModules.BindsModule.class,
          EbookViewModel_HiltModules.BindsModule.class,
          EditAddressViewModel_HiltModules.BindsModule.class,
          EpubBookAllClassifyViewModel_HiltModules.BindsModule.class,
          EpubBookChildClassifyViewModel_HiltModules.BindsModule.class,
          EpubBookDetailsViewModel_HiltModules.BindsModule.class,
          EpubBookIndexViewModel_HiltModules.BindsModule.class,
          EpubBookMoreViewModel_HiltModules.BindsModule.class,
          ExcellentBookViewModel_HiltModules.BindsModule.class,
          FeedbackViewModel_HiltModules.BindsModule.class,
          FreeSampleBookViewModel_HiltModules.BindsModule.class,
          GetPhoneCodeViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeSearchResultViewModel_HiltModules.BindsModule.class,
          HomeSearchTempPageViewModel_HiltModules.BindsModule.class,
          IntegralGoodsDetailsViewModel_HiltModules.BindsModule.class,
          IntegralGoodsOrderDetailsViewModel_HiltModules.BindsModule.class,
          IntegralMallViewModel_HiltModules.BindsModule.class,
          IntegralPlaceOrderViewModel_HiltModules.BindsModule.class,
          InteractionViewModel_HiltModules.BindsModule.class,
          LaunchViewModel_HiltModules.BindsModule.class,
          LiveViewModel_HiltModules.BindsModule.class,
          LoginByMobileWithAuthCodeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          LookStudentNoteListViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          ManagerClassViewModel_HiltModules.BindsModule.class,
          MessageCenterViewModel_HiltModules.BindsModule.class,
          MessageReceiveSettingViewModel_HiltModules.BindsModule.class,
          MobileUserSetPasswordViewModel_HiltModules.BindsModule.class,
          NationalPlanBookViewModel_HiltModules.BindsModule.class,
          NewBookRecommendViewModel_HiltModules.BindsModule.class,
          NewBookViewModel_HiltModules.BindsModule.class,
          NewEditionBookViewModel_HiltModules.BindsModule.class,
          OnlineCourseAllClassifyViewModel_HiltModules.BindsModule.class,
          OnlineCourseCatalogViewModel_HiltModules.BindsModule.class,
          OnlineCourseDetailsViewModel_HiltModules.BindsModule.class,
          OnlineCourseIndexViewModel_HiltModules.BindsModule.class,
          OnlineCourseListByClassifyViewModel_HiltModules.BindsModule.class,
          PressSearchViewModel_HiltModules.BindsModule.class,
          PressSelect2ViewModel_HiltModules.BindsModule.class,
          PressViewModel_HiltModules.BindsModule.class,
          PurchasedResourcesViewModel_HiltModules.BindsModule.class,
          RecommendBookByCourseViewModel_HiltModules.BindsModule.class,
          ResetPhoneViewModel_HiltModules.BindsModule.class,
          ResourceRecommendViewModel_HiltModules.BindsModule.class,
          SearchTempPageViewModel_HiltModules.BindsModule.class,
          SelectClassifyViewModel_HiltModules.BindsModule.class,
          SelectPressViewModel_HiltModules.BindsModule.class,
          SelectSchoolInfoViewModel_HiltModules.BindsModule.class,
          SelectTeacherSystemCourseViewModel_HiltModules.BindsModule.class,
          SelectTextbookViewModel_HiltModules.BindsModule.class,
          SetPasswordViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          SpecialPressViewModel_HiltModules.BindsModule.class,
          SynchronizationSystemInfoViewModel_HiltModules.BindsModule.class,
          TaskCenterViewModel_HiltModules.BindsModule.class,
          TaskHelperViewModel_HiltModules.BindsModule.class,
          TeacherBookListMoreViewModel_HiltModules.BindsModule.class,
          TeacherBookListViewModel_HiltModules.BindsModule.class,
          TeacherDynamicViewModel_HiltModules.BindsModule.class,
          TeacherHomePageViewModel_HiltModules.BindsModule.class,
          TeacherSgsViewModel_HiltModules.BindsModule.class,
          TeachingViewModel_HiltModules.BindsModule.class,
          TestJsonViewModel_HiltModules.BindsModule.class,
          UserAddressViewModel_HiltModules.BindsModule.class,
          UserCancelViewModel_HiltModules.BindsModule.class,
          UserCollectViewModel_HiltModules.BindsModule.class,
          UserCouponsViewModel_HiltModules.BindsModule.class,
          UserDynamicPageViewModel_HiltModules.BindsModule.class,
          UserIntegralChangeDetailsViewModel_HiltModules.BindsModule.class,
          UserIntegralForRecordViewModel_HiltModules.BindsModule.class,
          UserMineViewModel_HiltModules.BindsModule.class,
          UserSignInViewModel_HiltModules.BindsModule.class,
          WebPageViewModel_HiltModules.BindsModule.class
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Dagger's subclass calls this no-arg constructor. The SavedStateHandle and any other
    // per-ViewModel inputs come in through the Builder, so a ViewModelC is only usable once it has
    // been built from one.
    public ViewModelC() {
    }

    // Reached from ActivityC through the creator entry point. ViewModelComponentBuilder supplies
    // the setter for the SavedStateHandle of the ViewModel being created, which is why a Hilt
    // ViewModel can inject its own SavedStateHandle. The build call returns a fresh component for
    // that one ViewModel.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level component. Each listed _GeneratedInjector interface declares an inject method
   * for one entry-point activity, and Dagger's implementation of that method sets the activity's
   * injected fields. An activity that relies on Hilt injection but is not in this list has no
   * inject method here, so the cast of this component to its injector fails when the activity is
   * created. HiltWrapper_ActivityModule binds the Activity and its context for everything below,
   * and the DefaultViewModelFactories wrapper supplies the bindings that the activity's default
   * ViewModel factory reads.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public static abstract class ActivityC implements LaunchActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      TestJsonActivity_GeneratedInjector,
      WebPageActivity_GeneratedInjector,
      DigitalBookDetailsActivity_GeneratedInjector,
      DigitalBookIndexActivity_GeneratedInjector,
      DigitalBookshelfActivity_GeneratedInjector,
      BookCheckRootsActivity_GeneratedInjector,
      BookDetailActivity_GeneratedInjector,
      BookSelectSchoolActivity_GeneratedInjector,
      BookSourceApplyActivity_GeneratedInjector,
      BookSupportResourceActivity_GeneratedInjector,
      ConditionActivity_GeneratedInjector,
      CxgBookIndexActivity_GeneratedInjector,
      CxgBookSearchActivity_GeneratedInjector,
      ExcellentBookActivity_GeneratedInjector,
      ExcellentBookSearchActivity_GeneratedInjector,
      FreeSampleBookActivity_GeneratedInjector,
      NationalPlanBookActivity_GeneratedInjector,
      NewBookRecommendActivity_GeneratedInjector,
      NewBookSearchActivity_GeneratedInjector,
      NewEditionBookActivity_GeneratedInjector,
      NewEditionSearchBookActivity_GeneratedInjector,
      RecommendBookByCourseActivity_GeneratedInjector,
      ApplyStyleBookActivity_GeneratedInjector,
      ApplyStyleBookDetailActivity_GeneratedInjector,
      MyStyleBookActivity_GeneratedInjector,
      AddBook2BookListActivity_GeneratedInjector,
      AddBook2BookListSearchActivity_GeneratedInjector,
      BookListIndexActivity_GeneratedInjector,
      BookListSearchActivity_GeneratedInjector,
      CreateTeacherBooklistActivity_GeneratedInjector,
      TeacherBookListActivity_GeneratedInjector,
      TeacherBookListMoreActivity_GeneratedInjector,
      AddBook2SelectCourseActivity_GeneratedInjector,
      AddClass2BookSelectCourse1Activity_GeneratedInjector,
      AddClass2BookSelectCourse2Activity_GeneratedInjector,
      AddCustomBookActivity_GeneratedInjector,
      BookEvaluateActivity_GeneratedInjector,
      BookSelectCourseDetailsActivity_GeneratedInjector,
      BookSelectOrderStateActivity_GeneratedInjector,
      ChangeClassDetailActivity_GeneratedInjector,
      ClaimCourseActivity_GeneratedInjector,
      ManagerClassActivity_GeneratedInjector,
      SelectTeacherSystemCourseActivity_GeneratedInjector,
      SelectTextbookActivity_GeneratedInjector,
      SelectTextbookSearchActivity_GeneratedInjector,
      DigitalBookReadWebPageActivity_GeneratedInjector,
      SelectCommonClassifyActivity_GeneratedInjector,
      SelectFacultyActivity_GeneratedInjector,
      SelectMajorActivity_GeneratedInjector,
      SelectSchoolActivity_GeneratedInjector,
      ActivateDigitalBookActivity_GeneratedInjector,
      AddDigitalBook2CourseActivity_GeneratedInjector,
      AddTeacher4CourseActivity_GeneratedInjector,
      AssignmentDetailActivity_GeneratedInjector,
      ChooseExamPaperActivity_GeneratedInjector,
      ChooseQuestionActivity_GeneratedInjector,
      CourseCenterAddCourseActivity_GeneratedInjector,
      CourseCenterChooseClassActivity_GeneratedInjector,
      CourseCenterChooseMajorActivity_GeneratedInjector,
      CourseCenterClassDetailActivity_GeneratedInjector,
      CourseCenterCourseDetailActivity_GeneratedInjector,
      CourseCenterManagerClassActivity_GeneratedInjector,
      CourseClassAndTeacherTeamActivity_GeneratedInjector,
      CourseCreateExamActivity_GeneratedInjector,
      CourseCreateHomeworkActivity_GeneratedInjector,
      CourseHomeworkOrExamDetailsActivity_GeneratedInjector,
      DigitalBookLearningProgressActivity_GeneratedInjector,
      LookStudentNoteListActivity_GeneratedInjector,
      SynchronizationSystemClassActivity_GeneratedInjector,
      SynchronizationSystemCourseActivity_GeneratedInjector,
      TeacherShareResBrowseActivity_GeneratedInjector,
      CourseSignInDetailActivity_GeneratedInjector,
      InitiateCourseSignInActivity_GeneratedInjector,
      InitiateRandomAnswerActivity_GeneratedInjector,
      InitiateRushAnswerActivity_GeneratedInjector,
      RandomAnswerDetailActivity_GeneratedInjector,
      RushAnswerDetailActivity_GeneratedInjector,
      ArrangementTaskActivity_GeneratedInjector,
      ChooseTaskCoreContentActivity_GeneratedInjector,
      TaskDetailsActivity_GeneratedInjector,
      TeacherTaskListActivity_GeneratedInjector,
      AppliedCourseResourceDetailActivity_GeneratedInjector,
      AppliedCourseResourceListActivity_GeneratedInjector,
      ApplyCourseResourceActivity_GeneratedInjector,
      CourseResourceDetailActivity_GeneratedInjector,
      CourseResourceIndexActivity_GeneratedInjector,
      CourseResourceSearchActivity_GeneratedInjector,
      ChooseCourseAdaptTagActivity_GeneratedInjector,
      TeacherDynamicMoreActivity_GeneratedInjector,
      TeacherDynamicSearchActivity_GeneratedInjector,
      TeacherSendDynamicActivity_GeneratedInjector,
      EBookItemListActivity_GeneratedInjector,
      EBookSearchActivity_GeneratedInjector,
      EbookIndexActivity_GeneratedInjector,
      EpubBookAllClassifyActivity_GeneratedInjector,
      EpubBookChildClassifyActivity_GeneratedInjector,
      EpubBookDetailsActivity_GeneratedInjector,
      EpubBookIndexActivity_GeneratedInjector,
      EpubBookMoreActivity_GeneratedInjector,
      EpubBookSearchResultActivity_GeneratedInjector,
      TeachingSchoolActivity_GeneratedInjector,
      HomeSearchResultActivity_GeneratedInjector,
      HomeSearchTempPageActivity_GeneratedInjector,
      SearchTempPageActivity_GeneratedInjector,
      LiveDetailActivity_GeneratedInjector,
      LiveIndexActivity_GeneratedInjector,
      GetPhoneCodeActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      LoginEncounterProblemActivity_GeneratedInjector,
      ResetPhoneActivity_GeneratedInjector,
      SetPasswordActivity_GeneratedInjector,
      AccountAndSecurityActivity_GeneratedInjector,
      ChangePasswordActivity_GeneratedInjector,
      ChangePhoneNumberActivity_GeneratedInjector,
      ChangeUserNameActivity_GeneratedInjector,
      MessageCenterActivity_GeneratedInjector,
      MessageReceiveSettingActivity_GeneratedInjector,
      MobileUserSetPasswordActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      TaskCenterActivity_GeneratedInjector,
      UserCancelActivity_GeneratedInjector,
      UserCancelAuthActivity_GeneratedInjector,
      UserCouponsActivity_GeneratedInjector,
      UserDynamicPageActivity_GeneratedInjector,
      UserSignInActivity_GeneratedInjector,
      EditAddressActivity_GeneratedInjector,
      EditProfileActivity_GeneratedInjector,
      UserAddressActivity_GeneratedInjector,
      TeacherSgsActivity_GeneratedInjector,
      UserUnSGSSearchActivity_GeneratedInjector,
      UserCollectActivity_GeneratedInjector,
      AnswerActivity_GeneratedInjector,
      FeedbackActivity_GeneratedInjector,
      FeedbackResultActivity_GeneratedInjector,
      QuestionClassifyActivity_GeneratedInjector,
      SearchQuestionActivity_GeneratedInjector,
      UserHelpActivity_GeneratedInjector,
      IntegralGoodsDetailActivity_GeneratedInjector,
      IntegralGoodsOrderDetailsActivity_GeneratedInjector,
      IntegralMallActivity_GeneratedInjector,
      IntegralPlaceOrderActivity_GeneratedInjector,
      UserIntegralChangeRecordActivity_GeneratedInjector,
      UserIntegralExchangeRecordActivity_GeneratedInjector,
      BookOrderDetailsActivity_GeneratedInjector,
      DigitalBookOrderDetailsActivity_GeneratedInjector,
      PurchasedResourcesActivity_GeneratedInjector,
      OnlineCourseClassifyActivity_GeneratedInjector,
      OnlineCourseDetailsActivity_GeneratedInjector,
      OnlineCourseListByClassifyActivity_GeneratedInjector,
      OnlineCourseSearchActivity_GeneratedInjector,
      OnlineCoursesIndexActivity_GeneratedInjector,
      PlayBilibiliVideoActivity_GeneratedInjector,
      PlayMP4VideoActivity_GeneratedInjector,
      PolyvPlayerActivity_GeneratedInjector,
      CxPayActivity_GeneratedInjector,
      GoodsPaySuccessActivity_GeneratedInjector,
      PressActivity_GeneratedInjector,
      PressBookActivity_GeneratedInjector,
      PressListActivity_GeneratedInjector,
      PressSearchBookActivity_GeneratedInjector,
      PressSelect2Activity_GeneratedInjector,
      SelectPressActivity_GeneratedInjector,
      SpecialPressSelectActivity_GeneratedInjector,
      CompareBookDetailActivity_GeneratedInjector,
      ResourceRecommendIndexActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Takes no arguments; the Activity reaches this component through its Builder. The remaining
    // implemented interfaces are entry points: DefaultViewModelFactories.ActivityEntryPoint and
    // the creator entry point let the activity's ViewModel factory read the Hilt ViewModel keys
    // and obtain a ViewModelC builder, while the fragment and view builder entry points let the
    // component managers create FragmentC and ViewC children under this instance.
    public ActivityC() {
    }

    // Seeded with the Activity through the methods inherited from ActivityComponentBuilder before
    // build. A new ActivityC is made for each activity object, so activity-scoped bindings are
    // shared only within one activity instance and are rebuilt after a configuration change, even
    // though the retained parent survives it.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Fragment-level component under ActivityC. Each listed _GeneratedInjector interface gives one
   * entry-point fragment its inject method, so a fragment not listed here cannot be injected
   * through this component. The only module listed attaches ViewWithFragmentC; apart from the
   * Fragment given to the builder, fragments see the bindings of the activity, the retained
   * component and the root.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public static abstract class FragmentC implements CollectDigitalBookListFragment_GeneratedInjector,
      DigitalBookCatalogFragment_GeneratedInjector,
      DigitalBookIntroduceFragment_GeneratedInjector,
      DigitalBookKnowledgeGraphFragment_GeneratedInjector,
      EditOrActivateDigitalBookListFragment_GeneratedInjector,
      AddBook2BookListDialogFragment_GeneratedInjector,
      BookDetailBriefFragment_GeneratedInjector,
      BookDetailCatalogFragment_GeneratedInjector,
      AddBookByBrowsingHistoryFragment_GeneratedInjector,
      AddBookByCourseFragment_GeneratedInjector,
      CollectBookListFragment_GeneratedInjector,
      CreatedBookListFragment_GeneratedInjector,
      TeacherSelectBookLeftFragment_GeneratedInjector,
      TeacherSelectBookRightFragment_GeneratedInjector,
      TeacherTextbookSelectionFragment_GeneratedInjector,
      CxgResourceCommentFragment_GeneratedInjector,
      AssignmentStudentStatus0Fragment_GeneratedInjector,
      AssignmentStudentStatus1Fragment_GeneratedInjector,
      CourseBookResFragment_GeneratedInjector,
      CourseCenterTeacherIndexFragment_GeneratedInjector,
      CourseDiscussResFragment_GeneratedInjector,
      CourseExamFragment_GeneratedInjector,
      CourseHomeworkFragment_GeneratedInjector,
      CourseHomeworkOrExamCommitStatus0Fragment_GeneratedInjector,
      CourseHomeworkOrExamCommitStatus1Fragment_GeneratedInjector,
      CourseInteractionResFragment_GeneratedInjector,
      CourseResourceFragment_GeneratedInjector,
      LearnProgressByChapterFragment_GeneratedInjector,
      LearnProgressByStudentListFragment_GeneratedInjector,
      LearnProgressOtherFragment_GeneratedInjector,
      RushAnswerStatus1Fragment_GeneratedInjector,
      RushAnswerStatus2Fragment_GeneratedInjector,
      TaskCommitStatus0Fragment_GeneratedInjector,
      TaskCommitStatus1Fragment_GeneratedInjector,
      CourseResourceBriefFragment_GeneratedInjector,
      SearchAllResultFragment_GeneratedInjector,
      SearchBookResultFragment_GeneratedInjector,
      SearchLiveResultFragment_GeneratedInjector,
      SearchOnlineResultFragment_GeneratedInjector,
      TeacherHomepageFragment_GeneratedInjector,
      LiveCatalogFragment_GeneratedInjector,
      LiveDetailFragment_GeneratedInjector,
      LoginByMobileWithAuthCodeFragment_GeneratedInjector,
      UserMineFragment_GeneratedInjector,
      CollectBookFragment_GeneratedInjector,
      CollectEbookFragment_GeneratedInjector,
      CollectOnlineFragment_GeneratedInjector,
      CollectResourceFragment_GeneratedInjector,
      IntegralHasBeenUsedFragment_GeneratedInjector,
      IntegralHaveObtainedFragment_GeneratedInjector,
      BookOrderFragment_GeneratedInjector,
      CourseOrderFragment_GeneratedInjector,
      DigitalBookOrderFragment_GeneratedInjector,
      EpubBookOrderFragment_GeneratedInjector,
      OnlineCatalogFragment_GeneratedInjector,
      OnlineDetailsFragment_GeneratedInjector,
      PressBookAllFragment_GeneratedInjector,
      PressBookClassifyFragment_GeneratedInjector,
      PressHomepageFragment_GeneratedInjector,
      CompareBookFragment_GeneratedInjector,
      NewBookRecommendFragment_GeneratedInjector,
      SampleBookRecommendFragment_GeneratedInjector,
      SupportResourceFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Dagger's subclass calls this no-arg constructor.
    // DefaultViewModelFactories.FragmentEntryPoint lets a fragment build its ViewModel factory
    // from this component, and the view-with-fragment entry point lets ViewComponentManager create
    // ViewWithFragmentC children for views that need fragment bindings.
    public FragmentC() {
    }

    // Seeded with the Fragment through FragmentComponentBuilder's methods.
    // FragmentComponentManager obtains this builder from the host activity's ActivityC, so the
    // fragment must be attached to a Hilt-injected activity before its own component can be built.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Declares no modules and no injector interfaces, so as written it exposes only the View from
   * its builder plus the bindings inherited from ActivityC. For a view to be injected through this
   * component, its injector interface has to be added to this class's implements list.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Takes no arguments for the same reason as the other components: the View arrives through the
     * Builder and the parent bindings through the enclosing ActivityC, not through this
     * constructor.
     */
    public ViewC() {
    }

    /**
     * Inherits the View setter and build method from ViewComponentBuilder. ViewComponentManager
     * gets it from the ActivityC that it found through ViewComponentBuilderEntryPoint, so the
     * component for a view is always tied to its activity's component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of FragmentC for views that need fragment-scoped bindings. Like ViewC, it lists no
   * modules or injector interfaces, so a view meant to be injected through it must have its
   * injector added here. Once added, that view can reach the Fragment as well as the bindings of
   * the activity, the retained component and the root.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Public and argument-free so the subclass Dagger writes can call it; the View arrives through
     * the Builder, and all other bindings come from the enclosing FragmentC.
     */
    public ViewWithFragmentC() {
    }

    /**
     * Its methods come from ViewWithFragmentComponentBuilder. Because FragmentC is what hands it
     * out, a view can only get this component while it is hosted by a fragment that has its own
     * Hilt component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
