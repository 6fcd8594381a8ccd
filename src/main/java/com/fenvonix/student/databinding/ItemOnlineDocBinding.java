/*
 * Holds typed references to the two text views of the item_online_doc layout, whose root is a
 * LinearLayout. inflate builds the layout without attaching it, optionally adds it to the parent,
 * and hands it to bind, which looks up each child by id in turn and throws if one is absent.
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

public final class ItemOnlineDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView docText;

  @NonNull
  public final TextView docText1;

  private ItemOnlineDocBinding(@NonNull LinearLayout rootView, @NonNull TextView docText,
      @NonNull TextView docText1) {
    this.rootView = rootView;
    this.docText = docText;
    this.docText1 = docText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout parameters without attaching; when
    // attachToParent is true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_online_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineDocBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.doc_text;
      TextView docText = ViewBindings.findChildViewById(rootView, id);
      if (docText == null) {
        break missingId;
      }

      id = R.id.doc_text1;
      TextView docText1 = ViewBindings.findChildViewById(rootView, id);
      if (docText1 == null) {
        break missingId;
      }

      return new ItemOnlineDocBinding((LinearLayout) rootView, docText, docText1);
    }
    // Example: if doc_text is found but doc_text1 is not, id still holds doc_text1, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
