// Stand-in for Huawei Mobile Services' Task (com.huawei.hmf.tasks). No HMS core is on the device, so a
// task never completes and its listeners are never called.
package com.huawei.hmf.tasks;

public class Task<TResult> {

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return this;
    }
}
