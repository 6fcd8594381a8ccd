/*
 * Declares the app's HTTP endpoints for Retrofit; each method stands for one POST to a path
 * relative to the base URL. Nearly every method is form-encoded: each @Field argument becomes one
 * form field, and each @FieldMap is spread into one field per entry. getStudentPayMethod and
 * checkStudentPayStake take their path from an @Url argument at call time. sendEnterViewData and
 * multiCollectBehavioralData post a JSON RequestBody built by the caller. getAppUserInfo and
 * loadAd return a Call; every other method returns an RxJava Observable whose request is sent on
 * subscription.
 */
package com.fenvonix.teacher.network;

import com.fenvonix.student.bean.ResourceBean;
import com.fenvonix.student.bean.homepage.EBookSortBean;
import com.drarero.model.CommonClassifyItemBean;
import com.drarero.model.PhpInterfaceTempEntity;
import com.drarero.model.FinishTaskBean;
import com.drarero.model.CxgBookIndexBookItemBean;
import com.drarero.model.PagingBean;
import com.drarero.model.ApplyResourceListItemBean;
import com.drarero.model.PagingObjBean;
import com.drarero.model.SearchResourceResultBean;
import com.drarero.model.HomeSearchQuickBaseBean;
import com.drarero.model.SearchHotBean;
import com.drarero.network.data.UserUploadDynamicItemBean;
import com.drarero.model.SearchKeywordMatchingBean;
import com.drarero.model.UserSgsTipBean;
import com.fenvonix.student.bean.AddCollectBean;
import com.fenvonix.student.bean.CourseWarePressBean;
import com.fenvonix.student.bean.ResourceApplyDetail;
import com.fenvonix.student.bean.ResourceDetailBean;
import com.fenvonix.student.bean.SchoolOpenGiftBagActivityBean;
import com.fenvonix.student.bean.SourceBean;
import com.fenvonix.student.bean.base.BaseArrayBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.quickbook.BookDetailsEntity;
import com.fenvonix.student.bean.base.CommonListBean;
import com.fenvonix.student.bean.bookselect.FacultyBean;
import com.fenvonix.student.bean.bookselect.MajorBean;
import com.fenvonix.student.bean.mine.BookPayBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.bean.bookselect.student.StudentPayMethodBean;
import com.fenvonix.student.bean.homepage.PressBean;
import com.fenvonix.student.bean.homepage.HomePageFlashBean;
import com.fenvonix.student.bean.quickbook.FlashCommentBean;
import com.fenvonix.student.bean.quickbook.FlashInfoBean;
import com.fenvonix.student.bean.homepage.FlashConditionBean;
import com.fenvonix.student.bean.quickbook.FlashLikeBean;
import com.fenvonix.student.bean.quickbook.FlashReplyBean;
import com.fenvonix.student.bean.quickbook.FlashTopFiveBean;
import com.fenvonix.student.bean.quickbook.QuickBookHomeFlashBean;
import com.fenvonix.student.bean.mine.MyHomepageDynamicItemBean;
import com.fenvonix.student.bean.mine.SearchUserDetailsBean;
import com.fenvonix.student.bean.press.PressMajorBookItem;
import com.fenvonix.student.bean.press.PressMajorDataBean;
import com.fenvonix.student.bean.press.PressMajorItem;
import com.fenvonix.teacher.bean.quickbook.ApplyStyleBookBean;
import com.fenvonix.student.bean.textbook.NewEditionBookBean;
import com.fenvonix.student.bean.textbook.RecommendBook;
import com.fenvonix.student.bean.event.TeachingResultsBean;
import com.fenvonix.student.bean.event.AwardBean;
import com.fenvonix.teacher.data.bean.IntegralFinishTaskBean;
import com.fenvonix.teacher.bean.ApplyResourceBean;
import com.fenvonix.teacher.bean.quickbook.StyleBookApplyDetailEntity;
import com.fenvonix.teacher.bean.quickbook.StyleBookDetail;
import com.drarero.model.PressBookItemBean;
import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.Headers;
import retrofit2.http.Url;
import com.fenvonix.teacher.bean.LoadAdBean;
import com.drarero.model.CxResponseBean;
import com.drarero.model.UserInfoBean;

import com.fenvonix.student.bean.bookselect.SelectFacultyBean;
import com.fenvonix.student.bean.bookselect.SelectRoomBean;
import com.fenvonix.student.bean.course.ClassBean;
import com.fenvonix.student.bean.course.CourseClassBean;
import com.fenvonix.student.bean.course.SelectCourseBean;
import com.fenvonix.student.bean.online.UserOnlineBean;
import com.fenvonix.student.bean.quickbook.BookDetailBean;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

  /**
   * Returns a Call rather than an Observable, so the caller runs it with execute or enqueue. A
   * Call runs once, and a second attempt needs clone. Each map entry becomes one form field; for
   * example, a map holding user_id=5 sends user_id=5.
   */
  @FormUrlEncoded
  @POST("app/user/getAppUserInfo")
  Call<CxResponseBean<UserInfoBean>> getAppUserInfo(@FieldMap Map<String, Object> params);

  /**
   * Has neither form encoding nor parameters, so Retrofit sends this POST with an empty body. The
   * reply is parsed as a CxResponseBean holding a LoadAdBean, delivered through a Call that the
   * caller executes or enqueues.
   */
  @POST("app/v4.index/flashScreen")
  Call<CxResponseBean<LoadAdBean>> loadAd();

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
   * 添加动态浏览量
   */
  @FormUrlEncoded
  @POST("app/v4.flash/addFlashView")
  Observable<NoBodyBean> addFlashView(@Field("user_id") int user_id,
                                      @Field("role_type") int role_type,
                                      @Field("flash_id") String flash_id,
                                      @Field("press_id") String press_id);

  /**
   * 出版社列表
   */
  @FormUrlEncoded
  @POST("app/v4.flash/getPressList")
  Observable<BaseObjectBean<PressBean>> getPress(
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
   * 获取学生支付方式
   */
  @FormUrlEncoded
  @POST
  Observable<BaseObjectBean<StudentPayMethodBean>> getStudentPayMethod(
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
   * 年级列表
   */
  @FormUrlEncoded
  @POST("app/CourseSpace/getGradList")
  Observable<BaseObjectBean<CommonListBean<String>>> getGrade(
      @Field("user_id") int user_id, @Field("role_type") int role_type,
      @Field("school_id") int school_id);

  /**
   * 学院列表
   */
  @FormUrlEncoded
  @POST("app/CourseSpace/getFaculty")
  Observable<BaseObjectBean<List<FacultyBean>>> getFaculty(
      @Field("user_id") int user_id, @Field("role_type") int role_type,
      @Field("school_id") int school_id);

  /**
   * 获取专业列表
   */
  @FormUrlEncoded
  @POST("app/CourseSpace/getMajor")
  Observable<BaseObjectBean<CommonListBean<MajorBean>>> getMajor(
      @Field("user_id") int user_id, @Field("role_type") int role_type,
      @Field("school_id") int school_id, @Field("faculty_id") int faculty_id);

  /**
   * 我的教材
   */
  @FormUrlEncoded
  @POST("app/record/purchaseRecord")
  Observable<BaseObjectBean<BookPayBean>> getPurchaseRecord(
      @Field("user_id") int user_id, @Field("role_type") int role_type,
      @Field("school_id") int school_id, @Field("type") int type);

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
   * 配套资源
   */
  @FormUrlEncoded
  @POST("app/style_book/SupportingResources")
  Observable<BaseObjectBean<SourceBean>> supportingResources(
      @Field("user_id") int user_id, @Field("role_type") int role_type,
      @Field("isbn") String isbn);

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
  Observable<BaseObjectBean<PagingBean<UserUploadDynamicItemBean>>> getMyAllDynamic(@Field("page") int page,
                                                                                    @Field("user_id") int userId,
                                                                                    @Field("role_type") int role_type);

  /*********************************************资源相关****************************************************/

  /**
   * 获取出版社数据
   */
  @FormUrlEncoded
  @POST("app/style_book/getPressData")
  Observable<BaseObjectBean<PagingBean<PressBookItemBean>>> getPressData(@Field("user_id") int user_id,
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
   * 资源申请详情
   */
  @FormUrlEncoded
  @POST("app/v4.Resource/applyDetails")
  Observable<BaseObjectBean<ResourceApplyDetail>> applyDetails(@Field("user_id") int user_id,
                                                               @Field("role_type") int role_type,
                                                               @Field("apply_id") String apply_id);

  /**
   * 上报页面进入数据
   */
  @Headers("Content-Type: application/json")
  @POST("api/1i/actionLog/scd")
  Observable<Object> sendEnterViewData(@Body RequestBody requestBody);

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
   * 获取出版社的样书申请要求
   */
  @FormUrlEncoded
  @POST("app/style_book/getPressRequire")
  Observable<String> getPressRequireInfo(@Field("press_id") int press_id);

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
   * Sends whatever fields the caller puts in the map to app/press/getMajorBookList and parses the
   * reply as a page of PressMajorBookItem. A six-argument overload of the same name posts to the
   * same path with fixed fields and parses the reply into PressMajorDataBean. Which overload the
   * caller picks decides only how the reply is read.
   */
  @FormUrlEncoded
  @POST("app/press/getMajorBookList")
  Observable<BaseObjectBean<PagingBean<PressMajorBookItem>>> getPressMajorBookList(
      @FieldMap Map<String, Object> reqObj);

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


  /**
   * 电子书分类
   */
  @FormUrlEncoded
  @POST("app/service/eBookIndex")
  Observable<BaseObjectBean<EBookSortBean>> getEbookSort(
      @Field("user_id") int user_id, @Field("role_type") int role_type);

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
   * 课件推荐出版社列表
   */
  @FormUrlEncoded
  @POST("app/v4.flash/specialPressList")
  Observable<BaseObjectBean<CourseWarePressBean>> courseWareSpecialPressList(@Field("type") String type);

  /**
   * 首页快闪列表: the flash feed from the one the page was opened at (current_item on page current).
   */
  @FormUrlEncoded
  @POST("app/v4.flash/getIndexFlash")
  Observable<BaseObjectBean<QuickBookHomeFlashBean>> getIndexFlash(@Field("user_id") int user_id,
                                                                   @Field("role_type") int role_type,
                                                                   @Field("current") int current,
                                                                   @Field("current_item") String current_item,
                                                                   @Field("flash_id") String flash_id,
                                                                   @Field("sort_type") String sort_type,
                                                                   @Field("press_id") String press_id,
                                                                   @Field("is_share") String is_share,
                                                                   @Field("activity") String activity);

  /**
   * 搜索快闪列表
   */
  @FormUrlEncoded
  @POST("app/v4.flash/searchFlashList")
  Observable<BaseObjectBean<QuickBookHomeFlashBean>> geSearchFlashList(@FieldMap Map<String, String> map);

  /**
   * 动态评论列表
   *
   * @param page 页码
   */
  @FormUrlEncoded
  @POST("app/v4.flash/getFlashCommentList")
  Observable<BaseObjectBean<FlashCommentBean>> getFlashCommentList(@Field("user_id") int user_id,
                                                                   @Field("role_type") int role_type,
                                                                   @Field("type") String type,
                                                                   @Field("flash_id") String flash_id,
                                                                   @Field("uuid") String uuid,
                                                                   @Field("page") int page);

  /**
   * 动态回复列表
   *
   * @param parent_id 评论id
   * @param page      页码
   */
  @FormUrlEncoded
  @POST("app/v4.flash/getFlashChildCommentList")
  Observable<BaseObjectBean<FlashReplyBean>> getFlashChildCommentList(@Field("user_id") int user_id,
                                                                      @Field("role_type") int role_type,
                                                                      @Field("parent_id") String parent_id,
                                                                      @Field("type") String type,
                                                                      @Field("flash_id") String flash_id,
                                                                      @Field("uuid") String uuid,
                                                                      @Field("page") int page);

  /**
   * 快闪点赞/取消点赞
   */
  @FormUrlEncoded
  @POST("app/v4.flash/flashLike")
  Observable<BaseObjectBean<FlashLikeBean>> flashLike(@Field("user_id") int user_id,
                                                      @Field("role_type") int role_type,
                                                      @Field("isbn") String isbn,
                                                      @Field("flash_id") String flash_id,
                                                      @Field("press_id") String press_id);

  /**
   * 快闪最新弹幕
   */
  @FormUrlEncoded
  @POST("app/v4.flash/getLastedFlashReply")
  Observable<BaseObjectBean<FlashTopFiveBean>> getLastedFlashReply(@Field("user_id") int user_id,
                                                                   @Field("role_type") int role_type,
                                                                   @Field("flash_id") String flash_id);

  /**
   * 浏览停留时间统计
   *
   * @param type 1快闪 2书籍
   */
  @FormUrlEncoded
  @POST("app/v4.flash/userBrowsingTrack")
  Observable<NoBodyBean> userBrowsingTrack(@Field("user_id") int user_id,
                                           @Field("role_type") int role_type,
                                           @Field("time") int time,
                                           @Field("device_id") String device_id,
                                           @Field("isbn") String isbn,
                                           @Field("press_id") String press_id,
                                           @Field("type") String type,
                                           @Field("flash_id") String flash_id);

  /**
   * 快闪分享统计
   */
  @FormUrlEncoded
  @POST("app/v4.flash/addFlashShare")
  Observable<NoBodyBean> addFlashShare(@Field("user_id") int user_id,
                                       @Field("role_type") int role_type,
                                       @Field("flash_id") String flash_id,
                                       @Field("press_id") String press_id,
                                       @Field("isbn") String isbn);

  /**
   * 快闪详情
   */
  @FormUrlEncoded
  @POST("app/v4.flash/getFlashInfo")
  Observable<BaseObjectBean<FlashInfoBean>> geFlashInfo(@Field("user_id") int user_id,
                                                        @Field("role_type") int role_type,
                                                        @Field("flash_id") String flash_id);

  /**
   * 快闪搜索筛选条件
   */
  @FormUrlEncoded
  @POST("app/v4.flash/flashSearchCondition")
  Observable<BaseObjectBean<FlashConditionBean>> flashSearchCondition(@Field("user_id") int user_id,
                                                                      @Field("role_type") int role_type);

  /**
   * 出版社专业教材列表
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
   * 教材详情
   */
  @FormUrlEncoded
  @POST("app/style_book/getBook")
  Observable<BaseObjectBean<BookDetailsEntity>> getBookDetails(@FieldMap Map<String, Object> map);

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
   * 已申请资源列表
   */
  @FormUrlEncoded
  @POST("app/v4.Resource/applyList")
  Observable<BaseObjectBean<PagingBean<ApplyResourceListItemBean>>> applyList(@Field("user_id") int user_id,
                                                                              @Field("role_type") int role_type,
                                                                              @Field("page") int page);

  /**
   * 领取奖品的收货信息
   */
  @FormUrlEncoded
  @POST("app/v4.activityIndex/getAwards")
  Observable<BaseObjectBean<AwardBean>> getAwards(@Field("user_id") int user_id,
                                                  @Field("role_type") int role_type,
                                                  @Field("activity_press_id") String activity_press_id,
                                                  @Field("support_id") String support_id);

  /**
   * 快闪搜索结果(分页)
   */
  @FormUrlEncoded
  @POST("app/v4.flash/searchFlashList")
  Observable<BaseObjectBean<HomePageFlashBean>> searchFlash(@FieldMap Map<String, Object> map);

  /**
   * 检查学生教材支付状态
   */
  @FormUrlEncoded
  @POST
  Observable<BaseObjectBean<com.fenvonix.student.bean.bookselect.student.TextBookPayStatus>> checkStudentPayStake(
      @Url String url, @FieldMap Map<String, Object> map);

  /**
   * 全站热搜
   */
  @FormUrlEncoded
  @POST("app/v4.flash/hotSearch")
  Observable<BaseArrayBean<SearchHotBean>> getHotSearch(
      @Field("user_id") int user_id, @Field("role_type") int role_type,
      @Field("from") int from);

  /**
   * 全站联想词
   */
  @FormUrlEncoded
  @POST("app/v4.flash/topQuickSearch")
  Observable<BaseObjectBean<List<HomeSearchQuickBaseBean>>> loadRealData(
      @Field("user_id") int user_id, @Field("role_type") int role_type,
      @Field("keyword") String keyword);

  /**
   * 搜索热词
   */
  @FormUrlEncoded
  @POST("app/v4.flash/hotSearch")
  Observable<BaseObjectBean<List<SearchHotBean>>> getHotSearchData(
      @Field("user_id") int user_id, @Field("role_type") int role_type,
      @Field("from") int from);

  /**
   * 直播搜索联想
   */
  @FormUrlEncoded
  @POST("app/v4.flash/liveSearch")
  Observable<BaseArrayBean<SearchKeywordMatchingBean>> getLiveSearch(
      @FieldMap Map<String, Object> map);

  /**
   * 课程的班级列表
   */
  @FormUrlEncoded
  @POST("app/CourseSpace/getClassOfCourseTeacher")
  Observable<BaseObjectBean<List<CourseClassBean>>> getClassOfCourseTeacher(@Field("user_id") int user_id,
                                                                          @Field("role_type") int role_type,
                                                                          @Field("course_teacher_id") String course_teacher_id);

  /**
   * 按院系、专业、年级与关键字筛选的班级列表
   */
  @FormUrlEncoded
  @POST("app/CourseSpace/getClasses")
  Observable<BaseObjectBean<CommonListBean<ClassBean>>> getClasses(@Field("user_id") int user_id,
                                                                  @Field("role_type") int role_type,
                                                                  @Field("school_id") int school_id,
                                                                  @Field("faculty_id") int faculty_id,
                                                                  @Field("major_id") int major_id,
                                                                  @Field("grade") String grade,
                                                                  @Field("keyword") String keyword);

  /**
   * 我的直播课
   */
  @FormUrlEncoded
  @POST("app/v4.OnlineCourse/getMyCourse")
  Observable<BaseObjectBean<List<UserOnlineBean>>> getMyCourse(@Field("user_id") int user_id,
                                                              @Field("role_type") int role_type,
                                                              @Field("batch_id") String batch_id);

  /**
   * 开放选课的院系
   */
  @FormUrlEncoded
  @POST("teacher/v1.course/getOpenFacultyList")
  Observable<BaseObjectBean<List<SelectFacultyBean>>> getOpenFacultyList(@Field("teacher_id") int teacher_id,
                                                                        @Field("role_type") int role_type,
                                                                        @Field("school_id") int school_id);

  /**
   * 院系的教研室
   */
  @FormUrlEncoded
  @POST("teacher/v1.course/getRoomList")
  Observable<BaseObjectBean<List<SelectRoomBean>>> getOpenRoom(@Field("teacher_id") int teacher_id,
                                                              @Field("role_type") int role_type,
                                                              @Field("school_id") int school_id,
                                                              @Field("faculty_id") int faculty_id);

  /**
   * 教务课程列表
   */
  @FormUrlEncoded
  @POST("teacher/v1.course/getSearchCourseList")
  Observable<BaseObjectBean<SelectCourseBean>> getSearchCourseList(@Field("teacher_id") int teacher_id,
                                                                  @Field("role_type") int role_type,
                                                                  @Field("school_id") int school_id,
                                                                  @Field("faculty_id") int faculty_id,
                                                                  @Field("room_id") int room_id,
                                                                  @Field("search_key") String search_key,
                                                                  @Field("page") int page);

  /**
   * 教材详情（闪电添加课程空间）
   */
  @FormUrlEncoded
  @POST("app/style_book/getBook")
  Observable<BaseObjectBean<BookDetailBean>> getBookDetail(@Field("user_id") int user_id,
                                                          @Field("role_type") int role_type,
                                                          @Field("school_id") int school_id,
                                                          @Field("link_type") String link_type,
                                                          @Field("link_uuid") String link_uuid,
                                                          @Field("flash_id") String flash_id,
                                                          @Field("last_act_name") String last_act_name,
                                                          @Field("last_act_pos") int last_act_pos);

  /**
   * 修改课程空间的课程名称
   */
  @FormUrlEncoded
  @POST("app/flash/editFlashCourse")
  Observable<NoBodyBean> editFlashCourse(@Field("user_id") int user_id,
                                         @Field("school_id") int school_id,
                                         @Field("role_type") int role_type,
                                         @Field("fu_id") int fu_id,
                                         @Field("course_name") String course_name);

  /**
   * 添加教材或资源到课程空间
   */
  @FormUrlEncoded
  @POST("app/flash/flashPreChoose")
  Observable<NoBodyBean> flashPreChoose(@Field("user_id") int user_id,
                                        @Field("role_type") int role_type,
                                        @Field("school_id") int school_id,
                                        @Field("isbn") String isbn,
                                        @Field("course_name") String course_name,
                                        @Field("press_id") String press_id,
                                        @Field("flash_id") String flash_id,
                                        @Field("resource_id") String resource_id,
                                        @Field("add_type") int add_type);

  /**
   * 根据条件搜索指定教材
   */
  @FormUrlEncoded
  @POST("app/v4.flash/bookSearch")
  Observable<BaseObjectBean<PagingBean<CxgBookIndexBookItemBean>>> bookSearch(
      @FieldMap Map<String, Object> map);

  /**
   * 电子书分类 (the classification tree under batch_list, each with its child_list)
   */
  @FormUrlEncoded
  @POST("app/service/eBookIndex")
  Observable<BaseObjectBean<PhpInterfaceTempEntity<CommonClassifyItemBean>>> getEbookClassifyList(
      @Field("user_id") int user_id, @Field("role_type") int role_type);

  /**
   * 快闪列表(分页)
   */
  @FormUrlEncoded
  @POST("app/v4.flash/getFlash")
  Observable<BaseObjectBean<HomePageFlashBean>> getFlash(@FieldMap Map<String, Object> map);

  /**
   * 课程空间添加教材：按课程搜索、排序、筛选可选教材（分页）
   */
  @FormUrlEncoded
  @POST("app/CourseSpace/addTextbook")
  Observable<BaseObjectBean<com.fenvonix.student.bean.course.CourseSelectTextbookBean>> addTextbook(
      @FieldMap Map<String, Object> map);
}
