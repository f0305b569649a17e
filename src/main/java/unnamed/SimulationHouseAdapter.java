/*
 * Backs a RecyclerView of house simulation records with three row kinds: server result rows, an
 * optional custom house draft row at the top built from values saved in PreferenceStore, and a
 * load-more footer at the end. setData replaces the whole list, appendItems adds a page after
 * dropping the footer, and addFooter does nothing when a footer is already last; each of these
 * sends the matching RecyclerView notification. Clicking the footer asks the maintenance SDK for
 * the next 10 records, with an offset taken from the current list size, and passes the footer
 * views to a HistoryQueryCallback. The draft row's buttons reopen the custom house editor, start a
 * simulation from the saved draft data, or delete the draft after confirmation.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.ifield.business.wificonveragesimulation.CustomHouseActivity;
import com.huawei.netopen.ifield.business.wificonveragesimulation.WiFiSimulationActivity;
import com.huawei.netopen.ifield.business.wificonveragesimulation.base.ResultCallback;
import com.huawei.netopen.ifield.business.wificonveragesimulation.base.SimulationKeys;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.House;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.SimulationTaskResultRecyclerItem;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.QueryWiFiSimulationHistoryRecordParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationTaskResult;
import com.huawei.sdc.R;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SimulationHouseAdapter extends RecyclerView.Adapter<SimulationHouseAdapter.HouseViewHolder> {
    static final String TAG = "so";

    private static final int TEXT_LENGTH_LIMIT = 48;

    private static final float SHORT_TEXT_SIZE = 14.0f;

    private static final float LONG_TEXT_SIZE = 10.0f;

    /**
     * Shared by all instances; inSampleSize 2 makes the decoder return half the width and height,
     * a quarter of the pixels.
     */
    private static final BitmapFactory.Options decodeOptions;

    static {
        decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = 2;
    }

    /**
     * Set to true when a footer click starts a query; later footer clicks return at once while it
     * stays true.
     */
    boolean loadingMore;

    final Context context;

    /**
     * Row models in display order: an optional draft row first, then server rows, then an optional
     * footer last.
     */
    private final List<SimulationTaskResultRecyclerItem> items;

    /**
     * Receives the clicked server row; draft and footer rows never reach it.
     */
    private ResultCallback<SimulationTaskResultRecyclerItem> itemClickListener;

    public SimulationHouseAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * On confirm, removes every draft-type row and blanks four stored draft values, then refreshes
     * the whole list, because the removed row's position is not tracked.
     */
    private void showDeleteDraftConfirm() {
        DialogHelper.showConfirmDialogByResId(this.context, R.string.notice,
                com.huawei.wefttr.assistant.R.string.simulation_delete_draft_tip, new CommonDialog.ButtonListener() {
            @Override
            public void confirm() {
                // The list iterator is used so rows can be removed while looping without a
                // ConcurrentModificationException.
                Iterator<SimulationTaskResultRecyclerItem> iterator = SimulationHouseAdapter.this.items.listIterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getType() == SimulationKeys.ITEM_TYPE_THIRD) {
                        iterator.remove();
                        PreferenceStore.saveString(AppConfig.getKeyPrefix() + "CUSTOM_HOUSE_AREA", "");
                        PreferenceStore.saveString(AppConfig.getKeyPrefix() + "CUSTOM_HOUSE_NAME", "");
                        PreferenceStore.saveString(AppConfig.getKeyPrefix() + "LAST_CUSTOM_FLOOR_MODEL", "");
                        PreferenceStore.saveString(AppConfig.getKeyPrefix() + "CUSTOM_HOUSE_INFO", "");
                    }
                } 
                SimulationHouseAdapter.this.notifyDataSetChanged();
            }
        });
    }

    public void removeFooter() {
        // Only a footer in the last slot is removed; an empty list or a last row of another type
        // is left unchanged.
        if (!this.items.isEmpty() && this.items.get(this.items.size() - 1).getType() == SimulationKeys.ITEM_TYPE_SECOND) {
            this.items.remove(this.items.size() - 1);
            // After removal the size is the index the footer had.
            notifyItemRemoved(this.items.size());
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's own type value doubles as the view type, so onCreateViewHolder can pick
        // footer, draft or result layouts from it.
        return this.items.get(position).getType();
    }

    /**
     * The footer is not added here; a caller wanting one must call addFooter afterwards.
     */
    public void setData(List<SimulationTaskResult> items) {
        if (!AppConfig.isEmpty(this.items))
            this.items.clear();
        String areaStr = PreferenceStore.getString(AppConfig.getKeyPrefix() + "CUSTOM_HOUSE_AREA");
        String name = PreferenceStore.getString(AppConfig.getKeyPrefix() + "CUSTOM_HOUSE_NAME");
        // A saved custom house draft is shown as the first item
        if (!StringUtils.isEmpty(areaStr) && PreferenceStore.getBooleanFlag("supportUploadHouseModel")) {
            SimulationTaskResultRecyclerItem item = new SimulationTaskResultRecyclerItem();
            item.setType(SimulationKeys.ITEM_TYPE_THIRD);
            item.setName(name);
            // The stored area text is parsed and rounded once here and shown as is, while server
            // rows are divided by 100 at bind time.
            item.setArea(MathUtils.roundDoubleToInt((double) MathUtils.parseFloat(areaStr)));
            this.items.add(item);
        }
        for (SimulationTaskResult i : items)
            this.items.add(new SimulationTaskResultRecyclerItem(i));
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public HouseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Footer rows get a click handler that loads the next page; the footer layout comes from
        // the parent's context, the others from the adapter's context.
        if (viewType == SimulationKeys.ITEM_TYPE_SECOND) {
            View view = LayoutInflater.from(parent.getContext()).inflate(com.huawei.wefttr.assistant.R.layout.recyclerview_footer, parent, false);
            view.setOnClickListener(v -> {
                if (this.loadingMore)
                    return;
                this.loadingMore = true;
                View hint = v.findViewById(com.huawei.wefttr.assistant.R.id.recyclerview_footer_hint_textview);
                View progressBar = v.findViewById(com.huawei.wefttr.assistant.R.id.recyclerview_footer_progressbar);
                // The hint keeps its space while the progress bar shows.
                hint.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                QueryWiFiSimulationHistoryRecordParam param = new QueryWiFiSimulationHistoryRecordParam();
                param.setLimit(10);
                // Offset is the item count minus the footer and minus a custom house draft shown at
                // the top, so it equals the number of server rows loaded so far.
                int draftRows = this.items.get(0).getType() == SimulationKeys.ITEM_TYPE_THIRD ? 1 : 0;
                // Assumes the footer is the last row, which holds because only the footer view
                // gets this handler. Example: draft, 10 server rows and footer give size 12, so
                // the offset is 12 - 1 - 1 = 10.
                param.setOffset(this.items.size() - 1 - draftRows);
                // The hint, progress bar and footer view are passed along with the adapter so the
                // callback can act on them when the query returns.
                ModuleFactory.getMaintenanceSDKService().queryWiFiSimulationHistoryRecord(param, new HistoryQueryCallback(this, hint, progressBar, v));
            });
            return new HouseViewHolder(view);
        }
        if (viewType == SimulationKeys.ITEM_TYPE_THIRD) {
            View view = LayoutInflater.from(this.context).inflate(com.huawei.wefttr.assistant.R.layout.item_custom_house_solution, parent, false);
            return new HouseViewHolder(view);
        }
        // Any view type other than footer or draft uses the server result layout.
        View itemView = LayoutInflater.from(this.context).inflate(com.huawei.wefttr.assistant.R.layout.item_my_house_solution, parent, false);
        return new HouseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HouseViewHolder holder, int position) {
        // Bounds and emptiness are checked before get, so a stale position returns instead of
        // throwing.
        if (position < 0 || position >= getItemCount() ||
                AppConfig.isEmpty(this.items))
            return;
        SimulationTaskResultRecyclerItem item = this.items.get(position);
        // The footer has no data to bind; its behaviour is set up entirely in onCreateViewHolder.
        if (item == null || item.getType() == SimulationKeys.ITEM_TYPE_SECOND) {
            return;
        }
        if (item.getType() == SimulationKeys.ITEM_TYPE_THIRD) {
            ((TextView)holder.itemView.findViewById(com.huawei.wefttr.assistant.R.id.house_name)).setText(item.getName());
            ((TextView)holder.itemView.findViewById(com.huawei.wefttr.assistant.R.id.tv_item_house_area)).setText(String.valueOf(item.getArea()));
            // The draft screenshot is a saved Base64 string; when none is saved the image view is
            // left as it is.
            String value = PreferenceStore.getString(AppConfig.getKeyPrefix() + "LAST_CUSTOM_FLOOR_SCREENSHOT");
            if (!StringUtils.isEmpty(value))
                loadBase64Image((ImageView)holder.itemView.findViewById(com.huawei.wefttr.assistant.R.id.my_house_img), value);
            // Reopens the custom house editor with createNew set to false, passing no other
            // extras.
            holder.itemView.findViewById(com.huawei.wefttr.assistant.R.id.btn_continue).setOnClickListener(v -> {
                Intent intent = new Intent(this.context, CustomHouseActivity.class);
                intent.putExtra("createNew", false);
                this.context.startActivity(intent);
            });
            // The simulation screen gets a House with the row's area and the stored name, plus the
            // stored house info and floor model, all read at click time rather than at bind time.
            holder.itemView.findViewById(com.huawei.wefttr.assistant.R.id.btn_simulation).setOnClickListener(v -> {
                Intent intent = new Intent(this.context, WiFiSimulationActivity.class);
                Bundle bundle = new Bundle();
                House house = new House();
                house.setArea(String.valueOf(item.getArea()));
                house.setName(PreferenceStore.getString(AppConfig.getKeyPrefix() + "CUSTOM_HOUSE_NAME"));
                bundle.putSerializable("simulationHouse", house);
                bundle.putString("CUSTOM_HOUSE_INFO", PreferenceStore.getString(AppConfig.getKeyPrefix() + "CUSTOM_HOUSE_INFO"));
                bundle.putBoolean("IS_FROM_CUSTOM_ACTIVITY", true);
                bundle.putString("LAST_CUSTOM_FLOOR_MODEL", PreferenceStore.getString(AppConfig.getKeyPrefix() + "LAST_CUSTOM_FLOOR_MODEL"));
                intent.putExtras(bundle);
                this.context.startActivity(intent);
            });
            holder.itemView.findViewById(com.huawei.wefttr.assistant.R.id.btn_delete_draft).setOnClickListener(v -> showDeleteDraftConfirm());
            return;
        }
        // Server areas are divided by 100 before rounding; for example 1200 becomes 12.0 and shows
        // as 12.
        holder.areaView.setText(String.valueOf(MathUtils.roundDoubleToInt(item.getArea() / 100.0D)));
        holder.nameView.setText(item.getName());
        // Very long names are drawn smaller so they fit the row; see measureTextSize.
        holder.nameView.setTextSize(measureTextSize(item.getName()));
        holder.ontNumView.setText(String.valueOf(item.getOntNum()));
        holder.apNumView.setText(String.valueOf(item.getApNum()));
        loadBase64Image(holder.imageView, item.getImageInfo());
        // The listener gets the row at the position captured when this row was bound.
        holder.itemView.setOnClickListener(v -> {
            if (this.itemClickListener != null)
                this.itemClickListener.onResult(this.items.get(position));
        });
    }

    /**
     * Keeps a single footer: if the last row is already a footer, nothing is added or notified.
     */
    public void addFooter() {
        if (!this.items.isEmpty() && this.items.get(this.items.size() - 1).getType() == SimulationKeys.ITEM_TYPE_SECOND)
            return;
        SimulationTaskResultRecyclerItem item = new SimulationTaskResultRecyclerItem();
        item.setType(SimulationKeys.ITEM_TYPE_SECOND);
        this.items.add(item);
        // A footer already at the end is never added twice.
        notifyItemInserted(this.items.size() - 1);
    }

    /**
     * Returns the backing list itself, so changes made through it reach the RecyclerView only if
     * the caller sends a notification.
     */
    public List<SimulationTaskResultRecyclerItem> getItems() {
        return this.items;
    }

    /**
     * An empty or null string is skipped. Bytes that decode to no image give a null bitmap, which
     * clears the view.
     */
    private void loadBase64Image(ImageView imageView, String base64) {
        if (!TextUtils.isEmpty(base64))
            try {
                // Malformed input raises IllegalArgumentException, which is logged and leaves the
                // current image unchanged.
                byte[] data = Base64.decode(base64, Base64.NO_WRAP);
                imageView.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions));
            } catch (IllegalArgumentException e) {
                Logger.error("RouterRankAdapter", "format bitmap error");
            }
    }

    // Wide characters count twice; long names get the smaller text size
    private float measureTextSize(String name) {
        // Characters in the regex range add 2 and every other character adds 1. Example: "Home"
        // counts 4 and gets 14, while 25 in-range characters count 50 and get 10.
        int nameLength = 0;
        for (char ch : name.toCharArray()) {
            if (String.valueOf(ch).matches("[Α-￥]")) {
                nameLength += 2;
                continue;
            }
            nameLength++;
        }
        // The limit is inclusive, so a count of exactly 48 still gets the larger size.
        if (nameLength <= 48)
            return 14.0f;
        return 10.0f;
    }

    /**
     * Adds a page of server rows after any footer is dropped; the footer is not put back here, so
     * addFooter must follow if more pages remain.
     */
    public void appendItems(List<SimulationTaskResult> result) {
        if (!AppConfig.isEmpty(this.items) && this.items.get(this.items.size() - 1).getType() == SimulationKeys.ITEM_TYPE_SECOND)
            removeFooter();
        // Taken after the footer is removed, so this is the index of the first appended row.
        int startPosition = this.items.size();
        for (SimulationTaskResult i : result)
            this.items.add(new SimulationTaskResultRecyclerItem(i));
        // Example: 10 rows plus a footer is size 11; removing the footer leaves 10, so 10 new rows
        // are reported as inserted at 10 through 19.
        notifyItemRangeInserted(startPosition, result.size());
    }

    public void setOnItemClickListener(ResultCallback<SimulationTaskResultRecyclerItem> listener) {
        this.itemClickListener = listener;
    }

    /**
     * One holder class serves all three layouts; the field lookups run for every layout, and the
     * draft rows are bound through direct findViewById calls instead of these fields.
     */
    protected static class HouseViewHolder extends RecyclerView.ViewHolder {
        TextView areaView;

        ImageView imageView;

        TextView nameView;

        TextView ontNumView;

        TextView apNumView;

        public HouseViewHolder(View itemView) {
            super(itemView);
            this.areaView = (TextView)itemView.findViewById(com.huawei.wefttr.assistant.R.id.tv_item_house_area);
            this.imageView = (ImageView)itemView.findViewById(com.huawei.wefttr.assistant.R.id.my_house_img);
            this.nameView = (TextView)itemView.findViewById(com.huawei.wefttr.assistant.R.id.house_name);
            this.ontNumView = (TextView)itemView.findViewById(com.huawei.wefttr.assistant.R.id.house_ont_num);
            this.apNumView = (TextView)itemView.findViewById(com.huawei.wefttr.assistant.R.id.house_ap_num);
        }
    }
}
