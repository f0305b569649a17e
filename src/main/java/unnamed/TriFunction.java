package unnamed;

import java.util.Objects;
import java.util.function.Function;

/**
 * 函数式接口(三个参数函数, 并且最后可以修改输出值)
 * @param <T> 参数1
 * @param <U> 参数2
 * @param <V> 参数3
 * @param <R> 输出
 */
@FunctionalInterface
public interface TriFunction<T, U, V, R> {

	/**
	 * 三个参数输出一个参数
	 * @param t 参数1
	 * @param u 参数2
	 * @param v 参数3
	 * @return 结果
	 */
	R apply(T t, U u, V v);

	/**
	 * 修改输出值
	 * @param after 函数
	 * @return 函数
	 */
	default <W> TriFunction<T, U, V, W> andThen(Function<? super R, ? extends W> after) {
		Objects.requireNonNull(after);
		// The composed function calls this apply first and then after on its result; after is
		// null-checked eagerly, so a null fails when andThen is called rather than when the
		// function is invoked.
		return (t, u, v) -> after.apply(apply(t, u, v));
	}

}
