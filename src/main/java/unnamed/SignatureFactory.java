/*
 * Builds Bouncy Castle CryptoServiceProperties that describe a signature operation, for use by
 * crypto constraint checks. Each overload takes an algorithm name, a key and a
 * signing-or-verifying flag. The generic overload takes the security strength from the caller. The
 * DSA, GOST 3410 and EC overloads work it out from the key's domain parameters through
 * ConstraintUtils. All overloads share servicePurpose to map the flag to a purpose.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoServiceProperties;
import org.bouncycastle.crypto.CryptoServicePurpose;
import org.bouncycastle.crypto.constraints.ConstraintUtils;
import org.bouncycastle.crypto.constraints.DefaultServiceProperties;
import org.bouncycastle.crypto.params.DSAKeyParameters;
import org.bouncycastle.crypto.params.ECKeyParameters;
import org.bouncycastle.crypto.params.GOST3410KeyParameters;

class SignatureFactory {
    /**
     * True maps to SIGNING and false to VERIFYING, so a verifier must pass false.
     */
    static CryptoServicePurpose servicePurpose(boolean forSigning) {
        return forSigning ? CryptoServicePurpose.SIGNING : CryptoServicePurpose.VERIFYING;
    }

    static CryptoServiceProperties create(String algorithm, int keySize, CipherParameters parameters,
            boolean forSigning) {
        return new DefaultServiceProperties(algorithm, keySize, parameters, servicePurpose(forSigning));
    }

    /**
     * The security bits come from the size of the key's prime modulus P.
     */
    static CryptoServiceProperties create(String algorithm, DSAKeyParameters signer, boolean forSigning) {
        return new DefaultServiceProperties(algorithm,
                ConstraintUtils.bitsOfSecurityFor(signer.getParameters().getP()), signer,
                servicePurpose(forSigning));
    }

    /**
     * GOST 3410 keys also carry a prime P, so the strength is worked out the same way as for DSA.
     */
    static CryptoServiceProperties create(String algorithm, GOST3410KeyParameters signer, boolean forSigning) {
        return new DefaultServiceProperties(algorithm,
                ConstraintUtils.bitsOfSecurityFor(signer.getParameters().getP()), signer,
                servicePurpose(forSigning));
    }

    /**
     * For EC keys the strength comes from the curve in the domain parameters, not from a prime.
     */
    static CryptoServiceProperties create(String algorithm, ECKeyParameters signer, boolean forSigning) {
        return new DefaultServiceProperties(algorithm,
                ConstraintUtils.bitsOfSecurityFor(signer.getParameters().getCurve()), signer,
                servicePurpose(forSigning));
    }
}
