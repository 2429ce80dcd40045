/*
 * Shows one row per floor, each holding a nested single-column list of that floor's units built
 * with BlockNumberMemberAdapter. A unit tap inside the nested adapter is forwarded through
 * MemberClickInt with the floor's position added, so the caller learns which floor and unit were
 * chosen. setUpInterFace must be called before any unit is tapped, since the forwarding lambda
 * calls memberClickInt without a null check.
 */
package com.velvotro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.networkResponce.MemberResponse;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MyMemberHolder> {
    private List<MemberResponse.Floor> list;
    private final Context ctx;
    private MemberClickInt memberClickInt;

    public MemberAdapter(Context ctx, List<MemberResponse.Floor> list) {
        this.ctx = ctx;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setUpInterFace(final MemberClickInt memberClickInt) {
        this.memberClickInt = memberClickInt;
    }

    /**
     * Replaces the floor list reference and redraws every row.
     */
    public void updateData(List<MemberResponse.Floor> floors) {
        list = floors;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyMemberHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_member, viewGroup, false);
        return new MyMemberHolder(view);
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull MyMemberHolder myViewHolder, int i) {
        myViewHolder.floor.setText("" + list.get(i).getFloorName());

        // A new nested adapter and layout manager are created on every bind, so recycled rows do
        // not keep the previous floor's units.
        BlockNumberMemberAdapter blockNumberMemberAdapter = new BlockNumberMemberAdapter(ctx, list.get(i).getUnits());
        myViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(ctx, 1, GridLayoutManager.VERTICAL, false));
        myViewHolder.recyclerView.setAdapter(blockNumberMemberAdapter);

        // The floor position i is passed as floorId, not an id taken from the data.
        blockNumberMemberAdapter.ClickIt(((blockName, unitNumber, unitId, unit) -> memberClickInt.click(blockName, unitNumber, unitId, i, unit)));

    }

    /**
     * Callback the host implements to receive a chosen unit together with its block name, unit
     * number, unit id and floor position.
     */
    public interface MemberClickInt {
        void click(String blockName, String unitNumber, int unitId, int floorId, MemberResponse.Unit unit);
    }

    public static class MyMemberHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textview_floor)
        public TextView floor;
        @BindView(R.id.recyclerview_blocknumaber)
        public RecyclerView recyclerView;

        public MyMemberHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
