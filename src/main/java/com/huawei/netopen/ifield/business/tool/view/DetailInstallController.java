/*
 * Styles the detail screen's action button from the flag given by the binder, which is true when
 * the install button is visible.
 */
package com.huawei.netopen.ifield.business.tool.view;

import android.content.Context;

import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

public class DetailInstallController extends InstallButtonBinder {

    public DetailInstallController(Context context, InstallButton installButton, HwButton actionButton) {
        super(context, installButton, actionButton);
    }

    @Override
    public void applyStyle(Context context, boolean isInstalled, HwButton button) {
        // Visible install button: gray background with theme-coloured text; otherwise the standard
        // button background with white text.
        if (isInstalled) {
            button.setBackgroundResource(R.drawable.common_hwbutton_gray_background_v3);
            button.setTextColor(context.getColor(R.color.theme_color_v3));
        } else {
            button.setBackgroundResource(com.huawei.sdc.R.drawable.common_hwbutton_background_v3);
            button.setTextColor(context.getColor(R.color.white));
        }
    }
}
