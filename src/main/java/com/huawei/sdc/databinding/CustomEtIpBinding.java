/*
 * Binds the custom_et_ip layout: a LinearLayout root holding four EditText fields with ids
 * ip_first through ip_fourth. inflate builds the tree and hands it to bind. bind checks each
 * EditText by id and throws a NullPointerException naming the first one that is absent, so every
 * field of an instance is non-null. The root is stored twice, as rootView and as the public
 * linelayout field, and both refer to the same object.
 */
package com.huawei.sdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.sdc.R;

import unnamed.BindingRoot;

/**
 * View binding for the custom_et_ip layout
 *
 */
public final class CustomEtIpBinding implements BindingRoot {

    /**
     * rootView
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * ip_first id
     */
    @NonNull
    public final EditText ipFirst;

    /**
     * ip_fourth id
     */
    @NonNull
    public final EditText ipFourth;

    /**
     * ip_second id
     */
    @NonNull
    public final EditText ipSecond;

    /**
     * ip_third id
     */
    @NonNull
    public final EditText ipThird;

    /**
     * linelayout (the root layout itself)
     */
    @NonNull
    public final LinearLayout linelayout;

    /**
     * The parameters run first, fourth, second, third rather than in numeric order, so positional
     * callers must match this order.
     */
    private CustomEtIpBinding(@NonNull LinearLayout rootView, @NonNull EditText ipFirst, @NonNull EditText ipFourth,
            @NonNull EditText ipSecond, @NonNull EditText ipThird, @NonNull LinearLayout linelayout) {
        this.rootView = rootView;
        this.ipFirst = ipFirst;
        this.ipFourth = ipFourth;
        this.ipSecond = ipSecond;
        this.ipThird = ipThird;
        this.linelayout = linelayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomEtIpBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's XML layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomEtIpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root; the parent, if any, only
        // supplies LayoutParams here.
        View root = inflater.inflate(R.layout.custom_et_ip, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomEtIpBinding bind(@NonNull View rootView) {

        // Lookups run first, fourth, second, third, and id always holds the last one tried; with
        // ip_second and ip_third both missing, the error names ip_second.
        int id = R.id.ip_first;
        EditText ipFirst = rootView.findViewById(id);
        if (ipFirst != null) {
            id = R.id.ip_fourth;
            EditText ipFourth = rootView.findViewById(id);
            if (ipFourth != null) {
                id = R.id.ip_second;
                EditText ipSecond = rootView.findViewById(id);
                if (ipSecond != null) {
                    id = R.id.ip_third;
                    EditText ipThird = rootView.findViewById(id);
                    if (ipThird != null) {
                        // The root itself is the linelayout, so it must be a LinearLayout, and the
                        // same object is passed as both rootView and linelayout.
                        LinearLayout linelayout = (LinearLayout) rootView;
                        return new CustomEtIpBinding(linelayout, ipFirst, ipFourth, ipSecond, ipThird,
                            linelayout);
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
