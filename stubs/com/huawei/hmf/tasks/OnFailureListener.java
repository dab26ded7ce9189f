// Stand-in for Huawei's task failure listener: not rebuilt; called with the task's exception.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
