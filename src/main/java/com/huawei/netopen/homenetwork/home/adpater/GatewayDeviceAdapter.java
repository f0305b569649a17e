/*
 * Binds each GatewayDevice into one row of a list built by GenericListAdapter, showing its memo
 * name, an online or offline icon and text, its PPPoE account and MAC, and, when a stored flag is
 * on, the part of the device that matched the search keyword. GenericListAdapter.getView calls
 * convert for each row, convert calls bindAccount, and bindAccount hands off to bindMacAccount and
 * bindMatchResult. The keyword and the click listener are set from outside; bindMatchResult reads
 * keyword, so setKeyword must run before rows bind while the flag is on.
 */
package com.huawei.netopen.homenetwork.home.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.huawei.hms.petalspeed.speedtest.common.utils.StringUtil;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.mobile.sdk.service.gateway.pojo.GatewayDevice;
import com.huawei.wefttr.assistant.R;

import java.util.List;

import unnamed.PreferenceStore;
import unnamed.ViewHolder;

/**
 * 设备列表Adapter
 *
 */
public class GatewayDeviceAdapter extends GenericListAdapter<GatewayDevice> {
    /**
     * Optional; while it is null, row clicks are ignored.
     */
    private OnDeviceClickListener listener;
    /**
     * Search text, upper-cased in bindMatchResult before it is compared.
     */
    private String keyword;

    public GatewayDeviceAdapter(Context context, List<GatewayDevice> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, GatewayDevice item, int position) {
        // 设备名称
        boolean noMemoName = TextUtils.isEmpty(item.getMemoName());
        // An empty memo name also makes bindAccount put the account and the MAC on separate lines.
        if (noMemoName) {
            viewHolder.getView(R.id.device_info).setVisibility(View.GONE);
        } else {
            viewHolder.setText(R.id.device_info, item.getMemoName(), true);
        }

        // 是否在线
        boolean isOnline = GatewayDevice.EState.ONLINE.getName().equals(item.getState().getName());
        // A device counts as online only when its state name equals ONLINE's name; every other
        // state gets the offline icon.
        viewHolder.setImageResource(R.id.online_icon, isOnline ? R.drawable.ont_wan_online : R.drawable.ont_offline);

        // PPPOE账号与MAC
        bindAccount(viewHolder, item, noMemoName);

        // 是否在线文字
        viewHolder.setTextResource(R.id.online_status, isOnline ? R.string.online : R.string.offline);

        // The listener is read at click time, so a listener set after binding still receives
        // clicks.
        viewHolder.getView(R.id.result_item_layout).setOnClickListener((View view) -> {
            if (listener != null) {
                listener.onDeviceClick(item);
            }

        });
    }

    /**
     * When both account and MAC exist, a row without a memo name shows them on two lines, and a
     * row with one shows "account / formatted MAC" on the MAC line and hides the account line.
     * With memo "Home", account "abc" and a MAC, the MAC line reads "abc / " plus the formatted
     * MAC. Otherwise the single MAC line shows the account if present, else the formatted MAC.
     */
    private void bindAccount(ViewHolder viewHolder, GatewayDevice item, boolean noMemoName) {
        // PPPOE账号
        final String accountPpoe = item.getPppoeAccount();
        final String mac = item.getMac();
        if (!TextUtils.isEmpty(accountPpoe) && !TextUtils.isEmpty(mac)) {
            if (noMemoName) {
                viewHolder.setText(R.id.account_ppoe, accountPpoe);
                viewHolder.getView(R.id.account_ppoe).setVisibility(View.VISIBLE);
                viewHolder.setText(R.id.account_mac, OntDeviceUtil.formatMac(mac));
            } else {
                viewHolder.setText(R.id.account_mac, accountPpoe + " / " + OntDeviceUtil.formatMac(mac));
                viewHolder.getView(R.id.account_ppoe).setVisibility(View.GONE);
            }
        } else {
            // The formatted MAC is used whenever the account is empty, even if the MAC is empty as
            // well.
            if (!TextUtils.isEmpty(accountPpoe)) {
                bindMacAccount(viewHolder, accountPpoe);
            } else {
                bindMacAccount(viewHolder, OntDeviceUtil.formatMac(mac));
            }
        }
        // Match hints appear only when this preference is true; an unset key counts as false.
        if (PreferenceStore.getBooleanWithDefault("supportApFuzzySearch", false)) {
            bindMatchResult(viewHolder, item);
        }
    }

    private void bindMatchResult(ViewHolder viewHolder, GatewayDevice item) {
        // Both match views start hidden, so a row with no match ends with neither shown.
        viewHolder.getView(R.id.match_result).setVisibility(View.GONE);
        viewHolder.getView(R.id.match_tips).setVisibility(View.GONE);
        // Only the keyword is upper-cased; the device's MAC and SN are compared as stored, and
        // only as a prefix or suffix.
        String keywordStr = keyword.toUpperCase();
        if (StringUtil.isEmpty(keywordStr)) {
            return;
        }

        String matchResult = "";
        // A device with both an AP SN and an AP MAC is shown as an AP result: the MAC when the
        // keyword starts or ends it, otherwise the SN, even if the keyword matched neither.
        if (!StringUtil.isEmpty(item.getApSn()) && !StringUtil.isEmpty(item.getApMac())) {
            // AP从机搜索结果
            String matchTips = context.getString(R.string.match_ap);
            viewHolder.setText(R.id.match_tips, matchTips);
            viewHolder.getView(R.id.match_tips).setVisibility(View.VISIBLE);
            if (item.getApMac().startsWith(keywordStr) || item.getApMac().endsWith(keywordStr)) {
                matchResult = context.getString(R.string.mac) + context.getString(R.string.tips_split) +
                    OntDeviceUtil.formatMac(item.getApMac());
            } else {
                matchResult = context.getString(R.string.ap_more_info_SN) + context.getString(R.string.tips_split)
                    + item.getApSn();
            }
        } else {
            // 网关搜索结果
            if (!StringUtil.isEmpty(item.getSn()) && (item.getSn().startsWith(keywordStr)
                || item.getSn().endsWith(keywordStr))) {
                // Gateway case: with SN "ABC123" and keyword "abc", the upper-cased "ABC" is a
                // prefix, so the SN is shown.
                matchResult = item.getSn();
            }
        }
        if (!StringUtil.isEmpty(matchResult)) {
            viewHolder.setText(R.id.match_result, matchResult);
            viewHolder.getView(R.id.match_result).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the given text on the MAC line and hides the separate account line.
     */
    private void bindMacAccount(ViewHolder viewHolder, String accountMac) {
        // Mac信息
        viewHolder.setText(R.id.account_mac, accountMac);
        // PPPOE账号
        viewHolder.getView(R.id.account_ppoe).setVisibility(View.GONE);
    }

    public void setOnDeviceClickListener(OnDeviceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Does not refresh the list; rows show the new keyword only after they are bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * {@code OnDevice} 点击监听器
     *
     */
    public interface OnDeviceClickListener {
        /**
         * 设备点击事件
         *
         * @param item GatewayDevice
         */
        void onDeviceClick(GatewayDevice item);
    }
}
