/*
 * Binds each view field of OverviewFragment to its view in the inflated layout and clears those
 * fields again on unbind. The constructor keeps the fragment as target and looks up each id with
 * Utils.findRequiredViewAsType, which throws when the id is absent or the view is not of the given
 * class, quoting the field description. unbind nulls the same fields and the target, and a second
 * call throws IllegalStateException.
 */
package com.velvotro.memberProfile;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

/**
 * ButterKnife.bind in OverviewFragment.onCreateView finds this class by its name and calls the
 * two-argument constructor; the object it returns is the Unbinder.
 */
public class OverviewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private OverviewFragment target;

  @UiThread
  public OverviewFragment_ViewBinding(OverviewFragment target, View source) {
    this.target = target;

    // Each id and field name here must match the @BindView annotation on the same OverviewFragment
    // field; a mismatch leaves that field unbound or fails the lookup.
    target.tvSubBCat = Utils.findRequiredViewAsType(source, R.id.tv_sub_b_cat, "field 'tvSubBCat'", FincasysTextView.class);
    target.tvMemberBusinessSubCategory = Utils.findRequiredViewAsType(source, R.id.tvMemberBusinessSubCategory, "field 'tvMemberBusinessSubCategory'", FincasysTextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", FincasysTextView.class);
    target.tvMemberContact = Utils.findRequiredViewAsType(source, R.id.tvMemberContact, "field 'tvMemberContact'", FincasysTextView.class);
    target.tvEmailTitle = Utils.findRequiredViewAsType(source, R.id.tv_email_title, "field 'tvEmailTitle'", FincasysTextView.class);
    target.tvMemberEmailId = Utils.findRequiredViewAsType(source, R.id.tvMemberEmailId, "field 'tvMemberEmailId'", FincasysTextView.class);
    target.tvAboutTitle = Utils.findRequiredViewAsType(source, R.id.tv_about_title, "field 'tvAboutTitle'", FincasysTextView.class);
    target.tvMemberAbout = Utils.findRequiredViewAsType(source, R.id.tvMemberAbout, "field 'tvMemberAbout'", FincasysTextView.class);
    target.tvConnectTitle = Utils.findRequiredViewAsType(source, R.id.tv_connect_title, "field 'tvConnectTitle'", FincasysTextView.class);
    target.imgWhatsapp = Utils.findRequiredViewAsType(source, R.id.img_whatsapp, "field 'imgWhatsapp'", ImageView.class);
    target.imgFacebook = Utils.findRequiredViewAsType(source, R.id.img_facebook, "field 'imgFacebook'", ImageView.class);
    target.imgLinkedIn = Utils.findRequiredViewAsType(source, R.id.img_linkedIn, "field 'imgLinkedIn'", ImageView.class);
    target.imgInsta = Utils.findRequiredViewAsType(source, R.id.img_insta, "field 'imgInsta'", ImageView.class);
    target.imgTwitter = Utils.findRequiredViewAsType(source, R.id.img_twitter, "field 'imgTwitter'", ImageView.class);
    target.tv_contacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tv_contacts'", FincasysTextView.class);
    target.tv_Altcontact = Utils.findRequiredViewAsType(source, R.id.tv_Altcontact, "field 'tv_Altcontact'", FincasysTextView.class);
    target.tvMemberAltContact = Utils.findRequiredViewAsType(source, R.id.tvMemberAltContact, "field 'tvMemberAltContact'", FincasysTextView.class);
    target.tv_basic_info = Utils.findRequiredViewAsType(source, R.id.tv_basic_info, "field 'tv_basic_info'", FincasysTextView.class);
    target.txt_date_of_birth = Utils.findRequiredViewAsType(source, R.id.txt_date_of_birth, "field 'txt_date_of_birth'", FincasysTextView.class);
    target.txt_value_date_of_birth = Utils.findRequiredViewAsType(source, R.id.txt_value_date_of_birth, "field 'txt_value_date_of_birth'", FincasysTextView.class);
    target.txt_blood_grop = Utils.findRequiredViewAsType(source, R.id.txt_blood_grop, "field 'txt_blood_grop'", FincasysTextView.class);
    target.txt_value_blood_group = Utils.findRequiredViewAsType(source, R.id.txt_value_blood_group, "field 'txt_value_blood_group'", FincasysTextView.class);
    target.txt_gender = Utils.findRequiredViewAsType(source, R.id.txt_gender, "field 'txt_gender'", FincasysTextView.class);
    target.txt_value_gender = Utils.findRequiredViewAsType(source, R.id.txt_value_gender, "field 'txt_value_gender'", FincasysTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverviewFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of the torn-down layout, so they
    // can be garbage-collected while the fragment lives on.
    target.tvSubBCat = null;
    target.tvMemberBusinessSubCategory = null;
    target.tvContact = null;
    target.tvMemberContact = null;
    target.tvEmailTitle = null;
    target.tvMemberEmailId = null;
    target.tvAboutTitle = null;
    target.tvMemberAbout = null;
    target.tvConnectTitle = null;
    target.imgWhatsapp = null;
    target.imgFacebook = null;
    target.imgLinkedIn = null;
    target.imgInsta = null;
    target.imgTwitter = null;
    target.tv_contacts = null;
    target.tv_Altcontact = null;
    target.tvMemberAltContact = null;
    target.tv_basic_info = null;
    target.txt_date_of_birth = null;
    target.txt_value_date_of_birth = null;
    target.txt_blood_grop = null;
    target.txt_value_blood_group = null;
    target.txt_gender = null;
    target.txt_value_gender = null;
  }
}
