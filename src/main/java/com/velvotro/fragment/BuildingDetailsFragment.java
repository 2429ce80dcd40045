/*
 * Builds a screen of building and society details, with its contact actions. When the view is
 * created, the content is hidden behind a progress bar. A cached BuildingDetailsResponse is read
 * from Paper storage and shown at once if it has a committee list, and then a fresh request goes
 * to the REST service, whose result is handed to a BuildingDetailsObserver holding this fragment.
 * initView copies oldbuildingDetailsResponse into the views, saves the society name and logo in
 * preferences, and wires the committee list, dialer, image viewer and share button. onCreateView
 * must run first, since it binds the views and creates preferenceManager, which every later step
 * reads.
 */
package com.velvotro.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.adapter.CommitieMemberAdapter;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.BuildingDetailsResponse;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.io.File;
import java.util.Objects;

import rx.Observer;
import rx.schedulers.Schedulers;

public class BuildingDetailsFragment extends Fragment {
    @BindView(R.id.building_details_fragment_recy_authority)
    public RecyclerView recyclerView;
    public PreferenceManager preferenceManager;
    @BindView(R.id.building_details_fragment_iv_share_address)
    public ImageView iv_share_address;
    /**
     * The response the views are filled from: the Paper cache in onViewCreated, and the value
     * initView reads each time it runs; click listeners read this field when clicked, so they see
     * whatever it holds then.
     */
    public BuildingDetailsResponse oldbuildingDetailsResponse=null;
    private File vcfFile;
    /**
     * Stays null until the first response with a non-empty committee list; after that, initView
     * reuses it through upDate, so the layout manager and click listener are set only once.
     */
    private CommitieMemberAdapter commitieMemberAdapter;
    /**
     * The share text built in initView; the share button sends whatever it holds at click time.
     */
    private String address;
    private static final String VCF_DIRECTORY = "/ExampleApp/ExampleAppContacts";
    @BindView(R.id.building_details_fragment_progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.building_details_fragment_main_container)
    public NestedScrollView main_container;
    @BindView(R.id.building_details_fragment_building_img)
    public ImageView building_img;
    @BindView(R.id.building_details_fragment_tv_appart_name)
    public TextView tv_appart_name;
    @BindView(R.id.building_details_fragment_tv_builder_name)
    public TextView tv_builder_name;
    @BindView(R.id.building_details_fragment_tv_build_address)
    public TextView tv_build_address;
    @BindView(R.id.building_details_fragment_tv_builder_mobile)
    public TextView tv_builder_mobile;
    @BindView(R.id.building_details_fragment_tv_builder_address)
    public TextView tv_builder_address;
    @BindView(R.id.building_details_fragment_tv_bilding_info)
    public TextView tv_bilding_info;
    @BindView(R.id.building_details_fragment_tv_no_of_block)
    public TextView tv_no_of_block;
    @BindView(R.id.building_details_fragment_tv_no_of_unit)
    public TextView tv_no_of_unit;
    @BindView(R.id.building_details_fragment_tv_no_of_staff)
    public TextView tv_no_of_staff;
    @BindView(R.id.building_details_fragment_tv_no_of_car)
    public TextView tv_no_of_car;
    @BindView(R.id.building_details_fragment_tv_no_of_bike)
    public TextView tv_no_of_bike;
    @BindView(R.id.building_details_fragment_tv_no_of_population)
    public TextView tv_no_of_population;
    @BindView(R.id.building_details_fragment_tv_appart_based)
    public TextView tv_appart_based;

    /**
     * These views hold fixed labels, filled in onViewCreated from preferenceManager JSON keys
     * rather than from the building response.
     */
    @BindView(R.id.building_details_fragment_tvName)
    public TextView building_details_fragment_tvName;

    @BindView(R.id.building_details_fragment_tvMobileNo)
    public TextView building_details_fragment_tvMobileNo;

    @BindView(R.id.building_details_fragment_tvAdress)
    public TextView building_details_fragment_tvAdress;

    @BindView(R.id.building_details_fragment_tvBuilderView)
    public TextView building_details_fragment_tvBuilderView;

    @BindView(R.id.building_details_fragment_tvAuthoritiesView)
    public TextView building_details_fragment_tvAuthoritiesView;

    @BindView(R.id.building_details_fragment_tvStatisticalView)
    public TextView building_details_fragment_tvStatisticalView;

    @BindView(R.id.building_details_fragment_tvBlockName)
    public TextView building_details_fragment_tvBlockName;

    @BindView(R.id.building_details_fragment_tvPopulationView)
    public TextView building_details_fragment_tvPopulationView;

    @BindView(R.id.building_details_fragment_tvUnitName)
    public TextView building_details_fragment_tvUnitName;

    @BindView(R.id.building_details_fragment_tvStaffView)
    public TextView building_details_fragment_tvStaffView;

    @BindView(R.id.building_details_fragment_tvCarParkingName)
    public TextView building_details_fragment_tvCarParkingName;

    @BindView(R.id.building_details_fragment_tvBikeParkingName)
    public TextView building_details_fragment_tvBikeParkingName;

    @BindView(R.id.building_details_fragment_tvaddress)
    public TextView building_details_fragment_tvaddress;

    @BindView(R.id.building_details_fragment_society_info)
            public TextView building_details_fragment_society_info;

    @BindView(R.id.building_details_fragment_tvpopulation)
            public TextView building_details_fragment_tvpopulation;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_building_details, container, false);
        // Must come before anything reads the annotated view fields.
        ButterKnife.bind(this,view);
        // requireNonNull throws at once if the fragment is not attached to an activity, rather
        // than handing PreferenceManager a null context.
        preferenceManager=new PreferenceManager(Objects.requireNonNull(getActivity()));
        // Paper must be initialised before the Paper.book().read call in onViewCreated.
        Paper.init(getActivity());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading state by default: the container stays hidden until initView runs with cached or
        // fresh data.
        progressBar.setVisibility(View.VISIBLE);
        main_container.setVisibility(View.GONE);
        try {
            // Reads the cached response stored under "buildingDetailsResponse"; if that key is
            // absent, the new empty BuildingDetailsResponse passed as default is returned instead.
            // A failed read is only printed, so the field keeps its previous value.
            oldbuildingDetailsResponse = Paper.book().read("buildingDetailsResponse", new BuildingDetailsResponse());
        }
        catch(Exception e){
            e.printStackTrace();
        }

        // Show the cached details right away; the network call refreshes them
        if(oldbuildingDetailsResponse!=null && oldbuildingDetailsResponse.getCommitie()!=null)
            initView();
        // Starts the network refresh whether or not cached data was shown, so the screen can move
        // from cache to fresh data.
        initCode();



        building_details_fragment_tvaddress.setText(preferenceManager.getJSONKeyStringObject("addresses"));
        building_details_fragment_tvName.setText(preferenceManager.getJSONKeyStringObject("name"));
        building_details_fragment_tvMobileNo.setText(preferenceManager.getJSONKeyStringObject("mobile_no"));
        building_details_fragment_tvAdress.setText(preferenceManager.getJSONKeyStringObject("address"));
        building_details_fragment_tvBuilderView.setText(preferenceManager.getJSONKeyStringObject("builder_details"));
        building_details_fragment_tvAuthoritiesView.setText(preferenceManager.getJSONKeyStringObject("building_authorities"));
        building_details_fragment_tvStatisticalView.setText(preferenceManager.getJSONKeyStringObject("statistical_details"));
        building_details_fragment_tvBlockName.setText(preferenceManager.getJSONKeyStringObject("blocks"));
        // Same "population" key as the tvpopulation label set below, so both views show the same
        // label text.
        building_details_fragment_tvPopulationView.setText(preferenceManager.getJSONKeyStringObject("population"));
        building_details_fragment_tvUnitName.setText(preferenceManager.getJSONKeyStringObject("units"));
        building_details_fragment_tvStaffView.setText(preferenceManager.getJSONKeyStringObject("resources"));
        building_details_fragment_tvCarParkingName.setText(preferenceManager.getJSONKeyStringObject("parking_cars"));
        building_details_fragment_tvBikeParkingName.setText(preferenceManager.getJSONKeyStringObject("parking_bikes"));
        building_details_fragment_society_info.setText(preferenceManager.getJSONKeyStringObject("society_info"));
        building_details_fragment_tvpopulation.setText(preferenceManager.getJSONKeyStringObject("population"));
    }
    /**
     * Service proxy built fresh by initCode on each call.
     */
    public RestCall call;
    private void initCode(){
        // The service is built with the base URL, API key and user id from preferences.
        // Tools.getCurrentPassword derives a credential from the society id, the user id and the
        // stored mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),preferenceManager.getRegisteredUserId(),preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // Requests "buildingDetails" for the current society and language. The request runs on the
        // io scheduler and its results are delivered on a new thread, then passed to
        // BuildingDetailsObserver with this fragment.
        call.getBuildingDeatils("buildingDetails",preferenceManager.getSocietyId(),preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new BuildingDetailsObserver(this));
    }

    @SuppressLint({"StringFormatInvalid", "StringFormatMatches"})
    final void initView() {
        // Swaps the loading state for the content; this runs both for the cached response and for
        // any later call.
        progressBar.setVisibility(View.GONE);
        main_container.setVisibility(View.VISIBLE);
        // The empty-string concatenation turns non-String values into text before they reach
        // setText.
        tv_appart_name.setText(""+oldbuildingDetailsResponse.getSocietyName());
        // Tapping the logo opens the full image from the same logo value that is shown here.
        Tools.displayImage(getActivity(), building_img, oldbuildingDetailsResponse.getSocieaty_logo());
        building_img.setOnClickListener(v -> {
            Tools.showImage(getActivity(), oldbuildingDetailsResponse.getSocieaty_logo());
        });
        tv_builder_name.setText(oldbuildingDetailsResponse.getBuilderName());
        tv_build_address.setText(""+oldbuildingDetailsResponse.getSocietyAddress());
        tv_builder_mobile.setText(""+oldbuildingDetailsResponse.getBuilderMobile());
        tv_builder_address.setText(""+oldbuildingDetailsResponse.getBuilderAddress());
        tv_no_of_block.setText(""+oldbuildingDetailsResponse.getNoOfBlocks());
        tv_no_of_unit.setText(""+oldbuildingDetailsResponse.getNoOfUnits());
        tv_no_of_population.setText(""+oldbuildingDetailsResponse.getNoOfPopulation());
        tv_no_of_staff.setText(""+oldbuildingDetailsResponse.getNoOfStaff());
        // Parking is shown as allocated over capacity, for example 12 allocated of 40 gives
        // "12/40"; the bike line below uses the same format.
        tv_no_of_car.setText(oldbuildingDetailsResponse.getCar_allocate()+"/"+oldbuildingDetailsResponse.getCar_capcity());
        tv_no_of_bike.setText(oldbuildingDetailsResponse.getBike_allocate()+"/"+oldbuildingDetailsResponse.getBike_capcity());
        // OnSingleClickListener is used here and for the share button, and each initView call
        // replaces the previous listener on the same view.
        tv_builder_mobile.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Tools.callDialer(getActivity(),oldbuildingDetailsResponse.getBuilderMobile());
            }
        });


        String map_link="";
        if(oldbuildingDetailsResponse.getSocietyLatitude()!=null && oldbuildingDetailsResponse.getSocietyLatitude().length()>0)
        {
            map_link="  https://maps.google.com/?q="+oldbuildingDetailsResponse.getSocietyLatitude()+","+oldbuildingDetailsResponse.getSocietyLongitude();
        }

        StringBuilder sb = new StringBuilder();
        // Share text has the form "<society label> : <name>", a blank line, "<address label> :
        // <address>", another blank line, and then the map link, which is empty when there is no
        // latitude.
        sb.append(preferenceManager.getJSONKeyStringObject("society_name")).append(" : ").append(oldbuildingDetailsResponse.getSocietyName()).append("\n\n")
                .append(preferenceManager.getJSONKeyStringObject("address")).append(" : ").append(oldbuildingDetailsResponse.getSocietyAddress()).append("\n\n")
                .append(map_link);
        address = sb.toString();

        // The based-on text is shown only when it is non-null and not blank after trimming;
        // otherwise its view is removed from the layout.
        if(oldbuildingDetailsResponse.getSocietyBased()!=null && oldbuildingDetailsResponse.getSocietyBased().trim().length()>0){
            tv_appart_based.setVisibility(View.VISIBLE);
            tv_appart_based.setText(oldbuildingDetailsResponse.getSocietyBased());
        }
        else {
            tv_appart_based.setVisibility(View.GONE);
        }

        // Saves the current society name and logo in preferences each time the view is filled.
        preferenceManager.setSocietyName(oldbuildingDetailsResponse.getSocietyName());
        preferenceManager.setSocietyLogo(oldbuildingDetailsResponse.getSocieaty_logo());

        // An empty or missing committee list leaves the adapter untouched, so a list shown earlier
        // stays on screen.
        if (oldbuildingDetailsResponse.getCommitie()!=null && oldbuildingDetailsResponse.getCommitie().size()>0){
            if (commitieMemberAdapter != null) {
                // Reuses the existing adapter so that a refresh only swaps its data.
                commitieMemberAdapter.upDate(oldbuildingDetailsResponse);
            } else {
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                commitieMemberAdapter = new CommitieMemberAdapter(getActivity(), oldbuildingDetailsResponse);
                recyclerView.setAdapter(commitieMemberAdapter);

                // The click passes the adapter position, which createVCardFile uses to index the
                // committee list of the response held at click time.
                commitieMemberAdapter.setOnClickListener(new CommitieMemberAdapter.OnClickListener() {
                    @Override
                    public void ItemClick(int position) {
                        createVCardFile(oldbuildingDetailsResponse, position);
                    }
                });
            }
        }


        iv_share_address.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A plain ACTION_SEND intent carrying the address text, started directly without a
                // chooser.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, address);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });
    }


    // Opens the system "add contact" screen prefilled with the committee member's name and number
    private void createVCardFile(BuildingDetailsResponse buildingDetailsResponse, int position) {
        // Building and starting the intent are inside one try, so a bad position or a failure to
        // start the screen is only printed and the user stays on this screen.
        try {
            // Uses the contacts insert action with the raw-contact type, so the user confirms the
            // new contact in the contacts screen.
            Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
            intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);

            intent.putExtra(ContactsContract.Intents.Insert.NAME, buildingDetailsResponse.getCommitie().get(position).getAdmin_name());
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, buildingDetailsResponse.getCommitie().get(position).getAdmin_mobile());
            // Every number saved this way is marked as a work phone.
            intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE,
                    ContactsContract.CommonDataKinds.Phone.TYPE_WORK);

            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
