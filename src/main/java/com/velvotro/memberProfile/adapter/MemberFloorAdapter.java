/*
 * Shows floors as rows, each with the floor name and either a nested list of its units or a
 * no-data message. For a floor that has units, onBindViewHolder builds a fresh
 * HalfRightSwipeAdapter and relays its seven unit actions to the ActionInterface given to setUp.
 * Each relay reads that field when the action fires, so setUp may be called after rows are bound.
 * While it is unset, actions are dropped. The block name from the constructor goes to every nested
 * adapter.
 */
package com.velvotro.memberProfile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.networkResponce.MemberResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.PreferenceManager;

import java.util.List;

public class MemberFloorAdapter extends RecyclerView.Adapter<MemberFloorAdapter.MyFloorHolder> {
    private Context context;
    private List<MemberResponse.Floor> list;
    private ActionInterface actionInterface;
    private PreferenceManager preferenceManager;
    private String blockName;

    @Override
    public int getItemCount() {
        // The list must be non-null; a null list passed to the constructor makes this throw.
        return list.size();
    }

    /**
     * Passing null turns off forwarding of all unit actions.
     */
    public void setUp(ActionInterface  actionInterface){
        this.actionInterface=actionInterface;
    }
    public MemberFloorAdapter(Context context, List<MemberResponse.Floor> list,String blockName) {
        this.context = context;
        this.list = list;
        this.blockName=blockName;
        // Used only to look up the no-data text for floors without units.
        preferenceManager=new PreferenceManager(context);
    }

    @NonNull
    @Override
    public MyFloorHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup,int viewType) {
         // attachToRoot is false because the RecyclerView attaches the row itself.
         View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_member_list_floor_view,viewGroup, false);
        MyFloorHolder myFloorHolder = new MyFloorHolder(view);
        return myFloorHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyFloorHolder viewHolder, final int position) {
        // Concatenating with "" turns a null floor name into the text "null" instead of throwing.
        viewHolder.tv_floor_name.setTextWithMarquee(""+list.get(position).getFloorName());
        // A null units list and an empty one both take the no-data branch, so a floor with 0 units
        // shows the message.
        if (list.get(position).getUnits()!=null && list.get(position).getUnits().size()>0) {
            // Both visibilities are set on every bind because holders are recycled; a holder last
            // used for an empty floor would otherwise keep its list hidden.
            viewHolder.lin_no_data.setVisibility(View.GONE);
            viewHolder.recy_member.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are created on each bind, so the nested list is
            // rebuilt whenever a row scrolls back into view.
            viewHolder.recy_member.setLayoutManager(new LinearLayoutManager(context));
            HalfRightSwipeAdapter recyclerViewAdapter = new HalfRightSwipeAdapter(list.get(position).getUnits(), list.get(position).getFloorName(), blockName, context);
            // Each callback checks actionInterface at the moment the action fires, not when the
            // row is bound.
            recyclerViewAdapter.setUp(new HalfRightSwipeAdapter.ActionInterface() {
                @Override
                public void chat(MemberResponse.Unit unit) {
                    if (actionInterface!=null){
                        actionInterface.chat(unit);
                    }
                }

                @Override
                public void call(MemberResponse.Unit unit) {
                    if (actionInterface!=null){
                        actionInterface.call(unit);
                    }
                }

                @Override
                public void email(MemberResponse.Unit unit) {
                    if (actionInterface!=null){
                        actionInterface.email(unit);
                    }
                }

                @Override
                public void location(MemberResponse.Unit unit) {
                    if (actionInterface!=null){
                        actionInterface.location(unit);
                    }
                }

                @Override
                public void addPerson(MemberResponse.Unit unit) {
                    if (actionInterface!=null){
                        actionInterface.addPerson(unit);
                    }
                }

                @Override
                public void info(MemberResponse.Unit unit) {
                    if (actionInterface!=null){
                        actionInterface.info(unit);
                    }
                }

                @Override
                public void profile(MemberResponse.Unit unit) {
                    if (actionInterface!=null){
                        actionInterface.profile(unit);
                    }
                }
            });
            viewHolder.recy_member.setAdapter(recyclerViewAdapter);
        }else {
            viewHolder.lin_no_data.setVisibility(View.VISIBLE);
            viewHolder.recy_member.setVisibility(View.GONE);
            // The message comes from the stored JSON key "no_data"; if that lookup returns null,
            // the text shown is "null".
            viewHolder.tv_no_Data.setText(""+preferenceManager.getJSONKeyStringObject("no_data"));
        }
    }

    /**
     * Its view fields are filled by ButterKnife.bind when the holder is constructed, so they are
     * ready before onBindViewHolder uses them.
     */
    public class MyFloorHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_floor_name)
        public FincasysTextView tv_floor_name;
        @BindView(R.id.recy_member)
        public RecyclerView recy_member;
        @BindView(R.id.tv_no_Data)
        public FincasysTextView tv_no_Data;
        @BindView(R.id.lin_no_data)
        public LinearLayout lin_no_data;

        public MyFloorHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    /**
     * Callbacks a host implements to act on the unit a user picked in any floor's nested list.
     */
    public interface ActionInterface{
        void chat(MemberResponse.Unit unit);
        void call(MemberResponse.Unit unit);
        void email(MemberResponse.Unit unit);
        void location(MemberResponse.Unit unit);
        void addPerson(MemberResponse.Unit unit);
        void info(MemberResponse.Unit unit);
        void profile(MemberResponse.Unit unit);
    }
}
