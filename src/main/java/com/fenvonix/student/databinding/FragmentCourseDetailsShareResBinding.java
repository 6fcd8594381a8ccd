/*
 * Binds the fragment_course_details_share_res layout, whose root is a LinearLayout, to two
 * TextViews and a ViewPager2. inflate creates the tree and bind finds the three children by id,
 * throwing on the first one absent, before the private constructor stores them.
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
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.student.R;

public final class FragmentCourseDetailsShareResBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMyJoin;

  @NonNull
  public final TextView tvMyUpload;

  /**
   * The androidx ViewPager2. This class only holds the reference and sets no adapter on it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCourseDetailsShareResBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMyJoin, @NonNull TextView tvMyUpload, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tvMyJoin = tvMyJoin;
    this.tvMyUpload = tvMyUpload;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDetailsShareResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDetailsShareResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root. The parent, if non-null,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_course_details_share_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDetailsShareResBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tvMyJoin is present but tvMyUpload is missing, the break leaves id as R.id.tvMyUpload and
    // viewPager is never looked up.
    missingId: {
      id = R.id.tvMyJoin;
      TextView tvMyJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvMyJoin == null) {
        break missingId;
      }

      id = R.id.tvMyUpload;
      TextView tvMyUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvMyUpload == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentCourseDetailsShareResBinding((LinearLayout) rootView, tvMyJoin, tvMyUpload,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
