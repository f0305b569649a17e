package com.huawei.netopen.mobile.sdk.impl.service.message;

import com.huawei.netopen.mobile.sdk.service.message.IMessageService;

import lombok.NoArgsConstructor;

/**
 * Concrete message service; all behaviour comes from BaseMessageService, and this class only adds
 * its name and description.
 */
@NoArgsConstructor
public class MessageService extends BaseMessageService implements IMessageService {
    /**
     * Get message service name
     *
     * @return String
     */
    @Override
    public String getName() {
        // The fully qualified class name serves as the service name, so renaming or moving the
        // class changes the value returned.
        return MessageService.class.getName();
    }

    /**
     * Get message service description
     *
     * @return String
     */
    @Override
    public String getDescription() {
        return "Message Service";
    }
}
