/*
 * Holds typed references to the views of the activity_style_book_apply layout, whose root is a
 * FrameLayout. Either inflate overload builds the tree and passes its root to bind, which resolves
 * 32 required children one after another and throws on the first that cannot be found. The private
 * constructor stores the results in final fields, so an instance is produced only when every
 * lookup succeeded and never changes afterwards.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.fenvonix.teacher.widget.ObservableScrollView;

public final class ActivityStyleBookApplyBinding implements ViewBinding {
  /**
   * Not found by id: it is the very view passed to bind, exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Snake-case ids map to camel-case fields, e.g. R.id.btn_apply_style_book becomes
   * btnApplyStyleBook, so a missing-view message naming an XML id points at the field with the
   * matching camel-case name.
   */
  @NonNull
  public final TextView btnApplyStyleBook;

  /**
   * This and styleBookRemark are the two EditText fields; the binding neither reads nor sets their
   * text.
   */
  @NonNull
  public final EditText edStyleBookUserCourse;

  @NonNull
  public final LinearLayout llPressRequiredInfo;

  @NonNull
  public final LinearLayout pickerAddressLayout;

  @NonNull
  public final LinearLayout pickerStyleBookUse;

  /**
   * Only the view is bound here; no adapter or layout manager is set, so the caller must attach
   * both before any items appear.
   */
  @NonNull
  public final RecyclerView rvPressRequiredInfo;

  /**
   * Typed as ObservableScrollView, so the element with this id must be that class; any other class
   * fails the cast in bind.
   */
  @NonNull
  public final ObservableScrollView scrollView;

  /**
   * styleBookAdd and styleBookSubtract are separate ImageViews; nothing in this class links them
   * to styleBookCount or sets listeners.
   */
  @NonNull
  public final ImageView styleBookAdd;

  @NonNull
  public final LinearLayout styleBookAddressLayout;

  @NonNull
  public final TextView styleBookAuthor;

  @NonNull
  public final TextView styleBookCount;

  @NonNull
  public final ImageView styleBookCover;

  @NonNull
  public final TextView styleBookName;

  @NonNull
  public final TextView styleBookPress;

  @NonNull
  public final TextView styleBookPrice;

  @NonNull
  public final TextView styleBookPublishTime;

  @NonNull
  public final EditText styleBookRemark;

  @NonNull
  public final ImageView styleBookSubtract;

  @NonNull
  public final TextView styleBookUseText;

  @NonNull
  public final TextView styleBookUserAddress;

  @NonNull
  public final TextView styleBookUserFaculty;

  @NonNull
  public final TextView styleBookUserMajor;

  @NonNull
  public final TextView styleBookUserName;

  @NonNull
  public final TextView styleBookUserPhone;

  @NonNull
  public final TextView styleBookUserPosition;

  @NonNull
  public final TextView styleBookUserProfessional;

  @NonNull
  public final TextView styleBookUserSchool;

  @NonNull
  public final TextView titleCenterText;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ImageView titleLeftImg;

  /**
   * A FrameLayout found among the root's descendants, so it is a different object from the root
   * FrameLayout returned by getRoot.
   */
  @NonNull
  public final FrameLayout topContent;

  @NonNull
  public final LinearLayout topStatusBar;

  /**
   * Takes the root and then one argument per field in field order; many neighbouring parameters
   * share a type, so a swapped pair in bind would still compile and silently bind the wrong views.
   */
  private ActivityStyleBookApplyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnApplyStyleBook, @NonNull EditText edStyleBookUserCourse,
      @NonNull LinearLayout llPressRequiredInfo, @NonNull LinearLayout pickerAddressLayout,
      @NonNull LinearLayout pickerStyleBookUse, @NonNull RecyclerView rvPressRequiredInfo,
      @NonNull ObservableScrollView scrollView, @NonNull ImageView styleBookAdd,
      @NonNull LinearLayout styleBookAddressLayout, @NonNull TextView styleBookAuthor,
      @NonNull TextView styleBookCount, @NonNull ImageView styleBookCover,
      @NonNull TextView styleBookName, @NonNull TextView styleBookPress,
      @NonNull TextView styleBookPrice, @NonNull TextView styleBookPublishTime,
      @NonNull EditText styleBookRemark, @NonNull ImageView styleBookSubtract,
      @NonNull TextView styleBookUseText, @NonNull TextView styleBookUserAddress,
      @NonNull TextView styleBookUserFaculty, @NonNull TextView styleBookUserMajor,
      @NonNull TextView styleBookUserName, @NonNull TextView styleBookUserPhone,
      @NonNull TextView styleBookUserPosition, @NonNull TextView styleBookUserProfessional,
      @NonNull TextView styleBookUserSchool, @NonNull TextView titleCenterText,
      @NonNull LinearLayout titleLayout, @NonNull ImageView titleLeftImg,
      @NonNull FrameLayout topContent, @NonNull LinearLayout topStatusBar) {
    this.rootView = rootView;
    this.btnApplyStyleBook = btnApplyStyleBook;
    this.edStyleBookUserCourse = edStyleBookUserCourse;
    this.llPressRequiredInfo = llPressRequiredInfo;
    this.pickerAddressLayout = pickerAddressLayout;
    this.pickerStyleBookUse = pickerStyleBookUse;
    this.rvPressRequiredInfo = rvPressRequiredInfo;
    this.scrollView = scrollView;
    this.styleBookAdd = styleBookAdd;
    this.styleBookAddressLayout = styleBookAddressLayout;
    this.styleBookAuthor = styleBookAuthor;
    this.styleBookCount = styleBookCount;
    this.styleBookCover = styleBookCover;
    this.styleBookName = styleBookName;
    this.styleBookPress = styleBookPress;
    this.styleBookPrice = styleBookPrice;
    this.styleBookPublishTime = styleBookPublishTime;
    this.styleBookRemark = styleBookRemark;
    this.styleBookSubtract = styleBookSubtract;
    this.styleBookUseText = styleBookUseText;
    this.styleBookUserAddress = styleBookUserAddress;
    this.styleBookUserFaculty = styleBookUserFaculty;
    this.styleBookUserMajor = styleBookUserMajor;
    this.styleBookUserName = styleBookUserName;
    this.styleBookUserPhone = styleBookUserPhone;
    this.styleBookUserPosition = styleBookUserPosition;
    this.styleBookUserProfessional = styleBookUserProfessional;
    this.styleBookUserSchool = styleBookUserSchool;
    this.titleCenterText = titleCenterText;
    this.titleLayout = titleLayout;
    this.titleLeftImg = titleLeftImg;
    this.topContent = topContent;
    this.topStatusBar = topStatusBar;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to FrameLayout, so callers can use it without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's own layout params from the XML are not applied and the
   * root is attached nowhere until the caller adds it.
   */
  @NonNull
  public static ActivityStyleBookApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws; the root is attached
   * before bind runs, so a missing-view error leaves it in parent.
   */
  @NonNull
  public static ActivityStyleBookApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_style_book_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStyleBookApplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores id before its lookup and breaks out on null, leaving id on the view that
    // failed; checks run in declaration order, so if style_book_cover and title_layout were both
    // missing only style_book_cover is reported.
    missingId: {
      id = R.id.btn_apply_style_book;
      // The type comes from the assignment, so a view with this id but another class fails with
      // ClassCastException rather than the missing-view message.
      TextView btnApplyStyleBook = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyStyleBook == null) {
        break missingId;
      }

      id = R.id.edStyleBookUserCourse;
      EditText edStyleBookUserCourse = ViewBindings.findChildViewById(rootView, id);
      if (edStyleBookUserCourse == null) {
        break missingId;
      }

      id = R.id.llPressRequiredInfo;
      LinearLayout llPressRequiredInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPressRequiredInfo == null) {
        break missingId;
      }

      id = R.id.picker_address_layout;
      LinearLayout pickerAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerAddressLayout == null) {
        break missingId;
      }

      id = R.id.picker_style_book_use;
      LinearLayout pickerStyleBookUse = ViewBindings.findChildViewById(rootView, id);
      if (pickerStyleBookUse == null) {
        break missingId;
      }

      id = R.id.rvPressRequiredInfo;
      RecyclerView rvPressRequiredInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvPressRequiredInfo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.style_book_add;
      ImageView styleBookAdd = ViewBindings.findChildViewById(rootView, id);
      if (styleBookAdd == null) {
        break missingId;
      }

      id = R.id.style_book_address_layout;
      LinearLayout styleBookAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (styleBookAddressLayout == null) {
        break missingId;
      }

      id = R.id.style_book_author;
      TextView styleBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (styleBookAuthor == null) {
        break missingId;
      }

      id = R.id.style_book_count;
      TextView styleBookCount = ViewBindings.findChildViewById(rootView, id);
      if (styleBookCount == null) {
        break missingId;
      }

      id = R.id.style_book_cover;
      ImageView styleBookCover = ViewBindings.findChildViewById(rootView, id);
      if (styleBookCover == null) {
        break missingId;
      }

      id = R.id.style_book_name;
      TextView styleBookName = ViewBindings.findChildViewById(rootView, id);
      if (styleBookName == null) {
        break missingId;
      }

      id = R.id.style_book_press;
      TextView styleBookPress = ViewBindings.findChildViewById(rootView, id);
      if (styleBookPress == null) {
        break missingId;
      }

      id = R.id.style_book_price;
      TextView styleBookPrice = ViewBindings.findChildViewById(rootView, id);
      if (styleBookPrice == null) {
        break missingId;
      }

      id = R.id.style_book_publish_time;
      TextView styleBookPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (styleBookPublishTime == null) {
        break missingId;
      }

      id = R.id.style_book_remark;
      EditText styleBookRemark = ViewBindings.findChildViewById(rootView, id);
      if (styleBookRemark == null) {
        break missingId;
      }

      id = R.id.style_book_subtract;
      ImageView styleBookSubtract = ViewBindings.findChildViewById(rootView, id);
      if (styleBookSubtract == null) {
        break missingId;
      }

      id = R.id.style_book_use_text;
      TextView styleBookUseText = ViewBindings.findChildViewById(rootView, id);
      if (styleBookUseText == null) {
        break missingId;
      }

      id = R.id.style_book_user_address;
      TextView styleBookUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (styleBookUserAddress == null) {
        break missingId;
      }

      id = R.id.style_book_user_faculty;
      TextView styleBookUserFaculty = ViewBindings.findChildViewById(rootView, id);
      if (styleBookUserFaculty == null) {
        break missingId;
      }

      id = R.id.style_book_user_major;
      TextView styleBookUserMajor = ViewBindings.findChildViewById(rootView, id);
      if (styleBookUserMajor == null) {
        break missingId;
      }

      id = R.id.style_book_user_name;
      TextView styleBookUserName = ViewBindings.findChildViewById(rootView, id);
      if (styleBookUserName == null) {
        break missingId;
      }

      id = R.id.style_book_user_phone;
      TextView styleBookUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (styleBookUserPhone == null) {
        break missingId;
      }

      id = R.id.style_book_user_position;
      TextView styleBookUserPosition = ViewBindings.findChildViewById(rootView, id);
      if (styleBookUserPosition == null) {
        break missingId;
      }

      id = R.id.style_book_user_professional;
      TextView styleBookUserProfessional = ViewBindings.findChildViewById(rootView, id);
      if (styleBookUserProfessional == null) {
        break missingId;
      }

      id = R.id.style_book_user_school;
      TextView styleBookUserSchool = ViewBindings.findChildViewById(rootView, id);
      if (styleBookUserSchool == null) {
        break missingId;
      }

      id = R.id.title_center_text;
      TextView titleCenterText = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_left_img;
      ImageView titleLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftImg == null) {
        break missingId;
      }

      id = R.id.top_content;
      FrameLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      // The last lookup; once it passes, every local is non-null, which the constructor's @NonNull
      // parameters rely on.
      id = R.id.top_status_bar;
      LinearLayout topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // The root is cast only here, after all 32 lookups, so a root of another type passes every
      // check and then fails with ClassCastException instead of a missing-view error.
      return new ActivityStyleBookApplyBinding((FrameLayout) rootView, btnApplyStyleBook,
          edStyleBookUserCourse, llPressRequiredInfo, pickerAddressLayout, pickerStyleBookUse,
          rvPressRequiredInfo, scrollView, styleBookAdd, styleBookAddressLayout, styleBookAuthor,
          styleBookCount, styleBookCover, styleBookName, styleBookPress, styleBookPrice,
          styleBookPublishTime, styleBookRemark, styleBookSubtract, styleBookUseText,
          styleBookUserAddress, styleBookUserFaculty, styleBookUserMajor, styleBookUserName,
          styleBookUserPhone, styleBookUserPosition, styleBookUserProfessional, styleBookUserSchool,
          titleCenterText, titleLayout, titleLeftImg, topContent, topStatusBar);
    }
    // getResourceName returns the package:type/entry form. For a missing top_status_bar the
    // message is "Missing required view with ID: com.fenvonix.student:id/top_status_bar".
    String missingId = rootView.getResources().getResourceName(id);
    // No cause is attached, and neither inflate overload catches it, so callers of inflate receive
    // this exception directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
