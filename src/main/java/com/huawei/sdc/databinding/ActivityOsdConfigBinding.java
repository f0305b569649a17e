/*
 * Holds typed references to the views of the activity_osd_config layout, so callers need no
 * lookups of their own. Instances come only from the static factories. Inflate builds the view
 * tree from that layout and passes its root to bind. Bind walks an existing tree, finds each
 * required view by ID and hands them all to the private constructor, wrapping the included title
 * view in its own LayoutTitleBinding. If any ID is absent, bind throws a NullPointerException
 * naming the first missing resource instead of returning a partial binding.
 */
package com.huawei.sdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.sdc.R;
import com.huawei.sdc.common.view.AutoAdjustSizeEditText;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import unnamed.BindingRoot;

/**
 * {@link ActivityOsdConfigBinding} <br>
 * OSD水印设置
 *
 */
public final class ActivityOsdConfigBinding implements BindingRoot {
  /**
   * Root of the bound tree, set to the view bind was given after it is cast to LinearLayout;
   * getRoot returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is final and set once in the constructor, so the
   * reference never changes for the life of the binding.
   */
  @NonNull
  public final HwButton btSaveOsdConfig;

  /**
   * Nested binding for the included title view; bind finds the include as a plain View under
   * in_title and wraps it with LayoutTitleBinding.bind before storing it.
   */
  @NonNull
  public final LayoutTitleBinding inTitle;

  /**
   * Four region containers, one per ll_region ID; bind looks them up in the order bottom-left,
   * bottom-right, top-left, top-right, and a failure reports the first of these that is missing.
   */
  @NonNull
  public final LinearLayout llRegionBottomLeft;

  @NonNull
  public final LinearLayout llRegionBottomRight;

  @NonNull
  public final LinearLayout llRegionTopLeft;

  @NonNull
  public final LinearLayout llRegionTopRight;

  /**
   * Region label views, one per container above, checked by bind in the same bottom-left to
   * top-right order.
   */
  @NonNull
  public final TextView tvOsdRegionBottomLeft;

  @NonNull
  public final TextView tvOsdRegionBottomRight;

  @NonNull
  public final TextView tvOsdRegionTopLeft;

  @NonNull
  public final TextView tvOsdRegionTopRight;

  /**
   * Each region's content field is typed AutoAdjustSizeEditText rather than a plain TextView, and
   * bind fetches each content view just before its matching Tag TextView.
   */
  @NonNull
  public final AutoAdjustSizeEditText tvRegionConfigBottomLeftContent;

  @NonNull
  public final TextView tvRegionConfigBottomLeftTag;

  @NonNull
  public final AutoAdjustSizeEditText tvRegionConfigBottomRightContent;

  @NonNull
  public final TextView tvRegionConfigBottomRightTag;

  @NonNull
  public final AutoAdjustSizeEditText tvRegionConfigTopLeftContent;

  @NonNull
  public final TextView tvRegionConfigTopLeftTag;

  @NonNull
  public final AutoAdjustSizeEditText tvRegionConfigTopRightContent;

  @NonNull
  public final TextView tvRegionConfigTopRightTag;

  /**
   * Private so that a binding can only come from bind, which has already checked that every
   * argument was found; the constructor itself does no checks and only stores references.
   */
  private ActivityOsdConfigBinding(@NonNull LinearLayout rootView,
      @NonNull HwButton btSaveOsdConfig, @NonNull LayoutTitleBinding inTitle,
      @NonNull LinearLayout llRegionBottomLeft, @NonNull LinearLayout llRegionBottomRight,
      @NonNull LinearLayout llRegionTopLeft, @NonNull LinearLayout llRegionTopRight,
      @NonNull TextView tvOsdRegionBottomLeft, @NonNull TextView tvOsdRegionBottomRight,
      @NonNull TextView tvOsdRegionTopLeft, @NonNull TextView tvOsdRegionTopRight,
      @NonNull AutoAdjustSizeEditText tvRegionConfigBottomLeftContent,
      @NonNull TextView tvRegionConfigBottomLeftTag,
      @NonNull AutoAdjustSizeEditText tvRegionConfigBottomRightContent,
      @NonNull TextView tvRegionConfigBottomRightTag,
      @NonNull AutoAdjustSizeEditText tvRegionConfigTopLeftContent,
      @NonNull TextView tvRegionConfigTopLeftTag,
      @NonNull AutoAdjustSizeEditText tvRegionConfigTopRightContent,
      @NonNull TextView tvRegionConfigTopRightTag) {
    this.rootView = rootView;
    this.btSaveOsdConfig = btSaveOsdConfig;
    this.inTitle = inTitle;
    this.llRegionBottomLeft = llRegionBottomLeft;
    this.llRegionBottomRight = llRegionBottomRight;
    this.llRegionTopLeft = llRegionTopLeft;
    this.llRegionTopRight = llRegionTopRight;
    this.tvOsdRegionBottomLeft = tvOsdRegionBottomLeft;
    this.tvOsdRegionBottomRight = tvOsdRegionBottomRight;
    this.tvOsdRegionTopLeft = tvOsdRegionTopLeft;
    this.tvOsdRegionTopRight = tvOsdRegionTopRight;
    this.tvRegionConfigBottomLeftContent = tvRegionConfigBottomLeftContent;
    this.tvRegionConfigBottomLeftTag = tvRegionConfigBottomLeftTag;
    this.tvRegionConfigBottomRightContent = tvRegionConfigBottomRightContent;
    this.tvRegionConfigBottomRightTag = tvRegionConfigBottomRightTag;
    this.tvRegionConfigTopLeftContent = tvRegionConfigTopLeftContent;
    this.tvRegionConfigTopLeftTag = tvRegionConfigTopLeftTag;
    this.tvRegionConfigTopRightContent = tvRegionConfigTopRightContent;
    this.tvRegionConfigTopRightTag = tvRegionConfigTopRightTag;
  }

  /**
   * Returns the LinearLayout passed to bind; when inflate ran with attachToParent true, this is
   * the same view that was added to the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater derives no layout params from a container and the
   * root is left detached for the caller to place.
   */
  @NonNull
  public static ActivityOsdConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent may be null only when attachToParent is false; with a true flag and a null parent, the
   * addView call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityOsdConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while the false flag stops
    // inflate from attaching; with true it would return parent instead of the layout root, so
    // attachment is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_osd_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a view is missing the exception is thrown while
    // root stays added to parent.
    return bind(root);
  }

  /**
   * Binds an existing tree whose root must be a LinearLayout containing every listed ID;
   * findViewById searches the root and its descendants, so the views may sit at any depth.
   */
  @NonNull
  public static ActivityOsdConfigBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found, which is what the error message reports.
    int id;
    // Each failed lookup breaks out to the throw below, and only the return inside this block
    // leaves normally, so a binding never holds a null view.
    missingId: {
      id = R.id.bt_save_osd_config;
      HwButton btSaveOsdConfig = rootView.findViewById(id);
      if (btSaveOsdConfig == null) {
        break missingId;
      }

      // The include is found as a plain View, then bound at once by LayoutTitleBinding.bind before
      // the region lookups continue.
      id = R.id.in_title;
      View inTitle = rootView.findViewById(id);
      if (inTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_inTitle = LayoutTitleBinding.bind(inTitle);

      id = R.id.ll_region_bottom_left;
      LinearLayout llRegionBottomLeft = rootView.findViewById(id);
      if (llRegionBottomLeft == null) {
        break missingId;
      }

      id = R.id.ll_region_bottom_right;
      LinearLayout llRegionBottomRight = rootView.findViewById(id);
      if (llRegionBottomRight == null) {
        break missingId;
      }

      id = R.id.ll_region_top_left;
      LinearLayout llRegionTopLeft = rootView.findViewById(id);
      if (llRegionTopLeft == null) {
        break missingId;
      }

      id = R.id.ll_region_top_right;
      LinearLayout llRegionTopRight = rootView.findViewById(id);
      if (llRegionTopRight == null) {
        break missingId;
      }

      id = R.id.tv_osd_region_bottom_left;
      TextView tvOsdRegionBottomLeft = rootView.findViewById(id);
      if (tvOsdRegionBottomLeft == null) {
        break missingId;
      }

      id = R.id.tv_osd_region_bottom_right;
      TextView tvOsdRegionBottomRight = rootView.findViewById(id);
      if (tvOsdRegionBottomRight == null) {
        break missingId;
      }

      id = R.id.tv_osd_region_top_left;
      TextView tvOsdRegionTopLeft = rootView.findViewById(id);
      if (tvOsdRegionTopLeft == null) {
        break missingId;
      }

      id = R.id.tv_osd_region_top_right;
      TextView tvOsdRegionTopRight = rootView.findViewById(id);
      if (tvOsdRegionTopRight == null) {
        break missingId;
      }

      id = R.id.tv_region_config_bottom_left_content;
      AutoAdjustSizeEditText tvRegionConfigBottomLeftContent = rootView.findViewById(id);
      if (tvRegionConfigBottomLeftContent == null) {
        break missingId;
      }

      id = R.id.tv_region_config_bottom_left_tag;
      TextView tvRegionConfigBottomLeftTag = rootView.findViewById(id);
      if (tvRegionConfigBottomLeftTag == null) {
        break missingId;
      }

      id = R.id.tv_region_config_bottom_right_content;
      AutoAdjustSizeEditText tvRegionConfigBottomRightContent = rootView.findViewById(id);
      if (tvRegionConfigBottomRightContent == null) {
        break missingId;
      }

      id = R.id.tv_region_config_bottom_right_tag;
      TextView tvRegionConfigBottomRightTag = rootView.findViewById(id);
      if (tvRegionConfigBottomRightTag == null) {
        break missingId;
      }

      id = R.id.tv_region_config_top_left_content;
      AutoAdjustSizeEditText tvRegionConfigTopLeftContent = rootView.findViewById(id);
      if (tvRegionConfigTopLeftContent == null) {
        break missingId;
      }

      id = R.id.tv_region_config_top_left_tag;
      TextView tvRegionConfigTopLeftTag = rootView.findViewById(id);
      if (tvRegionConfigTopLeftTag == null) {
        break missingId;
      }

      id = R.id.tv_region_config_top_right_content;
      AutoAdjustSizeEditText tvRegionConfigTopRightContent = rootView.findViewById(id);
      if (tvRegionConfigTopRightContent == null) {
        break missingId;
      }

      id = R.id.tv_region_config_top_right_tag;
      TextView tvRegionConfigTopRightTag = rootView.findViewById(id);
      if (tvRegionConfigTopRightTag == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout, and that happens only after every lookup has run.
      return new ActivityOsdConfigBinding((LinearLayout) rootView, btSaveOsdConfig,
          binding_inTitle, llRegionBottomLeft, llRegionBottomRight, llRegionTopLeft,
          llRegionTopRight, tvOsdRegionBottomLeft, tvOsdRegionBottomRight, tvOsdRegionTopLeft,
          tvOsdRegionTopRight, tvRegionConfigBottomLeftContent, tvRegionConfigBottomLeftTag,
          tvRegionConfigBottomRightContent, tvRegionConfigBottomRightTag,
          tvRegionConfigTopLeftContent, tvRegionConfigTopLeftTag, tvRegionConfigTopRightContent,
          tvRegionConfigTopRightTag);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing save
    // button is reported as its bt_save_osd_config entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID appears in the message, since the lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
