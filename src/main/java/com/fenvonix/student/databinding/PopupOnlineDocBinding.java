/*
 * Holds the close button, title and RecyclerView of an online-document popup under a LinearLayout
 * root. inflate builds the tree, and bind resolves the three ids in the order close, title, list.
 * The holder is constructed only when all three are found. No listeners, text or adapter are set
 * here, so those views stay as the layout defines them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class PopupOnlineDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView docPopClose;

  @NonNull
  public final TextView docPopTitle;

  @NonNull
  public final RecyclerView docRecycler;

  /**
   * This is private so that every instance passes through the lookups in bind first.
   */
  private PopupOnlineDocBinding(@NonNull LinearLayout rootView, @NonNull ImageView docPopClose,
      @NonNull TextView docPopTitle, @NonNull RecyclerView docRecycler) {
    this.rootView = rootView;
    this.docPopClose = docPopClose;
    this.docPopTitle = docPopTitle;
    this.docRecycler = docRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOnlineDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOnlineDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. A true attachToParent with a null parent fails
    // in addView.
    View root = inflater.inflate(R.layout.popup_online_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOnlineDocBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first miss. If both the title and the list are absent, the error names
      // doc_pop_close or doc_pop_title, whichever is checked first and missing, and never
      // doc_recycler.
      id = R.id.doc_pop_close;
      ImageView docPopClose = ViewBindings.findChildViewById(rootView, id);
      if (docPopClose == null) {
        break missingId;
      }

      id = R.id.doc_pop_title;
      TextView docPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (docPopTitle == null) {
        break missingId;
      }

      id = R.id.doc_recycler;
      RecyclerView docRecycler = ViewBindings.findChildViewById(rootView, id);
      if (docRecycler == null) {
        break missingId;
      }

      return new PopupOnlineDocBinding((LinearLayout) rootView, docPopClose, docPopTitle,
          docRecycler);
    }
    // id still holds the failed lookup, which getResourceName turns into a name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
