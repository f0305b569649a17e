/*
 * Handles the answer to one page request for the solution list. Both outcomes first reset the
 * footer and clear the adapter's loadingMore flag, so another page can be asked for. A non-empty
 * page is appended to the adapter. An empty or null page removes the footer and shows a toast
 * saying there is no more data. A failure is logged and shown as a toast while the footer stays.
 */
package unnamed;

import android.view.View;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationTaskResult;
import com.huawei.wefttr.assistant.R;

import java.util.List;

/**
 * Next page of saved solutions asked for by the list footer: appends it, or drops the footer when
 * nothing more comes.
 */
class HistoryQueryCallback implements Callback<List<SimulationTaskResult>> {
    private final SimulationHouseAdapter adapter;

    private final View hint;

    private final View progressBar;

    private final View footer;

    HistoryQueryCallback(SimulationHouseAdapter adapter, View hint, View progressBar, View footer) {
        this.adapter = adapter;
        this.hint = hint;
        this.progressBar = progressBar;
        this.footer = footer;
    }

    @Override
    public void handle(List<SimulationTaskResult> result) {
        // Reset first, so the footer leaves its loading state whatever the outcome.
        restoreFooter();
        if (result == null || result.isEmpty()) {
            adapter.removeFooter();
            SingleToastUtils.showToast(footer.getContext(), R.string.no_more_data);
            return;
        }
        adapter.appendItems(result);
    }

    @Override
    public void exception(ActionException exception) {
        restoreFooter();
        Logger.error(SimulationHouseAdapter.TAG, "queryWiFiSimulationHistoryRecord failed", exception);
        SingleToastUtils.showToast(footer.getContext(), R.string.data_load_failed);
    }

    private void restoreFooter() {
        // Lets the adapter ask for the next page again.
        adapter.loadingMore = false;
        // The spinner gives way to the hint text.
        progressBar.setVisibility(View.GONE);
        hint.setVisibility(View.VISIBLE);
    }
}
