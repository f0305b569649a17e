package unnamed;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.ifield.business.wificonveragesimulation.base.SimulationKeys;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.WifiResult;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationData;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationResult;
import com.huawei.wefttr.assistant.R;

import java.util.Locale;

/**
 * Rates a simulation: the share of indoor points whose 2.4G signal is good enough.
 */
public final class SimulationResultAnalyzer {

    /**
     * dBm from which a point counts as covered; weaker points are drawn orange to red.
     */
    private static final float GOOD_SIGNAL_RSSI = -65.0F;

    private static final int PERCENT = 100;

    private static final int RANK_GOOD = 1;

    private static final int RANK_WEAK = 2;

    private static final SimulationResultAnalyzer INSTANCE = new SimulationResultAnalyzer();

    private SimulationResultAnalyzer() {
    }

    public static SimulationResultAnalyzer getInstance() {
        return INSTANCE;
    }

    /**
     * Null when the result holds no indoor point. Rank 1 ("perfect") when at least
     * DEFAULT_QUALITY_THRESHOLD percent of the indoor points are covered; otherwise rank 2 with an
     * advice to add an access point.
     */
    public WifiResult analyze(SimulationResult simulationResult) {
        if (simulationResult == null || simulationResult.getDataList() == null) {
            return null;
        }
        int indoor = 0;
        int covered = 0;
        for (SimulationData data : simulationResult.getDataList()) {
            // Outdoor points count neither as indoor nor as covered.
            if (data.isExterior()) {
                continue;
            }
            indoor++;
            // Only the 2.4G value is judged, and exactly -65 dBm counts as covered.
            if (data.getG2P4Value() >= GOOD_SIGNAL_RSSI) {
                covered++;
            }
        }
        // An empty list or an all-outdoor result gives null; this also keeps the division below
        // from dividing by zero.
        if (indoor == 0) {
            return null;
        }
        // Integer division truncates: 2 covered of 3 indoor gives 66, not 67.
        int coverage = covered * PERCENT / indoor;
        BaseApplication app = BaseApplication.getInstance();
        WifiResult result = new WifiResult();
        // Locale.ROOT keeps the percentage in ASCII digits, while the surrounding text comes from
        // the localized resource.
        result.setSignalCoverage(String.format(Locale.ROOT, app.getString(R.string.simulation_coverage_result), coverage));
        // The truncated value is compared, so 79.9 percent counts as 79.
        if (coverage >= SimulationKeys.DEFAULT_QUALITY_THRESHOLD) {
            result.setRank(RANK_GOOD);
            result.setSignalQuality(app.getString(R.string.perfect));
        } else {
            // The suggestion is set only on this branch; good results leave it unset.
            result.setRank(RANK_WEAK);
            result.setSignalQuality(app.getString(R.string.simulation_quality_weak));
            result.setSuggestion(app.getString(R.string.simulation_advise) + app.getString(R.string.simulation_advise_add_ap));
        }
        return result;
    }
}
