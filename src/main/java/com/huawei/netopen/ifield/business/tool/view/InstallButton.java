/*
 * Button whose label follows a tool's install state. It is hidden entirely for local login, and
 * also when the tool is INSTALLED.
 */
package com.huawei.netopen.ifield.business.tool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.huawei.netopen.ifield.business.tool.domain.InstallState;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.PreferenceStore;

public class InstallButton extends HwButton {

    /**
     * One label per state, filled once in the static block; every InstallState value has an entry.
     */
    private static final Map<InstallState, Integer> stateTextMap = new HashMap<>();

    static {
        stateTextMap.put(InstallState.INSTALLED, R.string.open);
        stateTextMap.put(InstallState.HAS_UPDATE, R.string.update);
        stateTextMap.put(InstallState.NOT_INSTALLED, R.string.plugin_download);
        stateTextMap.put(InstallState.INSTALLING, R.string.downloading);
        stateTextMap.put(InstallState.UPDATING, R.string.updating);
    }

    private InstallState state;

    public InstallButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 根据安装状态设置按钮文字和可见性
     *
     * @param state 状态
     */
    public InstallButton setState(InstallState state) {
        // On local login the button is hidden and the state field is not updated, so getStatus
        // keeps its previous value.
        if ("LOCAL_LOGIN".equals(PreferenceStore.getString("LOGIN_TYPE"))) {
            setVisibility(View.GONE);
            return this;
        }
        setVisibility(InstallState.INSTALLED == state ? View.GONE : View.VISIBLE);
        this.state = state;
        // A null state has no entry, so the text is left as it was.
        if (stateTextMap.get(state) != null) {
            setText(stateTextMap.get(state));
        }
        return this;
    }

    public InstallState getStatus() {
        return state;
    }
}
