/* Stand-in for com.github.angads25:toggle (not served by Maven Central): the switch's change callback. */
package com.github.angads25.toggle.interfaces;

import com.github.angads25.toggle.model.ToggleableView;

public interface OnToggledListener {
    void onSwitched(ToggleableView toggleableView, boolean isOn);
}
