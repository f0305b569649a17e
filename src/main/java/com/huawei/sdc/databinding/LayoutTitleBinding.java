/*
 * Binds the layout_title layout, a RelativeLayout title bar with left and right image views, their
 * container layouts and two text views. inflate turns the resource into a tree, and bind collects
 * the children by id into final fields through the private constructor. The root doubles as
 * rlTitle, so that field and getRoot return one object, and any missing child makes bind throw
 * instead of returning.
 */
package com.huawei.sdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.sdc.R;

import unnamed.BindingRoot;

public final class LayoutTitleBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTitleLeft;

  @NonNull
  public final ImageView imgTitleRight;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTitleLeft;

  @NonNull
  public final RelativeLayout rlTitleRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRight;

  private LayoutTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgTitleLeft,
      @NonNull ImageView imgTitleRight, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTitleLeft, @NonNull RelativeLayout rlTitleRight,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.imgTitleLeft = imgTitleLeft;
    this.imgTitleRight = imgTitleRight;
    this.rlTitle = rlTitle;
    this.rlTitleLeft = rlTitleLeft;
    this.rlTitleRight = rlTitleRight;
    this.tvTitle = tvTitle;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplies parent for layout parameters with attachToRoot false, attaching through addView
   * afterwards only when asked; a true attachToParent requires a non-null parent.
   */
  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rlTitle is taken by casting rootView partway through the sequence, so it adds no lookup and
   * leaves id unchanged; a later failure still reports the lookup that failed. With img_title_left
   * present and rl_title_left missing, for example, the exception names rl_title_left.
   */
  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.img_title_left;
      ImageView imgTitleLeft = rootView.findViewById(id);
      if (imgTitleLeft == null) {
        break missingId;
      }

      id = R.id.img_title_right;
      ImageView imgTitleRight = rootView.findViewById(id);
      if (imgTitleRight == null) {
        break missingId;
      }

      // If the root isn't a RelativeLayout, this cast throws ClassCastException after the two
      // image lookups and before the rest run.
      RelativeLayout rlTitle = (RelativeLayout) rootView;

      id = R.id.rl_title_left;
      RelativeLayout rlTitleLeft = rootView.findViewById(id);
      if (rlTitleLeft == null) {
        break missingId;
      }

      id = R.id.rl_title_right;
      RelativeLayout rlTitleRight = rootView.findViewById(id);
      if (rlTitleRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = rootView.findViewById(id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // rootView and rlTitle are the same cast view, passed twice so that getRoot and the public
      // field both reach it.
      return new LayoutTitleBinding((RelativeLayout) rootView, imgTitleLeft, imgTitleRight,
          rlTitle, rlTitleLeft, rlTitleRight, tvTitle, tvTitleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
