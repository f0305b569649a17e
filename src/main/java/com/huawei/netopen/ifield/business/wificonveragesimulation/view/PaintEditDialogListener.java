/*
 * A CommonDialog button listener whose confirm action makes the held PaintEditView delete its
 * current item; it overrides no other button.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.view;

import com.huawei.netopen.homenetwork.common.view.CommonDialog;

class PaintEditDialogListener extends CommonDialog.ButtonListener {

    final PaintEditView paintEditView;

    PaintEditDialogListener(PaintEditView paintEditView) {
        this.paintEditView = paintEditView;
    }

    @Override
    public void confirm() {
        paintEditView.deleteCurrentItem();
    }
}
