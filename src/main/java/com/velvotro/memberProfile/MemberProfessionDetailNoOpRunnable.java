/*
 * Shared stateless Runnable whose run does nothing, usable wherever a callback is required.
 */
package com.velvotro.memberProfile;

/* Runnable that does nothing. */
public final class MemberProfessionDetailNoOpRunnable implements Runnable {
    public static final MemberProfessionDetailNoOpRunnable INSTANCE = new MemberProfessionDetailNoOpRunnable();

    public final void run() {
    }
}
