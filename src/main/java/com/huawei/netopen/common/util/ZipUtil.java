package com.huawei.netopen.common.util;

import com.huawei.netopen.common.exception.ZipValidationException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;

import javax.inject.Inject;

/**
 * zip util
 */
@AllArgsConstructor(onConstructor = @__(@Inject))
public class ZipUtil {
    private static final String TAG = ZipUtil.class.getName();

    /**
     * Read chunk size used when copying each entry to disk.
     */
    private static final int BUFFER_SIZE = 1024;

    @Getter
    private static final long DEFAULT_MAX_UNCOMPRESSED_FILE_SIZE = 50 * 1024 * 1024;
    /**
     * Entry count cap. The 10,000th entry is the last one accepted, and the next one aborts
     * extraction.
     */
    private static final int MAX_FILE_NUM = 10000;

    @NonNull
    @Getter
    private final FileUtil fileUtil;


    /**
     * Resolves both paths canonically so that "..", "." and symlinks are expanded before the
     * prefix comparison. Returns false when the entry would land outside destinationDir.
     */
    private boolean sanitizeFileName(String destinationDir, String fileName) throws IOException {
        File destinationFile = new File(fileName);
        String canonicalDestinationPath = destinationFile.getCanonicalPath();
        File canonicalDestination = new File(destinationDir);
        String canonicalTargetPath = canonicalDestination.getCanonicalPath();
        if (!canonicalDestinationPath.equals(canonicalTargetPath)
                && !canonicalDestinationPath.startsWith(canonicalTargetPath + File.separator)) {
            Logger.error(TAG, "File is outside extraction target directory");
            return false;
        }
        return true;
    }

    /**
     * Streams entries in archive order. It throws on too many entries, on a path outside the
     * target, or once the running size counter passes maxFileSize. Files already written are left
     * for the caller to remove.
     */
    private void unzipProcess(String targetFileDir, long maxFileSize, ZipInputStream zipInputStream) throws IOException {
        ZipEntry zipEntry = zipInputStream.getNextEntry();
        int totalFileSize = 0;
        int totalFileNum = 0;
        while (zipEntry != null) {
            if (totalFileNum >= MAX_FILE_NUM) {
                throw new IOException("too many files");
            }
            // The entry name is checked again here, since it comes from the stream and not from
            // the ZipFile listing checked earlier.
            String newFileName = SafeText.safePath(targetFileDir + File.separator + zipEntry.getName());
            if (!sanitizeFileName(targetFileDir, newFileName)) {
                throw new ZipValidationException(String.format(Locale.ENGLISH, "Path %s is out of %s.", newFileName, targetFileDir));
            }
            if (zipEntry.isDirectory()) {
                fileUtil.validateOrCreateDirectory(newFileName);
            } else {
                byte[] raf = new byte[BUFFER_SIZE];
                //set the file directory in the unzipFileDir directory
                File f = new File(newFileName);
                //if there is not a directory, then create or exit.
                fileUtil.validateOrCreateDirectory(f.getParent());

                // Wraps the shared zip stream. Reads end at -1 when the current entry ends, not
                // the whole archive.
                BufferedInputStream inputStream = new BufferedInputStream(zipInputStream);
                //create a new file output stream

                try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f))) {
                    
                    int read = inputStream.read(raf);
                    while (read != -1) {
                        // The size counter runs across all entries, not per file, so the limit
                        // covers the total extracted output.
                        if (totalFileSize > maxFileSize) {
                            throw new IOException("file too large");
                        }
                        bos.write(raf, 0, read);
                        totalFileSize += BUFFER_SIZE;
                        read = inputStream.read(raf);
                    }
                    bos.flush();
                }
            }
            totalFileNum++;
            zipEntry = zipInputStream.getNextEntry();
        }
    }


    /**
     * unzip the compressed file into target directory
     *
     * @param compressedFilePath {@code String} the compressed file path
     * @param targetDirectory    {@code String} the target directory to un-compress into
     * @throws RuntimeException if unzipping fails
     */
    public void unzip(@NonNull String compressedFilePath, @NonNull String targetDirectory) throws RuntimeException {
        // Uses DEFAULT_MAX_UNCOMPRESSED_FILE_SIZE as the limit.
        unzip(compressedFilePath, targetDirectory, DEFAULT_MAX_UNCOMPRESSED_FILE_SIZE);
    }

    /**
     * validate compressed file
     *
     * @param compressedFilePath {@code String} the compressed file path
     * @param targetDirectory    {@code String} the target directory to un-compress into
     * @param maxFileSize        {@code long} the Max file size
     * @throws ZipValidationException if the file cannot be opened or an entry lies outside the target directory
     */
    public void validateCompressedFile(@NonNull String compressedFilePath, @NonNull String targetDirectory, long maxFileSize) throws ZipValidationException {

        if (!fileUtil.existsAsFile(compressedFilePath)) {
            throw new ZipValidationException(String.format(Locale.ENGLISH, "Cannot open %s", compressedFilePath));
        }

        // A zero or negative limit is rejected before any work is done.
        if (maxFileSize <= 0) {
            throw new ZipValidationException(String.format(Locale.ENGLISH, "Invalid maxSize: %d", maxFileSize));
        }

        // Lists every entry through the central directory and checks every path before anything is
        // written. Any IOException is reported as a ZipValidationException.
        try (ZipFile zipFile = new ZipFile(compressedFilePath)) {
            final Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                final ZipEntry entry = entries.nextElement();
                String newFileName = SafeText.safePath(targetDirectory + File.separator + entry.getName());
                if (!sanitizeFileName(targetDirectory, newFileName)) {
                    throw new ZipValidationException(String.format(Locale.ENGLISH, "Path %s is out of %s.", newFileName, targetDirectory));
                }
            }
        } catch (IOException e) {
            Logger.error(TAG, "validateCompressedFile fail cause IOException");
            throw new ZipValidationException(String.format(Locale.ENGLISH, "Failed to validate uncompressed file %s", compressedFilePath));
        }
    }


    /**
     * unzip the compressed file into target directory
     *
     * @param compressedFilePath {@code String} the compressed file path
     * @param targetDirectory    {@code String} the target directory to un-compress into
     * @param maxFileSize        {@code long} the Max file size
     * @throws IllegalArgumentException if unzipping fails
     */
    public void unzip(@NonNull String compressedFilePath, @NonNull String targetDirectory, long maxFileSize) throws IllegalArgumentException {

        // Validation runs first, so a bad archive fails before the target directory is created.
        // Validation failures propagate as ZipValidationException, without the cleanup below.
        validateCompressedFile(compressedFilePath, targetDirectory, maxFileSize);

        //open the compressed file as a zip stream
        try (
                FileInputStream fileInputStream = new FileInputStream(compressedFilePath);
                ZipInputStream zipInputStream = new ZipInputStream(fileInputStream)
        ) {
            fileUtil.validateOrCreateDirectory(targetDirectory);
            unzipProcess(targetDirectory, maxFileSize, zipInputStream);
        } catch (FileNotFoundException e) {
            // On failure the whole target directory is removed, including anything that was there
            // before.
            fileUtil.deleteFile(new File(targetDirectory));
            throw new IllegalArgumentException("File not found error");
        } catch (Exception e) {
            fileUtil.deleteFile(new File(targetDirectory));
            throw new IllegalArgumentException("Failed to unzip");
        } finally {
            // The source archive is deleted whether extraction succeeds or fails.
            fileUtil.deleteFile(new File(compressedFilePath));
            Logger.debug(TAG, "unzipFile finish");
        }
    }

}
