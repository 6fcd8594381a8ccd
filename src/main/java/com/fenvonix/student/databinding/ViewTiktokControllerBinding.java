/*
 * Wraps the view_tiktok_controller layout: a FrameLayout root and seventeen child views found by
 * id, with the root also filling container. inflate creates the tree and calls bind. bind checks
 * each id in turn and either passes all the views to the private constructor or throws on the
 * first one missing. Nine of these ids also appear in the flash controller layout's binding.
 * Because R.id constants are shared, renaming one of those ids in a layout affects both bindings.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ViewTiktokControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout commentLayout;

  /**
   * This is the same object as rootView, because bind casts the root into this field rather than
   * searching for a child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView isLikeImg;

  /**
   * The field is typed TextView, so the view with this id must be a TextView or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView itemCommentMarqueeView;

  @NonNull
  public final TextView itemCommentText;

  @NonNull
  public final TextView itemLikeText;

  @NonNull
  public final TextView itemShare;

  @NonNull
  public final TextView itemVideoAuthor;

  @NonNull
  public final ImageView itemVideoAuthorIcon;

  @NonNull
  public final TextView itemVideoDetail;

  @NonNull
  public final TextView itemVideoName;

  @NonNull
  public final TextView itemVideoPressName;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout marqueeLayout;

  /**
   * As with itemCommentMarqueeView, the view behind this id is used only as a TextView here.
   */
  @NonNull
  public final TextView marqueeView;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final LinearLayout shareLayout;

  /**
   * Nineteen positional parameters, many of the same type, are stored without checks. Swapping two
   * TextView arguments, here or in the call in bind, would still compile but bind the wrong views
   * to fields.
   */
  private ViewTiktokControllerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout commentLayout, @NonNull FrameLayout container,
      @NonNull ImageView isLikeImg, @NonNull TextView itemCommentMarqueeView,
      @NonNull TextView itemCommentText, @NonNull TextView itemLikeText,
      @NonNull TextView itemShare, @NonNull TextView itemVideoAuthor,
      @NonNull ImageView itemVideoAuthorIcon, @NonNull TextView itemVideoDetail,
      @NonNull TextView itemVideoName, @NonNull TextView itemVideoPressName,
      @NonNull ImageView ivThumb, @NonNull LinearLayout likeLayout,
      @NonNull LinearLayout marqueeLayout, @NonNull TextView marqueeView,
      @NonNull LinearLayout rightLayout, @NonNull LinearLayout shareLayout) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.container = container;
    this.isLikeImg = isLikeImg;
    this.itemCommentMarqueeView = itemCommentMarqueeView;
    this.itemCommentText = itemCommentText;
    this.itemLikeText = itemLikeText;
    this.itemShare = itemShare;
    this.itemVideoAuthor = itemVideoAuthor;
    this.itemVideoAuthorIcon = itemVideoAuthorIcon;
    this.itemVideoDetail = itemVideoDetail;
    this.itemVideoName = itemVideoName;
    this.itemVideoPressName = itemVideoPressName;
    this.ivThumb = ivThumb;
    this.likeLayout = likeLayout;
    this.marqueeLayout = marqueeLayout;
    this.marqueeView = marqueeView;
    this.rightLayout = rightLayout;
    this.shareLayout = shareLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTiktokControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTiktokControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The explicit addView below means attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_tiktok_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTiktokControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the seventeen lookups writes id before searching, so a break always reports the
    // first missing id in this sequence. For example, if item_video_name and right_layout are both
    // absent, the message names item_video_name, and right_layout is never searched.
    missingId: {
      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      // The container is the root cast directly, with no lookup. A root that is not a FrameLayout
      // fails here with ClassCastException once comment_layout has been found.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.is_like_img;
      ImageView isLikeImg = ViewBindings.findChildViewById(rootView, id);
      if (isLikeImg == null) {
        break missingId;
      }

      id = R.id.item_comment_marquee_view;
      // A view with this id that is not a TextView makes this generic assignment throw
      // ClassCastException rather than break out of the block.
      TextView itemCommentMarqueeView = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentMarqueeView == null) {
        break missingId;
      }

      id = R.id.item_comment_text;
      TextView itemCommentText = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentText == null) {
        break missingId;
      }

      id = R.id.item_like_text;
      TextView itemLikeText = ViewBindings.findChildViewById(rootView, id);
      if (itemLikeText == null) {
        break missingId;
      }

      id = R.id.item_share;
      TextView itemShare = ViewBindings.findChildViewById(rootView, id);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.item_video_author;
      TextView itemVideoAuthor = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoAuthor == null) {
        break missingId;
      }

      id = R.id.item_video_author_icon;
      ImageView itemVideoAuthorIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoAuthorIcon == null) {
        break missingId;
      }

      id = R.id.item_video_detail;
      TextView itemVideoDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoDetail == null) {
        break missingId;
      }

      id = R.id.item_video_name;
      TextView itemVideoName = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoName == null) {
        break missingId;
      }

      id = R.id.item_video_press_name;
      TextView itemVideoPressName = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoPressName == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.like_layout;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.marquee_layout;
      LinearLayout marqueeLayout = ViewBindings.findChildViewById(rootView, id);
      if (marqueeLayout == null) {
        break missingId;
      }

      // Unlike the other ids, this constant keeps the camel-case resource name marqueeView.
      // Renaming the id in the layout requires changing it here and in R references.
      id = R.id.marqueeView;
      TextView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The arguments must follow the
      // constructor's parameter order exactly, and the root is passed both cast as rootView and as
      // container.
      return new ViewTiktokControllerBinding((FrameLayout) rootView, commentLayout, container,
          isLikeImg, itemCommentMarqueeView, itemCommentText, itemLikeText, itemShare,
          itemVideoAuthor, itemVideoAuthorIcon, itemVideoDetail, itemVideoName, itemVideoPressName,
          ivThumb, likeLayout, marqueeLayout, marqueeView, rightLayout, shareLayout);
    }
    // id still holds the id whose lookup failed, and its resource name identifies the missing view
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
