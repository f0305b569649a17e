package unnamed;

/**
 * One line of optical module data: the value shown, its label, whether it is abnormal and its icon.
 */
public class OpticalItem {
    private final String value;

    private final String name;

    /**
     * All fields are final, so a changed reading needs a new item.
     */
    private final boolean abnormal;

    /**
     * Icon resource id for this line.
     */
    private final int iconRes;

    public OpticalItem(String value, String name, boolean abnormal, int iconRes) {
        this.value = value;
        this.name = name;
        this.abnormal = abnormal;
        this.iconRes = iconRes;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public boolean isAbnormal() {
        return abnormal;
    }

    public int getIconRes() {
        return iconRes;
    }
}
