/*
 * Shows a grid of access-point models the user can pick for installation, then opens the WPS guide
 * for the chosen model. onCreateContent reads the OKC flag from the intent, binds the views and
 * the click listener, builds deviceList, and then initAdapter filters that list into icon/name
 * rows for the grid. Seven models are added only when the gateway is not a mesh ONT, and two more
 * only when a feature flag is on. A click reads the model name back from adapterData by grid
 * position and passes it, with the OKC flag, to StartApWpsActivity.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.homenetwork.ontmanage.model.WpsGuideEntity;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.huawei.netopen.common.util.Logger;

public class ChooseInstallDeviceType extends UIActivity {

    private static final String TAG = ChooseInstallDeviceType.class.getSimpleName();

    /**
     * The two keys are shared by the row maps built in initAdapter and the SimpleAdapter "from"
     * array, so both must use the same constants.
     */
    private static final String DEVICE_NAME_KEY = "name";

    private static final String DEVICE_ICON_KEY = "icon";

    private GridView gridView;

    /**
     * Rows are kept in the same order as the grid cells, which lets the click listener index this
     * list directly by position.
     */
    private List<Map<String, Object>> adapterData;

    /**
     * Read from the launching intent and forwarded unchanged to StartApWpsActivity on every item
     * click.
     */
    private boolean okcCapability;

    /**
     * @param context context
     * @param isOkcCap is OKC
     */
    public static void launch(Context context, boolean isOkcCap) {
        Intent intent = new Intent(context, ChooseInstallDeviceType.class);
        // The extra key must match the one read with getBooleanExtra in onCreateContent; a
        // mismatch silently yields the default false.
        intent.putExtra("okcCapability", isOkcCap);
        context.startActivity(intent);
    }

    private List<WpsGuideEntity> deviceList;

    private void initAdapter() {
        adapterData = new ArrayList<>();
        for (WpsGuideEntity deviceEnty : deviceList) {
            // Hidden entries are skipped before a row is made, so grid positions count only the
            // visible models.
            if (shouldHide(deviceEnty))
                continue;
            Map<String, Object> map = new HashMap<>();
            map.put(DEVICE_ICON_KEY, deviceEnty.getIcon());
            map.put(DEVICE_NAME_KEY, deviceEnty.getName());
            adapterData.add(map);
        }

        // The "from" and "to" arrays pair up by index: the icon goes to iv_ap_img and the name
        // goes to tv_ap_name.
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, adapterData, R.layout.item_gridview_ap_install_guide,
            new String[] {DEVICE_ICON_KEY, DEVICE_NAME_KEY}, new int[] {R.id.iv_ap_img, R.id.tv_ap_name});
        gridView.setAdapter(simpleAdapter);
    }

    private void initViews() {
        findViewById(R.id.iv_top_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.iv_top_title)).setText(R.string.ap_install);
        gridView = findViewById(R.id.gv_ap_type);
    }

    private void initListeners() {
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // The listener is attached in onCreateContent before initAdapter builds adapterData,
            // so this guard covers a click that arrives before any rows exist.
            if (null == adapterData || adapterData.isEmpty()) {
                return;
            }
            String apName = (String) adapterData.get(position).get(DEVICE_NAME_KEY);
            Logger.info(TAG, "onItemClick:name %s", apName);
            StartApWpsActivity.launch(ChooseInstallDeviceType.this, apName, okcCapability);
        });
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setUseDefaultStatusBar(false);
        okcCapability = getIntent().getBooleanExtra("okcCapability", false);
        initViews();
        initListeners();
        deviceList = new ArrayList<>();
        // On a mesh ONT only the two feature-gated models can appear, so with the feature off the
        // list and the grid stay empty.
        if (!OntDeviceUtil.isMeshOnt()) {
            deviceList.add(new WpsGuideEntity("WA8011V", R.drawable.app2_wa8011v));
            deviceList.add(new WpsGuideEntity("WA8011V5", R.drawable.app2_wa8011v5));
            deviceList.add(new WpsGuideEntity("WA8011Y", R.drawable.app2_wa8011y));
            deviceList.add(new WpsGuideEntity("WA8021V5", R.drawable.app2_wa8021v5));
            deviceList.add(new WpsGuideEntity("HG8031W5", R.drawable.app2_hg8031w5));
            deviceList.add(new WpsGuideEntity("K562", R.drawable.app2_k562));
            deviceList.add(new WpsGuideEntity("K562e", R.drawable.app2_k562e));
        }
        if (CommonUtil2.isFeatureEnabled()) {
            deviceList.add(new WpsGuideEntity("B671", R.drawable.app2_b671_1e3w));
            deviceList.add(new WpsGuideEntity("B675", R.drawable.app2_b675_1e3w));
        }
        initAdapter();
    }

    /**
     * Both flags are checked separately: B671 is added when isFeatureEnabled is true, but it is
     * still dropped here if isOptionalFeatureDisabled is also true.
     */
    private boolean shouldHide(WpsGuideEntity device) {
        return CommonUtil2.isOptionalFeatureDisabled()
            && (device.getName().equals("B671") || device.getName().equals("B675"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_intall_device_type;
    }
}
