/*
 * Declares the Retrofit contract for the app's backend calls: each abstract method becomes one
 * HTTP request, and RxJava3 returns the result as an Observable. Most methods are form-encoded
 * POSTs, where each @Field argument, or each entry of a @FieldMap, becomes a name=value pair in
 * the body. Paths are relative and resolve against the base URL of the Retrofit instance that
 * builds the implementation, while @Url methods take the full address from the caller. Responses
 * are parsed into envelope types such as BaseObjectBean, BaseArrayBean, NoBodyBean and
 * CxResponseBean, or into a raw String, so callers unwrap the payload themselves.
 */
package com.fenvonix.student.network;

import com.fenvonix.student.bean.AddCollectBean;
import com.fenvonix.student.bean.ApplyResourceBean;
import com.fenvonix.student.bean.CourseWarePressBean;
import com.fenvonix.student.bean.LoadAdBean;
import com.fenvonix.teacher.data.bean.PressBookData;
import com.fenvonix.student.bean.ResourceApplyBean;
import com.fenvonix.student.bean.ResourceApplyDetail;
import com.fenvonix.student.bean.ResourceBean;
import com.fenvonix.student.bean.ResourceDetailBean;
import com.fenvonix.student.bean.SchoolOpenGiftBagActivityBean;
import com.drarero.model.SearchResourceResultBean;
import com.fenvonix.student.bean.SourceBean;
import com.fenvonix.student.bean.TeacherSwitch;
import com.fenvonix.student.bean.UserPersonalise;
import com.fenvonix.student.bean.base.BaseArrayBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.CommonListBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.bean.base.PagingBean;
import com.drarero.model.PagingObjBean;
import com.fenvonix.student.bean.bookselect.FacultyBean;
import com.fenvonix.student.bean.bookselect.MajorBean;
import com.fenvonix.student.bean.bookselect.student.StudentPayMethodBean;
import com.fenvonix.student.bean.bookselect.student.TextBookPayStatus;
import com.fenvonix.student.bean.event.AwardBean;
import com.fenvonix.student.bean.event.TeacherSchoolBean;
import com.fenvonix.student.bean.event.TeachingResultsBean;
import com.fenvonix.student.bean.homepage.BookIndexSearch;
import com.fenvonix.student.bean.homepage.EBookListBean;
import com.fenvonix.student.bean.homepage.EBookSortBean;
import com.fenvonix.student.bean.homepage.HomeAllSearch;
import com.fenvonix.student.bean.homepage.HomePageSearchAssociateBean;
import com.fenvonix.student.bean.homepage.HomePageSearchHotBean;
import com.fenvonix.student.bean.homepage.HotSearchData;
import com.fenvonix.student.bean.homepage.PressBean;
import com.drarero.model.TeacherDynamicItemBean;
import com.fenvonix.student.bean.homepage.TextbookSearchBean;
import com.fenvonix.student.bean.homepage.TopQuickSearch;
import com.fenvonix.student.bean.live.LiveCatalogBean;
import com.drarero.model.LiveDetailBean;
import com.drarero.model.LiveListItemBean;
import com.fenvonix.student.bean.live.LiveMoreBean;
import com.fenvonix.student.bean.mine.AddressInfo;
import com.fenvonix.student.bean.mine.AnswerBean;
import com.fenvonix.student.bean.mine.BookPayBean;
import com.drarero.model.ChinaCityBean;
import com.fenvonix.student.bean.mine.ClassifyQuestionBean;
import com.fenvonix.student.bean.mine.CollectBookBean;
import com.fenvonix.student.bean.mine.CollectResourceBean;
import com.fenvonix.student.bean.mine.FeedbackIndexBean;
import com.fenvonix.student.bean.mine.FeedbackMoreBean;
import com.fenvonix.student.bean.mine.MyHomepageDynamicItemBean;
import com.fenvonix.student.bean.mine.QuestionBean;
import com.fenvonix.student.bean.mine.SearchUserDetailsBean;
import com.drarero.model.SearchUserInfoItemBean;
import com.drarero.model.VersionInfoBean;
import com.fenvonix.student.bean.newedition.ExcellentBean;
import com.fenvonix.student.bean.online.OnlineBean;
import com.fenvonix.student.bean.press.PressAllDataBean;
import com.fenvonix.teacher.bean.press.PressContactBean;
import com.fenvonix.student.bean.press.PressListItem;
import com.fenvonix.student.bean.press.PressMajorBookItem;
import com.fenvonix.student.bean.press.PressMajorDataBean;
import com.fenvonix.student.bean.press.PressMajorItem;
import com.fenvonix.student.bean.quickbook.AddressBean;
import com.fenvonix.student.bean.quickbook.ApplyStyleBookBean;
import com.fenvonix.student.bean.quickbook.BookDetailsEntity;
import com.fenvonix.student.bean.quickbook.BookUseBean;
import com.fenvonix.student.bean.quickbook.FlashCommentBean;
import com.fenvonix.student.bean.quickbook.FlashReplyBean;
import com.fenvonix.student.bean.quickbook.MyStyleBookBean;
import com.fenvonix.student.bean.quickbook.StyleBookApplyDetailEntity;
import com.fenvonix.teacher.bean.quickbook.StyleBookDetail;
import com.fenvonix.student.bean.textbook.ConditionBean;
import com.fenvonix.student.bean.textbook.NewBook;
import com.fenvonix.student.bean.textbook.NewEditionBookBean;
import com.fenvonix.student.bean.textbook.RecommendBook;
import com.fenvonix.student.bean.textbook.SimilarBookBean;
import com.fenvonix.student.bean.textbook.TempBookListDataBean;
import com.fenvonix.student.data.bean.CollectionStakeBean;
import com.drarero.model.DigitalBookPlatformTokenBean;
import com.fenvonix.student.data.bean.EbookCollectItemBean;
import com.fenvonix.student.data.bean.FinishTaskBean;
import com.fenvonix.student.data.bean.HomepageMsgSetting;
import com.fenvonix.student.data.bean.IntegralFinishTaskBean;
import com.fenvonix.student.data.bean.OnlineCourseCatalogItemBean;
import com.drarero.model.OnlineCourseItemBean;
import com.fenvonix.student.data.bean.OptionsBookJoinBookSelfListBean;
import com.drarero.model.UserInfoBean;
import com.fenvonix.student.data.bean.base.CxListBean;
import com.drarero.model.CxResponseBean;
import com.drarero.model.UserSgsTipBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {
	/**
	 * 设置密码
	 */
	@FormUrlEncoded
	@POST("app/login/register")
	Observable<NoBodyBean> setPassword(
			@FieldMap Map<String, Object> map);

	/**
	 * 获取验证码
	 */
	@FormUrlEncoded
	@POST("app/login/sendVcode")
	Observable<String> sendVerifyCode(@Field("type") int type,
	                                  @Field("role_type") int roleType,
	                                  @Field("mobile") String phone);

	/**
	 * 学生登录
	 */
	@FormUrlEncoded
	@POST("app/login/login")
	Observable<String> studentLoginNew(
			@Field("mobile") String mobile, @Field("password") String pwd,
			@Field("role_type") String roleType);

	/**
	 * 教师登录
	 */
	@FormUrlEncoded
	@POST("app/login/login")
	Observable<String> teacherLoginNew(
			@Field("mobile") String mobile, @Field("password") String pwd,
			@Field("role_type") String roleType);

	/**
	 * 学生登录（指定学校）
	 */
	@FormUrlEncoded
	@POST("app/login/login")
	Observable<String> studentLoginNew(
			@Field("mobile") String mobile, @Field("password") String pwd,
			@Field("role_type") String roleType, @Field("school_id") int school_id);

	/**
	 * 教师登录（指定学校）
	 */
	@FormUrlEncoded
	@POST("app/login/login")
	Observable<String> teacherLoginNew(
			@Field("mobile") String mobile, @Field("password") String pwd,
			@Field("role_type") String roleType, @Field("school_id") int school_id);

	/**
	 * 第三方登录
	 */
	@FormUrlEncoded
	@POST("app/login/openLogin")
	Observable<String> thirdPartyLoginNew(
			@FieldMap Map<String, Object> map);

	/**
	 * 我的教材
	 */
	@FormUrlEncoded
	@POST("app/record/purchaseRecord")
	Observable<BaseObjectBean<BookPayBean>> getPurchaseRecord(
			@Field("user_id") int user_id, @Field("role_type") int role_type,
			@Field("school_id") int school_id, @Field("type") int type);

	/**
	 * 电子书列表
	 */
	@FormUrlEncoded
	@POST("app/service/getEBookList")
	Observable<BaseObjectBean<EBookListBean>> getEbookList(
			@Field("user_id") int user_id, @Field("role_type") int role_type,
			@Field("sub_id") int sub_id, @Field("page") int page);

	/**
	 * 电子书分类
	 */
	@FormUrlEncoded
	@POST("app/service/eBookIndex")
	Observable<BaseObjectBean<EBookSortBean>> getEbookSort(
			@Field("user_id") int user_id, @Field("role_type") int role_type);

	/**
	 * 添加动态浏览量
	 */
	@FormUrlEncoded
	@POST("app/v4.flash/addFlashView")
	Observable<NoBodyBean> addFlashView(@Field("user_id") int user_id,
	                                    @Field("role_type") int role_type,
	                                    @Field("flash_id") String flash_id,
	                                    @Field("press_id") String press_id);

	/**
	 * 全站搜索
	 */
	@FormUrlEncoded
	@POST("app/v4.flash/topSearchAll")
	Observable<BaseObjectBean<HomeAllSearch>> getSearchAll(
			@Field("user_id") int user_id, @Field("role_type") int role_type,
			@Field("keyword") String keyword);

	/**
	 * 启动页广告
	 */
	@POST("app/v4.index/flashScreen")
	Observable<BaseObjectBean<LoadAdBean>> loadAd();

	/**
	 * 全站热搜
	 */
	@FormUrlEncoded
	@POST("app/v4.flash/hotSearch")
	Observable<BaseArrayBean<HomePageSearchHotBean>> getHotSearch(
			@Field("user_id") int user_id, @Field("role_type") int role_type,
			@Field("from") int from);

	/**
	 * 全站联想词
	 */
	@FormUrlEncoded
	@POST("app/v4.flash/topQuickSearch")
	Observable<BaseObjectBean<List<TopQuickSearch>>> loadRealData(
			@Field("user_id") int user_id, @Field("role_type") int role_type,
			@Field("keyword") String keyword);

	/**
	 * 筛选条件
	 */
	@FormUrlEncoded
	@POST("app/v4.flash/bookSearchCondition")
	Observable<BaseArrayBean<ConditionBean>> getCondition(
			@Field("user_id") int user_id, @Field("role_type") int role_type,
			@Field("is_special_type") int is_special_type);

	/**
	 * 书籍搜索
	 */
	@FormUrlEncoded
	@POST("app/v4.flash/indexSearch")
	Observable<BaseObjectBean<BookIndexSearch>> loadBookSearch(
			@Field("user_id") int user_id, @Field("role_type") int role_type,
			@Field("press_id") String press_id, @Field("keyword") String keyword,
			@Field("order") String order, @Field("book_level") String book_level,
			@Field("book_attr") String book_attr, @Field("book_type") String book_type,
			@Field("time_search") String time_search,
			@Field("is_resource") String is_resource, @Field("page") int page,
			@Field("type") String type, @Field("from") String from);

	/**
	 * 搜索热词
	 */
	@FormUrlEncoded
	@POST("app/v4.flash/hotSearch")
	Observable<BaseObjectBean<List<HotSearchData>>> getHotSearchData(
			@Field("user_id") int user_id, @Field("role_type") int role_type,
			@Field("from") int from);

	/**
	 * 直播搜索联想
	 */
	@FormUrlEncoded
	@POST("app/v4.flash/liveSearch")
	Observable<BaseArrayBean<HomePageSearchAssociateBean>> getLiveSearch(
			@FieldMap Map<String, Object> map);

	/**
	 * 课件推荐出版社列表
	 */
	@FormUrlEncoded
	@POST("app/v4.flash/specialPressList")
	Observable<BaseObjectBean<CourseWarePressBean>> courseWareSpecialPressList(
			@Field("type") String type);

	/**
	 * 出版社列表
	 */
	@FormUrlEncoded
	@POST("app/v4.flash/getPressList")
	Observable<BaseObjectBean<PressBean>> getPress(
			@FieldMap Map<String, Object> map);


	/**
	 * 出版社列表（分页）
	 */
	@FormUrlEncoded
	@POST("app/v4.flash/getPressList")
	Observable<BaseObjectBean<PagingBean<PressListItem>>> getPressList(
			@FieldMap Map<String, Object> map);

	/**
	 * 特选出版社
	 */
	@POST("/app/v4.flash/pressRecommend")
	Observable<BaseArrayBean<PressListItem>> getPressRecommend();

	/**
	 * 特选出版社列表
	 */
	@FormUrlEncoded
	@POST("app/v4.flash/specialPressList")
	Observable<BaseObjectBean<PagingBean<PressListItem>>> getSpecialPressList(
			@FieldMap Map<String, Object> map);

	/**
	 * 点赞评论
	 */
	@FormUrlEncoded
	@POST("app/flash/likeComment")
	Observable<NoBodyBean> likeComment(@Field("user_id") int user_id,
	                                   @Field("role_type") int role_type, @Field("id") String id);

	/**
	 * 删除评论
	 */
	@FormUrlEncoded
	@POST("app/flash/deleteComment")
	Observable<NoBodyBean> deleteComment(@Field("user_id") int user_id,
	                                     @Field("role_type") int role_type, @Field("id") String id,
	                                     @Field("type") String type);

	/**
	 * 提交评论
	 */
	@FormUrlEncoded
	@POST("app/flash/editComment")
	Observable<BaseObjectBean<FinishTaskBean>> submitComment(
			@FieldMap Map<String, String> map);

	/**
	 * 数字上书架
	 */
	@FormUrlEncoded
	@POST("app/v5.Digital/opeBookShelf")
	Observable<BaseObjectBean<OptionsBookJoinBookSelfListBean>> operateDigital4BookShelf(
			@FieldMap Map<String, Object> map);

	/**
	 * 获取数字图书平台临时token
	 */
	@FormUrlEncoded
	@POST("app/v5.Digital/getDigitalToken")
	Observable<BaseObjectBean<DigitalBookPlatformTokenBean>> getDigitalToken(
			@FieldMap Map<String, Object> map);

	/**
	 * 添加书籍到书单
	 */
	@FormUrlEncoded
	@POST("app/v5.BookList/addBookToList")
	Observable<BaseObjectBean<Object>> addBook2BookList(
			@FieldMap Map<String, Object> map);

	/**
	 * 创建的书单
	 */
	@FormUrlEncoded
	@POST("app/v5.BookList/myBookList")
	Observable<BaseObjectBean<TempBookListDataBean>> getMyCreateBookList(
			@FieldMap Map<String, Object> map);

	/**
	 * 获取学生支付方式
	 */
	@FormUrlEncoded
	@POST
	Observable<BaseObjectBean<StudentPayMethodBean>> getStudentPayMethod(
			@Url String url, @FieldMap Map<String, Object> map);

	/**
	 * 检查学生教材支付状态
	 */
	@FormUrlEncoded
	@POST
	Observable<BaseObjectBean<TextBookPayStatus>> checkStudentPayStake(
			@Url String url, @FieldMap Map<String, Object> map);

	/**
	 * 获取新书数据
	 */
	@FormUrlEncoded
	@POST("app/v4.book/newBook")
	Observable<BaseObjectBean<PagingBean<NewEditionBookBean>>> getNewBook(
			@FieldMap Map<String, Object> map);

	/**
	 * 教材推荐
	 */
	@FormUrlEncoded
	@POST("app/v4.book/bookRecommend")
	Observable<BaseObjectBean<RecommendBook>> getNewRecommend(
			@Field("user_id") int user_id, @Field("role_type") int role_type,
			@Field("page") int page, @Field("is_parent") int is_parent);

	/**
	 * 根据条件搜索指定教材
	 */
	@FormUrlEncoded
	@POST("app/v4.Book/newBookSearch")
	Observable<BaseObjectBean<NewBook>> getNewBookSearch(
			@FieldMap Map<String, Object> map);

	/**
	 * 记录教材浏览
	 */
	@FormUrlEncoded
	@POST("app/v4.book/addPressBookView")
	Observable<NoBodyBean> addPressBookViewBrowse(
			@Field("school_id") int school_id,
			@Field("user_id") int user_id,
			@Field("role_type") int role_type,
			@Field("view_model") String view_model,
			@Field("view_type") String view_type,
			@Field("book_name") String book_name,
			@Field("ISBN") String isbn,
			@Field("press_id") String press_id,
			@Field("press_name") String press_name,
			@Field("price") String price);

	/**
	 * 记录教材曝光
	 */
	@FormUrlEncoded
	@POST("app/v4.book/addPressBookView")
	Observable<NoBodyBean> addPressBookViewExposure(
			@Field("school_id") int school_id,
			@Field("user_id") int user_id,
			@Field("role_type") int role_type,
			@Field("view_model") String view_model,
			@Field("view_type") String view_type, @Field("detail") String detail);

	/**
	 * 查找同类教材
	 */
	@FormUrlEncoded
	@POST("app/v4.Book/similarBook")
	Observable<BaseObjectBean<SimilarBookBean>> getSimilarBook(
			@FieldMap Map<String, Object> map);

	/**
	 * 优秀教材
	 */
	@FormUrlEncoded
	@POST("app/v4.book/excellentBook")
	Observable<BaseObjectBean<ExcellentBean>> getExcellentBook(
			@FieldMap Map<String, Object> map);

	/**
	 * 学院列表
	 */
	@FormUrlEncoded
	@POST("app/CourseSpace/getFaculty")
	Observable<BaseObjectBean<List<FacultyBean>>> getFaculty(
			@Field("user_id") int user_id, @Field("role_type") int role_type,
			@Field("school_id") int school_id);

	/**
	 * 年级列表
	 */
	@FormUrlEncoded
	@POST("app/CourseSpace/getGradList")
	Observable<BaseObjectBean<CommonListBean<String>>> getGrade(
			@Field("user_id") int user_id, @Field("role_type") int role_type,
			@Field("school_id") int school_id);

	/**
	 * 获取专业列表
	 */
	@FormUrlEncoded
	@POST("app/CourseSpace/getMajor")
	Observable<BaseObjectBean<CommonListBean<MajorBean>>> getMajor(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type,
			@Field("school_id") int school_id,
			@Field("faculty_id") int faculty_id);

	/**
	 * ebook搜索
	 */
	@FormUrlEncoded
	@POST("app/service/getEBookList")
	Observable<BaseObjectBean<EBookListBean>> searchEbook(
			@FieldMap Map<String, Object> map);

	/**
	 * 收藏
	 */
	@FormUrlEncoded
	@POST("app/personal/collectData")
	Observable<BaseObjectBean<AddCollectBean>> collectData(
			@Field("user_id") int user_id, @Field("role_type") int role_type,
			@Field("data_from") String data_from,
			@Field("foreign_id") String foreign_id);

	/**
	 * 取消收藏
	 */
	@FormUrlEncoded
	@POST("app/v4.Ebook/collectEbook")
	Observable<BaseObjectBean<CollectionStakeBean>> unCollectEbook(@Field("user_id") int user_id,
	                                                               @Field("role_type") int role_type,
	                                                               @Field("data_id") String data_id);

	/**
	 * 配套资源
	 */
	@FormUrlEncoded
	@POST("app/style_book/SupportingResources")
	Observable<BaseObjectBean<SourceBean>> supportingResources(
			@Field("user_id") int user_id, @Field("role_type") int role_type,
			@Field("isbn") String isbn);

	/**
	 * 用户信息
	 */
	@FormUrlEncoded
	@POST("app/user/getAppUserInfo")
	Observable<BaseObjectBean<UserInfoBean>> getAppUserInfo(
			@FieldMap Map<String, Object> map);

	/**
	 * 用户注销 发送验证码
	 */
	@FormUrlEncoded
	@POST("app/login/sendVcode")
	Observable<NoBodyBean> userCancelSendCode(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type,
			@Field("type") String type,
			@Field("mobile") String mobile
	);

	/**
	 * 用户注销 提交注销
	 */
	@FormUrlEncoded
	@POST("app/user/userCancel")
	Observable<NoBodyBean> userCancel(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type,
			@Field("vcode") String vcode
	);

	/**
	 * 修改手机号
	 */
	@FormUrlEncoded
	@POST("app/login/changeMobile")
	Observable<BaseObjectBean<String>> changePhoneNum(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type,
			@Field("type") int type,
			@Field("mobile") String mobile,
			@Field("vcode") String vcode
	);

	/**
	 * 完成任务
	 */
	@FormUrlEncoded
	@POST("app/v4.UserTask/doTask")
	Observable<BaseObjectBean<IntegralFinishTaskBean>> integralFinishTask(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type,
			@Field("task_id") int task_id
	);


	/**
	 * 上传教师动态
	 */
	@FormUrlEncoded
	@POST("app/flash/uploadFlash")
	Observable<BaseObjectBean<FinishTaskBean>> upLoadTeacherDynamic(
			@FieldMap Map<String, Object> map);

	/**
	 * 教师免费学习权限
	 */
	@FormUrlEncoded
	@POST
	Observable<BaseObjectBean<TeacherSwitch>> checkTeacherSwitchOpen(
			@Url String url, @Field("teacher_id") int teacher_id,
			@Field("role_type") int role_type,
			@Field("school_id") int school_id);


	/**
	 * 获取教师/出版社发的文章
	 */
	@FormUrlEncoded
	@POST("app/v4.flash/getTeacherFlashList")
	Observable<BaseObjectBean<PagingBean<TeacherDynamicItemBean>>> getTeacherDynamicList(
			@FieldMap Map<String, Object> map);

	/**
	 * 检查开学礼激活弹窗
	 */
	@FormUrlEncoded
	@POST("app/v4.WelFare/isShow")
	Observable<BaseObjectBean<SchoolOpenGiftBagActivityBean>> checkSchoolOpenHuaTuActivity(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type,
			@Field("school_id") int school_id,
			@Field("position") int position
	);

	/*********************************************我的模块****************************************************/

	/**
	 * 用户反馈问题
	 */
	@FormUrlEncoded
	@POST("app/personal/submitFeedback")
	Observable<NoBodyBean> feedback(@Field("user_id") int user_id,
	                                @Field("role_type") int role_type, @Field("content") String content);


	/*********************************************消息相关****************************************************/
	/**
	 * 首页获取用户未读相关消息
	 */
	@FormUrlEncoded
	@POST("app/v4.Index/msgNum")
	Observable<BaseObjectBean<HomepageMsgSetting>> getUserUnReadMsgSetting(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type
	);

	/**
	 * 版本升级信息
	 */
	@POST("app/base/checkUpgrade")
	Observable<BaseObjectBean<VersionInfoBean>> getVersionInfo();

	/*********************************************问答相关****************************************************/

	/**
	 * 问答首页
	 */
	@FormUrlEncoded
	@POST("app/QuestionAnswer/getIndex")
	Observable<BaseObjectBean<FeedbackIndexBean>> getFeedbackIndex(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type
	);


	/**
	 * 更多反馈问题列表
	 */
	@FormUrlEncoded
	@POST("app/QuestionAnswer/getFeedBackList")
	Observable<BaseObjectBean<List<FeedbackMoreBean>>> getFeedbackMore(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type
	);


	/**
	 * 问答分类 根据分类获取问题
	 *
	 * @param classify_id 分类id
	 */
	@FormUrlEncoded
	@POST("app/QuestionAnswer/getClassifyQuestion")
	Observable<BaseObjectBean<List<ClassifyQuestionBean>>> getClassifyQuestion(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type,
			@Field("classify_id") int classify_id
	);

	/**
	 * 搜索问题列表
	 *
	 * @param keyword 关键字
	 */
	@FormUrlEncoded
	@POST("app/QuestionAnswer/getQuestionList")
	Observable<BaseObjectBean<List<QuestionBean>>> searchQuestion(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type,
			@Field("keyword") String keyword
	);


	/**
	 * 查看回答
	 */
	@FormUrlEncoded
	@POST("app/QuestionAnswer/getAnswer")
	Observable<BaseObjectBean<AnswerBean>> getAnswer(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type,
			@Field("id") int id
	);


	/*********************************************我的主页相关****************************************************/

	/**
	 * 查找用户信息
	 */
	@FormUrlEncoded
	@POST("app/personal/getInfoSearch")
	Observable<BaseArrayBean<SearchUserInfoItemBean>> getSearchUserInfo(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type,
			@Field("school_id") int school_id,
			@Field("name") String name,
			@Field("code") String code
	);

	/**
	 * 收藏夹——教材
	 */
	@FormUrlEncoded
	@POST("app/personal/myCollect")
	Observable<BaseObjectBean<CollectBookBean>> userCollectBook(@Field("user_id") int user_id,
	                                                            @Field("role_type") int role_type, @Field("data_from") String data_from,
	                                                            @Field("page") int page);


	/**
	 * 收藏夹——网课
	 */
	@FormUrlEncoded
	@POST("app/personal/myCollect")
	Observable<BaseObjectBean<CxListBean<OnlineCourseItemBean>>> getUserCollectOnline(@Field("user_id") int user_id,
	                                                                                  @Field("role_type") int role_type, @Field("data_from") int data_from,
	                                                                                  @Field("page") int page);

	/**
	 * 收藏夹——资源
	 */
	@FormUrlEncoded
	@POST("app/personal/myCollect")
	Observable<BaseObjectBean<CollectResourceBean>> userCollectResource(@Field("user_id") int user_id,
	                                                                    @Field("role_type") int role_type, @Field("data_from") String data_from,
	                                                                    @Field("page") int page);

	/**
	 * 收藏夹——电子书
	 */
	@FormUrlEncoded
	@POST("app/personal/myCollect")
	Observable<BaseObjectBean<CxListBean<EbookCollectItemBean>>> getUserCollectEbook(@Field("user_id") int user_id,
	                                                                                 @Field("role_type") int role_type, @Field("data_from") String data_from,
	                                                                                 @Field("page") int page);


	/**
	 * 信息查询   用户详情
	 */
	@FormUrlEncoded
	@POST("app/personal/getInfoDetails")
	Observable<BaseObjectBean<SearchUserDetailsBean>> getSearcherUserDetailsInfo(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type,
			@Field("id") int id
	);

	/**
	 * 获取我的所有动态
	 */
	@FormUrlEncoded
	@POST("app/flash/getMyFlash")
	Observable<BaseObjectBean<PagingBean<MyHomepageDynamicItemBean>>> getMyAllDynamic(@Field("page") int page,
	                                                                                  @Field("user_id") int userId,
	                                                                                  @Field("role_type") int role_type);


	/*********************************************个人设置****************************************************/

	/**
	 * 设置个性化推荐的开启关闭
	 */
	@FormUrlEncoded
	@POST("app/v4.index/switchPersonalise")
	Observable<BaseObjectBean<String>> switchUserPersonalise(@Field("user_id") int user_id,
	                                                         @Field("role_type") int role_type,
	                                                         @Field("status") int status);

	/**
	 * 获取个性化推荐的开启关闭
	 */
	@FormUrlEncoded
	@POST("app/v4.index/getUserPersonalise")
	Observable<BaseObjectBean<UserPersonalise>> getUserPersonalise(@Field("user_id") int user_id,
	                                                               @Field("role_type") int role_type);

	/*********************************************资源相关****************************************************/

	/**
	 * 获取出版社数据
	 */
	@FormUrlEncoded
	@POST("app/style_book/getPressData")
	Observable<BaseObjectBean<PressBookData>> getPressData(@Field("user_id") int user_id,
	                                                       @Field("role_type") int role_type, @Field("id") String id,
	                                                       @Field("page") String page,
	                                                       @Field("book_isbn") String book_isbn,
	                                                       @Field("press_id") String press_id);

	/**
	 * 资源详情
	 */
	@FormUrlEncoded
	@POST("app/v4.Resource/resourceDetails")
	Observable<BaseObjectBean<ResourceDetailBean>> resourceDetails(@Field("user_id") int user_id,
	                                                               @Field("role_type") int role_type,
	                                                               @Field("resource_id") String resource_id);

	/**
	 * 增加资源浏览量
	 */
	@FormUrlEncoded
	@POST("app/v4.Resource/addViewNum")
	Observable<NoBodyBean> resourceAddView(@Field("user_id") int user_id,
	                                       @Field("role_type") int role_type,
	                                       @Field("resource_id") String resource_id);

	/**
	 * 资源发送到邮箱
	 */
	@FormUrlEncoded
	@POST("app/v4.Resource/sendToEmail")
	Observable<NoBodyBean> sendToEmail(@Field("user_id") int user_id,
	                                   @Field("role_type") int role_type,
	                                   @Field("email") String email,
	                                   @Field("resource_id") String resource_id);

	/**
	 * 申请资源
	 */
	@FormUrlEncoded
	@POST("app/v4.Resource/applyRescource")
	Observable<BaseObjectBean<ApplyResourceBean>> applyRescource(@Field("user_id") int user_id,
	                                                             @Field("role_type") int role_type,
	                                                             @Field("model") String model,
	                                                             @Field("resource_id") String resource_id,
	                                                             @Field("email") String email,
	                                                             @Field("suit_course") String suit_course,
	                                                             @Field("suit_obj_id") String suit_obj_id,
	                                                             @Field("discipline_id") String discipline_id,
	                                                             @Field("content") String content,
	                                                             @Field("press_id") String press_id,
	                                                             @Field("remark") String remark);

	/**
	 * 申请教材资源
	 */
	@FormUrlEncoded
	@POST("app/v4.Resource/applyRescource")
	Observable<BaseObjectBean<ApplyResourceBean>> applyBookResource(@FieldMap Map<String, Object> map);

	/**
	 * 资源申请列表
	 */
	@FormUrlEncoded
	@POST("app/v4.Resource/applyList")
	Observable<BaseObjectBean<ResourceApplyBean>> applyList(@Field("user_id") int user_id,
	                                                        @Field("role_type") int role_type,
	                                                        @Field("page") int page);

	/**
	 * 资源申请详情
	 */
	@FormUrlEncoded
	@POST("app/v4.Resource/applyDetails")
	Observable<BaseObjectBean<ResourceApplyDetail>> applyDetails(@Field("user_id") int user_id,
	                                                             @Field("role_type") int role_type,
	                                                             @Field("apply_id") String apply_id);

	/**
	 * 资源列表
	 */
	@FormUrlEncoded
	@POST("app/v4.Resource/resourceList")
	Observable<BaseObjectBean<ResourceBean>> resourceList(@Field("user_id") int user_id,
	                                                      @Field("role_type") int role_type,
	                                                      @Field("is_all") String is_all,
	                                                      @Field("page") int page);

	/**
	 * 上报页面进入数据
	 */
	@Headers("Content-Type: application/json")
	@POST("api/1i/actionLog/scd")
	Observable<Object> sendEnterViewData(@Body RequestBody requestBody);

	/**
	 * 出版社全部书籍
	 */
	@FormUrlEncoded
	@POST("app/press/getBook")
	Observable<BaseObjectBean<PressAllDataBean>> getPressAllBook(@Field("user_id") int user_id,
	                                                             @Field("role_type") int role_type,
	                                                             @Field("press_id") String press_id,
	                                                             @Field("is_course") String is_course,
	                                                             @Field("page") int page);

	//***********************************************其他******************************************************************//

	/**
	 * 搜索资源
	 */
	@FormUrlEncoded
	@POST("app/v4.Resource/searchResource")
	Observable<BaseObjectBean<PagingObjBean<SearchResourceResultBean>>> searchCxResource(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type,
			@Field("page") int page,
			@Field("order") String order,
			@Field("discipline_id") String discipline_id,
			@Field("type") String type,
			@Field("keyword") String keyword
	);

	/**
	 * 批量上报行为数据
	 */
	@Headers("Content-Type: application/json")
	@POST("api/1i/multiCollectBehavioralData")
	Observable<String> multiCollectBehavioralData(@Body RequestBody body);

	/**
	 * 网课收藏/取消收藏
	 */
	@FormUrlEncoded
	@POST("app/v4.OnlineCourse/collectCourse")
	Observable<BaseObjectBean<CollectionStakeBean>> cancelCollect(
			@Field("course_id") int course_id,
			@Field("user_id") int user_id,
			@Field("role_type") int role_type
	);

	/**
	 * 动态回复列表
	 *
	 * @param parent_id 评论id
	 * @param page      页码
	 */
	@FormUrlEncoded
	@POST("app/v4.flash/getFlashChildCommentList")
	Observable<BaseObjectBean<FlashReplyBean>> getChildCommentList(@Field("user_id") int user_id,
	                                                               @Field("role_type") int role_type,
	                                                               @Field("parent_id") String parent_id,
	                                                               @Field("type") String type,
	                                                               @Field("flash_id") String flash_id,
	                                                               @Field("uuid") String uuid,
	                                                               @Field("page") int page);

	/**
	 * 动态评论列表
	 *
	 * @param page 页码
	 */
	@FormUrlEncoded
	@POST("app/v4.flash/getFlashCommentList")
	Observable<BaseObjectBean<FlashCommentBean>> getCommentList(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type,
			@Field("type") String type,
			@Field("flash_id") String flash_id,
			@Field("uuid") String uuid,
			@Field("page") int page);

	/**
	 * 网课列表
	 */
	@FormUrlEncoded
	@POST("app/v4.OnlineCourse/onlineCourseList")
	Observable<BaseObjectBean<OnlineBean>> onlineCourseList(@Field("user_id") int user_id,
	                                                        @Field("role_type") int role_type,
	                                                        @Field("page") int page,
	                                                        @Field("keyword") String keyword,
	                                                        @Field("sort_type") String sort_type,
	                                                        @Field("sort_role") String sort_role);

	/**
	 * 在线直播课列表
	 */
	@FormUrlEncoded
	@POST("app/v4.live/more")
	Observable<BaseObjectBean<LiveMoreBean>> liveMore(@Field("user_id") int user_id,
	                                                  @Field("role_type") int role_type,
	                                                  @Field("page") int pageNum,
	                                                  @Field("sort_type") String sortType,
	                                                  @Field("press_id") String pressId,
	                                                  @Field("keyword") String keyword);

	/**
	 * 在线直播课列表（分页）
	 */
	@FormUrlEncoded
	@POST("app/v4.live/more")
	Observable<BaseObjectBean<PagingBean<LiveListItemBean>>> getLiveList(@Field("user_id") int user_id,
	                                                                     @Field("role_type") int role_type,
	                                                                     @Field("page") int pageNum,
	                                                                     @Field("sort_type") String sortType,
	                                                                     @Field("press_id") String pressId,
	                                                                     @Field("keyword") String keyword);


	/**
	 * 今日直播
	 */
	@FormUrlEncoded
	@POST("app/v4.live/todayLive")
	Observable<BaseArrayBean<LiveListItemBean>> todayLive1(@Field("user_id") int user_id,
	                                                       @Field("role_type") int role_type,
	                                                       @Field("press_id") String pressId);

	/**
	 * 网课目录
	 */
	@FormUrlEncoded
	@POST("app/v4.OnlineCourse/onlineCourseCataLog")
	Observable<BaseArrayBean<OnlineCourseCatalogItemBean>> getCourseCatalog(@Field("course_id") int course_id,
	                                                                        @Field("user_id") int user_id,
	                                                                        @Field("role_type") int role_type);

	/**
	 * Loads one live session by id. The body carries user_id, role_type and live_id in that
	 * parameter order; for example, user 12 with role 1 and id "88" gives
	 * user_id=12&role_type=1&live_id=88. The int fields are always sent. liveId is a String, so a
	 * null id is left out of the body rather than sent empty, and the server gets no live_id at
	 * all. The reply is parsed as a BaseObjectBean wrapping LiveDetailBean. liveDetailCatalog
	 * takes the same three arguments, so one id fetches both the detail and its catalog.
	 */
	@FormUrlEncoded
	@POST("app/v4.live/details")
	Observable<BaseObjectBean<LiveDetailBean>> liveDetail(@Field("user_id") int user_id,
	                                                      @Field("role_type") int role_type,
	                                                      @Field("live_id") String liveId);

	/**
	 * Fetches the catalog of the live session named by liveId from app/v4.live/liveCataLog. It
	 * sends the same user_id, role_type and live_id fields as liveDetail, and a null liveId is
	 * likewise left out of the body. The reply is parsed as a BaseObjectBean wrapping
	 * LiveCatalogBean, separate from the detail payload. The caller subscribes to each Observable
	 * on its own, so the two requests may finish in either order. Any screen that needs both must
	 * combine the results itself and not assume which arrives first.
	 */
	@FormUrlEncoded
	@POST("app/v4.live/liveCataLog")
	Observable<BaseObjectBean<LiveCatalogBean>> liveDetailCatalog(@Field("user_id") int user_id,
	                                                              @Field("role_type") int role_type,
	                                                              @Field("live_id") String liveId);

	/**
	 * 直播免费报名
	 */
	@FormUrlEncoded
	@POST("app/v4.live/freeSignUp")
	Observable<NoBodyBean> freeSignUp(@Field("user_id") int user_id,
	                                  @Field("role_type") int role_type,
	                                  @Field("live_id") String liveId);

	/**
	 * 根据条件搜索指定教材
	 */
	@FormUrlEncoded
	@POST("app/v4.flash/bookSearch")
	Observable<BaseObjectBean<TextbookSearchBean>> bookSearch(
			@FieldMap Map<String, Object> map);


	/**
	 * 出版社联系方式
	 */
	@FormUrlEncoded
	@POST("app/press/getPressContact")
	Observable<BaseObjectBean<PressContactBean>> getPressContact(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type,
			@Field("press_id") String press_id
	);

	/**
	 * 获取地址选择的中国省市信息
	 */
	@GET("app/v4.index/area.html")
	Observable<BaseArrayBean<ChinaCityBean>> getArea();

	/**
	 * 添加我的地址
	 */
	@FormUrlEncoded
	@POST("app/style_book/addMyAddress")
	Observable<NoBodyBean> addMyAddress(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type,
			@Field("name") String name,
			@Field("tel") String tel,
			@Field("address") String address,
			@Field("is_default") String is_default,
			@Field("province_id") String province_id,
			@Field("city_id") String city_id,
			@Field("district_id") String district_id
	);

	/**
	 * 编辑我的地址
	 */
	@FormUrlEncoded
	@POST("app/style_book/editMyAddress")
	Observable<NoBodyBean> editMyAddress(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type,
			@Field("name") String name,
			@Field("tel") String tel,
			@Field("address") String address,
			@Field("is_default") String is_default,
			@Field("province_id") String province_id,
			@Field("city_id") String city_id,
			@Field("district_id") String district_id,
			@Field("my_address_id") String my_address_id
	);

	/**
	 * 获取待编辑的地址
	 */
	@FormUrlEncoded
	@POST("app/style_book/getEditMyAddress")
	Observable<BaseObjectBean<List<AddressInfo>>> getEditMyAddress(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type,
			@Field("my_address_id") String my_address_id
	);

	/**
	 * 删除我的地址
	 */
	@FormUrlEncoded
	@POST("app/style_book/deleteMyAddress")
	Observable<NoBodyBean> deleteMyAddress(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type,
			@Field("my_address_id") String my_address_id
	);

	/**
	 * 获取我的所有地址
	 */
	@FormUrlEncoded
	@POST("app/style_book/getMyAddress")
	Observable<BaseArrayBean<AddressBean>> getMyAddress(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type
	);

	/**
	 * 获取出版社的样书申请要求
	 */
	@FormUrlEncoded
	@POST("app/style_book/getPressRequire")
	Observable<String> getPressRequireInfo(@Field("press_id") int press_id);

	/**
	 * 我的样书申请列表
	 */
	@FormUrlEncoded
	@POST("app/style_book/getMyStyleBook")
	Observable<BaseObjectBean<MyStyleBookBean>> geStyleBookList(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type,
			@Field("status") String status,
			@Field("curPage") int curPage);

	/**
	 * 样书详情
	 */
	@FormUrlEncoded
	@POST("app/style_book/getBookDetail")
	Observable<BaseObjectBean<StyleBookDetail>> getStyleBookDetail(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type,
			@Field("isbn") String isbn
	);


	/**
	 * 申请样书
	 */
	@FormUrlEncoded
	@POST("app/style_book/appendStyleBook")
	Observable<BaseObjectBean<ApplyStyleBookBean>> appendStyleBook(@FieldMap Map<String, Object> map);

	/**
	 * 撤销申请样书
	 */
	@FormUrlEncoded
	@POST("app/style_book/revokeMyStylebook")
	Observable<NoBodyBean> revokeMyStylebook(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type,
			@Field("id") int id
	);

	/**
	 * 教材详情
	 */
	@FormUrlEncoded
	@POST("app/style_book/getBook")
	Observable<BaseObjectBean<BookDetailsEntity>> getEvaluateBook(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type,
			@Field("link_uuid") String link_uuid,
			@Field("link_type") String link_type
	);

	/**
	 * 教材详情
	 */
	@FormUrlEncoded
	@POST("app/style_book/getBook")
	Observable<BaseObjectBean<BookDetailsEntity>> getBookDetails(@FieldMap Map<String, Object> map);

	/**
	 * 获取已使用教材所有院校列表
	 */
	@FormUrlEncoded
	@POST("app/StyleBook/getUsedSchoolList")
	Observable<BaseObjectBean<List<BookUseBean>>> getUsedSchoolList(
			@Field("user_id") int user_id,
			@Field("isbn") String isbn
	);

	/**
	 * 样书申请说明
	 */
	@FormUrlEncoded
	@POST("app/style_book/getStyleBookReason")
	Observable<NoBodyBean> getStyleBookReason(@Field("isbn") String isbn);

	/**
	 * 样书申请详情
	 */
	@FormUrlEncoded
	@POST("app/style_book/getStyleBookDetail")
	Observable<BaseArrayBean<StyleBookApplyDetailEntity>> getMyStyleBookDetail(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type,
			@Field("isbn") String isbn,
			@Field("apply_id") int apply_id
	);

	/**
	 * 出版社推荐专业
	 */
	@FormUrlEncoded
	@POST("app/press/getPressRecommentMajor")
	Observable<BaseArrayBean<PressMajorItem>> getPressMajor(@Field("user_id") int user_id,
	                                                        @Field("role_type") int role_type);

	/**
	 * Requests one page of a press's books for a major, as fixed typed fields, and parses the
	 * reply into PressMajorDataBean. category_id and page are ints and are always sent; for
	 * example, category 3 on page 1 adds category_id=3&page=1. activity_id and press_id are
	 * Strings and are left out when null. The overload below posts to the same path with a
	 * caller-built map and reads the reply as PagingBean<PressMajorBookItem>. Java picks the
	 * overload from the argument list, so the same endpoint can land in either bean depending on
	 * which form the caller uses.
	 */
	@FormUrlEncoded
	@POST("app/press/getMajorBookList")
	Observable<BaseObjectBean<PressMajorDataBean>> getPressMajorBookList(
			@Field("user_id") int user_id,
			@Field("role_type") int role_type,
			@Field("activity_id") String activity_id,
			@Field("press_id") String press_id,
			@Field("category_id") int category_id,
			@Field("page") int page);


	/**
	 * Map form of getPressMajorBookList: the caller decides every field name, so the keys must
	 * match what the server expects, such as press_id, category_id and page. Each entry becomes
	 * one form pair, with its value converted to a string, so Integer 2 under "page" is sent as
	 * page=2. Entries go out in the map's own iteration order. A null map, key or value makes
	 * Retrofit throw instead of skipping the entry. The reply is read as a paged list of
	 * PressMajorBookItem, not as PressMajorDataBean, so callers must not swap the two overloads
	 * without also changing how they handle the result.
	 */
	@FormUrlEncoded
	@POST("app/press/getMajorBookList")
	Observable<BaseObjectBean<PagingBean<PressMajorBookItem>>> getPressMajorBookList(
			@FieldMap Map<String, Object> reqObj);

	/**
	 * 出版社书籍列表
	 */
	@FormUrlEncoded
	@POST("app/press/getBook")
	Observable<BaseObjectBean<PressAllDataBean>> getPressBook(
			@FieldMap Map<String, Object> map);

	/**
	 * 获取奖品
	 */
	@FormUrlEncoded
	@POST("app/v4.activityIndex/getAwards")
	Observable<BaseObjectBean<AwardBean>> getAwards(@Field("user_id") int user_id,
                                                    @Field("role_type") int role_type,
                                                    @Field("activity_press_id") String activity_press_id,
                                                    @Field("support_id") String support_id);

	/**
	 * 确认领取奖品
	 */
	@FormUrlEncoded
	@POST("app/v4.activityIndex/confirmGetAwards")
	Observable<NoBodyBean> confirmGetAwards(@Field("user_id") int user_id,
                                            @Field("role_type") int role_type,
                                            @Field("activity_press_id") String activity_press_id,
                                            @Field("support_id") String support_id,
                                            @Field("address_id") String address_id);

	/**
	 * 院校教学成果详情
	 */
	@FormUrlEncoded
	@POST("app/v4.activityIndex/schoolDetails")
	Observable<BaseObjectBean<TeachingResultsBean>> getTeachingResults(@Field("user_id") int user_id,
                                                                       @Field("role_type") int role_type,
                                                                       @Field("school_id") String school_id,
                                                                       @Field("activity_id") String activity_id);

	/**
	 * 参与院校展开列表
	 */
	@FormUrlEncoded
	@POST("app/v4.ActivityIndex/showMoreSchool")
	Observable<BaseObjectBean<List<TeacherSchoolBean>>> getTeachingSchoolList(@Field("user_id") int user_id,
	                                                                          @Field("role_type") int role_type,
	                                                                          @Field("activity_id") String activity_id,
	                                                                          @Field("school_name") String school_name);

	/**
	 * 确认证书提示
	 */
	@FormUrlEncoded
	@POST("app/Tools/confirmCertTips")
	Observable<CxResponseBean<Object>> confirmCertTips(@Field("click_type") int click_type);


	/**
	 * 获取证书提示信息
	 *
	 * @param user_id   用户id
	 * @param role_type 角色类型
	 */
	@FormUrlEncoded
	@POST("app/Tools/getCertTips")
	Observable<CxResponseBean<UserSgsTipBean>> getCerTips(@Field("user_id") int user_id,
	                                                      @Field("role_type") int role_type
	);


}
