/*
 * Binds item_recommend_book, a ConstraintLayout row, to eleven typed children: four image views,
 * two LinearLayouts and five text views. inflate creates the tree detached, optionally adds it to
 * the parent, and passes the root to bind. bind resolves the children one by one in field order,
 * updating a single id local before each lookup. Any failure therefore exits the labeled block
 * with that id and becomes a NullPointerException naming it. The constructor is private and only
 * bind calls it, so every instance holds eleven non-null views.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemRecommendBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivBookExcellent;

  @NonNull
  public final ImageView ivBookNewVersion;

  @NonNull
  public final ImageView ivNewPattern;

  /**
   * bind requires the views under these two ids to be LinearLayouts; otherwise the assignment
   * there throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llBookTag;

  @NonNull
  public final LinearLayout llDigitalBookTag;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookPress;

  @NonNull
  public final TextView tvChooseNum;

  @NonNull
  public final TextView tvIsbn;

  /**
   * Parameter order must match the order in which bind passes its locals. Several parameters share
   * a type, so a swap would still compile and bind the wrong view to a field.
   */
  private ItemRecommendBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBookCover, @NonNull ImageView ivBookExcellent,
      @NonNull ImageView ivBookNewVersion, @NonNull ImageView ivNewPattern,
      @NonNull LinearLayout llBookTag, @NonNull LinearLayout llDigitalBookTag,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookName, @NonNull TextView tvBookPress,
      @NonNull TextView tvChooseNum, @NonNull TextView tvIsbn) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.ivBookExcellent = ivBookExcellent;
    this.ivBookNewVersion = ivBookNewVersion;
    this.ivNewPattern = ivNewPattern;
    this.llBookTag = llBookTag;
    this.llDigitalBookTag = llDigitalBookTag;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvBookPress = tvBookPress;
    this.tvChooseNum = tvChooseNum;
    this.tvIsbn = tvIsbn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBookBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id set.
    int id;
    // Lookup order is ivBookCover, ivBookExcellent, ivBookNewVersion, ivNewPattern, llBookTag,
    // llDigitalBookTag, tvBookAuthor, tvBookName, tvBookPress, tvChooseNum, tvIsbn. For example,
    // if only tvChooseNum and tvIsbn are missing, nine lookups succeed and the message names
    // tvChooseNum.
    missingId: {
      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.ivBookExcellent;
      ImageView ivBookExcellent = ViewBindings.findChildViewById(rootView, id);
      if (ivBookExcellent == null) {
        break missingId;
      }

      id = R.id.ivBookNewVersion;
      ImageView ivBookNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivBookNewVersion == null) {
        break missingId;
      }

      id = R.id.ivNewPattern;
      ImageView ivNewPattern = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPattern == null) {
        break missingId;
      }

      id = R.id.llBookTag;
      LinearLayout llBookTag = ViewBindings.findChildViewById(rootView, id);
      if (llBookTag == null) {
        break missingId;
      }

      id = R.id.llDigitalBookTag;
      LinearLayout llDigitalBookTag = ViewBindings.findChildViewById(rootView, id);
      if (llDigitalBookTag == null) {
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

      id = R.id.tvBookPress;
      TextView tvBookPress = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPress == null) {
        break missingId;
      }

      id = R.id.tvChooseNum;
      TextView tvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseNum == null) {
        break missingId;
      }

      id = R.id.tvIsbn;
      TextView tvIsbn = ViewBindings.findChildViewById(rootView, id);
      if (tvIsbn == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's ConstraintLayout root; passing a child or
      // another layout's root of a different type throws ClassCastException.
      return new ItemRecommendBookBinding((ConstraintLayout) rootView, ivBookCover, ivBookExcellent,
          ivBookNewVersion, ivNewPattern, llBookTag, llDigitalBookTag, tvBookAuthor, tvBookName,
          tvBookPress, tvChooseNum, tvIsbn);
    }
    // getResourceName gives the package:type/name form of the id, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
