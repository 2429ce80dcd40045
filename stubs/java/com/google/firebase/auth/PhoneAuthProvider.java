// Stands in for Firebase Auth's phone provider (com.google.firebase:firebase-auth, not served by Maven Central), a
// sign-in service: the SMS is a device, so each verification's code is made here and printed (as the backend stand-in
// prints its OTPs), then reported sent; FirebaseAuth.signInWithCredential accepts that code alone.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class PhoneAuthProvider {
    private static final Map<String, String> codes = new HashMap<>(); // verification id -> code
    private static final Map<String, String> sent = new HashMap<>(); // phone number -> code last sent

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.ROOT, "%06d", new Random().nextInt(1000000));
        synchronized (codes) {
            codes.put(verificationId, code);
            sent.put(options.phoneNumber, code);
        }
        System.out.println("Firebase code for " + options.phoneNumber + ": " + code);
        if (options.callbacks != null) {
            options.callbacks.onCodeSent(verificationId, new ForceResendingToken());
        }
    }

    /** The code last sent to a phone number (country code and number, e.g. "+919876500030"), or null. */
    public static String codeOf(String phoneNumber) {
        synchronized (codes) {
            return sent.get(phoneNumber);
        }
    }

    /** Whether the credential holds the code sent for its verification. */
    static boolean check(PhoneAuthCredential credential) {
        synchronized (codes) {
            return credential.getSmsCode() != null && credential.getSmsCode().equals(codes.get(credential.verificationId));
        }
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        if (verificationId == null) {
            throw new IllegalArgumentException("No verification was started");
        }
        return new PhoneAuthCredential(verificationId, code);
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
