/*
 * A history screen for upgrade messages. It loads the stored history, scrolls to the message whose
 * plan id came in the launching intent, and offers a confirmed "clear all" action. The messages
 * list is owned by this activity and shared with the adapter; each change to it is followed by
 * notifyDataSetChanged. Clearing runs MessageManager.clearHistoryMessages on the SDK thread pool
 * and then posts MSG_REFRESH to the handler. The handler empties the local list and switches the
 * screen to its empty state. onCreateContent must read the plan id and create the views and
 * adapter before loadHistory runs.
 */
package com.huawei.netopen.homenetwork.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.sdk.entry.ShowDialogParameter;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.entity.UpgradeMessage;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessageListAdapter;
import unnamed.MessageManager;

public class HistoryMessageActivity extends UIActivity {
    /**
     * Intent key that start writes and onCreateContent reads. An absent or empty value means no
     * message is preselected by plan id.
     */
    public static final String EXTRA_PLAN_ID = "planId";

    private static final int MSG_REFRESH = 3;

    private ImageView clearButton;

    private ListView listView;

    private LinearLayout emptyView;

    private List<UpgradeMessage> messages;

    private MessageListAdapter adapter;

    private String planId;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH:
                    // The stored history has just been cleared, so the local list is emptied to
                    // match. Because it is now empty, the empty view is shown while the list and
                    // the clear button are hidden.
                    messages.clear();
                    clearButton.setVisibility(View.GONE);
                    emptyView.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
                    listView.setVisibility(messages.isEmpty() ? View.GONE : View.VISIBLE);
                    adapter.notifyDataSetChanged();
                default:
                    break;
            }
        }
    };

    private void initAdapter() {
        messages = new ArrayList<>();
        adapter = new MessageListAdapter(this, messages);
        listView.setAdapter(adapter);
    }

    /**
     * The clear call runs on the SDK thread pool. Views are touched only after the handler
     * receives MSG_REFRESH on the main thread.
     */
    private void applyExitAnimation() {
        ModuleFactory.getSDKService().getThreadUtils().execute(() -> {
            MessageManager.clearHistoryMessages();
            handler.sendEmptyMessage(MSG_REFRESH);
        });
    }

    private void initViews() {
        findViewById(R.id.iv_top_left).setOnClickListener(view -> finish());

        ((TextView) findViewById(R.id.iv_top_title)).setText(R.string.history_msg);

        clearButton = findViewById(R.id.iv_top_right);
        clearButton.setImageResource(R.drawable.ic_broom_lined);
        // Tapping the broom icon opens a confirmation dialog rather than clearing at once.
        clearButton.setOnClickListener(view -> confirmClear());

        listView = findViewById(R.id.lv_hiostroy_message);
        emptyView = findViewById(R.id.ll_no_msg);
    }

    /**
     * The query is told whether a plan id was supplied. Results are appended to the shared list,
     * and the first message whose plan id equals planId becomes the selected row. For example, a
     * match at index 2 calls setSelection(2). The clear button is shown only when there are
     * messages.
     */
    private void loadHistory() {
        MessageManager.queryHistoryMessages(!TextUtils.isEmpty(planId), list -> {
            messages.addAll(list);
            adapter.notifyDataSetChanged();
            if (!messages.isEmpty()) {
                int selection = 0;
                for (int i = 0; i < messages.size(); i++) {
                    // A missing plan id matches no message, so the first row stays selected.
                    if (planId != null && planId.equals(messages.get(i).getPlanId())) {
                        selection = i;
                        break;
                    }
                }
                clearButton.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                listView.setSelection(selection);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        });
    }

    private void confirmClear() {
        ShowDialogParameter parameter = new ShowDialogParameter();
        parameter.setTitle(getString(com.huawei.sdc.R.string.notice));
        parameter.setMsg(getString(R.string.clear_msg_warming));
        parameter.setStrYes(getString(R.string.confirm));
        parameter.setStrNo(getString(R.string.cancel));
        DialogHelper.showDialog(this, parameter, new CommonDialog.ButtonListener() {
            @Override
            public void confirm() {
                // Confirming clears only when isTrialRestricted returns false. Cancelling the
                // dialog does nothing.
                if (!CommonUtil2.isTrialRestricted(HistoryMessageActivity.this)) {
                    applyExitAnimation();
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Launches the history screen; planId may be empty, and then no row is matched by plan id.
     */
    public static void start(Activity activity, String planId) {
        Intent intent = new Intent(activity, HistoryMessageActivity.class);
        intent.putExtra(EXTRA_PLAN_ID, planId);
        activity.startActivity(intent);
    }

    @Override
    protected void setupStatusBar(int statusBarColorId, boolean fullscreen, boolean fitsSystemWindows) {
        // Whatever the caller passes, the status bar colour is always bg_gray_gateway and
        // fullscreen is always off; only fitsSystemWindows is passed through.
        super.setupStatusBar(R.color.bg_gray_gateway, false, fitsSystemWindows);
    }

    /**
     * onCreateContent
     *
     * @param bundle Bundle
     */
    @Override
    protected void onCreateContent(Bundle bundle) {
        // planId must be set before loadHistory uses it. initViews must come before initAdapter,
        // which needs listView, and both must run before loadHistory fills the adapter's list.
        planId = getIntent().getStringExtra(EXTRA_PLAN_ID);
        initViews();
        initAdapter();
        loadHistory();
    }

    /**
     * getLayoutId
     *
     * @return int
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_message;
    }
}
