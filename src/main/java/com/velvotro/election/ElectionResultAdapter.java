package com.velvotro.election;

import android.content.Context;

import com.velvotro.networkResponce.ElectionResultResponse;
import com.velvotro.poll.PollingResultAdapter;

/**
 * An election's count, nominee by nominee: the poll result list.
 */
public class ElectionResultAdapter extends PollingResultAdapter {
    public ElectionResultAdapter(Context context, ElectionResultResponse response) {
        super(context, response);
    }
}
