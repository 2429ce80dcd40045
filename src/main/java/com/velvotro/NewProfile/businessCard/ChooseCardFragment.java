/*
 * Bottom sheet dialog that lists the available business cards for the user to choose from. The
 * card data comes in through the constructor and is also stored in the arguments bundle, so
 * onCreate can restore it if the framework rebuilds the fragment with the empty constructor.
 * onViewCreated binds the RecyclerView and passes it, the fragment and the data to
 * BusinessCardHelper.initCards. onStart sets the sheet's height and peek height from the screen
 * height, then makes the sheet's container transparent.
 */
package com.velvotro.NewProfile.businessCard;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.velvotro.NewProfile.businessCard.util.BusinessCardHelper;
import com.velvotro.R;
import com.velvotro.networkResponce.CardResponse;

public class ChooseCardFragment extends BottomSheetDialogFragment {

    @BindView(R.id.rvCards)
    public RecyclerView rvCards;
    /**
     * Filled by the argument constructor, or from the arguments in onCreate after the fragment is
     * recreated.
     */
    public CardResponse cardResponseNew;

    /**
     * The framework uses this constructor when it recreates the fragment; onCreate then reads
     * cardResponseNew back from the arguments.
     */
    public ChooseCardFragment() {
        // Required empty public constructor
    }

    /**
     * Storing the data in the arguments lets it survive recreation, which this field alone would
     * not.
     */
    public ChooseCardFragment(CardResponse cardResponseNew) {
        this.cardResponseNew = cardResponseNew;
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardResponse", cardResponseNew);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when the field is empty, which is the case after the framework
        // uses the no-argument constructor.
        if (cardResponseNew == null && getArguments() != null) {
            cardResponseNew = (CardResponse) getArguments().getSerializable("cardResponse");
        }
        // The style has to be set in onCreate, before the dialog is created, for the custom bottom
        // sheet theme to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_choose_card, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The screen height in pixels drives both sizes below.
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int deviceHeight = displayMetrics.heightPixels;
        View bottomSheet = null;
        if (dialog != null) {
            bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            // The sheet is given 1/1.3 of the screen; for example, 2340 px becomes 1800 px.
            bottomSheet.getLayoutParams().height = (int) (deviceHeight / 1.3);
        }
        View view = getView();
        View finalBottomSheet = bottomSheet;
        // The work is posted so it runs after layout, when the view has a CoordinatorLayout parent
        // whose params carry the BottomSheetBehavior. The peek height of 1/1.1 of the screen (2127
        // px for 2340) is larger than the sheet's own height.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent.getLayoutParams());
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight((int) (deviceHeight / 1.1));
            ((View) finalBottomSheet.getParent()).setBackgroundColor(Color.TRANSPARENT);
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initCards, because rvCards is null until then.
        ButterKnife.bind(this, view);
        BusinessCardHelper.initCards(requireContext(), rvCards, this, cardResponseNew);
    }
}
