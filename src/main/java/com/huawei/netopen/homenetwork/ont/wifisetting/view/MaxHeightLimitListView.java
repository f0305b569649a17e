/*
 * Caps the measured height of a ListView at a maximum read from the first attribute of the
 * MaxHeightLimitListView styleable. The maximum defaults to 100 pixels when that attribute is not
 * set.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import com.huawei.wefttr.assistant.R;

public class MaxHeightLimitListView extends ListView {

    private static final int NO_LIMIT = -1;

    private float maxHeight = 100;

    public MaxHeightLimitListView(Context context) {
        this(context, null);
    }

    public MaxHeightLimitListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightLimitListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightLimitListView, 0, defStyleAttr);
        int indexCount = typedArray.getIndexCount();

        for (int i = 0; i < indexCount; i++) {
            int attrId = typedArray.getIndex(i);
            // Index 0 is the styleable's first attribute. getDimension converts it to pixels and
            // falls back to NO_LIMIT (-1).
            if (attrId == 0) {
                maxHeight = typedArray.getDimension(attrId, NO_LIMIT);
            }
        }
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureSpecHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The cap applies only when maxHeight is above NO_LIMIT and no larger than the offered
        // size. For example, 100 within an offered 600 becomes an AT_MOST 100 spec, while an
        // offered 80 passes through unchanged.
        if (maxHeight <= measureSpecHeight && maxHeight > NO_LIMIT) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Float.valueOf(maxHeight).intValue(), MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
