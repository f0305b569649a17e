/*
 * Shows one backup record row. bind fills the execution time and, where portal backup is
 * supported, a type label from the OntBackUpItem. The recovery button asks
 * OntBackupAndRecoveryActivity to show its recovery dialog for the record bound most recently.
 */
package com.huawei.netopen.homenetwork.ontmanage.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ItemViewHolder;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ontmanage.OntBackupAndRecoveryActivity;
import com.huawei.netopen.homenetwork.ontmanage.model.OntBackUpItem;
import com.huawei.netopen.mobile.sdk.service.system.pojo.BackupRecordInfo;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import java.util.Date;
import java.util.List;

import com.huawei.netopen.homenetwork.common.utils.DateUtils;

import unnamed.BackupUtil;

public class BackupRecordViewHolder extends ItemViewHolder<OntBackUpItem> {
    private final TextView timeText;
    private final TextView typeText;

    private BackupRecordInfo backupRecord;

    public BackupRecordViewHolder(@NonNull View itemView, OntBackupAndRecoveryActivity activity) {
        super(itemView);
        timeText = itemView.findViewById(R.id.item_backup_txtTime);
        typeText = itemView.findViewById(R.id.item_backup_type);
        HwButton recoveryButton = itemView.findViewById(R.id.bt_recovery);
        // The lambda reads backupRecord when the button is tapped, not when it is built, so it
        // uses the latest bind; a tap before any bind passes null.
        recoveryButton.setOnClickListener(v -> activity.showRecoveryDialog(backupRecord));
    }

    @Override
    protected void bind(MultiTypeAdapter adapter, int position, List<Object> payloads) {
        super.bind(adapter, position, payloads);
        BackupRecordInfo details = item.getBackupRecord();
        // exeTime must be a decimal string of epoch milliseconds, since that is what new
        // Date(long) takes; null or non-numeric text makes Long.parseLong throw
        // NumberFormatException.
        timeText.setText(DateUtils.formatDate(new Date(Long.parseLong(details.getExeTime())), null));
        if (BackupUtil.isPortalBackupSupported()) {
            typeText.setVisibility(View.VISIBLE);
            // "1" picks the portal label, and any other value picks the ONT label, including null,
            // which TextUtils.equals accepts.
            typeText.setText(TextUtils.equals("1", details.getOperationObject()) ? R.string.backup_record_portal : R.string.backup_record_ont);
        }
        // Stored last, so a parse failure above leaves the previously bound record for the button.
        backupRecord = details;
    }
}
