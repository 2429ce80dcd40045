/*
 * Shows members in a search list and reports taps and long presses through NewChatInterface.
 * upDateData replaces list wholesale and refreshes every row, while getItemCount and
 * onBindViewHolder read list directly. Each row shows the full name, an optional designation, the
 * company name and a profile picture.
 */
package com.velvotro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;

import java.util.List;

public class SearchMemberAdapter extends RecyclerView.Adapter<SearchMemberAdapter.MyChatNewHolder> {
    private final Context context;
    private List<MemberListResponse.Member> list;
    /**
     * Set by setUpInterface. The long-press path checks it for null but the single-tap path does
     * not, so it must be set before rows can be tapped.
     */
    private NewChatInterface newChatInterface;

    public SearchMemberAdapter(Context ctx, List<MemberListResponse.Member> member) {
        context = ctx;
        list = member;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Reports the member at position to clickLong. It returns false, so the long press is not
     * reported as consumed to the view.
     */
    public boolean onItemLongClick(int position, View v) {
        if (newChatInterface != null) {
            newChatInterface.clickLong(list.get(position));
        }
        return false;
    }

    public void setUpInterface(NewChatInterface newChat) {
        newChatInterface = newChat;
    }

    public void upDateData(List<MemberListResponse.Member> member) {
        list = member;
        notifyDataSetChanged();
    }

    @SuppressLint({})
    @Override
    public void onBindViewHolder(@NonNull SearchMemberAdapter.MyChatNewHolder holder, int position) {
        // Prefixing with "" turns a null name into the text "null" instead of passing null.
        holder.tv_username.setTextWithMarquee("" + list.get(position).getUserFullName());
        // Only a null designation hides the view. An empty string still shows it, with empty text.
        if (list.get(position).getUserDesignation() != null) {
            holder.tv_userDesig.setVisibility(View.VISIBLE);
            holder.tv_userDesig.setTextWithMarquee("" + list.get(position).getUserDesignation());
        } else {
            holder.tv_userDesig.setVisibility(View.GONE);
        }
        holder.tv_block_number.setTextWithMarquee("" + list.get(position).getCompany_name());
        Tools.displayImageURL(context, holder.cir_user_pic, list.get(position).getUserProfilePic());

        // Both listeners capture the bind-time position, so the member reported is whichever sits
        // at that index of list when the tap arrives.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                newChatInterface.click(list.get(position));
            }
        });


        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onItemLongClick(position, v);
            }
        });

    }

    @NonNull
    @Override
    public SearchMemberAdapter.MyChatNewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates member_list_search_view unattached. The holder constructor binds its views.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_list_search_view, parent, false);
        return new SearchMemberAdapter.MyChatNewHolder(v);
    }

    /**
     * Receives the member of a tapped row through click, or of a long-pressed row through
     * clickLong.
     */
    public interface NewChatInterface {
        void click(MemberListResponse.Member member);

        void clickLong(MemberListResponse.Member member);
    }

    /**
     * Holder whose three text fields are FincasysTextView so that setTextWithMarquee is available
     * when binding.
     */
    public class MyChatNewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_block_number)
        public FincasysTextView tv_block_number;
        @BindView(R.id.tv_username)
        public FincasysTextView tv_username;
        @BindView(R.id.tv_userDesig)
        public FincasysTextView tv_userDesig;
        @BindView(R.id.cir_user_pic)
        public CircularImageView cir_user_pic;

        public MyChatNewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
