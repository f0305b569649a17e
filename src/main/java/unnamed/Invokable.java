package unnamed;

/**
 * Something that can be called; makes the invocations of it.
 */
public interface Invokable {
    /**
     * Each call gives an invocation of this.
     */
    Invocation createInvocation();
}
