/*
 * Checks that a device created from a product catalogue entry keeps all of an alarm's properties,
 * with their values readable by alarm and property name.
 */
package com.huawei.netopen.mobile.sdk.plugin.model.product;

import static org.junit.Assert.assertEquals;

import com.huawei.netopen.mobile.sdk.plugin.model.Alarm;
import com.huawei.netopen.mobile.sdk.plugin.model.Device;
import com.huawei.netopen.mobile.sdk.plugin.model.DeviceClass;
import com.huawei.netopen.mobile.sdk.plugin.model.Property;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class ProductsTest {
    @Test
    public void createdDeviceKeepsEveryPropertyOfAnAlarm() {
        Alarm alarm = new Alarm("lowBattery", "battery low");
        // Map.of maps cannot be changed, so each is copied into a HashMap before it goes to the
        // model.
        alarm.setProperties(new HashMap<>(Map.of("level", property("level", "10"), "unit", property("unit", "%"))));
        DeviceClass deviceClass = new DeviceClass();
        deviceClass.setProperties(new HashMap<>());
        deviceClass.setAlarms(new HashMap<>(Map.of("lowBattery", alarm)));
        Product product = new Product();
        product.setName("sensor");
        product.setDeviceClasses(new HashMap<>(Map.of("main", deviceClass)));
        Products products = new Products();
        // Registers the product under the name that createDevice later looks up.
        products.getProducts().put("sensor", product);

        Device device = products.createDevice("sensor", "hall sensor");

        // Both properties of the alarm must reach the device, not only one.
        assertEquals(2, device.getAlarms().get("lowBattery").getProperties().size());
        assertEquals("10", device.getAlarmValue("lowBattery", "level"));
        assertEquals("%", device.getAlarmValue("lowBattery", "unit"));
    }

    /**
     * Builds a named property holding the given value.
     */
    private static Property property(String name, String value) {
        Property property = new Property(name);
        property.setValue(value);
        return property;
    }
}
