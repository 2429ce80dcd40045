/*
 * Shows one discussion passed in the launching intent as the serializable extra "discussion", then
 * loads its comments from the server. onViewReady fills the header (title, description, creator,
 * date, group, optional image and file link) from that object and then calls initCode. initCode
 * fetches fresh details on an IO thread and builds a new DiscussionCommentAdapter on the main
 * thread. The adapter's callbacks open confirm dialogs for deletes and an AddCommentFragment for
 * replies. On success, DeleteCommentSubscriber and DeleteSubCommentSubscriber, reached through the
 * nested wrapper classes, edit the adapter list and call initCode again, so each successful delete
 * is followed by a full reload.
 */
package com.velvotro.discussion;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.fragment.ImageViewFragment;
import com.velvotro.networkResponce.DiscussionResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.SeeMoreTextView;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.Objects;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * DeleteCommentSubscriber and DeleteSubCommentSubscriber read discussionCommentAdapter and call
 * initCode, so both must stay reachable from this package.
 */
public class DiscussionDetailsActivity extends BaseActivityClass {

    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.layDesc)
    public LinearLayout layDesc;
    @BindView(R.id.tvAddDiscussion)
    public TextView tvAddDiscussion;
    /**
     * Holds the general "no data" label. The comment list's own empty text is tv_no_data, a
     * separate view.
     */
    @BindView(R.id.tvNoData)
    public TextView tvNoData;
    @BindView(R.id.tv_dis_title)
    public TextView tv_dis_title;
    @BindView(R.id.tv_desc)
    public SeeMoreTextView tv_desc;
    @BindView(R.id.tv_comment_count)
    public TextView tv_comment_count;
    @BindView(R.id.relativeAddDiscussion)
    public RelativeLayout relativeAddDiscussion;
    @BindView(R.id.recy_comment)
    public RecyclerView recy_comment;
    @BindView(R.id.lin_comment_view)
    public LinearLayout lin_comment_view;
    @BindView(R.id.lin_comment_no_data)
    public LinearLayout lin_comment_no_data;
    @BindView(R.id.tv_group_type)
    public TextView tv_group_type;
    @BindView(R.id.tv_res_name)
    public TextView tv_res_name;
    /*Discussion details*/
    @BindView(R.id.tv_created_date)
    public TextView tv_created_date;
    @BindView(R.id.iv_view)
    public ImageView iv_view;
    @BindView(R.id.ps_bar)
    public ProgressBar ps_bar;
    /**
     * Shown by initCode whenever the loaded comment list is empty or the load fails.
     */
    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;

    /*file*/
    @BindView(R.id.llFile)
    public LinearLayout llFile;
    @BindView(R.id.tv_file)
    public TextView tv_file;
    @BindView(R.id.ivType)
    public ImageView ivType;

    /**
     * Set only in onViewReady from the intent extras. It stays null if the extra is missing, and
     * then initCode and relativeAddDiscussion cannot be used.
     */
    DiscussionResponse.Discussion discussion;
    /**
     * Replaced by a new instance on every successful load and null until the first one. The delete
     * subscribers therefore assume at least one load has finished.
     */
    public DiscussionCommentAdapter discussionCommentAdapter;
    /**
     * Holds the subscription from the most recent initCode call, which onDestroy unsubscribes.
     */
    private Subscription detailsSubscription;


    /**
     * Reloads the discussion using the stored society, user, country and language ids plus
     * discussion's forum id, so discussion must be non-null. The progress bar stays visible, and
     * the list and empty text stay hidden, until a response or error arrives.
     */
    public void initCode() {
        ps_bar.setVisibility(View.VISIBLE);
        recy_comment.setVisibility(View.GONE);
        tv_no_data.setVisibility(View.GONE);

        // The request runs on Schedulers.io(), and observeOn moves every callback below to the
        // main thread, which they need because they change views.
        detailsSubscription = getCallSociety().getDiscussionDetails("getDiscussionDetails",
                preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                preferenceManager.getCountryID(),
                discussion.getDiscussionForumId(),
                preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed request shows the empty-comments text instead of an error message
                    // and hides the list; the previous adapter is not touched.
                    @Override
                    public void onError(Throwable e) {
                        ps_bar.setVisibility(View.GONE);
                        tv_no_data.setVisibility(View.VISIBLE);
                        recy_comment.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Object obj) {
                        // Only the first entry of getDiscussion() is read below, so a success
                        // response must carry at least one discussion and a non-null status.
                        DiscussionResponse responce = (DiscussionResponse) obj;
                        Gson g = new Gson();
                        String json = g.toJson(responce);
                        if (responce.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {

                            ps_bar.setVisibility(View.GONE);
                            // A null list and an empty list both count as "no comments".
                            if (responce.getDiscussion().get(0).getComment() != null && responce.getDiscussion().get(0).getComment().size() > 0) {
                                tv_no_data.setVisibility(View.GONE);
                                recy_comment.setVisibility(View.VISIBLE);
                            } else {
                                tv_no_data.setVisibility(View.VISIBLE);
                                recy_comment.setVisibility(View.GONE);
                            }

                            // The count comes from this response's comment list. Sizes 0 and 1
                            // use the singular key, so 1 gives "1
                            // comment" and 3 gives "3 comments".
                            if (responce.getDiscussion().get(0).getComment() != null) {
                                if (responce.getDiscussion().get(0).getComment().size() < 2) {
                                    tv_comment_count.setText(String.valueOf(responce.getDiscussion().get(0).getComment().size()) + " " + preferenceManager.getJSONKeyStringObject("comment"));
                                } else {
                                    tv_comment_count.setText(String.valueOf(responce.getDiscussion().get(0).getComment().size()) + " " + preferenceManager.getJSONKeyStringObject("comments"));
                                }
                                // A fresh adapter is built over this response's list on each load,
                                // so the positions the callbacks report index into this list.
                                discussionCommentAdapter = new DiscussionCommentAdapter(DiscussionDetailsActivity.this, responce.getDiscussion().get(0).getComment());
                                recy_comment.setAdapter(discussionCommentAdapter);
                                /*item click*/
                                discussionCommentAdapter.setupInterface(new DiscussionCommentAdapter.DiscussionCommentInterface() {
                                    // Asks for confirmation before deleting. setCancelable(false)
                                    // stops back presses from closing the dialog, so only Cancel
                                    // or Delete does. The confirm listener receives commentActions
                                    // and the comment object itself.
                                    @Override
                                    public void clickDelete(DiscussionResponse.Comment comment) {
                                        FincasysDialog fincasysDialog = new FincasysDialog(DiscussionDetailsActivity.this, FincasysDialog.CUSTOM_IMAGE_TYPE);
                                        fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("do_you_want_to_delete_this_comment"));
                                        fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                                        fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                                        // The cancel listener receives the dialog and just
                                        // dismisses it, with no request sent.
                                        fincasysDialog.setCancelClickListener(AppCompatDialog::dismiss);
                                        fincasysDialog.setCancelable(false);
                                        fincasysDialog.setConfirmClickListener(new DiscussionDetailsDeleteCommentListener(commentActions, comment));
                                        fincasysDialog.show();
                                    }

                                    // Uses the same confirm dialog as clickDelete but with the
                                    // reply-specific title. The listener gets commentActions, the
                                    // reply object and the parent comment's position.
                                    @Override
                                    public void clickDeleteSub(int commentPos, int subComPost, DiscussionResponse.SubComment subComment) {
                                        FincasysDialog fincasysDialog = new FincasysDialog(DiscussionDetailsActivity.this, FincasysDialog.CUSTOM_IMAGE_TYPE);
                                        fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("sure_delete_comment_reply"));
                                        fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                                        fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                                        fincasysDialog.setCancelClickListener(AppCompatDialog::dismiss);
                                        fincasysDialog.setCancelable(false);
                                        fincasysDialog.setConfirmClickListener(new DiscussionDetailsDeleteSubCommentListener(commentActions, subComment, commentPos));
                                        fincasysDialog.show();
                                    }

                                    // Passes false and the parent's comment id, while the
                                    // add-comment button passes true and "0". Both use the tag
                                    // "commentDialog" and cannot be cancelled by back presses.
                                    @Override
                                    public void clickReply(DiscussionResponse.Comment comment) {
                                        AddCommentFragment addComment = new AddCommentFragment(discussion.getDiscussionForumId(),
                                                false, comment.getCommentId());
                                        addComment.show(getSupportFragmentManager(), "commentDialog");
                                        addComment.setCancelable(false);
                                    }
                                });
                            }
                        } else {
                            // A non-success status is shown the same way as a network error.
                            ps_bar.setVisibility(View.GONE);
                            tv_no_data.setVisibility(View.VISIBLE);
                            recy_comment.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Reloads only when request 777 returns RESULT_OK with an intent that carries extras. Any
     * other result goes straight to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent returnIntent) {
        /* 777 = request code */
        if (requestCode == 777 && resultCode == RESULT_OK) {
            if (returnIntent != null && returnIntent.getExtras() != null) {
                initCode();
            }
        }
        super.onActivityResult(requestCode, resultCode, returnIntent);
    }

    /**
     * Sets up the toolbar, localized labels and list, then fills the header from the intent's
     * discussion and starts the first load. If the bundle or the extra is missing, the header
     * stays as laid out and no load starts.
     */
    @Override
    public void onViewReady(Bundle state, Intent intent) {
        super.onViewReady(state, intent);
        setSupportActionBar(toolBar);
        // setSupportActionBar runs just before, so getSupportActionBar is expected non-null.
        // requireNonNull throws NullPointerException otherwise.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("discussion_details"));
        lin_comment_no_data.setVisibility(View.GONE);
        lin_comment_view.setVisibility(View.VISIBLE);
        recy_comment.setVisibility(View.VISIBLE);
        // Comments are listed vertically. setHasFixedSize tells RecyclerView that item changes do
        // not resize the list view itself.
        recy_comment.setLayoutManager(new LinearLayoutManager(this));
        recy_comment.setHasFixedSize(true);
        tvAddDiscussion.setText(preferenceManager.getJSONKeyStringObject("add_comment"));
        tvNoData.setText(preferenceManager.getJSONKeyStringObject("no_data_avilable"));
        tv_no_data.setText(preferenceManager.getJSONKeyStringObject("be_the_first_to_comment"));
        tv_file.setText(preferenceManager.getJSONKeyStringObject("view_file"));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The cast yields null if the extra is absent, which the next check handles.
            discussion = ((DiscussionResponse.Discussion) bundle.getSerializable("discussion"));
            if (discussion != null) {
                tv_dis_title.setText(discussion.getDiscussionForumTitle());
                tv_desc.setContent(discussion.getDiscussionForumDescription());
                tv_desc.setSeeMoreTextColor(R.color.blue_500);
                tv_desc.setTextMaxLength(400);
                // Descriptions of two characters or fewer after trimming hide the section. For
                // example, " ok " trims to "ok" (2) and is hidden, while "yes" (3) is shown.
                if (discussion.getDiscussionForumDescription() != null && discussion.getDiscussionForumDescription().trim().length() > 2) {
                    layDesc.setVisibility(View.VISIBLE);
                } else {
                    layDesc.setVisibility(View.GONE);
                }
                // Counts the intent's copy of the comments until initCode overwrites the text with
                // the server's count. A null list leaves the text unchanged.
                if (discussion.getComment() != null && discussion.getComment().size() < 2) {
                    tv_comment_count.setText(String.valueOf(discussion.getComment().size()) + " " + preferenceManager.getJSONKeyStringObject("comment"));
                } else if (discussion.getComment() != null) {
                    tv_comment_count.setText(String.valueOf(discussion.getComment().size()) + " " + preferenceManager.getJSONKeyStringObject("comments"));
                }
                // Concatenating "" turns a null value into the text "null" instead of throwing.
                tv_res_name.setText(discussion.getCreatedBy() + "");
                tv_created_date.setText(discussion.getCreatedDate() + "");
                // Produces the localized label, then " : ", then the discussion's group value.
                tv_group_type.setText(new StringBuilder().append(preferenceManager.getJSONKeyStringObject("group_colon")).append(" : ").append(discussion.getDiscussionForumFor()).toString());

                /*image*/
                if (discussion.getDiscussion_photo() != null && discussion.getDiscussion_photo().length() > 0 &&
                        Tools.isValidUrl(discussion.getDiscussion_photo())) {
                    // Reached only for a non-empty photo string that Tools.isValidUrl accepts.
                    // Tapping the image opens it full screen in ImageViewFragment.
                    iv_view.setVisibility(View.VISIBLE);
                    Tools.displayImageBanner(this, iv_view, discussion.getDiscussion_photo());
                    iv_view.setOnClickListener(view -> {
                        ImageViewFragment imageViewFragment = new ImageViewFragment(discussion.getDiscussion_photo(), false);
                        imageViewFragment.show(getSupportFragmentManager(), "dialogPop");
                    });
                } else {
                    iv_view.setVisibility(View.GONE);
                    iv_view.setImageResource(R.drawable.discussion);
                    iv_view.setPadding(10, 10, 10, 10);
                }
                /*file*/
                if (discussion.getDiscussion_file() != null && discussion.getDiscussion_file().length() > 0 &&
                        Tools.isValidUrl(discussion.getDiscussion_file())) {
                    // The file row follows the same non-empty plus isValidUrl rule as the image.
                    llFile.setVisibility(View.VISIBLE);
                    // The icon is chosen by the URL's ending, checked in this order and
                    // case-sensitively. For example, "report.PDF", or a URL with a query string
                    // after ".pdf", falls through to document_new.
                    if (discussion.getDiscussion_file().endsWith(".pdf")) {
                        ivType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pdf));
                    } else if (discussion.getDiscussion_file().endsWith(".doc") || discussion.getDiscussion_file().endsWith(".docx")) {
                        ivType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.doc));
                    } else if (discussion.getDiscussion_file().endsWith(".ppt") || discussion.getDiscussion_file().endsWith(".pptx")) {
                        ivType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ppt));
                    } else if (discussion.getDiscussion_file().endsWith(".xlsx") || discussion.getDiscussion_file().endsWith(".xls")) {
                        ivType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.xls));
                    } else if (discussion.getDiscussion_file().endsWith(".jpg") || discussion.getDiscussion_file().endsWith(".jpeg")) {
                        ivType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.jpg));
                    } else if (discussion.getDiscussion_file().endsWith(".png")) {
                        ivType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.png));
                    } else if (discussion.getDiscussion_file().endsWith(".zip")) {
                        ivType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.zip));
                    } else {
                        ivType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.document_new));
                    }
                    // Hands the raw file URL to any app that handles ACTION_VIEW. startActivity
                    // throws ActivityNotFoundException if none does.
                    tv_file.setOnClickListener(view -> {
                        Intent myIntent = new Intent(Intent.ACTION_VIEW);
                        myIntent.setData(Uri.parse(discussion.getDiscussion_file()));
                        startActivity(myIntent);
                    });
                } else {
                    llFile.setVisibility(View.GONE);
                }
                // The first load runs only after the header is filled and only when discussion was
                // found.
                initCode();
            }
        }
    }

    /**
     * Opens the comment dialog for a new top-level comment. discussion must be non-null here,
     * which holds only when the intent carried it.
     */
    @OnClick(R.id.relativeAddDiscussion)
    public void relativeAddDiscussion() {
        AddCommentFragment addComment = new AddCommentFragment(discussion.getDiscussionForumId(), true, "0");
        addComment.show(getSupportFragmentManager(), "commentDialog");
        addComment.setCancelable(false);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_discussion_details;
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a late response from running the callbacks against a destroyed
        // activity's views.
        if (detailsSubscription != null) {
            detailsSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Hides the keyboard before finishing. The item is still passed to the superclass, and its
        // result is returned.
        if (id == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Created during field initialisation with this, so it exists before onViewReady. The chain
     * commentActions, then DetailsSubscriber, then activity is how the nested delete subscribers
     * get back to this screen.
     */
    public final DetailsSubscriber.CommentActions commentActions = new DetailsSubscriber.CommentActions(new DetailsSubscriber(this));

    /**
     * The comment list's delete actions: they reach the screen through the subscriber that loaded the details.
     */
    public static class DetailsSubscriber {
        /**
         * The screen whose adapter and initCode the delete subscribers act on.
         */
        public final DiscussionDetailsActivity activity;

        public DetailsSubscriber(DiscussionDetailsActivity activity) {
            this.activity = activity;
        }

        /**
         * The holder handed to the dialog listeners. Its nested subscribers unwrap
         * actions.subscriber.activity and delegate everything else to the package-level
         * subscribers.
         */
        public static class CommentActions {
            public final DetailsSubscriber subscriber;

            public CommentActions(DetailsSubscriber subscriber) {
                this.subscriber = subscriber;
            }

            /**
             * Behaves exactly like the package-level DeleteCommentSubscriber, whose constructor is
             * package-private. This public constructor lets code holding only CommentActions
             * create one.
             */
            public static class DeleteCommentSubscriber extends com.velvotro.discussion.DeleteCommentSubscriber {
                public DeleteCommentSubscriber(CommentActions actions, DiscussionResponse.Comment comment) {
                    super(actions.subscriber.activity, comment);
                }
            }

            /**
             * Delegates to DeleteSubCommentSubscriber in the same way, passing the parent position
             * and the reply through unchanged.
             */
            public static class DeleteSubCommentSubscriber extends com.velvotro.discussion.DeleteSubCommentSubscriber {
                public DeleteSubCommentSubscriber(CommentActions actions, int commentPos, DiscussionResponse.SubComment subComment) {
                    super(actions.subscriber.activity, commentPos, subComment);
                }
            }
        }
    }
}
