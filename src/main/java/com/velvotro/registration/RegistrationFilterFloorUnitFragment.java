/*
 * Dialog fragment that loads and shows the floors and units of one block, then passes the user's
 * unit choice to the hosting SelectBlockRegistrationActivity. Its settings arrive through the
 * argument constructor and are kept in the instance-state bundle, so they survive when the
 * fragment is recreated. onCreateView inflates and binds the views and creates the preference
 * manager. onViewCreated then builds the REST client from baseUrl and apiKey, sets the labels and
 * starts the request, so both objects exist before initCode uses them. The response goes to a
 * FloorUnitListSubscriber built with this fragment. Clicks on units reach the host activity
 * through FloorUnitBlockClickListener.
 */
package com.velvotro.registration;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.adapter.FilterFoolUnitAdapter;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.FloorUnitResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.PreferenceManager;

import java.util.Objects;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class RegistrationFilterFloorUnitFragment extends DialogFragment {

  // Holds the floor/unit content. It stays hidden while the request is in flight.
  @BindView(R.id.FilterFloorUnitFragLin_root)
  @SuppressLint({})
  public LinearLayout FilterFloorUnitFragLin_root;

  @BindView(R.id.filterFloorUnitFragPs_bar)
  @SuppressLint({})
  public ProgressBar filterFloorUnitFragPs_bar;

  @BindView(R.id.filterFloorUnitFragTv_block_nameunit)
  @SuppressLint({})
  public TextView filterFloorUnitFragTv_block_nameunit;

  @BindView(R.id.filterFloorUnitFragRecyclerview_filterblock)
  @SuppressLint({})
  public RecyclerView filterFloorUnitFragRecyclerview_filterblock;

  @BindView(R.id.filterFloorUnitFragTv_available)
  @SuppressLint({})
  public TextView filterFloorUnitFragTv_available;

  @BindView(R.id.filterFloorUnitFragTvNotAvailableTenant)
  @SuppressLint({})
  public TextView filterFloorUnitFragTvNotAvailableTenant;

  // These values arrive through the argument constructor. The no-argument constructor leaves them
  // null and the flags false; after a rotation onCreate reads them back from the saved state.
  String blockId;
  String societyId;
  private String blockNam;
  // Read only in onViewCreated to build call, so they must be set by the constructor or restored
  // in onCreate before the view is created.
  private String baseUrl;
  private String apiKey;
  public boolean isSociety;
  public boolean isAddMore;
  // When true, tapping a unit to register as a family member does nothing.
  public  boolean isAddMoreUnit;
  public PreferenceManager preferenceManager;
  // Null until onViewCreated runs. initCode depends on it.
  public RestCall call;
  String type;
  /**
   * This is a constructor
   *
   * @param blockId   blockId
   * @param societyId societyId
   * @param blockName blockName
   */
  @SuppressLint({})
  public RegistrationFilterFloorUnitFragment(String blockId, String societyId, String blockName, String baseUrl, String apiKey, boolean isSociety, boolean isAddMore, boolean isAddMoreUnit, String type) {
    this.blockId = blockId;
    this.societyId = societyId;
    this.blockNam = blockName;
    this.baseUrl = baseUrl;
    this.apiKey = apiKey;
    this.isSociety =isSociety;
    this.isAddMore =isAddMore;
    this.isAddMoreUnit=isAddMoreUnit;
    this.type=type;
  }
  // The framework recreates a fragment through its public no-argument constructor, so all state
  // for that case comes from the bundle read in onCreate.
  public RegistrationFilterFloorUnitFragment() {
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The bundle is non-null only on recreation; on the first creation the constructor values are
    // kept. The keys must match those written in onSaveInstanceState.
    if (savedInstanceState != null) {
      blockId = savedInstanceState.getString("blockId");
      societyId = savedInstanceState.getString("societyId");
      blockNam = savedInstanceState.getString("blockNam");
      baseUrl = savedInstanceState.getString("baseUrl");
      apiKey = savedInstanceState.getString("apiKey");
      isSociety = savedInstanceState.getBoolean("isSociety");
      isAddMore = savedInstanceState.getBoolean("isAddMore");
      isAddMoreUnit = savedInstanceState.getBoolean("isAddMoreUnit");
      type = savedInstanceState.getString("type");
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("blockId", blockId);
    outState.putString("societyId", societyId);
    outState.putString("blockNam", blockNam);
    outState.putString("baseUrl", baseUrl);
    outState.putString("apiKey", apiKey);
    outState.putBoolean("isSociety", isSociety);
    outState.putBoolean("isAddMore", isAddMore);
    outState.putBoolean("isAddMoreUnit", isAddMoreUnit);
    outState.putString("type", type);
  }

  /**
   * Loads the floors and units of the selected block
   */
  private void initCode() {

    // Shows the spinner and hides the content until the subscriber handles the response.
    filterFloorUnitFragPs_bar.setVisibility(View.VISIBLE);
    FilterFloorUnitFragLin_root.setVisibility(View.GONE);
    // Sends the "getFloorandUnit" action with society, block and language id. The request runs on
    // the io scheduler and the subscriber's callbacks arrive on a new thread.
    call.getFloorUnitList("getFloorandUnit",
        societyId, blockId, preferenceManager.getLanguageId())
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.newThread())
        .subscribe(new FloorUnitListSubscriber(this));
  }

  // Receives the adapter's unit taps and casts getActivity() to SelectBlockRegistrationActivity,
  // so the fragment must be hosted by that activity.
  class FloorUnitBlockClickListener implements FilterFoolUnitAdapter.FilterBlockInterface {

    /**
     * Click Floor/Unit
     * @param data block number
     * @param floorId floorId
     * @param unitId unitId
     * @param pos position
     * @param uData data
     */
    @Override
    public void clickBlock(String data, String floorId, String unitId, int pos, FloorUnitResponse.Unit uData) {
      ((SelectBlockRegistrationActivity) getActivity()).setUpData(data, floorId, unitId, uData);
    }

    /**
     * Click Floor/Unit to register as family member
     * @param data block number
     * @param floorId floorId
     * @param unitId unitId
     * @param pos position
     * @param uData data
     */
    @Override
    public void clickBlockAsFamily(String data, String floorId, String unitId, int pos, FloorUnitResponse.Unit uData) {
      // When isAddMoreUnit is false, the user must confirm before registering as a family member;
      // when it is true, the tap is ignored.
      if(!isAddMoreUnit) {
        FincasysDialog dialog = new FincasysDialog(getActivity(), FincasysDialog.PROGRESS_TYPE);

        // The dialog texts are looked up by key in the language strings held by preferenceManager.
        dialog.setContentText(preferenceManager.getJSONKeyStringObject("empAccountRegistrationAlert"));
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("no"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("yes"));
        // Not cancelable, so the dialog closes only through the yes or no button.
        dialog.setCancelable(false);
        dialog.setCancelClickListener(FincasysDialog::dismiss);
        // Dismisses first, then calls setUpDataFamily, which starts the registration screen and
        // finishes the host activity.
        dialog.setConfirmClickListener(sweetAlertDialog -> {
          sweetAlertDialog.dismiss();
          ((SelectBlockRegistrationActivity) getActivity()).setUpDataFamily(data, floorId, unitId, uData);
        });
        dialog.show();
      }
    }
  }

  /**
   * This is method for setting values to control
   */
  private void setData() {
    // Label texts come from the language strings. The occupied label is made visible here.
    filterFloorUnitFragTv_available.setText(preferenceManager.getJSONKeyStringObject("available"));
    filterFloorUnitFragTvNotAvailableTenant.setText(preferenceManager.getJSONKeyStringObject("occupied"));
    filterFloorUnitFragTvNotAvailableTenant.setVisibility(View.VISIBLE);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Binds immediately after inflating. preferenceManager is created here because setData and
    // initCode, both called from onViewCreated, read it.
    View view = inflater.inflate(R.layout.fragment_fliter_floor_unit, container, false);
    ButterKnife.bind(this, view);
    preferenceManager = new PreferenceManager(getActivity());
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Built here rather than in the constructor so that, after recreation, it uses the baseUrl and
    // apiKey restored in onCreate.
    call = RestClient.createService(RestCall.class, baseUrl, apiKey);
    setData();
    initCode();
    filterFloorUnitFragTv_block_nameunit.setText(blockNam);
  }
}
