/*
 * Declares the typed XML view of a simple (atomic) schema type that extends m1 and adds no
 * accessors of its own. Its TYPE handle is looked up in the same type system used by the other
 * types in this package. The Factory offers two ways in. newValue builds an instance from a plain
 * Java value through TYPE itself. The newInstance and parse methods go through XmlBeans.l() with
 * TYPE and optional XmlOptions, and cast the result to STTextBulletStartAtNum.
 */
package org.openxmlformats.schemas.drawingml.x2006.main;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.m1;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * This is an atomic (simple) type.
 */
public interface STTextBulletStartAtNum extends m1 {
    // Schema type resolved from the compiled type system by its handle.
    SchemaType TYPE =
            (SchemaType) XmlBeans.typeSystemForClassLoader(STTextBulletStartAtNum.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").d(
                    "sttextbulletstartatnum562btype");

    /** Factory methods for creating and parsing instances of this type. */
    public static final class Factory {
        /**
         * The private constructor means Factory is never instantiated; every member is reached
         * statically.
         */
        private Factory() {
        }

        /**
         * Builds an instance from an ordinary Java object by calling newValue on TYPE rather than
         * parsing XML. This is the only factory method that does not go through XmlBeans.l(), and
         * the only one that starts from a given value instead of empty or parsed input.
         */
        public static STTextBulletStartAtNum newValue(Object obj) {
            return (STTextBulletStartAtNum) STTextBulletStartAtNum.TYPE.newValue(obj);
        }

        /**
         * Creates an empty STTextBulletStartAtNum bound to TYPE. The no-argument form passes null
         * options, which selects the library defaults.
         */
        public static STTextBulletStartAtNum newInstance() {
            return (STTextBulletStartAtNum) XmlBeans.l().newInstance(STTextBulletStartAtNum.TYPE, (XmlOptions) null);
        }

        public static STTextBulletStartAtNum newInstance(XmlOptions xmlOptions) {
            return (STTextBulletStartAtNum) XmlBeans.l().newInstance(STTextBulletStartAtNum.TYPE, xmlOptions);
        }

        /**
         * Parses XML text against TYPE and casts the result. Malformed input is reported as
         * XmlException. Every parse overload has an XmlOptions twin, and the single-argument twin
         * passes null in its place.
         */
        public static STTextBulletStartAtNum parse(String xmlText) throws XmlException {
            return (STTextBulletStartAtNum) XmlBeans.l().parse(xmlText, STTextBulletStartAtNum.TYPE, (XmlOptions) null);
        }

        public static STTextBulletStartAtNum parse(String xmlText, XmlOptions xmlOptions) throws XmlException {
            return (STTextBulletStartAtNum) XmlBeans.l().parse(xmlText, STTextBulletStartAtNum.TYPE, xmlOptions);
        }

        /**
         * The File, URL, InputStream and Reader overloads read from an outside source, so they
         * declare IOException as well as XmlException.
         */
        public static STTextBulletStartAtNum parse(File file) throws XmlException, IOException {
            return (STTextBulletStartAtNum) XmlBeans.l().parse(file, STTextBulletStartAtNum.TYPE, (XmlOptions) null);
        }

        public static STTextBulletStartAtNum parse(File file, XmlOptions xmlOptions) throws XmlException, IOException {
            return (STTextBulletStartAtNum) XmlBeans.l().parse(file, STTextBulletStartAtNum.TYPE, xmlOptions);
        }

        public static STTextBulletStartAtNum parse(URL url) throws XmlException, IOException {
            return (STTextBulletStartAtNum) XmlBeans.l().parse(url, STTextBulletStartAtNum.TYPE, (XmlOptions) null);
        }

        public static STTextBulletStartAtNum parse(URL url, XmlOptions xmlOptions) throws XmlException, IOException {
            return (STTextBulletStartAtNum) XmlBeans.l().parse(url, STTextBulletStartAtNum.TYPE, xmlOptions);
        }

        public static STTextBulletStartAtNum parse(InputStream inputStream) throws XmlException, IOException {
            return (STTextBulletStartAtNum) XmlBeans.l().parse(inputStream, STTextBulletStartAtNum.TYPE, (XmlOptions) null);
        }

        public static STTextBulletStartAtNum parse(InputStream inputStream, XmlOptions xmlOptions) throws XmlException, IOException {
            return (STTextBulletStartAtNum) XmlBeans.l().parse(inputStream, STTextBulletStartAtNum.TYPE, xmlOptions);
        }

        public static STTextBulletStartAtNum parse(Reader reader) throws XmlException, IOException {
            return (STTextBulletStartAtNum) XmlBeans.l().parse(reader, STTextBulletStartAtNum.TYPE, (XmlOptions) null);
        }

        public static STTextBulletStartAtNum parse(Reader reader, XmlOptions xmlOptions) throws XmlException, IOException {
            return (STTextBulletStartAtNum) XmlBeans.l().parse(reader, STTextBulletStartAtNum.TYPE, xmlOptions);
        }

        /**
         * The XMLStreamReader and Node overloads work on input that is already open or already
         * built, and declare only XmlException.
         */
        public static STTextBulletStartAtNum parse(XMLStreamReader xmlStreamReader) throws XmlException {
            return (STTextBulletStartAtNum) XmlBeans.l().parse(xmlStreamReader, STTextBulletStartAtNum.TYPE, (XmlOptions) null);
        }

        public static STTextBulletStartAtNum parse(XMLStreamReader xmlStreamReader, XmlOptions xmlOptions) throws XmlException {
            return (STTextBulletStartAtNum) XmlBeans.l().parse(xmlStreamReader, STTextBulletStartAtNum.TYPE, xmlOptions);
        }

        public static STTextBulletStartAtNum parse(Node node) throws XmlException {
            return (STTextBulletStartAtNum) XmlBeans.l().parse(node, STTextBulletStartAtNum.TYPE, (XmlOptions) null);
        }

        public static STTextBulletStartAtNum parse(Node node, XmlOptions xmlOptions) throws XmlException {
            return (STTextBulletStartAtNum) XmlBeans.l().parse(node, STTextBulletStartAtNum.TYPE, xmlOptions);
        }

        /**
         * Returns an XMLInputStream that wraps the given stream and validates what passes through
         * against TYPE. Unlike parse, it produces no STTextBulletStartAtNum.
         */
        public static XMLInputStream validatingStream(XMLInputStream stream) throws XmlException, XMLStreamException {
            return XmlBeans.l().newValidatingXMLInputStream(stream, STTextBulletStartAtNum.TYPE, null);
        }

        public static XMLInputStream validatingStream(XMLInputStream stream, XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return XmlBeans.l().newValidatingXMLInputStream(stream, STTextBulletStartAtNum.TYPE, xmlOptions);
        }

        /**
         * The XMLInputStream overloads also declare XMLStreamException, raised by the library's
         * stream API.
         */
        public static STTextBulletStartAtNum parse(XMLInputStream stream) throws XmlException, XMLStreamException {
            return (STTextBulletStartAtNum) XmlBeans.l().parse(stream, STTextBulletStartAtNum.TYPE, (XmlOptions) null);
        }

        public static STTextBulletStartAtNum parse(XMLInputStream stream, XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return (STTextBulletStartAtNum) XmlBeans.l().parse(stream, STTextBulletStartAtNum.TYPE, xmlOptions);
        }
    }
}
