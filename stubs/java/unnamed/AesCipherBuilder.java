// Stand-in for the AES cipher builder of Huawei's KFS security library, which no registry serves.
package unnamed;

import com.huawei.wisesecurity.kfs.crypto.cipher.CipherAlg;
import com.huawei.wisesecurity.kfs.crypto.cipher.CipherHandler;
import com.huawei.wisesecurity.kfs.crypto.cipher.DecryptHandler;
import com.huawei.wisesecurity.kfs.crypto.cipher.EncryptHandler;

import java.security.Key;

public class AesCipherBuilder implements CipherHandler {
    private final CipherAlg alg;

    private final Key key;

    private final byte[] aad;

    private AesCipherBuilder(Builder builder) {
        this.alg = builder.alg;
        this.key = builder.key;
        this.aad = builder.aad;
    }

    @Override
    public DecryptHandler getDecryptHandler() {
        return new DecryptHandler() {
        };
    }

    /**
     * The handler returned here has no methods and ignores the stored algorithm, key and AAD,
     * unlike the library's, which encrypts with them.
     */
    @Override
    public EncryptHandler getEncryptHandler() {
        return new EncryptHandler() {
        };
    }

    public static class Builder {
        private CipherAlg alg;

        private Key key;

        private byte[] aad;

        public Builder withAlg(CipherAlg alg) {
            this.alg = alg;
            return this;
        }

        public Builder withKey(Key key) {
            this.key = key;
            return this;
        }

        public Builder withAad(byte[] aad) {
            this.aad = aad;
            return this;
        }

        public CipherHandler build() {
            return new AesCipherBuilder(this);
        }
    }
}
