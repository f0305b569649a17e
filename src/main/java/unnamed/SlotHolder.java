/*
 * Mutable holder for three OpticalItem slots and an enabled flag. Getters return whatever was last
 * set: null for a slot never set, and false for enabled until it is set.
 */
package unnamed;

public class SlotHolder {

    private OpticalItem primary;

    private OpticalItem tertiary;

    private OpticalItem secondary;

    private boolean enabled;

    public OpticalItem getPrimary() {
        return primary;
    }

    public OpticalItem getSecondary() {
        return secondary;
    }

    public OpticalItem getTertiary() {
        return tertiary;
    }


    public boolean isEnabled() {
        return enabled;
    }

    public void setPrimary(OpticalItem primary) {
        this.primary = primary;
    }

    public void setSecondary(OpticalItem secondary) {
        this.secondary = secondary;
    }

    public void setTertiary(OpticalItem tertiary) {
        this.tertiary = tertiary;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
