/*
 * Wraps the online_doc layout: a LinearLayout root with two TextViews that bind finds by id.
 * inflate creates the tree, optionally adds it to a parent, and passes the root to bind. bind
 * stores both views or throws with the name of the first one it cannot find.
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

public final class OnlineDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView docText;

  @NonNull
  public final TextView docText1;

  private OnlineDocBinding(@NonNull LinearLayout rootView, @NonNull TextView docText,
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
  public static OnlineDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The explicit addView below means attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.online_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineDocBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // doc_text is searched before doc_text1. If both are absent, only doc_text is reported,
    // because the first failure leaves the block.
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

      // The LinearLayout cast happens only after both lookups succeed, so a root of another type
      // fails here with ClassCastException.
      return new OnlineDocBinding((LinearLayout) rootView, docText, docText1);
    }
    // id still holds the id whose lookup broke out of the block, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
