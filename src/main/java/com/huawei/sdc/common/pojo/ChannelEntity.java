/*
 * Pairs a channel identifier string with an integer index; both setters store the value as given.
 */
package com.huawei.sdc.common.pojo;

/*
 * Description: 通道实体
 */
public class ChannelEntity {
    private String channelId;

    private int index;

    public String getChannelId() {
        return channelId;
    }

    public int getIndex() {
        return index;
    }

    public void setChannelId(final String id) {
        channelId = id;
    }

    public void setIndex(final int i) {
        index = i;
    }

}
