/*
 * Binds the dialog_list_item row layout. Its LinearLayout root holds a TextView
 * bt_input_device_name, a RadioButton id_radio, a nested LinearLayout ll_dialog_sub_title, an
 * EditText tv_dialog_sub_title and a TextView tv_select_text. inflate inflates the row and calls
 * bind. bind looks up the five children in order and throws a NullPointerException naming the
 * first missing id. Unlike the dialog_act_stat bindings, the inner LinearLayout here is found by
 * id rather than taken from the root.
 */
package com.huawei.sdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.sdc.R;

import unnamed.BindingRoot;

/**
 * DialogList Item
 *
 */
public final class DialogListItemBinding implements BindingRoot {

    /**
     * rootView
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * bt_input_device_name id
     */
    @NonNull
    public final TextView btInputDeviceName;

    /**
     * id_radio id
     */
    @NonNull
    public final RadioButton idRadio;

    /**
     * ll_dialog_sub_title id
     */
    @NonNull
    public final LinearLayout llDialogSubTitle;

    /**
     * tv_dialog_sub_title id
     */
    @NonNull
    public final EditText tvDialogSubTitle;

    /**
     * tv_select_text id
     */
    @NonNull
    public final TextView tvSelectText;

    /**
     * Private, so every instance comes from bind with all five children present.
     */
    private DialogListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btInputDeviceName,
            @NonNull RadioButton idRadio, @NonNull LinearLayout llDialogSubTitle,
            @NonNull EditText tvDialogSubTitle, @NonNull TextView tvSelectText) {
        this.rootView = rootView;
        this.btInputDeviceName = btInputDeviceName;
        this.idRadio = idRadio;
        this.llDialogSubTitle = llDialogSubTitle;
        this.tvDialogSubTitle = tvDialogSubTitle;
        this.tvSelectText = tvSelectText;
    }

    /**
     * Returns the outer LinearLayout passed to bind, not llDialogSubTitle.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the row root itself; a given parent only provides its
        // LayoutParams.
        View root = inflater.inflate(R.layout.dialog_list_item, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogListItemBinding bind(@NonNull View rootView) {

        // id records the current lookup, so at the throw it names the failing view; e.g. if
        // id_radio is missing, the message names id_radio and the three later ids are not
        // searched.
        int id = R.id.bt_input_device_name;
        TextView btInputDeviceName = rootView.findViewById(id);
        if (btInputDeviceName != null) {
            id = R.id.id_radio;
            RadioButton idRadio = rootView.findViewById(id);
            if (idRadio != null) {
                id = R.id.ll_dialog_sub_title;
                LinearLayout llDialogSubTitle = rootView.findViewById(id);
                if (llDialogSubTitle != null) {
                    id = R.id.tv_dialog_sub_title;
                    // findViewById's result is cast to the declared type on assignment, so the
                    // view under tv_dialog_sub_title must be an EditText or this line throws
                    // ClassCastException.
                    EditText tvDialogSubTitle = rootView.findViewById(id);
                    if (tvDialogSubTitle != null) {
                        id = R.id.tv_select_text;
                        TextView tvSelectText = rootView.findViewById(id);
                        if (tvSelectText != null) {
                            // The root must be a LinearLayout for this cast, which runs only after
                            // all five lookups succeed.
                            return new DialogListItemBinding((LinearLayout) rootView, btInputDeviceName, idRadio,
                                llDialogSubTitle, tvDialogSubTitle, tvSelectText);
                        }
                    }
                }
            }
        }
        // The failing id is resolved to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
