/*
 * Declares reading and editing operations on a text value; any edit may throw DOMException.
 */
package unnamed;

import org.w3c.dom.DOMException;

public interface TextBuffer {

    public String getText();

    public String getItem(int index);

    public void append(String data) throws DOMException;

    public void insert(String data) throws DOMException;

    public void replace(String data) throws DOMException;

    public int getLength();
}
