package unnamed;

import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.HeaderAdapter;

/**
 * AP list adapter that remembers which AP, by MAC, the user selected.
 */
public class ApListAdapter extends HeaderAdapter {
    /**
     * Null until set; nothing here keeps it in step with the list contents.
     */
    private String selectedMac;

    public String getSelectedMac() {
        return selectedMac;
    }

    public void setSelectedMac(String selectedMac) {
        this.selectedMac = selectedMac;
    }
}
