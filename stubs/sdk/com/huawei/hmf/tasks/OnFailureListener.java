// Stand-in for Huawei Mobile Services' task callback (com.huawei.hmf.tasks); only the members the app calls.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
