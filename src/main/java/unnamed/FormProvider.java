/*
 * A Named type that also supplies a Form through getForm.
 */
package unnamed;

public interface FormProvider extends Named {
    Form getForm();
}
