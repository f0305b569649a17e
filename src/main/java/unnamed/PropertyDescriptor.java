/*
 * Models a property backed by a getter, a setter or both, held as MethodInfo objects; at least one
 * must be non-null. The constructor takes the parent and resolution context from the getter when
 * present, else the setter. It resolves the type name once and copies both methods' annotations
 * into this declaration. Later lookups read the current getter and setter fields and prefer the
 * getter. Visitors are sent to the methods rather than to the property itself.
 */
package unnamed;

/**
 * Property descriptor.
 *
 */
public class PropertyDescriptor extends AnnotatedDeclaration implements PropertyDeclaration {
  private String name;
  private MethodInfo getterMethod;
  private MethodInfo setterMethod;
  private TypeReference typeInfo;

  public PropertyDescriptor(String name,
                            MethodInfo getterMethod, MethodInfo setterMethod,
                            String typeName) {
    // If both methods are null, this dereference throws NullPointerException, so callers must pass
    // at least one.
    super((BaseDeclaration) ((getterMethod != null) ? getterMethod.getParent() : setterMethod.getParent()));

    this.name = name;
    this.getterMethod = getterMethod;
    this.setterMethod = setterMethod;
    // The type is resolved only here. setGetter and setSetter later change neither the type, the
    // parent nor the copied annotations.
    this.typeInfo = TypeResolver.resolve(typeName,
        (ResolutionContext) ((getterMethod != null) ? getterMethod.getResolutionContext()
            : setterMethod.getResolutionContext()));
    // Must run after the fields are assigned, because it reads them.
    copyAnnotations();
  }

  private void copyAnnotations() {
    // The setter's annotations are added first, explicit then implicit, followed by the getter's
    // in the same order.
    if (setterMethod != null) {
      AnnotationInfo[] annotations = setterMethod.getAnnotations();
      for (int i = 0; i < annotations.length; i++) {
        addAnnotation(annotations[i]);
      }
      annotations = setterMethod.getImplicitAnnotations();
      for (int i = 0; i < annotations.length; i++) {
        addAnnotation(annotations[i]);
      }
    }
    if (getterMethod != null) {
      AnnotationInfo[] annotations = getterMethod.getAnnotations();
      for (int i = 0; i < annotations.length; i++) {
        addAnnotation(annotations[i]);
      }
      annotations = getterMethod.getImplicitAnnotations();
      for (int i = 0; i < annotations.length; i++) {
        addAnnotation(annotations[i]);
      }
    }
  }

  //Modifies the setter or getter.
  public void setGetter(MethodInfo getter) {
    this.getterMethod = getter;
  }

  public void setSetter(MethodInfo setter) {
    this.setterMethod = setter;
  }

  @Override
  public AnnotationInfo findAnnotation(String name) {
    // When both methods carry the annotation, the getter's is returned.
    AnnotationInfo annotation = getterMethod != null ? getterMethod.findAnnotation(name) : null;
    if (annotation != null) {
      return annotation;
    } else {
      return setterMethod != null ? setterMethod.findAnnotation(name) : null;
    }
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public DeclaringType getDeclaringType() {
    // Throws NullPointerException once both fields have been set to null.
    Declaration declaringMember = (getterMethod != null) ? getterMethod : setterMethod;
    return declaringMember.getDeclaringType();
  }

  @Override
  public AnnotationInfo[] getAnnotations() {
    // Built fresh from each method's explicit annotations, getter's first. The implicit ones that
    // copyAnnotations also added are not included.
    AnnotationInfo[] getterAnnotations = (getterMethod == null) ? BaseDeclaration.EMPTY_ANNOTATIONS :
        getterMethod.getAnnotations();
    AnnotationInfo[] setterAnnotations = (setterMethod == null) ? BaseDeclaration.EMPTY_ANNOTATIONS :
        setterMethod.getAnnotations();

    return concatAnnotations(getterAnnotations, setterAnnotations);
  }

  @Override
  public CommentInfo getComment() {
    if (getterMethod != null) {
      return getterMethod.getComment();
    } else if (setterMethod != null) {
      return setterMethod.getComment();
    } else {
      return null;
    }
  }

  @Override
  public MethodInfo getGetter() {
    return getterMethod;
  }

  @Override
  public String getQualifiedName() {
    // Gives the parent's qualified name, a dot, then the name: parent "a.B" and name "size" give
    // "a.B.size".
    return new StringBuffer()
        .append(getParent().getQualifiedName())
        .append(".")
        .append(getName())
        .toString();
  }

  @Override
  public MethodInfo getSetter() {
    return setterMethod;
  }

  /**
   * Return type of property.
   */
  @Override
  public ValueType getType() {
    return typeInfo.getResolvedType();
  }

  @Override
  public String toString() {
    return getQualifiedName();
  }

  @Override
  public void accept(DeclarationVisitor v) {
    // Visits the getter first, then the setter, skipping any that is null.
    if (getterMethod != null) {
      v.visit(getterMethod);
    }
    if (setterMethod != null) {
      v.visit(setterMethod);
    }
  }



  private AnnotationInfo[] concatAnnotations(AnnotationInfo[] annotations1,
                                      AnnotationInfo[] annotations2) {
    // When one side is empty, the other array itself is returned rather than a copy, so the result
    // may be a method's own array.
    if (annotations1.length == 0) {
      return annotations2;
    } else if (annotations2.length == 0) {
      return annotations1;
    } else {
      AnnotationInfo[] annotations = new AnnotationInfo[annotations1.length + annotations2.length];
      System.arraycopy(annotations1, 0, annotations, 0, annotations1.length);
      System.arraycopy(annotations2, 0, annotations, annotations1.length, annotations2.length);
      return annotations;
    }
  }

  private CommentInfo[] concatComments(CommentInfo[] comments1,
                                   CommentInfo[] comments2) {
    if (comments1.length == 0) {
      return comments2;
    } else if (comments2.length == 0) {
      return comments1;
    } else {
      CommentInfo[] comments = new CommentInfo[comments1.length + comments2.length];
      System.arraycopy(comments1, 0, comments, 0, comments1.length);
      System.arraycopy(comments2, 0, comments, comments1.length, comments2.length);
      return comments;
    }
  }

  @Override
  public void visit(MutableDeclarationVisitor v) {
    if (getterMethod != null) {
      // The cast throws ClassCastException if a method is not a MutableMethodInfo.
      v.visit((MutableMethodInfo) getterMethod);
    }
    if (setterMethod != null) {
      v.visit((MutableMethodInfo) setterMethod);
    }
  }
}
