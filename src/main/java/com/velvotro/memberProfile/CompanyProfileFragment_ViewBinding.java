/*
 * Binds the fourteen views of the company profile layout into CompanyProfileFragment's fields, and
 * clears them again on unbind. The constructor looks up each id under source and assigns it as the
 * listed type. None of these views get listeners here, so unbind only has to null the fields and
 * the target. unbind may be called once, after which every bound field is null.
 */
package com.velvotro.memberProfile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompanyProfileFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private CompanyProfileFragment target;

  /**
   * Each lookup throws IllegalStateException naming the field when the id is missing from source
   * or the view is not the expected class. The fragment's later code can therefore use these
   * fields without null checks while bound.
   */
  @UiThread
  public CompanyProfileFragment_ViewBinding(CompanyProfileFragment target, View source) {
    this.target = target;

    target.cirCompanyLogo = Utils.findRequiredViewAsType(source, R.id.cir_company_logo, "field 'cirCompanyLogo'", CircleImageView.class);
    target.tvCompanyNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_company_name_title, "field 'tvCompanyNameTitle'", FincasysTextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", FincasysTextView.class);
    target.tvCompanyContactNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_company_contact_number_title, "field 'tvCompanyContactNumberTitle'", FincasysTextView.class);
    target.tvCompanyContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_company_contact_number, "field 'tvCompanyContactNumber'", FincasysTextView.class);
    target.tvEmailTitle = Utils.findRequiredViewAsType(source, R.id.tv_email_title, "field 'tvEmailTitle'", FincasysTextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", FincasysTextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvAddressTitle, "field 'tvAddressTitle'", FincasysTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", FincasysTextView.class);
    target.tvWebsiteTitle = Utils.findRequiredViewAsType(source, R.id.tv_website_title, "field 'tvWebsiteTitle'", FincasysTextView.class);
    target.tvWebsite = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'tvWebsite'", FincasysTextView.class);
    target.txt_digital_business_card = Utils.findRequiredViewAsType(source, R.id.txt_digital_business_card, "field 'txt_digital_business_card'", FincasysTextView.class);
    target.img_visiting_card = Utils.findRequiredViewAsType(source, R.id.img_visiting_card, "field 'img_visiting_card'", ImageView.class);
    target.lyt_digital_card = Utils.findRequiredViewAsType(source, R.id.lyt_digital_card, "field 'lyt_digital_card'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyProfileFragment target = this.target;
    // Checking and clearing target first makes a second unbind fail loudly rather than repeat the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the old view tree be collected once the fragment's view is
    // destroyed, even while the fragment itself lives on.
    target.cirCompanyLogo = null;
    target.tvCompanyNameTitle = null;
    target.tvCompanyName = null;
    target.tvCompanyContactNumberTitle = null;
    target.tvCompanyContactNumber = null;
    target.tvEmailTitle = null;
    target.tvEmail = null;
    target.tvAddressTitle = null;
    target.tvAddress = null;
    target.tvWebsiteTitle = null;
    target.tvWebsite = null;
    target.txt_digital_business_card = null;
    target.img_visiting_card = null;
    target.lyt_digital_card = null;
  }
}
