/*
 * Checks fastjson mapping of EthernetInfo. The capitalised keys such as "No" and "Duplex" fill
 * number, speed, status and duplex, texts such as "Up" become Status and Duplex constants, and
 * serialising writes the same keys and texts back.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

public class EthernetInfoJsonTest {
    @Test
    public void gatewayPortReplyReadsAndWritesWireNames() {
        EthernetInfo info = JSON.parseObject(
                "{\"No\":\"2\",\"Status\":\"Up\",\"Duplex\":\"Full\",\"Speed\":\"1000\"}", EthernetInfo.class);

        assertEquals("2", info.getNumber());
        assertEquals("1000", info.getSpeed());
        assertEquals(EthernetInfo.Status.UP, info.getStatus());
        assertEquals(EthernetInfo.Duplex.FULL, info.getDuplex());
        String json = JSON.toJSONString(info);
        assertTrue(json, json.contains("\"Duplex\":\"Full\"") && json.contains("\"Status\":\"Up\""));
    }

    @Test
    public void duplexTextIsMatchedExactly() {
        // Only the exact text "Full" maps; a lower-case "full" and a JSON null both leave duplex
        // null rather than throwing.
        assertNull(JSON.parseObject("{\"Duplex\":\"full\"}", EthernetInfo.class).getDuplex());
        assertNull(JSON.parseObject("{\"Duplex\":null}", EthernetInfo.class).getDuplex());
    }
}
