// Stands in for Firebase Auth's wrong-code failure (com.google.firebase:firebase-auth, not served by Maven Central).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {
    public FirebaseAuthInvalidCredentialsException(String code, String message) {
        super(message);
    }
}
