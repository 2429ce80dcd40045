/*
 * Backs a RecyclerView of contacts built from GatekeeperListResponse.Gatekeeper entries, with a
 * name filter and call actions. The full data sits in list and the rows shown come from
 * listSearch; search narrows listSearch and upDateData replaces both. Each row shows the name,
 * picture, chat status and last message. Its taps go to the MyCallHistoryInterface passed to
 * setUpInterface, which must be set before any row is tapped.
 */
package com.velvotro.chat.adaptor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.R;
import com.velvotro.networkResponce.GatekeeperListResponse;
import com.velvotro.utils.Tools;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CallListAdapter extends RecyclerView.Adapter<CallListAdapter.MyCallListHolder> {
    private final Context ctx;
    /**
     * Full, unfiltered data; search always filters from this.
     */
    private List<GatekeeperListResponse.Gatekeeper> list;
    /**
     * Rows actually shown. It starts as the same list object as list and differs only after a
     * non-empty search finds matches.
     */
    private List<GatekeeperListResponse.Gatekeeper> listSearch;
    private MyCallHistoryInterface myCallHistoryInterface;

    public int getItemCount() {
        // Counts the filtered rows, so positions passed to binding and click handlers index
        // listSearch, not list.
        return this.listSearch.size();
    }

    public interface MyCallHistoryInterface {
        void Call(boolean isAudio, boolean isVideo, GatekeeperListResponse.Gatekeeper gatekeeper);

        void Click(String tag, int position, GatekeeperListResponse.Gatekeeper gatekeeper);
    }

    public void upDateData(List<GatekeeperListResponse.Gatekeeper> newList) {
        // Drops any active filter: both references point to the new list.
        this.list = newList;
        this.listSearch = newList;
        notifyDataSetChanged();
    }

    public void setUpInterface(MyCallHistoryInterface callHistoryInterface) {
        this.myCallHistoryInterface = callHistoryInterface;
    }

    public CallListAdapter(Context context, List<GatekeeperListResponse.Gatekeeper> gatekeepers) {
        this.ctx = context;
        this.list = gatekeepers;
        this.listSearch = gatekeepers;
    }

    /**
     * The query is trimmed, and a blank query restores the full list and shows the RecyclerView
     * instead of textView.
     */
    public void search(CharSequence charSequence, TextView textView, RecyclerView recyclerView) {
        try {
            String text = charSequence.toString();
            List<GatekeeperListResponse.Gatekeeper> allItems = this.list;
            String trim = text.trim();
            if (trim.isEmpty()) {
                this.listSearch = allItems;
                recyclerView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                notifyDataSetChanged();
                return;
            }
            ArrayList<GatekeeperListResponse.Gatekeeper> arrayList = new ArrayList<>();
            Iterator<GatekeeperListResponse.Gatekeeper> it = allItems.iterator();
            boolean found = false;
            while (it.hasNext()) {
                GatekeeperListResponse.Gatekeeper next = it.next();
                // Case-insensitive substring match on the employee name. For example, the query "
                // RAM " becomes "ram" and keeps both "Ramesh" and "Vikram".
                if (next.getEmpName().toLowerCase().contains(trim.toLowerCase())) {
                    arrayList.add(next);
                    found = true;
                }
            }
            if (found) {
                this.listSearch = arrayList;
                recyclerView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({""})
    public void onBindViewHolder(@NonNull MyCallListHolder myCallListHolder, final int i) {
        myCallListHolder.tv_username.setText(Tools.capitalize(this.listSearch.get(i).getEmpName()));
        Tools.displayImageProfile(this.ctx, myCallListHolder.circleImageView, this.listSearch.get(i).getEmpProfile());
        myCallListHolder.tv_time.setVisibility(View.VISIBLE);
        // tv_time is hidden only when chat_status equals "0", ignoring case. Any other value, null
        // included, leaves it visible with that value as text.
        if (this.listSearch.get(i).getChat_status() == null || !this.listSearch.get(i).getChat_status().equalsIgnoreCase("0")) {
            myCallListHolder.tv_time.setVisibility(View.VISIBLE);
            myCallListHolder.tv_time.setText("" + this.listSearch.get(i).getChat_status());
        } else {
            myCallListHolder.tv_time.setVisibility(View.GONE);
        }
        // The listeners keep the position from bind time and look the entry up in listSearch when
        // tapped.
        myCallListHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                CallListAdapter.this.onItemClick(i, view);
            }
        });
        myCallListHolder.iv_call.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                CallListAdapter.this.onAudioCallClick(i, view);
            }
        });
        myCallListHolder.iv_vid_call.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                CallListAdapter.this.onVideoCallClick(i, view);
            }
        });
        // The last-message line is shown only when msg_data is non-null and non-empty; the early
        // return ends binding there.
        if (this.listSearch.get(i).getMsg_data() == null || this.listSearch.get(i).getMsg_data().length() <= 0) {
            myCallListHolder.tv_block_number.setVisibility(View.GONE);
            return;
        }
        myCallListHolder.tv_block_number.setVisibility(View.VISIBLE);
        myCallListHolder.tv_block_number.setText(this.listSearch.get(i).getMsg_data());
    }

    private void onItemClick(int i, View view) {
        // Row taps report an empty tag along with the position and the entry.
        this.myCallHistoryInterface.Click("", i, this.listSearch.get(i));
    }

    /**
     * Audio and video taps differ only in the flag pair: (true, false) for audio, (false, true)
     * for video.
     */
    private void onAudioCallClick(int i, View view) {
        this.myCallHistoryInterface.Call(true, false, this.listSearch.get(i));
    }

    private void onVideoCallClick(int i, View view) {
        this.myCallHistoryInterface.Call(false, true, this.listSearch.get(i));
    }

    @NonNull
    public MyCallListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyCallListHolder(GeneratedOutlineSupport.inflateFromParent(viewGroup, R.layout.call_list_history_custome_layout, viewGroup, false));
    }

    @SuppressLint({""})
    public static class MyCallListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cir_user_pic)
        public CircleImageView circleImageView;
        @BindView(R.id.iv_call)
        public ImageView iv_call;
        @BindView(R.id.iv_vid_call)
        public ImageView iv_vid_call;
        @BindView(R.id.tv_block_number)
        public TextView tv_block_number;
        @BindView(R.id.tv_chat_count)
        public TextView tv_chat_count;
        @BindView(R.id.tv_time)
        public TextView tv_time;
        @BindView(R.id.tv_username)
        public TextView tv_username;

        // ButterKnife.bind fills the @BindView fields from the row view, so they are usable right
        // after construction.
        public MyCallListHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
