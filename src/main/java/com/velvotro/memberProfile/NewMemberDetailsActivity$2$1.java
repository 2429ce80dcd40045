package com.velvotro.memberProfile;

import com.velvotro.networkResponce.NewMemberResponse;

/**
 * The brochure row's listener, under the name NewMemberDetailsResponseRunnable uses: it opens this response's
 * brochure (BrochureClickListener).
 */
public class NewMemberDetailsActivity$2$1 extends BrochureClickListener {

    public NewMemberDetailsActivity$2$1(NewMemberDetailsActivity$2 subscriber, NewMemberResponse newMemberResponse) {
        super(subscriber.newMemberDetailsActivity, newMemberResponse);
    }
}
