package unnamed;

/**
 * A call of a method, named by class and method.
 */
public interface Invocation {
    /**
     * Sets the name of the called method.
     */
    void setMethodName(String methodName);

    void setClassName(String className);
}
