// Stand-in for Huawei HMF's OnSuccessListener: receives a task's result when it succeeds.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
