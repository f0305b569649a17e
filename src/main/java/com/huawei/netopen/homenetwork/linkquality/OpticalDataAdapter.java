/*
 * Shows one row per AP item in a RecyclerView: the AP's name, MAC and device-type icon, then Tx/Rx
 * optical power, four frame error counters and a pair of optical and electric status values.
 * onBindViewHolder picks bindFullItem or bindCompactItem by the flag fixed at construction. Only
 * the compact binding also colors abnormal values. Binding the final position calls the
 * OnLastItemBoundListener. Tapping a row's AP header toggles its three detail sections, rebinding
 * the item before it expands. The view holder looks up every view once and keeps the data text's
 * original colors for resetting highlights.
 */
package com.huawei.netopen.homenetwork.linkquality;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.ont.device.util.DeviceDisplayUtil;
import com.huawei.wefttr.assistant.R;

import java.util.Arrays;
import java.util.List;

import unnamed.ApQualityItem;
import unnamed.DevicePair;
import unnamed.ErrorCounterItem;
import unnamed.OpticalPowerItem;

/**
 * Optical Data
 *
 */
public class OpticalDataAdapter extends RecyclerView.Adapter<OpticalDataAdapter.OpticalDataViewHolder> {
    /**
     * Read once when the class initializes, so the application instance must already exist before
     * the adapter class is first used; it supplies the section titles in both bind methods and the
     * error labels in bindFullItem.
     */
    private static final Resources RESOURCES = BaseApplication.getInstance().getResources();

    private static final int NO_POSITION = -1;

    /**
     * Indexed by row: 0 is the first row's icon (set only by compact binding), 1 is the Tx power
     * row and 2 is the Rx power row.
     */
    private static final List<Integer> ICON_RESOURCES = Arrays.asList(R.drawable.olt_receive, R.drawable.send,
            R.drawable.receive);

    /**
     * Indexes 0 to 2 serve the three upstream error rows, which all use the up arrow; index 3 is
     * the downstream BIP row's down arrow.
     */
    private static final List<Integer> ARROW_RESOURCES = Arrays.asList(R.drawable.up_arrow, R.drawable.up_arrow,
            R.drawable.up_arrow, R.drawable.down_arrow);

    private static final int TYPE_SIMPLE = 2;

    private static final int TYPE_TWO = 2;

    private static final int TYPE_THREE = 3;

    /**
     * Used to inflate rows, resolve the device-type icon, and read strings and highlight colors.
     */
    private final Context context;

    /**
     * Kept by reference rather than copied, and read directly by getItemCount and
     * onBindViewHolder, so the owner must notify the adapter after changing it.
     */
    private final List<ApQualityItem> items;

    /**
     * Fixed for the adapter's lifetime, so every row, and every rebind on expand, uses the same
     * binding method.
     */
    private final boolean isOpticalLayout;

    /**
     * Called without a check whenever the last position binds, so it must be non-null for any
     * non-empty list.
     */
    private final OnLastItemBoundListener listener;

    /**
     * @param context           - context
     * @param items             - items
     * @param isOpticalLayout   - if optical layout or not
     * @param onLastItemBoundListener - on last item bound listener
     */
    public OpticalDataAdapter(Context context, List<ApQualityItem> items, boolean isOpticalLayout,
            OnLastItemBoundListener onLastItemBoundListener) {
        this.context = context;
        this.items = items;
        this.isOpticalLayout = isOpticalLayout;
        this.listener = onLastItemBoundListener;
    }

    /**
     * Fills every visible row of one item from its optical power, error counters and device
     * status; getOpticalPower, getErrorCounters and getDeviceStatus are dereferenced directly, so
     * each must be non-null.
     */
    private void bindFullItem(@NonNull OpticalDataViewHolder holder, ApQualityItem data) {

        holder.opticalModuleName.setText(RESOURCES.getString(R.string.optical_module));

        holder.errorCodeName.setText(RESOURCES.getString(R.string.optical_path_error_code));

        holder.opticalElectricName.setText(RESOURCES.getString(R.string.optical_electric_status));

        // The subtitle icon resource is chosen from the AP's device type, not from its name.
        holder.subtitleIcon.setImageResource(DeviceDisplayUtil.getIconResByType(context, data.getApDeviceType()));

        // The fourth row and its divider are hidden for every item, in both bindings.
        holder.fourLayout.setVisibility(View.GONE);
        holder.fourDivider.setVisibility(View.GONE);

        holder.apName.setText(data.getDisplayName());

        holder.apMac.setText(data.getMac());

        // The first row and its separator are hidden while the error section is forced visible, so
        // a recycled holder reopens that section on bind even if the earlier item was collapsed;
        // the other two sections keep their previous visibility.
        holder.firstLayout.setVisibility(View.GONE);
        holder.firstLine.setVisibility(View.GONE);
        holder.errorLayout.setVisibility(View.VISIBLE);

        OpticalPowerItem status = data.getOpticalPower();

        // Row two shows transmit power and row three receive power, each with the name and value
        // text supplied by the item.
        holder.secondIcon.setImageResource(ICON_RESOURCES.get(1));
        holder.secondName.setText(status.getTxPower().getName());
        holder.secondData.setText(status.getTxPower().getValue());

        holder.thirdIcon.setImageResource(ICON_RESOURCES.get(2));
        holder.thirdName.setText(status.getRxPower().getName());
        holder.thirdData.setText(status.getRxPower().getValue());

        // Counters are shown through String.valueOf, so a count of 12 appears as "12".
        holder.fiveIcon.setImageResource(ARROW_RESOURCES.get(0));
        holder.fiveName.setText(RESOURCES.getString(R.string.upstream_frame_delimiter_error));
        holder.fiveData.setText(String.valueOf(data.getErrorCounters().getMiniOltDelimiter()));

        holder.sixIcon.setImageResource(ARROW_RESOURCES.get(1));
        holder.sixName.setText(RESOURCES.getString(R.string.upstream_frame_bip_error));
        holder.sixData.setText(String.valueOf(data.getErrorCounters().getMiniOltBip()));

        holder.sevenIcon.setImageResource(ARROW_RESOURCES.get(2));
        holder.sevenName.setText(RESOURCES.getString(R.string.upstream_frame_hec_error));
        holder.sevenData.setText(String.valueOf(data.getErrorCounters().getMiniOltHec()));

        holder.eightIcon.setImageResource(ARROW_RESOURCES.get(3));
        holder.eightName.setText(RESOURCES.getString(R.string.downstream_frame_bip_error));
        holder.eightData.setText(String.valueOf(data.getErrorCounters().getBip()));

        // The pair's first entry goes to row nine with the optical icon and its second to row ten
        // with the electric icon.
        DevicePair opticalStatus = data.getDeviceStatus();
        holder.nineIcon.setImageResource(R.drawable.optical_status);
        holder.nineName.setText(opticalStatus.getFirst().getName());
        holder.nineData.setText(opticalStatus.getFirst().getValue());

        holder.tenIcon.setImageResource(R.drawable.electric_status);
        holder.tenName.setText(opticalStatus.getSecond().getName());
        holder.tenData.setText(opticalStatus.getSecond().getValue());
    }

    @Override
    public void onBindViewHolder(@NonNull OpticalDataViewHolder holder, int position) {
        // The position indexes straight into the list, so it must be below items.size().
        ApQualityItem data = items.get(position);
        if (isOpticalLayout) {
            bindFullItem(holder, data);
        } else {
            bindCompactItem(holder, data);
        }

        // With 5 items, binding position 4 fires the listener; it fires again each time that row
        // is rebound, for example after scrolling back to it.
        if (position == items.size() - 1) {
            listener.onLastItemBound();
        }

        // A new listener replaces the old one on every bind and captures this position's data, so
        // a recycled holder never toggles a stale item.
        holder.apLayout.setOnClickListener(view -> {
            // opticalLayout's visibility serves as the expanded state: when it is GONE the item is
            // rebound, then all three sections are shown and the arrow is flipped by a vertical
            // scale of -1.
            if (holder.opticalLayout.getVisibility() == View.GONE) {
                if (isOpticalLayout) {
                    bindFullItem(holder, data);
                } else {
                    bindCompactItem(holder, data);
                }
                holder.opticalElectricLayout.setVisibility(View.VISIBLE);
                holder.opticalLayout.setVisibility(View.VISIBLE);
                holder.errorLayout.setVisibility(View.VISIBLE);
                holder.apCollapseArrow.setScaleY(-1f);
            } else {
                // Collapsing hides all three sections and restores the arrow's normal orientation.
                holder.opticalElectricLayout.setVisibility(View.GONE);
                holder.opticalLayout.setVisibility(View.GONE);
                holder.errorLayout.setVisibility(View.GONE);
                holder.apCollapseArrow.setScaleY(1f);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Exactly one row per list element, with no header or footer rows.
        return this.items.size();
    }

    @NonNull
    @Override
    public OpticalDataAdapter.OpticalDataViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View opticalDataItem;
        // Every row uses the same layout whatever view type is passed; inflating with a null
        // parent means the layout root's parameters are not resolved against the RecyclerView.
        opticalDataItem = LayoutInflater.from(context).inflate(R.layout.ap_optical_data_item, null);
        return new OpticalDataAdapter.OpticalDataViewHolder(opticalDataItem);
    }

    /**
     * Binds the same rows as bindFullItem, but also sets the first row's icon. It colors Tx power,
     * Rx power and both status values with the theme tint when the value reports itself abnormal,
     * and with the holder's saved default colors otherwise. Error counters are never highlighted.
     */
    private void bindCompactItem(@NonNull OpticalDataViewHolder holder, ApQualityItem opticalItem) {
        // All three parts are read up front and dereferenced without checks, so an item missing
        // any of them throws here.
        DevicePair opticalStatus = opticalItem.getDeviceStatus();
        OpticalPowerItem linkStatus = opticalItem.getOpticalPower();

        ErrorCounterItem errorCounts = opticalItem.getErrorCounters();

        holder.opticalModuleName.setText(RESOURCES.getString(R.string.optical_module));

        holder.errorCodeName.setText(RESOURCES.getString(R.string.optical_path_error_code));

        holder.opticalElectricName.setText(RESOURCES.getString(R.string.optical_electric_status));

        holder.subtitleIcon.setImageResource(DeviceDisplayUtil.getIconResByType(context, opticalItem.getApDeviceType()));

        holder.apMac.setText(opticalItem.getMac());

        holder.firstLayout.setVisibility(View.GONE);
        holder.firstLine.setVisibility(View.GONE);
        holder.errorLayout.setVisibility(View.VISIBLE);

        holder.fourLayout.setVisibility(View.GONE);
        holder.fourDivider.setVisibility(View.GONE);

        holder.apName.setText(opticalItem.getDisplayName());

        holder.errorLayout.setVisibility(View.VISIBLE);

        holder.nineIcon.setImageResource(R.drawable.optical_status);
        holder.nineName.setText(opticalStatus.getFirst().getName());
        holder.nineData.setText(opticalStatus.getFirst().getValue());
        // Each value's color is reset for normal values, so a recycled holder does not keep the
        // highlight color from an earlier abnormal item.
        if (opticalStatus.getFirst().isAbnormal()) {
            holder.nineData.setTextColor(context.getColor(R.color.theme_color_tin));
        } else {
            holder.nineData.setTextColor(holder.dataDefaultColors);
        }

        holder.tenIcon.setImageResource(R.drawable.electric_status);
        holder.tenName.setText(opticalStatus.getSecond().getName());
        holder.tenData.setText(opticalStatus.getSecond().getValue());
        if (opticalStatus.getSecond().isAbnormal()) {
            holder.tenData.setTextColor(context.getColor(R.color.theme_color_tin));
        } else {
            holder.tenData.setTextColor(holder.dataDefaultColors);
        }

        holder.fiveIcon.setImageResource(ARROW_RESOURCES.get(0));
        // Error labels here come from the adapter's context rather than the application resources
        // used for the section titles.
        holder.fiveName.setText(context.getString(R.string.upstream_frame_delimiter_error));
        holder.fiveData.setText(String.valueOf(errorCounts.getMiniOltDelimiter()));

        holder.sixIcon.setImageResource(ARROW_RESOURCES.get(1));
        holder.sixName.setText(context.getString(R.string.upstream_frame_bip_error));
        holder.sixData.setText(String.valueOf(errorCounts.getMiniOltBip()));

        holder.sevenIcon.setImageResource(ARROW_RESOURCES.get(2));
        holder.sevenName.setText(context.getString(R.string.upstream_frame_hec_error));
        holder.sevenData.setText(String.valueOf(errorCounts.getMiniOltHec()));

        holder.eightIcon.setImageResource(ARROW_RESOURCES.get(3));
        holder.eightName.setText(context.getString(R.string.downstream_frame_bip_error));
        holder.eightData.setText(String.valueOf(errorCounts.getBip()));

        holder.firstIcon.setImageResource(ICON_RESOURCES.get(0));
        holder.secondIcon.setImageResource(ICON_RESOURCES.get(1));
        holder.secondName.setText(linkStatus.getTxPower().getName());
        holder.secondData.setText(linkStatus.getTxPower().getValue());
        // For example, an abnormal Tx value gets the tint, and the next normal item bound into
        // this holder gets dataDefaultColors back.
        if (linkStatus.getTxPower().isAbnormal()) {
            holder.secondData.setTextColor(context.getColor(R.color.theme_color_tin));
        } else {
            holder.secondData.setTextColor(holder.dataDefaultColors);
        }

        holder.thirdIcon.setImageResource(ICON_RESOURCES.get(2));
        holder.thirdName.setText(linkStatus.getRxPower().getName());
        holder.thirdData.setText(linkStatus.getRxPower().getValue());
        if (linkStatus.getRxPower().isAbnormal()) {
            holder.thirdData.setTextColor(context.getColor(R.color.theme_color_tin));
        } else {
            holder.thirdData.setTextColor(holder.dataDefaultColors);
        }
    }

    /**
     * Holds the views of one AP's optical data item.
     */
    protected static class OpticalDataViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout apLayout;

        private final ImageView subtitleIcon;

        private final TextView apName;

        private TextView apMac;

        private final TextView opticalModuleName;

        private final TextView errorCodeName;

        private final TextView opticalElectricName;

        private final LinearLayout fourLayout;

        private final LinearLayout firstLayout;

        private final View firstLine;

        private final ImageView firstIcon;

        private final ImageView secondIcon;

        private final TextView secondName;

        private final TextView secondData;

        private final ImageView thirdIcon;

        private final TextView thirdName;

        private final TextView thirdData;

        private final ImageView fiveIcon;

        private final TextView fiveName;

        private final TextView fiveData;

        private final ImageView sixIcon;

        private final TextView sixName;

        private final TextView sixData;

        private final ImageView sevenIcon;

        private final TextView sevenName;

        private final TextView sevenData;

        private final ImageView eightIcon;

        private final TextView eightName;

        private final TextView eightData;

        private final ImageView nineIcon;

        private final TextView nineName;

        private final TextView nineData;

        /**
         * Captured from nineData when the holder is created, before any bind changes a color, so
         * it holds the layout's own text color state list, used to undo highlights.
         */
        private final ColorStateList dataDefaultColors;

        private final ImageView tenIcon;

        private final TextView tenName;

        private final TextView tenData;

        private final View fourDivider;

        private final ImageView apCollapseArrow;

        private final LinearLayout opticalElectricLayout;

        private final LinearLayout opticalLayout;

        private final LinearLayout errorLayout;

        /**
         * Every view is looked up once, by ids that must exist in the ap_optical_data_item layout;
         * a missing id leaves its field null and fails later at bind time.
         */
        public OpticalDataViewHolder(@NonNull View itemView) {
            super(itemView);

            apLayout = itemView.findViewById(R.id.ll_ap_layout);
            subtitleIcon = itemView.findViewById(R.id.subtitle_icon);
            apName = itemView.findViewById(R.id.ap_name);
            apMac = itemView.findViewById(R.id.ap_mac);

            opticalModuleName = itemView.findViewById(R.id.optical_module_name);

            errorCodeName = itemView.findViewById(R.id.error_code_name);

            opticalElectricName = itemView.findViewById(R.id.optical_electric_name);
            fourLayout = itemView.findViewById(R.id.four_layout);

            firstLayout = itemView.findViewById(R.id.first);
            firstLine = itemView.findViewById(R.id.first_line);
            firstIcon = itemView.findViewById(R.id.first_icon);
            secondIcon = itemView.findViewById(R.id.second_icon);
            secondName = itemView.findViewById(R.id.second_name);
            secondData = itemView.findViewById(R.id.second_data);
            thirdIcon = itemView.findViewById(R.id.third_icon);
            thirdName = itemView.findViewById(R.id.third_name);
            thirdData = itemView.findViewById(R.id.third_data);

            fiveIcon = itemView.findViewById(R.id.five_icon);
            fiveName = itemView.findViewById(R.id.five_name);
            fiveData = itemView.findViewById(R.id.five_data);
            sixIcon = itemView.findViewById(R.id.six_icon);
            sixName = itemView.findViewById(R.id.six_name);
            sixData = itemView.findViewById(R.id.six_data);
            sevenIcon = itemView.findViewById(R.id.seven_icon);
            sevenName = itemView.findViewById(R.id.seven_name);
            sevenData = itemView.findViewById(R.id.seven_data);
            eightIcon = itemView.findViewById(R.id.eight_icon);
            eightName = itemView.findViewById(R.id.eight_name);
            eightData = itemView.findViewById(R.id.eight_data);

            nineIcon = itemView.findViewById(R.id.nine_icon);
            nineName = itemView.findViewById(R.id.nine_name);
            nineData = itemView.findViewById(R.id.nine_data);
            // Must be read before any setTextColor call on nineData, or it would capture a
            // highlight instead of the layout default.
            dataDefaultColors = nineData.getTextColors();
            tenIcon = itemView.findViewById(R.id.ten_icon);
            tenName = itemView.findViewById(R.id.ten_name);
            tenData = itemView.findViewById(R.id.ten_data);

            fourDivider = itemView.findViewById(R.id.four_divider);

            apCollapseArrow = itemView.findViewById(R.id.ap_collapse_arrow);

            opticalElectricLayout = itemView.findViewById(R.id.optical_electric_layout);
            // Its visibility is the expanded or collapsed state that the click handler reads.
            opticalLayout = itemView.findViewById(R.id.optical_layout);
            errorLayout = itemView.findViewById(R.id.error_layout);

        }
    }

    /**
     * On list element bound interface
     * 
     */
    public interface OnLastItemBoundListener {
        /**
         * Called when the last item of the list is bound in
         * {@link OpticalDataAdapter#onBindViewHolder(OpticalDataViewHolder, int)}
         */
        void onLastItemBound();
    }
}
