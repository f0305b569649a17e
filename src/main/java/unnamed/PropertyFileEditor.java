/*
 * Rewrites, in place, the value of one name/value property entry in a text file. replaceProperty
 * reads the whole file into a StringBuffer, finds the first entry with the given name, swaps the
 * text between its opening value quote and the next double quote, and writes the buffer back.
 * readFile and writeFile use the platform default charset and share copy for the character
 * transfer.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

public class PropertyFileEditor {

    /**
     * replace property
     */
    public static void replaceProperty(String[] argv) throws Exception {
        // argv holds the file path, the property name and the new value, in that order.
        if (argv.length != 3) {
            throw new IllegalArgumentException("Wrong number of arguments");
        }

        argv[0] = argv[0].replace('/', File.separatorChar);

        File propsFile = new File(argv[0]);
        StringBuffer props = readFile(propsFile);

        String key = "<property name=\"" + argv[1] + "\" value=\"";
        int st = props.indexOf(key);
        if (st < 0) {
            throw new IllegalArgumentException("Can't find token: " + key);
        }

        // For example, with value="1.0" the scan stops at the quote after 1.0, and argv[2] "2.0"
        // replaces just those three characters. Without a closing quote, charAt throws.
        int end = st + key.length();
        while (props.charAt(end) != '\"') end++;

        props.replace(st + key.length(), end, argv[2]);

        writeFile(propsFile, props);
    }

    static StringBuffer readFile(File propsFile) throws IOException {
        InputStream is = new FileInputStream(propsFile);
        Reader r = new InputStreamReader(is);
        StringWriter tmp = new StringWriter();

        copy(r, tmp);
        tmp.close();
        r.close();
        is.close();

        return tmp.getBuffer();
    }

    static void writeFile(File propsFile, StringBuffer props) throws IOException {
        // Opening the stream truncates the file before the buffer is written.
        OutputStream os = new FileOutputStream(propsFile);
        Writer w = new OutputStreamWriter(os);
        Reader r = new StringReader(props.toString());

        copy(r, w);

        r.close();
        w.close();
        os.close();
    }

    static void copy(Reader reader, Writer writer) throws IOException {
        int count;
        char[] buffer = new char[16 * 1024];

        // read returns -1 at the end of input, which ends the loop. A zero-length read writes
        // nothing.
        while ((count = reader.read(buffer, 0, buffer.length)) >= 0) {
            writer.write(buffer, 0, count);
        }
    }
}
