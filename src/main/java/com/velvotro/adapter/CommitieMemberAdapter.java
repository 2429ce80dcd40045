/*
 * Shows the committee members held in a BuildingDetailsResponse as a RecyclerView list, one row
 * per entry of getCommitie(). Each row shows its member's name, role, mobile, email and profile
 * image, plus caption texts read from PreferenceManager by key. Tapping the mobile number opens
 * the dialer, and tapping the save icon reports the row position to the registered
 * OnClickListener; both happen only for unmasked numbers. upDate swaps the whole response and
 * redraws every row.
 */
package com.velvotro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.networkResponce.BuildingDetailsResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;

public class CommitieMemberAdapter extends RecyclerView.Adapter<CommitieMemberAdapter.MyHolder> {

    public Context context;
    /**
     * The whole response is kept, not just the member list, so getCommitie() is read again on
     * every count, bind and tap; replacing the response through upDate changes all of them.
     */
    private BuildingDetailsResponse list;
    public OnClickListener onClickListener;
    /**
     * Source of the row captions and of the private-number toast text, each looked up by its JSON
     * key.
     */
    public PreferenceManager preferenceManager;

    public CommitieMemberAdapter(Context context, BuildingDetailsResponse list) {
        this.context = context;
        this.list = list;
        preferenceManager = new PreferenceManager(context);
    }

    @Override
    public int getItemCount() {
        // Row count follows the current response's member list, so an empty list gives zero rows.
        return list.getCommitie().size();
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void ItemClick(int pos);
    }

    public void upDate(BuildingDetailsResponse list1){
        this.list = list1;
        notifyDataSetChanged();
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int i) {

        // These four captions are the same on every row; only the fields set below vary with
        // position i.
        holder.committeeMemberAdapter_tvmobile.setText( preferenceManager.getJSONKeyStringObject("mobile_no"));
        holder.committeeMemberAdapter_tvName.setText( preferenceManager.getJSONKeyStringObject("name"));
        holder.committeeMemberAdapter_tvDesignation.setText( preferenceManager.getJSONKeyStringObject("designation"));
        holder.committeeMemberAdapter_tvEmail.setText( preferenceManager.getJSONKeyStringObject("email_ID"));

        holder.tv_name.setText(list.getCommitie().get(i).getAdmin_name());
        holder.tv_designation.setText(list.getCommitie().get(i).getRoleName());
        holder.tv_mobile.setText(list.getCommitie().get(i).getAdmin_mobile());
        holder.tv_email.setTextWithMarquee(list.getCommitie().get(i).getAdmin_email());
        // The profile picture is loaded from the member's URL into the round image by
        // Tools.displayImageURL.
        Tools.displayImageURL(context,holder.circularImageView,list.getCommitie().get(i).getAdmin_profile());

        // Masked numbers ("**") are private and cannot be saved or dialed
        holder.ivContactSave.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Position i is captured when the row is bound, so the tap reads whatever member
                // is at i in the current list when it happens.
                if (list.getCommitie().get(i).getAdmin_mobile().contains("**")){
                    Tools.toast(context, preferenceManager.getJSONKeyStringObject("this_mobile_number_is_private"),1);
                }else {
                    // Only the position is passed, so the listener must look the member up itself;
                    // tapping the third row calls ItemClick(2).
                    onClickListener.ItemClick(i);
                }
            }
        });

        holder.tv_mobile.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (list.getCommitie().get(i).getAdmin_mobile().contains("**")){
                    Tools.toast(context, preferenceManager.getJSONKeyStringObject("this_mobile_number_is_private"),1);
                }else {
                    // An unmasked number goes to the dialer helper as the raw string from the
                    // response.
                    Tools.callDialer(context,list.getCommitie().get(i).getAdmin_mobile());
                }
            }
        });

    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so the RecyclerView adds the row itself while the parent's layout
        // params still apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.commitie_member_raw,viewGroup,false);
        return new MyHolder(view);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.committeeMemberAdapter_tvName)
        public TextView committeeMemberAdapter_tvName;
        @BindView(R.id.committeeMemberAdapter_tvDesignation)
        public TextView committeeMemberAdapter_tvDesignation;
        @BindView(R.id.committeeMemberAdapter_tvmobile)
        public TextView committeeMemberAdapter_tvmobile;
        @BindView(R.id.committeeMemberAdapter_tvEmail)
        public TextView committeeMemberAdapter_tvEmail;

        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.tv_designation)
        public TextView tv_designation;
        @BindView(R.id.tv_mobile)
        public TextView tv_mobile;
        @BindView(R.id.tv_email)
        public FincasysTextView tv_email;
        @BindView(R.id.circularImageView)
        public CircularImageView circularImageView;
        @BindView(R.id.ivContactSave)
        public ImageView ivContactSave;


        public MyHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; onBindViewHolder relies on them being
            // non-null.
            ButterKnife.bind(this,itemView);
        }
    }
}
