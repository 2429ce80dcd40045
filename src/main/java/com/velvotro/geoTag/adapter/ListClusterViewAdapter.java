/*
 * Shows geo-tagged members in a RecyclerView, one row per entry of the given list, and opens a
 * member detail screen when a row is tapped. onCreateViewHolder inflates the marker_member_raw
 * layout into a MyListHolder, whose fields ButterKnife fills. onBindViewHolder then writes the
 * company name, user name and profile picture into those fields and sets the click handler. The
 * adapter keeps the caller's list itself rather than a copy.
 */
package com.velvotro.geoTag.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.memberProfile.NewMemberDetailsActivity;
import com.velvotro.networkResponce.GeoTagMembersResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ListClusterViewAdapter extends RecyclerView.Adapter<ListClusterViewAdapter.MyListHolder> {
    private List<GeoTagMembersResponse.GeoTagList> byMemberList;
    private Context context;

    public ListClusterViewAdapter(List<GeoTagMembersResponse.GeoTagList> byMemberList, Context context) {
        this.byMemberList = byMemberList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null: the constructor stores it unchecked, and the count is read
        // straight from it.
        return byMemberList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MyListHolder holder, int position) {
        holder.tvCompanyName.setTextWithMarquee(byMemberList.get(position).getCompanyName());
        // Prefixing an empty string turns a null full name into the text "null" instead of passing
        // null to the view.
        holder.txtUserName.setTextWithMarquee("" + byMemberList.get(position).getUserFullName());
        Tools.displayImageProfile(context, holder.imgHr, byMemberList.get(position).getUserProfilePic());
        // Each bind replaces the previous listener on a recycled row, so a tap acts on the entry
        // the row currently shows.
        holder.linClick.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(context, NewMemberDetailsActivity.class);
                // position is the value captured when the row was bound, so the name and id come
                // from that same entry.
                intent.putExtra("recidentName", byMemberList.get(position).getUserFullName());
                intent.putExtra("recidentId", byMemberList.get(position).getUserId());
                context.startActivity(intent);
            }
        });
    }

    @NonNull
    @NotNull
    @Override
    public MyListHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while the
        // parent's layout params are still applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.marker_member_raw, parent, false);
        return new MyListHolder(view);
    }

    /**
     * ButterKnife.bind in the constructor fills the four annotated fields through the generated
     * binding class.
     */
    public class MyListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCompanyName)
        public FincasysTextView tvCompanyName;
        @BindView(R.id.txt_userName)
        public FincasysTextView txtUserName;
        @BindView(R.id.imgHr)
        public CircularImageView imgHr;
        @BindView(R.id.lin_click)
        public LinearLayout linClick;

        public MyListHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
