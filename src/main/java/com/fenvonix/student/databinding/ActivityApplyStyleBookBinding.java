/*
 * Maps the views of the activity_apply_style_book layout to typed, final fields so an activity can
 * reach each one without calling findViewById itself. Control runs one way: either inflate method
 * inflates the layout, optionally adds the root to a parent, and hands the root to bind. bind
 * looks up all 36 child views by id in a fixed order and builds the object only when every lookup
 * succeeds; otherwise it throws and no binding exists. After construction the object only holds
 * view references, and getRoot returns the root for setContentView or for adding to a container.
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

/**
 * Instances come only from bind, because the constructor is private, so every instance has a
 * non-null reference for every declared view.
 */
public final class ActivityApplyStyleBookBinding implements ViewBinding {
  /**
   * The root view passed to bind, held as a FrameLayout because bind casts it to that type before
   * construction.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edInputStyleBookRemark;

  @NonNull
  public final EditText edStyleBookUserCourse;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivBookType;

  @NonNull
  public final LinearLayout llAddressChild;

  @NonNull
  public final LinearLayout llAddressParent;

  @NonNull
  public final LinearLayout llPressRequiredInfo;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTopStatusBar;

  /**
   * Only the reference is stored, and nothing here sets an adapter or layout manager, so the
   * calling code must configure the list before it shows items.
   */
  @NonNull
  public final RecyclerView rvPressRequiredInfo;

  /**
   * Typed as ObservableScrollView, not a platform scroll view, so the layout must use that class
   * under this id or the lookup in bind fails its cast.
   */
  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final TextView tvApplyStyleBook;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookCount;

  /**
   * Declared as ImageView despite its prefix, so callers get image methods here, not TextView text
   * methods; bind looks it up with the same type.
   */
  @NonNull
  public final ImageView tvBookCountAdd;

  /**
   * Also an ImageView, the same as tvBookCountAdd; code that treats it as a TextView would not
   * compile against this field.
   */
  @NonNull
  public final ImageView tvBookCountSubtract;

  @NonNull
  public final TextView tvBookIsbn;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookPress;

  @NonNull
  public final TextView tvBookPrice;

  @NonNull
  public final TextView tvBookPubTime;

  @NonNull
  public final TextView tvPressTipInfo;

  @NonNull
  public final TextView tvSelectAddress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserFaculty;

  @NonNull
  public final TextView tvUserMajor;

  @NonNull
  public final TextView tvUserPosition;

  @NonNull
  public final TextView tvUserProfessional;

  @NonNull
  public final TextView tvUserSchoolName;

  @NonNull
  public final TextView tvUserSelectAddressInfo;

  @NonNull
  public final TextView tvUserSelectAddressName;

  @NonNull
  public final TextView tvUserSelectAddressPhone;

  @NonNull
  public final TextView tvUserType1;

  @NonNull
  public final TextView tvUserType2;

  @NonNull
  public final TextView tvUserType3;

  private ActivityApplyStyleBookBinding(@NonNull FrameLayout rootView,
      @NonNull EditText edInputStyleBookRemark, @NonNull EditText edStyleBookUserCourse,
      @NonNull ImageView ivBack, @NonNull ImageView ivBookCover, @NonNull ImageView ivBookType,
      @NonNull LinearLayout llAddressChild, @NonNull LinearLayout llAddressParent,
      @NonNull LinearLayout llPressRequiredInfo, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llTopStatusBar, @NonNull RecyclerView rvPressRequiredInfo,
      @NonNull ObservableScrollView scrollView, @NonNull TextView tvApplyStyleBook,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookCount,
      @NonNull ImageView tvBookCountAdd, @NonNull ImageView tvBookCountSubtract,
      @NonNull TextView tvBookIsbn, @NonNull TextView tvBookName, @NonNull TextView tvBookPress,
      @NonNull TextView tvBookPrice, @NonNull TextView tvBookPubTime,
      @NonNull TextView tvPressTipInfo, @NonNull TextView tvSelectAddress,
      @NonNull TextView tvTitle, @NonNull TextView tvUserFaculty, @NonNull TextView tvUserMajor,
      @NonNull TextView tvUserPosition, @NonNull TextView tvUserProfessional,
      @NonNull TextView tvUserSchoolName, @NonNull TextView tvUserSelectAddressInfo,
      @NonNull TextView tvUserSelectAddressName, @NonNull TextView tvUserSelectAddressPhone,
      @NonNull TextView tvUserType1, @NonNull TextView tvUserType2, @NonNull TextView tvUserType3) {
    // Plain assignments with no checks or view changes; the argument order must match the
    // parameter list, because several parameters share a type and a swap would still compile.
    this.rootView = rootView;
    this.edInputStyleBookRemark = edInputStyleBookRemark;
    this.edStyleBookUserCourse = edStyleBookUserCourse;
    this.ivBack = ivBack;
    this.ivBookCover = ivBookCover;
    this.ivBookType = ivBookType;
    this.llAddressChild = llAddressChild;
    this.llAddressParent = llAddressParent;
    this.llPressRequiredInfo = llPressRequiredInfo;
    this.llTitle = llTitle;
    this.llTopStatusBar = llTopStatusBar;
    this.rvPressRequiredInfo = rvPressRequiredInfo;
    this.scrollView = scrollView;
    this.tvApplyStyleBook = tvApplyStyleBook;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookCount = tvBookCount;
    this.tvBookCountAdd = tvBookCountAdd;
    this.tvBookCountSubtract = tvBookCountSubtract;
    this.tvBookIsbn = tvBookIsbn;
    this.tvBookName = tvBookName;
    this.tvBookPress = tvBookPress;
    this.tvBookPrice = tvBookPrice;
    this.tvBookPubTime = tvBookPubTime;
    this.tvPressTipInfo = tvPressTipInfo;
    this.tvSelectAddress = tvSelectAddress;
    this.tvTitle = tvTitle;
    this.tvUserFaculty = tvUserFaculty;
    this.tvUserMajor = tvUserMajor;
    this.tvUserPosition = tvUserPosition;
    this.tvUserProfessional = tvUserProfessional;
    this.tvUserSchoolName = tvUserSchoolName;
    this.tvUserSelectAddressInfo = tvUserSelectAddressInfo;
    this.tvUserSelectAddressName = tvUserSelectAddressName;
    this.tvUserSelectAddressPhone = tvUserSelectAddressPhone;
    this.tvUserType1 = tvUserType1;
    this.tvUserType2 = tvUserType2;
    this.tvUserType3 = tvUserType3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view bind received; when the object comes from inflate, this is the freshly
    // inflated layout root.
    return rootView;
  }

  @NonNull
  public static ActivityApplyStyleBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent and the caller
    // decides where it goes, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyStyleBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching even when attachToParent is true, so it uses
    // parent only for layout parameters and the addView below does the actual attaching.
    View root = inflater.inflate(R.layout.activity_apply_style_book, parent, false);
    // With attachToParent true and a null parent, the addView call throws a NullPointerException
    // before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing the exception comes after
    // the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityApplyStyleBookBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The labeled block works as a single exit: every failed check breaks out to the error code
    // below it, and the success path returns inside the block, so the code after it runs only on
    // failure.
    missingId: {
      // The id is set before each lookup so that a break leaves it holding exactly the id that
      // failed.
      id = R.id.edInputStyleBookRemark;
      // findChildViewById searches rootView's descendants and returns null when the id is not
      // found; a view that exists but has a different class fails the assignment with a
      // ClassCastException and never reaches the null check.
      EditText edInputStyleBookRemark = ViewBindings.findChildViewById(rootView, id);
      if (edInputStyleBookRemark == null) {
        break missingId;
      }

      id = R.id.edStyleBookUserCourse;
      EditText edStyleBookUserCourse = ViewBindings.findChildViewById(rootView, id);
      if (edStyleBookUserCourse == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.ivBookType;
      ImageView ivBookType = ViewBindings.findChildViewById(rootView, id);
      if (ivBookType == null) {
        break missingId;
      }

      id = R.id.llAddressChild;
      LinearLayout llAddressChild = ViewBindings.findChildViewById(rootView, id);
      if (llAddressChild == null) {
        break missingId;
      }

      id = R.id.llAddressParent;
      LinearLayout llAddressParent = ViewBindings.findChildViewById(rootView, id);
      if (llAddressParent == null) {
        break missingId;
      }

      id = R.id.llPressRequiredInfo;
      LinearLayout llPressRequiredInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPressRequiredInfo == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llTopStatusBar;
      LinearLayout llTopStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopStatusBar == null) {
        break missingId;
      }

      id = R.id.rvPressRequiredInfo;
      RecyclerView rvPressRequiredInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvPressRequiredInfo == null) {
        break missingId;
      }

      // Example: if the layout put a plain ScrollView under this id, the lookup finds it but the
      // assignment to ObservableScrollView throws ClassCastException, not the missing-view
      // exception.
      id = R.id.scrollView;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvApplyStyleBook;
      TextView tvApplyStyleBook = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyStyleBook == null) {
        break missingId;
      }

      id = R.id.tvBookAuthor;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tvBookCount;
      TextView tvBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCount == null) {
        break missingId;
      }

      // Looked up as ImageView to match the field type, so the layout element under this id must
      // be an ImageView or a subclass of it.
      id = R.id.tvBookCountAdd;
      ImageView tvBookCountAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCountAdd == null) {
        break missingId;
      }

      id = R.id.tvBookCountSubtract;
      ImageView tvBookCountSubtract = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCountSubtract == null) {
        break missingId;
      }

      id = R.id.tvBookIsbn;
      TextView tvBookIsbn = ViewBindings.findChildViewById(rootView, id);
      if (tvBookIsbn == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvBookPress;
      TextView tvBookPress = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPress == null) {
        break missingId;
      }

      id = R.id.tvBookPrice;
      TextView tvBookPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPrice == null) {
        break missingId;
      }

      id = R.id.tvBookPubTime;
      TextView tvBookPubTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPubTime == null) {
        break missingId;
      }

      id = R.id.tvPressTipInfo;
      TextView tvPressTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPressTipInfo == null) {
        break missingId;
      }

      id = R.id.tvSelectAddress;
      TextView tvSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAddress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserFaculty;
      TextView tvUserFaculty = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFaculty == null) {
        break missingId;
      }

      id = R.id.tvUserMajor;
      TextView tvUserMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMajor == null) {
        break missingId;
      }

      id = R.id.tvUserPosition;
      TextView tvUserPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPosition == null) {
        break missingId;
      }

      id = R.id.tvUserProfessional;
      TextView tvUserProfessional = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfessional == null) {
        break missingId;
      }

      id = R.id.tvUserSchoolName;
      TextView tvUserSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSchoolName == null) {
        break missingId;
      }

      id = R.id.tvUserSelectAddressInfo;
      TextView tvUserSelectAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSelectAddressInfo == null) {
        break missingId;
      }

      id = R.id.tvUserSelectAddressName;
      TextView tvUserSelectAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSelectAddressName == null) {
        break missingId;
      }

      id = R.id.tvUserSelectAddressPhone;
      TextView tvUserSelectAddressPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSelectAddressPhone == null) {
        break missingId;
      }

      id = R.id.tvUserType1;
      TextView tvUserType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType1 == null) {
        break missingId;
      }

      id = R.id.tvUserType2;
      TextView tvUserType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType2 == null) {
        break missingId;
      }

      // This is the 36th and last lookup; passing it means every field has a view and the
      // constructor can run.
      id = R.id.tvUserType3;
      TextView tvUserType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType3 == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout happens only after every lookup, so a missing child is
      // reported before a wrong root type, and a non-FrameLayout root throws ClassCastException
      // here.
      return new ActivityApplyStyleBookBinding((FrameLayout) rootView, edInputStyleBookRemark,
          edStyleBookUserCourse, ivBack, ivBookCover, ivBookType, llAddressChild, llAddressParent,
          llPressRequiredInfo, llTitle, llTopStatusBar, rvPressRequiredInfo, scrollView,
          tvApplyStyleBook, tvBookAuthor, tvBookCount, tvBookCountAdd, tvBookCountSubtract,
          tvBookIsbn, tvBookName, tvBookPress, tvBookPrice, tvBookPubTime, tvPressTipInfo,
          tvSelectAddress, tvTitle, tvUserFaculty, tvUserMajor, tvUserPosition, tvUserProfessional,
          tvUserSchoolName, tvUserSelectAddressInfo, tvUserSelectAddressName,
          tvUserSelectAddressPhone, tvUserType1, tvUserType2, tvUserType3);
    }
    // Example: if tvBookName is absent, the lookups before it succeed, id holds R.id.tvBookName at
    // the break, and getResourceName turns it into a name of the form package:id/tvBookName for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception means bind never returns a partly filled binding; callers either get
    // every view or get a message that names the first missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
