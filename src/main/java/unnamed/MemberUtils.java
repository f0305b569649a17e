/*
 * Reflection helpers for choosing among overloaded methods or constructors. matchesMethod and
 * matchesConstructor test whether argument types can be passed to a signature, allowing boxing and
 * varargs. compareMethods and compareConstructors rank two candidates by a float cost of
 * converting the actual argument types to each signature's parameters. Signature2 wraps either
 * kind of member, so both share one matching and costing path. makeAccessible lifts access checks
 * only for public members of classes declared without an access modifier.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.apache.commons.lang3.ClassUtils;

final class MemberUtils {
    /**
     * Covers the PUBLIC, PRIVATE and PROTECTED bits of java.lang.reflect.Modifier, which are 1, 2
     * and 4.
     */
    private static final int LOW_BITS_MASK = 7;
    /**
     * Widening order used by primitiveDistance. Each step to the next entry costs 0.1.
     */
    private static final Class<?>[] PRIMITIVE_TYPES = new Class[]{Byte.TYPE, Short.TYPE, Character.TYPE, Integer.TYPE, Long.TYPE, Float.TYPE, Double.TYPE};

    static <T extends AccessibleObject> T makeAccessible(T accessible) {
        if (accessible != null && !accessible.isAccessible()) {
            Member m = (Member) accessible;
            // hasNoLowBits on the declaring class's modifiers is true only when that class is
            // declared without public, private or protected.
            if (!accessible.isAccessible() && isPublic(m) && hasNoLowBits(m.getDeclaringClass().getModifiers())) {
                try {
                    accessible.setAccessible(true);
                } catch (SecurityException ignored) {
                    // left inaccessible when the security manager refuses
                }
            }

            return accessible;
        } else {
            return accessible;
        }
    }

    static boolean isPublic(Member member) {
        return member != null && Modifier.isPublic(member.getModifiers());
    }

    static boolean isStatic(Member member) {
        return member != null && Modifier.isStatic(member.getModifiers());
    }

    static boolean matchesMethod(Method method, Class<?>[] parameterTypes) {
        MemberUtils.Signature2 sig = MemberUtils.Signature2.of(method);
        return matchesParams(sig, parameterTypes);
    }

    static boolean matchesConstructor(Constructor<?> constructor, Class<?>[] parameterTypes) {
        MemberUtils.Signature2 sig = MemberUtils.Signature2.of(constructor);
        return matchesParams(sig, parameterTypes);
    }

    private static boolean matchesParams(MemberUtils.Signature2 sig, Class<?>[] parameterTypes) {
        Class<?>[] signatureTypes = sig.getParamTypes();
        // Exact-arity path. Each argument must be assignable to the parameter at the same index,
        // with autoboxing allowed.
        if (ClassUtils.isAssignable(parameterTypes, signatureTypes, true)) {
            return true;
        } else {
            // Varargs fallback. Leading arguments are checked against the fixed parameters, then
            // every remaining argument against the array's component type. For example, (String,
            // Integer, Integer) matches (String, int...) because Integer unboxes to int.
            if (sig.isVarArgs()) {
                int i;
                for (i = 0; i < signatureTypes.length - 1 && i < parameterTypes.length; ++i) {
                    if (!ClassUtils.isAssignable(parameterTypes[i], signatureTypes[i], true)) {
                        return false;
                    }
                }

                Class<?> varArgParameterType = signatureTypes[signatureTypes.length - 1].getComponentType();

                while (i < parameterTypes.length) {
                    if (!ClassUtils.isAssignable(parameterTypes[i], varArgParameterType, true)) {
                        return false;
                    }

                    ++i;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    static int compareConstructors(Constructor<?> left, Constructor<?> right, Class<?>[] actual) {
        MemberUtils.Signature2 leftSig = MemberUtils.Signature2.of(left);
        MemberUtils.Signature2 rightSig = MemberUtils.Signature2.of(right);
        return compareSignatures(leftSig, rightSig, actual);
    }

    static int compareMethods(Method left, Method right, Class<?>[] actual) {
        MemberUtils.Signature2 leftSig = MemberUtils.Signature2.of(left);
        MemberUtils.Signature2 rightSig = MemberUtils.Signature2.of(right);
        return compareSignatures(leftSig, rightSig, actual);
    }

    private static int compareSignatures(MemberUtils.Signature2 left, MemberUtils.Signature2 right, Class<?>[] actual) {
        float leftCost = paramDistance(actual, left);
        float rightCost = paramDistance(actual, right);
        // Negative when left is the cheaper, that is closer, match.
        return Float.compare(leftCost, rightCost);
    }

    private static float paramDistance(Class<?>[] actual, MemberUtils.Signature2 sig) {
        Class<?>[] declaredTypes = sig.getParamTypes();
        boolean isVarArgs = sig.isVarArgs();
        int trueParameterCount = isVarArgs ? declaredTypes.length - 1 : declaredTypes.length;
        // Too few arguments for the fixed parameters gives Float.MAX_VALUE, so that signature
        // ranks last.
        if (actual.length < trueParameterCount) {
            return 3.4028235E38F;
        } else {
            float fixedTotalCost = 0.0F;

            for (int i = 0; i < trueParameterCount; ++i) {
                fixedTotalCost += typeDistance(actual[i], declaredTypes[i]);
            }

            if (isVarArgs) {
                boolean noVarArgsRemaining = actual.length < declaredTypes.length;
                // When no argument reaches the varargs slot, the cost is that of the component
                // type to Object. An array passed directly in that slot is costed by its own
                // component type.
                boolean suppliedArgumentIsArray = actual.length == declaredTypes.length && actual[actual.length - 1] != null && actual[actual.length - 1].isArray();
                Class<?> varArgType = declaredTypes[declaredTypes.length - 1].getComponentType();
                // Every varargs cost adds 0.001 on top of the type distance, so a varargs match
                // costs slightly more than the same conversions made without varargs.
                float varArgsCost = 0.001F;
                if (noVarArgsRemaining) {
                    fixedTotalCost += varArgsCost + typeDistance(varArgType, Object.class);
                } else if (suppliedArgumentIsArray) {
                    fixedTotalCost += varArgsCost + typeDistance(actual[actual.length - 1].getComponentType(), varArgType);
                } else {
                    for (int i = declaredTypes.length - 1; i < actual.length; ++i) {
                        fixedTotalCost += varArgsCost + typeDistance(actual[i], varArgType);
                    }
                }
            }

            return fixedTotalCost;
        }
    }

    /**
     * Climbs the source's superclasses at 1 per step until it reaches the destination. An
     * interface destination that the current class implements ends the climb with 0.25 more.
     * Running past Object, or starting from a null source, adds 1.5. For example, Integer to
     * Number costs 1, String to CharSequence 0.25, and String to Number 3.5.
     */
    private static float typeDistance(Class<?> sourceType, Class<?> destinationType) {
        if (destinationType.isPrimitive()) {
            return primitiveDistance(sourceType, destinationType);
        } else {
            float cost = 0.0F;
            Class cls = sourceType;

            while (true) {
                if (cls != null && !destinationType.equals(cls)) {
                    if (destinationType.isInterface() && ClassUtils.isAssignable(cls, destinationType)) {
                        cost += 0.25F;
                        break;
                    }

                    ++cost;
                    cls = cls.getSuperclass();
                    continue;
                }

                if (cls == null) {
                    cost += 1.5F;
                }
                break;
            }

            return cost;
        }
    }

    /**
     * A boxed source first costs 0.1 and is unwrapped, then each widening step along
     * PRIMITIVE_TYPES adds 0.1. For example, Integer to long costs 0.2, byte to long 0.4 and int
     * to int 0. A null source costs 1.5.
     */
    private static float primitiveDistance(Class<?> source, Class<?> destination) {
        if (source == null) {
            return 1.5F;
        } else {
            float cost = 0.0F;
            Class<?> cls = source;
            if (!source.isPrimitive()) {
                cost = 0.1F;
                cls = ClassUtils.wrapperToPrimitive(source);
            }

            // widen step by step along the primitive promotion order
            for (int i = 0; cls != destination && i < PRIMITIVE_TYPES.length; ++i) {
                if (cls == PRIMITIVE_TYPES[i]) {
                    cost += 0.1F;
                    if (i < PRIMITIVE_TYPES.length - 1) {
                        cls = PRIMITIVE_TYPES[i + 1];
                    }
                }
            }

            return cost;
        }
    }

    static boolean isVisible(Member member) {
        return isPublic(member) && !member.isSynthetic();
    }

    static boolean hasNoLowBits(int bits) {
        return (bits & LOW_BITS_MASK) == 0;
    }

    /**
     * Holds the parameter types and varargs flag of a method or constructor, so matching and
     * costing need not care which kind it came from.
     */
    private static final class Signature2 {
        private final Class<?>[] paramTypes;
        private final boolean varArgs;

        public Class<?>[] getParamTypes() {
            return this.paramTypes;
        }

        public boolean isVarArgs() {
            return this.varArgs;
        }

        private Signature2(Method method) {
            this.paramTypes = method.getParameterTypes();
            this.varArgs = method.isVarArgs();
        }

        private static MemberUtils.Signature2 of(Method method) {
            return new MemberUtils.Signature2(method);
        }

        private Signature2(Constructor<?> constructor) {
            this.paramTypes = constructor.getParameterTypes();
            this.varArgs = constructor.isVarArgs();
        }

        private static MemberUtils.Signature2 of(Constructor<?> constructor) {
            return new MemberUtils.Signature2(constructor);
        }
    }
}
