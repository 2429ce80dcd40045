// Stands in for Firebase Auth's sign-in result (com.google.firebase:firebase-auth, not served by Maven Central).
package com.google.firebase.auth;

public interface AuthResult {
}
