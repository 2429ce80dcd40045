/*
 * Shows a full-screen dialog where the user narrows a member list by city, area, radius and one of
 * two mutually exclusive chips, then hands the choices to a FilterInterface callback. onCreateView
 * binds the views and seeds the display labels with the localized "all" texts. onViewCreated fills
 * the static labels, builds the city and radius spinners, paints the chips and wires the click
 * handlers. The city spinner rebuilds the area spinner from the chosen block's floors, and each
 * spinner listener writes both an id field and a matching display-name field. Apply sends these
 * shared fields to the callback as they stand, and Reset clears the chips and rebuilds the
 * spinners.
 */
package com.velvotro.memberProfile.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.MemberResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.List;
import java.util.Objects;

@SuppressLint({})
public class FilterMemberFragment extends DialogFragment
{
    @BindView(R.id.lin_back)
    public LinearLayout lin_back;

    @BindView(R.id.tv_filter)
    public TextView tv_filter;

    @BindView(R.id.iv_close)
    public ImageView iv_close;

    @BindView(R.id.tv_loaction)
    public TextView tv_loaction;

    @BindView(R.id.tv_city)
    public TextView tv_city;

    @BindView(R.id.spinner_city)
    public Spinner spinner_city;

    @BindView(R.id.tv_area)
    public TextView tv_area;

    @BindView(R.id.spinner_area)
    public Spinner spinner_area;

    @BindView(R.id.tv_redius)
    public TextView tv_redius;

    @BindView(R.id.spinner_radius)
    public Spinner spinner_radius;

    @BindView(R.id.tv_show_me)
    public TextView tv_show_me;

    @BindView(R.id.lin_bottom)
    public LinearLayout lin_bottom;

    @BindView(R.id.tv_reset)
    public TextView tv_reset;

    @BindView(R.id.tv_apply)
    public TextView tv_apply;

    @BindView(R.id.tv_team_member)
    public FincasysTextView tv_team_member;

    @BindView(R.id.tv_new_member)
    public FincasysTextView tv_new_member;


    public RestCall callMainUrl;
    public RestCall callCommonUrl;
    public PreferenceManager preferenceManager;

    // "-1" marks no city or area choice; the city listener writes it back for its first entry, and
    // setUpAreaData uses it to decide whether to preselect an area.
    public String areaId = "-1";
    public String cityId = "-1";
    // Sent as is on Apply until the radius listener overwrites it, with "" for the first entry or
    // the entry text such as "30 km" otherwise.
    public String radius = "10";
    // Chip states as "1" for selected and "0" for cleared; after any chip click at most one is
    // "1", because selecting one chip writes "0" to the other.
    public String strMyTeam = "0";
    public String strNewMember = "0";

    // Display labels sent next to the ids on Apply; the first, second and fourth are seeded in
    // onCreateView with the localized all-entries, and ShowMe holds the label of the selected
    // chip.
    public String CityName = "";
    public String AreaName = "";
    public String ShowMe = "";
    public String Radius = "";

    // Each flag is false while its own chip is selected and true again when that chip is
    // cleared, including when the other chip is selected.
    public boolean isFirstMyTeam = true;
    public boolean isFirstNewMember = true;

    // The framework re-creates fragments through this no-argument constructor, in which case
    // memberResponce stays null and the city spinner is left unfilled.
    public FilterMemberFragment()
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // No frame on a Holo Light theme; with the transparent window background set in
        // onViewCreated, the inflated layout draws the whole dialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
    }

    // Takes the block list that feeds the city spinner and, through the chosen block's floors, the
    // area spinner.
    public FilterMemberFragment(MemberResponse memberResponce)
    {
        this.memberResponce = memberResponce;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.fragment_filter_member, container, false);
        ButterKnife.bind(this, view);
        // Seeding the labels here means Apply sends the all-entries even if the user never touches
        // a spinner.
        preferenceManager = new PreferenceManager(requireActivity());
        CityName = preferenceManager.getJSONKeyStringObject("all_city");
        AreaName = preferenceManager.getJSONKeyStringObject("all_area");
        Radius = preferenceManager.getJSONKeyStringObject("all");
        return view;
    }

    private MemberResponse memberResponce;

    @SuppressLint({})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // requireNonNull throws when the fragment has no dialog, so this fragment has to be shown
        // as a dialog rather than added as a plain fragment.
        Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        callCommonUrl = RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY);
        callMainUrl = RestClient.createService(RestCall.class, VariableBag.MAIN_URL, VariableBag.MAIN_KEY);

        // setCityData reads memberResponce.getBlock() and so runs only when a response was passed;
        // setUpRadius uses a fixed list and always runs.
        setData();
        if (memberResponce != null)
        {
            setCityData();
        }
        setUpRadius();

        // Paints both chips from the current strings, which are public and can be set before
        // showing; if both are "1", ShowMe ends with the my_team label because that check runs
        // second. Text color changes only on API 23 and above; below that the chip keeps its
        // layout color.
        if (strNewMember.equalsIgnoreCase("1"))
        {
            ShowMe = preferenceManager.getJSONKeyStringObject("new_members");
            tv_new_member.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.capsule_shape_colorprimery));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { tv_new_member.setTextColor(getResources().getColor(R.color.white)); }
        }
        else
        {
            tv_new_member.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.capsule_shape_white));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { tv_new_member.setTextColor(getResources().getColor(R.color.textPrimaryColor)); }
        }

        if (strMyTeam.equalsIgnoreCase("1"))
        {
            ShowMe = preferenceManager.getJSONKeyStringObject("my_team");
            tv_team_member.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.capsule_shape_colorprimery));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { tv_team_member.setTextColor(getResources().getColor(R.color.white)); }
        }
        else
        {
            tv_team_member.setBackground(requireActivity().getDrawable(R.drawable.capsule_shape_white));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { tv_team_member.setTextColor(getResources().getColor(R.color.textPrimaryColor)); }
        }


        iv_close.setOnClickListener(new OnSingleClickListener()
        {
            @Override
            public void onSingleClick(View v)
            {
                dismiss();
            }
        });

        // Apply passes the current fields to the callback and leaves the dialog open; with no
        // callback set the click does nothing.
        tv_apply.setOnClickListener(new OnSingleClickListener()
        {
            @Override
            public void onSingleClick(View v)
            {
                if (filterInterface != null)
                {
                    filterInterface.filter(cityId, areaId, radius, strMyTeam, strNewMember, CityName, AreaName, Radius, ShowMe);
                }
            }
        });

        // Reset runs newRest only when a callback has been set; newRest changes local state and
        // does not notify the callback.
        tv_reset.setOnClickListener(new OnSingleClickListener()
        {
            @Override
            public void onSingleClick(View v)
            {
                if (filterInterface != null)
                {
                    newRest();
                }
            }
        });

        tv_new_member.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A tap on a cleared chip selects it and clears My Team, and a tap on a selected
                // chip clears it. Example: strNewMember "0" with isFirstNewMember true becomes "1"
                // with the flag false and ShowMe set to the new_members label; the next tap takes
                // the outer else and restores "0" and true.
                if (!strNewMember.equalsIgnoreCase("1"))
                {
                    strMyTeam = "0";
                    isFirstMyTeam = true;
                    strNewMember = "1";
                    tv_team_member.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.capsule_shape_white));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { tv_team_member.setTextColor(getResources().getColor(R.color.textPrimaryColor)); }
                    if (isFirstNewMember)
                    {
                        isFirstNewMember = false;
                        ShowMe = preferenceManager.getJSONKeyStringObject("new_members");
                    }
                    else
                    {
                        isFirstNewMember = true;
                        strNewMember = "0";
                        ShowMe = preferenceManager.getJSONKeyStringObject("");
                    }
                }
                else
                {
                    strNewMember = "0";
                    isFirstNewMember = true;
                    ShowMe = preferenceManager.getJSONKeyStringObject("");
                }

                // Repaints this chip from the final value; the other chip was already painted
                // white above when it was cleared.
                if (strNewMember.equalsIgnoreCase("1"))
                {
                    tv_new_member.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.capsule_shape_colorprimery));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { tv_new_member.setTextColor(getResources().getColor(R.color.white)); }
                }
                else
                {
                    tv_new_member.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.capsule_shape_white));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { tv_new_member.setTextColor(getResources().getColor(R.color.textPrimaryColor)); }
                }
            }
        });

        tv_team_member.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Mirrors the New Members handler with the roles swapped: selecting My Team writes
                // "0" to strNewMember and whitens that chip.
                if (!strMyTeam.equalsIgnoreCase("1"))
                {
                    strMyTeam = "1";
                    strNewMember = "0";
                    isFirstNewMember = true;

                    tv_new_member.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.capsule_shape_white));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { tv_new_member.setTextColor(getResources().getColor(R.color.textPrimaryColor)); }

                    if (isFirstMyTeam)
                    {
                        isFirstMyTeam = false;
                        ShowMe = preferenceManager.getJSONKeyStringObject("my_team");
                    }
                    else
                    {
                        isFirstMyTeam = true;
                        strMyTeam = "0";
                        ShowMe = preferenceManager.getJSONKeyStringObject("");
                    }
                }
                else
                {
                    strMyTeam = "0";
                    isFirstMyTeam = true;
                    ShowMe = preferenceManager.getJSONKeyStringObject("");
                }

                if (strMyTeam.equalsIgnoreCase("1"))
                {
                    tv_team_member.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.capsule_shape_colorprimery));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { tv_team_member.setTextColor(getResources().getColor(R.color.white)); }
                }
                else
                {
                    tv_team_member.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.capsule_shape_white));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { tv_team_member.setTextColor(getResources().getColor(R.color.textPrimaryColor)); }
                }

            }
        });
    }


    // Returns both chips, their strings and their flags to the cleared state; the city, area and
    // radius fields are left to the spinner listeners.
    private void newRest()
    {
        strMyTeam = "0";
        strNewMember = "0";
        ShowMe = "";
        isFirstMyTeam = true;
        isFirstNewMember = true;
        tv_team_member.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.capsule_shape_white));
        tv_new_member.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.capsule_shape_white));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { tv_team_member.setTextColor(getResources().getColor(R.color.textPrimaryColor)); }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { tv_new_member.setTextColor(getResources().getColor(R.color.textPrimaryColor)); }

        if (memberResponce != null)
        {
            // Rebuilding the spinners resets the city, area and radius selections
            setCityData();
            setUpRadius();
        }
    }


    // Fills the city spinner with a leading all-cities entry followed by each block name, so
    // position p maps to block p - 1. Example: blocks A and B give [all, A, B]; picking position 2
    // takes cityId and CityName from B and rebuilds the area spinner from B's floors. Picking
    // position 0 sets cityId to "-1" and shrinks the area spinner to its single all-areas entry.
    private void setCityData()
    {
        String[] arrFilterData = new String[memberResponce.getBlock().size() + 1];
        arrFilterData[0] = preferenceManager.getJSONKeyStringObject("all_city");
        for (int i = 0; i < memberResponce.getBlock().size(); i++)
        {
            arrFilterData[i + 1] = memberResponce.getBlock().get(i).getBlockName();
        }

        Tools.setSpinnerValue(getActivity(), spinner_city, arrFilterData);
        spinner_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {

                if (position != 0)
                {
                    cityId = memberResponce.getBlock().get(position - 1).getBlockId();
                    CityName = memberResponce.getBlock().get(position - 1).getBlockName();
                    setUpAreaData(memberResponce.getBlock().get(position - 1).getFloors());
                }
                else
                {
                    cityId = "-1";
                    String[] arrFilterData = new String[1];
                    arrFilterData[0] = preferenceManager.getJSONKeyStringObject("all_area");
                    Tools.setSpinnerValue(getActivity(), spinner_area, arrFilterData);
                    CityName = preferenceManager.getJSONKeyStringObject("all_city");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

    }

    // Every static label comes from the localized strings held by PreferenceManager, looked up by
    // key.
    private void setData()
    {
        tv_filter.setText(preferenceManager.getJSONKeyStringObject("filter"));
        tv_loaction.setText(preferenceManager.getJSONKeyStringObject("location"));
        tv_city.setText(preferenceManager.getJSONKeyStringObject("select_city"));
        tv_area.setText(preferenceManager.getJSONKeyStringObject("select_area"));
        tv_redius.setText(preferenceManager.getJSONKeyStringObject("radius"));
        tv_show_me.setText(preferenceManager.getJSONKeyStringObject("show_me"));
        tv_reset.setText(preferenceManager.getJSONKeyStringObject("reset"));
        tv_apply.setText(preferenceManager.getJSONKeyStringObject("apply"));
        tv_new_member.setText(preferenceManager.getJSONKeyStringObject("new_members"));
        tv_team_member.setText(preferenceManager.getJSONKeyStringObject("my_team"));
    }

    // Builds the area spinner for one block with a leading all-areas entry and finds the floor
    // whose id matches areaId, ignoring case, so an earlier area choice survives the rebuild.
    // Example: areaId "7" matching floors[1] gives position 1 and selection 2; an id other than
    // "-1" that matches nothing leaves position at -1 and selects entry 0.
    private void setUpAreaData(List<MemberResponse.Floor> floors)
    {
        int position = -1;
        String[] arrFilterData = new String[floors.size() + 1];
        arrFilterData[0] = preferenceManager.getJSONKeyStringObject("all_area");
        for (int i = 0; i < floors.size(); i++)
        {
            arrFilterData[i + 1] = floors.get(i).getFloorName();
            if (areaId.equalsIgnoreCase(floors.get(i).getFloorId()))
            {
                position = i;
            }
        }

        Tools.setSpinnerValue(getActivity(), spinner_area, arrFilterData);
        if (!areaId.equalsIgnoreCase("-1"))
        {
            spinner_area.setSelection(position + 1);
        }
        // Position 0 returns to the all-areas state; other positions read floors at position - 1,
        // so the floors list captured here must be the one whose names were just set.
        spinner_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {

                if (position != 0)
                {
                    areaId = floors.get(position - 1).getFloorId();
                    AreaName = floors.get(position - 1).getFloorName();
                }
                else
                {
                    areaId = "-1";
                    AreaName = preferenceManager.getJSONKeyStringObject("all_area");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });
    }

    // The first entry is the all choice: radius becomes "" and Radius the localized all label. Any
    // other entry's text, such as "20 km", goes into both fields, so the value passed on Apply
    // includes the unit.
    private void setUpRadius()
    {
        final String[] arrFilterData = new String[5];
        arrFilterData[0] = "All";
        arrFilterData[1] = "40 km";
        arrFilterData[2] = "30 km";
        arrFilterData[3] = "20 km";
        arrFilterData[4] = "10 km";
        Tools.setSpinnerValue(getActivity(), spinner_radius, arrFilterData);
        spinner_radius.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                if (position == 0)
                {
                    radius = "";
                    Radius = preferenceManager.getJSONKeyStringObject("all");
                }
                else
                {
                    Radius = arrFilterData[position];
                    radius = arrFilterData[position];
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

    }

    // filter receives the ids and chip flags and, separately, the display labels for the chosen
    // city, area, radius and chip.
    public interface FilterInterface
    {
        void filter(String cityId, String areaId, String radius, String strMyTeam, String strNewMember, String CityName, String AreaName, String Radius, String ShowMe);

        void removeFilter();

    }

    private FilterInterface filterInterface;

    // Apply and Reset both check for this callback, so neither has any effect until it is set.
    public void setup(FilterInterface i)
    {
        this.filterInterface = i;
    }


}
