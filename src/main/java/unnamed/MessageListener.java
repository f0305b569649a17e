/*
 * Receives lists of MessageModel, either alone or with an int offset.
 */
package unnamed;

import com.huawei.netopen.homenetwork.common.entity.MessageModel;

import java.util.List;

public interface MessageListener {
    void onMessages(List<MessageModel> messages);

    void onMessagesWithIndex(List<MessageModel> messages, int offset);

}
