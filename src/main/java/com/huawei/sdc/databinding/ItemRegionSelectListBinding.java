/*
 * Binds the item_region_select_list layout, a LinearLayout root holding a LinearLayout, a
 * RadioButton and three TextViews. inflate creates the tree from the resource and passes it to
 * bind, which finds the five children by id and builds the binding through the private
 * constructor; getRoot returns the root. A missing child makes bind throw, so no binding is built
 * with null fields.
 */
package com.huawei.sdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.sdc.R;

import unnamed.BindingRoot;

public final class ItemRegionSelectListBinding implements BindingRoot {
  /**
   * Set from the cast rootView in bind, while itemAreaLLArea is found by its id inside the tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAreaLLArea;

  @NonNull
  public final RadioButton itemAreaRtnSelect;

  @NonNull
  public final TextView itemAreaTxtAreaId;

  @NonNull
  public final TextView itemAreaTxtAreaName;

  @NonNull
  public final TextView itemAreaTxtLetter;

  private ItemRegionSelectListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAreaLLArea, @NonNull RadioButton itemAreaRtnSelect,
      @NonNull TextView itemAreaTxtAreaId, @NonNull TextView itemAreaTxtAreaName,
      @NonNull TextView itemAreaTxtLetter) {
    this.rootView = rootView;
    this.itemAreaLLArea = itemAreaLLArea;
    this.itemAreaRtnSelect = itemAreaRtnSelect;
    this.itemAreaTxtAreaId = itemAreaTxtAreaId;
    this.itemAreaTxtAreaName = itemAreaTxtAreaName;
    this.itemAreaTxtLetter = itemAreaTxtLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the view with addView when attachToParent
   * is true; a null parent works only when attachToParent is false.
   */
  @NonNull
  public static ItemRegionSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_region_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared; the first null leaves id on that view and
   * skips the rest. A tree lacking item_area_txtAreaName, for instance, fails after three
   * successful lookups, and the message names that id.
   */
  @NonNull
  public static ItemRegionSelectListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.item_area_lLArea;
      LinearLayout itemAreaLLArea = rootView.findViewById(id);
      if (itemAreaLLArea == null) {
        break missingId;
      }

      id = R.id.item_area_rtnSelect;
      RadioButton itemAreaRtnSelect = rootView.findViewById(id);
      if (itemAreaRtnSelect == null) {
        break missingId;
      }

      id = R.id.item_area_txtAreaId;
      TextView itemAreaTxtAreaId = rootView.findViewById(id);
      if (itemAreaTxtAreaId == null) {
        break missingId;
      }

      id = R.id.item_area_txtAreaName;
      TextView itemAreaTxtAreaName = rootView.findViewById(id);
      if (itemAreaTxtAreaName == null) {
        break missingId;
      }

      id = R.id.item_area_txtLetter;
      TextView itemAreaTxtLetter = rootView.findViewById(id);
      if (itemAreaTxtLetter == null) {
        break missingId;
      }

      return new ItemRegionSelectListBinding((LinearLayout) rootView, itemAreaLLArea,
          itemAreaRtnSelect, itemAreaTxtAreaId, itemAreaTxtAreaName, itemAreaTxtLetter);
    }
    // A root that isn't a LinearLayout never reaches here: it passes every lookup and then fails
    // the cast in the return with ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
