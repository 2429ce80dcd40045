/*
 * Full-screen dialog for writing an about text, with an emoji panel beside the keyboard.
 * onCreateView binds the views, builds the user's REST service and then calls initEmojiView, which
 * fills the sticker pager from the Paper cache or, when that is empty, fetches through getEmojies.
 * The submit button starts a loading indicator and hands the text to saveDescAbout, whose
 * callbacks stop it; a successful save refreshes the host TeamUserProfessionalInfoActivity and
 * closes the dialog. The tag on iv_keyboard_icon, "0" or "1", is the shared switch between
 * keyboard and emoji input.
 */
package com.velvotro.NewProfile.teamMemberUser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.velvotro.R;
import com.velvotro.chat.adaptor.EmojiFragmentPagerAdapter;
import com.velvotro.helper.EmojiHelper;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.EmojiResponse;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class AddAboutFragment extends DialogFragment {

    private PreferenceManager preferenceManager;
    private Tools tools;
    @BindView(R.id.mainLayout)
    public RelativeLayout mainLayout;


    @BindView(R.id.bt_submit)
    public Button bt_submit;

    @BindView(R.id.bt_cancel)
    public Button bt_cancel;


    @BindView(R.id.tabLayoutSticker)
    public TabLayout tabLayoutSticker;

    @BindView(R.id.viewPagerSticker)
    public ViewPager viewPagerSticker;

    @BindView(R.id.et_comment)
    public EditText et_comment;

    @BindView(R.id.rel_emojikey)
    public RelativeLayout rel_emojikey;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.iv_keyboard_icon)
    public ImageView iv_keyboard_icon;


    @BindView(R.id.lin_com)
    public RelativeLayout lin_com;


    // Set in onCreateView; every button handler uses it to hide the keyboard, so none may run
    // before the view is created.
    public InputMethodManager imm;
    // Service built in onCreateView with this user's credentials; only saveDescAbout uses it.
    private RestCall call;
    // Text to prefill; stays null when the no-argument constructor is used.
    private String oldAbout;


    // Prior text is kept for onViewCreated to prefill.
    public AddAboutFragment(String about) {
        this.oldAbout = about;

    }

    public AddAboutFragment() {

    }


    @OnClick(R.id.imgBack)
    public void imgBack() {
        imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
        dismiss();
    }

    // Reads the list cached under "emojiHelperList"; a non-empty one fills the pager and wires the
    // two input toggles, while null or empty falls back to a network fetch. Any exception, such as
    // a failed cast of the cached value, is only printed.
    final void initEmojiView() {

        try {
            List<EmojiHelper> emoji = (List<EmojiHelper>) Paper.book().read("emojiHelperList");
            if (emoji != null && emoji.size() > 0) {


                viewPagerSticker.setAdapter(new EmojiFragmentPagerAdapter(getChildFragmentManager(),
                        emoji, false, false, false, true));
                tabLayoutSticker.setupWithViewPager(viewPagerSticker);


                et_comment.clearFocus();
                // Tapping the text field means the keyboard is in use, so the icon returns to the
                // emoji image with tag "0".
                et_comment.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        iv_keyboard_icon.setImageResource(R.drawable.emoji);
                        iv_keyboard_icon.setTag("0");
                    }
                });

                iv_keyboard_icon.setOnClickListener(view -> {
                    // Tag "0" switches to the emoji panel and makes the field unfocusable so the
                    // keyboard stays down; any other tag restores focus, shows the keyboard, hides
                    // the panel and sets the tag back to "0".
                    if (iv_keyboard_icon.getTag().toString().equalsIgnoreCase("0")) {
                        iv_keyboard_icon.setImageResource(R.drawable.ic_keyboard);
                        iv_keyboard_icon.setTag("1");
                        rel_emojikey.setVisibility(View.VISIBLE);
                        et_comment.setFocusable(false);
                        imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                    } else {
                        et_comment.setFocusable(true);
                        et_comment.setFocusableInTouchMode(true);
                        et_comment.requestFocus();
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                        iv_keyboard_icon.setImageResource(R.drawable.emoji);
                        iv_keyboard_icon.setTag("0");
                        rel_emojikey.setVisibility(View.GONE);
                    }

                });
            } else {
                getEmojies();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @SuppressLint({})
    public void setEmoji(String unicode) {

        // A selection of -1, meaning none, is clamped to 0, and min and max order a backward
        // selection: start 5 and end 2 replace characters 2 to 5, while equal ends just insert at
        // the caret.
        int start = Math.max(et_comment.getSelectionStart(), 0);
        int end = Math.max(et_comment.getSelectionEnd(), 0);
        et_comment.getText().replace(Math.min(start, end), Math.max(start, end), unicode, 0, unicode.length());

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen style applied before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_add_comment, container, false);
        ButterKnife.bind(this, v);
        preferenceManager = new PreferenceManager(requireActivity());
        tools = new Tools(getActivity());
        Tools.hideSoftKeyboard(getActivity());

        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // The password argument is derived by Tools.getCurrentPassword from the society id, user
        // id and stored mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        // Runs after ButterKnife.bind and after imm is set, since its listeners use both the bound
        // views and the input manager.
        initEmojiView();

        return v;
    }

    @Override
    public void onDetach() {
        // The keyboard is hidden again when the fragment detaches, whichever way the dialog
        // closed.
        Tools.hideSoftKeyboard(requireActivity());
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        assert getDialog() != null;
        // Back dismisses the dialog and consumes the key; other keys return false and get the
        // default handling.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
                return true;
            } else {
                return false;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window fills the screen with a transparent background, leaving the layout to
            // draw its own.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Window animations are set here, once the dialog exists.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        tvTitle.setText(preferenceManager.getJSONKeyStringObject("more_about_profession"));
        et_comment.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        bt_cancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        bt_submit.setText(preferenceManager.getJSONKeyStringObject("add"));
        // Only non-blank text is prefilled; null or "  " leaves the field empty with its hint.
        if (oldAbout != null && oldAbout.trim().length() > 0)
            et_comment.setText(oldAbout);
    }


    @OnClick(R.id.bt_cancel)
    public void bt_cancel() {
        imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
        dismiss();
    }

    @OnClick(R.id.bt_submit)
    public void bt_submit() {
        imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
        // The loading started here is stopped by both the error and the next-value callbacks of
        // saveDescAbout.
        tools.showLoading();
        saveDescAbout(et_comment.getText().toString());
    }

    public void getEmojies() {


        // Uses the common URL and main key rather than the user's credentials. Results arrive on a
        // new background thread, so each callback first drops out if the fragment is detached and
        // otherwise moves to the UI thread.
        RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY).getEmoji("getEmoji")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new EmojiListSubscriber() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // An error leaves the pager empty and shows nothing.
                        activity.runOnUiThread(() -> {
                        });

                    }

                    @Override
                    public void onNext(EmojiResponse call) {
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(() -> {

                            if (call != null) {
                                // Status is compared as text, so a numeric 200 and the string
                                // "200" both pass.
                                if (String.valueOf(call.getStatus()).equalsIgnoreCase("200")) {
                                    if (call.getEmojiHelperList().size() > 0) {
                                        List<EmojiHelper> emojiList = new ArrayList<>();
                                        emojiList = call.getEmojiHelperList();
                                        viewPagerSticker.setAdapter(new EmojiFragmentPagerAdapter(getChildFragmentManager(), emojiList, false, false, false, true));

                                        tabLayoutSticker.setupWithViewPager(viewPagerSticker);
                                        Paper.book().write("emojiHelperList", emojiList);


                                    }
                                } else {
                                    // Only a non-200 answer stops the loading indicator here; a
                                    // 200 answer leaves it untouched.
                                    tools.stopLoading();
                                }
                            }

                        });

                    }
                });
    }

    @OnClick(R.id.iv_delete_char)
    public void iv_delete_char() {
        // A synthetic delete key-down removes the character before the cursor, as backspace does.
        et_comment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    private void saveDescAbout(String desc) {


        // Sends the society, user and unit ids, the text and the language id; results are observed
        // on the main thread so the callbacks may touch views.
        call.setTeamAbout("setTeamAbout", preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), desc,
                preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any error, whatever its cause, ends loading and shows the no-connection message.
                tools.stopLoading();
                Tools.toast(requireActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);


            }

            @Override
            public void onNext(Object event) {
                CommonResponse call = (CommonResponse) event;

                tools.stopLoading();
                // On success the host is cast to TeamUserProfessionalInfoActivity and its initData
                // refreshes the page before dismissal, so a different host throws
                // ClassCastException. Any other status shows the server's message as an error
                // toast.
                if (VariableBag.SUCCESS_CODE.equalsIgnoreCase(call.getStatus())) {
                    ((TeamUserProfessionalInfoActivity) requireActivity()).initData();
                    dismiss();
                } else {
                    Tools.toast(requireActivity(), call.getMessage(), VariableBag.ERROR);
                }


            }
        });


    }



    /**
     * The emoji request's subscriber, under the name its split-out SaveEmojiListRunnable uses (that runnable caches
     * any answer and shows the panel again, so an empty list would refetch without end; the inline step keeps only a
     * non-empty list).
     */
    public abstract class EmojiListSubscriber extends Subscriber<EmojiResponse> {
        /**
         * Lets code holding only the subscriber reach the enclosing fragment.
         */
        public final AddAboutFragment fragment = AddAboutFragment.this;
    }
}
