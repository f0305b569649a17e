/*
 * A RecyclerView adapter that shows a list of OntItem entries by nick name and highlights the
 * entry whose nick name matches the one given at construction. onCreateViewHolder inflates a row
 * and records the row's original background. onBindViewHolder then either applies a highlight
 * shape or colour, or puts that original background back. A click on any other entry is passed to
 * the listener set through setItemClickListener. The highlighted entry's own row ignores clicks.
 */
package com.huawei.netopen.homenetwork.mainpage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.netopen.homenetwork.common.entity.OntItem;
import com.huawei.wefttr.assistant.R;

import java.util.List;

public class FamilyUserAdapter extends RecyclerView.Adapter<FamilyUserAdapter.FamilyUserViewHolder> {

    private final Context context;

    private final List<OntItem> items;

    /**
     * Nick name of the entry to highlight. It is compared with each item's nick name both for the
     * background and to suppress clicks.
     */
    private final String currentNickName;

    private FamilyUserClickListener itemClickListener;

    public FamilyUserAdapter(Context context, List<OntItem> items, String currentNickName) {
        this.context = context;
        this.items = items;
        this.currentNickName = currentNickName;
    }

    @Override
    public void onBindViewHolder(@NonNull FamilyUserAdapter.FamilyUserViewHolder holder, int position) {
        OntItem item = items.get(position);

        // Each bound item must have a non-null nick name, because equals is called on it. The
        // last-row check comes before the first-row check, so a one-item list (position 0 equals
        // size 1 minus 1) gets the bottom-rounded shape.
        if (item.getNickName().equals(currentNickName)) {
            if (position == items.size() - 1) {
                holder.backgroundLayout.setBackground(context.getDrawable(R.drawable.bottom_round_corner));
            } else {
                if (position == 0) {
                    holder.backgroundLayout.setBackground(context.getDrawable(R.drawable.top_round_corner));
                } else {
                    // Middle rows get a plain highlight colour; other rows get the default background back.
                    holder.backgroundLayout.setBackgroundColor(context.getColor(R.color.list_blue_bg_v3));
                }
            }
        } else {
            // Holders are recycled, so a row that was highlighted in an earlier binding must have
            // its original background restored here. Otherwise the highlight would appear on the
            // wrong entry.
            holder.backgroundLayout.setBackground(holder.defaultBackground);
        }

        holder.nameText.setText(item.getNickName());
        // The lambda captures this binding's item, so a recycled row always reports the entry it
        // currently shows.
        holder.itemLayout.setOnClickListener(view -> {
            if (itemClickListener != null && !currentNickName.equals(item.getNickName())) {
                itemClickListener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public FamilyUserAdapter.FamilyUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.family_user_item_view, parent, false);
        return new FamilyUserAdapter.FamilyUserViewHolder(view);
    }

    protected static class FamilyUserViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;

        private final LinearLayout backgroundLayout;

        private final LinearLayout itemLayout;

        /**
         * Captured once when the row is inflated, before any highlight is applied, so it holds the
         * layout's own background for later restoring.
         */
        private final Drawable defaultBackground;

        public FamilyUserViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.family_user_name);
            backgroundLayout = view.findViewById(R.id.ll_bg);
            itemLayout = view.findViewById(R.id.ll_family_user);
            defaultBackground = backgroundLayout.getBackground();
        }
    }

    public void setItemClickListener(FamilyUserClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface FamilyUserClickListener {
        void onItemClick(OntItem ontItem);
    }
}
