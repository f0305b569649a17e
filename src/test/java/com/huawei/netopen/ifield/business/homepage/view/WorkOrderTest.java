/*
 * Drives the work-order screens with Robolectric against the base class's test cloud. Orders are
 * seeded into cloud, and the list is reached from the home screen's tools tab or opened directly.
 * From there it is sorted, opened in detail, answered and followed to the gateway's home. List
 * positions count a header row at 0 and a footer at the end, so the first order sits at position
 * 1.
 */
package com.huawei.netopen.ifield.business.homepage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.home.HomeActivity;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Work orders listed by state and time, their detail, the gateway line, a reply. */
public class WorkOrderTest extends AppTestBase {
    /**
     * Seeds two open orders one second apart and walks list, sort, detail, reply and the MAC link
     * as one flow, since each screen is reached from the one before.
     */
    @Test
    public void listSortDetailAndReply() {
        Intent homeScreen = loginToCloud();
        // Times relative to now keep wo-1 (two seconds ago) older than wo-2 (one second ago),
        // whatever the clock reads.
        long now = System.currentTimeMillis();
        cloud.addWorkOrder("wo-1", "alice", "13800000001", "00:E0:FC:12:34:56 net:No Internet since morning", "0", now - 2000, 1);
        cloud.addWorkOrder("wo-2", "bob", "13800000002", "00:E0:FC:AB:CD:EF net:Wi-Fi drops now and then", "2", now - 1000, 0);
        HomeActivity home = open(HomeActivity.class, homeScreen);
        click(home, R.id.rb_tools);
        android.view.ViewGroup row = (android.view.ViewGroup) view(home, R.id.ll_my_work_order);
        assertEquals("My work orders", ((android.widget.TextView) row.getChildAt(0)).getText().toString());
        // The row is clicked only once it is shown and has a height, that is after the tab's
        // layout has run.
        waitFor("the row shown", () -> row.isShown() && row.getHeight() > 0);
        row.performClick();
        UserFeedBackListActivity list = next(UserFeedBackListActivity.class);
        assertEquals("Open", text(list, R.id.tv_unfinished));
        ListView open = (ListView) view(list, R.id.lv_dealed_work_order);
        waitFor("the open orders", () -> open.getAdapter().getCount() == 5); // header, bob, alice, the server's open order, footer
        // The default order is newest first, so wo-2 is the first order after the header.
        assertEquals("bob", ((com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedback) open.getItemAtPosition(1)).getUserName());

        click(list, R.id.iv_top_right);
        ListView choices = (ListView) view(list, R.id.lv_select_items);
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        // Oldest first puts wo-1 at 2, not 1: the server's own open order is older still and takes
        // position 1, and wo-2 moves to 3.
        waitFor("the oldest first", () -> "alice".equals(((com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedback) open.getItemAtPosition(2)).getUserName()));
        // The top row is the server's order, whose text is shown without the MAC and type before
        // the colon.
        waitFor("the row without MAC and type", () -> "The Wi-Fi in the bedroom is weak".equals(text(list, R.id.tv_work_order_content)));

        open.performItemClick(null, 2, 2);
        WorkOrderDetailActivity detail = next(WorkOrderDetailActivity.class);
        waitFor("the reply button", () -> view(detail, R.id.bt_work_order_replay).getVisibility() == View.VISIBLE);
        // The detail drops the MAC and type from wo-1's description as well.
        assertEquals("No Internet since morning", text(detail, R.id.tv_work_order_content));
        waitFor("the picture", () -> ((android.widget.GridView) view(detail, R.id.gv_work_order)).getCount() == 1);

        click(detail, R.id.bt_work_order_replay);
        // The reply screen is started for a result, which Robolectric only records; the test
        // builds the screen from that intent and later feeds the result back.
        Intent replyIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        UserFeedbackReplyActivity reply = open(UserFeedbackReplyActivity.class, replyIntent);
        click(reply, R.id.tv_confirm);
        assertEquals("Enter a reply", toast());
        type(reply, R.id.edit_reply, "Restarted the gateway; please check.");
        click(reply, R.id.tv_confirm);
        waitForToast("Reply sent");
        // Sending the reply moves wo-1 in the test cloud from status "0" to "1".
        assertEquals("1", cloud.workOrder("wo-1").getString("status"));
        // Returns RESULT_OK for the recorded intent to the detail, as if the reply screen had
        // finished; only then does the reply block appear.
        shadowOf(detail).receiveResult(replyIntent, Activity.RESULT_OK, null);
        waitFor("the reply shown", () -> view(detail, R.id.ll_ifield_replay).getVisibility() == View.VISIBLE);
        assertEquals("Restarted the gateway; please check.", text(detail, R.id.tv_ifield_replay));

        click(detail, R.id.tv_work_order_mac);
        // getNextStartedActivity removes one recorded intent per call, so each poll steps through
        // the app's starts until one targets HomeActivity.
        waitFor("the gateway's home", () -> {
            Intent intent = shadowOf(app).getNextStartedActivity();
            return intent != null && HomeActivity.class.getName().equals(intent.getComponent().getClassName());
        });
    }

    /** The detail opened (as start does) with a feedback that carries no content: it opens and shows the server's text. */
    @Test
    public void detailOfFeedbackWithoutContent() {
        loginToCloud();
        // Only id and category are set, so the detail has no content of its own and must fetch the
        // text for wo-100.
        com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedback feedback = new com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedback();
        feedback.setFeedbackId("wo-100");
        feedback.setFeedbackCategory(com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedbackCategory.NETWORK);
        WorkOrderDetailActivity detail = open(WorkOrderDetailActivity.class, new Intent().putExtra("feedback", feedback));
        waitFor("the server's text", () -> "The Wi-Fi in the bedroom is weak".equals(text(detail, R.id.tv_work_order_content)));
    }

    /**
     * After wo-100 is stored with status "3", a re-sort reloads the list, which must then show the
     * empty view and drop its old row.
     */
    @Test
    public void reorderedEmptyListDropsTheOldRows() {
        loginToCloud();
        UserFeedBackListActivity list = open(UserFeedBackListActivity.class);
        ListView open = (ListView) view(list, R.id.lv_dealed_work_order);
        waitFor("the server's open order", () -> open.getAdapter().getCount() == 3); // header, the order, footer
        // Added after the list has loaded, so only the reload that the sort causes can see it.
        cloud.addWorkOrder("wo-100", "customer-1", "13900000001", "00:E0:FC:12:34:56 net:The Wi-Fi in the bedroom is weak",
            "3", 1_796_000_000_000L, 1);

        click(list, R.id.iv_top_right);
        ListView choices = (ListView) view(list, R.id.lv_select_items);
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        waitFor("no record shown", () -> view(list, R.id.no_record).getVisibility() == View.VISIBLE);
        assertEquals(2, open.getAdapter().getCount()); // header and footer only
    }

    /** The list made anew (the phone turned, the app restored) still shows both tabs' orders, in the order chosen, and sorts. */
    @Test
    public void listStaysShownWhenTheScreenIsMadeAnew() {
        Intent homeScreen = loginToCloud();
        cloud.addWorkOrder("wo-1", "alice", "13800000001", "00:E0:FC:12:34:56 net:No Internet since morning", "0", 1_795_500_000_000L, 0);
        HomeActivity home = open(HomeActivity.class, homeScreen);
        click(home, R.id.rb_tools);
        View row = view(home, R.id.ll_my_work_order);
        waitFor("the row shown", () -> row.isShown() && row.getHeight() > 0);
        row.performClick();
        // Built with its own controller from the intent the row click started, so the test can
        // recreate it; setup runs create, start and resume.
        ActivityController<UserFeedBackListActivity> controller =
            Robolectric.buildActivity(UserFeedBackListActivity.class, started(UserFeedBackListActivity.class)).setup();
        click(controller.get(), R.id.iv_top_right);
        ListView choices = (ListView) view(controller.get(), R.id.lv_select_items);
        choices.performItemClick(choices.getChildAt(0), 0, 0); // earliest first
        idle(500);
        // recreate rebuilds the activity as a rotation or restore would; the chosen order must
        // survive it.
        controller.recreate();
        UserFeedBackListActivity list = controller.get();
        ListView open = (ListView) view(list, R.id.lv_dealed_work_order);
        // Four rows: header, two orders, footer; wo-1 at position 1 shows that the oldest-first
        // choice was kept.
        waitFor("the open orders, oldest first", () -> open.getAdapter().getCount() == 4 && "alice".equals(userOf(open, 1)));
        // The second fragment holds the resolved tab, whose list reuses the same view id, so it is
        // looked up inside that fragment's view.
        ListView solved = list.getSupportFragmentManager().getFragments().get(1).requireView().findViewById(R.id.lv_dealed_work_order);
        waitFor("the resolved order", () -> solved.getAdapter().getCount() == 3 && "customer-2".equals(userOf(solved, 1)));

        click(list, R.id.iv_top_right);
        ListView again = (ListView) view(list, R.id.lv_select_items);
        again.performItemClick(again.getChildAt(1), 1, 1); // latest first
        waitFor("the newest first", () -> "customer-1".equals(userOf(open, 1)));
        controller.pause().stop().destroy();
    }

    /**
     * Position 0 is the header, so callers pass 1 or more; the item is cast to UserFeedback for
     * its user name.
     */
    private static String userOf(ListView orders, int position) {
        return ((com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedback) orders.getItemAtPosition(position)).getUserName();
    }
}
