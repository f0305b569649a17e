package unnamed;

/**
 * Supplies curve parameters together with one name and any aliases.
 */
public interface ParameterSource {
    CurveParams getDescriptor();

    String[] getAliases();

    String getName();
}
