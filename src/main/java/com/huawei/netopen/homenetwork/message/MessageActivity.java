/*
 * A message-center screen that lists unread upgrade messages from MessageManager. Tapping a row
 * marks that plan as read, removes the row and opens HistoryMessageActivity positioned at that
 * plan. The top-right button clears the whole unread list and opens the history with an empty plan
 * id. onCreateContent must call applyEnterAnimation first, because it looks up rightButton and
 * listView. applyExitAnimation and initAdapter both use those views, and the query callback fills
 * the list the adapter shares.
 */
package com.huawei.netopen.homenetwork.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.entity.UpgradeMessage;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessageListAdapter;
import unnamed.MessageManager;

public class MessageActivity extends UIActivity implements View.OnClickListener {
    private List<UpgradeMessage> messages;

    private ImageView rightButton;

    private ListView listView;

    private ImageView emptyImage;

    private MessageListAdapter adapter;

    private void initAdapter() {
        messages = new ArrayList<>();
        adapter = new MessageListAdapter(MessageActivity.this, messages);
        listView.setAdapter(adapter);
    }

    /**
     * Looks up and sets up the title bar and the list views. The other setup steps rely on the
     * fields assigned here.
     */
    private void applyEnterAnimation() {
        findViewById(R.id.iv_top_left).setOnClickListener(view -> finish());

        ((TextView) findViewById(R.id.iv_top_title)).setText(R.string.message_center);

        rightButton = findViewById(R.id.iv_top_right);
        rightButton.setImageResource(R.drawable.ic_history_information_lined);
        rightButton.setVisibility(View.VISIBLE);

        listView = findViewById(R.id.lv_no_read_message);

        emptyImage = findViewById(R.id.no_msg);
    }

    private void applyExitAnimation() {
        rightButton.setOnClickListener(this);
        // The row is removed from the shared list before the history screen opens, so returning to
        // this screen no longer shows it.
        listView.setOnItemClickListener((parent, view, postion, id) -> {
            String planId = messages.get(postion).getPlanId();
            MessageManager.markAsRead(planId);
            messages.remove(postion);
            adapter.notifyDataSetChanged();
            HistoryMessageActivity.start(MessageActivity.this, planId);
        });
    }

    /**
     * onCreateContent
     *
     * @param bundle Bundle
     */
    @Override
    protected void onCreateContent(Bundle bundle) {
        applyEnterAnimation();
        applyExitAnimation();
        initAdapter();
        // When the query returns, the list view or the empty image is shown depending on whether
        // any unread messages came back.
        MessageManager.queryUnreadMessages(upgrades -> {
            messages.addAll(upgrades);
            adapter.notifyDataSetChanged();
            listView.setVisibility(messages.isEmpty() ? View.GONE : View.VISIBLE);
            emptyImage.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onClick(View v) {
        // Marks read with an empty plan id and empties the local unread list entirely before
        // opening the history screen.
        if (v.getId() == R.id.iv_top_right) {
            MessageManager.markAsRead("");
            messages.clear();
            adapter.notifyDataSetChanged();
            HistoryMessageActivity.start(this, "");
        }
    }

    @Override
    protected void setupStatusBar(int statusBarColorId, boolean fullscreen, boolean fitsSystemWindows) {
        super.setupStatusBar(R.color.bg_gray_gateway, false, fitsSystemWindows);
    }

    /**
     * getLayoutId
     *
     * @return int
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }
}
