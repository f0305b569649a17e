/*
 * Shows AP replacement tasks as list rows, one ReplaceEdgeOntInfo per item. ReplaceApAdapter is
 * the list item itself: it holds the task and a factory that inflates replace_ap_item into a
 * ReplaceApViewHolder tied to the owning ApReplaceListFragment. On bind the holder fills in the
 * old and new MAC, looks up the matching LAN device for the icon and name, and formats the
 * creation time. It maps the task state to a label and shows a failure reason for unmapped states.
 * For a task in state 1, a delete button asks for confirmation, calls the maintenance service to
 * delete the task and, on success, asks the fragment to drop it.
 */
package com.huawei.netopen.homenetwork.ontmanage.aplist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ItemViewHolder;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ViewTypeItem;
import com.huawei.netopen.homenetwork.ont.device.util.DeviceDisplayUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.ReplaceEdgeOntInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.wefttr.assistant.R;

import java.util.Date;
import java.util.List;

import unnamed.DeviceTipsHelper;
import unnamed.LanDeviceService;
import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

public class ReplaceApAdapter extends ViewTypeItem {
    private static final String TAG = ReplaceApAdapter.class.getSimpleName();

    private final ReplaceEdgeOntInfo replaceInfo;

    public ReplaceApAdapter(ReplaceEdgeOntInfo info, ApReplaceListFragment fragment) {
        // The factory is handed to the base item so the multi-type adapter can create this row's
        // holder. The fragment is captured so each holder can later remove tasks that were
        // deleted.
        super(new MultiTypeAdapter.ViewHolderFactory() {
            @Override
            public ReplaceApViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
                return new ReplaceApViewHolder(inflater.inflate(R.layout.replace_ap_item, parent, false), fragment);
            }
        });
        replaceInfo = info;
    }

    public ReplaceEdgeOntInfo getReplaceInfo() {
        return replaceInfo;
    }

    /**
     * AP更换列表项
     */
    public static class ReplaceApViewHolder extends ItemViewHolder<ReplaceApAdapter> {

        private final ImageView icon;
        private final TextView name;
        private final TextView createTime;
        private final TextView state;
        private final TextView oldMac;
        private final TextView newMac;
        private final LinearLayout failureLayout;
        private final TextView failureCause;
        private final ImageView deleteButton;

        /**
         * Fragment that owns the list; removeTask is called on it after a delete succeeds.
         */
        private ApReplaceListFragment fragment;

        public ReplaceApViewHolder(@NonNull View view, ApReplaceListFragment fragment) {
            super(view);
            icon = view.findViewById(R.id.ap_icon);
            name = view.findViewById(R.id.tv_replace_ap_name);
            createTime = view.findViewById(R.id.tv_replace_ap_create_time);
            state = view.findViewById(R.id.tv_replace_ap_state);
            oldMac = view.findViewById(R.id.tv_old_mac);
            newMac = view.findViewById(R.id.tv_new_mac);
            failureLayout = view.findViewById(R.id.ll_failure_cause);
            failureCause = view.findViewById(R.id.tv_failure_cause);
            deleteButton = view.findViewById(R.id.iv_delete_replace_ap);
            this.fragment = fragment;
        }

        @Override
        protected void bind(MultiTypeAdapter adapter, int position, List<Object> payloads) {
            super.bind(adapter, position, payloads);

            String oldMacValue = item.getReplaceInfo().getOldMac();
            // An empty old or new MAC is shown as the localized unknown text, and that same text
            // is then used in the device lookup below.
            if (TextUtils.isEmpty(oldMacValue)) {
                oldMacValue = itemView.getResources().getString(R.string.str_unknown);
            }

            String newMacValue = item.getReplaceInfo().getNewMac();
            if (TextUtils.isEmpty(newMacValue)) {
                newMacValue = itemView.getResources().getString(R.string.str_unknown);
            }

            oldMac.setText(oldMacValue);
            newMac.setText(newMacValue);

            // 获取替换前或替换后的AP信息
            LanDevice lanDevice = LanDeviceService.getInstance().getDeviceByMac(oldMacValue.replace(":", ""));
            // Colons are stripped before the lookup. If no device is found under the old MAC, the
            // new one is tried, and lanDevice may still be null when neither is known.
            if (lanDevice == null) {
                lanDevice = LanDeviceService.getInstance().getDeviceByMac(newMacValue.replace(":", ""));
            }

            icon.setImageResource(DeviceDisplayUtil.getDeviceIconResId(itemView.getContext(), lanDevice));
            name.setText(DeviceDisplayUtil.getDisplayName(lanDevice, true));
            // Date takes milliseconds, so createTime is treated as seconds: a value of 1000
            // becomes 1,000,000 ms.
            createTime.setText(DeviceTipsHelper.formatDate(new Date(item.getReplaceInfo().getCreateTime() * 1000L)));

            String stateText = getStateText(item.getReplaceInfo().getState());
            state.setText(stateText);

            // A failure is detected by comparing labels, so it holds exactly when getStateText
            // took its default branch, which means any state other than 1 to 5.
            boolean failure = TextUtils.equals(stateText, itemView.getResources().getString(R.string.ap_change_state_fail));
            failureLayout.setVisibility(failure ? View.VISIBLE : View.GONE);

            if (failure) {
                // The reason is the error prefix followed by the message DeviceTipsHelper derives
                // from the raw state code.
                String reason = itemView.getResources().getString(R.string.ap_change_list_error_prefix)
                        .concat(DeviceTipsHelper.getErrorMessage(itemView.getContext(), item.getReplaceInfo().getState()));
                failureCause.setText(reason);
            }

            // Deleting is offered only for state 1, the state getStateText labels
            // ap_change_state_waiting_slave. The listener is set again on each bind so it acts on
            // the item bound now.
            deleteButton.setVisibility(item.getReplaceInfo().getState() == 1 ? View.VISIBLE : View.GONE);
            deleteButton.setOnClickListener(v -> deleteTask(v.getContext()));
        }

        /**
         * Maps the task state code to a label. States 1 to 5 each have their own string, and every
         * other value, including 0 and negatives, falls back to the failure label that bind relies
         * on.
         */
        private String getStateText(int state) {
            switch (state) {
                case 5:
                    return itemView.getResources().getString(R.string.ap_change_state_finish);

                case 3:
                    return itemView.getResources().getString(R.string.ap_change_state_configuring);

                case 2:
                    return itemView.getResources().getString(R.string.ap_change_state_preparing);

                case 4:
                    return itemView.getResources().getString(R.string.ap_change_state_waiting);

                case 1:
                    return itemView.getResources().getString(R.string.ap_change_state_waiting_slave);

                default:
                    return itemView.getResources().getString(R.string.ap_change_state_fail);
            }
        }

        private void deleteTask(Context context) {
            // The task id is read before the dialog opens, so the delete targets the task shown
            // when the button was pressed, even if the holder is rebound meanwhile.
            String taskId = item.getReplaceInfo().getTaskId();
            DialogHelper.showConfirmDialog(context,
                    context.getString(R.string.delete),
                    context.getString(R.string.ap_change_task_delete_confirm),
                    new CommonDialog.ButtonListener() {
                        @Override
                        public void confirm() {
                            // The gateway MAC stored in preferences under "mac" identifies the
                            // gateway whose task is deleted.
                            ModuleFactory.getMaintenanceSDKService()
                                    .deleteReplaceApTask(PreferenceStore.getString("mac"), taskId,
                                            new Callback<BaseResult>() {
                                                @Override
                                                public void handle(BaseResult baseResult) {
                                                    // The task is removed from the fragment's list only
                                                    // after the service reports success. On exception
                                                    // the list is left as it is and a toast shows the
                                                    // message mapped from the error code.
                                                    SingleToastUtils.showToast(context, context.getString(R.string.delete_success));
                                                    fragment.removeTask(taskId);
                                                }

                                                @Override
                                                public void exception(ActionException e) {
                                                    Logger.error(TAG, "deleteReplaceApTask exception: %s ", e.toString());
                                                    SingleToastUtils.showToast(context, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                                                }
                                            });
                        }
                    });

        }
    }
}
