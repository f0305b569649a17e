/*
 * Describes a method by its return type, parameters and modifier flags, adding to the naming
 * contract of NamedElement.
 */
package unnamed;

public interface MethodInfo extends NamedElement {
	
	ValueType getReturnType();

	TypedEntity[] getParameters();

	@Override
	String getQualifiedName();
	
	boolean isAbstract();

	boolean isFinal();
	
	boolean isStatic();

	boolean isNative();

	boolean isPublic();

}
