/*
 * Describes the placeholder row a MultiTypeAdapter shows in place of an empty list. It holds
 * either a string resource id or a literal string, plus an image resource id. Every EmptyItem is
 * built on the shared EMPTY_FACTORY, so all of them have one view type. EmptyViewHolder draws them
 * by inflating layout_empty and filling its text and image in bind.
 */
package com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.wefttr.assistant.R;

import java.util.List;

/**
 * 元素区域为空时显示信息
 */
public class EmptyItem extends ViewTypeItem {

    /**
     * One static factory serves all instances. Since the view type is the factory's hashCode,
     * every EmptyItem maps to the same type and can reuse the same holders.
     */
    protected static final MultiTypeAdapter.ViewHolderFactory EMPTY_FACTORY = new MultiTypeAdapter.ViewHolderFactory() {
        @Override
        public ItemViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            View view = layoutInflater.inflate(R.layout.layout_empty, viewGroup, false);
            return new EmptyViewHolder(view);
        }
    };

    /**
     * Default placeholder taken by the no-argument MultiTypeAdapter constructor; it is one
     * instance shared by those adapters.
     */
    protected static final EmptyItem EMPTY = new EmptyItem(R.string.no_data_tips, R.drawable.no_data);

    private int textRes;

    private int imageRes;

    /**
     * 显示文字为字符串时使用
     */
    private String text;

    public EmptyItem(int msgRes, int imgRes) {
        super(EMPTY_FACTORY);
        this.textRes = msgRes;
        this.imageRes = imgRes;
    }

    public int getTextRes() {
        return textRes;
    }

    public String getText() {
        return text;
    }

    public int getImageRes() {
        return imageRes;
    }

    /**
     * Leaves textRes at 0, which is what lets bind fall through to the literal text.
     */
    public EmptyItem(String text, int imgRes) {
        super(EMPTY_FACTORY);
        this.text = text;
        this.imageRes = imgRes;
    }

    public static class EmptyViewHolder extends ItemViewHolder<EmptyItem> {
        private final TextView tipText;

        private final ImageView imageView;

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setVisibility(View.VISIBLE);
            itemView.setBackground(null);
            tipText = itemView.findViewById(R.id.tv_empty_tip);
            imageView = itemView.findViewById(R.id.iv_empty_image);
        }

        @Override
        protected void bind(MultiTypeAdapter adapter, int position, List<Object> payloads) {
            super.bind(adapter, position, payloads);
            // A non-zero resource id wins over the literal string. When neither is set, the text
            // is cleared so a recycled holder shows no stale tip; the image is handled the same
            // way below.
            if (item.getTextRes() != 0) {
                tipText.setText(BaseApplication.getInstance().getString(item.getTextRes()));
            } else if (!TextUtils.isEmpty(item.getText())) {
                tipText.setText(item.getText());
            } else {
                tipText.setText("");
            }
            if (item.getImageRes() != 0) {
                imageView.setImageResource(item.getImageRes());
            } else {
                imageView.setImageResource(0);
            }
        }
    }
}
