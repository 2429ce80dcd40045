/*
 * Handles a version response when run: for status "200" it stores the back banner, shows a
 * force-update dialog when the server version exceeds a fixed threshold, and starts a language
 * download when the language version is newer or the stored code is not positive.
 */
package com.velvotro.activity;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.gson.Gson;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.networkResponce.VersionResponse;
import com.velvotro.utils.VariableBag;

public final class DashBoardVersionRunnable implements Runnable {
    private final DashBoardVersionSubscriber host;
    private final VersionResponse response;

    public DashBoardVersionRunnable(DashBoardVersionSubscriber host, VersionResponse versionResponse) {
        this.host = host;
        this.response = versionResponse;
    }

    @Override
    public final void run() {
        new Gson().toJson(this.response);
        VersionResponse versionResponse = this.response;
        if (versionResponse != null && versionResponse.getStatus() != null && this.response.getStatus().equalsIgnoreCase("200")) {
            // Both version fields are parsed as integers; a non-numeric value makes parseInt throw
            // NumberFormatException.
            int parseInt = Integer.parseInt(this.response.getVersionName());
            int parseInt2 = Integer.parseInt(this.response.getLanguageVersion());
            ((BaseActivityClass) host.activity).preferenceManager.setBackBanner(this.response.getBackBanner());
            VariableBag.BACKIMG = this.response.getBackBanner();
            // For example, a version of 18 shows the dialog, while 17 only logs.
            if (17 < parseInt) {
                host.activity.showForceUpdateDialog(this.response.getVersionNameView());
            } else {
                GeneratedOutlineSupport.logWithInt("onNext: ", parseInt, "@@");
            }
            // The stored code is compared before it is overwritten below; for example, stored 3
            // and server 4 set the flag, and a later run with 4 clears it.
            if (((BaseActivityClass) host.activity).preferenceManager.getVersionLanguageCode() > 0) {
                VariableBag.IS_LANGUAGE_CHANGE = ((BaseActivityClass) host.activity).preferenceManager.getVersionLanguageCode() < parseInt2;
            } else {
                VariableBag.IS_LANGUAGE_CHANGE = true;
            }
            ((BaseActivityClass) host.activity).preferenceManager.setVersionLanguageCode(parseInt2);
            if (VariableBag.IS_LANGUAGE_CHANGE) {
                host.activity.downloadLanguage();
            }
        }
    }
}
