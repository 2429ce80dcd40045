/*
 * Shows a feed post's comments in a full-screen dialog. The user can post a comment or a reply,
 * delete one, and type with an emoji panel instead of the keyboard. onCreateView builds the
 * preference store, loading helper and REST client, then onViewCreated wires the list and
 * listeners and starts initEmojiView and getComments. Each result handler does nothing unless the
 * sheet is still visible. feId holds the post and the comment list that local inserts edit and
 * server responses replace. isReply, strReplyCommentId and commentPos carry a reply target from
 * the adapter's reply click to btn_add.
 */
package com.velvotro.timeline;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.adapter.FeedCommentAdapter;
import com.velvotro.chat.adaptor.EmojiFragmentPagerAdapter;
import com.velvotro.memberProfile.NewMemberDetailsActivity;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommentResponse;
import com.velvotro.networkResponce.EmojiResponse;
import com.velvotro.networkResponce.NewsFeedResponse;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.List;
import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class FeedCommentSheetFragment extends DialogFragment {

    @BindView(R.id.rel_emojikey)
    public RelativeLayout rel_emojikey;

    @BindView(R.id.viewPagerSticker)
    public ViewPager viewPagerSticker;

    @BindView(R.id.tabLayoutSticker)
    public TabLayout tabLayoutSticker;

    @BindView(R.id.iv_keyboard_icon)
    public ImageView iv_keyboard_icon;

    @BindView(R.id.et_comment)
    public EditText et_comment;

    @BindView(R.id.lin_com)
    public LinearLayout lin_com;

    @BindView(R.id.swipeComment)
    public SwipeRefreshLayout swipeComment;
    // Set by a reply click and cleared when the reply request succeeds or fails. While it is true,
    // btn_add adds a sub comment under commentPos and calls replyFeedComment instead of
    // addFeedComment.
    public boolean isReply = false;

    // These three are filled by the layout listener in initEmojiView. heightDiff is the root
    // height minus the visible frame height, mainHeight is the first root height seen, and
    // afterHeight is a visible frame height. showEmojiPanel uses mainHeight minus afterHeight. For
    // example, a first pass with root 2000 and frame 1900 gives a 100 px panel. afterHeight is
    // read again only while the root height differs from mainHeight.
    public int heightDiff = 0;
    public int mainHeight = 0;
    public int afterHeight = 0;

    @BindView(R.id.mainLayout)
    public RelativeLayout mainLayout;

    @BindView(R.id.btn_add)
    public ImageView btnAdd;

    @BindView(R.id.recy_comment)
    public RecyclerView recy_comment;

    @BindView(R.id.tv_nodata)
    public TextView tv_nodata;
    // Package-private so CommentDeleteSubscriber can read it. It is set in onCreateView, so it is
    // null before the view exists.
    PreferenceManager preferenceManager;

    // The post on screen. It is set by the one-argument constructor, or read back in onCreate from
    // the "feed" argument. btn_add edits its comment list in place, and every non-empty server
    // list replaces it.
    private NewsFeedResponse.Newsfeed feId;

    RestCall call;
    private Tools tools;
    public InputMethodManager imm;
    // Parent comment id sent with replyFeedComment. It is null whenever no reply is pending.
    private String strReplyCommentId = null;
    // Row of the comment being replied to. It stays -1 until the first reply click and keeps its
    // last value after the reply ends. The reply success handler scrolls back to it.
    int commentPos = -1;

    // Null until a load or a post returns a non-empty list. Package-private because
    // CommentDeleteSubscriber calls deleteComment on it.
    FeedCommentAdapter adapter;
    private SheetDismissInterface sheetDismissInterface;


    // Used by the framework when it re-creates the fragment; onCreate then reads feId back from the
    // arguments.
    public FeedCommentSheetFragment() {
    }

    // The argument copy is what survives a framework re-creation. feId is also set directly, so
    // onCreate skips the argument read for this instance.
    public FeedCommentSheetFragment(NewsFeedResponse.Newsfeed feedId) {
        feId = feedId;
        Bundle bundle = new Bundle();
        bundle.putSerializable("feed", feedId);
        setArguments(bundle);
    }

    @BindView(R.id.TvComment)
    public TextView TvComment;

    @BindView(R.id.ps_bar)
    public ProgressBar ps_bar;


    // Builds the emoji pager from the list cached under "emojiHelperList". If that list is null or
    // empty, the method only starts getEmojies, and this call attaches neither the layout listener
    // nor the toggle click listener.
    final void initEmojiView() {
        List emojiList = Paper.book().read("emojiHelperList");
        if (emojiList != null && emojiList.size() > 0) {
            viewPagerSticker.setAdapter(new EmojiFragmentPagerAdapter(getChildFragmentManager(), emojiList, false,
                    true, false, false));
            tabLayoutSticker.setupWithViewPager(viewPagerSticker);
            et_comment.clearFocus();
            // Runs on every layout pass of the sheet. It treats the gap between the root view
            // height and the visible window frame as the soft keyboard.
            mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                Rect r = new Rect();
                mainLayout.getWindowVisibleDisplayFrame(r);

                int screenHeight = mainLayout.getRootView().getHeight();
                int lastDiff = heightDiff;
                boolean firstPass = mainHeight == 0;
                // Example: a root of 2000 px with a frame from 0 to 1100 gives heightDiff 900,
                // which is read as the keyboard being up. Equal heights give 0.
                heightDiff = screenHeight - (r.bottom - r.top);
                if (mainHeight == 0)
                    mainHeight = screenHeight;
                if (afterHeight == 0) {
                    afterHeight = r.bottom - r.top;

                } else if (mainHeight != screenHeight) {
                    afterHeight = r.bottom - r.top;
                }
                // Acts on the first pass and when the gap changes only: the list refresh and the
                // scroll below lay the sheet out again.
                if (!firstPass && heightDiff == lastDiff) {
                    return;
                }
                // Any positive gap moves focus to the input box.
                if (heightDiff > 0) {
                    int visiblePart = r.bottom - r.top;
                    int remainingPart = screenHeight - visiblePart;
                    et_comment.requestFocus();

                    // remainingPart equals heightDiff at this point. The refresh and icon reset
                    // run only when the gap exceeds a quarter of the root height, for example more
                    // than 500 px on a 2000 px root.
                    if (remainingPart > screenHeight / 4) {
                        // A post with no comments, or one whose comments have not loaded yet, has
                        // no adapter.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // The icon returns to the emoji face only while the panel is hidden. While
                        // the panel shows, it keeps the keyboard image set by the toggle.
                        if (rel_emojikey.getVisibility() == View.GONE) {
                            resetEmojiIcon();
                        }
                    }
                } else {
                    // With no gap the keyboard is down. The icon is reset and the list is scrolled
                    // to its last row.
                    resetEmojiIcon();
                }
            });

            // The toggle decides from input focus, not from panel visibility. Without focus it
            // opens the panel and hides the keyboard; with focus it hides the panel and asks for
            // the keyboard.
            iv_keyboard_icon.setOnClickListener(v -> {
                boolean value = et_comment.hasFocus();
                value = !value;

                if (value) {
                    showEmojiPanel();
                    iv_keyboard_icon.setImageResource(R.drawable.keyboard);
                    imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                } else {
                    rel_emojikey.setVisibility(View.GONE);
                    iv_keyboard_icon.setImageResource(R.drawable.emoji);
                    et_comment.requestFocus();
                    imm.showSoftInput(et_comment, 0);
                }
            });
        } else {
            getEmojies();
        }
    }

    // Sets the row callbacks on the current adapter instance. It has to run again each time a new
    // adapter is created, which is why each creation site below calls it.
    private void setListner() {
        adapter.setOnClickListener(new FeedCommentAdapter.CommentClickInterFace() {
            @Override
            public void onReplyComment(String commentId, String userId, int pos) {
                // Records the reply target for btn_add: the row position, reply mode and parent
                // id. The reply hint and the blue send button mark reply mode until the request
                // ends.
                commentPos = pos;
                isReply = true;
                strReplyCommentId = commentId;
                et_comment.requestFocus();
                et_comment.setHint(preferenceManager.getJSONKeyStringObject("add_comment_reply"));
                btnAdd.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.blue_back));

                InputMethodManager inputMethodManager = (InputMethodManager) requireContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    // The flag 1 is the value of InputMethodManager.SHOW_IMPLICIT.
                    inputMethodManager.showSoftInput(et_comment, 1);
                }
            }

            @Override
            public void viewProfile(String id) {
                Intent intent = new Intent(requireActivity(), NewMemberDetailsActivity.class);
                // The id is sent under the extra key "recidentId", which must match the key the
                // receiving screen reads.
                intent.putExtra("recidentId", id);
                startActivity(intent);
            }

            @Override
            public void messageStatus(String status) {


            }

            @Override
            public void deleteComment(String auto_id, String commentData_ID, final int pos, int subCommentPos, boolean hasSub) {

                FincasysDialog dialog = new FincasysDialog(requireContext(), FincasysDialog.CUSTOM_IMAGE_TYPE);
                dialog.setTitleText(preferenceManager.getJSONKeyStringObject("do_you_want_to_delete_this_comment"));
                dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                dialog.setCancelable(false);
                dialog.setCancelClickListener(AppCompatDialog::dismiss);
                dialog.setConfirmClickListener(sweetAlertDialog -> {
                    ProgressDialog progressDialog = new ProgressDialog(requireActivity(), ProgressDialog.THEME_HOLO_LIGHT);
                    progressDialog.setMessage(preferenceManager.getJSONKeyStringObject("deleting"));
                    progressDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog
                    progressDialog.show();
                    sweetAlertDialog.dismissWithAnimation();
                    // The reply delete sends both auto_id and commentData_ID, while the top-level
                    // delete sends auto_id only. Both results go to the same subscriber, which
                    // gets hasSub so the adapter knows which kind of entry to remove.
                    if (hasSub) {
                        call.deleteSubComment("deleteSubComment", feId.getFeedId(), auto_id, commentData_ID, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CommentDeleteSubscriber(FeedCommentSheetFragment.this,
                                        progressDialog, pos, subCommentPos, hasSub));

                    } else {

                        call.deleteComment("deleteComment", feId.getFeedId(), auto_id, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CommentDeleteSubscriber(FeedCommentSheetFragment.this,
                                        progressDialog, pos, subCommentPos, hasSub));
                    }

                });
                dialog.show();
            }
        });
    }

    // Inserts the comment locally at the top, marked "just now", before the request. The whole
    // list is then replaced with the one the server returns; a failed request takes the entry out
    // again. Whitespace-only input sends nothing and shows a hint toast. Other text is sent
    // untrimmed.
    @OnClick(R.id.btn_add)
    public void btn_add() {
        String stringTest = et_comment.getText().toString();

        if (!et_comment.getText().toString().trim().isEmpty()) {
            et_comment.clearFocus();
            tools.showLoading();

            // With no adapter there is no list on screen, so nothing is inserted locally and the
            // server list in onNext is what appears.
            if (adapter != null) {
                if (isReply) {
                    NewsFeedResponse.SubComment comment = new NewsFeedResponse.SubComment();
                    comment.setUser_profile_pic(preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
                    comment.setUser_name(preferenceManager.getUserName());
                    comment.setBlock_name(preferenceManager.getBlockUnitName());
                    comment.setMsg(stringTest);
                    comment.setModify_date("just now");
                    comment.setUser_id(preferenceManager.getRegisteredUserId());
                    // The reply goes first in the sub comment list of the comment at commentPos.
                    // The error handler removes index 0 of that same list, so the two steps must
                    // stay in step.
                    feId.getNewscomment().get(commentPos).getSubComment().add(0, comment);
                    adapter.notifyDataSetChanged();
                    et_comment.getText().clear();
                    recy_comment.scrollToPosition(commentPos);

                } else {
                    NewsFeedResponse.Comment comment = new NewsFeedResponse.Comment();
                    comment.setUser_profile_pic(preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
                    comment.setUser_name(preferenceManager.getUserName());
                    comment.setModify_date("just now");
                    comment.setBlock_name(preferenceManager.getBlockUnitName());
                    comment.setMsg(stringTest);
                    comment.setUser_id(preferenceManager.getRegisteredUserId());
                    // Matches the error handler, which removes index 0 of the post's comment list.
                    feId.getNewscomment().add(0, comment);
                    adapter.notifyDataSetChanged();
                    et_comment.getText().clear();
                    recy_comment.scrollToPosition(0);
                }
            }
            lin_com.setVisibility(View.VISIBLE);
            if (isReply) {
                // A reply uses the same "commentFeed" action as a new comment. The extra parent
                // comment id is what tells the two apart.
                call.replyFeedComment("commentFeed",
                                feId.getFeedId(), strReplyCommentId,
                                stringTest, preferenceManager.getSocietyId(),
                                preferenceManager.getRegisteredUserId(),
                                preferenceManager.getUnitId(),
                                preferenceManager.getUserName(), preferenceManager.getBlockUnitName(), preferenceManager.getLanguageId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (isVisible()) {


                                    tools.stopLoading();
                                    Tools.hideSoftKeyboard(requireActivity());
                                    Tools.toast(requireActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                                    Log.e("error", "onError: " + e.getMessage());
                                    lin_com.setVisibility(View.VISIBLE);
                                    // The reply shown "just now" was not stored, so it goes.
                                    if (adapter != null) {
                                        feId.getNewscomment().get(commentPos).getSubComment().remove(0);
                                        adapter.notifyDataSetChanged();
                                    }
                                    // Reply mode is cleared on failure too. The next send is
                                    // therefore a top-level comment unless another reply is
                                    // clicked.
                                    isReply = false;
                                    strReplyCommentId = null;
                                    et_comment.setHint(preferenceManager.getJSONKeyStringObject("add_a_comment"));
                                    btnAdd.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.primary_back));

                                    imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                                    rel_emojikey.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onNext(Object FeedCommentResponse) {
                                CommentResponse commentResponse = (CommentResponse) FeedCommentResponse;
                                if (isVisible()) {
                                    Tools.hideSoftKeyboard(requireActivity());
                                    tools.stopLoading();


                                    lin_com.setVisibility(View.VISIBLE);
                                    et_comment.setText("");
                                    Gson gson = new Gson();
                                    String json = gson.toJson(commentResponse);
                                    isReply = false;
                                    strReplyCommentId = null;
                                    et_comment.setHint(preferenceManager.getJSONKeyStringObject("add_a_comment"));
                                    imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                                    rel_emojikey.setVisibility(View.GONE);
                                    btnAdd.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.primary_back));

                                    // A response with no comment list counts as a failure and
                                    // toasts its message. A non-null but empty list shows the
                                    // first-to-comment text instead, and the host is still told.
                                    if (commentResponse != null && commentResponse.getNewsComment() != null) {
                                        if (adapter != null && commentResponse.getNewsComment() != null
                                                && commentResponse.getNewsComment().size() > 0) {
                                            ps_bar.setVisibility(View.GONE);
                                            tv_nodata.setVisibility(View.GONE);
                                            recy_comment.setVisibility(View.VISIBLE);
                                            // The post's list is replaced with the server's list,
                                            // so the local "just now" entry is replaced along with
                                            // it.
                                            feId.setNewscomment(commentResponse.getNewsComment());
                                            adapter.updateData(commentResponse.getNewsComment());
                                        } else {
                                            if (commentResponse.getNewsComment() != null && commentResponse.getNewsComment().size() > 0) {
                                                ps_bar.setVisibility(View.GONE);
                                                tv_nodata.setVisibility(View.GONE);
                                                recy_comment.setVisibility(View.VISIBLE);
                                                // First comments on an empty post: the adapter is
                                                // created here and needs setListner so its rows
                                                // react to clicks.
                                                adapter = new FeedCommentAdapter(commentResponse.getNewsComment(), feId.getUserId(), requireActivity());
                                                feId.setNewscomment(commentResponse.getNewsComment());
                                                recy_comment.setAdapter(adapter);

                                                setListner();
                                            } else {
                                                ps_bar.setVisibility(View.GONE);
                                                tv_nodata.setVisibility(View.VISIBLE);
                                                tv_nodata.setText(preferenceManager.getJSONKeyStringObject("be_the_first_to_comment_on_post"));
                                                recy_comment.setVisibility(View.GONE);
                                            }
                                        }
                                        // Tells the host that a comment was posted; the sheet
                                        // itself stays open. A sheet recreated by the framework
                                        // has no host listener.
                                        if (sheetDismissInterface != null) {
                                            sheetDismissInterface.dismiss(true, "1");
                                        }

                                    } else {
                                        if (commentResponse != null) {
                                            Tools.toast(requireActivity(), "" + commentResponse.getMessage(), 1);
                                        }
                                    }

                                    recy_comment.scrollToPosition(commentPos);
                                    // This local imm hides the field of the same name inside this
                                    // block. toggleSoftInput flips the current keyboard state
                                    // rather than setting a fixed one.
                                    InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (imm != null) {
                                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                                    }
                                }
                            }
                        });
            } else {
                call.addFeedComment("commentFeed",
                                feId.getFeedId(), stringTest,
                                preferenceManager.getSocietyId(),
                                preferenceManager.getRegisteredUserId(),
                                preferenceManager.getUnitId(),
                                preferenceManager.getUserName(), preferenceManager.getBlockUnitName(), preferenceManager.getLanguageId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (isVisible()) {
                                    tools.stopLoading();
                                    Tools.toast(requireActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                                    Log.e("error", "onError: " + e.getMessage());
                                    lin_com.setVisibility(View.VISIBLE);
                                    // The comment shown "just now" was not stored, so it goes.
                                    if (adapter != null) {
                                        feId.getNewscomment().remove(0);
                                        adapter.notifyDataSetChanged();
                                    }
                                    imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                                    rel_emojikey.setVisibility(View.GONE);
                                }
                            }

                            @SuppressLint("UseCompatLoadingForDrawables")
                            @Override
                            public void onNext(Object FeedCommentResponse) {
                                CommentResponse feedCommentResponse = (CommentResponse) FeedCommentResponse;
                                if (isVisible()) {

                                    tools.stopLoading();

                                    et_comment.setText("");
                                    Gson gson = new Gson();
                                    String json = gson.toJson(feedCommentResponse);

                                    // As in the reply path, a null list toasts the server message
                                    // and an empty list shows the first-to-comment text. The host
                                    // is told whenever a list is present.
                                    if (feedCommentResponse != null && feedCommentResponse.getNewsComment() != null) {

                                        if (adapter != null && feedCommentResponse.getNewsComment() != null
                                                && feedCommentResponse.getNewsComment().size() > 0) {
                                            ps_bar.setVisibility(View.GONE);
                                            tv_nodata.setVisibility(View.GONE);
                                            recy_comment.setVisibility(View.VISIBLE);
                                            feId.setNewscomment(feedCommentResponse.getNewsComment());
                                            adapter.updateData(feedCommentResponse.getNewsComment());
                                        } else {
                                            if (feedCommentResponse.getNewsComment() != null && feedCommentResponse.getNewsComment().size() > 0) {
                                                ps_bar.setVisibility(View.GONE);
                                                tv_nodata.setVisibility(View.GONE);
                                                recy_comment.setVisibility(View.VISIBLE);
                                                adapter = new FeedCommentAdapter(feedCommentResponse.getNewsComment(), feId.getUserId(), requireActivity());
                                                feId.setNewscomment(feedCommentResponse.getNewsComment());
                                                recy_comment.setAdapter(adapter);

                                                setListner();
                                            } else {
                                                ps_bar.setVisibility(View.GONE);
                                                tv_nodata.setVisibility(View.VISIBLE);
                                                tv_nodata.setText(preferenceManager.getJSONKeyStringObject("be_the_first_to_comment_on_post"));
                                                recy_comment.setVisibility(View.GONE);
                                            }
                                        }
                                        if (sheetDismissInterface != null) {
                                            sheetDismissInterface.dismiss(true, "1");
                                        }
                                    } else {
                                        if (feedCommentResponse != null) {
                                            Tools.toast(requireActivity(), "" + feedCommentResponse.getMessage(), 1);
                                        }
                                    }
                                    // A new comment sits at the top, so the list returns to
                                    // position 0.
                                    recy_comment.scrollToPosition(0);

                                    imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                                    rel_emojikey.setVisibility(View.GONE);
                                }
                            }
                        });
            }
            // The keyboard is hidden as soon as the request starts, before any result comes back.
            Tools.hideSoftKeyboard(requireActivity(), mainLayout);
            Tools.hideSoftKeyboard(requireActivity());
        } else {
            Tools.toast(requireActivity(), "" + preferenceManager.getJSONKeyStringObject("add_comment_timeline"), 1);
        }

    }

    // Loads the full comment list for the post. It runs once from onViewCreated and again on each
    // pull to refresh. A non-empty result replaces feId's list, and the first one creates the
    // adapter; an empty or missing list shows the first-to-comment text.
    public void getComments() {
        call.getComments("getComments",
                        feId.getFeedId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the spinner, the toast and the no-data text change. The
                        // list, the progress bar and tv_nodata's visibility keep their state.
                        if (isVisible()) {
                            swipeComment.setRefreshing(false);
                            Tools.toast(requireActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                            Log.e("error", "onError: " + e.getMessage());
                            lin_com.setVisibility(View.VISIBLE);
                            tv_nodata.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                        }
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onNext(Object FeedCommentResponse) {
                        CommentResponse feedCommentResponse = (CommentResponse) FeedCommentResponse;
                        if (isVisible()) {
                            swipeComment.setRefreshing(false);


                            lin_com.setVisibility(View.VISIBLE);
                            // A successful load empties the input box, so a pull to refresh drops
                            // an unsent draft.
                            et_comment.setText("");
                            Gson gson = new Gson();
                            String json = gson.toJson(feedCommentResponse);

                            if (feedCommentResponse != null && feedCommentResponse.getNewsComment() != null) {

                                if (adapter != null && feedCommentResponse.getNewsComment() != null
                                        && feedCommentResponse.getNewsComment().size() > 0) {
                                    ps_bar.setVisibility(View.GONE);
                                    tv_nodata.setVisibility(View.GONE);
                                    recy_comment.setVisibility(View.VISIBLE);
                                    feId.setNewscomment(feedCommentResponse.getNewsComment());
                                    adapter.updateData(feedCommentResponse.getNewsComment());
                                } else {
                                    if (feedCommentResponse.getNewsComment() != null && feedCommentResponse.getNewsComment().size() > 0) {
                                        ps_bar.setVisibility(View.GONE);
                                        tv_nodata.setVisibility(View.GONE);
                                        recy_comment.setVisibility(View.VISIBLE);
                                        adapter = new FeedCommentAdapter(feedCommentResponse.getNewsComment(), feId.getUserId(), requireActivity());
                                        feId.setNewscomment(feedCommentResponse.getNewsComment());
                                        recy_comment.setAdapter(adapter);
                                        // The first adapter starts at the top of the list.
                                        recy_comment.scrollToPosition(0);
                                        setListner();
                                    } else {
                                        ps_bar.setVisibility(View.GONE);
                                        tv_nodata.setVisibility(View.VISIBLE);
                                        tv_nodata.setText(preferenceManager.getJSONKeyStringObject("be_the_first_to_comment_on_post"));
                                        recy_comment.setVisibility(View.GONE);
                                    }
                                }

                            } else {
                                // A missing list is shown the same way as an empty one.
                                ps_bar.setVisibility(View.GONE);
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(preferenceManager.getJSONKeyStringObject("be_the_first_to_comment_on_post"));
                                recy_comment.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }


    // Builds its own client from the common URL and main key instead of the user's settings.
    // observeOn(Schedulers.newThread()) delivers the result to CommentSheetEmojiSubscriber on a
    // new background thread, not the main thread.
    public void getEmojies() {
        RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY)
                .getEmoji("getEmoji")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new CommentSheetEmojiSubscriber(this));
    }

    @OnClick(R.id.imgBack)
    public void imgBack() {
        if (rel_emojikey != null
                && rel_emojikey.getVisibility() == View.VISIBLE) {
            rel_emojikey.setVisibility(View.GONE);
        }
        imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
        dismiss();
    }

    @OnClick(R.id.iv_delete_char)
    public void iv_delete_char() {
        // A single key event with action 0, which is KeyEvent.ACTION_DOWN, and KEYCODE_DEL. It
        // deletes the character before the cursor, or the selected text, like a hardware
        // backspace.
        et_comment.dispatchKeyEvent(new KeyEvent(0, KeyEvent.KEYCODE_DEL));
    }

    // Sizes the panel from the layout listener's heights before showing it, then scrolls to the
    // last row. If no layout pass has run, both heights are 0 and so is the panel height.
    final void showEmojiPanel() {
        rel_emojikey.getLayoutParams().height = mainHeight - afterHeight;

        rel_emojikey.setVisibility(View.VISIBLE);
        if (recy_comment != null && adapter != null) {
            recy_comment.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    // Called from the layout listener when the keyboard closes, or when it opens wide while the
    // panel is hidden.
    final void resetEmojiIcon() {
        iv_keyboard_icon.setImageResource(R.drawable.emoji);
        if (recy_comment != null && adapter != null) {
            recy_comment.scrollToPosition(adapter.getItemCount() - 1);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The read runs only when feId is null. That is the case after the framework re-creates
        // the sheet through the empty constructor.
        if (feId == null && getArguments() != null) {
            feId = (NewsFeedResponse.Newsfeed) getArguments().getSerializable("feed");
        }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed_comment_sheet, container, false);
        ButterKnife.bind(this, view);
        preferenceManager = new PreferenceManager(requireActivity());
        tools = new Tools(requireActivity());
        // A new client is built for each view from the saved base URL, API key and user id, plus a
        // password that Tools derives from the society id, user id and mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Publishes this instance through the static Delegate field. Each later sheet's
        // onCreateView overwrites it.
        Delegate.feedCommentSheetFragment = this;
        TvComment.setText(preferenceManager.getJSONKeyStringObject("comments"));
        et_comment.setHint(preferenceManager.getJSONKeyStringObject("add_a_comment"));

        return view;
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Checked for null because the panel view is bound only in onCreateView.
        if (rel_emojikey != null
                && rel_emojikey.getVisibility() == View.VISIBLE) {
            rel_emojikey.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // MATCH_PARENT on both axes makes the dialog fill the screen. ADJUST_RESIZE shrinks
            // its window when the keyboard opens, which is the gap the layout listener measures.
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // requireNonNull throws if the fragment has no dialog. Otherwise the enter and exit
        // animation style is set on its window.
        Objects.requireNonNull(getDialog()).
                getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        recy_comment.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recy_comment.setHasFixedSize(true);

        Tools.hideSoftKeyboard(requireActivity(), mainLayout);
        // Any focus change resets the icon. If the panel is visible at that moment, it is only
        // hidden and the keyboard is left alone.
        et_comment.setOnFocusChangeListener((v, hasFocus) -> {
            iv_keyboard_icon.setImageResource(R.drawable.emoji);
            if (rel_emojikey != null && rel_emojikey.getVisibility() == View.VISIBLE) {
                rel_emojikey.setVisibility(View.GONE);
                return;
            }

            if (hasFocus) {
                imm.showSoftInput(et_comment, InputMethodManager.SHOW_IMPLICIT);
            } else {
                imm.showSoftInput(et_comment, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        });

        // The spinner is set again here so it shows until either getComments handler stops it.
        swipeComment.setOnRefreshListener(() -> {
            swipeComment.setRefreshing(true);
            getComments();
        });
        initEmojiView();
        // The list load starts last. Until it returns, adapter stays null, and the layout listener
        // and panel methods check for that.
        getComments();
    }

    @SuppressLint("SetTextI18n")
    public void setEmoji(String strChar) {
        int start = Math.max(et_comment.getSelectionStart(), 0);
        int end = Math.max(et_comment.getSelectionEnd(), 0);
        et_comment.getText().replace(Math.min(start, end), Math.max(start, end),
                strChar, 0, strChar.length());
    }

    // The hosts call this right after show; a sheet that the framework recreates is not set up, and
    // its send handlers then tell no host.
    public void setUp(SheetDismissInterface sheetDismissInterface) {
        this.sheetDismissInterface = sheetDismissInterface;
    }

    // This sheet only ever calls dismiss(true, "1"), after each post whose response carries a
    // comment list.
    public interface SheetDismissInterface {
        void dismiss(boolean bool, String dataType);
    }
}
