package unnamed;

/**
 * Which parts of a Wi-Fi setting bar are shown: the channel text, the value text, the switch
 * (otherwise a next-page arrow) and the bar itself.
 */
public class BarItemConfig {
    private final boolean channelShown;

    private final boolean valueShown;

    private final boolean switchShown;

    private final boolean itemShown;

    /**
     * The flags are fixed once built. switchShown false stands for the next-page arrow in place of
     * the switch.
     */
    public BarItemConfig(boolean channelShown, boolean valueShown, boolean switchShown, boolean itemShown) {
        this.channelShown = channelShown;
        this.valueShown = valueShown;
        this.switchShown = switchShown;
        this.itemShown = itemShown;
    }

    public boolean isChannelShown() {
        return channelShown;
    }

    public boolean isValueShown() {
        return valueShown;
    }

    public boolean isSwitchShown() {
        return switchShown;
    }

    public boolean isItemShown() {
        return itemShown;
    }
}
