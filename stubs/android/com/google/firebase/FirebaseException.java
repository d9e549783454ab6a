// Stand-in for Firebase's FirebaseException, used because Firebase is not served here.
// A plain exception carrying a message, passed to verification-failure callbacks.
package com.google.firebase;

public class FirebaseException extends Exception {

    public FirebaseException(String message) {
        super(message);
    }
}
