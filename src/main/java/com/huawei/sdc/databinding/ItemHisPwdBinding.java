/*
 * Wraps the item_his_pwd layout, whose root is itself a single TextView, so no child lookups are
 * needed: inflate produces the view and bind reuses it as both the root and text1.
 */
package com.huawei.sdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.sdc.R;

import unnamed.BindingRoot;

public final class ItemHisPwdBinding implements BindingRoot {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ItemHisPwdBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHisPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHisPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_his_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView is rejected up front, since casting null succeeds and would otherwise yield a
   * binding holding nulls; a root that isn't a TextView throws ClassCastException at the cast.
   */
  @NonNull
  public static ItemHisPwdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text1 = (TextView) rootView;

    return new ItemHisPwdBinding((TextView) rootView, text1);
  }
}
