/*
 * Decrypts a wrapped stream as it is read. Ciphertext is pulled in 512-byte chunks and passed
 * through the cipher, and the resulting plaintext is served from an internal buffer until that
 * buffer is used up and refilled. fillOutput is the only method that reads from the source. The
 * read methods, available and skip all work on the buffered range from outputPos up to
 * outputLength. When the source ends, the cipher is finalised once and its last bytes become the
 * final buffer. A cipher failure at that point is rethrown as an IOException subtype.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import org.bouncycastle.crypto.io.InvalidCipherTextIOException;

public class DecryptingInputStream extends FilterInputStream {

    private final Cipher cipher;


    private final byte[] inputBuffer = new byte[512];

    private byte[] output;

    private int outputPos;

    private int outputLength;

    /**
     * Set before doFinal runs, so the cipher is finalised at most once, even when doFinal throws.
     */
    private boolean finished = false;

    public DecryptingInputStream(InputStream inputStream, Cipher cipher) {
        super(inputStream);
        this.cipher = cipher;
    }

    private byte[] finishCipher() throws InvalidCipherTextIOException {
        try {
            if (!this.finished) {
                this.finished = true;
                return this.cipher.doFinal();
            }
            return null;
        } catch (GeneralSecurityException e) {
            throw new InvalidCipherTextIOException("Error finalising cipher", e);
        }
    }

    private int fillOutput() throws IOException {
        if (this.finished) {
            return -1;
        }

        outputPos = 0;
        outputLength = 0;

        // Loops because update can return null or an empty array when a chunk yields no plaintext
        // yet, for example when the cipher holds back partial input. The loop ends on a non-empty
        // buffer or at the end of data.
        while (outputLength == 0) {
            int inLength = in.read(inputBuffer);

            if (inLength == -1) {
                output = finishCipher();
                if (output != null && output.length != 0) {
                    outputLength = output.length;
                    return outputLength;
                } else {
                    return -1;
                }
            } else {
                output = cipher.update(inputBuffer, 0, inLength);
                if (output != null) {
                    outputLength = output.length;
                }
            }
        }

        return outputLength;
    }

    @Override
    public int available() throws IOException {
        return outputLength - outputPos;
    }

    @Override
    public void close() throws IOException {
        try {
            in.close();
        } finally {
            // Finalising in the finally block still happens when closing the source throws. A
            // decryption error found by doFinal surfaces from close.
            if (!this.finished) {
                finishCipher();
            }
        }

        outputPos = 0;
        outputLength = 0;
    }

    @Override
    public void mark(int readLimit) {
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read() throws IOException {
        if ((outputPos >= outputLength) && (fillOutput() < 0)) {
            return -1;
        }
        // Masking maps byte values -128..-1 to 128..255, so -1 is returned only at the real end of
        // the stream.
        return output[outputPos++] & 0xFF;
    }

    @Override
    public int read(byte buffer[], int offset, int length) throws IOException {
        if ((outputPos >= outputLength) && (fillOutput() < 0)) {
            return -1;
        }

        int available = available();
        // Copies only what is already buffered, so a call can return fewer bytes than requested
        // even while the source has more.
        int toCopy = Math.min(length, available);
        System.arraycopy(output, outputPos, buffer, offset, toCopy);
        outputPos += toCopy;
        return toCopy;
    }

    @Override
    public void reset() throws IOException {
    }

    @Override
    public long skip(long numberOfBytesToSkip) throws IOException {
        if (numberOfBytesToSkip <= 0) {
            return 0;
        }

        // Skips only plaintext that is already buffered. With an empty buffer it returns 0 without
        // reading further.
        int skipped = (int) Math.min(numberOfBytesToSkip, (long) available());
        outputPos += skipped;
        return skipped;
    }
}
