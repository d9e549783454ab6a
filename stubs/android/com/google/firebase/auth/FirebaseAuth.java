// Stand-in for Firebase's FirebaseAuth, used because Firebase is not served here.
// Signs in with a phone credential by checking its code against the one PhoneAuthProvider sent.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public final class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    /**
     * Unlike Firebase, needs no initialised FirebaseApp.
     */
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        boolean accepted = PhoneAuthProvider.getInstance()
                .isSentCode(credential.getVerificationId(), credential.getSmsCode());
        return Task.completed(accepted);
    }
}
