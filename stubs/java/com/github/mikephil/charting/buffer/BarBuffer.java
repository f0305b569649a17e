// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * The rectangles of one bar data set as value coordinates, four floats per bar: left, top, right,
 * bottom. feed fills it; a Transformer then turns it into pixels.
 */
public class BarBuffer {
    public float[] buffer;

    protected int index;

    protected float phaseX = 1f;

    protected float phaseY = 1f;

    protected int mDataSetIndex;

    protected boolean mInverted;

    protected float mBarWidth = 1f;

    /**
     * containsStacks is ignored in this stub, so a stacked entry feeds a single bar from getY,
     * unlike MPAndroidChart, which splits it into its stacked values.
     */
    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        buffer = new float[size];
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setDataSet(int index) {
        mDataSetIndex = index;
    }

    public void setInverted(boolean inverted) {
        mInverted = inverted;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    /**
     * Only the first phaseX share of the entries is taken, each at phaseY of its height.
     */
    public void feed(IBarDataSet data) {
        int count = (int) Math.ceil(data.getEntryCount() * phaseX);
        if (buffer.length < count * 4) {
            buffer = new float[count * 4];
        }
        index = 0;
        float half = mBarWidth / 2f;
        for (int i = 0; i < count; i++) {
            BarEntry entry = data.getEntryForIndex(i);
            float y = entry.getY() * phaseY;
            float top = Math.max(y, 0f);
            float bottom = Math.min(y, 0f);
            buffer[index++] = entry.getX() - half;
            buffer[index++] = mInverted ? bottom : top;
            buffer[index++] = entry.getX() + half;
            buffer[index++] = mInverted ? top : bottom;
        }
    }

    /**
     * The number of floats filled by the last feed.
     */
    public int size() {
        return index;
    }
}
