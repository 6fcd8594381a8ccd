/*
 * Maps Android layout resource ids to the binding classes that wrap inflated views, and maps tags
 * back to resource ids. A getDataBinder call turns the resource id into a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that number, checks that the root view's
 * tag is the exact string for that layout, and constructs the matching binding with the given
 * component and view. getLayoutId runs the same relation the other way through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All tables are static and
 * filled once in static initializers, so the constants, the switch and both lookups must stay in
 * step whenever a layout is added or removed.
 */
package com.fenvonix.student;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvonix.student.databinding.ActivityAllEvaluationBindingImpl;
import com.fenvonix.student.databinding.ActivityEBookDetailsBindingImpl;
import com.fenvonix.student.databinding.ActivityEbookDirectoryBindingImpl;
import com.fenvonix.student.databinding.ActivityGiftPackOrderDetailsBindingImpl;
import com.fenvonix.student.databinding.ActivityGiftPacksPayBindingImpl;
import com.fenvonix.student.databinding.FragmentPurchasedResourcesGiftPackBindingImpl;
import com.fenvonix.student.databinding.ActivityRvListBindingImpl;
import com.fenvonix.student.databinding.ItemBookClassifyBindingImpl;
import com.fenvonix.student.databinding.ActivityLogin2BindingImpl;
import com.fenvonix.student.databinding.ActivityEbookHomepageBindingImpl;
import com.fenvonix.student.databinding.DialogTipKnowBindingImpl;
import com.fenvonix.student.databinding.FragmentRecycleListBindingImpl;
import com.fenvonix.student.databinding.ItemBookNeedEvaluationBindingImpl;
import com.fenvonix.student.databinding.ItemBuyEbookBindingImpl;
import com.fenvonix.student.databinding.ItemClassifyChildBindingImpl;
import com.fenvonix.student.databinding.ItemClassifyParentBindingImpl;
import com.fenvonix.student.databinding.ItemCollectOnlineCourseBindingImpl;
import com.fenvonix.student.databinding.ItemEbookClassifyBindingImpl;
import com.fenvonix.student.databinding.ItemEbookDirectoryBindingImpl;
import com.fenvonix.student.databinding.ItemEbookStyle1BindingImpl;
import com.fenvonix.student.databinding.ItemEbookStyle2BindingImpl;
import com.fenvonix.student.databinding.ItemEbookStyle3BindingImpl;
import com.fenvonix.student.databinding.ItemEbookStyle3WithMatcherBindingImpl;
import com.fenvonix.student.databinding.ItemOnlineCourseFeaturedBindingImpl;
import com.fenvonix.student.databinding.ItemOnlineCourseNewBindingImpl;
import com.fenvonix.student.databinding.ActivityOnlyShowBookDetailsBindingImpl;
import com.fenvonix.student.databinding.FragmentBookDetailsDirectoryBindingImpl;
import com.fenvonix.student.databinding.FragmentBookDetailsIntroduceBindingImpl;
import com.fenvonix.student.databinding.ActivityHaveEvaluationDetailsBindingImpl;
import com.fenvonix.student.databinding.ActivityNeedEvaluationDetailsBindingImpl;
import com.fenvonix.student.databinding.ItemBookHaveEvaluationBindingImpl;
import com.fenvonix.student.databinding.ActivityStudentCreateCourseBindingImpl;
import com.fenvonix.student.databinding.ActivityStudentCourseDetailsBindingImpl;
import com.fenvonix.student.databinding.FragmentStudentCourseResource1BindingImpl;
import com.fenvonix.student.databinding.FragmentStudentCourseResource2BindingImpl;
import com.fenvonix.student.databinding.FragmentStudentHomePageBindingImpl;
import com.fenvonix.student.databinding.ActivityTextbookSearchV2BindingImpl;
import com.fenvonix.student.databinding.ActivityStudentPostAddressBindingImpl;
import com.fenvonix.student.databinding.ActivityCourseCenterChooseDigitalBookBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the DataBinderMapper contract for this module's layouts; it keeps no instance state,
 * so any number of instances behave alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers used only inside this class as switch keys. Each must be positive,
   * because a missing key in INTERNAL_LAYOUT_ID_LOOKUP reads back as 0 and the greater-than-zero
   * test in getDataBinder treats 0 as not handled here. Each must also be distinct, or two layouts
   * would fall into one case. Declaration order and gaps between values do not matter, as this one
   * with value 3 placed first shows.
   */
  private static final int LAYOUT_ACTIVITYALLEVALUATION = 3;

  private static final int LAYOUT_ACTIVITYRVLIST = 1;

  private static final int LAYOUT_DIALOGTIPKNOW = 2;

  private static final int LAYOUT_FRAGMENTRECYCLELIST = 4;

  private static final int LAYOUT_ITEMBUYEBOOK = 5;

  private static final int LAYOUT_ITEMCLASSIFYCHILD = 6;

  private static final int LAYOUT_ITEMCLASSIFYPARENT = 7;

  private static final int LAYOUT_ITEMCOLLECTONLINECOURSE = 8;

  private static final int LAYOUT_ITEMEBOOKCLASSIFY = 9;

  private static final int LAYOUT_ITEMEBOOKDIRECTORY = 10;

  private static final int LAYOUT_ITEMEBOOKSTYLE1 = 11;

  private static final int LAYOUT_ITEMEBOOKSTYLE2 = 12;

  private static final int LAYOUT_ITEMEBOOKSTYLE3 = 13;

  private static final int LAYOUT_ITEMEBOOKSTYLE3WITHMATCHER = 14;

  /**
   * Skips from 14 to 16, so nothing is assigned 15; no code depends on the numbers being
   * consecutive, since each is reached only by exact match in the switch.
   */
  private static final int LAYOUT_ITEMONLINECOURSEFEATURED = 16;

  private static final int LAYOUT_ITEMONLINECOURSENEW = 17;

  private static final int LAYOUT_ITEMBOOKNEEDEVALUATION = 18;

  /**
   * The jump to 61 is equally harmless; a layout may take any unused positive number as long as
   * the lookup put, the switch case and the tag table all agree on it.
   */
  private static final int LAYOUT_ACTIVITYONLYSHOWBOOKDETAILS = 61;

  private static final int LAYOUT_FRAGMENTBOOKDETAILSDIRECTORY = 62;

  private static final int LAYOUT_FRAGMENTBOOKDETAILSINTRODUCE = 63;

  private static final int LAYOUT_ACTIVITYEBOOKDIRECTORY = 19;

  private static final int LAYOUT_ACTIVITYEBOOKDETAILS = 20;

  private static final int LAYOUT_ACTIVITYGIFTPACKSPAY = 64;

  private static final int LAYOUT_ACTIVITYGIFTPACKORDERDETAILS = 65;

  private static final int LAYOUT_FRAGMENTPURCHASEDRESOURCESGIFTPACK = 66;

  private static final int LAYOUT_ITEMBOOKCLASSIFY = 67;

  private static final int LAYOUT_ACTIVITYHAVEEVALUATIONDETAILS = 71;

  private static final int LAYOUT_ACTIVITYNEEDEVALUATIONDETAILS = 72;

  private static final int LAYOUT_ITEMBOOKHAVEEVALUATION = 73;

  private static final int LAYOUT_ACTIVITYLOGIN2 = 74;

  /**
   * Declared among the 70s but valued 68, which sits between 67 and 71; only the value matters,
   * not where the line stands.
   */
  private static final int LAYOUT_ACTIVITYEBOOKHOMEPAGE = 68;

  private static final int LAYOUT_ACTIVITYSTUDENTCREATECOURSE = 75;

  private static final int LAYOUT_ACTIVITYSTUDENTCOURSEDETAILS = 76;

  private static final int LAYOUT_FRAGMENTSTUDENTCOURSERESOURCE1 = 77;

  private static final int LAYOUT_FRAGMENTSTUDENTCOURSERESOURCE2 = 78;

  private static final int LAYOUT_FRAGMENTSTUDENTHOMEPAGE = 79;

  private static final int LAYOUT_ACTIVITYTEXTBOOKSEARCHV2 = 80;

  private static final int LAYOUT_ACTIVITYSTUDENTPOSTADDRESS = 81;

  /**
   * Highest local number in use; because the constants need not be dense, another layout could
   * take any unused positive value.
   */
  private static final int LAYOUT_ACTIVITYCOURSECENTERCHOOSEDIGITALBOOK = 82;

  /**
   * Sparse map from R.layout resource id to the local number above. The 16 is only a starting
   * capacity, and the array grows as the static block adds more entries. A lookup for an absent
   * key returns 0, which is the not-found signal getDataBinder relies on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Runs once when the class is loaded, before any getDataBinder call can read the map. Example:
    // R.layout.dialog_tip_know is stored with value 2, so getDataBinder for that id lands in the
    // LAYOUT_DIALOGTIPKNOW case. A resource id put here without a matching switch case would pass
    // the greater-than-zero test, match no case, and fall through to return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rv_list, LAYOUT_ACTIVITYRVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip_know, LAYOUT_DIALOGTIPKNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycle_list, LAYOUT_FRAGMENTRECYCLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_ebook, LAYOUT_ITEMBUYEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_child, LAYOUT_ITEMCLASSIFYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_parent, LAYOUT_ITEMCLASSIFYPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ebook_classify, LAYOUT_ITEMEBOOKCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ebook_directory, LAYOUT_ITEMEBOOKDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ebook_style_1, LAYOUT_ITEMEBOOKSTYLE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ebook_style_2, LAYOUT_ITEMEBOOKSTYLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ebook_style_3, LAYOUT_ITEMEBOOKSTYLE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ebook_style_3_with_matcher, LAYOUT_ITEMEBOOKSTYLE3WITHMATCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_online_course_featured, LAYOUT_ITEMONLINECOURSEFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_online_course_new, LAYOUT_ITEMONLINECOURSENEW);
    // Entries need not follow the numeric order of their local values: activity_all_evaluation,
    // valued 3, is put after item_online_course_new, valued 17, and SparseIntArray orders its
    // contents by resource id anyway.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_evaluation, LAYOUT_ACTIVITYALLEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect_online_course, LAYOUT_ITEMCOLLECTONLINECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_need_evaluation, LAYOUT_ITEMBOOKNEEDEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_only_show_book_details, LAYOUT_ACTIVITYONLYSHOWBOOKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_details_directory, LAYOUT_FRAGMENTBOOKDETAILSDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_details_introduce, LAYOUT_FRAGMENTBOOKDETAILSINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ebook_directory, LAYOUT_ACTIVITYEBOOKDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_book_details, LAYOUT_ACTIVITYEBOOKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_packs_pay, LAYOUT_ACTIVITYGIFTPACKSPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_pack_order_details, LAYOUT_ACTIVITYGIFTPACKORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchased_resources_gift_pack, LAYOUT_FRAGMENTPURCHASEDRESOURCESGIFTPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_classify, LAYOUT_ITEMBOOKCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_have_evaluation_details, LAYOUT_ACTIVITYHAVEEVALUATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_need_evaluation_details, LAYOUT_ACTIVITYNEEDEVALUATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_have_evaluation, LAYOUT_ITEMBOOKHAVEEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login2, LAYOUT_ACTIVITYLOGIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ebook_homepage, LAYOUT_ACTIVITYEBOOKHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_create_course, LAYOUT_ACTIVITYSTUDENTCREATECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_course_details, LAYOUT_ACTIVITYSTUDENTCOURSEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_student_course_resource_1, LAYOUT_FRAGMENTSTUDENTCOURSERESOURCE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_student_course_resource_2, LAYOUT_FRAGMENTSTUDENTCOURSERESOURCE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_student_home_page, LAYOUT_FRAGMENTSTUDENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_textbook_search_v2, LAYOUT_ACTIVITYTEXTBOOKSEARCHV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_post_address, LAYOUT_ACTIVITYSTUDENTPOSTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_center_choose_digital_book, LAYOUT_ACTIVITYCOURSECENTERCHOOSEDIGITALBOOK);
  }

  /**
   * Builds the binding for a single root view in two steps: the resource id gives a local number,
   * then the view's tag must be the exact string for that number. An unknown layoutId returns null
   * without the tag being read. A known layout with a null tag throws RuntimeException, and a
   * known layout with any other tag throws IllegalArgumentException naming the tag received. The
   * component is passed to the binding constructor unchanged.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 here means the id is not in the table, since every stored value is at least 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is fetched only after the id is known to be handled here, so views of unknown
      // layouts never need a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with the literal on the left, so a tag that is not a String, such as an
      // Integer, fails equals and takes the IllegalArgumentException path instead of a
      // ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYRVLIST: {
          // Example: for R.layout.item_classify_parent the local number is 7, so the view's tag must
          // equal "layout/item_classify_parent_0" to build ItemClassifyParentBindingImpl. Any other
          // tag for that layout throws IllegalArgumentException with the received tag.
          if("layout/activity_rv_list_0".equals(tag)) {
            return new ActivityRvListBindingImpl(component, view);
          }
          // Reached for a known layout with the wrong tag; the message carries the tag so the
          // mismatching view can be traced. Control cannot fall into the next case, because every
          // block either returns or throws.
          throw new IllegalArgumentException("The tag for activity_rv_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPKNOW: {
          if("layout/dialog_tip_know_0".equals(tag)) {
            return new DialogTipKnowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip_know is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLELIST: {
          if("layout/fragment_recycle_list_0".equals(tag)) {
            return new FragmentRecycleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycle_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYEBOOK: {
          if("layout/item_buy_ebook_0".equals(tag)) {
            return new ItemBuyEbookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_ebook is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSIFYCHILD: {
          if("layout/item_classify_child_0".equals(tag)) {
            return new ItemClassifyChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classify_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSIFYPARENT: {
          if("layout/item_classify_parent_0".equals(tag)) {
            return new ItemClassifyParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classify_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEBOOKCLASSIFY: {
          if("layout/item_ebook_classify_0".equals(tag)) {
            return new ItemEbookClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ebook_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEBOOKDIRECTORY: {
          if("layout/item_ebook_directory_0".equals(tag)) {
            return new ItemEbookDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ebook_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEBOOKSTYLE1: {
          if("layout/item_ebook_style_1_0".equals(tag)) {
            return new ItemEbookStyle1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ebook_style_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEBOOKSTYLE2: {
          if("layout/item_ebook_style_2_0".equals(tag)) {
            return new ItemEbookStyle2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ebook_style_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEBOOKSTYLE3: {
          if("layout/item_ebook_style_3_0".equals(tag)) {
            return new ItemEbookStyle3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ebook_style_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEBOOKSTYLE3WITHMATCHER: {
          if("layout/item_ebook_style_3_with_matcher_0".equals(tag)) {
            return new ItemEbookStyle3WithMatcherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ebook_style_3_with_matcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONLINECOURSEFEATURED: {
          if("layout/item_online_course_featured_0".equals(tag)) {
            return new ItemOnlineCourseFeaturedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_online_course_featured is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONLINECOURSENEW: {
          if("layout/item_online_course_new_0".equals(tag)) {
            return new ItemOnlineCourseNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_online_course_new is invalid. Received: " + tag);
        }
        // Value 3 is handled this far down because a switch selects by value, not by position, so
        // cases can be reordered freely.
        case  LAYOUT_ACTIVITYALLEVALUATION: {
          if("layout/activity_all_evaluation_0".equals(tag)) {
            return new ActivityAllEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTONLINECOURSE: {
          if("layout/item_collect_online_course_0".equals(tag)) {
            return new ItemCollectOnlineCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_online_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKNEEDEVALUATION: {
          if("layout/item_book_need_evaluation_0".equals(tag)) {
            return new ItemBookNeedEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book_need_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLYSHOWBOOKDETAILS: {
          if("layout/activity_only_show_book_details_0".equals(tag)) {
            return new ActivityOnlyShowBookDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_only_show_book_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKDETAILSDIRECTORY: {
          if("layout/fragment_book_details_directory_0".equals(tag)) {
            return new FragmentBookDetailsDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book_details_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKDETAILSINTRODUCE: {
          if("layout/fragment_book_details_introduce_0".equals(tag)) {
            return new FragmentBookDetailsIntroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book_details_introduce is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEBOOKDIRECTORY: {
          if("layout/activity_ebook_directory_0".equals(tag)) {
            return new ActivityEbookDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ebook_directory is invalid. Received: " + tag);
        }
        // The resource is activity_e_book_details while the class is
        // ActivityEBookDetailsBindingImpl; the tag string follows the resource name, underscores
        // included, so any tag spelled after the class name fails this check.
        case  LAYOUT_ACTIVITYEBOOKDETAILS: {
          if("layout/activity_e_book_details_0".equals(tag)) {
            return new ActivityEBookDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_book_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFTPACKSPAY: {
          if("layout/activity_gift_packs_pay_0".equals(tag)) {
            return new ActivityGiftPacksPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_packs_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFTPACKORDERDETAILS: {
          if("layout/activity_gift_pack_order_details_0".equals(tag)) {
            return new ActivityGiftPackOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_pack_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASEDRESOURCESGIFTPACK: {
          if("layout/fragment_purchased_resources_gift_pack_0".equals(tag)) {
            return new FragmentPurchasedResourcesGiftPackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchased_resources_gift_pack is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKCLASSIFY: {
          if("layout/item_book_classify_0".equals(tag)) {
            return new ItemBookClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAVEEVALUATIONDETAILS: {
          if("layout/activity_have_evaluation_details_0".equals(tag)) {
            return new ActivityHaveEvaluationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_have_evaluation_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEEDEVALUATIONDETAILS: {
          if("layout/activity_need_evaluation_details_0".equals(tag)) {
            return new ActivityNeedEvaluationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_need_evaluation_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKHAVEEVALUATION: {
          if("layout/item_book_have_evaluation_0".equals(tag)) {
            return new ItemBookHaveEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book_have_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN2: {
          if("layout/activity_login2_0".equals(tag)) {
            return new ActivityLogin2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login2 is invalid. Received: " + tag);
        }
        // Local number 68 reaches this case, placed after the case for 74; reordering is safe as
        // long as each value stays unique.
        case  LAYOUT_ACTIVITYEBOOKHOMEPAGE: {
          if("layout/activity_ebook_homepage_0".equals(tag)) {
            return new ActivityEbookHomepageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ebook_homepage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTCREATECOURSE: {
          if("layout/activity_student_create_course_0".equals(tag)) {
            return new ActivityStudentCreateCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_create_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTCOURSEDETAILS: {
          if("layout/activity_student_course_details_0".equals(tag)) {
            return new ActivityStudentCourseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_course_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDENTCOURSERESOURCE1: {
          if("layout/fragment_student_course_resource_1_0".equals(tag)) {
            return new FragmentStudentCourseResource1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_student_course_resource_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDENTCOURSERESOURCE2: {
          if("layout/fragment_student_course_resource_2_0".equals(tag)) {
            return new FragmentStudentCourseResource2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_student_course_resource_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDENTHOMEPAGE: {
          if("layout/fragment_student_home_page_0".equals(tag)) {
            return new FragmentStudentHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_student_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTBOOKSEARCHV2: {
          if("layout/activity_textbook_search_v2_0".equals(tag)) {
            return new ActivityTextbookSearchV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_textbook_search_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTPOSTADDRESS: {
          if("layout/activity_student_post_address_0".equals(tag)) {
            return new ActivityStudentPostAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_post_address is invalid. Received: " + tag);
        }
        // Last case; any layout added to the lookup needs its own block here built the same way,
        // besides its constant, its tag entry and its import.
        case  LAYOUT_ACTIVITYCOURSECENTERCHOOSEDIGITALBOOK: {
          if("layout/activity_course_center_choose_digital_book_0".equals(tag)) {
            return new ActivityCourseCenterChooseDigitalBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_center_choose_digital_book is invalid. Received: " + tag);
        }
      }
    }
    // Returned for a layout id absent from INTERNAL_LAYOUT_ID_LOOKUP, and also for a known layout
    // whose number has no case; null tells the caller this mapper builds no binding for the id.
    return null;
  }

  /**
   * Variant for layouts whose root is several views, where the first view carries the tag. The
   * switch below has no cases, so for any layout in the lookup the method checks that views[0] has
   * a tag, throwing RuntimeException when it is null, and then returns null. An unknown layout, a
   * null array or an empty array returns null before any tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below; without it an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Same meaning as the null from the single-view method: nothing was built for this id.
    return null;
  }

  /**
   * Inverse of the tag check: "layout/item_buy_ebook_0" gives R.layout.item_buy_ebook. A null tag or
   * an unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup.sKeys is what first loads that nested class and runs its static
    // block, so the string table is built only once getLayoutId is actually called.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test; assigning a missed lookup straight to an int
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a local property id to its name through InnerBrLookup: 1 gives "item" and 3 gives
   * "tipTitle". An id outside 0 to 3 gives null, because SparseArray.get returns null for absent
   * keys and no default string is supplied.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of other modules whose layouts this one is combined with: the base adapters
   * mapper from the androidx data binding library and a mapper from a second package named by its
   * full class name. A new list with new mapper objects is built on each call, and the capacity of
   * 2 matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cyronia.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table; as a separate static class, its initializer runs on first use
   * of sKeys, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Keys 0 through 3 are dense and fill the starting capacity of 4 exactly; the SparseArray
      // grows if more are put.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "tipContent");
      sKeys.put(3, "tipTitle");
    }
  }

  /**
   * Reverse table from tag string to resource id, the counterpart of the tag literals tested in
   * getDataBinder. Like InnerBrLookup it is built lazily on first use, and its starting capacity
   * of 16 grows as entries are put.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Each key must be identical to the literal tested in the matching switch case, or
      // getLayoutId and getDataBinder disagree about which tag belongs to a layout. Example:
      // "layout/activity_login2_0" yields R.layout.activity_login2, and getDataBinder for that id
      // accepts only the same string. A repeated key keeps only its last put, since HashMap
      // replaces the value.
      sKeys.put("layout/activity_rv_list_0", R.layout.activity_rv_list);
      sKeys.put("layout/dialog_tip_know_0", R.layout.dialog_tip_know);
      sKeys.put("layout/fragment_recycle_list_0", R.layout.fragment_recycle_list);
      sKeys.put("layout/item_buy_ebook_0", R.layout.item_buy_ebook);
      sKeys.put("layout/item_classify_child_0", R.layout.item_classify_child);
      sKeys.put("layout/item_classify_parent_0", R.layout.item_classify_parent);
      sKeys.put("layout/item_ebook_classify_0", R.layout.item_ebook_classify);
      sKeys.put("layout/item_ebook_directory_0", R.layout.item_ebook_directory);
      sKeys.put("layout/item_ebook_style_1_0", R.layout.item_ebook_style_1);
      sKeys.put("layout/item_ebook_style_2_0", R.layout.item_ebook_style_2);
      sKeys.put("layout/item_ebook_style_3_0", R.layout.item_ebook_style_3);
      sKeys.put("layout/item_ebook_style_3_with_matcher_0", R.layout.item_ebook_style_3_with_matcher);
      sKeys.put("layout/item_online_course_featured_0", R.layout.item_online_course_featured);
      sKeys.put("layout/item_online_course_new_0", R.layout.item_online_course_new);
      sKeys.put("layout/activity_all_evaluation_0", R.layout.activity_all_evaluation);
      sKeys.put("layout/item_collect_online_course_0", R.layout.item_collect_online_course);
      sKeys.put("layout/item_book_need_evaluation_0", R.layout.item_book_need_evaluation);
      sKeys.put("layout/activity_only_show_book_details_0", R.layout.activity_only_show_book_details);
      sKeys.put("layout/fragment_book_details_directory_0", R.layout.fragment_book_details_directory);
      sKeys.put("layout/fragment_book_details_introduce_0", R.layout.fragment_book_details_introduce);
      sKeys.put("layout/activity_ebook_directory_0", R.layout.activity_ebook_directory);
      sKeys.put("layout/activity_e_book_details_0", R.layout.activity_e_book_details);
      sKeys.put("layout/activity_gift_packs_pay_0", R.layout.activity_gift_packs_pay);
      sKeys.put("layout/activity_gift_pack_order_details_0", R.layout.activity_gift_pack_order_details);
      sKeys.put("layout/fragment_purchased_resources_gift_pack_0", R.layout.fragment_purchased_resources_gift_pack);
      sKeys.put("layout/item_book_classify_0", R.layout.item_book_classify);
      sKeys.put("layout/activity_have_evaluation_details_0", R.layout.activity_have_evaluation_details);
      sKeys.put("layout/activity_need_evaluation_details_0", R.layout.activity_need_evaluation_details);
      sKeys.put("layout/item_book_have_evaluation_0", R.layout.item_book_have_evaluation);
      sKeys.put("layout/activity_login2_0", R.layout.activity_login2);
      sKeys.put("layout/activity_ebook_homepage_0", R.layout.activity_ebook_homepage);
      sKeys.put("layout/activity_student_create_course_0", R.layout.activity_student_create_course);
      sKeys.put("layout/activity_student_course_details_0", R.layout.activity_student_course_details);
      sKeys.put("layout/fragment_student_course_resource_1_0", R.layout.fragment_student_course_resource_1);
      sKeys.put("layout/fragment_student_course_resource_2_0", R.layout.fragment_student_course_resource_2);
      sKeys.put("layout/fragment_student_home_page_0", R.layout.fragment_student_home_page);
      sKeys.put("layout/activity_textbook_search_v2_0", R.layout.activity_textbook_search_v2);
      sKeys.put("layout/activity_student_post_address_0", R.layout.activity_student_post_address);
      sKeys.put("layout/activity_course_center_choose_digital_book_0", R.layout.activity_course_center_choose_digital_book);
    }
  }
}
