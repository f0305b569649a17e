/*
 * Parses the stream once, inside the constructor, sending SAX events to the given handler. A
 * subclass's handler is therefore filled by the time its super call returns.
 */
package com.huawei.netopen.mobile.sdk.plugin.model.xml;

import com.huawei.netopen.common.util.Logger;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

/**
 * Runs a plugin description XML through a SAX handler; subclasses read the result from the handler.
 */
public abstract class AbstractXmlParser {
    private static final String TAG = AbstractXmlParser.class.getName();

    protected AbstractXmlParser(InputStream ins, DefaultHandler handler) {
        try {
            // A failure is only logged, the constructor still completes, and the handler keeps
            // whatever it collected before the error.
            SAXParserFactory.newInstance().newSAXParser().parse(ins, handler);
        } catch (ParserConfigurationException | SAXException | IOException e) {
            Logger.error(TAG, "parse plugin xml failed", e);
        }
    }
}
