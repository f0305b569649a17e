/*
 * Declares the typed XML view of a complex type that adds no element or attribute accessors beyond
 * what XmlObject already provides. It carries only the TYPE handle and a Factory. The Factory
 * creates empty instances or parses XML from text, files, URLs, streams, readers and DOM nodes by
 * passing TYPE and any options to XmlBeans.l(), then casting the result to CTTextShapeAutofit.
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
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * <p>This is a complex type.</p>
 */
public interface CTTextShapeAutofit extends XmlObject {
    // Schema type resolved from the compiled type system by its handle.
    SchemaType TYPE =
            (SchemaType) XmlBeans.typeSystemForClassLoader(CTTextShapeAutofit.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").d(
                    "cttextshapeautofita009type");

    /** Factory methods for creating and parsing instances of this type. */
    public static final class Factory {
        /**
         * The private constructor means Factory is never instantiated; every member is called
         * statically.
         */
        private Factory() {
        }

        /**
         * Creates an empty CTTextShapeAutofit bound to TYPE. Passing null options selects the
         * library defaults.
         */
        public static CTTextShapeAutofit newInstance() {
            return (CTTextShapeAutofit) XmlBeans.l().newInstance(CTTextShapeAutofit.TYPE, (XmlOptions) null);
        }

        public static CTTextShapeAutofit newInstance(XmlOptions xmlOptions) {
            return (CTTextShapeAutofit) XmlBeans.l().newInstance(CTTextShapeAutofit.TYPE, xmlOptions);
        }

        /**
         * Parses XML text against TYPE and casts the result to CTTextShapeAutofit. Malformed input
         * is reported as XmlException. Each parse overload has an XmlOptions twin, and the
         * single-argument twin passes null in its place.
         */
        public static CTTextShapeAutofit parse(String xmlText) throws XmlException {
            return (CTTextShapeAutofit) XmlBeans.l().parse(xmlText, CTTextShapeAutofit.TYPE, (XmlOptions) null);
        }

        public static CTTextShapeAutofit parse(String xmlText, XmlOptions xmlOptions) throws XmlException {
            return (CTTextShapeAutofit) XmlBeans.l().parse(xmlText, CTTextShapeAutofit.TYPE, xmlOptions);
        }

        /**
         * Reading from a File, URL, InputStream or Reader can fail on input or output, so these
         * overloads declare IOException alongside XmlException.
         */
        public static CTTextShapeAutofit parse(File file) throws XmlException, IOException {
            return (CTTextShapeAutofit) XmlBeans.l().parse(file, CTTextShapeAutofit.TYPE, (XmlOptions) null);
        }

        public static CTTextShapeAutofit parse(File file, XmlOptions xmlOptions) throws XmlException, IOException {
            return (CTTextShapeAutofit) XmlBeans.l().parse(file, CTTextShapeAutofit.TYPE, xmlOptions);
        }

        public static CTTextShapeAutofit parse(URL url) throws XmlException, IOException {
            return (CTTextShapeAutofit) XmlBeans.l().parse(url, CTTextShapeAutofit.TYPE, (XmlOptions) null);
        }

        public static CTTextShapeAutofit parse(URL url, XmlOptions xmlOptions) throws XmlException, IOException {
            return (CTTextShapeAutofit) XmlBeans.l().parse(url, CTTextShapeAutofit.TYPE, xmlOptions);
        }

        public static CTTextShapeAutofit parse(InputStream inputStream) throws XmlException, IOException {
            return (CTTextShapeAutofit) XmlBeans.l().parse(inputStream, CTTextShapeAutofit.TYPE, (XmlOptions) null);
        }

        public static CTTextShapeAutofit parse(InputStream inputStream, XmlOptions xmlOptions) throws XmlException, IOException {
            return (CTTextShapeAutofit) XmlBeans.l().parse(inputStream, CTTextShapeAutofit.TYPE, xmlOptions);
        }

        public static CTTextShapeAutofit parse(Reader reader) throws XmlException, IOException {
            return (CTTextShapeAutofit) XmlBeans.l().parse(reader, CTTextShapeAutofit.TYPE, (XmlOptions) null);
        }

        public static CTTextShapeAutofit parse(Reader reader, XmlOptions xmlOptions) throws XmlException, IOException {
            return (CTTextShapeAutofit) XmlBeans.l().parse(reader, CTTextShapeAutofit.TYPE, xmlOptions);
        }

        /**
         * The XMLStreamReader and Node overloads take already-open or already-built input and
         * declare only XmlException.
         */
        public static CTTextShapeAutofit parse(XMLStreamReader xmlStreamReader) throws XmlException {
            return (CTTextShapeAutofit) XmlBeans.l().parse(xmlStreamReader, CTTextShapeAutofit.TYPE, (XmlOptions) null);
        }

        public static CTTextShapeAutofit parse(XMLStreamReader xmlStreamReader, XmlOptions xmlOptions) throws XmlException {
            return (CTTextShapeAutofit) XmlBeans.l().parse(xmlStreamReader, CTTextShapeAutofit.TYPE, xmlOptions);
        }

        public static CTTextShapeAutofit parse(Node node) throws XmlException {
            return (CTTextShapeAutofit) XmlBeans.l().parse(node, CTTextShapeAutofit.TYPE, (XmlOptions) null);
        }

        public static CTTextShapeAutofit parse(Node node, XmlOptions xmlOptions) throws XmlException {
            return (CTTextShapeAutofit) XmlBeans.l().parse(node, CTTextShapeAutofit.TYPE, xmlOptions);
        }

        /**
         * Returns an XMLInputStream that wraps the given stream and validates its events against
         * TYPE; no CTTextShapeAutofit object is built here.
         */
        public static XMLInputStream validatingStream(XMLInputStream stream) throws XmlException, XMLStreamException {
            return XmlBeans.l().newValidatingXMLInputStream(stream, CTTextShapeAutofit.TYPE, null);
        }

        public static XMLInputStream validatingStream(XMLInputStream stream, XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return XmlBeans.l().newValidatingXMLInputStream(stream, CTTextShapeAutofit.TYPE, xmlOptions);
        }

        /**
         * The XMLInputStream overloads add XMLStreamException, from the library's stream API, to
         * the declared failures.
         */
        public static CTTextShapeAutofit parse(XMLInputStream stream) throws XmlException, XMLStreamException {
            return (CTTextShapeAutofit) XmlBeans.l().parse(stream, CTTextShapeAutofit.TYPE, (XmlOptions) null);
        }

        public static CTTextShapeAutofit parse(XMLInputStream stream, XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return (CTTextShapeAutofit) XmlBeans.l().parse(stream, CTTextShapeAutofit.TYPE, xmlOptions);
        }
    }
}
