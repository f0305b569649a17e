package unnamed;

public interface MethodInfo extends NamedElement {
	
	bn0 getReturnType();

	@Override
	String getQualifiedName();
	
	/**
	 * These are modifier queries on the method, one per flag.
	 */
	boolean isAbstract();

	boolean isFinal();
	
	boolean isStatic();

	boolean isNative();

	boolean isPublic();

}
