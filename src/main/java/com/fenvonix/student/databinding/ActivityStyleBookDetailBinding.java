/*
 * Binds the activity_style_book_detail layout to typed fields, so callers reach each child view
 * without doing their own lookups. The inflate methods build the view tree from
 * R.layout.activity_style_book_detail and hand its root to bind. bind finds every listed child by
 * id in a fixed order, then passes the root and the children to the private constructor. The
 * constructor is the only place the public final fields are set, so a binding either has all of
 * them non-null or is never created. A missing child makes bind throw, naming the id that failed.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.fenvonix.teacher.widget.ObservableScrollView;

public final class ActivityStyleBookDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind casts the view
   * it is given to FrameLayout, so the layout's root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is final and set once by the constructor from the matching lookup in
   * bind, so it stays tied to the same view for the life of this binding.
   */
  @NonNull
  public final TextView btnCommentBook;

  /**
   * Typed as ObservableScrollView from com.fenvonix.teacher.widget. The view found under
   * R.id.scrollView must be of that class, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final TextView styleBookDetailApplyAddress;

  @NonNull
  public final TextView styleBookDetailApplyName;

  @NonNull
  public final TextView styleBookDetailApplyOrder;

  @NonNull
  public final TextView styleBookDetailApplyPhone;

  @NonNull
  public final TextView styleBookDetailApplyTime;

  @NonNull
  public final TextView styleBookDetailAuditTime;

  @NonNull
  public final TextView styleBookDetailAuthor;

  @NonNull
  public final TextView styleBookDetailCount;

  @NonNull
  public final ImageView styleBookDetailCover;

  @NonNull
  public final TextView styleBookDetailIdea;

  @NonNull
  public final TextView styleBookDetailName;

  @NonNull
  public final TextView styleBookDetailPress;

  @NonNull
  public final TextView styleBookDetailPrice;

  @NonNull
  public final TextView styleBookDetailPublishTime;

  @NonNull
  public final TextView styleBookDetailStatus;

  @NonNull
  public final TextView styleBookDetailTitle;

  @NonNull
  public final TextView titleCenterText;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ImageView titleLeftImg;

  @NonNull
  public final FrameLayout topContent;

  @NonNull
  public final LinearLayout topStatusBar;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The constructor itself only copies references and does no checks.
   */
  private ActivityStyleBookDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCommentBook, @NonNull ObservableScrollView scrollView,
      @NonNull TextView styleBookDetailApplyAddress, @NonNull TextView styleBookDetailApplyName,
      @NonNull TextView styleBookDetailApplyOrder, @NonNull TextView styleBookDetailApplyPhone,
      @NonNull TextView styleBookDetailApplyTime, @NonNull TextView styleBookDetailAuditTime,
      @NonNull TextView styleBookDetailAuthor, @NonNull TextView styleBookDetailCount,
      @NonNull ImageView styleBookDetailCover, @NonNull TextView styleBookDetailIdea,
      @NonNull TextView styleBookDetailName, @NonNull TextView styleBookDetailPress,
      @NonNull TextView styleBookDetailPrice, @NonNull TextView styleBookDetailPublishTime,
      @NonNull TextView styleBookDetailStatus, @NonNull TextView styleBookDetailTitle,
      @NonNull TextView titleCenterText, @NonNull LinearLayout titleLayout,
      @NonNull ImageView titleLeftImg, @NonNull FrameLayout topContent,
      @NonNull LinearLayout topStatusBar) {
    this.rootView = rootView;
    this.btnCommentBook = btnCommentBook;
    this.scrollView = scrollView;
    this.styleBookDetailApplyAddress = styleBookDetailApplyAddress;
    this.styleBookDetailApplyName = styleBookDetailApplyName;
    this.styleBookDetailApplyOrder = styleBookDetailApplyOrder;
    this.styleBookDetailApplyPhone = styleBookDetailApplyPhone;
    this.styleBookDetailApplyTime = styleBookDetailApplyTime;
    this.styleBookDetailAuditTime = styleBookDetailAuditTime;
    this.styleBookDetailAuthor = styleBookDetailAuthor;
    this.styleBookDetailCount = styleBookDetailCount;
    this.styleBookDetailCover = styleBookDetailCover;
    this.styleBookDetailIdea = styleBookDetailIdea;
    this.styleBookDetailName = styleBookDetailName;
    this.styleBookDetailPress = styleBookDetailPress;
    this.styleBookDetailPrice = styleBookDetailPrice;
    this.styleBookDetailPublishTime = styleBookDetailPublishTime;
    this.styleBookDetailStatus = styleBookDetailStatus;
    this.styleBookDetailTitle = styleBookDetailTitle;
    this.titleCenterText = titleCenterText;
    this.titleLayout = titleLayout;
    this.titleLeftImg = titleLeftImg;
    this.topContent = topContent;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout given to bind, narrowing the ViewBinding return type so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static ActivityStyleBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater creates no layout params for the root and the tree stays
    // unattached. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStyleBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so LayoutInflater returns the layout
    // root rather than parent, which is what bind needs. A non-null parent is still used to create
    // layout params for that root.
    View root = inflater.inflate(R.layout.activity_style_book_detail, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent fails at addView
    // with a NullPointerException, so attachToParent requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the root has already been attached to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Looks up each child with ViewBindings.findChildViewById, which searches the descendants of
   * rootView by id. Returns a binding only when all of them are found.
   */
  @NonNull
  public static ActivityStyleBookDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below with id still holding the
    // failing id. The checks run in field order, so only the first missing view is reported. For
    // example, if both R.id.scrollView and R.id.top_status_bar are absent, the message names only
    // scrollView.
    missingId: {
      id = R.id.btn_comment_book;
      // findChildViewById is generic, so its result is cast to the declared type here. A view that
      // exists under this id but is not a TextView throws ClassCastException instead of taking the
      // missing-view path.
      TextView btnCommentBook = ViewBindings.findChildViewById(rootView, id);
      if (btnCommentBook == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.style_book_detail_apply_address;
      TextView styleBookDetailApplyAddress = ViewBindings.findChildViewById(rootView, id);
      if (styleBookDetailApplyAddress == null) {
        break missingId;
      }

      id = R.id.style_book_detail_apply_name;
      TextView styleBookDetailApplyName = ViewBindings.findChildViewById(rootView, id);
      if (styleBookDetailApplyName == null) {
        break missingId;
      }

      id = R.id.style_book_detail_apply_order;
      TextView styleBookDetailApplyOrder = ViewBindings.findChildViewById(rootView, id);
      if (styleBookDetailApplyOrder == null) {
        break missingId;
      }

      id = R.id.style_book_detail_apply_phone;
      TextView styleBookDetailApplyPhone = ViewBindings.findChildViewById(rootView, id);
      if (styleBookDetailApplyPhone == null) {
        break missingId;
      }

      id = R.id.style_book_detail_apply_time;
      TextView styleBookDetailApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (styleBookDetailApplyTime == null) {
        break missingId;
      }

      id = R.id.style_book_detail_audit_time;
      TextView styleBookDetailAuditTime = ViewBindings.findChildViewById(rootView, id);
      if (styleBookDetailAuditTime == null) {
        break missingId;
      }

      id = R.id.style_book_detail_author;
      TextView styleBookDetailAuthor = ViewBindings.findChildViewById(rootView, id);
      if (styleBookDetailAuthor == null) {
        break missingId;
      }

      id = R.id.style_book_detail_count;
      TextView styleBookDetailCount = ViewBindings.findChildViewById(rootView, id);
      if (styleBookDetailCount == null) {
        break missingId;
      }

      id = R.id.style_book_detail_cover;
      ImageView styleBookDetailCover = ViewBindings.findChildViewById(rootView, id);
      if (styleBookDetailCover == null) {
        break missingId;
      }

      id = R.id.style_book_detail_idea;
      TextView styleBookDetailIdea = ViewBindings.findChildViewById(rootView, id);
      if (styleBookDetailIdea == null) {
        break missingId;
      }

      id = R.id.style_book_detail_name;
      TextView styleBookDetailName = ViewBindings.findChildViewById(rootView, id);
      if (styleBookDetailName == null) {
        break missingId;
      }

      id = R.id.style_book_detail_press;
      TextView styleBookDetailPress = ViewBindings.findChildViewById(rootView, id);
      if (styleBookDetailPress == null) {
        break missingId;
      }

      id = R.id.style_book_detail_price;
      TextView styleBookDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (styleBookDetailPrice == null) {
        break missingId;
      }

      id = R.id.style_book_detail_publish_time;
      TextView styleBookDetailPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (styleBookDetailPublishTime == null) {
        break missingId;
      }

      id = R.id.style_book_detail_status;
      TextView styleBookDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (styleBookDetailStatus == null) {
        break missingId;
      }

      id = R.id.style_book_detail_title;
      TextView styleBookDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (styleBookDetailTitle == null) {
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

      id = R.id.top_status_bar;
      // Last lookup; reaching the return below means every earlier check passed and all locals are
      // non-null.
      LinearLayout topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only after all lookups succeed. A root of another class
      // passes every lookup and then fails here with ClassCastException.
      return new ActivityStyleBookDetailBinding((FrameLayout) rootView, btnCommentBook, scrollView,
          styleBookDetailApplyAddress, styleBookDetailApplyName, styleBookDetailApplyOrder,
          styleBookDetailApplyPhone, styleBookDetailApplyTime, styleBookDetailAuditTime,
          styleBookDetailAuthor, styleBookDetailCount, styleBookDetailCover, styleBookDetailIdea,
          styleBookDetailName, styleBookDetailPress, styleBookDetailPrice,
          styleBookDetailPublishTime, styleBookDetailStatus, styleBookDetailTitle, titleCenterText,
          titleLayout, titleLeftImg, topContent, topStatusBar);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, such as one ending in :id/scrollView, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, thrown before any binding object is
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
