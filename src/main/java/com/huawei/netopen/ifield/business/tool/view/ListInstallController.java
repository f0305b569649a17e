/*
 * Styles the list row's action button the same way every time, with a gray background and
 * theme-coloured text, ignoring the installed flag.
 */
package com.huawei.netopen.ifield.business.tool.view;

import android.content.Context;

import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

public class ListInstallController extends InstallButtonBinder {

    public ListInstallController(Context context, InstallButton installButton, HwButton actionButton) {
        super(context, installButton, actionButton);
    }

    @Override
    public void applyStyle(Context context, boolean isInstalled, HwButton button) {
        button.setBackgroundResource(R.drawable.common_hwbutton_gray_background_v3);
        button.setTextColor(context.getColor(R.color.theme_color_v3));
    }
}
