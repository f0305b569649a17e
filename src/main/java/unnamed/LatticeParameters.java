package unnamed;

/**
 * Parameters of a lattice signature scheme that LatticeRounding reads.
 */
interface LatticeParameters {
    /**
     * The gamma1 bound of the scheme, read by LatticeRounding.
     */
    int getGamma1();
}
