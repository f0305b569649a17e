/*
 * Defines the typed XML view of a system color: a required-looking val attribute read as an
 * STSystemColorVal enum, an optional lastClr attribute held as bytes, and many repeatable child
 * transform elements such as alpha, hue, lum, red, shade and tint. Every repeatable child has the
 * same nine accessors: whole-array get and set, indexed get and set, a count, insert at a
 * position, append, remove, and a List view. The nested Factory creates empty instances or parses
 * XML from text, files, URLs, streams, readers and DOM nodes. It does this by passing TYPE and the
 * options to XmlBeans.l() and casting what comes back to CTSystemColor.
 */
package org.openxmlformats.schemas.drawingml.x2006.main;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.List;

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
 * A system color with optional color transforms.
 *
 * <p>This is a complex type.</p>
 */
public interface CTSystemColor extends XmlObject {
    // Schema type resolved from the compiled type system by its handle.
    SchemaType TYPE =
            (SchemaType) XmlBeans.typeSystemForClassLoader(CTSystemColor.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").d(
                    "ctsystemcolor4525type");

    /**
     * Sketches the accessor pattern that every child group below repeats. The no-argument form
     * returns every alpha child as an array, while the int form picks one child by zero-based
     * position. Use sizeOfAlphaArray as the upper bound when looping over the indexed getter,
     * setter or remover.
     */
    k1[] getAlphaArray();

    k1 getAlphaArray(int i);

    int sizeOfAlphaArray();

    void setAlphaArray(k1[] array);

    void setAlphaArray(int i, k1 value);

    /**
     * insertNewAlpha creates a new empty alpha child at position i, ahead of the child that held
     * that position. addNewAlpha always puts the new child after the existing ones. Both return
     * the new child so the caller can fill it in.
     */
    k1 insertNewAlpha(int i);

    k1 addNewAlpha();

    void removeAlpha(int i);

    /**
     * Gives the same alpha children as a List, for callers that would rather iterate a collection
     * than index an array.
     */
    List<k1> getAlphaList();

    /**
     * alphaMod children are typed l1, the same element type used by hueMod. The compiler therefore
     * accepts a value from either group in the other group's setters.
     */
    l1[] getAlphaModArray();

    l1 getAlphaModArray(int i);

    int sizeOfAlphaModArray();

    void setAlphaModArray(l1[] array);

    void setAlphaModArray(int i, l1 value);

    l1 insertNewAlphaMod(int i);

    l1 addNewAlphaMod();

    void removeAlphaMod(int i);

    List<l1> getAlphaModList();

    /**
     * alphaOff is the only group typed t.
     */
    t[] getAlphaOffArray();

    t getAlphaOffArray(int i);

    int sizeOfAlphaOffArray();

    void setAlphaOffArray(t[] array);

    void setAlphaOffArray(int i, t value);

    t insertNewAlphaOff(int i);

    t addNewAlphaOff();

    void removeAlphaOff(int i);

    List<t> getAlphaOffList();

    /**
     * h1 is the element type shared by the blue, green, lum, red and sat groups and by their Mod
     * and Off variants. Fifteen groups accept the same type, so type checking will not catch a
     * value passed to the wrong channel's setter.
     */
    h1[] getBlueArray();

    h1 getBlueArray(int i);

    int sizeOfBlueArray();

    void setBlueArray(h1[] array);

    void setBlueArray(int i, h1 value);

    h1 insertNewBlue(int i);

    h1 addNewBlue();

    void removeBlue(int i);

    List<h1> getBlueList();

    h1[] getBlueModArray();

    h1 getBlueModArray(int i);

    int sizeOfBlueModArray();

    void setBlueModArray(h1[] array);

    void setBlueModArray(int i, h1 value);

    h1 insertNewBlueMod(int i);

    h1 addNewBlueMod();

    void removeBlueMod(int i);

    List<h1> getBlueModList();

    h1[] getBlueOffArray();

    h1 getBlueOffArray(int i);

    int sizeOfBlueOffArray();

    void setBlueOffArray(h1[] array);

    void setBlueOffArray(int i, h1 value);

    h1 insertNewBlueOff(int i);

    h1 addNewBlueOff();

    void removeBlueOff(int i);

    List<h1> getBlueOffList();

    /**
     * comp, gamma, gray, inv and invGamma each have a transform type of their own,
     * CTComplementTransform and so on. That type is used by no other group in this interface.
     */
    CTComplementTransform[] getCompArray();

    CTComplementTransform getCompArray(int i);

    int sizeOfCompArray();

    void setCompArray(CTComplementTransform[] array);

    void setCompArray(int i, CTComplementTransform value);

    CTComplementTransform insertNewComp(int i);

    CTComplementTransform addNewComp();

    void removeComp(int i);

    List<CTComplementTransform> getCompList();

    CTGammaTransform[] getGammaArray();

    CTGammaTransform getGammaArray(int i);

    int sizeOfGammaArray();

    void setGammaArray(CTGammaTransform[] array);

    void setGammaArray(int i, CTGammaTransform value);

    CTGammaTransform insertNewGamma(int i);

    CTGammaTransform addNewGamma();

    void removeGamma(int i);

    List<CTGammaTransform> getGammaList();

    CTGrayscaleTransform[] getGrayArray();

    CTGrayscaleTransform getGrayArray(int i);

    int sizeOfGrayArray();

    void setGrayArray(CTGrayscaleTransform[] array);

    void setGrayArray(int i, CTGrayscaleTransform value);

    CTGrayscaleTransform insertNewGray(int i);

    CTGrayscaleTransform addNewGray();

    void removeGray(int i);

    List<CTGrayscaleTransform> getGrayList();

    h1[] getGreenArray();

    h1 getGreenArray(int i);

    int sizeOfGreenArray();

    void setGreenArray(h1[] array);

    void setGreenArray(int i, h1 value);

    h1 insertNewGreen(int i);

    h1 addNewGreen();

    void removeGreen(int i);

    List<h1> getGreenList();

    h1[] getGreenModArray();

    h1 getGreenModArray(int i);

    int sizeOfGreenModArray();

    void setGreenModArray(h1[] array);

    void setGreenModArray(int i, h1 value);

    h1 insertNewGreenMod(int i);

    h1 addNewGreenMod();

    void removeGreenMod(int i);

    List<h1> getGreenModList();

    h1[] getGreenOffArray();

    h1 getGreenOffArray(int i);

    int sizeOfGreenOffArray();

    void setGreenOffArray(h1[] array);

    void setGreenOffArray(int i, h1 value);

    h1 insertNewGreenOff(int i);

    h1 addNewGreenOff();

    void removeGreenOff(int i);

    List<h1> getGreenOffList();

    /**
     * hue children are CTPositiveFixedAngle, but hueOff children below are CTAngle. A hue value
     * therefore can't be passed straight to the hueOff setters.
     */
    CTPositiveFixedAngle[] getHueArray();

    CTPositiveFixedAngle getHueArray(int i);

    int sizeOfHueArray();

    void setHueArray(CTPositiveFixedAngle[] array);

    void setHueArray(int i, CTPositiveFixedAngle value);

    CTPositiveFixedAngle insertNewHue(int i);

    CTPositiveFixedAngle addNewHue();

    void removeHue(int i);

    List<CTPositiveFixedAngle> getHueList();

    l1[] getHueModArray();

    l1 getHueModArray(int i);

    int sizeOfHueModArray();

    void setHueModArray(l1[] array);

    void setHueModArray(int i, l1 value);

    l1 insertNewHueMod(int i);

    l1 addNewHueMod();

    void removeHueMod(int i);

    List<l1> getHueModList();

    CTAngle[] getHueOffArray();

    CTAngle getHueOffArray(int i);

    int sizeOfHueOffArray();

    void setHueOffArray(CTAngle[] array);

    void setHueOffArray(int i, CTAngle value);

    CTAngle insertNewHueOff(int i);

    CTAngle addNewHueOff();

    void removeHueOff(int i);

    List<CTAngle> getHueOffList();

    CTInverseTransform[] getInvArray();

    CTInverseTransform getInvArray(int i);

    int sizeOfInvArray();

    void setInvArray(CTInverseTransform[] array);

    void setInvArray(int i, CTInverseTransform value);

    CTInverseTransform insertNewInv(int i);

    CTInverseTransform addNewInv();

    void removeInv(int i);

    List<CTInverseTransform> getInvList();

    CTInverseGammaTransform[] getInvGammaArray();

    CTInverseGammaTransform getInvGammaArray(int i);

    int sizeOfInvGammaArray();

    void setInvGammaArray(CTInverseGammaTransform[] array);

    void setInvGammaArray(int i, CTInverseGammaTransform value);

    CTInverseGammaTransform insertNewInvGamma(int i);

    CTInverseGammaTransform addNewInvGamma();

    void removeInvGamma(int i);

    List<CTInverseGammaTransform> getInvGammaList();

    h1[] getLumArray();

    h1 getLumArray(int i);

    int sizeOfLumArray();

    void setLumArray(h1[] array);

    void setLumArray(int i, h1 value);

    h1 insertNewLum(int i);

    h1 addNewLum();

    void removeLum(int i);

    List<h1> getLumList();

    h1[] getLumModArray();

    h1 getLumModArray(int i);

    int sizeOfLumModArray();

    void setLumModArray(h1[] array);

    void setLumModArray(int i, h1 value);

    h1 insertNewLumMod(int i);

    h1 addNewLumMod();

    void removeLumMod(int i);

    List<h1> getLumModList();

    h1[] getLumOffArray();

    h1 getLumOffArray(int i);

    int sizeOfLumOffArray();

    void setLumOffArray(h1[] array);

    void setLumOffArray(int i, h1 value);

    h1 insertNewLumOff(int i);

    h1 addNewLumOff();

    void removeLumOff(int i);

    List<h1> getLumOffList();

    h1[] getRedArray();

    h1 getRedArray(int i);

    int sizeOfRedArray();

    void setRedArray(h1[] array);

    void setRedArray(int i, h1 value);

    h1 insertNewRed(int i);

    h1 addNewRed();

    void removeRed(int i);

    List<h1> getRedList();

    h1[] getRedModArray();

    h1 getRedModArray(int i);

    int sizeOfRedModArray();

    void setRedModArray(h1[] array);

    void setRedModArray(int i, h1 value);

    h1 insertNewRedMod(int i);

    h1 addNewRedMod();

    void removeRedMod(int i);

    List<h1> getRedModList();

    h1[] getRedOffArray();

    h1 getRedOffArray(int i);

    int sizeOfRedOffArray();

    void setRedOffArray(h1[] array);

    void setRedOffArray(int i, h1 value);

    h1 insertNewRedOff(int i);

    h1 addNewRedOff();

    void removeRedOff(int i);

    List<h1> getRedOffList();

    h1[] getSatArray();

    h1 getSatArray(int i);

    int sizeOfSatArray();

    void setSatArray(h1[] array);

    void setSatArray(int i, h1 value);

    h1 insertNewSat(int i);

    h1 addNewSat();

    void removeSat(int i);

    List<h1> getSatList();

    h1[] getSatModArray();

    h1 getSatModArray(int i);

    int sizeOfSatModArray();

    void setSatModArray(h1[] array);

    void setSatModArray(int i, h1 value);

    h1 insertNewSatMod(int i);

    h1 addNewSatMod();

    void removeSatMod(int i);

    List<h1> getSatModList();

    h1[] getSatOffArray();

    h1 getSatOffArray(int i);

    int sizeOfSatOffArray();

    void setSatOffArray(h1[] array);

    void setSatOffArray(int i, h1 value);

    h1 insertNewSatOff(int i);

    h1 addNewSatOff();

    void removeSatOff(int i);

    List<h1> getSatOffList();

    /**
     * shade and tint use k1, the same element type as alpha.
     */
    k1[] getShadeArray();

    k1 getShadeArray(int i);

    int sizeOfShadeArray();

    void setShadeArray(k1[] array);

    void setShadeArray(int i, k1 value);

    k1 insertNewShade(int i);

    k1 addNewShade();

    void removeShade(int i);

    List<k1> getShadeList();

    k1[] getTintArray();

    k1 getTintArray(int i);

    int sizeOfTintArray();

    void setTintArray(k1[] array);

    void setTintArray(int i, k1 value);

    k1 insertNewTint(int i);

    k1 addNewTint();

    void removeTint(int i);

    List<k1> getTintList();

    /**
     * getVal returns the attribute as a plain STSystemColorVal.Enum constant. xgetVal returns it
     * as an STSystemColorVal XML object, and xsetVal takes the same object form. Unlike lastClr,
     * val has no isSet or unset method in this interface.
     */
    STSystemColorVal.Enum getVal();

    STSystemColorVal xgetVal();

    void setVal(STSystemColorVal.Enum value);

    void xsetVal(STSystemColorVal stSystemColorVal);

    /**
     * lastClr is read and written as a raw byte array through getLastClr and setLastClr.
     * xgetLastClr and xsetLastClr work on the r3 XML object form instead.
     */
    byte[] getLastClr();

    r3 xgetLastClr();

    /**
     * Reports whether lastClr is present. This is the way to tell an absent attribute apart before
     * calling getLastClr, since lastClr, unlike val, can be unset.
     */
    boolean isSetLastClr();

    void setLastClr(byte[] value);

    void xsetLastClr(r3 value);

    /**
     * Removes lastClr, so isSetLastClr then reports false.
     */
    void unsetLastClr();

    /** Factory methods for creating and parsing instances of this type. */
    public static final class Factory {
        /**
         * The private constructor means Factory is never instantiated; its members are reached
         * only as static calls.
         */
        private Factory() {
        }

        /**
         * Creates a new, empty CTSystemColor bound to TYPE. The no-argument form passes null
         * options, which means the library defaults.
         */
        public static CTSystemColor newInstance() {
            return (CTSystemColor) XmlBeans.l().newInstance(CTSystemColor.TYPE, (XmlOptions) null);
        }

        public static CTSystemColor newInstance(XmlOptions xmlOptions) {
            return (CTSystemColor) XmlBeans.l().newInstance(CTSystemColor.TYPE, xmlOptions);
        }

        /**
         * Parses XML text against TYPE and casts the result to CTSystemColor. Malformed input is
         * reported as an XmlException. Each parse overload has a twin taking XmlOptions, and the
         * single-argument twin passes null in its place.
         */
        public static CTSystemColor parse(String xmlText) throws XmlException {
            return (CTSystemColor) XmlBeans.l().parse(xmlText, CTSystemColor.TYPE, (XmlOptions) null);
        }

        public static CTSystemColor parse(String xmlText, XmlOptions xmlOptions) throws XmlException {
            return (CTSystemColor) XmlBeans.l().parse(xmlText, CTSystemColor.TYPE, xmlOptions);
        }

        /**
         * The File, URL, InputStream and Reader overloads read from an external source, so they
         * declare IOException as well as XmlException.
         */
        public static CTSystemColor parse(File file) throws XmlException, IOException {
            return (CTSystemColor) XmlBeans.l().parse(file, CTSystemColor.TYPE, (XmlOptions) null);
        }

        public static CTSystemColor parse(File file, XmlOptions xmlOptions) throws XmlException, IOException {
            return (CTSystemColor) XmlBeans.l().parse(file, CTSystemColor.TYPE, xmlOptions);
        }

        public static CTSystemColor parse(URL url) throws XmlException, IOException {
            return (CTSystemColor) XmlBeans.l().parse(url, CTSystemColor.TYPE, (XmlOptions) null);
        }

        public static CTSystemColor parse(URL url, XmlOptions xmlOptions) throws XmlException, IOException {
            return (CTSystemColor) XmlBeans.l().parse(url, CTSystemColor.TYPE, xmlOptions);
        }

        public static CTSystemColor parse(InputStream inputStream) throws XmlException, IOException {
            return (CTSystemColor) XmlBeans.l().parse(inputStream, CTSystemColor.TYPE, (XmlOptions) null);
        }

        public static CTSystemColor parse(InputStream inputStream, XmlOptions xmlOptions) throws XmlException, IOException {
            return (CTSystemColor) XmlBeans.l().parse(inputStream, CTSystemColor.TYPE, xmlOptions);
        }

        public static CTSystemColor parse(Reader reader) throws XmlException, IOException {
            return (CTSystemColor) XmlBeans.l().parse(reader, CTSystemColor.TYPE, (XmlOptions) null);
        }

        public static CTSystemColor parse(Reader reader, XmlOptions xmlOptions) throws XmlException, IOException {
            return (CTSystemColor) XmlBeans.l().parse(reader, CTSystemColor.TYPE, xmlOptions);
        }

        /**
         * The XMLStreamReader and Node overloads take input that is already in memory or already
         * being read, and declare only XmlException.
         */
        public static CTSystemColor parse(XMLStreamReader xmlStreamReader) throws XmlException {
            return (CTSystemColor) XmlBeans.l().parse(xmlStreamReader, CTSystemColor.TYPE, (XmlOptions) null);
        }

        public static CTSystemColor parse(XMLStreamReader xmlStreamReader, XmlOptions xmlOptions) throws XmlException {
            return (CTSystemColor) XmlBeans.l().parse(xmlStreamReader, CTSystemColor.TYPE, xmlOptions);
        }

        public static CTSystemColor parse(Node node) throws XmlException {
            return (CTSystemColor) XmlBeans.l().parse(node, CTSystemColor.TYPE, (XmlOptions) null);
        }

        public static CTSystemColor parse(Node node, XmlOptions xmlOptions) throws XmlException {
            return (CTSystemColor) XmlBeans.l().parse(node, CTSystemColor.TYPE, xmlOptions);
        }

        /**
         * Unlike parse, this builds no CTSystemColor. It returns an XMLInputStream that wraps the
         * given stream and validates it against TYPE as it is read.
         */
        public static XMLInputStream validatingStream(XMLInputStream stream) throws XmlException, XMLStreamException {
            return XmlBeans.l().newValidatingXMLInputStream(stream, CTSystemColor.TYPE, null);
        }

        public static XMLInputStream validatingStream(XMLInputStream stream, XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return XmlBeans.l().newValidatingXMLInputStream(stream, CTSystemColor.TYPE, xmlOptions);
        }

        /**
         * The XMLInputStream overloads also declare XMLStreamException, which comes from the
         * library's own stream API.
         */
        public static CTSystemColor parse(XMLInputStream stream) throws XmlException, XMLStreamException {
            return (CTSystemColor) XmlBeans.l().parse(stream, CTSystemColor.TYPE, (XmlOptions) null);
        }

        public static CTSystemColor parse(XMLInputStream stream, XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return (CTSystemColor) XmlBeans.l().parse(stream, CTSystemColor.TYPE, xmlOptions);
        }
    }
}
