/*
 * Binds the general empty layout, a RelativeLayout with an image and a tip text, to typed fields.
 * inflate builds the tree and passes it to bind, which checks the two children in order and throws
 * with the name of the first one not found. Callers therefore get either a complete holder or an
 * exception.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * 空布局
 */
public final class ViewEmptyViewBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ImageView ivEmptys;

	@NonNull
	public final TextView tvEmptyTips;

	private ViewEmptyViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmptys,
			@NonNull TextView tvEmptyTips) {
		this.rootView = rootView;
		this.ivEmptys = ivEmptys;
		this.tvEmptyTips = tvEmptyTips;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Parent is given for layout parameters only, and attaching is done by the addView below
		// when requested, so the root is not added twice.
		View root = inflater.inflate(R.layout.view_empty_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ViewEmptyViewBinding bind(@NonNull View rootView) {
		// Each lookup records its id so the error names the first missing view.
		int id;
		missingId: {
			id = R.id.ivEmptys;
			ImageView ivEmptys = ViewBindings.findChildViewById(rootView, id);
			if (ivEmptys == null) {
				break missingId;
			}

			id = R.id.tvEmptyTips;
			TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
			if (tvEmptyTips == null) {
				break missingId;
			}

			// Reached only when both lookups succeeded; the cast requires the layout root to be a
			// RelativeLayout.
			return new ViewEmptyViewBinding((RelativeLayout) rootView, ivEmptys, tvEmptyTips);
		}
		// Here id still holds whichever lookup failed, for example R.id.tvEmptyTips when only the
		// image was found.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
