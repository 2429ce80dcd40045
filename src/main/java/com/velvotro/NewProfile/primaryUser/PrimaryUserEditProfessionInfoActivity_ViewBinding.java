/*
 * Connects an edit-profession-info activity's fields to views found by resource id in a view tree,
 * attaches click handlers to two of those views, and later undoes all of it. The one-argument
 * constructor uses the activity window's decor view as the search root and delegates to the
 * two-argument one, which does every lookup in sequence. ButterKnife's required lookups throw when
 * an id is absent or the view has the wrong class, so construction fails on the first missing
 * view. The two clickable views are also kept in this object's own fields so that unbind, which
 * must run once after binding, can detach their listeners.
 */
package com.velvotro.NewProfile.primaryUser;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

/**
 * Holds the bound activity for the life of the binding; a null target is the marker that unbind
 * has already run.
 */
public class PrimaryUserEditProfessionInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared at the start of unbind; no other code here reads it.
   */
  private PrimaryUserEditProfessionInfoActivity target;

  /**
   * Raw reference to the profession-type row, kept because unbind nulls the activity's own field
   * for it before removing the click listener.
   */
  private View linProTypeView;

  /**
   * Raw reference to the select-logo text view, kept for the same reason as linProTypeView so its
   * listener can still be removed during unbind.
   */
  private View tvSelectLogoView;

  /**
   * Searches the whole window, so the toolbar and content views are all reachable; the activity's
   * content view must already be set or the first required lookup throws.
   */
  @UiThread
  public PrimaryUserEditProfessionInfoActivity_ViewBinding(
      PrimaryUserEditProfessionInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view tree that contains every listed id can be the source, which lets the same field
   * assignments work against a root other than the decor view.
   */
  @UiThread
  public PrimaryUserEditProfessionInfoActivity_ViewBinding(
      final PrimaryUserEditProfessionInfoActivity target, View source) {
    // Stored before any lookup so the target is recorded even though a later failing lookup would
    // abort construction.
    this.target = target;

    // Reused temporary for the two views that need both a field assignment and a click listener.
    View view;
    // The quoted description only appears in the exception message when the id is missing or the
    // view cannot be cast to the given class.
    target.professionalDetailsActivityBtn_save = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityBtn_save, "field 'professionalDetailsActivityBtn_save'", Button.class);
    target.professionalDetailsActivityTvBusinessTypeValue = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvBusinessTypeValue, "field 'professionalDetailsActivityTvBusinessTypeValue'", TextView.class);
    target.professionalDetailsActivityEt_company_name = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEt_company_name, "field 'professionalDetailsActivityEt_company_name'", EditText.class);
    target.professionalDetailsActivityEt_email = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEt_email, "field 'professionalDetailsActivityEt_email'", EditText.class);
    target.professionalDetailsActivityEt_website = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEt_website, "field 'professionalDetailsActivityEt_website'", EditText.class);
    target.professionalDetailsActivityEt_company_designation = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEt_company_designation, "field 'professionalDetailsActivityEt_company_designation'", EditText.class);
    target.professionalDetailsActivityEt_company_address = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEt_company_address, "field 'professionalDetailsActivityEt_company_address'", EditText.class);
    target.professionalDetailsActivityEt_company_contact = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEt_company_contact, "field 'professionalDetailsActivityEt_company_contact'", EditText.class);
    target.professionalDetailsActivityEtProfessionTypeOther = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEtProfessionTypeOther, "field 'professionalDetailsActivityEtProfessionTypeOther'", EditText.class);
    target.professionalDetailsActivityChipGroupKeyword = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityChipGroupKeyword, "field 'professionalDetailsActivityChipGroupKeyword'", ChipGroup.class);
    target.professionalDetailsActivityTv_profession_info = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTv_profession_info, "field 'professionalDetailsActivityTv_profession_info'", TextView.class);
    target.professionalDetailsActivityLin_pro_info = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityLin_pro_info, "field 'professionalDetailsActivityLin_pro_info'", LinearLayout.class);
    // Looked up untyped first because the same view object must also receive a listener; the
    // description names both the field and the handler method for error reporting.
    view = Utils.findRequiredView(source, R.id.professionalDetailsActivityLinProType, "field 'professionalDetailsActivityLinProType' and method 'setProfessionType'");
    target.professionalDetailsActivityLinProType = Utils.castView(view, R.id.professionalDetailsActivityLinProType, "field 'professionalDetailsActivityLinProType'", LinearLayout.class);
    // Saved before the listener is attached so unbind can later clear exactly this view's
    // listener.
    linProTypeView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has processed
    // its posted re-enable, so a rapid double tap reaches setProfessionType once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter, so this listener keeps a reference to the activity
        // until unbind sets the view's listener to null.
        target.setProfessionType();
      }
    });
    // Plain View field, so no cast is done; only presence of the id is checked.
    target.professionalDetailsActivityView_prof_type = Utils.findRequiredView(source, R.id.professionalDetailsActivityView_prof_type, "field 'professionalDetailsActivityView_prof_type'");
    target.professionalDetailsActivityLin_pro_type_name = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityLin_pro_type_name, "field 'professionalDetailsActivityLin_pro_type_name'", LinearLayout.class);
    target.professionalDetailsActivityTv_company_name = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTv_company_name, "field 'professionalDetailsActivityTv_company_name'", TextView.class);
    target.professionalDetailsActivityLin_company_info = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityLin_company_info, "field 'professionalDetailsActivityLin_company_info'", LinearLayout.class);
    target.professionalDetailsActivityLin_company_name = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityLin_company_name, "field 'professionalDetailsActivityLin_company_name'", LinearLayout.class);
    target.professionalDetailsActivityLin_designation = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityLin_designation, "field 'professionalDetailsActivityLin_designation'", LinearLayout.class);
    target.professionalDetailsActivityLin_company_email = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityLin_company_email, "field 'professionalDetailsActivityLin_company_email'", LinearLayout.class);
    target.professionalDetailsActivityLin_company_website = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityLin_company_website, "field 'professionalDetailsActivityLin_company_website'", LinearLayout.class);
    target.professionalDetailsActivityLin_company_address = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityLin_company_address, "field 'professionalDetailsActivityLin_company_address'", LinearLayout.class);
    target.professionalDetailsActivityLin_company_contact = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityLin_company_contact, "field 'professionalDetailsActivityLin_company_contact'", LinearLayout.class);
    target.professionalDetailsActivityLin_keyword_info = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityLin_keyword_info, "field 'professionalDetailsActivityLin_keyword_info'", LinearLayout.class);
    target.professionalDetailsActivityEtKeyword = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEtKeyword, "field 'professionalDetailsActivityEtKeyword'", EditText.class);
    target.professionalDetailsActivityTv_descibe = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTv_descibe, "field 'professionalDetailsActivityTv_descibe'", TextView.class);
    // Same pattern as the profession-type row: untyped lookup, cast into the field, raw view kept,
    // then a debounced listener.
    view = Utils.findRequiredView(source, R.id.professionalDetailsActivityTvSelectLogo, "field 'professionalDetailsActivityTvSelectLogo' and method 'professionalDetailsActivityTvSelectLogo'");
    target.professionalDetailsActivityTvSelectLogo = Utils.castView(view, R.id.professionalDetailsActivityTvSelectLogo, "field 'professionalDetailsActivityTvSelectLogo'", TextView.class);
    // Without this stored reference unbind would have no way to reach the view, since the activity
    // field is cleared first.
    tvSelectLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity method that shares the field's name; it runs on the main thread like
        // any click callback.
        target.professionalDetailsActivityTvSelectLogo();
      }
    });
    // Lookups resume in plain field-only form; their order matters only in that the first missing
    // id aborts the rest.
    target.professionalDetailsActivityIvCompanyLogo = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityIvCompanyLogo, "field 'professionalDetailsActivityIvCompanyLogo'", ImageView.class);
    target.professionalDetailsActivityCard_logo = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityCard_logo, "field 'professionalDetailsActivityCard_logo'", CardView.class);
    target.professionalDetailsActivityLin_describe_info = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityLin_describe_info, "field 'professionalDetailsActivityLin_describe_info'", LinearLayout.class);
    target.professionalDetailsActivityEt_desc_more = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEt_desc_more, "field 'professionalDetailsActivityEt_desc_more'", EditText.class);
    // The cast requires the layout to declare this view as FincasysTextView or a subclass of it; a
    // plain TextView in the layout makes castView throw here.
    target.professionalDetailsActivityTvBusinessType = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvBusinessType, "field 'professionalDetailsActivityTvBusinessType'", FincasysTextView.class);
    target.professionalDetailsActivityProfTypeNameTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityProfTypeNameTitle, "field 'professionalDetailsActivityProfTypeNameTitle'", FincasysTextView.class);
    target.professionalDetailsActivityCompnLogoTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityCompnLogoTitle, "field 'professionalDetailsActivityCompnLogoTitle'", FincasysTextView.class);
    target.professionalDetailsActivityTvCompnNameTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvCompnNameTitle, "field 'professionalDetailsActivityTvCompnNameTitle'", FincasysTextView.class);
    target.professionalDetailsActivityTvDesignationTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvDesignationTitle, "field 'professionalDetailsActivityTvDesignationTitle'", FincasysTextView.class);
    target.professionalDetailsActivityTvEmailAddrTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvEmailAddrTitle, "field 'professionalDetailsActivityTvEmailAddrTitle'", FincasysTextView.class);
    target.professionalDetailsActivityTvCompnWebsTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvCompnWebsTitle, "field 'professionalDetailsActivityTvCompnWebsTitle'", FincasysTextView.class);
    target.professionalDetailsActivityTvAddressTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvAddressTitle, "field 'professionalDetailsActivityTvAddressTitle'", FincasysTextView.class);
    target.professionalDetailsActivityTvContNumTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvContNumTitle, "field 'professionalDetailsActivityTvContNumTitle'", FincasysTextView.class);
    target.professionalDetailsActivityTvKeywordsTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvKeywordsTitle, "field 'professionalDetailsActivityTvKeywordsTitle'", FincasysTextView.class);
    target.professionalDetailsActivityTvMaxFiveWord = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvMaxFiveWord, "field 'professionalDetailsActivityTvMaxFiveWord'", FincasysTextView.class);
    // These ids follow a different naming scheme from the rest but are still required; any one
    // missing fails the whole binding.
    target.linAddMarker = Utils.findRequiredViewAsType(source, R.id.lin_add_marker, "field 'linAddMarker'", LinearLayout.class);
    target.tvAddMarker = Utils.findRequiredViewAsType(source, R.id.tv_add_marker, "field 'tvAddMarker'", FincasysTextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.linLatLong = Utils.findRequiredViewAsType(source, R.id.lin_lat_long, "field 'linLatLong'", LinearLayout.class);
    target.tvLatLong = Utils.findRequiredViewAsType(source, R.id.tv_lat_long, "field 'tvLatLong'", FincasysTextView.class);
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ImageView.class);
    target.professionalDetailsActivityCompnBroTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityCompnBroTitle, "field 'professionalDetailsActivityCompnBroTitle'", FincasysTextView.class);
    target.professionalDetailsActivityTvSelectBro = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvSelectBro, "field 'professionalDetailsActivityTvSelectBro'", FincasysTextView.class);
    // Typed as the AndroidX appcompat Toolbar, so a layout that declares the framework Toolbar
    // instead fails the cast.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  /**
   * CallSuper means any subclass that overrides unbind must call this version, or the fields and
   * listeners stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the instance field is cleared on the next lines while the field
    // assignments below still need the activity.
    PrimaryUserEditProfessionInfoActivity target = this.target;
    // Makes unbind single-use: a second call finds null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a nested or repeated call during the rest of this
    // method also throws.
    this.target = null;

    // Releasing each field drops the activity's hold on the view tree; code in the activity that
    // reads these fields after unbind will get null.
    target.professionalDetailsActivityBtn_save = null;
    target.professionalDetailsActivityTvBusinessTypeValue = null;
    target.professionalDetailsActivityEt_company_name = null;
    target.professionalDetailsActivityEt_email = null;
    target.professionalDetailsActivityEt_website = null;
    target.professionalDetailsActivityEt_company_designation = null;
    target.professionalDetailsActivityEt_company_address = null;
    target.professionalDetailsActivityEt_company_contact = null;
    target.professionalDetailsActivityEtProfessionTypeOther = null;
    target.professionalDetailsActivityChipGroupKeyword = null;
    target.professionalDetailsActivityTv_profession_info = null;
    target.professionalDetailsActivityLin_pro_info = null;
    target.professionalDetailsActivityLinProType = null;
    target.professionalDetailsActivityView_prof_type = null;
    target.professionalDetailsActivityLin_pro_type_name = null;
    target.professionalDetailsActivityTv_company_name = null;
    target.professionalDetailsActivityLin_company_info = null;
    target.professionalDetailsActivityLin_company_name = null;
    target.professionalDetailsActivityLin_designation = null;
    target.professionalDetailsActivityLin_company_email = null;
    target.professionalDetailsActivityLin_company_website = null;
    target.professionalDetailsActivityLin_company_address = null;
    target.professionalDetailsActivityLin_company_contact = null;
    target.professionalDetailsActivityLin_keyword_info = null;
    target.professionalDetailsActivityEtKeyword = null;
    target.professionalDetailsActivityTv_descibe = null;
    // The select-logo view is still reachable through tvSelectLogoView, which is why its listener
    // can be removed after this field is cleared.
    target.professionalDetailsActivityTvSelectLogo = null;
    target.professionalDetailsActivityIvCompanyLogo = null;
    target.professionalDetailsActivityCard_logo = null;
    target.professionalDetailsActivityLin_describe_info = null;
    target.professionalDetailsActivityEt_desc_more = null;
    target.professionalDetailsActivityTvBusinessType = null;
    target.professionalDetailsActivityProfTypeNameTitle = null;
    target.professionalDetailsActivityCompnLogoTitle = null;
    target.professionalDetailsActivityTvCompnNameTitle = null;
    target.professionalDetailsActivityTvDesignationTitle = null;
    target.professionalDetailsActivityTvEmailAddrTitle = null;
    target.professionalDetailsActivityTvCompnWebsTitle = null;
    target.professionalDetailsActivityTvAddressTitle = null;
    target.professionalDetailsActivityTvContNumTitle = null;
    target.professionalDetailsActivityTvKeywordsTitle = null;
    target.professionalDetailsActivityTvMaxFiveWord = null;
    target.linAddMarker = null;
    target.tvAddMarker = null;
    target.ivAdd = null;
    target.linLatLong = null;
    target.tvLatLong = null;
    target.ivMap = null;
    target.professionalDetailsActivityCompnBroTitle = null;
    target.professionalDetailsActivityTvSelectBro = null;
    // Last field set by the constructor; every field assigned there is set back to null above, in
    // the same order.
    target.toolBar = null;

    // Removing the listener breaks the link from the view to the anonymous listener that captures
    // the activity; this reads the stored field, which is still non-null at this point.
    linProTypeView.setOnClickListener(null);
    linProTypeView = null;
    // Same cleanup for the logo view; both stored references end as null, so calling this code
    // path again would fail on the target check above before reaching these lines.
    tvSelectLogoView.setOnClickListener(null);
    tvSelectLogoView = null;
  }
}
