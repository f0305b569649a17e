/*
 * Builds the unread and history lists of maintenance messages by checking each message's plan id
 * against two id sets stored as JSON arrays in the preferences. markAsRead adds ids to the read
 * set. clearHistoryMessages copies the whole read set into the cleared set, so a message leaves
 * the history but stays read. The messages come from OmMessageCache through a callback, and the id
 * sets are loaded before that call, so each query filters with the state at the moment it was
 * made.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.netopen.homenetwork.common.entity.UpgradeMessage;
import com.huawei.netopen.mobile.sdk.service.user.pojo.OMMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Message center over the kept maintenance messages (OmMessageCache). Which plans the user has
 * read, and which read ones he cleared from the history, is kept in the preferences.
 */
public final class MessageManager {
    private static final String READ_KEY = "om_messages_read";

    private static final String CLEARED_KEY = "om_messages_cleared";

    private MessageManager() {
    }

    public static void queryUnreadMessages(Consumer<List<UpgradeMessage>> consumer) {
        // Loaded before the messages are requested, so the filter uses the read set as it stood
        // when the query began.
        Set<String> read = load(READ_KEY);
        OmMessageCache.loadMessages(messages -> {
            List<UpgradeMessage> unread = new ArrayList<>();
            for (OMMessage message : messages) {
                if (!read.contains(message.getPlanId())) {
                    unread.add(toUpgradeMessage(message, false));
                }
            }
            consumer.accept(unread);
        });
    }

    /**
     * The read messages not cleared yet; with includeUnread the unread ones are listed too.
     */
    public static void queryHistoryMessages(boolean includeUnread, Consumer<List<UpgradeMessage>> consumer) {
        Set<String> read = load(READ_KEY);
        Set<String> cleared = load(CLEARED_KEY);
        OmMessageCache.loadMessages(messages -> {
            List<UpgradeMessage> history = new ArrayList<>();
            for (OMMessage message : messages) {
                boolean isRead = read.contains(message.getPlanId());
                // Example: with includeUnread false, a read plan that is not cleared is listed and
                // an unread one is skipped; a cleared plan is never listed.
                if ((isRead || includeUnread) && !cleared.contains(message.getPlanId())) {
                    history.add(toUpgradeMessage(message, isRead));
                }
            }
            consumer.accept(history);
        });
    }

    /**
     * Marks one plan read; an empty plan id marks every kept message read.
     */
    public static void markAsRead(String planId) {
        Set<String> read = load(READ_KEY);
        if (TextUtils.isEmpty(planId)) {
            // Every kept message's plan id joins the set; ids already there stay once, since it is
            // a set.
            OmMessageCache.loadMessages(messages -> messages.forEach(message -> read.add(message.getPlanId())));
        } else {
            read.add(planId);
        }
        save(READ_KEY, read);
    }

    /**
     * Removes every read message from the history.
     */
    public static void clearHistoryMessages() {
        Set<String> cleared = load(CLEARED_KEY);
        // Each read id becomes cleared; unread plans are not touched, so they still show when
        // includeUnread is set.
        cleared.addAll(load(READ_KEY));
        save(CLEARED_KEY, cleared);
    }

    private static UpgradeMessage toUpgradeMessage(OMMessage message, boolean read) {
        UpgradeMessage upgradeMessage = new UpgradeMessage();
        upgradeMessage.setPlanId(message.getPlanId());
        upgradeMessage.setContent(message.getContent());
        upgradeMessage.setEndTime(message.getEndTime());
        upgradeMessage.setRead(read);
        return upgradeMessage;
    }

    private static Set<String> load(String key) {
        String json = PreferenceStore.getString(key);
        // A missing or empty preference gives an empty set, and so does a null parse result.
        List<String> ids = TextUtils.isEmpty(json) ? null : JSON.parseArray(json, String.class);
        return ids == null ? new HashSet<>() : new HashSet<>(ids);
    }

    private static void save(String key, Set<String> ids) {
        // Set order is not kept; the readers only check whether an id is present.
        PreferenceStore.saveString(key, JSON.toJSONString(ids));
    }
}
