/*
 * Choice dialog variant whose builder keeps all ChoiceDialog behavior but swaps the content view
 * for the scrollbar_dialog layout. That layout must carry the same view ids the base and choice
 * builders look up.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.content.Context;
import android.view.LayoutInflater;

import com.huawei.wefttr.assistant.R;

/**
 * 带有滚动条的选择弹窗
 *
 */
public class ScrollbarDialog extends ChoiceDialog {
    protected ScrollbarDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 带滚动条的Builder
     */
    public static class Builder extends ChoiceDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        @Override
        protected void createContentView() {
            super.createContentView();
            contentView = LayoutInflater.from(context).inflate(R.layout.scrollbar_dialog, null);
        }
    }
}
