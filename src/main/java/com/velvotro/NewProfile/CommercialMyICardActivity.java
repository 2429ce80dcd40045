package com.velvotro.NewProfile;

import android.widget.ImageView;
import android.widget.TextView;

import com.velvotro.R;
import com.velvotro.utils.Tools;

/**
 * The i-card of a member of a commercial society: the society card (picture, name, block, mobile, QR code, download
 * and share) headed by the member's company, with the company's logo, e-mail, number and website and the member's
 * designation, all from the "member" extra.
 */
public class CommercialMyICardActivity extends SocietyMyICardActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_my_icard_commercial;
    }

    @Override
    void setData(String blockName) {
        super.setData(blockName);
        myICardActivityTvSocietyName.setTextWithMarquee(member.getCompanyName());
        ((TextView) findViewById(R.id.myICardActivityTvDesignation)).setText(member.getDesignation());
        ((TextView) findViewById(R.id.myICardActivityTvCompanyEmail)).setText(member.getCompany_email());
        ((TextView) findViewById(R.id.myICardActivityTvCompanyNumber)).setText(member.getCompanyContactNumber());
        ((TextView) findViewById(R.id.myICardActivityTvCompanyWebsite)).setText(member.getCompanyWebsite());
        myICardActivityTvSocietyNameAddress.setText(member.getCompanyAddress());
        Tools.displayImage(this, (ImageView) findViewById(R.id.myICardActivityIvCompanyLogo), member.getCompanyLogo());
    }
}
