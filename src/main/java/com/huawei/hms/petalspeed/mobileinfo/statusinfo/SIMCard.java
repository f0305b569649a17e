/*
 * Maps the two SIM slots to zero-based slot indexes.
 */
package com.huawei.hms.petalspeed.mobileinfo.statusinfo;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

/**
 * SIM卡
 *
 */
public enum SIMCard {
    SIM_CARD_1(0),
    SIM_CARD_2(1);

    public final int slotIndex;

    private SIMCard(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    @Nullable
    public static SIMCard getInstance(@IntRange(from = 0, to = 1) int slotIndex) {
        for (SIMCard card : values()) {
            if (card.slotIndex == slotIndex) {
                return card;
            }
        }
        return null;
    }
}
