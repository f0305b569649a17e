/*
 * Builds the guide as a plain AlertDialog with a title, a message and a single button.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.huawei.wefttr.assistant.R;

/**
 * Tells a first-time user how to place, move and remove devices and start the simulation.
 */
public class SimulationOperationGuideDialogFragment extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The button has no listener, so a tap only dismisses the dialog. requireContext throws if
        // the fragment is not attached, so this must run while it is.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.simulation_operation_guide_title)
                .setMessage(R.string.simulation_operation_guide)
                .setPositiveButton(R.string.simulation_i_knew, null)
                .create();
    }
}
