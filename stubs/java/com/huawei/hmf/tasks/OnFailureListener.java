// Stand-in for the HMF tasks OnFailureListener, which no registry serves.
package com.huawei.hmf.tasks;

/**
 * Told the error of a task that failed.
 */
public interface OnFailureListener {
    void onFailure(Exception e);
}
