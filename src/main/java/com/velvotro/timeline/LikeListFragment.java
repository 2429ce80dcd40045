/*
 * Shows a post's likes in a bottom sheet. The constructor keeps the given list and also puts a
 * serializable copy into the arguments. When the framework recreates the sheet through the empty
 * constructor, onCreateView restores the list from that copy. It then fills a count title and a
 * RecyclerView whose adapter reports row taps to LikeListFragmentProfileListener.
 */
package com.velvotro.timeline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.velvotro.R;
import com.velvotro.adapter.LikeListAdapter;
import com.velvotro.networkResponce.NewsFeedResponse;
import com.velvotro.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The members who liked a post, in a bottom sheet; a tap opens the member's profile.
 */
public class LikeListFragment extends BottomSheetDialogFragment {
    public List<NewsFeedResponse.Like> likeList;
    public RecyclerView recy_like;

    // The framework uses this constructor when it recreates the sheet; onCreateView then reads the
    // likes back from the arguments.
    public LikeListFragment() {
    }

    public LikeListFragment(List<NewsFeedResponse.Like> likeList) {
        this.likeList = likeList;
        Bundle bundle = new Bundle();
        // The list is copied into an ArrayList because putSerializable needs a Serializable and a
        // plain List is not one. Its elements must be serializable too for the bundle to be saved.
        // A null list throws here.
        bundle.putSerializable("likeList", new ArrayList<>(likeList));
        setArguments(bundle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_like_list, container, false);
        // Falls back to the arguments only when the field is empty, as after recreation. If both
        // are missing, the size call on the title throws.
        if (likeList == null && getArguments() != null) {
            likeList = (List<NewsFeedResponse.Like>) getArguments().getSerializable("likeList");
        }
        // The title is the count followed by the localized text for the "likes" key; for example,
        // three likes give "3 " plus that text.
        PreferenceManager preferenceManager = new PreferenceManager(requireActivity());
        ((TextView) view.findViewById(R.id.tv_title)).setText(likeList.size() + " " + preferenceManager.getJSONKeyStringObject("likes"));
        recy_like = view.findViewById(R.id.recy_like);
        recy_like.setLayoutManager(new LinearLayoutManager(getActivity()));
        LikeListAdapter adapter = new LikeListAdapter(requireActivity(), likeList);
        // The listener receives this sheet so it can reach it when a row is tapped.
        adapter.setUpInterface(new LikeListFragmentProfileListener(this));
        recy_like.setAdapter(adapter);
        return view;
    }
}
