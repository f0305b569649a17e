/*
 * Binds each ToolApp to a tool_list_item row with its name, icon and install and uninstall
 * buttons, and fetches any icon that is not yet available locally.
 */
package com.huawei.netopen.ifield.business.tool;

import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.netopen.homenetwork.home.adpater.GenericListAdapter;
import com.huawei.netopen.ifield.business.tool.domain.ToolApp;
import com.huawei.netopen.ifield.business.tool.view.InstallButton;
import com.huawei.netopen.ifield.business.tool.view.ListInstallController;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import unnamed.ViewHolder;

public class ToolListAdapter extends GenericListAdapter<ToolApp> {

    public ToolListAdapter(Context context) {
        // No initial items; the list is supplied later through setItems.
        super(context, null, R.layout.tool_list_item);
    }

    @Override
    public void convert(ViewHolder holder, ToolApp toolApp, int position) {
        holder.setText(R.id.itemAppName, toolApp.getName(), true);
        final Bitmap appIcon = toolApp.getIcon().getLocalBitmap();
        if (appIcon != null) {
            holder.setImageBitmap(R.id.itemAppIcon, appIcon);
        } else {
            // The icon is not in memory yet; when the fetch completes, every row is rebound so
            // this row reads getLocalBitmap again.
            toolApp.getIcon().fetchBitmap(bitmap -> notifyDataSetChanged());
        }

        // A fresh controller is created on each bind, so recycled row buttons are wired to the
        // current tool.
        new ListInstallController(context, (InstallButton) holder.getView(R.id.bt_install_button),
                (HwButton) holder.getView(R.id.bt_uninstall_button)).bind(toolApp).setupClicks();
    }
}
