/*
 * Extends the StAX XMLStreamReader with typed reads that return Java numbers, strings, QName, Date
 * and the XmlBeans types GDate, GDuration and XmlCalendar. The reads come in three families: a
 * no-argument Value form, an At form taking an int offset, and a form taking a local name and a
 * namespace; binary and hex-binary reads return an InputStream. Every method declares the checked
 * XMLStreamException, so each call must catch or rethrow it.
 */
package unnamed;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.GDate;
import org.apache.xmlbeans.GDuration;
import org.apache.xmlbeans.XmlCalendar;

public interface XmlStreamCursor extends XMLStreamReader {

	/**
	 * As interface fields these are implicitly public, static and final, with values 1, 2 and 3.
	 */
	public static final int KIND_ONE = 1;
	public static final int KIND_TWO = 2;
	public static final int KIND_THREE = 3;

	float getFloatAt(int offset) throws XMLStreamException;

	float getFloat(String local, String namespace) throws XMLStreamException;

	/**
	 * Binary reads hand back an InputStream rather than a byte array, so the caller pulls the
	 * bytes from the stream.
	 */
	InputStream getBinaryValue() throws XMLStreamException;

	/**
	 * Takes a length as well as an offset, unlike the other At reads.
	 */
	String getTextAt(int offset, int len) throws XMLStreamException;
	
	/**
	 * Overloads getString(local, namespace) with an extra int offset.
	 */
	String getString(String local, String namespace, int offset) throws XMLStreamException;

	byte getByte(String local, String namespace) throws XMLStreamException;

	int getIntAt(int offset) throws XMLStreamException;

	InputStream getHexBinaryValue() throws XMLStreamException;

	short getShortAt(int offset) throws XMLStreamException;

	short getShort(String local, String namespace) throws XMLStreamException;

	BigInteger getBigInteger(String local, String namespace) throws XMLStreamException;

	XmlCalendar getCalendarAt(int offset) throws XMLStreamException;

	double getDoubleAt(int offset) throws XMLStreamException;

	BigDecimal getBigDecimal(String local, String namespace) throws XMLStreamException;

	byte getByteAt(int offset) throws XMLStreamException;

	double getDouble(String local, String namespace) throws XMLStreamException;

	String getString(String local, String namespace) throws XMLStreamException;

	BigInteger getBigIntegerAt(int offset) throws XMLStreamException;

	/**
	 * The Value family takes no arguments, so its result can only depend on the reader's own
	 * state.
	 */
	BigDecimal getBigDecimalValue() throws XMLStreamException;

	BigInteger getBigIntegerValue() throws XMLStreamException;

	boolean getBooleanValue() throws XMLStreamException;

	byte getByteValue() throws XMLStreamException;

	XmlCalendar getCalendarValue() throws XMLStreamException;

	Date getDateValue() throws XMLStreamException;

	double getDoubleValue() throws XMLStreamException;

	float getFloatValue() throws XMLStreamException;

	GDate getGDateValue() throws XMLStreamException;

	GDuration getGDurationValue() throws XMLStreamException;

	int getIntValue() throws XMLStreamException;

	long getLongValue() throws XMLStreamException;

	QName getQNameValue() throws XMLStreamException;

	short getShortValue() throws XMLStreamException;

	String getStringValue() throws XMLStreamException;

	/**
	 * Name-pair reads take the local name first and the namespace second, the reverse of
	 * XMLStreamReader.getAttributeValue, which takes the namespace first.
	 */
	int getInt(String local, String namespace) throws XMLStreamException;

	BigDecimal getBigDecimalAt(int offset) throws XMLStreamException;

	InputStream getBinaryAt(int offset) throws XMLStreamException;

	boolean getBoolean(String local, String namespace) throws XMLStreamException;

	long getLong(String local, String namespace) throws XMLStreamException;

	Date getDateAt(int offset) throws XMLStreamException;

	InputStream getBinary(String local, String namespace) throws XMLStreamException;

	GDuration getGDurationAt(int offset) throws XMLStreamException;

	/**
	 * Takes only a local name, with no namespace argument, unlike the name-pair reads.
	 */
	void skipTo(String local) throws XMLStreamException;

	long getLongAt(int offset) throws XMLStreamException;

	GDate getGDate(String local, String namespace) throws XMLStreamException;

	InputStream getHexBinaryAt(int offset) throws XMLStreamException;

	QName getQName(String local, String namespace) throws XMLStreamException;

	String getStringAt(int offset) throws XMLStreamException;

	GDuration getGDuration(String local, String namespace) throws XMLStreamException;

	QName getQNameAt(int offset) throws XMLStreamException;

	XmlCalendar getCalendar(String local, String namespace) throws XMLStreamException;

	InputStream getHexBinary(String local, String namespace) throws XMLStreamException;

	boolean getBooleanAt(int offset) throws XMLStreamException;

	Date getDate(String local, String namespace) throws XMLStreamException;

	GDate getGDateAt(int offset) throws XMLStreamException;

	/**
	 * Returns a String like getStringAt, differing from it only by name.
	 */
	String getRawAt(int offset) throws XMLStreamException;

}
