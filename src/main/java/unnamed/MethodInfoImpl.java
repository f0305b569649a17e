/*
 * Models one method of a class declaration. The return type is kept as a TypeReference that
 * getReturnType() resolves on each call, and the modifier flags are read through
 * java.lang.reflect.Modifier. getQualifiedName() renders a signature string from the modifiers,
 * return type, name, parameter types and exception types. setReturnType, setReturnTypeName and
 * parseReturnType each replace the stored reference, so the last one called wins.
 */
package unnamed;

import java.io.StringWriter;
import java.lang.reflect.Modifier;

public final class MethodInfoImpl extends AbstractMember implements MethodInfo
{
    private TypeReference returnType = null;

    MethodInfoImpl(String methodName, ClassDeclaration containingClass)
    {
        super(containingClass);
        setName(methodName);
    }

    @Override
    public void accept(ModelVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void setReturnType(ValueType type) {
        returnType = ClassWrapper.wrap(type);
    }

    @Override
    public void setReturnTypeName(String returnType) {
        // This and parseReturnType cast getParent() to ClassDeclaration, so the method must belong
        // to one. This one builds a NamedTypeReference, the other a ParsedTypeReference.
        this.returnType = NamedTypeReference.create(returnType, (ClassDeclaration)getParent());
    }

    @Override
    public String getQualifiedName() {
        StringWriter sw = new StringWriter();
        // For modifiers 0, Modifier.toString gives an empty string, so the result then starts with
        // a single space.
        sw.write(Modifier.toString(getModifiers()));
        sw.write(' ');
        Declaration retType = getReturnType();
        if (retType == null) {
            sw.write("void ");
        }
        else {
            sw.write(retType.getQualifiedName());
            sw.write(' ');
        }
        sw.write(getSimpleName());
        sw.write('(');
        TypedEntity[] params = getParameters();
        // Parameter types are joined by a comma with no space; a null or empty array gives just
        // "()".
        if (params != null && params.length > 0) {
            for (int i = 0; i < params.length; i++) {
                sw.write(params[i].getType().getQualifiedName());
                if (i < params.length - 1) {
                    sw.write(',');
                }
            }
        }
        sw.write(')');
        ValueType[] exceptions = getExceptionTypes();
        // A throws clause is written only when there is at least one exception type, again
        // comma-joined.
        if (exceptions != null && exceptions.length > 0) {
            sw.write(" throws ");
            for (int i = 0; i < exceptions.length; i++) {
                sw.write(exceptions[i].getQualifiedName());
                if (i < exceptions.length - 1) {
                    sw.write(',');
                }
            }
        }
        return sw.toString();
    }

    @Override
    public boolean isSynchronized() {
        return Modifier.isSynchronized(getModifiers());
    }

    @Override
    public ValueType getReturnType() {
        // With no stored reference, the type system's "void" type is returned; otherwise the
        // reference is resolved anew on every call.
        if (returnType == null) {
            return getTypeSystem().forName("void");
        }
        return returnType.resolve();
    }

    @Override
    public boolean isAbstract() {
        return Modifier.isAbstract(getModifiers());
    }

    @Override
    public boolean isFinal() {
        return Modifier.isFinal(getModifiers());
    }

    @Override
    public boolean isNative() {
        return Modifier.isNative(getModifiers());
    }

    @Override
    public void parseReturnType(String returnTypeName) {
        this.returnType = ParsedTypeReference.create(returnTypeName, (ClassDeclaration)getParent());
    }

    @Override
    public void accept(MemberVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public boolean isStatic() {
        return Modifier.isStatic(getModifiers());
    }
}
