/*
 * Lists units with their occupant's name and profile picture and lets tiles of certain statuses be
 * tapped. onBindViewHolder shows the full name and a first-plus-last name for user type "0" or
 * "1". For any other type it hides the second line and shows the "empty" label from
 * LanguagePreferenceManager. Units with status "1", "2", "3" or "5" get a listener that forwards
 * to RecyclerOnclick.ClickNext, and all others are made unclickable.
 */
package com.velvotro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.networkResponce.MemberResponse;
import com.velvotro.utils.LanguagePreferenceManager;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;

import java.util.List;

public class BlockNumberMemberAdapter extends RecyclerView.Adapter<BlockNumberMemberAdapter.MyViewHolder> {
    private final Context context;
    private final List<MemberResponse.Unit> units;
    private RecyclerOnclick recyclerOnclick;
    private LanguagePreferenceManager languagePreferenceManager;

    public BlockNumberMemberAdapter(Context context, List<MemberResponse.Unit> units) {
        this.context = context;
        this.units = units;
        languagePreferenceManager = new LanguagePreferenceManager(context);
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView, textViewTv, tv_name_fl;
        public CircularImageView iv_logo;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textview_blocknumber);
            textViewTv = itemView.findViewById(R.id.tv_name);
            tv_name_fl = itemView.findViewById(R.id.tv_name_fl);
            iv_logo = itemView.findViewById(R.id.iv_logo);
        }
    }

    public void ClickIt(RecyclerOnclick recyclerOnclick) {
        this.recyclerOnclick = recyclerOnclick;
    }

    @Override
    public int getItemCount() {
        return units.size();
    }


    @SuppressLint({"ResourceAsColor", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.textView.setText(units.get(position).getUnitName());
        // Visibility is reset on every bind because a recycled holder may have been set to GONE by
        // an earlier bind of an empty unit.
        holder.tv_name_fl.setVisibility(View.VISIBLE);
        // User types "0" and "1" render identically. A null user type throws here.
        if (units.get(position).getUserType().equalsIgnoreCase("0")) {
            holder.textViewTv.setText(units.get(position).getUserFullName());
            holder.tv_name_fl.setText(units.get(position).getUserFirstName() + " " + units.get(position).getUserLastName());
        } else if (units.get(position).getUserType().equalsIgnoreCase("1")) {
            holder.textViewTv.setText(units.get(position).getUserFullName());
            holder.tv_name_fl.setText(units.get(position).getUserFirstName() + " " + units.get(position).getUserLastName());
        } else {
            holder.tv_name_fl.setVisibility(View.GONE);
            holder.textViewTv.setText(languagePreferenceManager.getJSONKeyStringObject("empty"));
        }

        // A null unit status throws at the first comparison.
        if (units.get(position).getUnitStatus().equalsIgnoreCase("2") || units.get(position).getUnitStatus().equalsIgnoreCase("3") || units.get(position).getUnitStatus().equalsIgnoreCase("1") || units.get(position).getUnitStatus().equalsIgnoreCase("5")) {

            holder.itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {

                    // The callback is not null-checked, so ClickIt must be called before a
                    // tappable row is clicked.
                    recyclerOnclick.ClickNext(units.get(position).getUnitName(), units.get(position).getUnitId(), position, units.get(position));
                }
            });
        } else {
            // setClickable(false) is undone on a later bind, because setOnClickListener with a
            // non-null listener makes the view clickable again.
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        }
        // The picture is requested for every row, including empty units, so a recycled image view
        // is always given this row's value.
        Tools.displayImageProfileCir(context, holder.iv_logo, units.get(position).getUserProfilePic());
        Log.e("&&&&", "onBindViewHolder: " + units.get(position).getUserProfilePic());

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custome_blocknumber_layout, parent, false);
        return new MyViewHolder(view);
    }

    public interface RecyclerOnclick {
        void ClickNext(String unitName, String unitId, int position, MemberResponse.Unit unit);
    }


}
