/*
 * Binds the item_compare_book_child layout, whose root is a NestedScrollView holding twenty-six
 * text views and one cover image. The text views come in two families: twelve hint* views and
 * fourteen tv* views, where each hint* name shares its suffix with a tv* name. Callers reach an
 * instance through inflate, which hands the inflated root to bind, or by calling bind on a view
 * they inflated. bind checks all twenty-seven children in a fixed order before constructing
 * anything. The first one it cannot find ends the check with a NullPointerException that names
 * that ID, so every public field is non-null on any instance.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemCompareBookChildBinding implements ViewBinding {
  /**
   * The scroll container itself; getRoot returns it, and bind does not look it up by ID because it
   * is the view the search starts from.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * First of the twelve hint* text views; each pairs by suffix with a tv* field below, and
   * tvBookName and tvLookDetails are the only tv* fields with no hint* partner.
   */
  @NonNull
  public final TextView hintBookAuthor;

  @NonNull
  public final TextView hintBookVersion;

  @NonNull
  public final TextView hintExcellentLevel;

  @NonNull
  public final TextView hintExcellentName;

  @NonNull
  public final TextView hintIsbn;

  @NonNull
  public final TextView hintNewShape;

  @NonNull
  public final TextView hintPressName;

  @NonNull
  public final TextView hintPublishTime;

  @NonNull
  public final TextView hintSchoolBook;

  @NonNull
  public final TextView hintSchoolUsedCount;

  @NonNull
  public final TextView hintSupportResource;

  @NonNull
  public final TextView hintTeacherUsedCount;

  /**
   * The only non-text child here; bind assigns its lookup to an ImageView, so a view with this ID
   * of another type would fail with a ClassCastException at that assignment.
   */
  @NonNull
  public final ImageView ivBookCover;

  /**
   * First of the fourteen tv* text views, declared in the same order in which bind looks them up.
   */
  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookVersion;

  @NonNull
  public final TextView tvExcellentLevel;

  @NonNull
  public final TextView tvExcellentName;

  @NonNull
  public final TextView tvIsbn;

  @NonNull
  public final TextView tvLookDetails;

  @NonNull
  public final TextView tvNewShape;

  @NonNull
  public final TextView tvPressName;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvSchoolBook;

  @NonNull
  public final TextView tvSchoolUsedCount;

  @NonNull
  public final TextView tvSupportResource;

  @NonNull
  public final TextView tvTeacherUsedCount;

  /**
   * Takes the root and all twenty-seven children in declaration order. Nearly every parameter is a
   * TextView, so two swapped arguments still compile; bind's call must keep exactly this order or
   * fields end up pointing at the wrong views.
   */
  private ItemCompareBookChildBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView hintBookAuthor, @NonNull TextView hintBookVersion,
      @NonNull TextView hintExcellentLevel, @NonNull TextView hintExcellentName,
      @NonNull TextView hintIsbn, @NonNull TextView hintNewShape, @NonNull TextView hintPressName,
      @NonNull TextView hintPublishTime, @NonNull TextView hintSchoolBook,
      @NonNull TextView hintSchoolUsedCount, @NonNull TextView hintSupportResource,
      @NonNull TextView hintTeacherUsedCount, @NonNull ImageView ivBookCover,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookName, @NonNull TextView tvBookVersion,
      @NonNull TextView tvExcellentLevel, @NonNull TextView tvExcellentName,
      @NonNull TextView tvIsbn, @NonNull TextView tvLookDetails, @NonNull TextView tvNewShape,
      @NonNull TextView tvPressName, @NonNull TextView tvPublishTime,
      @NonNull TextView tvSchoolBook, @NonNull TextView tvSchoolUsedCount,
      @NonNull TextView tvSupportResource, @NonNull TextView tvTeacherUsedCount) {
    this.rootView = rootView;
    this.hintBookAuthor = hintBookAuthor;
    this.hintBookVersion = hintBookVersion;
    this.hintExcellentLevel = hintExcellentLevel;
    this.hintExcellentName = hintExcellentName;
    this.hintIsbn = hintIsbn;
    this.hintNewShape = hintNewShape;
    this.hintPressName = hintPressName;
    this.hintPublishTime = hintPublishTime;
    this.hintSchoolBook = hintSchoolBook;
    this.hintSchoolUsedCount = hintSchoolUsedCount;
    this.hintSupportResource = hintSupportResource;
    this.hintTeacherUsedCount = hintTeacherUsedCount;
    this.ivBookCover = ivBookCover;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvBookVersion = tvBookVersion;
    this.tvExcellentLevel = tvExcellentLevel;
    this.tvExcellentName = tvExcellentName;
    this.tvIsbn = tvIsbn;
    this.tvLookDetails = tvLookDetails;
    this.tvNewShape = tvNewShape;
    this.tvPressName = tvPressName;
    this.tvPublishTime = tvPublishTime;
    this.tvSchoolBook = tvSchoolBook;
    this.tvSchoolUsedCount = tvSchoolUsedCount;
    this.tvSupportResource = tvSupportResource;
    this.tvTeacherUsedCount = tvTeacherUsedCount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView type, narrowing the View return type declared by
    // ViewBinding.getRoot, so callers can use scroll-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemCompareBookChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, so a caller that adds it to
    // a parent later must supply those itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompareBookChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only resolves layout params, and
    // the root is added through addView below when requested. That call needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_compare_book_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompareBookChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and each one stores its ID first, so the block exits with id
    // naming the earliest absent view. For example, if hintIsbn and tvIsbn are both absent, the
    // first four hint* lookups succeed, the fifth breaks, and only hintIsbn is reported.
    missingId: {
      id = R.id.hintBookAuthor;
      TextView hintBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (hintBookAuthor == null) {
        break missingId;
      }

      id = R.id.hintBookVersion;
      TextView hintBookVersion = ViewBindings.findChildViewById(rootView, id);
      if (hintBookVersion == null) {
        break missingId;
      }

      id = R.id.hintExcellentLevel;
      TextView hintExcellentLevel = ViewBindings.findChildViewById(rootView, id);
      if (hintExcellentLevel == null) {
        break missingId;
      }

      id = R.id.hintExcellentName;
      TextView hintExcellentName = ViewBindings.findChildViewById(rootView, id);
      if (hintExcellentName == null) {
        break missingId;
      }

      id = R.id.hintIsbn;
      TextView hintIsbn = ViewBindings.findChildViewById(rootView, id);
      if (hintIsbn == null) {
        break missingId;
      }

      id = R.id.hintNewShape;
      TextView hintNewShape = ViewBindings.findChildViewById(rootView, id);
      if (hintNewShape == null) {
        break missingId;
      }

      id = R.id.hintPressName;
      TextView hintPressName = ViewBindings.findChildViewById(rootView, id);
      if (hintPressName == null) {
        break missingId;
      }

      id = R.id.hintPublishTime;
      TextView hintPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (hintPublishTime == null) {
        break missingId;
      }

      id = R.id.hintSchoolBook;
      TextView hintSchoolBook = ViewBindings.findChildViewById(rootView, id);
      if (hintSchoolBook == null) {
        break missingId;
      }

      id = R.id.hintSchoolUsedCount;
      TextView hintSchoolUsedCount = ViewBindings.findChildViewById(rootView, id);
      if (hintSchoolUsedCount == null) {
        break missingId;
      }

      id = R.id.hintSupportResource;
      TextView hintSupportResource = ViewBindings.findChildViewById(rootView, id);
      if (hintSupportResource == null) {
        break missingId;
      }

      id = R.id.hintTeacherUsedCount;
      TextView hintTeacherUsedCount = ViewBindings.findChildViewById(rootView, id);
      if (hintTeacherUsedCount == null) {
        break missingId;
      }

      // From here the checks move from the hint* views to the cover image and then to the tv*
      // views; this order decides which ID is reported when several are absent.
      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.tvBookAuthor;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvBookVersion;
      TextView tvBookVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvBookVersion == null) {
        break missingId;
      }

      id = R.id.tvExcellentLevel;
      TextView tvExcellentLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvExcellentLevel == null) {
        break missingId;
      }

      id = R.id.tvExcellentName;
      TextView tvExcellentName = ViewBindings.findChildViewById(rootView, id);
      if (tvExcellentName == null) {
        break missingId;
      }

      id = R.id.tvIsbn;
      TextView tvIsbn = ViewBindings.findChildViewById(rootView, id);
      if (tvIsbn == null) {
        break missingId;
      }

      id = R.id.tvLookDetails;
      TextView tvLookDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLookDetails == null) {
        break missingId;
      }

      id = R.id.tvNewShape;
      TextView tvNewShape = ViewBindings.findChildViewById(rootView, id);
      if (tvNewShape == null) {
        break missingId;
      }

      id = R.id.tvPressName;
      TextView tvPressName = ViewBindings.findChildViewById(rootView, id);
      if (tvPressName == null) {
        break missingId;
      }

      id = R.id.tvPublishTime;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tvSchoolBook;
      TextView tvSchoolBook = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolBook == null) {
        break missingId;
      }

      id = R.id.tvSchoolUsedCount;
      TextView tvSchoolUsedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolUsedCount == null) {
        break missingId;
      }

      id = R.id.tvSupportResource;
      TextView tvSupportResource = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportResource == null) {
        break missingId;
      }

      id = R.id.tvTeacherUsedCount;
      TextView tvTeacherUsedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherUsedCount == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed. The cast requires the layout's root
      // to be a NestedScrollView, and the argument order mirrors the constructor's parameters
      // exactly.
      return new ItemCompareBookChildBinding((NestedScrollView) rootView, hintBookAuthor,
          hintBookVersion, hintExcellentLevel, hintExcellentName, hintIsbn, hintNewShape,
          hintPressName, hintPublishTime, hintSchoolBook, hintSchoolUsedCount, hintSupportResource,
          hintTeacherUsedCount, ivBookCover, tvBookAuthor, tvBookName, tvBookVersion,
          tvExcellentLevel, tvExcellentName, tvIsbn, tvLookDetails, tvNewShape, tvPressName,
          tvPublishTime, tvSchoolBook, tvSchoolUsedCount, tvSupportResource, tvTeacherUsedCount);
    }
    // getResourceName converts the stored ID into its full package:type/entry name, so the
    // exception message identifies the absent view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
