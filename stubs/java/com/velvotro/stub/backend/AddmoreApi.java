/*
 * Part of the stand-in for the society's backend server (see Backend): a second society in the seeded city, with the
 * seeded member's mobile as a resident (backend/addmore.json), so a member can add another society. Its calls
 * (getCountries, getState, getCity, getSociety, user_login_new, user_verify_new_country, getSlider) are StartApi's
 * and DashboardApi's.
 */
package com.velvotro.stub.backend;

public class AddmoreApi {

    static void install(Backend b) {
        b.store().seed("addmore.json");
    }
}
