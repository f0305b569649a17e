/*
 * Turns a reflected Method into an instance of a functional interface. The method is first
 * unreflected into a MethodHandle through this class's own lookup, then wrapped by
 * MethodHandleProxies so that calling the interface's single abstract method invokes it. For an
 * instance method, the receiver becomes the first argument. For example, asFunction on String's
 * length method maps "abc" to 3. Each typed helper only fixes which interface toInterface
 * receives.
 */
package unnamed;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandleProxies;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.lang3.exception.UncheckedIllegalAccessException;
import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.function.FailableBiFunction;
import org.apache.commons.lang3.function.FailableSupplier;

/**实现反射方法*/
public final class MethodHandleFunctions {
    private MethodHandleFunctions() {
    }

    public static <T, U> BiConsumer<T, U> asBiConsumer(final Method method) {
        return toInterface(BiConsumer.class, method);
    }

    public static <T, U, R> BiFunction<T, U, R> asBiFunction(final Method method) {
        return toInterface(BiFunction.class, method);
    }

    public static <T, U> FailableBiConsumer<T, U, Throwable> asThrowingBiConsumer(final Method method) {
        return toInterface(FailableBiConsumer.class, method);
    }

    public static <T, U, R> FailableBiFunction<T, U, R, Throwable> asThrowingQuadFunction(final Method method) {
        return toInterface(FailableBiFunction.class, method);
    }

    public static <T, R> ThrowingFunction<T, R, Throwable> asThrowingTriFunction(final Method method) {
        return toInterface(ThrowingFunction.class, method);
    }

    public static <R> FailableSupplier<R, Throwable> asThrowingSupplier(final Method method) {
        return toInterface(FailableSupplier.class, method);
    }

    public static <T, R> Function<T, R> asFunction(final Method method) {
        return toInterface(Function.class, method);
    }

    public static <R> Supplier<R> asSupplier(final Method method) {
        return toInterface(Supplier.class, method);
    }

    private static Method requireMethod(final Method method) {
        return Objects.requireNonNull(method, "method");
    }

    private static MethodHandle unreflectMethod(final Method method) throws IllegalAccessException {
        // Access is checked against MethodHandleFunctions as the lookup class unless the Method
        // was made accessible. A null method fails here with NullPointerException.
        return MethodHandles.lookup().unreflect(requireMethod(method));
    }

    private static MethodHandle unreflectUnchecked(final Method method) {
        try {
            return unreflectMethod(method);
        } catch (IllegalAccessException e) {
            throw new UncheckedIllegalAccessException(e);
        }
    }

    public static <T> T toInterface(final Class<T> interfaceClass, final Method method) {
        // The interface is checked for null before the method, because arguments are evaluated
        // left to right. A type that is not a single-method interface makes asInterfaceInstance
        // throw IllegalArgumentException. A failed access check surfaces as
        // UncheckedIllegalAccessException.
        return MethodHandleProxies.asInterfaceInstance(Objects.requireNonNull(interfaceClass, "interfaceClass"), unreflectUnchecked(method));
    }
}
