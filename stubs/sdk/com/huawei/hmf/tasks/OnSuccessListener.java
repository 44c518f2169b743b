// Stand-in for Huawei Mobile Services' task callback (com.huawei.hmf.tasks); only the members the app calls.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
