package com.velvotro.registration;

import java.util.List;

/**
 * The floor field's click listener under the name PrimaryUserFloorsResponseRunnable uses: it opens the area dialog
 * as FloorAreaClickListener does.
 */
public class FloorFieldClickListener extends FloorAreaClickListener {
    public final FloorListSubscriber subscriber;

    public FloorFieldClickListener(FloorListSubscriber subscriber, List floors) {
        super(subscriber.owner, floors);
        this.subscriber = subscriber;
    }
}
