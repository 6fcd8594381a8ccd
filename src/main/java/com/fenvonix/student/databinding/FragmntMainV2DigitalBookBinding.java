/*
 * Binds the views of the fragmnt_main_v2_digital_book layout into one object. Either inflate
 * method builds the view tree and passes its root to bind, which looks up twenty views by id and
 * hands them, with the root, to the private constructor. The result keeps a final reference to
 * each view, so callers read fields instead of repeating lookups. bind throws a
 * NullPointerException naming the first id it cannot find, so a partly filled binding is never
 * returned. The layout root must be a LinearLayout, because bind casts it to one and getRoot
 * returns it as that type.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmntMainV2DigitalBookBinding implements ViewBinding {
  /**
   * Layout root, exposed only through getRoot; the public fields below all point at views beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null once an instance exists, because bind calls the constructor
   * only after each lookup succeeded.
   */
  @NonNull
  public final Button btnCertification;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clUnLogin;

  @NonNull
  public final ConstraintLayout clUnSgsView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout llAddCourse;

  @NonNull
  public final LinearLayout llAllDigitalBook;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCourseList;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llMyDigitalBookShelf;

  @NonNull
  public final LinearLayout llSyncSystemCourse;

  @NonNull
  public final LinearLayout llTopMenu;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCourseList;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvSemester;

  /**
   * Private, so instances come only from bind, directly or through inflate; the constructor itself
   * checks nothing and just stores references.
   */
  private FragmntMainV2DigitalBookBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCertification, @NonNull Button btnLogin,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clUnLogin,
      @NonNull ConstraintLayout clUnSgsView, @NonNull ImageView imageView7,
      @NonNull LinearLayout llAddCourse, @NonNull LinearLayout llAllDigitalBook,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llCourseList,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llMyDigitalBookShelf,
      @NonNull LinearLayout llSyncSystemCourse, @NonNull LinearLayout llTopMenu,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCourseList,
      @NonNull TextView textView12, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView tvSemester) {
    this.rootView = rootView;
    this.btnCertification = btnCertification;
    this.btnLogin = btnLogin;
    this.clBottom = clBottom;
    this.clUnLogin = clUnLogin;
    this.clUnSgsView = clUnSgsView;
    this.imageView7 = imageView7;
    this.llAddCourse = llAddCourse;
    this.llAllDigitalBook = llAllDigitalBook;
    this.llContent = llContent;
    this.llCourseList = llCourseList;
    this.llHeader = llHeader;
    this.llMyDigitalBookShelf = llMyDigitalBookShelf;
    this.llSyncSystemCourse = llSyncSystemCourse;
    this.llTopMenu = llTopMenu;
    this.refreshLayout = refreshLayout;
    this.rvCourseList = rvCourseList;
    this.textView12 = textView12;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvSemester = tvSemester;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot to a view itself.
   */
  @NonNull
  public static FragmntMainV2DigitalBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmntMainV2DigitalBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false makes inflate
    // return the layout's own root instead of the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragmnt_main_v2_digital_book, parent, false);
    // With attachToParent true, a null parent makes addView throw; parent may be null only when
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: the children are found below it and it is cast to
   * LinearLayout at the end, so any other root type throws ClassCastException.
   */
  @NonNull
  public static FragmntMainV2DigitalBookBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block exits normally only through the return at its end, so reaching the code after it
    // means a break fired.
    missingId: {
      // Lookups run in a fixed order: if btnLogin and tvSemester were both absent, btnLogin is
      // checked first and only it is named in the exception.
      id = R.id.btnCertification;
      // findChildViewById returns null when no view under rootView has the id; the result is cast
      // to the declared type, so a view of another class under this id throws ClassCastException
      // rather than returning null.
      Button btnCertification = ViewBindings.findChildViewById(rootView, id);
      if (btnCertification == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clUnLogin;
      ConstraintLayout clUnLogin = ViewBindings.findChildViewById(rootView, id);
      if (clUnLogin == null) {
        break missingId;
      }

      id = R.id.clUnSgsView;
      ConstraintLayout clUnSgsView = ViewBindings.findChildViewById(rootView, id);
      if (clUnSgsView == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.llAddCourse;
      LinearLayout llAddCourse = ViewBindings.findChildViewById(rootView, id);
      if (llAddCourse == null) {
        break missingId;
      }

      id = R.id.llAllDigitalBook;
      LinearLayout llAllDigitalBook = ViewBindings.findChildViewById(rootView, id);
      if (llAllDigitalBook == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llCourseList;
      LinearLayout llCourseList = ViewBindings.findChildViewById(rootView, id);
      if (llCourseList == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llMyDigitalBookShelf;
      LinearLayout llMyDigitalBookShelf = ViewBindings.findChildViewById(rootView, id);
      if (llMyDigitalBookShelf == null) {
        break missingId;
      }

      id = R.id.llSyncSystemCourse;
      LinearLayout llSyncSystemCourse = ViewBindings.findChildViewById(rootView, id);
      if (llSyncSystemCourse == null) {
        break missingId;
      }

      id = R.id.llTopMenu;
      LinearLayout llTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (llTopMenu == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvCourseList;
      RecyclerView rvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseList == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvSemester;
      TextView tvSemester = ViewBindings.findChildViewById(rootView, id);
      if (tvSemester == null) {
        break missingId;
      }

      // Reached only after all twenty lookups passed; the root cast happens here, so a wrong root
      // type surfaces only when every child was found.
      return new FragmntMainV2DigitalBookBinding((LinearLayout) rootView, btnCertification,
          btnLogin, clBottom, clUnLogin, clUnSgsView, imageView7, llAddCourse, llAllDigitalBook,
          llContent, llCourseList, llHeader, llMyDigitalBookShelf, llSyncSystemCourse, llTopMenu,
          refreshLayout, rvCourseList, textView12, textView3, textView4, tvSemester);
    }
    // getResourceName turns the numeric id into its full resource name, with package, type and
    // entry, so the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces at bind time as an exception rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
