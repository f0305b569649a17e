/*
 * Lists signal-optimization scenes and keeps exactly one selected. For each row, convert looks up
 * the row's views, fills title, text and radio state from the entry, then attaches a click
 * handler. A click clears the enabled flag on every entry, enables the clicked one and redraws the
 * list, so the radio buttons follow the entries' flags rather than their own checked state.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.uikit.phone.hwradiobutton.widget.HwRadioButton;
import com.huawei.netopen.homenetwork.home.adpater.GenericListAdapter;
import com.huawei.wefttr.assistant.R;

import java.util.List;

/**
 * 信号调优场景模式选择适配器
 */

public class OptimizeSceneAdapter extends GenericListAdapter<ScenarioEntry> {
    /**
     * These view fields are overwritten on every convert call and refer only to the row being
     * bound at that moment.
     */
    private LinearLayout itemLayout;

    private TextView titleView;

    private TextView contentView;

    private HwRadioButton selectButton;

    public OptimizeSceneAdapter(Context context, List<ScenarioEntry> data, int layoutId) {
        super(context, data, layoutId);
    }

    /**
     * 设置 数据
     * @param holder 视图持有者
     * @param mScenarioEntry 数据实体
     * @param position 位置
     */
    @Override
    public void convert(ViewHolder holder, ScenarioEntry mScenarioEntry, int position) {
        bindViews(holder);
        bindData(mScenarioEntry);
        bindClick(position);
    }

    private void bindViews(ViewHolder holder) {
        itemLayout = (LinearLayout) holder.getView(R.id.ll_item_optimize_scene);
        titleView = (TextView) holder.getView(R.id.tv_optimize_scene_title);
        contentView = (TextView) holder.getView(R.id.tv_optimize_scene_content);
        selectButton = (HwRadioButton) holder.getView(R.id.rb_select_btn);
    }

    private void bindData(ScenarioEntry entry) {
        titleView.setText(entry.getKey());
        contentView.setText(entry.getLabel());
        // The radio state is reset from the data on each bind, so recycled rows never keep a stale
        // check.
        selectButton.setChecked(entry.isEnabled());
    }

    private void bindClick(int position) {
        // The handler captures only position, not the view fields, so it stays correct after the
        // fields move on to other rows.
        itemLayout.setOnClickListener(view -> {
            for (ScenarioEntry scenario : items) {
                scenario.setEnabled(false);
            }
            items.get(position).setEnabled(true);
            notifyDataSetChanged();
        });
    }

}
