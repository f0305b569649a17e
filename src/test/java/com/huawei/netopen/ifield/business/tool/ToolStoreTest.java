/*
 * Checks the tool store after login and gateway choice. The status tabs show a count per state.
 * Installing the first listed tool passes through a mobile-data confirm dialog and records an
 * install operation in the cloud. The detail screen then shows the tool and uninstalls it, after
 * which the first tab's count returns to four and the uninstall button is hidden.
 */
package com.huawei.netopen.ifield.business.tool;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;

/** The tool store's tabs, a tool's detail, its download and uninstall. */
public class ToolStoreTest extends AppTestBase {
    @Test
    public void downloadDetailAndUninstall() {
        loginToCloud();
        chooseGateway();
        ToolListActivity list = open(ToolListActivity.class);
        waitFor("the not-installed count", () -> "4".equals(count(list, 0))); // signal check, the speed tests, acceptance
        // Tab 1 counts installed tools, so it starts at 0 and is expected to reach 1 after the
        // install.
        assertEquals("0", count(list, 1));

        click(list, R.id.bt_install_button); // the first tool listed: Acceptance; on mobile data the app asks first
        assertEquals("You are on mobile data. Download anyway?", text(list, R.id.tv_message));
        click(list, R.id.positive_btn);
        waitFor("the tool installed", () -> "1".equals(count(list, 1)));
        assertEquals("install", cloud.pluginOperation("app-acceptance"));

        ToolDetailActivity detail = open(ToolDetailActivity.class, new Intent().putExtra("tool_id", "app-acceptance"));
        waitFor("the detail", () -> "Stand-in tools".equals(text(detail, R.id.appDeveloper)));
        assertEquals("Acceptance", text(detail, R.id.appName));
        assertEquals("1.0.0", text(detail, R.id.appVersion));
        assertEquals("Uninstall", text(detail, R.id.bt_detail_uninstall_button));
        click(detail, R.id.bt_detail_uninstall_button);
        waitFor("the tool uninstalled", () -> "uninstall".equals(cloud.pluginOperation("app-acceptance")));
        waitFor("the tool back in its tab", () -> "4".equals(count(list, 0)));
        assertEquals(View.GONE, view(detail, R.id.bt_detail_uninstall_button).getVisibility());
    }

    /**
     * Returns null while the tab's row has no view yet, since findViewByPosition then gives null;
     * in the waitFor callers, "4".equals(null) is false, so they keep polling.
     */
    private String count(ToolListActivity list, int tab) {
        RecyclerView tabs = (RecyclerView) view(list, R.id.rcy_status_num);
        View item = tabs.getLayoutManager().findViewByPosition(tab);
        return item == null ? null : ((TextView) item.findViewById(R.id.app_plugin_num)).getText().toString();
    }
}
