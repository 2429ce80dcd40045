package com.velvotro.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.velvotro.R;
import com.velvotro.utils.PreferenceManager;

/**
 * The geo tags of the bottom bar. Nothing in the app shows more of this screen than its name: its plainest form, a titled page.
 */
public class GeotagFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plain_screen, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(new PreferenceManager(requireActivity()).getJSONKeyStringObject("geo_tag"));
        return view;
    }
}
