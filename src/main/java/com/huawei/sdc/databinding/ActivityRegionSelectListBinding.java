/*
 * Binds the activity_region_select_list layout: inflate builds the tree and passes its root to
 * bind, which finds the search view, list, side bar, dialog text and included title by ID and
 * hands them to the private constructor. A missing ID makes bind throw a NullPointerException
 * naming it, so a returned binding has no null fields.
 */
package com.huawei.sdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.sdc.R;
import com.huawei.sdc.common.view.SideBar;
import com.huawei.uikit.phone.hwsearchview.widget.HwSearchView;

import unnamed.BindingRoot;

/**
 * {@link ActivityRegionSelectListBinding}<br>
 * 地域列表展示
 *
 */
public final class ActivityRegionSelectListBinding implements BindingRoot {
  /**
   * The view bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HwSearchView areaEdtSearch;

  @NonNull
  public final ListView areaListView;

  @NonNull
  public final SideBar areaSideBar;

  @NonNull
  public final TextView areaTxtDialog;

  /**
   * Nested binding of the included title layout, built as soon as its include view is found.
   */
  @NonNull
  public final LayoutTitleBinding inTitle;

  private ActivityRegionSelectListBinding(@NonNull LinearLayout rootView,
      @NonNull HwSearchView areaEdtSearch, @NonNull ListView areaListView,
      @NonNull SideBar areaSideBar, @NonNull TextView areaTxtDialog,
      @NonNull LayoutTitleBinding inTitle) {
    this.rootView = rootView;
    this.areaEdtSearch = areaEdtSearch;
    this.areaListView = areaListView;
    this.areaSideBar = areaSideBar;
    this.areaTxtDialog = areaTxtDialog;
    this.inTitle = inTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegionSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the addView call below would throw
   * otherwise; inflation itself never attaches, so the root handed to bind is always the inflated
   * layout root.
   */
  @NonNull
  public static ActivityRegionSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_region_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegionSelectListBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so that the throw after the block can name the missing ID; lookups
    // run search view, list, side bar, dialog text, then title, and the first absent one ends the
    // search.
    int id;
    missingId: {
      id = R.id.area_edtSearch;
      HwSearchView areaEdtSearch = rootView.findViewById(id);
      if (areaEdtSearch == null) {
        break missingId;
      }

      id = R.id.area_listView;
      ListView areaListView = rootView.findViewById(id);
      if (areaListView == null) {
        break missingId;
      }

      id = R.id.area_sideBar;
      SideBar areaSideBar = rootView.findViewById(id);
      if (areaSideBar == null) {
        break missingId;
      }

      id = R.id.area_txtDialog;
      TextView areaTxtDialog = rootView.findViewById(id);
      if (areaTxtDialog == null) {
        break missingId;
      }

      id = R.id.in_title;
      View inTitle = rootView.findViewById(id);
      if (inTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_inTitle = LayoutTitleBinding.bind(inTitle);

      // Reached only with all five views found; the cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new ActivityRegionSelectListBinding((LinearLayout) rootView, areaEdtSearch,
          areaListView, areaSideBar, areaTxtDialog, binding_inTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
