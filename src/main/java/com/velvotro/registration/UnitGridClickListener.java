package com.velvotro.registration;

/**
 * The unit grid's click interface under the name RegistrationFilterFloorUnitsResponseRunnable uses: the fragment's
 * FloorUnitBlockClickListener.
 */
public class UnitGridClickListener extends RegistrationFilterFloorUnitFragment.FloorUnitBlockClickListener {
    public final FloorUnitListSubscriber subscriber;

    public UnitGridClickListener(FloorUnitListSubscriber subscriber) {
        subscriber.owner.super();
        this.subscriber = subscriber;
    }
}
