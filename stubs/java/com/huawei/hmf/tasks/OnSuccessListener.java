// Stand-in for the HMF tasks OnSuccessListener, which no registry serves.
package com.huawei.hmf.tasks;

/**
 * Told the result of a task that succeeded.
 *
 * @param <T> result type
 */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
