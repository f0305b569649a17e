/*
 * Plain mutable holder for one option row: the drawable and texts it shows, the SDK sensitivity
 * value it stands for and its checked flag.
 */
package unnamed;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.SteeringSensitivity;

/**
 * One band-steering sensitivity option: its icon, title, description and whether it is in effect.
 */
public class SensitivityItem {
    /**
     * Drawable resource id that SensitivityAdapter sets as the background of the row icon.
     */
    private int iconRes;

    private String title;

    private String description;

    private SteeringSensitivity.Sensitivity sensitivity;

    /**
     * False by default. Nothing here keeps only one item checked at a time; whoever sets the flags
     * decides that.
     */
    private boolean checked;

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public SteeringSensitivity.Sensitivity getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(SteeringSensitivity.Sensitivity sensitivity) {
        this.sensitivity = sensitivity;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
