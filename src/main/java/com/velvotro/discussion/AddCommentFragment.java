/*
 * Shows a full-screen dialog where the user writes either a new comment on a discussion or a reply
 * to an existing comment, and sends it to the server. The three inputs (forum id, comment-or-reply
 * flag, parent comment id) come in through the constructor or the arguments Bundle. onCreateView
 * binds the views and creates the preference, loading and REST helpers, so all of these exist
 * before any button can be pressed. The submit button picks one of two endpoints. The response is
 * handled on the main thread: it stops the loading indicator, shows a toast, asks the host
 * DiscussionDetailsActivity to reload, then dismisses the dialog. An emoji panel is filled from a
 * Paper cache or, if the cache is empty, from a server request whose result is applied through
 * AddCommentFragmentEmojiRunnable.
 */
package com.velvotro.discussion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.chat.adaptor.EmojiFragmentPagerAdapter;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.AddReplyCommentResponse;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.EmojiResponse;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lint's ValidFragment check flags fragments that declare a constructor with parameters, as this
 * class does.
 */
@SuppressLint({"ValidFragment", "ValidFragment", "ValidFragment"})
public class AddCommentFragment extends DialogFragment {

    // Holds the text being written; both submit calls read it, and setEmoji and iv_delete_char
    // edit it.
    @BindView(R.id.et_comment)
    public EditText et_comment;
    // Obtained in onCreateView; cancel, submit, back and the success path use it to hide the soft
    // keyboard.
    public InputMethodManager imm;
    // Emoji panel container; the back key hides it before it closes the dialog.
    @BindView(R.id.rel_emojikey)
    public RelativeLayout rel_emojikey;
    @BindView(R.id.viewPagerSticker)
    public ViewPager viewPagerSticker;
    @BindView(R.id.tabLayoutSticker)
    public TabLayout tabLayoutSticker;
    @BindView(R.id.iv_keyboard_icon)
    public ImageView iv_keyboard_icon;

    public int heightDiff = 0;
    public int mainHeight = 0;
    public int afterHeight = 0;
    @BindView(R.id.lin_com)
    public RelativeLayout lin_com;
    @BindView(R.id.mainLayout)
    public RelativeLayout mainLayout;
    @BindView(R.id.bt_cancel)
    public Button bt_cancel;
    @BindView(R.id.bt_submit)
    public Button bt_submit;
    // True sends a top-level comment through addDiscussionComment; false sends a reply to
    // commentId. It also selects the title text.
    private boolean isComment;
    private String discussionForumId;
    private String commentId;
    // REST client built in onCreateView with the current user's credentials; it is null until
    // then.
    private RestCall call;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    private PreferenceManager preferenceManager;
    private Tools tools;

    // Sets the fields for immediate use and copies them into the arguments Bundle; the key strings
    // here must match the ones onCreate reads.
    public AddCommentFragment(String discussionForumId, boolean isComment, String commentId) {
        this.discussionForumId = discussionForumId;
        this.isComment = isComment;
        this.commentId = commentId;
        Bundle bundle = new Bundle();
        bundle.putString("discussionForumId", discussionForumId);
        bundle.putBoolean("isComment", isComment);
        bundle.putString("commentId", commentId);
        setArguments(bundle);
    }

    // The framework uses this constructor when it recreates the dialog; onCreate then reads the
    // three values back from the arguments.
    public AddCommentFragment() {
    }

    // Posts the typed text as a new comment. The author label is built as "name (company)", so
    // user name X with company Y is sent as "X (Y)". The request runs on the io scheduler and its
    // callbacks arrive on the main thread.
    private void callAddDiscussionComment() {
        call.addDiscussionComment("addDiscussionComment",
                preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                discussionForumId,
                et_comment.getText().toString(),
                "",
                preferenceManager.getUserName() + " (" + preferenceManager.getKeyValueString(VariableBag.Company_Name) + ")",
                preferenceManager.getKeyValueString("userType"),
                preferenceManager.getKeyValueString(VariableBag.Country_Code),
                preferenceManager.getKeyValueString("mobile"),
                preferenceManager.getLanguageId()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // UI is touched only while the dialog is visible; the dialog stays open
                        // with lin_com shown, so the user can send again.
                        if (isVisible()) {
                            tools.stopLoading();
                            lin_com.setVisibility(View.VISIBLE);
                            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        }
                    }

                    @Override
                    public void onNext(Object commonResponce) {
                        CommonResponse c = (CommonResponse) commonResponce;
                        // Once the fragment is detached, requireActivity would throw, so the
                        // response is dropped.
                        if (!isAdded()) {
                            return;
                        }
                        ((DiscussionDetailsActivity) requireActivity()).initCode();
                        if (isVisible()) {
                            tools.stopLoading();
                            String json = new Gson().toJson(c);
                            // The status is compared with SUCCESS_CODE ignoring case, and the
                            // server's message is shown either way.
                            if (c.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                                Tools.hideSoftKeyboard(getActivity(), et_comment);
                                Tools.toast(getActivity(), c.getMessage(), VariableBag.SUCCESS);
                            } else {
                                Tools.toast(getActivity(), c.getMessage(), VariableBag.ERROR);
                            }
                        }
                        // Runs for every response, visible or not; the state-loss variant avoids
                        // the exception plain dismiss throws after the host has saved its state.
                        dismissAllowingStateLoss();
                    }
                });
    }


    // Sends the text as a reply, with commentId as the parent; the response is read as
    // AddReplyCommentResponse, and the loading, reload and dismiss handling matches
    // callAddDiscussionComment.
    private void callAddReplyDisscussionComment() {
        call.addReplyComment("addReplyComment",
                preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                discussionForumId,
                et_comment.getText().toString(),
                commentId,
                preferenceManager.getLanguageId()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isVisible()) {
                            tools.stopLoading();
                            lin_com.setVisibility(View.VISIBLE);
                            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        }
                    }

                    @Override
                    public void onNext(Object commonResponce) {
                        AddReplyCommentResponse c = (AddReplyCommentResponse) commonResponce;
                        if (!isAdded()) {
                            return;
                        }
                        ((DiscussionDetailsActivity) requireActivity()).initCode();
                        if (isVisible()) {
                            tools.stopLoading();
                            String json = new Gson().toJson(c);
                            if (c.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                Tools.toast(getActivity(), c.getMessage(), 2);
                            } else {
                                Tools.toast(getActivity(), c.getMessage(), 1);
                            }
                        }
                        dismissAllowingStateLoss();
                    }
                });
    }

    // Fills the emoji pager from the list cached in Paper under "emojiHelperList". A null or empty
    // list triggers a server fetch instead. Any exception here is printed and otherwise ignored.
    final void initEmojiView() {
        try {
            List list = Paper.book().read("emojiHelperList");

            if (list != null && list.size() > 0) {

                viewPagerSticker.setAdapter(new EmojiFragmentPagerAdapter(getChildFragmentManager(), list, false, false, false,true));
                tabLayoutSticker.setupWithViewPager(viewPagerSticker);

                // The icon's tag records its state: "0" while it shows the emoji image, "1" while
                // it shows the keyboard image; tapping the text field resets it to "0".
                et_comment.clearFocus();
                et_comment.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        iv_keyboard_icon.setImageResource(R.drawable.emoji);
                        iv_keyboard_icon.setTag("0");
                    }
                });

                // The toggle is posted so it runs after the current click handling; the keyboard
                // is hidden on every tap, whichever state the icon is in.
                iv_keyboard_icon.setOnClickListener(view -> iv_keyboard_icon.post(() -> {
                    Tools.hideSoftKeyboard(requireActivity());
                    if (iv_keyboard_icon.getTag().equals("0")) {
                        iv_keyboard_icon.setImageResource(R.drawable.keyboard_grey);
                        iv_keyboard_icon.setTag("1");
                    } else {
                        iv_keyboard_icon.setImageResource(R.drawable.emoji);
                        iv_keyboard_icon.setTag("0");
                    }
                }));

            } else {
                getEmojies();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.bt_cancel)
    public void bt_cancel() {
        imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);         // hide the keyboard
        dismiss();
    }

    // Text that is blank after trimming, such as "   ", is rejected with a toast and nothing is
    // sent. Otherwise the loading indicator is started here and stopped in the chosen call's
    // callbacks.
    @OnClick(R.id.bt_submit)
    public void bt_submit() {
        imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);         // hide the keyboard
        if (!et_comment.getText().toString().trim().isEmpty()) {
            tools.showLoading();
            if (isComment) {
                callAddDiscussionComment();
            } else {
                callAddReplyDisscussionComment();
            }
        } else {
            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("add_comment"), VariableBag.ERROR);
        }
    }

    // Uses a separate client built from COMMON_URL and MAIN_KEY rather than the user's
    // credentials. Results are observed on a new thread, so each callback hops to the UI thread
    // through the activity, and does nothing if the fragment has no activity.
    public void getEmojies() {

        Observable<EmojiResponse> call = RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY)
                .getEmoji("getEmoji").
                        subscribeOn(Schedulers.io()).
                        observeOn(Schedulers.newThread());
        call.subscribe(new EmojiSubscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                });
            }

            @Override
            public void onNext(EmojiResponse emojiResponse) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // The subscriber itself is passed in, and its fragment field lets the runnable
                // reach this fragment.
                activity.runOnUiThread(new AddCommentFragmentEmojiRunnable(this, emojiResponse));
            }
        });
    }

    @OnClick(R.id.imgBack)
    public void imgBack() {
        imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog exists by this point, so its window can take the enter/exit animation style.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are still null only when the no-argument constructor was used, so only then
        // are the values restored from the arguments.
        if (discussionForumId == null && getArguments() != null) {
            discussionForumId = getArguments().getString("discussionForumId");
            isComment = getArguments().getBoolean("isComment");
            commentId = getArguments().getString("commentId");
        }
        // Must run in onCreate, before the dialog is built, for the full-screen theme to apply.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_comment, container, false);
        ButterKnife.bind(this, view);
        preferenceManager = new PreferenceManager(requireActivity());
        tools = new Tools(getActivity());
        Tools.hideSoftKeyboard(getActivity());
        // Publishes this instance in a static field of Delegate so code outside this class can
        // reach it.
        Delegate.addCommentFragment = this;
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The client carries base URL, API key, user id and a password that
        // Tools.getCurrentPassword derives from society id, user id and mobile number; every
        // submit depends on it.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // Runs after ButterKnife.bind because it uses the bound pager, tabs and icon.
        initEmojiView();
        return view;
    }

    @Override
    public void onDetach() {
        // The fragment is still attached before super.onDetach, so requireActivity does not throw
        // here.
        Tools.hideSoftKeyboard(requireActivity());
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back key closes the emoji panel first, then the dialog
        Objects.requireNonNull(getDialog()).setOnKeyListener((dialog, keyCode, event) -> {
            // Only the key-up of Back is handled; returning true there consumes it, so the
            // dialog's own back handling never runs and the close here is the only one. Other keys
            // return false and keep their normal handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                if (rel_emojikey.getVisibility() == View.VISIBLE) {
                    rel_emojikey.setVisibility(View.GONE);
                    Tools.showSoftKeyboard(requireActivity());
                    return true;
                } else {
                    Tools.hideSoftKeyboard(requireActivity());
                    dismiss();

                }
                return true;
            }
            return false;
        });

    }


    @Override

    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full-size window with a transparent background, so only the layout's own background
            // is drawn.
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Title, hint and button labels come from the localized strings stored in preferences.
        if (isComment) {
            tvTitle.setText(preferenceManager.getJSONKeyStringObject("add_comment"));
        } else {
            tvTitle.setText(preferenceManager.getJSONKeyStringObject("reply_on_comment"));
        }
        et_comment.setHint(preferenceManager.getJSONKeyStringObject("add_comment_edit_text"));

        bt_cancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        bt_submit.setText(preferenceManager.getJSONKeyStringObject("add"));
    }

    @SuppressLint("AlertDialogBuilderUse")
    public void setEmoji(String strChar) {
        int start = Math.max(et_comment.getSelectionStart(), 0);
        int end = Math.max(et_comment.getSelectionEnd(), 0);
        et_comment.getText().replace(Math.min(start, end), Math.max(start, end),
                strChar, 0, strChar.length());
    }

    @OnClick(R.id.iv_delete_char)
    public void iv_delete_char() {
        // Only a key-down DEL is sent, which deletes one character before the cursor just as a
        // keyboard backspace would.
        et_comment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

    }



    /** The emoji request's subscriber, under the name its split-out AddCommentFragmentEmojiRunnable uses. */
    public abstract class EmojiSubscriber extends Subscriber<EmojiResponse> {
        /**
         * Captures the enclosing fragment, so code that receives the subscriber can reach the
         * fragment through it.
         */
        public final AddCommentFragment fragment = AddCommentFragment.this;
    }
}
