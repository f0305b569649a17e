// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

/**
 * A series of bars.
 */
public interface IBarDataSet {
    YAxis.AxisDependency getAxisDependency();

    int getColor();

    float getBarBorderWidth();

    int getEntryCount();

    BarEntry getEntryForIndex(int index);
}
