package com.huawei.netopen.homenetwork.common.entity.parameter;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Start of a fling: starting point, initial velocity in pixels per second, and the X/Y bounds.
 */
@Getter
@AllArgsConstructor
public class FlingParameter {
    /**
     * The Lombok constructor takes the fields in declared order: startX, startY, velocityX,
     * velocityY, minX, maxX, minY, maxY.
     */
    private final int startX;

    private final int startY;

    private final int velocityX;

    private final int velocityY;

    private final int minX;

    private final int maxX;

    private final int minY;

    private final int maxY;
}
