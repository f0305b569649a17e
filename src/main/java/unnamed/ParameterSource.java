/*
 * Supplies EC domain parameters together with a name and its aliases.
 */
package unnamed;

public interface ParameterSource {
    org.bouncycastle.asn1.x9.X9ECParameters getDescriptor();

    String[] getAliases();

    String getName();
}
