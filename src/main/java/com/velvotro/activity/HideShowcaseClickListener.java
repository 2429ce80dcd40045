/*
 * Click handler that hides the FancyShowCaseView it was built with; AnimatedContentRunnable sets
 * it as the action of the showcase's Next button.
 */
package com.velvotro.activity;

import android.view.View;

import me.toptas.fancyshowcase.FancyShowCaseView;

public final class HideShowcaseClickListener implements View.OnClickListener {
    public final FancyShowCaseView view;

    public HideShowcaseClickListener(FancyShowCaseView fancyShowCaseView) {
        this.view = fancyShowCaseView;
    }

    @Override
    public final void onClick(View view) {
        this.view.hide();
    }
}
