/*
 * Adapts a ClassInfo to ClassHolder: wrap returns an argument that already implements ClassHolder
 * unchanged, and otherwise a wrapper that forwards getQualifiedName to it.
 */
package unnamed;

public class ClassWrapper implements ClassHolder {
	private ClassInfo clazz;
	
	private ClassWrapper(ClassInfo clazz) {
		if (clazz == null) {
			throw new IllegalArgumentException("null clazz");
		}
		
		this.clazz = clazz;
	}
	
	public static ClassHolder wrap(ClassInfo clazz) {
		// Null fails this test and reaches the constructor, which throws IllegalArgumentException.
		if (clazz instanceof ClassHolder) {
			return (ClassHolder)clazz;
		}
		return new ClassWrapper(clazz);
	}

	/**
	 * @see ClassHolder#getClazz()
	 */
	@Override
	public ClassInfo getClazz() {
		return clazz;
	}

	/**
	 * @see ClassHolder#getQualifiedName()
	 */
	@Override
	public String getQualifiedName() {
		return clazz.getQualifiedName();
	}
	
}
