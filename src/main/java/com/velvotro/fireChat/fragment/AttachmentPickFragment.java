/*
 * Shows a bottom-anchored dialog with a grid of attachment choices and reports which one the user
 * tapped. The window is set up in stages: onCreateDialog drops the title bar, onActivityCreated
 * sets the animation style, and onStart sizes the window to full width and a third of the screen
 * height. onViewCreated binds the views, builds the menu from the gatekeeper flag and routes
 * adapter taps to the callback given through setup.
 */
package com.velvotro.fireChat.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvotro.R;
import com.velvotro.chat.adaptor.MenuAdapter;
import com.velvotro.chat.helper.MenuHelper;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class AttachmentPickFragment extends DialogFragment {
    private boolean isFromGroupActivity;
    /**
     * When true the menu offers only Images; otherwise it offers Images, Document, Location and
     * Contact.
     */
    private boolean isGatekeeper;
    public static final String TAG = "FullScreen";
    private MenuAdapter menuAdapter;
    /**
     * Receives the tapped position; stays null until setup is called, and while it is null taps do
     * nothing and the dialog stays open.
     */
    private BottomMenuInterface bottomMenuInterface;

    @BindView(R.id.linearClose)
    public LinearLayout linearClose;
    @BindView(R.id.recy_view)
    public RecyclerView recy_view;

    /**
     * Only stores the two flags; the menu is built from them later in onViewCreated.
     */
    public AttachmentPickFragment(boolean isFromGroupActivity, boolean isGatekeeper) {
        this.isFromGroupActivity = isFromGroupActivity;
        this.isGatekeeper = isGatekeeper;
    }

    private void initComponent(View view) {
        ButterKnife.bind(this, view);
        // Replaces the listener that ButterKnife.bind just attached to the close row, so a tap
        // calls dismiss directly.
        linearClose.setOnClickListener(view1 -> dismiss());
    }

    public static AttachmentPickFragment newInstance(boolean isFromGroupActivity, boolean isGatekeeper) {
        AttachmentPickFragment fragment = new AttachmentPickFragment(isFromGroupActivity, isGatekeeper);
        return fragment;
    }

    @OnClick(R.id.linearClose)
    public void linearClose() {
        this.dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Sets the enter and exit animation style on the dialog window's attributes; the dialog
        // already exists here because onCreateDialog runs first.
        params.windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be requested before the dialog gets its content, so it is done
        // right after the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bottomsheet_menupick, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Display height in pixels; the window takes a third of it by integer division, e.g. 1920
        // gives 640.
        int height = Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getHeight();
        if (dialog != null) {
            assert dialog.getWindow() != null;
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, height / 3);
            Objects.requireNonNull(getDialog().getWindow()).setGravity(Gravity.BOTTOM);
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initComponent(view);
        ArrayList<MenuHelper> menuHelperArrayList = new ArrayList<>();
        // The list order fixes the positions reported to the callback, so the same number can mean
        // different items depending on this flag.
        if (isGatekeeper) {
            menuHelperArrayList.add(new MenuHelper("Images", R.drawable.gallaery));
        } else {
            menuHelperArrayList.add(new MenuHelper("Images", R.drawable.gallaery));
            menuHelperArrayList.add(new MenuHelper("Document", R.drawable.document));
            menuHelperArrayList.add(new MenuHelper("Location", R.drawable.location));
            menuHelperArrayList.add(new MenuHelper("Contact", R.drawable.contact));
        }

        recy_view.setHasFixedSize(true);
        // Three columns, so the four-item menu fills one row and puts Contact alone on a second
        // row.
        recy_view.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        menuAdapter = new MenuAdapter(getActivity(), menuHelperArrayList);
        recy_view.setAdapter(menuAdapter);
        menuAdapter.setUpInterface(new MenuAdapter.ClickMenuInterface() {
            @Override
            public void click(MenuHelper menuHelper, int pos) {
                if (bottomMenuInterface != null) {
                    // pos is the index in the list above, e.g. 1 is Document in the full menu; the
                    // dialog closes only after the callback has run.
                    bottomMenuInterface.click(pos);
                    dismiss();
                }
            }
        });

    }

    /**
     * Call before the user taps an item, or the tap is ignored.
     */
    public void setup(BottomMenuInterface expenseTypeInterface1) {
        this.bottomMenuInterface = expenseTypeInterface1;
    }

    /**
     * Leaves both flags false, which gives the full four-item menu.
     */
    public AttachmentPickFragment() {
    }

    public interface BottomMenuInterface {
        void click(int id);
    }
}
