/*
 * Gives typed access to the knowledge graph layout: a LinearLayout root and one FrameLayout
 * container. inflate builds the view tree and passes it to bind. bind finds the container by id or
 * throws a NullPointerException naming the missing id; nothing else is held or shared.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Binding for fragment_digital_book_knowledge_graph: the views its screen uses, found by id.
 */
public final class FragmentDigitalBookKnowledgeGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container found under R.id.flContent. It is final, so it stays the view found at bind time.
   */
  @NonNull
  public final FrameLayout flContent;

  private FragmentDigitalBookKnowledgeGraphBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalBookKnowledgeGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalBookKnowledgeGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The root is added to it below only when
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_digital_book_knowledge_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalBookKnowledgeGraphBinding bind(@NonNull View rootView) {
    int id;
    // If the container lookup returns null, control leaves this block with id still set to
    // R.id.flContent, and that id is used to build the error message.
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new FragmentDigitalBookKnowledgeGraphBinding((LinearLayout) rootView, flContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
