/*
 * Draws one search result row and opens the matching detail screen when tapped. bind shows the
 * device icon and the name, formatted MAC and IP, coloring the matched part from the ranges
 * DeviceSearchItem recorded. It also sets the online, offline, access type and blacklist badges.
 * onItemClick routes stations to StaDetailActivity and AP results either to StaDetailActivity or
 * to ApManageActivity, depending on CommonUtil2.isNonLocalRouter.
 */
package com.huawei.netopen.homenetwork.ontmanage.devicesearch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.hms.petalspeed.speedtest.common.utils.StringUtil;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ItemViewHolder;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ont.device.util.DeviceDisplayUtil;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.homenetwork.ontmanage.ApManageActivity;
import com.huawei.netopen.homenetwork.sta.StaDetailActivity;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.wefttr.assistant.R;

import java.util.List;

/**
 * 设备搜索结果列表项
 */
public class DeviceViewHolder extends ItemViewHolder<DeviceSearchItem> {

    private final ImageView icon;

    private final TextView nameView;

    private final TextView macView;

    private final LinearLayout ipLayout;

    private final TextView ipView;

    private final TextView onlineView;

    private final TextView offlineView;

    private final TextView accessTypeView;

    private final TextView blackView;

    public DeviceViewHolder(@NonNull View itemView) {
        super(itemView);
        this.icon = itemView.findViewById(R.id.tv_device_image);
        this.nameView = itemView.findViewById(R.id.tv_device_name);
        this.macView = itemView.findViewById(R.id.tv_device_mac);
        this.ipLayout = itemView.findViewById(R.id.ll_device_ip);
        this.ipView = itemView.findViewById(R.id.tv_device_ip);
        this.onlineView = itemView.findViewById(R.id.tv_device_online);
        this.offlineView = itemView.findViewById(R.id.tv_device_offline);
        this.accessTypeView = itemView.findViewById(R.id.tv_device_access_type);
        this.blackView = itemView.findViewById(R.id.tv_device_black);
    }

    @Override
    protected void onItemClick(MultiTypeAdapter adapter, View v) {
        // The search type chosen by the activity decides the target; any type other than "AP" is
        // handled as a station.
        boolean ap = StringUtil.isEqual("AP", item.getSearchType());
        LanDevice lanDevice = item.getDevice();
        Intent intent = new Intent(itemView.getContext(),ap ? ApManageActivity.class : StaDetailActivity.class);
        // Stations open StaDetailActivity, keyed by MAC under the translate_mac extra.
        if (!ap) {
            intent.putExtra("translate_mac", item.getDevice().getMac());
            itemView.getContext().startActivity(intent);
            return;
        }
        // For AP results the intent built above is replaced. When isNonLocalRouter holds for the
        // device's AP flag and type, the device opens like a station, by MAC. Otherwise
        // ApManageActivity receives the whole LanDevice under lanDevice.
        boolean apOrGatewaySite = CommonUtil2.isNonLocalRouter(lanDevice.isAp(),lanDevice.getApDeviceType());
        if (apOrGatewaySite) {
            intent = new Intent(itemView.getContext(),StaDetailActivity.class);
            intent.putExtra("translate_mac", lanDevice.getMac());
        } else {
            intent = new Intent(itemView.getContext(),ApManageActivity.class);
            intent.putExtra("lanDevice", lanDevice);
        }
        itemView.getContext().startActivity(intent);
    }

    @Override
    protected void bind(MultiTypeAdapter adapter, int position, List<Object> payloads) {
        super.bind(adapter, position, payloads);

        DeviceSearchInfo info = item.getMatchInfo();
        LanDevice device = item.getDevice();

        Context context = itemView.getContext();
        boolean ap = StringUtil.isEqual("AP", item.getSearchType());
        // APs use the icon lookup that takes a context, while stations use the overload that takes
        // only the device.
        this.icon.setImageResource(ap ? DeviceDisplayUtil.getDeviceIconResId(context, device) :
                DeviceDisplayUtil.getDeviceIconResId(device));
        this.nameView.setText(highlightText(info.getDisplayName(),"NAME"));
        // The MAC is formatted with the same OntDeviceUtil.formatMac call used during matching, so
        // the stored indices fall on the same characters.
        this.macView.setText(highlightText(OntDeviceUtil.formatMac(info.getMac()),"MAC"));

        // Rows without an IP hide the whole IP line instead of showing an empty value.
        if (StringUtil.isEmpty(info.getIp())) {
            this.ipLayout.setVisibility(View.GONE);
        } else {
            this.ipLayout.setVisibility(View.VISIBLE);
            this.ipView.setText(highlightText(info.getIp(),"IP"));
        }
        // The online badge and the access type are shown together, and only for online devices.
        this.onlineView.setVisibility(device.isOnline() ? View.VISIBLE : View.GONE);
        this.accessTypeView.setText(DeviceAccessUtils.getAccessTypeText(itemView.getContext(),device));
        this.accessTypeView.setVisibility(device.isOnline() ? View.VISIBLE : View.GONE);
        this.blackView.setVisibility(device.isBlackList() ? View.VISIBLE : View.GONE);
        // Offline shows only when the device is neither online nor blacklisted, so a blacklisted
        // offline device shows the blacklist badge alone.
        this.offlineView.setVisibility(device.isOnline() || device.isBlackList() ? View.GONE : View.VISIBLE);
    }

    // 为搜索的文字添加颜色标记
    @SuppressLint("ResourceAsColor")
    private SpannableString highlightText(String origin,String type) {
        ForegroundColorSpan blue = new ForegroundColorSpan(itemView.getContext().getColor(R.color.theme_blue_v3));
        SpannableString spannableString = new SpannableString(origin);
        int[] range = this.item.getMatchInfo().getMatchRanges().get(type);
        // Colors from range[0] up to but not including range[1]. When the type has no stored
        // range, or a null one, the text is returned uncolored.
        if (range != null && range.length > 1) {
            spannableString.setSpan(blue,range[0],range[1],Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
