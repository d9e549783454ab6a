// Stand-in for Firebase's PhoneAuthProvider, used because Firebase is not served here.
// "Sends" a random 6-digit code by writing it to the Android log (tag SmsInbox, the tester's
// SMS inbox), remembers it under a fresh verification id and reports the id via onCodeSent.
// A number that is not "+" and 8 to 15 digits is refused through onVerificationFailed.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class PhoneAuthProvider {

    private static final String SMS_LOG_TAG = "SmsInbox";

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();

    private final SecureRandom random = new SecureRandom();
    // verification id -> code sent under it
    private final Map<String, String> sentCodes = new HashMap<String, String>();

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    // The timeout is the real service's auto-retrieval window; there is no auto-retrieval here,
    // so it is not used. Each call (including a resend) makes a new id and code.
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  final OnVerificationStateChangedCallbacks callbacks) {
        if (!phoneNumber.matches("\\+\\d{8,15}")) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onVerificationFailed(new FirebaseException("The format of the phone number provided is incorrect."));
                }
            });
            return;
        }
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        final String verificationId = newVerificationId();
        synchronized (sentCodes) {
            sentCodes.put(verificationId, code);
        }
        Log.i(SMS_LOG_TAG, "SMS to " + phoneNumber + ": your code is " + code);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callbacks.onCodeSent(verificationId, new ForceResendingToken());
            }
        });
    }

    // True when the code is the one sent under this verification id.
    boolean isSentCode(String verificationId, String code) {
        if (verificationId == null || code == null) {
            return false;
        }
        String sent;
        synchronized (sentCodes) {
            sent = sentCodes.get(verificationId);
        }
        return sent != null && sent.equals(code.trim());
    }

    private String newVerificationId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 24; i++) {
            id.append(Character.forDigit(random.nextInt(36), 36));
        }
        return id.toString();
    }

    /**
     * Firebase's callbacks also have onCodeAutoRetrievalTimeOut; this stub has none.
     */
    public abstract static class OnVerificationStateChangedCallbacks {

        /**
         * Never called by this stub; Firebase may call it on instant verification or
         * auto-retrieval.
         */
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
    }
}
