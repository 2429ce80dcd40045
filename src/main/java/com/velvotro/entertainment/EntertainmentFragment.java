/*
 * Shows a two-column grid of entertainment menu tiles built from a menu cached with Paper under
 * the key "menuHome", and opens an activity when a tile is tapped. onCreateView binds the views,
 * creates the PreferenceManager, fills the empty-state text and icon and initialises Paper.
 * onViewCreated then reads the cache, flattens the matching sub-menus into one list, and either
 * wires the adapter or shows the empty-state layout. Paper must be initialised before that read,
 * and the order of the two lifecycle callbacks ensures it.
 */
package com.velvotro.entertainment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.KBG.KBGListNewActivity;
import com.velvotro.R;
import com.velvotro.adapter.EntertainmentMenuAdapter;
import com.velvotro.housie.HosieInfoPageActivity;
import com.velvotro.networkResponce.HomeMenuResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Objects;

public class EntertainmentFragment extends Fragment {


    @BindView(R.id.recy_home_menu)
    public RecyclerView recyclerView;
    public PreferenceManager preferenceManager;

    private HomeMenuResponse menuList;
    private GridLayoutManager layoutManager;
    private EntertainmentMenuAdapter homeMenuAdapter;
    @BindView(R.id.tv_no_Data)
    public TextView tv_no_Data;

    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;
    private String title;

    public EntertainmentFragment(String title) {
        this.title = title;
    }


    /**
     * The framework recreates fragments through a public no-argument constructor, so this one has
     * to stay even though it does nothing.
     */
    public EntertainmentFragment() {


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_entertainment, container, false);
        ButterKnife.bind(this, view);
        preferenceManager = new PreferenceManager(getContext());


        tv_no_Data.setText(preferenceManager.getJSONKeyStringObject("no_child_added"));
        // Paper.init needs a Context before any Paper.book() read; requireNonNull makes a detached
        // fragment fail here with a NullPointerException.
        Paper.init(Objects.requireNonNull(getActivity()));

        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());

        return view;

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the menu cached under "menuHome". If the result is null or its appmenu list is
        // empty, everything below is skipped and the views stay as the layout inflated them.
        menuList = Paper.book().read("menuHome");

        if (menuList != null && menuList.getAppmenu() != null && menuList.getAppmenu().size() > 0) {

            ArrayList<HomeMenuResponse.Appmenu> finalMenuList = new ArrayList<>();

            // Only top-level entries whose menuClick equals "EntertainmentFragment" (ignoring
            // case) and that have sub-entries contribute, and each sub-entry becomes its own tile.
            // For example, two such parents with 3 and 2 sub-entries give 5 tiles, laid out as 3
            // rows in the 2-column grid.
            for (HomeMenuResponse.Appmenu Obj : menuList.getAppmenu()) {
                if (Obj.getMenuClick().equalsIgnoreCase("EntertainmentFragment") && Obj.getAppmenuSub() != null && Obj.getAppmenuSub().size() > 0) {
                    // Each copy takes its id, title, click key, icon, sequence, new flag and
                    // tutorial video from the sub-entry. It fixes the boolean to false and the
                    // drawable to logo_finca, and takes the search title from the parent.
                    for (int i = 0; i < Obj.getAppmenuSub().size(); i++)
                        finalMenuList.add(new HomeMenuResponse.Appmenu(Obj.getAppmenuSub().get(i).getAppMenuId(), Obj.getAppmenuSub().get(i).getMenuTitle(), Obj.getAppmenuSub().get(i).getMenuClick(), Obj.getAppmenuSub().get(i).getMenuIcon(), Obj.getAppmenuSub().get(i).getMenuSequence(), Obj.getAppmenuSub().get(i).isNew(), Obj.getAppmenuSub().get(i).getTutorialVideo(), false, R.drawable.logo_finca, Obj.getMenuTitleSearch()));
                }
            }


            // If matching parents have no sub-entries, or nothing matches at all, the else branch
            // shows the empty-state layout.
            if (finalMenuList.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                linLayNoData.setVisibility(View.GONE);


                layoutManager = new GridLayoutManager(getActivity(), 2);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setItemAnimator(null);
                homeMenuAdapter = new EntertainmentMenuAdapter(getActivity(), finalMenuList);
                recyclerView.setAdapter(homeMenuAdapter);
                // Taps are routed by the tile's click key, compared ignoring case; any other key
                // is only logged and opens nothing.
                homeMenuAdapter.setUpListner(new EntertainmentMenuAdapter.MenuClickInterFace() {
                    @Override
                    public void clickMenu(String data, String title, int pos, String icon) {
                        Tools.log("##", data);
                        if (data.equalsIgnoreCase("HosieInfoPageActivity")) {
                            Intent intent = new Intent(getActivity(), HosieInfoPageActivity.class);
                            startActivity(intent);
                        } else if (data.equalsIgnoreCase("KBGActivity")) {
                            Intent intent = new Intent(getActivity(), KBGListNewActivity.class);
                            startActivity(intent);
                        }
                    }
                });
            } else {
                recyclerView.setVisibility(View.GONE);
                linLayNoData.setVisibility(View.VISIBLE);
            }

        }
    }
}
