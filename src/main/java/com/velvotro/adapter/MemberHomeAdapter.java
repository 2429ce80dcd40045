/*
 * Shows members from SliderResponse as tappable rows with a circular profile picture and full
 * name. Selection is reported through a MembersInterFace registered with setUp, and taps before
 * that are ignored. The list is held by reference and has no setter after construction.
 */
package com.velvotro.adapter;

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
import com.velvotro.networkResponce.SliderResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;

import java.util.List;

public class MemberHomeAdapter extends RecyclerView.Adapter<MemberHomeAdapter.MyHolder> {
    private List<SliderResponse.Member> list;
    private Context context;
    private MembersInterFace vendorInterFace;
    private PreferenceManager preferenceManager;

    public MemberHomeAdapter(List<SliderResponse.Member> list, Context context) {
        preferenceManager=new PreferenceManager(context);
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Can be called at any time, because the listener is read when a row is tapped, not when it is
     * bound.
     */
    public void setUp(MemberHomeAdapter.MembersInterFace vendorInterFace) {
        this.vendorInterFace = vendorInterFace;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_member_home, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myViewHolder, final int i) {
        myViewHolder.tv_name.setText(list.get(i).getUserFullName());
       // Loading the picture is handed to Tools.displayImageProfile with the member's profile
       // picture value.
       Tools.displayImageProfile(context, myViewHolder.cir_profile,list.get(i).getUserProfilePic());
        myViewHolder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The null check lets the adapter run without a listener; the member passed is
                // list.get(i), using the position captured at bind time.
                if (vendorInterFace != null)
                    vendorInterFace.click(list.get(i));
            }
        });
    }

    /**
     * Declared as an inner (non-static) class, so each holder keeps a reference to its adapter.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cir_profile)
        public CircularImageView cir_profile;
        @BindView(R.id.tv_name)
        public FincasysTextView tv_name;



        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped member object itself, not its position.
     */
    public interface MembersInterFace {
        void click(SliderResponse.Member members);
    }
}
