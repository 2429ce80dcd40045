package com.velvotro.networkResponce;

/**
 * The answer to a logout: a status and a message, read by the logout of a society whose stored record is bad.
 */
public class LogoutResponse extends CommonResponse {
}
