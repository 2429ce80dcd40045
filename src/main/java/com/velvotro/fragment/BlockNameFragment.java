package com.velvotro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

/**
 * One selectable block label. The block id and name are held only in fields.
 */
public class BlockNameFragment extends Fragment {
    @BindView(R.id.tvBlockName)
    public FincasysTextView tvBlockName;
    @BindView(R.id.frmView)
    public FrameLayout frmView ;

    public String blockId;
    public String blockName;


    /**
     * The empty constructor leaves blockId and blockName null, so the label is set to null text.
     */
    public BlockNameFragment() {

    }

    public BlockNameFragment(String blockId, String blockName) {
        this.blockId = blockId;
        this.blockName = blockName;

    }
    /**
     * Only valid after onCreateView has bound the views and while attached, because the drawables
     * and colours are resolved through getActivity().
     */
    public void changeView(boolean isSelect){
        if (isSelect){
            frmView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.card_bg_primary_color));
            tvBlockName.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

        }else {
            frmView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.capsule_shape_white));
            tvBlockName.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_block_name, container, false);
        ButterKnife.bind(this,view);
        // Runs after bind, because tvBlockName is null until then.
        tvBlockName.setText(blockName);
        return view;
    }
}
