/*
 * Holds a class name and a method name and copies them onto a fresh Invocation from the given
 * Invokable on each build call. setNames replaces both names for later builds.
 */
package unnamed;

class NamedInvocation {

    private String methodName;
    private String className;

    /**
     * simpleName is stored as the method name.
     */
    public NamedInvocation(String className, String simpleName) {
        setNames(className, simpleName);
    }

    public void setNames(String className, String methodName) {
        this.className = className;
        this.methodName = methodName;
    }

   
    public Invocation build(Invokable invokable) {
        // Null is rejected before createInvocation is called.
        if (invokable == null) {
            throw new IllegalArgumentException("null invokable");
        }

        Invocation invocation = invokable.createInvocation();
        invocation.setMethodName(methodName);
        invocation.setClassName(className);

        return invocation;
    }

}
