/*
 * Binds a list of PON modules to rows that each show a title built from the module's name and a
 * nested ListView of that module's optical modules. getView reuses inflated rows through a
 * ViewHolder kept in the view tag. On every bind it gives the nested list a fresh
 * OpticalDeviceAdapter. It then sets the nested list's height to the sum of its rows, so all of
 * them show without scrolling inside the outer list.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.ontmanage.model.PonModule;
import com.huawei.wefttr.assistant.R;

import java.util.List;
import java.util.Locale;

public class PonModuleAdapter extends BaseAdapter {

    private final Context context;

    /**
     * Kept by reference, not copied, so the adapter reads whatever the caller's list holds at each
     * call.
     */
    private final List<PonModule> modules;

    public PonModuleAdapter(Context context, List<PonModule> modules) {
        this.context = context;
        this.modules = modules;
    }

    /**
     * 调整listview的规格，确保显示效果完美
     *
     * @param listView 将要设置规格的listview
     */
    
    private void fitListViewHeight(ListView listView) {

        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }

        int totalHeight = 0;
        int adapterCount = adapter.getCount();

        for (int i = 0; i < adapterCount; i++) {
            View listItem = adapter.getView(i, null, listView);
            // A measure spec of 0 is UNSPECIFIED with size 0, so each row reports its natural
            // height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds row heights and the gaps between rows: three rows of 40 px with a 2 px divider give
        // 120 + 2 × 2 = 124.
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    @Override
    public int getCount() {
        return modules.size();
    }

    @Override
    public Object getItem(int position) {
        return modules.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.itme_optical_module_title, null);
            viewHolder.titleView = view.findViewById(R.id.tv_pon_title);
            viewHolder.moduleList = view.findViewById(R.id.gv_pon_module);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PonModule ponModule = modules.get(position);
        // A new inner adapter on each bind means a recycled row never keeps the previous module's
        // entries.
        OpticalDeviceAdapter opticalDeviceAdapter = new OpticalDeviceAdapter(context, ponModule.getOpticalModules());
        viewHolder.moduleList.setAdapter(opticalDeviceAdapter);

        // 调整展示效果，让其完整显示
        fitListViewHeight(viewHolder.moduleList);

        viewHolder.titleView.setText(String.format(Locale.ROOT, BaseApplication.getInstance().getString(R.string.lan_optical_module_information),
            ponModule.getName()));

        return view;
    }

    static class ViewHolder {

        TextView titleView;

        ListView moduleList;
    }
}
