package unnamed;

import org.bouncycastle.crypto.CryptoServicePurpose;

class SignatureFactory {
    /**
     * Maps the boolean onto the service purpose shared by every create overload.
     */
    static CryptoServicePurpose servicePurpose(boolean forSigning) {
        return forSigning ? CryptoServicePurpose.SIGNING : CryptoServicePurpose.VERIFYING;
    }

    static org.bouncycastle.crypto.n create(String algorithm, int keySize, org.bouncycastle.crypto.k parameters,
            boolean forSigning) {
        return new BasicServiceProperties(algorithm, keySize, parameters, servicePurpose(forSigning));
    }

    /**
     * Security strength comes from the size of the domain prime rather than a caller-supplied key
     * size.
     */
    static org.bouncycastle.crypto.n create(String algorithm, DsaKeyParams signer, boolean forSigning) {
        return new BasicServiceProperties(algorithm,
                SecurityStrengthUtils.bitsOfSecurityFor(signer.getDomain().getPrime()), signer,
                servicePurpose(forSigning));
    }

    static org.bouncycastle.crypto.n create(String algorithm, GostKeyParams signer, boolean forSigning) {
        return new BasicServiceProperties(algorithm,
                SecurityStrengthUtils.bitsOfSecurityFor(signer.getDomain().getPrime()), signer,
                servicePurpose(forSigning));
    }

    /**
     * For elliptic curve keys the strength is derived from the curve instead of a prime.
     */
    static org.bouncycastle.crypto.n create(String algorithm, EcKeyParams signer, boolean forSigning) {
        return new BasicServiceProperties(algorithm,
                SecurityStrengthUtils.bitsOfSecurityFor(signer.getDomain().getCurve()), signer,
                servicePurpose(forSigning));
    }
}
