package unnamed;

/**
 * 函数式接口(返回long值的二元操作)
 * @param <E> 范型异常
 */
@FunctionalInterface
public interface ThrowingLongBinaryOperator<E extends Throwable> {

    /**
     * 返回long
     * @param left 参数left
     * @param right 参数right
     * @return 结果
     * @throws E 异常
     */
    long applyAsLong(long left, long right) throws E;
}
