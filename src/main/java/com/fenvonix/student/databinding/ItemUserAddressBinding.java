/*
 * Binds the item_user_address layout, whose root is a LinearLayout holding five required
 * TextViews. bind maps snake_case view ids such as address_user_name to camelCase fields such as
 * addressUserName, checks each in turn, and throws naming the first absent id. The root is stored
 * twice: privately as rootView, which getRoot returns, and publicly as rootLayout.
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

public final class ItemUserAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressIsDefault;

  @NonNull
  public final TextView addressUserArea;

  @NonNull
  public final TextView addressUserEdit;

  @NonNull
  public final TextView addressUserName;

  @NonNull
  public final TextView addressUserPhone;

  /**
   * Not a separate child: bind assigns it the root view itself, so rootLayout is the same object
   * getRoot returns for every instance.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ItemUserAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressIsDefault, @NonNull TextView addressUserArea,
      @NonNull TextView addressUserEdit, @NonNull TextView addressUserName,
      @NonNull TextView addressUserPhone, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.addressIsDefault = addressIsDefault;
    this.addressUserArea = addressUserArea;
    this.addressUserEdit = addressUserEdit;
    this.addressUserName = addressUserName;
    this.addressUserPhone = addressUserPhone;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_address, parent, false);
    // When true, parent must be non-null because addView is called on it. When false, the root is
    // returned unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below. If address_is_default and address_user_area are present but
    // address_user_edit is not, the break leaves id at R.id.address_user_edit and the name and
    // phone lookups are skipped.
    missingId: {
      id = R.id.address_is_default;
      TextView addressIsDefault = ViewBindings.findChildViewById(rootView, id);
      if (addressIsDefault == null) {
        break missingId;
      }

      id = R.id.address_user_area;
      TextView addressUserArea = ViewBindings.findChildViewById(rootView, id);
      if (addressUserArea == null) {
        break missingId;
      }

      id = R.id.address_user_edit;
      TextView addressUserEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressUserEdit == null) {
        break missingId;
      }

      id = R.id.address_user_name;
      TextView addressUserName = ViewBindings.findChildViewById(rootView, id);
      if (addressUserName == null) {
        break missingId;
      }

      id = R.id.address_user_phone;
      TextView addressUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (addressUserPhone == null) {
        break missingId;
      }

      // No lookup is needed for rootLayout because it is the root itself. This cast and the one
      // below both require the top view to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ItemUserAddressBinding((LinearLayout) rootView, addressIsDefault, addressUserArea,
          addressUserEdit, addressUserName, addressUserPhone, rootLayout);
    }
    // Resolves the stored id to its resource name so the message shows the XML id rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
