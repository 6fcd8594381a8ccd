/*
 * Binds the item_book_detail_level layout, a LinearLayout root with a single required TextView,
 * level_name. Both inflate methods feed the new tree to bind, which either wraps the pair or
 * throws, naming the absent id.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemBookDetailLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView levelName;

  private ItemBookDetailLevelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView levelName) {
    this.rootView = rootView;
    this.levelName = levelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDetailLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDetailLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root. The parent, if given, only supplies
    // layout params, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_book_detail_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDetailLevelBinding bind(@NonNull View rootView) {
    // id holds the id being looked up so the failure path below can name it; with only one lookup,
    // any failure names level_name.
    int id;
    missingId: {
      id = R.id.level_name;
      TextView levelName = ViewBindings.findChildViewById(rootView, id);
      if (levelName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemBookDetailLevelBinding((LinearLayout) rootView, levelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
