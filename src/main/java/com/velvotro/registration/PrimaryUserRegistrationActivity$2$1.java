package com.velvotro.registration;

import java.util.List;

/**
 * The floor field's click listener under the name PrimaryUserFloorsResponseRunnable uses: it opens the area dialog
 * as FloorAreaClickListener does.
 */
public class PrimaryUserRegistrationActivity$2$1 extends FloorAreaClickListener {
    public final PrimaryUserRegistrationActivity$2 this$1;

    public PrimaryUserRegistrationActivity$2$1(PrimaryUserRegistrationActivity$2 subscriber, List floors) {
        super(subscriber.this$0, floors);
        this.this$1 = subscriber;
    }
}
