/*
 * Result list adapter whose empty placeholder follows the keyword. A blank keyword gets a bare
 * empty item, while a non-blank keyword with no results gets a no-data message containing the
 * keyword, shown with the no_record image.
 */
package com.huawei.netopen.homenetwork.ontmanage.devicesearch;

import android.content.Context;

import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.EmptyItem;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.HeaderAdapter;
import com.huawei.wefttr.assistant.R;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * 设备搜索结果列表适配器
 */
public class DeviceSearchAdapter extends HeaderAdapter {

    private final Context context;

    public DeviceSearchAdapter(Context context) {
        super(new EmptyItem(0, 0));
        this.context = context;
    }

    public void updateEmptyState(String keyword, int dataSize) {
        if (StringUtils.isBlank(keyword)) {
            setEmptyItem(new EmptyItem(0,0));
            return;
        }
        // When there are results the empty item is not touched, so it keeps whatever was set
        // before.
        if (dataSize > 0) {
            return;
        }
        String emptyTip = String.format(Locale.ROOT, context.getString(R.string.device_search_nodata), keyword);
        setEmptyItem(new EmptyItem(emptyTip, R.drawable.no_record));
    }
}
