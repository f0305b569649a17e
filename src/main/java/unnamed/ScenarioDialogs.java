/*
 * Shows the five scenario titles from string resources as a single-choice dialog. It turns the
 * confirmed row back into a ScenarioType through a parallel list. Cancelling calls nothing.
 */
package unnamed;

import android.app.Activity;

import com.huawei.netopen.homenetwork.common.view.ChoiceDialog;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ScenarioConfig;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ScenarioType;
import com.huawei.wefttr.assistant.R;

import java.util.Arrays;
import java.util.List;

/**
 * Lets the user pick the usage scenario the gateway optimizes its radios for.
 */
public final class ScenarioDialogs {
    /**
     * SCENARIOS and TITLES are parallel: row i of the dialog maps to SCENARIOS.get(i), so both
     * must keep the same order and length. Picking the second row, for example, gives HIGHDENSITY.
     */
    private static final List<ScenarioType> SCENARIOS = Arrays.asList(ScenarioType.NORMAL, ScenarioType.HIGHDENSITY,
            ScenarioType.LOWDENSITY, ScenarioType.SPARSE, ScenarioType.AUTO);

    private static final int[] TITLES = {R.string.wifi_scenario_normal, R.string.wifi_scenario_high_density,
        R.string.wifi_scenario_low_density, R.string.wifi_scenario_sparse, R.string.wifi_scenario_auto};

    private ScenarioDialogs() {
    }

    /**
     * Opens with the gateway's current scenario checked; confirming hands the checked one to the
     * callback.
     */
    public static void show(Activity activity, ScenarioConfig config, Callback<ScenarioType> callback) {
        CharSequence[] items = new CharSequence[TITLES.length];
        for (int i = 0; i < TITLES.length; i++) {
            items[i] = activity.getText(TITLES[i]);
        }
        // A null config, or a scenario type missing from SCENARIOS (indexOf gives -1), opens the
        // dialog with no row checked.
        int checked = config == null ? -1 : SCENARIOS.indexOf(config.getScenarioType());
        new ChoiceDialog.Builder(activity).setItemListener(new CommonDialog.DialogChoiceListener() {
            @Override
            public void onItemSelected(int selectedIndex) {
                // A negative index means no row is chosen; skipping it keeps SCENARIOS.get from
                // being called with -1.
                if (selectedIndex >= 0) {
                    callback.handle(SCENARIOS.get(selectedIndex));
                }
            }

            // Cancel leaves the callback uncalled, so the caller receives no result in that case.
            @Override
            public void cancel() {
            }
        }).setItems(items, checked).setTitle(R.string.wifi_scenario_title).setPositiveText(R.string.confirm)
                .setNegativeText(R.string.cancel).create().show();
    }
}
