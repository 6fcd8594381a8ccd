package com.fenvonix.teacher;

import com.fenvonix.teacher.di.NetworkModule;
import com.fenvonix.teacher.di.TeacherAppParamsModule;
import com.fenvonix.teacher.di.TeacherAppRouterModel;
import com.fenvonix.teacher.ui.DigitalBookV2Fragment_GeneratedInjector;
import com.fenvonix.teacher.ui.HomepageV2Fragment_GeneratedInjector;
import com.fenvonix.teacher.ui.LaunchActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.LaunchViewModel_HiltModules;
import com.fenvonix.teacher.ui.MainV2Activity_GeneratedInjector;
import com.fenvonix.teacher.ui.MainV2ViewModel_HiltModules;
import com.fenvonix.teacher.ui.UserMineV2Fragment_GeneratedInjector;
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
import com.fenvonix.teacher.ui.book.style.UserDigitalStyleBookFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.book.style.UserPaperStyleBookFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.book.style.UserStyleBookActivity_GeneratedInjector;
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
import com.fenvonix.teacher.ui.booklist.TeacherBookListMoreActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.booklist.TeacherBookListMoreViewModel_HiltModules;
import com.fenvonix.teacher.ui.booklist.TeacherBookListViewModel_HiltModules;
import com.fenvonix.teacher.ui.booklist.UserBookListActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.bookselect.BookSelectIndexActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.bookselect.BookSelectIndexViewModel_HiltModules;
import com.fenvonix.teacher.ui.bookselect.TeacherSelectBookLeftFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.bookselect.TeacherSelectBookRightFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.bookselect.TeacherTextbookSelectionFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.bookselect.perfectinfo.PerfectBookInfoActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.bookselect.perfectinfo.PerfectBookInfoViewModel_HiltModules;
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
import com.fenvonix.teacher.ui.common.WebPageActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.common.WebPageViewModel_HiltModules;
import com.fenvonix.teacher.ui.coursecenter.course.ActivateDigitalBookActivity_GeneratedInjector;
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
import com.fenvonix.teacher.ui.coursecenter.course.CourseResourceMyJoinFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.CourseResourceMyUploadFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.DigitalBookLearningProgressActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.LearnProgressByChapterFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.LearnProgressByStudentListFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.LearnProgressOtherFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.LookStudentNoteListActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.LookStudentNoteListViewModel_HiltModules;
import com.fenvonix.teacher.ui.coursecenter.course.SynchronizationSystemClassActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.SynchronizationSystemCourseActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.SynchronizationSystemInfoViewModel_HiltModules;
import com.fenvonix.teacher.ui.coursecenter.courseware.DigitalBookCoursewareListActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.courseware.DigitalCoursewareCenterActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.courseware.DigitalCoursewareCenterViewModel_HiltModules;
import com.fenvonix.teacher.ui.coursecenter.helper.AddLinkRes2CourseActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.helper.AddLinkRes2CourseViewModel_HiltModules;
import com.fenvonix.teacher.ui.coursecenter.helper.CourseLinkResScreenActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.helper.CourseLinkResScreenViewModel_HiltModules;
import com.fenvonix.teacher.ui.coursecenter.helper.LinkResBrowseActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.helper.LinkResBrowseViewModel_HiltModules;
import com.fenvonix.teacher.ui.coursecenter.helper.TeacherReviewHomeworkFilesActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.helper.TeacherReviewHomeworkFilesViewModel_HiltModules;
import com.fenvonix.teacher.ui.coursecenter.interaction.CourseSignInDetailActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.interaction.InitiateCourseSignInActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.interaction.InitiateRandomAnswerActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.interaction.InitiateRushAnswerActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.interaction.InteractionViewModel_HiltModules;
import com.fenvonix.teacher.ui.coursecenter.interaction.RandomAnswerDetailActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.interaction.RushAnswerDetailActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.interaction.RushAnswerStatus1Fragment_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.interaction.RushAnswerStatus2Fragment_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.res.CourseResCenterViewModel_HiltModules;
import com.fenvonix.teacher.ui.coursecenter.res.ResCenterActivity_GeneratedInjector;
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
import com.fenvonix.teacher.ui.ebook.EBookItemListActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.ebook.EBookSearchActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.ebook.EbookIndexActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.ebook.EbookViewModel_HiltModules;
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
import com.fenvonix.teacher.ui.mine.purchased.DigitalBookOrderDetailsActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.purchased.DigitalBookOrderFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.purchased.UserOrderActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.purchased.UserOrderViewModel_HiltModules;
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
import com.drarero.base.di.BaseModel;
import com.drarero.database.di.DatabaseModule;
import com.fenvonix.teacher.ui.epub.EpubBookAllClassifyActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.epub.EpubBookChildClassifyActivity_GeneratedInjector;
import com.drarero.feature.epub.ui.EpubBookClassifyViewModel_HiltModules;
import com.fenvonix.teacher.ui.epub.EpubBookDetailsActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.epub.EpubBookDetailsViewModel_HiltModules;
import com.fenvonix.teacher.ui.epub.EpubBookIndexActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.epub.EpubBookIndexViewModel_HiltModules;
import com.fenvonix.teacher.ui.epub.EpubBookMoreActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.epub.EpubBookMoreViewModel_HiltModules;
import com.fenvonix.teacher.ui.epub.EpubBookSearchResultActivity_GeneratedInjector;
import com.drarero.feature.epub.ui.EpubModelIndexActivity_GeneratedInjector;
import com.drarero.feature.epub.ui.UserCollectEpubBookFragment_GeneratedInjector;
import com.drarero.feature.epub.ui.UserCollectEpubViewModel_HiltModules;
import com.drarero.feature.epub.ui.UserPurchasedBookFragment_GeneratedInjector;
import com.drarero.feature.epub.ui.UserPurchasedEpubViewModel_HiltModules;
import com.drarero.network.di.CommonApiServiceModule;
import com.drarero.network.di.NetworkManagerModule;
import com.drarero.network.di.StudentApiServiceModel;
import com.drarero.network.di.TeacherApiServiceModel;
import com.fenvonix.teacher.ui.mine.collect.CollectOnlineFragment_GeneratedInjector;
import com.drarero.online.ui.OnlineAllClassifyActivity_GeneratedInjector;
import com.drarero.online.ui.OnlineClassifyListActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.online.OnlineCourseDetailsActivity_GeneratedInjector;
import com.drarero.online.ui.OnlineCourseDetailsCatalogFragment_GeneratedInjector;
import com.drarero.online.ui.OnlineCourseDetailsIntroductionFragment_GeneratedInjector;
import com.drarero.online.ui.OnlineDetailsViewModel_HiltModules;
import com.drarero.online.ui.OnlineIndexActivity_GeneratedInjector;
import com.drarero.online.ui.OnlineSearchActivity_GeneratedInjector;
import com.drarero.online.ui.OnlineViewModel_HiltModules;
import com.fenvonix.teacher.ui.online.PlayBilibiliVideoActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.online.PlayMP4VideoActivity_GeneratedInjector;
import com.drarero.online.ui.PlayPolyvVideoActivity_GeneratedInjector;
import com.drarero.reply.ui.BookReplyAddBookActivity_GeneratedInjector;
import com.drarero.reply.ui.BookReplyDetailsActivity_GeneratedInjector;
import com.drarero.reply.ui.BookReplyManagerActivity_GeneratedInjector;
import com.drarero.reply.ui.BookReplyManagerViewModel_HiltModules;
import com.drarero.reply.ui.BookReplyScreenActivity_GeneratedInjector;
import com.drarero.reply.ui.UserSelfReplaceBookActivity_GeneratedInjector;

import com.fenvonix.teacher.ui.TestJsonActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.TestJsonViewModel_HiltModules;
import com.fenvonix.teacher.ui.common.ZoomablePictureActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.dynamic.ChooseCourseAdaptTagActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.dynamic.TeacherDynamicViewModel_HiltModules;
import com.fenvonix.teacher.ui.dynamic.TeacherSendDynamicActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.UserDynamicPageViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.UserMineViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.purchased.BookOrderDetailsViewModel_HiltModules;
import com.fenvonix.student.mvvm.vm.TextbookSearchV2ViewModel_HiltModules;
import com.fenvonix.student.ui.ebook.EBookClassifyViewModel_HiltModules;
import com.fenvonix.student.ui.ebook.EBookIndexViewModel_HiltModules;
import com.fenvonix.student.ui.ebook.EBookMoreViewModel_HiltModules;
import com.fenvonix.student.ui.homepage.TeacherHomePageViewModel_HiltModules;
import com.fenvonix.student.ui.student.evaluation.HaveEvaluationDetailsActivity_GeneratedInjector;
import com.fenvonix.student.ui.student.evaluation.HaveEvaluationDetailsViewModel_HiltModules;
import com.fenvonix.student.ui.student.evaluation.HaveEvaluationViewModel_HiltModules;
import com.fenvonix.student.ui.student.evaluation.NeedEvaluationDetailsActivity_GeneratedInjector;
import com.fenvonix.student.ui.student.evaluation.NeedEvaluationDetailsViewModel_HiltModules;
import com.fenvonix.student.ui.student.evaluation.NeedEvaluationViewModel_HiltModules;
import com.fenvonix.teacher.ui.book.style.MyStyleBookActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.booklist.TeacherBookListActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.AddDigitalBook2CourseActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.AddDigitalBook2CourseViewModel_HiltModules;
import com.fenvonix.teacher.ui.coursecenter.course.CourseCenterTeacherIndexFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.CourseCenterViewCourseClassActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.coursecenter.course.TeacherShareResBrowseActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.dynamic.TeacherDynamicMoreActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.dynamic.TeacherDynamicSearchActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.epub.EpubBookChildClassifyViewModel_HiltModules;
import com.fenvonix.teacher.ui.mine.UserDynamicPageActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.UserMineFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.collect.CollectEbookFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.purchased.BookOrderDetailsActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.purchased.BookOrderFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.purchased.CourseOrderFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.purchased.EpubBookOrderFragment_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.purchased.PurchasedResourcesActivity_GeneratedInjector;
import com.fenvonix.teacher.ui.mine.purchased.PurchasedResourcesViewModel_HiltModules;
import com.fenvonix.teacher.ui.online.OnlineCourseAllClassifyViewModel_HiltModules;
import com.fenvonix.teacher.ui.online.OnlineCourseCatalogViewModel_HiltModules;
import com.fenvonix.teacher.ui.online.OnlineCourseListByClassifyViewModel_HiltModules;
import com.fenvonix.student.ui.student.evaluation.AllEvaluationActivity_GeneratedInjector;
import com.fenvonix.student.ui.student.evaluation.HaveEvaluationFragment_GeneratedInjector;
import com.fenvonix.student.ui.student.evaluation.NeedEvaluationFragment_GeneratedInjector;
import com.fenvonix.student.ui.book.paper.BookDetailsDirectoryFragment_GeneratedInjector;
import com.fenvonix.student.ui.book.paper.BookDetailsIntroduceFragment_GeneratedInjector;
import com.fenvonix.student.ui.book.paper.OnlyShowBookDetailActivity_GeneratedInjector;
import com.fenvonix.student.ui.book.paper.OnlyShowBookDetailsViewModel_HiltModules;
import com.fenvonix.student.ui.book.paper.TextBookViewModel_HiltModules;
import com.fenvonix.student.ui.press.PressHomepageViewModel_HiltModules;
import com.fenvonix.student.ui.coursecenter.student.ClassifyEmphasisRecommendActivity_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.student.ClassifyEmphasisRecommendDocumentFragment_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.student.ClassifyEmphasisRecommendVideoFragment_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.student.CourseCenterStudentIndexFragment_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.student.CreateCourseActivity_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.student.StudentCourseCenterHelperViewModel_HiltModules;
import com.fenvonix.student.ui.coursecenter.student.StudentCourseDetailsActivity_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.student.StudentCourseResource1Fragment_GeneratedInjector;
import com.fenvonix.student.ui.coursecenter.student.StudentCourseResource2Fragment_GeneratedInjector;
import com.fenvonix.student.ui.common.CxWebPageActivity_GeneratedInjector;
import com.fenvonix.student.ui.ebook.EBookClassifyActivity_GeneratedInjector;
import com.fenvonix.student.ui.ebook.EBookDetailsActivity_GeneratedInjector;
import com.fenvonix.student.ui.ebook.EBookDetailsViewModel_HiltModules;
import com.fenvonix.student.ui.ebook.EBookListByClassifyActivity_GeneratedInjector;
import com.fenvonix.student.ui.ebook.EBookListByClassifyViewModel_HiltModules;
import com.fenvonix.student.ui.ebook.EBookMoreActivity_GeneratedInjector;
import com.fenvonix.student.ui.ebook.EBookSearchResultActivity_GeneratedInjector;
import com.fenvonix.student.mvvm.vm.HuaTuGiftPacksViewModel_HiltModules;
import com.fenvonix.student.ui.mine.PurchasedResourcesGiftPackFragment_GeneratedInjector;
import com.fenvonix.student.ui.pay.GiftPacksPayActivity_GeneratedInjector;
import com.fenvonix.student.ui.student.GiftPacksOrderDetailsActivity_GeneratedInjector;
import com.fenvonix.student.ui.student.GiftPacksViewModel_HiltModules;
import com.fenvonix.student.ui.homepage.StudentHomePageViewModel_HiltModules;
import com.fenvonix.student.ui.activity.coursecenter.teacher.course.CourseCenterChooseDigitalBookActivity_GeneratedInjector;
import com.fenvonix.student.ui.student.StudentMsgCenterActivity_GeneratedInjector;
import com.fenvonix.student.ui.student.StudentMsgCenterViewModel_HiltModules;
import com.fenvonix.student.ui.student.StudentPostAddressActivity_GeneratedInjector;
import com.fenvonix.student.ui.student.StudentPostAddressViewModel_HiltModules;
import com.fenvonix.student.ui.activity.TestActivity_GeneratedInjector;
import com.fenvonix.student.ui.activity.TestViewModel_HiltModules;
import com.fenvonix.student.ui.activity.login.Login2Activity_GeneratedInjector;
import com.fenvonix.student.ui.ebook.EBookHomepageActivity_GeneratedInjector;
import com.fenvonix.student.ui.mine.EbookResourcesFragment_GeneratedInjector;
import com.fenvonix.student.ui.pay.CxPayBookActivity_GeneratedInjector;
import com.fenvonix.student.mvvm.ui.teacher.TextbookSearchV2Activity_GeneratedInjector;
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
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

/**
 * A collection of Hilt components that define the bindings that will exist in the component.
 */
public final class TeacherApplication_HiltComponents {
  /**
   * Holder for the nested component and module types only; the private constructor keeps it from
   * being instantiated.
   */
  private TeacherApplication_HiltComponents() {
  }

  /**
   * Child of FragmentC, reached through ViewWithFragmentCBuilderModule, which FragmentC installs.
   * It lists no modules of its own. Views created with a fragment context therefore see only
   * bindings inherited from the fragment, activity, retained and singleton levels. Adding a module
   * here would give those views bindings that views hosted directly by an activity cannot see.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder type that ViewWithFragmentCBuilderModule binds. Hilt's generic builder interface
     * fixes the inputs it accepts, so this declares none of its own.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Each fragment annotated for Hilt injection casts this component to its own injector interface.
   * A fragment missing from this list fails at runtime with a ClassCastException when it attaches,
   * not at build time. Views created inside these fragments reach ViewWithFragmentC through
   * ViewWithFragmentComponentBuilderEntryPoint, which is why the builder module is listed here.
   * FragmentEntryPoint supplies the default view-model factory that fragments use when they call
   * for a view model. FragmentC is a child of ActivityC, so every fragment sees its host
   * activity's bindings as well as retained and singleton ones.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements EbookResourcesFragment_GeneratedInjector,
      PurchasedResourcesGiftPackFragment_GeneratedInjector,
      ClassifyEmphasisRecommendDocumentFragment_GeneratedInjector,
      ClassifyEmphasisRecommendVideoFragment_GeneratedInjector,
      CourseCenterStudentIndexFragment_GeneratedInjector,
      StudentCourseResource1Fragment_GeneratedInjector,
      StudentCourseResource2Fragment_GeneratedInjector,
      BookDetailsDirectoryFragment_GeneratedInjector,
      BookDetailsIntroduceFragment_GeneratedInjector,
      HaveEvaluationFragment_GeneratedInjector,
      NeedEvaluationFragment_GeneratedInjector,
      CourseCenterTeacherIndexFragment_GeneratedInjector,
      UserMineFragment_GeneratedInjector,
      BookOrderFragment_GeneratedInjector,
      CourseOrderFragment_GeneratedInjector,
      EpubBookOrderFragment_GeneratedInjector,
      CollectEbookFragment_GeneratedInjector,
      CollectOnlineFragment_GeneratedInjector,
      OnlineCourseDetailsCatalogFragment_GeneratedInjector,
      OnlineCourseDetailsIntroductionFragment_GeneratedInjector,
      PressBookAllFragment_GeneratedInjector,
      PressBookClassifyFragment_GeneratedInjector,
      PressHomepageFragment_GeneratedInjector,
      CompareBookFragment_GeneratedInjector,
      NewBookRecommendFragment_GeneratedInjector,
      SampleBookRecommendFragment_GeneratedInjector,
      SupportResourceFragment_GeneratedInjector,
      UserCollectEpubBookFragment_GeneratedInjector,
      UserPurchasedBookFragment_GeneratedInjector,
      CxgResourceCommentFragment_GeneratedInjector,
      CollectBookFragment_GeneratedInjector,
      CollectResourceFragment_GeneratedInjector,
      IntegralHasBeenUsedFragment_GeneratedInjector,
      IntegralHaveObtainedFragment_GeneratedInjector,
      DigitalBookOrderFragment_GeneratedInjector,
      LoginByMobileWithAuthCodeFragment_GeneratedInjector,
      LiveCatalogFragment_GeneratedInjector,
      LiveDetailFragment_GeneratedInjector,
      SearchAllResultFragment_GeneratedInjector,
      SearchBookResultFragment_GeneratedInjector,
      SearchLiveResultFragment_GeneratedInjector,
      SearchOnlineResultFragment_GeneratedInjector,
      CourseBookResFragment_GeneratedInjector,
      CourseDiscussResFragment_GeneratedInjector,
      CourseExamFragment_GeneratedInjector,
      CourseHomeworkFragment_GeneratedInjector,
      CourseHomeworkOrExamCommitStatus0Fragment_GeneratedInjector,
      CourseHomeworkOrExamCommitStatus1Fragment_GeneratedInjector,
      CourseInteractionResFragment_GeneratedInjector,
      CourseResourceFragment_GeneratedInjector,
      CourseResourceMyJoinFragment_GeneratedInjector,
      CourseResourceMyUploadFragment_GeneratedInjector,
      LearnProgressByChapterFragment_GeneratedInjector,
      LearnProgressByStudentListFragment_GeneratedInjector,
      LearnProgressOtherFragment_GeneratedInjector,
      RushAnswerStatus1Fragment_GeneratedInjector,
      RushAnswerStatus2Fragment_GeneratedInjector,
      TaskCommitStatus0Fragment_GeneratedInjector,
      TaskCommitStatus1Fragment_GeneratedInjector,
      CourseResourceBriefFragment_GeneratedInjector,
      AssignmentStudentStatus0Fragment_GeneratedInjector,
      AssignmentStudentStatus1Fragment_GeneratedInjector,
      CollectBookListFragment_GeneratedInjector,
      CreatedBookListFragment_GeneratedInjector,
      AddBookByBrowsingHistoryFragment_GeneratedInjector,
      AddBookByCourseFragment_GeneratedInjector,
      TeacherSelectBookLeftFragment_GeneratedInjector,
      TeacherSelectBookRightFragment_GeneratedInjector,
      TeacherTextbookSelectionFragment_GeneratedInjector,
      UserPaperStyleBookFragment_GeneratedInjector,
      UserDigitalStyleBookFragment_GeneratedInjector,
      BookDetailBriefFragment_GeneratedInjector,
      BookDetailCatalogFragment_GeneratedInjector,
      AddBook2BookListDialogFragment_GeneratedInjector,
      EditOrActivateDigitalBookListFragment_GeneratedInjector,
      DigitalBookCatalogFragment_GeneratedInjector,
      DigitalBookIntroduceFragment_GeneratedInjector,
      DigitalBookKnowledgeGraphFragment_GeneratedInjector,
      CollectDigitalBookListFragment_GeneratedInjector,
      UserMineV2Fragment_GeneratedInjector,
      HomepageV2Fragment_GeneratedInjector,
      DigitalBookV2Fragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder bound as FragmentComponentBuilder. It takes the fragment instance before build, so
    // the fragment is available as a binding to everything in FragmentC.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC, for views whose context is the activity rather than a fragment. It has no
   * modules, so such views see activity-level bindings and everything above them but nothing from
   * FragmentC. No view injector interface is implemented here, so no view is member-injected
   * through this component as written.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder bound as ViewComponentBuilder. It takes the view instance, which becomes a binding
     * inside ViewC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Each view model's BindsModule puts that view model's binding into a map keyed by its class
   * name. HiltViewModelFactory reads that map when an activity or fragment asks for a view model.
   * A BindsModule must have a matching KeyModule in ActivityRetainedC: the factory first checks
   * the key set and only then builds through this component. If either half is missing, the class
   * is treated as a plain view model and its injected constructor is not used. ViewModelC is a
   * child of ActivityRetainedC, not of ActivityC, because ViewModelCBuilderModule is installed
   * there. So view-model bindings can see retained and singleton bindings but never activity or
   * fragment bindings. A new ViewModelC is built for each view model, so a binding scoped to it
   * lives exactly as long as that one view model. HiltWrapper_HiltViewModelFactory_ViewModelModule
   * declares the map itself, so the lookup still works when the map is empty.
   */
  @Subcomponent(
      modules = {
          TestViewModel_HiltModules.BindsModule.class,
          StudentMsgCenterViewModel_HiltModules.BindsModule.class,
          StudentPostAddressViewModel_HiltModules.BindsModule.class,
          StudentHomePageViewModel_HiltModules.BindsModule.class,
          GiftPacksViewModel_HiltModules.BindsModule.class,
          HuaTuGiftPacksViewModel_HiltModules.BindsModule.class,
          EBookDetailsViewModel_HiltModules.BindsModule.class,
          EBookListByClassifyViewModel_HiltModules.BindsModule.class,
          StudentCourseCenterHelperViewModel_HiltModules.BindsModule.class,
          OnlyShowBookDetailsViewModel_HiltModules.BindsModule.class,
          TextBookViewModel_HiltModules.BindsModule.class,
          PressHomepageViewModel_HiltModules.BindsModule.class,
          AddDigitalBook2CourseViewModel_HiltModules.BindsModule.class,
          OnlineCourseAllClassifyViewModel_HiltModules.BindsModule.class,
          OnlineCourseCatalogViewModel_HiltModules.BindsModule.class,
          OnlineCourseListByClassifyViewModel_HiltModules.BindsModule.class,
          PurchasedResourcesViewModel_HiltModules.BindsModule.class,
          EpubBookChildClassifyViewModel_HiltModules.BindsModule.class,
          HaveEvaluationDetailsViewModel_HiltModules.BindsModule.class,
          HaveEvaluationViewModel_HiltModules.BindsModule.class,
          NeedEvaluationDetailsViewModel_HiltModules.BindsModule.class,
          NeedEvaluationViewModel_HiltModules.BindsModule.class,
          TeacherHomePageViewModel_HiltModules.BindsModule.class,
          EBookClassifyViewModel_HiltModules.BindsModule.class,
          EBookIndexViewModel_HiltModules.BindsModule.class,
          EBookMoreViewModel_HiltModules.BindsModule.class,
          TextbookSearchV2ViewModel_HiltModules.BindsModule.class,
          TestJsonViewModel_HiltModules.BindsModule.class,
          UserDynamicPageViewModel_HiltModules.BindsModule.class,
          UserMineViewModel_HiltModules.BindsModule.class,
          BookOrderDetailsViewModel_HiltModules.BindsModule.class,
          TeacherDynamicViewModel_HiltModules.BindsModule.class,
          AddBook2BookListSearchViewModel_HiltModules.BindsModule.class,
          AddBook2BookListViewModel_HiltModules.BindsModule.class,
          AddBook2SelectCourseViewModel_HiltModules.BindsModule.class,
          AddClass2BookSelectCourseViewModel_HiltModules.BindsModule.class,
          AddCustomBookViewModel_HiltModules.BindsModule.class,
          AddLinkRes2CourseViewModel_HiltModules.BindsModule.class,
          AddTeacher4CourseViewModel_HiltModules.BindsModule.class,
          ApplyStyleBookViewModel_HiltModules.BindsModule.class,
          AssignmentDetailViewModel_HiltModules.BindsModule.class,
          BookDetailsViewModel_HiltModules.BindsModule.class,
          BookEvaluateViewModel_HiltModules.BindsModule.class,
          BookListSearchViewModel_HiltModules.BindsModule.class,
          BookListViewModel_HiltModules.BindsModule.class,
          BookReplyManagerViewModel_HiltModules.BindsModule.class,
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
          CourseLinkResScreenViewModel_HiltModules.BindsModule.class,
          CourseResCenterViewModel_HiltModules.BindsModule.class,
          CourseResourceSearchViewModel_HiltModules.BindsModule.class,
          CourseResourceViewModel_HiltModules.BindsModule.class,
          CreateTeacherBooklistViewModel_HiltModules.BindsModule.class,
          CxPayViewModel_HiltModules.BindsModule.class,
          CxgBookIndexViewModel_HiltModules.BindsModule.class,
          CxgBookSearchViewModel_HiltModules.BindsModule.class,
          CxgResourceCommentViewModel_HiltModules.BindsModule.class,
          DigitalBookDetailsViewModel_HiltModules.BindsModule.class,
          DigitalBookshelfViewModel_HiltModules.BindsModule.class,
          DigitalCoursewareCenterViewModel_HiltModules.BindsModule.class,
          EbookViewModel_HiltModules.BindsModule.class,
          EditAddressViewModel_HiltModules.BindsModule.class,
          EpubBookClassifyViewModel_HiltModules.BindsModule.class,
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
          LinkResBrowseViewModel_HiltModules.BindsModule.class,
          LiveViewModel_HiltModules.BindsModule.class,
          LoginByMobileWithAuthCodeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          LookStudentNoteListViewModel_HiltModules.BindsModule.class,
          MainV2ViewModel_HiltModules.BindsModule.class,
          ManagerClassViewModel_HiltModules.BindsModule.class,
          MessageCenterViewModel_HiltModules.BindsModule.class,
          MessageReceiveSettingViewModel_HiltModules.BindsModule.class,
          MobileUserSetPasswordViewModel_HiltModules.BindsModule.class,
          NationalPlanBookViewModel_HiltModules.BindsModule.class,
          NewBookRecommendViewModel_HiltModules.BindsModule.class,
          NewBookViewModel_HiltModules.BindsModule.class,
          NewEditionBookViewModel_HiltModules.BindsModule.class,
          OnlineDetailsViewModel_HiltModules.BindsModule.class,
          OnlineViewModel_HiltModules.BindsModule.class,
          PerfectBookInfoViewModel_HiltModules.BindsModule.class,
          PressSearchViewModel_HiltModules.BindsModule.class,
          PressSelect2ViewModel_HiltModules.BindsModule.class,
          PressViewModel_HiltModules.BindsModule.class,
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
          TeacherReviewHomeworkFilesViewModel_HiltModules.BindsModule.class,
          TeacherSgsViewModel_HiltModules.BindsModule.class,
          TeachingViewModel_HiltModules.BindsModule.class,
          UserAddressViewModel_HiltModules.BindsModule.class,
          UserCancelViewModel_HiltModules.BindsModule.class,
          UserCollectEpubViewModel_HiltModules.BindsModule.class,
          UserCollectViewModel_HiltModules.BindsModule.class,
          UserCouponsViewModel_HiltModules.BindsModule.class,
          UserIntegralChangeDetailsViewModel_HiltModules.BindsModule.class,
          UserIntegralForRecordViewModel_HiltModules.BindsModule.class,
          UserOrderViewModel_HiltModules.BindsModule.class,
          UserPurchasedEpubViewModel_HiltModules.BindsModule.class,
          UserSignInViewModel_HiltModules.BindsModule.class,
          WebPageViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Builder bound as ViewModelComponentBuilder. It takes the view model's SavedStateHandle and
    // lifecycle, so each ViewModelC carries the state of exactly one view model.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Each activity annotated for Hilt injection casts this component to its injector interface. An
   * activity left off the list fails with a ClassCastException on creation. FragmentCBuilderModule
   * and ViewCBuilderModule make FragmentC and ViewC children of this component.
   * FragmentComponentBuilderEntryPoint and ViewComponentBuilderEntryPoint let fragments and views
   * fetch those builders from the host activity's component. ActivityEntryPoint and
   * ActivityCreatorEntryPoint provide the view-model factory wiring for the activity. Without
   * them, an activity that asks for a Hilt view model gets no injected one. A new ActivityC is
   * built per activity instance, including after each configuration change.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements TextbookSearchV2Activity_GeneratedInjector,
      CxPayBookActivity_GeneratedInjector,
      EBookHomepageActivity_GeneratedInjector,
      TestActivity_GeneratedInjector,
      Login2Activity_GeneratedInjector,
      StudentMsgCenterActivity_GeneratedInjector,
      StudentPostAddressActivity_GeneratedInjector,
      CourseCenterChooseDigitalBookActivity_GeneratedInjector,
      GiftPacksPayActivity_GeneratedInjector,
      GiftPacksOrderDetailsActivity_GeneratedInjector,
      CxWebPageActivity_GeneratedInjector,
      EBookClassifyActivity_GeneratedInjector,
      EBookDetailsActivity_GeneratedInjector,
      EBookListByClassifyActivity_GeneratedInjector,
      EBookMoreActivity_GeneratedInjector,
      EBookSearchResultActivity_GeneratedInjector,
      ClassifyEmphasisRecommendActivity_GeneratedInjector,
      CreateCourseActivity_GeneratedInjector,
      StudentCourseDetailsActivity_GeneratedInjector,
      OnlyShowBookDetailActivity_GeneratedInjector,
      AllEvaluationActivity_GeneratedInjector,
      TeacherBookListActivity_GeneratedInjector,
      MyStyleBookActivity_GeneratedInjector,
      AddDigitalBook2CourseActivity_GeneratedInjector,
      CourseCenterViewCourseClassActivity_GeneratedInjector,
      TeacherShareResBrowseActivity_GeneratedInjector,
      UserDynamicPageActivity_GeneratedInjector,
      BookOrderDetailsActivity_GeneratedInjector,
      PurchasedResourcesActivity_GeneratedInjector,
      TeacherDynamicMoreActivity_GeneratedInjector,
      TeacherDynamicSearchActivity_GeneratedInjector,
      HaveEvaluationDetailsActivity_GeneratedInjector,
      NeedEvaluationDetailsActivity_GeneratedInjector,
      TestJsonActivity_GeneratedInjector,
      ZoomablePictureActivity_GeneratedInjector,
      ChooseCourseAdaptTagActivity_GeneratedInjector,
      TeacherSendDynamicActivity_GeneratedInjector,
      LaunchActivity_GeneratedInjector,
      MainV2Activity_GeneratedInjector,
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
      UserStyleBookActivity_GeneratedInjector,
      AddBook2BookListActivity_GeneratedInjector,
      AddBook2BookListSearchActivity_GeneratedInjector,
      BookListIndexActivity_GeneratedInjector,
      BookListSearchActivity_GeneratedInjector,
      CreateTeacherBooklistActivity_GeneratedInjector,
      TeacherBookListMoreActivity_GeneratedInjector,
      UserBookListActivity_GeneratedInjector,
      BookSelectIndexActivity_GeneratedInjector,
      PerfectBookInfoActivity_GeneratedInjector,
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
      WebPageActivity_GeneratedInjector,
      ActivateDigitalBookActivity_GeneratedInjector,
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
      DigitalBookCoursewareListActivity_GeneratedInjector,
      DigitalCoursewareCenterActivity_GeneratedInjector,
      AddLinkRes2CourseActivity_GeneratedInjector,
      CourseLinkResScreenActivity_GeneratedInjector,
      LinkResBrowseActivity_GeneratedInjector,
      TeacherReviewHomeworkFilesActivity_GeneratedInjector,
      CourseSignInDetailActivity_GeneratedInjector,
      InitiateCourseSignInActivity_GeneratedInjector,
      InitiateRandomAnswerActivity_GeneratedInjector,
      InitiateRushAnswerActivity_GeneratedInjector,
      RandomAnswerDetailActivity_GeneratedInjector,
      RushAnswerDetailActivity_GeneratedInjector,
      ResCenterActivity_GeneratedInjector,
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
      EBookItemListActivity_GeneratedInjector,
      EBookSearchActivity_GeneratedInjector,
      EbookIndexActivity_GeneratedInjector,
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
      DigitalBookOrderDetailsActivity_GeneratedInjector,
      UserOrderActivity_GeneratedInjector,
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
      EpubBookAllClassifyActivity_GeneratedInjector,
      EpubBookChildClassifyActivity_GeneratedInjector,
      EpubBookDetailsActivity_GeneratedInjector,
      EpubBookIndexActivity_GeneratedInjector,
      EpubBookMoreActivity_GeneratedInjector,
      EpubBookSearchResultActivity_GeneratedInjector,
      EpubModelIndexActivity_GeneratedInjector,
      OnlineAllClassifyActivity_GeneratedInjector,
      OnlineClassifyListActivity_GeneratedInjector,
      OnlineCourseDetailsActivity_GeneratedInjector,
      OnlineIndexActivity_GeneratedInjector,
      OnlineSearchActivity_GeneratedInjector,
      PlayBilibiliVideoActivity_GeneratedInjector,
      PlayMP4VideoActivity_GeneratedInjector,
      PlayPolyvVideoActivity_GeneratedInjector,
      BookReplyAddBookActivity_GeneratedInjector,
      BookReplyDetailsActivity_GeneratedInjector,
      BookReplyManagerActivity_GeneratedInjector,
      BookReplyScreenActivity_GeneratedInjector,
      UserSelfReplaceBookActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder bound as ActivityComponentBuilder. It takes the activity instance, so the activity
    // is injectable anywhere in ActivityC and its children.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Lives across configuration changes of one activity, so a rotation keeps this component and its
   * scoped bindings while ActivityC is rebuilt. The KeyModules here form the set of view-model
   * keys that HiltViewModelFactory checks. Keep this list in step with the BindsModules in
   * ViewModelC: the two lists name the same view models, one with KeyModule and one with
   * BindsModule. ActivityCBuilderModule and ViewModelCBuilderModule make ActivityC and ViewModelC
   * siblings under this component. Their position in the middle of the array has no effect,
   * because Dagger ignores module order. HiltWrapper_ActivitySavedStateHandleModule and the
   * lifecycle module supply the saved-state handle and the retained lifecycle that view models
   * rely on. Removing either breaks view models that inject them.
   */
  @Subcomponent(
      modules = {
          TestViewModel_HiltModules.KeyModule.class,
          StudentMsgCenterViewModel_HiltModules.KeyModule.class,
          StudentPostAddressViewModel_HiltModules.KeyModule.class,
          StudentHomePageViewModel_HiltModules.KeyModule.class,
          GiftPacksViewModel_HiltModules.KeyModule.class,
          HuaTuGiftPacksViewModel_HiltModules.KeyModule.class,
          EBookDetailsViewModel_HiltModules.KeyModule.class,
          EBookListByClassifyViewModel_HiltModules.KeyModule.class,
          StudentCourseCenterHelperViewModel_HiltModules.KeyModule.class,
          OnlyShowBookDetailsViewModel_HiltModules.KeyModule.class,
          TextBookViewModel_HiltModules.KeyModule.class,
          PressHomepageViewModel_HiltModules.KeyModule.class,
          AddDigitalBook2CourseViewModel_HiltModules.KeyModule.class,
          OnlineCourseAllClassifyViewModel_HiltModules.KeyModule.class,
          OnlineCourseCatalogViewModel_HiltModules.KeyModule.class,
          OnlineCourseListByClassifyViewModel_HiltModules.KeyModule.class,
          PurchasedResourcesViewModel_HiltModules.KeyModule.class,
          EpubBookChildClassifyViewModel_HiltModules.KeyModule.class,
          HaveEvaluationDetailsViewModel_HiltModules.KeyModule.class,
          HaveEvaluationViewModel_HiltModules.KeyModule.class,
          NeedEvaluationDetailsViewModel_HiltModules.KeyModule.class,
          NeedEvaluationViewModel_HiltModules.KeyModule.class,
          TeacherHomePageViewModel_HiltModules.KeyModule.class,
          EBookClassifyViewModel_HiltModules.KeyModule.class,
          EBookIndexViewModel_HiltModules.KeyModule.class,
          EBookMoreViewModel_HiltModules.KeyModule.class,
          TextbookSearchV2ViewModel_HiltModules.KeyModule.class,
          TestJsonViewModel_HiltModules.KeyModule.class,
          UserDynamicPageViewModel_HiltModules.KeyModule.class,
          UserMineViewModel_HiltModules.KeyModule.class,
          BookOrderDetailsViewModel_HiltModules.KeyModule.class,
          TeacherDynamicViewModel_HiltModules.KeyModule.class,
          AddBook2BookListSearchViewModel_HiltModules.KeyModule.class,
          AddBook2BookListViewModel_HiltModules.KeyModule.class,
          AddBook2SelectCourseViewModel_HiltModules.KeyModule.class,
          AddClass2BookSelectCourseViewModel_HiltModules.KeyModule.class,
          AddCustomBookViewModel_HiltModules.KeyModule.class,
          AddLinkRes2CourseViewModel_HiltModules.KeyModule.class,
          AddTeacher4CourseViewModel_HiltModules.KeyModule.class,
          ApplyStyleBookViewModel_HiltModules.KeyModule.class,
          AssignmentDetailViewModel_HiltModules.KeyModule.class,
          BookDetailsViewModel_HiltModules.KeyModule.class,
          BookEvaluateViewModel_HiltModules.KeyModule.class,
          BookListSearchViewModel_HiltModules.KeyModule.class,
          BookListViewModel_HiltModules.KeyModule.class,
          BookReplyManagerViewModel_HiltModules.KeyModule.class,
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
          CourseLinkResScreenViewModel_HiltModules.KeyModule.class,
          CourseResCenterViewModel_HiltModules.KeyModule.class,
          CourseResourceSearchViewModel_HiltModules.KeyModule.class,
          CourseResourceViewModel_HiltModules.KeyModule.class,
          CreateTeacherBooklistViewModel_HiltModules.KeyModule.class,
          CxPayViewModel_HiltModules.KeyModule.class,
          CxgBookIndexViewModel_HiltModules.KeyModule.class,
          CxgBookSearchViewModel_HiltModules.KeyModule.class,
          CxgResourceCommentViewModel_HiltModules.KeyModule.class,
          DigitalBookDetailsViewModel_HiltModules.KeyModule.class,
          DigitalBookshelfViewModel_HiltModules.KeyModule.class,
          DigitalCoursewareCenterViewModel_HiltModules.KeyModule.class,
          EbookViewModel_HiltModules.KeyModule.class,
          EditAddressViewModel_HiltModules.KeyModule.class,
          EpubBookClassifyViewModel_HiltModules.KeyModule.class,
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
          LinkResBrowseViewModel_HiltModules.KeyModule.class,
          LiveViewModel_HiltModules.KeyModule.class,
          LoginByMobileWithAuthCodeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          LookStudentNoteListViewModel_HiltModules.KeyModule.class,
          MainV2ViewModel_HiltModules.KeyModule.class,
          ManagerClassViewModel_HiltModules.KeyModule.class,
          MessageCenterViewModel_HiltModules.KeyModule.class,
          MessageReceiveSettingViewModel_HiltModules.KeyModule.class,
          MobileUserSetPasswordViewModel_HiltModules.KeyModule.class,
          NationalPlanBookViewModel_HiltModules.KeyModule.class,
          NewBookRecommendViewModel_HiltModules.KeyModule.class,
          NewBookViewModel_HiltModules.KeyModule.class,
          NewEditionBookViewModel_HiltModules.KeyModule.class,
          OnlineDetailsViewModel_HiltModules.KeyModule.class,
          OnlineViewModel_HiltModules.KeyModule.class,
          PerfectBookInfoViewModel_HiltModules.KeyModule.class,
          PressSearchViewModel_HiltModules.KeyModule.class,
          PressSelect2ViewModel_HiltModules.KeyModule.class,
          PressViewModel_HiltModules.KeyModule.class,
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
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          TeacherBookListMoreViewModel_HiltModules.KeyModule.class,
          TeacherBookListViewModel_HiltModules.KeyModule.class,
          TeacherReviewHomeworkFilesViewModel_HiltModules.KeyModule.class,
          TeacherSgsViewModel_HiltModules.KeyModule.class,
          TeachingViewModel_HiltModules.KeyModule.class,
          UserAddressViewModel_HiltModules.KeyModule.class,
          UserCancelViewModel_HiltModules.KeyModule.class,
          UserCollectEpubViewModel_HiltModules.KeyModule.class,
          UserCollectViewModel_HiltModules.KeyModule.class,
          UserCouponsViewModel_HiltModules.KeyModule.class,
          UserIntegralChangeDetailsViewModel_HiltModules.KeyModule.class,
          UserIntegralForRecordViewModel_HiltModules.KeyModule.class,
          UserOrderViewModel_HiltModules.KeyModule.class,
          UserPurchasedEpubViewModel_HiltModules.KeyModule.class,
          UserSignInViewModel_HiltModules.KeyModule.class,
          WebPageViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Builder bound as ActivityRetainedComponentBuilder. Hilt's retained manager creates it once
    // per activity and keeps the result across configuration changes.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC through ServiceCBuilderModule; services see singleton bindings only. It
   * implements no service injector interface. A service marked for Hilt injection must be added
   * here, or its cast to the injector fails at runtime.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Builder bound as ServiceComponentBuilder. It takes the service instance, which becomes a
     * binding inside ServiceC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root of the whole graph and the only full component; every other class here is a subcomponent
   * reached through it. It carries both the jakarta and the javax Singleton annotations. A
   * component has to declare every scope its bindings use, so bindings in the listed modules
   * marked with either annotation are accepted here and share one instance per application.
   * ApplicationContextModule holds the application context, so an instance of it must be handed in
   * when this component is built. The other modules here can be used without one.
   * ActivityRetainedCBuilderModule and ServiceCBuilderModule attach the retained-activity and
   * service children. Bindings from the network, database and app parameter modules are visible to
   * every level below. TeacherApplication_GeneratedInjector lets the application object itself
   * receive injected members. FragmentGetContextFixEntryPoint, together with its wrapper module,
   * lets fragments read whether the getContext behaviour fix is enabled.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          BaseModel.class,
          CommonApiServiceModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkManagerModule.class,
          NetworkModule.class,
          StudentApiServiceModel.class,
          TeacherApiServiceModel.class,
          TeacherAppParamsModule.class,
          TeacherAppRouterModel.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements TeacherApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installed in FragmentC, so views with a fragment context get a child of the fragment
   * component. The binding exposes the builder under the generic type that ViewComponentManager
   * requests through the fragment's entry point.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Unscoped, so each view with a fragment context builds its own ViewWithFragmentC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC; that placement is what makes FragmentC a child of the activity
   * component. The binding exposes the concrete builder as FragmentComponentBuilder, the type
   * FragmentComponentManager asks for.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Unscoped, so every fragment instance builds its own FragmentC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so views with an activity context hang directly off the activity
   * component. The binding exposes the builder as ViewComponentBuilder for ViewComponentManager.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Unscoped, so each injected view builds its own ViewC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC, not its child.
   * Moving this module into ActivityC's list would let view models see activity bindings. It would
   * also tie each view model's graph to one activity instance, which a configuration change
   * destroys.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Unscoped, so every view model created through the Hilt factory gets its own ViewModelC and
     * its own scoped instances.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so activities share one retained parent per activity across
   * configuration changes. The binding lets ActivityComponentManager request the builder through
   * the generic ActivityComponentBuilder type.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Unscoped, so every activity instance, including one recreated after rotation, builds its own
     * ActivityC.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC. Declaring ActivityRetainedC in subcomponents is what makes it a child
   * of the root. The binding lets ActivityRetainedComponentManager ask for the builder by Hilt's
   * generic type rather than by this concrete class.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Unscoped, so each retained-activity holder gets its own builder and its own
     * ActivityRetainedC.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so every service component hangs off the application graph directly.
   * The binding exposes the builder as ServiceComponentBuilder for ServiceComponentManager.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Unscoped binding, so each request yields a fresh builder and therefore a separate ServiceC
     * per service.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
