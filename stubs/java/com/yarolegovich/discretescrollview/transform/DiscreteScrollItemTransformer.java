/*
 * Stand-in for the DiscreteScrollView library (not served by Maven Central): changes an item by its position,
 * -1 (left of the centre) .. 0 (centred) .. 1 (right of it).
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
