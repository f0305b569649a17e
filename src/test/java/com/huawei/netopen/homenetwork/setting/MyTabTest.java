/*
 * Walks the My tab's message flow. A message added to the cloud before login shows as an unread
 * dot, and opening it from MessageActivity moves it off the unread list into
 * HistoryMessageActivity. Clearing history through a confirm dialog empties that screen. Finally,
 * handing a cancelled result back to the home activity is expected to hide the dot, although the
 * server still lists the message.
 */
package com.huawei.netopen.homenetwork.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.home.fragment.MyFragment;
import com.huawei.netopen.homenetwork.message.HistoryMessageActivity;
import com.huawei.netopen.homenetwork.message.MessageActivity;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;

/**
 * The My tab's rows, the unread dot from the server's messages, reading one, the history and clearing it.
 */
public class MyTabTest extends AppTestBase {
    @Test
    public void unreadMessageIsReadClearingTheDotThenClearedFromHistory() {
        // Added before login so the message is already on the server when the tab first loads.
        cloud.addMessage("plan-1", "Gateway firmware upgrade tonight", "2026-12-20 02:00");
        loginToCloud();
        FragmentActivity home = showTab(new MyFragment());
        assertEquals("Messages", text(home, R.id.tv_message_label));
        // The dot appears only once the message fetch completes, so it is polled rather than
        // asserted at once.
        waitFor("the unread dot", () -> view(home, R.id.iv_unread_msg).getVisibility() == View.VISIBLE);

        click(home, R.id.rl_message);
        MessageActivity messages = next(MessageActivity.class);
        ListView unread = (ListView) view(messages, R.id.lv_no_read_message);
        waitFor("the message listed", () -> unread.getCount() == 1);
        // Clicking the view at position 0 reads the message; the unread list is expected to be
        // empty right after, and the history screen to open next.
        unread.performItemClick(unread.getAdapter().getView(0, null, unread), 0, 0);
        assertEquals(0, unread.getCount());

        HistoryMessageActivity history = next(HistoryMessageActivity.class);
        ListView read = (ListView) view(history, R.id.lv_hiostroy_message);
        assertEquals(1, read.getCount());
        click(history, R.id.iv_top_right);
        assertEquals("Clear all history messages?", text(history, R.id.tv_message));
        click(history, R.id.positive_btn);
        waitFor("the history cleared", () -> view(history, R.id.ll_no_msg).getVisibility() == View.VISIBLE);

        // back on the My tab the dot is gone: the server still lists the message, the phone keeps it read
        history.finish();
        messages.finish();
        // Both screens are finished and the result is delivered by hand, and the test expects home
        // to re-check its unread state even on RESULT_CANCELED.
        shadowOf(home).receiveResult(messages.getIntent(), Activity.RESULT_CANCELED, null);
        waitFor("the unread dot cleared", () -> view(home, R.id.iv_unread_msg).getVisibility() == View.GONE);
    }
}
