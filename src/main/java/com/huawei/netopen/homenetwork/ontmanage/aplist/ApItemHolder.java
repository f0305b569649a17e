/*
 * Binds one access-point row of the AP list and handles taps on it. The base holder fills the
 * icon, display name and formatted MAC from the row's LanDevice. OnlineApHolder adds a signal
 * icon, delivered through a loader callback, and the access-type text. OfflineApHolder adds the
 * last offline time. ONLINE_FACTORY and OFFLINE_FACTORY inflate the matching layout and return the
 * matching subclass, so each list gets one row style from the factory it was given. A tap opens
 * StaDetailActivity with the MAC when CommonUtil2.isNonLocalRouter holds, and otherwise
 * ApManageActivity with the whole device.
 */
package com.huawei.netopen.homenetwork.ontmanage.aplist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ItemViewHolder;
import com.huawei.netopen.homenetwork.ont.device.util.DeviceDisplayUtil;
import com.huawei.netopen.homenetwork.ontmanage.ApManageActivity;
import com.huawei.netopen.homenetwork.sta.StaDetailActivity;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.wefttr.assistant.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.DeviceIconLoader;

/**
 * 列表Item展示
 *
 */
public class ApItemHolder extends ItemViewHolder<ApListItem> {
    private static final int MILLIS_PER_SECOND = 1000;
    /**
     * Used by the online list. It inflates item_ap_online without attaching it to root, as
     * RecyclerView requires, and wraps it in OnlineApHolder.
     */
    protected static final MultiTypeAdapter.ViewHolderFactory ONLINE_FACTORY = new MultiTypeAdapter.ViewHolderFactory() {
        @Override
        public ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup root) {
            View rootView = inflater.inflate(R.layout.item_ap_online, root, false);

            return new OnlineApHolder(rootView);
        }
    };
    /**
     * Offline counterpart: item_ap_offline is wrapped in OfflineApHolder, which looks up
     * ap_offline_time in that layout.
     */
    protected static final MultiTypeAdapter.ViewHolderFactory OFFLINE_FACTORY = new MultiTypeAdapter.ViewHolderFactory() {
        @Override
        public ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup root) {
            View rootView = inflater.inflate(R.layout.item_ap_offline, root, false);

            return new OfflineApHolder(rootView);
        }
    };
    /**
     * Pattern is month/day hour:minute with a fixed English locale, so the output does not follow
     * the device language. One instance is shared by every offline row.
     */
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("MM/dd HH:mm", Locale.ENGLISH);
    private final ImageView iconView;
    private final TextView nameView;
    private final TextView macView;

    /**
     * initialize
     *
     */
    public ApItemHolder(@NonNull View rootView) {
        super(rootView);
        // Every layout used with these holders must contain ap_icon, ap_name and ap_mac.
        // Subclasses look up their extra views only after this constructor has run.
        iconView = rootView.findViewById(R.id.ap_icon);
        nameView = rootView.findViewById(R.id.ap_name);
        macView = rootView.findViewById(R.id.ap_mac);
    }

    /**
     * 绑定数据
     *
     * @param adapter  adapter
     * @param position 位置
     * @param payloads 载入
     */
    @Override
    protected void bind(MultiTypeAdapter adapter, int position, List<Object> payloads) {
        // Subclasses call this bind first, so icon, name and MAC are set before their own extra
        // fields.
        super.bind(adapter, position, payloads);
        Context ctx = itemView.getContext();
        LanDevice device = item.device;

        iconView.setImageResource(DeviceDisplayUtil.getDeviceIconResId(ctx, device));

        // The same true flag is passed to getDisplayName in ApListFragment's name sort, so rows
        // are ordered by exactly the text they show.
        nameView.setText(DeviceDisplayUtil.getDisplayName(device, true));
        macView.setText(DeviceDisplayUtil.formatMac(device.getMac()));
    }

    @Override
    protected void onItemClick(MultiTypeAdapter adapter, View view) {
        LanDevice lanDevice = item.device;
        // The cast means these holders only work inside an ApListAdapter, which supplies the
        // activity used to start the next page.
        Activity hostActivity = ((ApListAdapter) adapter).getHostActivity();

        Intent intent;
        // Non-local routers open the station detail page, keyed only by MAC. All other APs open
        // the management page, which receives the LanDevice itself as an extra.
        if (CommonUtil2.isNonLocalRouter(lanDevice.isAp(), lanDevice.getApDeviceType())) {
            intent = new Intent(hostActivity, StaDetailActivity.class);
            intent.putExtra("translate_mac", lanDevice.getMac());
        } else {
            intent = new Intent(hostActivity, ApManageActivity.class);
            intent.putExtra("lanDevice", lanDevice);
        }
        hostActivity.startActivity(intent);
    }

    /**
     * 在线AP样式
     */
    private static class OnlineApHolder extends ApItemHolder {

        private final TextView connectTypeView;

        private final ImageView signalView;

        /**
         * OnlineApHolder的初始化方法
         */
        OnlineApHolder(@NonNull View rootView) {
            super(rootView);
            connectTypeView = rootView.findViewById(R.id.ap_connect_type);
            signalView = rootView.findViewById(R.id.ap_signal);
        }

        /**
         * 绑定在线AP数据
         *
         * @param adapter  adapter
         * @param position 位置
         * @param payloads 载入
         */
        @Override
        protected void bind(MultiTypeAdapter adapter, int position, List<Object> payloads) {
            super.bind(adapter, position, payloads);
            LanDevice lanDevice = item.device;
            // The signal icon comes back through a callback rather than a return value, so the
            // view is updated whenever the loader calls back.
            DeviceIconLoader.getInstance()
                    .loadDeviceIcon(lanDevice, (signalIcon) -> {
                        signalView.setImageResource(signalIcon);
                    });
            connectTypeView.setText(DeviceAccessUtils.getAccessTypeText(itemView.getContext(), lanDevice));
        }

    }

    /**
     * 离线AP样式
     */
    private static class OfflineApHolder extends ApItemHolder {

        private final TextView offlineTimeView;

        /**
         * initialize view
         */
        OfflineApHolder(@NonNull View rootView) {
            super(rootView);
            offlineTimeView = rootView.findViewById(R.id.ap_offline_time);
        }

        @Override
        protected void bind(MultiTypeAdapter adapter, int position, List<Object> payloads) {
            super.bind(adapter, position, payloads);
            BaseApplication application = BaseApplication.getInstance();
            LanDevice device = item.device;
            // getLastOfflineTime is in seconds. formatTime scales it to milliseconds before
            // formatting.
            String lastOnlineTime = formatTime(device.getLastOfflineTime());
            // The time and the offline string are joined with no separator, so any spacing must
            // come from the string resource.
            offlineTimeView.setText(lastOnlineTime + application.getResources().getString(R.string.offline));
        }

        // 将秒级时间戳格式化为时间字符串
        private synchronized String formatTime(long time) {
            // Seconds become milliseconds. A time of 90 becomes the text 90000, which is parsed
            // back to 90000 ms for the Date.
            String lastOnline = String.valueOf(time * MILLIS_PER_SECOND);
            return TIME_FORMAT.format(new Date(Long.parseLong(lastOnline)));
        }
    }
}
