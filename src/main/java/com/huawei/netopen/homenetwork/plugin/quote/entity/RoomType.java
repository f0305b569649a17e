package com.huawei.netopen.homenetwork.plugin.quote.entity;

/**
 * Kind of room in a quote scheme; the quote page sends it by name or by position.
 */
public enum RoomType
{
    /**
     * The page may send a position, so reordering these constants changes which room is meant.
     */
    LIVING_ROOM, BEDROOM, STUDY, KITCHEN, BATHROOM, OTHER
}
