/*
 * Device list that shows devices which are online and not blacklisted, as OnLineItem rows ordered
 * by most recent last-online time. All rows are built through one static view holder factory.
 * After each refresh under local login, it asks the camera service to query statuses and redraws
 * the list when the answer arrives, if the fragment is visible. Binding reads the cached camera
 * status, so that redraw is what lets activated cameras switch to the cloud-config state. A row
 * click opens AP management for access points and station details for all other devices.
 */
package com.huawei.netopen.homenetwork.ont.device.listfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ItemViewHolder;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ViewTypeItem;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.homenetwork.ontmanage.ApManageActivity;
import com.huawei.netopen.homenetwork.sdc.CameraStatus;
import com.huawei.netopen.homenetwork.sdc.SdcInteractService;
import com.huawei.netopen.homenetwork.sta.StaDetailActivity;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.wefttr.assistant.R;

import java.util.List;

import unnamed.DeviceIconLoader;
import unnamed.ListAdapter;
import unnamed.LanDeviceList;
import com.huawei.netopen.common.util.Logger;

public class OnLineDeviceListFragment extends DeviceListFragment {
    private static final String TAG = OnLineDeviceListFragment.class.getSimpleName();

    /**
     * 只展示在线设备
     */
    public static boolean isOnlineDevice(LanDevice lanDevice) {
        // Both conditions must hold, so an online device that is on the blacklist is left out of
        // this list.
        return lanDevice.isOnline() && !BlackListDeviceListFragment.isBlackListDevice(lanDevice);
    }

    /**
     * Lets the static nested holder log under this fragment's tag.
     */
    static String getLogTag() {
        return TAG;
    }

    @Override
    protected DeviceItem createItem(LanDevice lanDevice) {
        return new OnLineItem(lanDevice);
    }

    @Override
    protected boolean matchesFilter(LanDevice device) {
        return isOnlineDevice(device);
    }

    @Override
    public ListAdapter<DeviceItem> createAdapter() {
        // Rows use the online row layout, and an empty list shows the online-specific tip.
        return new DeviceListAdapter<>(this, R.string.empty_online_device_list_tip);
    }

    @Override
    protected void refreshDevices(LanDeviceList lanDeviceList) {
        // The base refresh runs first, so the rows exist before any camera status redraw.
        super.refreshDevices(lanDeviceList);
        // Without local login the camera query is skipped, and camera rows keep the plain online
        // look.
        if (!CommonUtil2.isLocalLogin()) {
            return;
        }
        SdcInteractService.getInstance().queryCameraStatus(new Callback<Boolean>() {
            @Override
            public void handle(Boolean result) {
                // The Boolean result is not read. Any answer triggers a full redraw, and only
                // while the fragment is visible.
                if (isVisible()) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void exception(ActionException e) {

            }
        });
    }

    /**
     * Static and shared by every OnLineItem. The row is inflated without attaching it to the
     * parent, leaving attachment to the list.
     */
    private static final MultiTypeAdapter.ViewHolderFactory VIEW_HOLDER_FACTORY = new MultiTypeAdapter.ViewHolderFactory() {

        @Override
        public ItemViewHolder<OnLineItem> createViewHolder(LayoutInflater inflater,
            ViewGroup parent) {
            // Inflates the online row layout for each new holder.
            View view = inflater.inflate(R.layout.layout_connected_device_item_online, parent, false);
            return new OnLineViewHolder(view);
        }
    };

    private static class OnLineViewHolder extends DeviceViewHolder<OnLineItem> {
        ImageView wifiSignalIcon;

        TextView cloudConfigText;

        TextView deviceStatusText;

        OnLineViewHolder(View itemView) {
            super(itemView);

            wifiSignalIcon = itemView.findViewById(R.id.im_device_wifi_signal);
            cloudConfigText = itemView.findViewById(R.id.tv_cloud_config);
            deviceStatusText = itemView.findViewById(R.id.tv_device_status);
        }

        @Override
        protected void bind(MultiTypeAdapter adapter, int index,
            List<Object> payloads) {
            super.bind(adapter, index, payloads);

            LanDevice device = item.device;
            // The loader reports a drawable id that is set on the signal icon view.
            DeviceIconLoader.getInstance().loadDeviceIcon(device, wifiSignalIcon::setImageResource);
            descText.setText(getAccessTypeText(device));
            // Visibility is reset on every bind, because a recycled holder may still carry the
            // hidden or shown state from a previous camera or wired row.
            deviceStatusText.setVisibility(View.VISIBLE);
            wifiSignalIcon.setVisibility(View.VISIBLE);
            cloudConfigText.setVisibility(View.GONE);

            // A recently connected wired device gets the unknown-connection text in place of the
            // access type, and no signal icon.
            if (OntDeviceUtil.isRecentlyConnectedWired(device)) {
                Context baseContext = BaseApplication.getInstance().getBaseContext();
                descText.setText(baseContext.getString(R.string.dev_connect_type_unknow));
                wifiSignalIcon.setVisibility(View.GONE);
            }
            // Camera status is used only under local login and only for devices whose type is
            // exactly "Camera".
            if (CommonUtil2.isLocalLogin() && "Camera".equals(device.getApDeviceType())) {
                CameraStatus cameraStatus = SdcInteractService.getInstance()
                    .getCameraStatus(device.getMac());
                // No cached status yet means the row keeps the default visibility until the status
                // query triggers a redraw.
                if (cameraStatus == null) {
                    return;
                }
                // An activated camera swaps the status text and signal icon for the cloud-config
                // text.
                if (cameraStatus.isActivated()) {
                    deviceStatusText.setVisibility(View.GONE);
                    wifiSignalIcon.setVisibility(View.GONE);
                    cloudConfigText.setVisibility(View.VISIBLE);

                    // The listener reads item.device when clicked, so it always acts on the item
                    // currently bound. The top activity is cast to UIActivity for the IoT enable
                    // status query.
                    cloudConfigText.setOnClickListener(view -> SdcInteractService.getInstance()
                        .queryIotEnableStatus(
                            (UIActivity) BaseApplication.getInstance().getTopActivity(), item.device,
                            false));
                } else {
                    // A camera that is not activated gets the same defaults as any other online
                    // row.
                    deviceStatusText.setVisibility(View.VISIBLE);
                    wifiSignalIcon.setVisibility(View.VISIBLE);
                    cloudConfigText.setVisibility(View.GONE);
                }
            }
        }

        private String getAccessTypeText(LanDevice device) {
            return DeviceAccessUtils
                .getAccessTypeText(BaseApplication.getInstance().getBaseContext(), device);
        }

        @Override
        protected void onItemClick(MultiTypeAdapter adapter, View view) {
            Activity activity = ((DeviceListAdapter) adapter).getFragment()
                .getActivity();
            if (activity == null) {
                Logger.error(getLogTag(), "Unexpected null activity");
                return;
            }
            Intent intent;
            LanDevice lanDevice = item.device;
            // Access points open AP management with the whole LanDevice as an extra, while other
            // devices open the station detail screen with only their MAC.
            if (lanDevice.isAp()) {
                intent = new Intent(activity, ApManageActivity.class);
                intent.putExtra("lanDevice", lanDevice);

            } else {
                intent = new Intent(activity, StaDetailActivity.class);
                intent.putExtra("translate_mac", lanDevice.getMac());
            }
            activity.startActivity(intent);
        }
    }

    public static class OnLineItem extends DeviceItem {

        public OnLineItem(LanDevice lanDevice) {
            super(lanDevice, VIEW_HOLDER_FACTORY);
        }

        @Override
        public int compareTo(ViewTypeItem o) {
            // Descending by last online time. For example, this=50 and another=80 returns 30, so
            // the device seen online more recently comes first.
            DeviceItem another = (DeviceItem) o;
            //控制倒序
            return (int) (another.device.getLastOnlineTime() - device.getLastOnlineTime());
        }
    }
}
