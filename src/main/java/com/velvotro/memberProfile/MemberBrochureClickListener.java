package com.velvotro.memberProfile;

import com.velvotro.networkResponce.NewMemberResponse;

/**
 * The brochure row's listener, under the name NewMemberDetailsResponseRunnable uses: it opens this response's
 * brochure (BrochureClickListener).
 */
public class MemberBrochureClickListener extends BrochureClickListener {

    public MemberBrochureClickListener(MemberProfileSubscriber subscriber, NewMemberResponse newMemberResponse) {
        super(subscriber.newMemberDetailsActivity, newMemberResponse);
    }
}
