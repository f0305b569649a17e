/*
 * Writes a byte array to a named file inside a directory, creating the directory tree when it is
 * missing. Success is reported as a boolean instead of an exception.
 */
package unnamed;

import com.huawei.netopen.common.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bytes to a file, making its directory first.
 */
public class FileSaver {

    private static final String TAG = FileSaver.class.getSimpleName();

    public boolean saveFile(byte[] data, String fileName, String dirPath) {
        if (data == null) {
            return false;
        }
        File dir = new File(dirPath);
        // mkdirs is tried only when the path is not already a directory. If the path exists as a
        // plain file, mkdirs fails and the save returns false.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Logger.error(TAG, "cannot create directory");
            return false;
        }
        // An existing file with that name is overwritten. Try-with-resources closes the stream
        // even when write throws.
        try (FileOutputStream outputStream = new FileOutputStream(new File(dir, fileName))) {
            outputStream.write(data);
            return true;
        } catch (IOException e) {
            Logger.error(TAG, "saveFile failed", e);
            return false;
        }
    }
}
