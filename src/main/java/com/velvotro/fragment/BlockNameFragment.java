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
 * One selectable block label. The block id and name are also kept in the arguments, so a
 * recreated fragment reads them back.
 */
public class BlockNameFragment extends Fragment {
    @BindView(R.id.tvBlockName)
    public FincasysTextView tvBlockName;
    @BindView(R.id.frmView)
    public FrameLayout frmView ;

    public String blockId;
    public String blockName;


    /**
     * The framework uses this constructor when it recreates the fragment; onCreateView then reads
     * blockId and blockName back from the arguments.
     */
    public BlockNameFragment() {

    }

    public BlockNameFragment(String blockId, String blockName) {
        this.blockId = blockId;
        this.blockName = blockName;
        Bundle bundle = new Bundle();
        bundle.putString("blockId", blockId);
        bundle.putString("blockName", blockName);
        setArguments(bundle);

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
        if (blockName == null && getArguments() != null) {
            blockId = getArguments().getString("blockId");
            blockName = getArguments().getString("blockName");
        }
        // Runs after bind, because tvBlockName is null until then.
        tvBlockName.setText(blockName);
        return view;
    }
}
