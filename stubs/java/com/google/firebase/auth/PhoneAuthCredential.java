// Stands in for Firebase Auth's phone credential (com.google.firebase:firebase-auth, not served by Maven Central).
package com.google.firebase.auth;

public class PhoneAuthCredential {
    private final String smsCode;

    PhoneAuthCredential(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
