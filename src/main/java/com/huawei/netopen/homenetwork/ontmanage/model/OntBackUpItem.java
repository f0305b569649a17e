/*
 * Wraps one BackupRecordInfo as a list item, together with the view-holder factory given to
 * ViewTypeItem; BackupRecordViewHolder reads the record back through getBackupRecord when it
 * binds.
 */
package com.huawei.netopen.homenetwork.ontmanage.model;

import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ViewTypeItem;
import com.huawei.netopen.mobile.sdk.service.system.pojo.BackupRecordInfo;

public class OntBackUpItem extends ViewTypeItem {
    private final BackupRecordInfo backupRecord;

    public OntBackUpItem(BackupRecordInfo backupRecord, MultiTypeAdapter.ViewHolderFactory viewTypeFactory) {
        super(viewTypeFactory);
        this.backupRecord = backupRecord;
    }

    public BackupRecordInfo getBackupRecord() {
        return backupRecord;
    }
}
