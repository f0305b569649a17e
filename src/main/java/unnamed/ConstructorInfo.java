package unnamed;

/**
 * A constructor in the source model.
 */
public interface ConstructorInfo {
    /**
     * Each parameter of this constructor, as a typed entity.
     */
    TypedEntity[] getParameters();
}
