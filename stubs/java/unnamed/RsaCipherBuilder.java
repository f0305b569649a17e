// Stand-in for the RSA cipher builder of Huawei's KFS security library, which no registry serves.
package unnamed;

import com.huawei.wisesecurity.kfs.crypto.cipher.CipherAlg;
import com.huawei.wisesecurity.kfs.crypto.cipher.CipherHandler;
import com.huawei.wisesecurity.kfs.crypto.cipher.DecryptHandler;
import com.huawei.wisesecurity.kfs.crypto.cipher.EncryptHandler;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

public class RsaCipherBuilder implements CipherHandler {
    private final CipherAlg alg;

    private final Key key;

    private final AlgorithmParameterSpec parameterSpec;

    private RsaCipherBuilder(Builder builder) {
        this.alg = builder.alg;
        this.key = builder.key;
        this.parameterSpec = builder.parameterSpec;
    }

    @Override
    public DecryptHandler getDecryptHandler() {
        return new DecryptHandler() {
        };
    }

    /**
     * The handler returned here has no methods and ignores the stored algorithm, key and parameter
     * spec, unlike the library's, which encrypts with them.
     */
    @Override
    public EncryptHandler getEncryptHandler() {
        return new EncryptHandler() {
        };
    }

    public static class Builder {
        private CipherAlg alg;

        private Key key;

        private AlgorithmParameterSpec parameterSpec;

        public Builder withAlg(CipherAlg alg) {
            this.alg = alg;
            return this;
        }

        public Builder withKey(Key key) {
            this.key = key;
            return this;
        }

        public Builder withParameterSpec(AlgorithmParameterSpec parameterSpec) {
            this.parameterSpec = parameterSpec;
            return this;
        }

        public CipherHandler build() {
            return new RsaCipherBuilder(this);
        }
    }
}
