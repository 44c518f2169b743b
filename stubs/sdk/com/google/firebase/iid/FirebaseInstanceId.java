// Stand-in for Firebase's instance id (com.google.firebase:firebase-iid, a push-token service): the
// served client needs a configured FirebaseApp and Google's servers to issue a token, which no run
// here reaches. Only the members the app calls: the device's token is one of its own, made once.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The push token, as an already completed task. */
    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
