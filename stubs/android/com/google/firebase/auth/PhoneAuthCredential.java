// Stand-in for Firebase's PhoneAuthCredential, used because Firebase is not served here.
// Holds a verification id and the SMS code the user entered for it.
package com.google.firebase.auth;

public final class PhoneAuthCredential {

    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    String getVerificationId() {
        return verificationId;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
