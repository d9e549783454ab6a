// Stand-in for Firebase's AuthResult, used because Firebase is not served here.
// Only the type argument of the sign-in Task; the app reads nothing from it.
package com.google.firebase.auth;

public final class AuthResult {

    private AuthResult() {
    }
}
