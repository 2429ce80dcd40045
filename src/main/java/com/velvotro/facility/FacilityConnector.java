package com.velvotro.facility;

/**
 * Tells the facility screens that a booking's payment went through: the checkout sets the state once it has recorded
 * the payment.
 */
public class FacilityConnector {
    private static FacilityConnector instance;
    private boolean state;

    public static FacilityConnector getInstance() {
        if (instance == null) {
            instance = new FacilityConnector();
        }
        return instance;
    }

    public void changeState(boolean state) {
        this.state = state;
    }
}
