package unnamed;

/**
 * What a FormProvider hands out; its users call no members on it.
 */
public interface Form {
}
