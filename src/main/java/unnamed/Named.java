package unnamed;

/**
 * Something known by a name.
 */
public interface Named {
    /**
     * Nothing here requires the name to be unique or non-null.
     */
    String getName();
}
