/*
 * Checks that several SDK model objects come back from an Android Parcel with the values they were
 * given. Each test sets fields on an object, passes it through roundTrip with that type's CREATOR,
 * and compares the copy's fields with the inputs. roundTrip is the only path the tests use: it
 * writes into a fresh Parcel, rewinds it, rebuilds the object with the creator, and then recycles
 * the Parcel. The tests run under Robolectric with a plain Application, so Parcel and Bitmap work
 * on the JVM. The plugin item test also passes the item through Java object serialization.
 */
package com.huawei.netopen.mobile.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.plugin.model.IftttInfo;
import com.huawei.netopen.mobile.sdk.plugin.model.Property;
import com.huawei.netopen.mobile.sdk.plugin.model.PropertyChange;
import com.huawei.netopen.mobile.sdk.plugin.model.Triggers;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SelfCheckItem;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SelfCheckResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SsidInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanHardwareSwitchInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanRadioInfo;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.ProgressStatus;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.SinglePointTestResult;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.TestItemResult;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.WiFiTestGroup;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.PluginListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Objects passed through an Intent or Bundle come back with the fields they were written with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelRoundTripTest {
    /**
     * Rebuilds value from its own parcelled form. A field that is written but not read, or read in
     * a different order, shows up as a wrong or shifted value in the copy. The creator passed in
     * must be the one that matches T's writeToParcel.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Writing leaves the data position at the end of what was written. Without rewinding
            // to 0, the creator would start reading past the values just written.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            // Recycling in finally returns the Parcel to Android's pool even when writing or
            // reading throws.
            parcel.recycle();
        }
    }

    @Test
    public void pluginItemWithOrWithoutIconRoundTrips() throws Exception {
        // The first pass leaves the icon unset, so it covers an item with no icon. The copy's icon
        // must then be null and its name still intact.
        PluginListItem item = new PluginListItem();
        item.setPluginName("speed");
        PluginListItem copy = roundTrip(item, PluginListItem.CREATOR);
        assertNull(copy.getAppIcon());
        assertEquals("speed", copy.getPluginName());

        // A 3 by 2 ARGB_8888 bitmap. Reading width 3 from the copy shows the icon came back with
        // its size. The name check that follows shows the icon did not disturb the other field.
        item.setAppIcon(Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888));
        copy = roundTrip(item, PluginListItem.CREATOR);
        assertEquals(3, copy.getAppIcon().getWidth());
        assertEquals("speed", copy.getPluginName());

        // Java serialization, as its Serializable contract allows, with the icon set
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the ObjectOutputStream through try-with-resources flushes its buffered bytes.
        // This must happen before bytes.toByteArray() below reads them, or the input stream would
        // see a truncated stream.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(item);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            // Reaching this line means writeObject did not throw while a Bitmap icon was set. Only
            // the name is compared after the read.
            assertEquals("speed", ((PluginListItem) in.readObject()).getPluginName());
        }
    }

    @Test
    public void iftttTriggersKeepPropertiesAndPropertyChangesApart() {
        Triggers triggers = new Triggers();
        Map<String, Property> property = new HashMap<>();
        property.put("power", new Property("power"));
        triggers.setProperty(property);
        Map<String, PropertyChange> changes = new HashMap<>();
        changes.put("temperature", new PropertyChange("temperature", "> 30"));
        triggers.setPropertyChanges(changes);
        IftttInfo info = new IftttInfo();
        info.setTriggers(triggers);

        // The outer IftttInfo is parcelled, not Triggers alone, so the triggers travel nested
        // inside it. The two maps use different keys and value types, so a copy that swaps or
        // merges them fails one of the lookups below with a null.
        Triggers copy = roundTrip(info, IftttInfo.CREATOR).getTriggers();
        assertEquals("power", copy.getProperty().get("power").getName());
        assertEquals("> 30", copy.getPropertyChanges().get("temperature").getExpression());
    }

    @Test
    public void selfCheckResultKeepsDateAndItems() {
        SelfCheckResult result = new SelfCheckResult();
        result.setResultId("r1");
        // A fixed millisecond timestamp. It is compared as a long, so the check depends only on
        // the exact instant surviving, not on time zone or formatting.
        result.setDateTime(new Date(1700000000000L));
        SelfCheckItem item = new SelfCheckItem();
        item.setCheckItemId("wifi");
        // A one-element list. Element 0 of the copy must carry the id, which checks that the
        // nested SelfCheckItem itself is rebuilt and not only the list.
        result.setSelfCheckItemList(Collections.singletonList(item));

        SelfCheckResult copy = roundTrip(result, SelfCheckResult.CREATOR);
        assertEquals(1700000000000L, copy.getDateTime().getTime());
        assertEquals("wifi", copy.getSelfCheckItemList().get(0).getCheckItemId());
    }

    @Test
    public void wlanRadioKeepsItsSsids() {
        WlanRadioInfo radio = new WlanRadioInfo();
        radio.setMac("00E0FC123456");
        SsidInfo ssid = new SsidInfo();
        ssid.setSsidIndex("1");
        ssid.setSsidName("Home-2.4G");
        radio.setSsidList(Collections.singletonList(ssid));

        WlanRadioInfo copy = roundTrip(radio, WlanRadioInfo.CREATOR);
        assertEquals("00E0FC123456", copy.getMac());
        // The size check catches a copy that drops the SSID or duplicates it, before the element's
        // two fields are compared.
        assertEquals(1, copy.getSsidList().size());
        assertEquals("1", copy.getSsidList().get(0).getSsidIndex());
        assertEquals("Home-2.4G", copy.getSsidList().get(0).getSsidName());
    }

    @Test
    public void wlanHardwareSwitchKeepsBandAndState() {
        WlanHardwareSwitchInfo info = new WlanHardwareSwitchInfo();
        // Both values are set explicitly, so the assertions compare the copy against known inputs
        // rather than against whatever the constructor leaves.
        info.setRadioType(RadioType.G5);
        info.setWlanHardwareSwitchEnable(true);

        WlanHardwareSwitchInfo copy = roundTrip(info, WlanHardwareSwitchInfo.CREATOR);
        assertEquals(RadioType.G5, copy.getRadioType());
        assertEquals(true, copy.isEnable());
    }

    @Test
    public void singlePointResultKeepsDateItemsGroupAndStatus() {
        SinglePointTestResult result = new SinglePointTestResult();
        result.setTestDate(new Date(1700000000000L));
        TestItemResult score = new TestItemResult();
        score.setScore(80);
        // A one-entry map keyed "ping". The copy must keep both the key and the nested result's
        // score of 80.
        result.setTestItemResult(Collections.singletonMap("ping", score));
        result.setGroup(WiFiTestGroup.DONE_AFTER);
        result.setProgressStatus(ProgressStatus.SUCCESSED);
        // A Date, a map of nested objects, two enums and an int all share one parcel. A read that
        // goes out of step on any of them shows up in the assertions that follow.
        result.setProgress(100);

        SinglePointTestResult copy = roundTrip(result, SinglePointTestResult.CREATOR);
        assertEquals(1700000000000L, copy.getTestDate().getTime());
        assertEquals(80, copy.getTestItemResult().get("ping").getScore());
        assertEquals(WiFiTestGroup.DONE_AFTER, copy.getGroup());
        assertEquals(ProgressStatus.SUCCESSED, copy.getProgressStatus());
        assertEquals(100, copy.getProgress());
    }
}
