// Stand-in for Huawei's task success listener: not rebuilt; called with the task's result.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
