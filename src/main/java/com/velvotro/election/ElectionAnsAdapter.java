package com.velvotro.election;

import android.content.Context;

import com.velvotro.adapter.TextViewAdapter;
import com.velvotro.networkResponce.VotingOptionResponse;

import java.util.List;

/**
 * An election's nominees to vote for: the poll option list, remembering the nominee tapped last.
 */
public class ElectionAnsAdapter extends TextViewAdapter {
    public String selectedOptionId = "";

    public ElectionAnsAdapter(Context context, List<VotingOptionResponse.Option> options) {
        super(context, options);
        setUpInterface((option, position) -> {
            selectedOptionId = option.getVotingOptionId();
            update(position);
        });
    }
}
