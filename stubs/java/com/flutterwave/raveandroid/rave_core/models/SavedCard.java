/*
 * Stand-in for the Flutterwave Rave SDK (a billing service that can't be had): the called members only. No payment is
 * ever made: the payment screen answers that it was cancelled.
 */
package com.flutterwave.raveandroid.rave_core.models;

public class SavedCard {
}
