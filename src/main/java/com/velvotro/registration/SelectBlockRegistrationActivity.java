/*
 * Lists a society's blocks, then opens the registration form for the unit the user picks.
 * onViewReady reads the society, server and mode settings from the intent extras and starts the
 * block request, whose result goes to a BlockListSubscriber built with this activity. The
 * floor/unit dialog calls setUpData or setUpDataFamily. Both go through openRegistration, which
 * passes these settings, the block in blockId1 and blockName1, and the unit to
 * PrimaryUserRegistrationActivity, then finishes this screen. blockId1 and blockName1 are kept
 * across recreation through the instance state.
 */
package com.velvotro.registration;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.networkResponce.BlockResponse;
import com.velvotro.networkResponce.FloorUnitResponse;
import com.velvotro.utils.Tools;

import java.util.Objects;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class SelectBlockRegistrationActivity extends BaseActivityClass {

  @BindView(R.id.toolBar)
  public Toolbar toolBar;
  @BindView(R.id.selectBlockActivityTv_no_data)
  @SuppressLint({})
  public TextView selectBlockActivityTv_no_data;
  @BindView(R.id.selectBlockActivityPs_bar)
  @SuppressLint({})
  public ProgressBar selectBlockActivityPs_bar;
  @BindView(R.id.selectBlockActivitySelectblockrecycler)
  @SuppressLint({})
  public RecyclerView selectBlockActivitySelectblockrecycler;
  public String userType;
  public String baseUrl;
  public String apiKey;
  public String from;
  public String societyIdStr;
  public String type;
  public String societyId;
  public String blockId1;
  public String blockName1;
  public String strData = " ";
  public String societyAddress;
  SelectBlockAdapter selectBlockAdapter;
  boolean isSociety = true;
  boolean isAddMoreUnit = false;
  boolean isAddMore = false;

  /**
   * Loads the block list of the society
   */
  private void initCode() {
    selectBlockActivityPs_bar.setVisibility(View.VISIBLE);
    selectBlockActivitySelectblockrecycler.setVisibility(View.GONE);
    // Uses a client built from the intent's baseUrl and apiKey and sends the "getBlocks" action
    // with society id and language id.
    getCallSocietyWithCustomValue(baseUrl, apiKey).getBlockList("getBlocks",
        societyIdStr,preferenceManager.getLanguageId())
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.newThread())
        .subscribe(new BlockListSubscriber(this));
  }

  @Override
  public int getContentView() {
    return R.layout.activity_select_block;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's up arrow hides the keyboard and closes the screen. The item is still passed to
    // super.
    if (item.getItemId() == android.R.id.home) {
      Tools.hideSoftKeyboard(this);
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onViewReady(Bundle savedInstanceState, Intent intent) {
    super.onViewReady(savedInstanceState, intent);
    setSupportActionBar(toolBar);
    // setSupportActionBar has just installed the toolbar, so the action bar is present here.
    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

    getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("select") + " " + preferenceManager.getJSONKeyStringObject("block"));


    // The block chosen before a rotation, which the restored floor/unit dialog still belongs to.
    if (savedInstanceState != null) {
      blockId1 = savedInstanceState.getString("blockId1");
      blockName1 = savedInstanceState.getString("blockName1");
    }

    Bundle extras = getIntent().getExtras();

    // Without extras no request is started and the views keep their layout defaults.
    if (extras != null) {
      societyId = extras.getString("societyId");
      userType = extras.getString("type");
      from = extras.getString("from");
      baseUrl = extras.getString("baseUrl");
      apiKey = extras.getString("apiKey");
      societyAddress = extras.getString("societyAddress", "");
      isAddMore = extras.getBoolean("isAddMore", false);
      isAddMoreUnit = extras.getBoolean("isAddMoreUnit", false);
      // Defaults to false when the extra is absent. The field's initial true is kept only when the
      // intent has no extras at all.
      isSociety = extras.getBoolean("isSociety", false);
      // Read from the same "societyId" extra as societyId. This copy is used for the block
      // request, while societyId is passed on to registration.
      societyIdStr = extras.getString("societyId");
      selectBlockActivityPs_bar.setVisibility(View.VISIBLE);
      selectBlockActivitySelectblockrecycler.setVisibility(View.GONE);
      selectBlockActivityTv_no_data.setVisibility(View.GONE);
      baseUrl = extras.getString("baseUrl");
      apiKey = extras.getString("apiKey");
      // Read from the same "type" extra as userType. This field is the one openRegistration passes
      // on.
      type = extras.getString("type");
      initCode();
    }
  }

  @Override
  protected void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // Keeps the chosen block, so a unit picked in the restored dialog still passes the right block
    // to registration.
    outState.putString("blockId1", blockId1);
    outState.putString("blockName1", blockName1);
  }

  /**
   * This is a method for setting up the bundle data to next activity
   *
   * @param data1   BlockNo
   * @param floorId FloorNo
   * @param unitId  unitNo
   * @param uData   unit data
   */
  public void setUpData(String data1, String floorId, String unitId, FloorUnitResponse.Unit uData) {
    // The primary-user path, so isFamily is false.
    openRegistration(data1, floorId, unitId, uData, false);
  }

  /** The registration form for the unit: a primary user, or with isFamily a family member of its primary user. */
  private void openRegistration(String data1, String floorId, String unitId, FloorUnitResponse.Unit uData, boolean isFamily) {
    // The unit itself is passed as a Serializable under "unitData".
    Intent i = new Intent(this, PrimaryUserRegistrationActivity.class);
    i.putExtra("BlockNo", data1);
    i.putExtra("blockId", blockId1);
    i.putExtra("blockName", blockName1);
    i.putExtra("floorId", floorId);
    i.putExtra("unitId", unitId);
    // Tells the registration screen whether to register a family member of the unit's primary
    // user.
    i.putExtra("isFamily", isFamily);
    i.putExtra("societyId", societyId);
    i.putExtra("type", type);
    i.putExtra("from", from);
    i.putExtra("baseUrl", baseUrl);
    i.putExtra("apiKey", apiKey);
    i.putExtra("isAddMore", isAddMore);
    i.putExtra("isAddMoreUnit", isAddMoreUnit);
    i.putExtra("isSociety", isSociety);
    i.putExtra("societyAddress", societyAddress);
    // 1. Create a bundle to put data into.
    Bundle bundle = new Bundle();
    // 2. Add the objects to the pail with "put". The first is a string key.
    bundle.putSerializable("unitData", uData);
    // 3. Put the bundle onto the intent.
    i.putExtras(bundle);
    // Finishing here means pressing back on the registration screen does not return to the block
    // list.
    startActivity(i);
    finish();
  }

  public void setUpDataFamily(String data, String floorId, String unitId, FloorUnitResponse.Unit uData) {
    // The family-member path, reached after the user confirms in the floor/unit dialog.
    openRegistration(data, floorId, unitId, uData, true);
  }

  public void setUpDataTenantOnly(String data1, String floorId, String unitId, FloorUnitResponse.Unit uData) {

  }

  public void setUpDataOwnerFamily(String data, String floorId, String unitId, FloorUnitResponse.Unit uData) {

  }

}
