/*
 * Keeps references to the views of the self-replacement book screen: a search row, a refreshable
 * book list, a bottom menu and a back image. inflate creates the layout and passes its root to
 * bind. bind looks up ten children by id in a fixed order, stops at the first that is absent and
 * throws naming it, and otherwise passes all of them to the private constructor. The resulting
 * object only stores these views and exposes the root through getRoot.
 */
package com.drarero.feature.reply.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarero.feature.reply.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ReplyActivityUserSelfReplaceBookBinding implements ViewBinding {
    /**
     * Root of the layout, private and returned by getRoot; the cast in bind requires the layout
     * root to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBottomMenu;

    @NonNull
    public final ConstraintLayout clSearch;

    /**
     * Typed as EditText, so bind fails at compile time if its lookup is assigned to another type,
     * and the caller reads the search text from this field.
     */
    @NonNull
    public final EditText edSearch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llAddBook;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvBookList;

    @NonNull
    public final TextView tvBookPriceTip;

    @NonNull
    public final TextView tvScreen;

    @NonNull
    public final TextView tvSearch;

    /**
     * Private so every binding passes through bind's checks; the parameter order must match the
     * argument order in bind.
     */
    private ReplyActivityUserSelfReplaceBookBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBottomMenu, @NonNull ConstraintLayout clSearch,
            @NonNull EditText edSearch, @NonNull ImageView ivBack,
            @NonNull LinearLayout llAddBook, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rvBookList, @NonNull TextView tvBookPriceTip,
            @NonNull TextView tvScreen, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.clBottomMenu = clBottomMenu;
        this.clSearch = clSearch;
        this.edSearch = edSearch;
        this.ivBack = ivBack;
        this.llAddBook = llAddBook;
        this.refreshLayout = refreshLayout;
        this.rvBookList = rvBookList;
        this.tvBookPriceTip = tvBookPriceTip;
        this.tvScreen = tvScreen;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReplyActivityUserSelfReplaceBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReplyActivityUserSelfReplaceBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attaching off so the root itself reaches bind; with attachToParent true,
        // parent must not be null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.reply_activity_user_self_replace_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReplyActivityUserSelfReplaceBookBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup records its id first; a break leaves the block with id naming the view that
        // was not found, and no later lookup runs.
        missingId: {
            id = R.id.clBottomMenu;
            // A null here means the layout has no view with this id under rootView.
            ConstraintLayout clBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (clBottomMenu == null) {
                break missingId;
            }

            id = R.id.clSearch;
            ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
            if (clSearch == null) {
                break missingId;
            }

            id = R.id.edSearch;
            EditText edSearch = ViewBindings.findChildViewById(rootView, id);
            if (edSearch == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.llAddBook;
            LinearLayout llAddBook = ViewBindings.findChildViewById(rootView, id);
            if (llAddBook == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvBookList;
            RecyclerView rvBookList = ViewBindings.findChildViewById(rootView, id);
            if (rvBookList == null) {
                break missingId;
            }

            id = R.id.tvBookPriceTip;
            TextView tvBookPriceTip = ViewBindings.findChildViewById(rootView, id);
            if (tvBookPriceTip == null) {
                break missingId;
            }

            id = R.id.tvScreen;
            TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
            if (tvScreen == null) {
                break missingId;
            }

            // Last of the ten lookups; passing this check means every public field will be
            // non-null.
            id = R.id.tvSearch;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // All views were found; they are passed by position, so an out-of-order argument would
            // put a view into the wrong field of the same type.
            return new ReplyActivityUserSelfReplaceBookBinding((ConstraintLayout) rootView,
                    clBottomMenu, clSearch, edSearch, ivBack, llAddBook, refreshLayout, rvBookList,
                    tvBookPriceTip, tvScreen, tvSearch);
        }
        // Example: if all views through llAddBook are present but refreshLayout is not, id holds
        // R.id.refreshLayout and the message gives its full resource name; rvBookList and the
        // views after it are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
