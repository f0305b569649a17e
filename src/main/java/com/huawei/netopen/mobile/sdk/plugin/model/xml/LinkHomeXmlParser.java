/*
 * SAX handler that collects one plugin's app description. The resource name comes from the apps
 * element, name, title and extend point come from the app element's attributes, and icon and entry
 * come from the text of those elements. Callers read the result through getApp and getResource
 * once parsing has finished.
 */
package com.huawei.netopen.mobile.sdk.plugin.model.xml;

import com.huawei.netopen.mobile.sdk.plugin.model.app.App;

import org.apache.commons.lang3.StringUtils;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * @描述: 本类用于 解析插件描述XML中的app信息
 */
public class LinkHomeXmlParser extends DefaultHandler {

    /**
     * One App is shared by every app element, so a later app element overwrites the attributes set
     * by an earlier one.
     */
    App app = new App();

    String tmpValue;

    String resource;

    private String getAttributeValue(String key, Attributes attributes) {
        return attributes.getValue(key) == null ? "" : attributes.getValue(key);
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // Keeps only the latest run of text, which endElement reads when an icon or entry tag
        // closes.
        tmpValue = new String(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if ("icon".equalsIgnoreCase(qName)) {
            app.setIcon(tmpValue);
        }
        if ("entry".equalsIgnoreCase(qName)) {
            app.setEntry(tmpValue);
        }
    }

    public App getApp() {
        return app;
    }

    public String getResource() {
        return resource;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        if ("apps".equalsIgnoreCase(qName)) {
            resource = attributes.getValue("resource");
            if (StringUtils.isEmpty(resource)) {
                // The resource-file attribute is read only when resource is missing or empty; if
                // both are absent, resource stays null.
                resource = (attributes.getValue("resource-file"));
            }
        }
        if ("app".equalsIgnoreCase(qName)) {
            app.setName(getAttributeValue("name", attributes));
            app.setTitle(getAttributeValue("title", attributes));
            app.setExtendsPoint(getAttributeValue("extend-point", attributes));
        }
    }
}
