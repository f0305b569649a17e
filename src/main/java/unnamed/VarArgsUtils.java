package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * Packs call arguments for a varargs constructor or method.
 */
final class VarArgsUtils {
    private VarArgsUtils() {
    }

    /**
     * Gathers the arguments from the last parameter's position on into one array of its component
     * type, e.g. (s, 1, 2) for (String, int...) becomes (s, int[]{1, 2}). Arguments that already end
     * in such an array, or in null, are returned as they are.
     */
    static Object[] toVarArgs(Object[] args, Class<?>[] parameterTypes) {
        // parameterTypes must have at least one entry, its last an array type. args must hold at
        // least fixedCount values.
        int fixedCount = parameterTypes.length - 1;
        Class<?> arrayType = parameterTypes[fixedCount];
        // Exactly one argument in the varargs slot that is already the array, or null, is passed
        // through unpacked.
        if (args.length == parameterTypes.length
                && (args[fixedCount] == null || arrayType.isInstance(args[fixedCount]))) {
            return args;
        }
        // Built with the component type, so primitives such as int are unboxed into an int[].
        Object varArgs = Array.newInstance(arrayType.getComponentType(), args.length - fixedCount);
        for (int i = fixedCount; i < args.length; i++) {
            Array.set(varArgs, i - fixedCount, args[i]);
        }
        // Copying to the parameter count drops the loose trailing arguments, which now live in
        // varArgs.
        Object[] packed = Arrays.copyOf(args, parameterTypes.length);
        packed[fixedCount] = varArgs;
        return packed;
    }
}
