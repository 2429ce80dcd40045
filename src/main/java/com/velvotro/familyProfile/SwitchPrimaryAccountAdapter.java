/*
 * Lists the family members returned by the setup request, each row showing a photo, a full name
 * and a relation spinner. Choices are written straight into the member objects through
 * setNewSelectedRelation, so the list returned by getData carries them. selectedRelation remembers
 * the spinner index for each position, so a recycled row shows its earlier choice again. The last
 * spinner entry reveals a text field, and text typed there becomes that member's relation.
 */
package com.velvotro.familyProfile;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.networkResponce.FamilyMemberResponse;
import com.velvotro.utils.FincasysEditText;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SwitchPrimaryAccountAdapter extends RecyclerView.Adapter<SwitchPrimaryAccountAdapter.SwitchPrimaryHolder> {
    private final Context context;
    private final List<FamilyMemberResponse.Member> list;
    /**
     * Maps a row position to its chosen spinner index. A position with no entry reads as 0, the
     * prompt entry.
     */
    private final SparseIntArray selectedRelation = new SparseIntArray();

    public PreferenceManager preferenceManager;

    public SwitchPrimaryAccountAdapter(Context context, List<FamilyMemberResponse.Member> list) {
        this.context = context;
        this.list = list;
        preferenceManager = new PreferenceManager(context);
    }

    public List<FamilyMemberResponse.Member> getData() {
        return list;
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SwitchPrimaryHolder holder, int position) {
        Tools.displayImageProfile(context, holder.cir_image_view_profile, list.get(position).getUserProfile());
        holder.tv_user_name_family.setText(list.get(position).getUserFirstName() + " " + list.get(position).getUserLastName());
        // Rebuilt on every bind: the prompt sits at index 0, then the society or commercial names
        // depending on isSociety. For example, a prompt plus four names gives a size of 5, making
        // index 4 the custom entry.
        ArrayList<String> relation = new ArrayList<>();
        relation.add(preferenceManager.getJSONKeyStringObject("select_member_relation"));
        if(preferenceManager.isSociety()) {
            relation.addAll(Arrays.asList(Tools.getStringArray(preferenceManager.getJSONKeyArrayObject("relation_society"))));
        } else {
            relation.addAll(Arrays.asList(Tools.getStringArray(preferenceManager.getJSONKeyArrayObject("relation_commercial"))));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item,
                relation);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.switchPrimarySpinRelation.setAdapter(adapter);
        // Restores the stored index for this position, or 0 for a new row, without animating the
        // change.
        holder.switchPrimarySpinRelation.setSelection(selectedRelation.get(position), false);
        // Hidden on each bind. The listener shows it again when the restored or chosen index is
        // the last one.
        holder.lin_cus.setVisibility(View.GONE);
        holder.switchPrimarySpinRelation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The last entry lets the user type a custom relation
                if(i == relation.size() - 1){
                    // get with a default of -1 means a first switch to the custom entry clears the
                    // old relation. If the stored index is already the custom one (for example 4
                    // with 4), the text typed earlier is kept.
                    if (selectedRelation.get(position, -1) != i) {
                        list.get(position).setNewSelectedRelation("");
                    }
                    holder.lin_cus.setVisibility(View.VISIBLE);
                }else {
                    // Any other index, the prompt at 0 included, stores the visible label text as
                    // the relation.
                    list.get(position).setNewSelectedRelation(holder.switchPrimarySpinRelation.getSelectedItem()
                            .toString());
                    holder.lin_cus.setVisibility(View.GONE);
                }
                // Stored only after the check above, so that check compares against the previous
                // choice.
                selectedRelation.put(position, i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Recycled holders keep their EditText, so the previous watcher is removed first.
        // Otherwise typing would also write into the member of the row bound earlier.
        if (holder.relationWatcher != null) {
            holder.edt_custome_text.removeTextChangedListener(holder.relationWatcher);
        }
        holder.relationWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is ignored, so clearing the field leaves the last non-empty relation
                // in place.
                if(s.length() > 0){
                    list.get(position).setNewSelectedRelation(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.edt_custome_text.addTextChangedListener(holder.relationWatcher);
    }

    @NonNull
    @Override
    public SwitchPrimaryAccountAdapter.SwitchPrimaryHolder onCreateViewHolder(
            @NonNull ViewGroup viewGroup, int i) {
        View item = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.family_member_relation_raw, viewGroup, false);
        return new SwitchPrimaryHolder(item);
    }

    public class SwitchPrimaryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_user_name_family)
        public FincasysTextView tv_user_name_family;
        @BindView(R.id.cir_image_view_profile)
        public CircleImageView cir_image_view_profile;
        @BindView(R.id.switchPrimarySpinRelation)
        public AppCompatSpinner switchPrimarySpinRelation;
        @BindView(R.id.edt_custome_text)
        public FincasysEditText edt_custome_text;
        @BindView(R.id.lin_cus)
        public LinearLayout lin_cus;
        /**
         * The watcher currently attached to edt_custome_text, kept so the next bind can detach it.
         */
        TextWatcher relationWatcher;



        public SwitchPrimaryHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through
            // SwitchPrimaryAccountAdapter$SwitchPrimaryHolder_ViewBinding, with lookups scoped to
            // this row.
            ButterKnife.bind(this, itemView);
        }
    }
}
