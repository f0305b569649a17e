/*
 * Shows a grid of house entries in a RecyclerView, drawn from a list the adapter owns. setData
 * replaces the whole list and redraws every cell, while addData appends and reports only the
 * inserted range, so the grid can grow without rebinding earlier cells. Each bind decodes the
 * entry's picture, fills in its room and hall counts and its area, and sends a tap on the cell to
 * the listener set last.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.netopen.common.util.BitmapUtil;
import com.huawei.netopen.ifield.business.wificonveragesimulation.base.ResultCallback;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.WiFiSimulationHouseInfo;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Grid of preset houses: floor plan picture, rooms and halls, and area.
 */
public class HouseListAdapter extends RecyclerView.Adapter<HouseListAdapter.HouseHolder> {
    private final Context context;

    private final List<WiFiSimulationHouseInfo> data = new ArrayList<>();

    private ResultCallback<WiFiSimulationHouseInfo> itemClickListener;

    public HouseListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the adapter's own list, not a copy, so changing it directly skips the notify calls
     * and the grid does not redraw.
     */
    public List<WiFiSimulationHouseInfo> getData() {
        return data;
    }

    public void setData(List<WiFiSimulationHouseInfo> houses) {
        data.clear();
        // Copies the entries into the adapter's list, so later changes to the caller's list do not
        // reach the grid.
        data.addAll(houses);
        notifyDataSetChanged();
    }

    public void addData(List<WiFiSimulationHouseInfo> houses) {
        // The old size is the first new position: with 10 cells and 5 added, positions 10 to 14
        // are reported as inserted.
        int start = data.size();
        data.addAll(houses);
        notifyItemRangeInserted(start, houses.size());
    }

    /**
     * Null is allowed; taps are then ignored by the check in onBindViewHolder.
     */
    public void setOnItemClickListener(ResultCallback<WiFiSimulationHouseInfo> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public HouseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HouseHolder(LayoutInflater.from(context).inflate(R.layout.item_preset_house, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HouseHolder holder, int position) {
        WiFiSimulationHouseInfo house = data.get(position);
        holder.imageView.setImageBitmap(BitmapUtil.getImage(house.getImageInfo()));
        // The counts go into the format string as text, rooms first and then halls.
        holder.typeView.setText(String.format(Locale.ROOT, context.getString(R.string.solution_type),
                String.valueOf(house.getRoomNum()), String.valueOf(house.getHallNum())));
        // The area goes through MathUtils.roundDoubleToInt first, so only a whole number reaches
        // the text.
        holder.areaView.setText(context.getString(R.string.simulation_area_size_text,
                String.valueOf(MathUtils.roundDoubleToInt(house.getArea()))));
        // The click listener is set again on every bind because holders are reused, and the lambda
        // holds this position's house, so a recycled cell reports the entry it now shows.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onResult(house);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the three views once for each inflated cell, so binds do not search the layout
     * again.
     */
    static class HouseHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        final TextView typeView;

        final TextView areaView;

        HouseHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_house_image);
            typeView = itemView.findViewById(R.id.tv_house_type);
            areaView = itemView.findViewById(R.id.tv_house_area);
        }
    }
}
