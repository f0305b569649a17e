/*
 * Reflection helpers that pick a public constructor for given argument types and invoke it.
 * newInstance first asks for an exact public match, otherwise scans all public constructors for
 * compatible ones and keeps the one MemberUtils ranks best, then regroups arguments for varargs
 * constructors. newAccessibleInstance accepts only an exact match. Both throw
 * NoSuchMethodException when nothing qualifies, and the Object... overloads derive parameter types
 * from the arguments.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.ClassUtils;

public class ConstructorUtils {

    public static <T> T newInstance(Class<T> klass, Object... args) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        Object[] actuals = ArrayUtils.nullToEmpty(args);
        // Types come from the arguments' runtime classes, so an Integer argument never exactly
        // matches an int or Number parameter; only the compatible-match scan in newInstance can
        // find such a constructor.
        Class<?>[] parameterTypes = ClassUtils.toClass(actuals);
        return newInstance(klass, actuals, parameterTypes);
    }

    public static <T> T newAccessibleInstance(Class<T> klass, Object... args) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        Object[] actuals = ArrayUtils.nullToEmpty(args);
        Class<?>[] parameterTypes = ClassUtils.toClass(actuals);
        return newAccessibleInstance(klass, actuals, parameterTypes);
    }

    public static <T> T newInstance(Class<T> klass, Object[] args, Class<?>[] parameterTypes) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        args = ArrayUtils.nullToEmpty(args);
        Constructor<T> ctor = findMatchingConstructor(klass, ArrayUtils.nullToEmpty(parameterTypes));
        if (ctor == null) {
            throw new NoSuchMethodException("No such accessible constructor on object: " + klass.getName());
        } else {
            // Constructor.newInstance expects the variadic part as one trailing array, so the flat
            // arguments are regrouped against the declared parameter types first.
            if (ctor.isVarArgs()) {
                Class<?>[] methodParameterTypes = ctor.getParameterTypes();
                args = VarArgsUtils.toVarArgs(args, methodParameterTypes);
            }

            return ctor.newInstance(args);
        }
    }

    public static <T> T newAccessibleInstance(Class<T> klass, Object[] args, Class<?>[] parameterTypes) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        args = ArrayUtils.nullToEmpty(args);
        // Exact match only and no varargs regrouping, so arguments must line up one-to-one with
        // the declared parameters.
        Constructor<T> ctor = getAccessibleConstructor(klass, ArrayUtils.nullToEmpty(parameterTypes));
        if (ctor == null) {
            throw new NoSuchMethodException("No such accessible constructor on object: " + klass.getName());
        } else {
            return ctor.newInstance(args);
        }
    }

    public static <T> Constructor<T> findMatchingConstructor(Class<T> cls, Class<?>... parameterTypes) {
        Objects.requireNonNull(cls, "cls");

        try {
            // An exact public match wins outright and skips the ranking below.
            return MemberUtils.makeAccessible(cls.getConstructor(parameterTypes));
        } catch (NoSuchMethodException e) {
            // no exact match: pick the best compatible public constructor
            Constructor<T> result = null;
            // getConstructors lists public constructors only, so non-public ones are never chosen.
            Constructor[] candidates = cls.getConstructors();
            int count = candidates.length;

            for(int i = 0; i < count; ++i) {
                Constructor<T> ctor = candidates[i];
                if (MemberUtils.matchesConstructor(ctor, parameterTypes)) {
                    // Candidates whose class or any enclosing class is not public are dropped
                    // here.
                    ctor = accessibleConstructor(ctor);
                    if (ctor != null) {
                        MemberUtils.makeAccessible(ctor);
                        // A candidate replaces the current best only when ranked strictly better;
                        // on a tie the earlier one in getConstructors order stays.
                        if (result == null || MemberUtils.compareConstructors(ctor, result, parameterTypes) < 0) {
                            result = ctor;
                        }
                    }
                }
            }

            // Null when nothing is compatible; newInstance turns that into NoSuchMethodException.
            return result;
        }
    }

    public static <T> Constructor<T> getAccessibleConstructor(Class<T> cls, Class<?>... parameterTypes) {
        Objects.requireNonNull(cls, "cls");

        try {
            return accessibleConstructor(cls.getConstructor(parameterTypes));
        } catch (NoSuchMethodException e) {
            // Returns null rather than throwing, leaving the error to the caller.
            return null;
        }
    }

    public static <T> Constructor<T> accessibleConstructor(Constructor<T> ctor) {
        Objects.requireNonNull(ctor, "ctor");
        return MemberUtils.isVisible(ctor) && isAccessible(ctor.getDeclaringClass()) ? ctor : null;
    }

    private static boolean isAccessible(Class<?> type) {
        // Walks outward through enclosing classes: a public nested class inside a package-private
        // outer class fails.
        for(Class<?> cls = type; cls != null; cls = cls.getEnclosingClass()) {
            if (!ClassUtils.isPublic(cls)) {
                return false;
            }
        }

        return true;
    }
}
