package com.velvotro.registration;

/**
 * The unit grid's click interface under the name RegistrationFilterFloorUnitsResponseRunnable uses: the fragment's
 * FloorUnitBlockClickListener.
 */
public class RegistrationFilterFloorUnitFragment$1$1 extends RegistrationFilterFloorUnitFragment.FloorUnitBlockClickListener {
    public final RegistrationFilterFloorUnitFragment$1 this$1;

    public RegistrationFilterFloorUnitFragment$1$1(RegistrationFilterFloorUnitFragment$1 subscriber) {
        subscriber.this$0.super();
        this.this$1 = subscriber;
    }
}
