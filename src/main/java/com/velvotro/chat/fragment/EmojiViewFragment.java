/*
 * Shows emoji in an eight-column grid and sends the character of a tapped emoji to whichever
 * screen opened the picker. The argument constructor stores the categories and four flags in
 * fields and also copies them into the arguments bundle. When the framework recreates the fragment
 * through the empty constructor, onCreate reads them back from that bundle. onCreateView binds the
 * views, then onViewCreated builds the grid and its adapter. The click handler reaches its
 * receiver either through Delegate's static fields or by casting the host activity.
 */
package com.velvotro.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.chat.ChatViewActivity;
import com.velvotro.chat.ChatViewGroupActivity;
import com.velvotro.chat.adaptor.ChatEmojiAdapter;
import com.velvotro.discussion.AddCommentFragment;
import com.velvotro.fireChat.FireChatGroupViewActivity;
import com.velvotro.fireChat.FireChatViewActivity;
import com.velvotro.networkResponce.EmojiResponse;
import com.velvotro.timeline.UploadFeedDialogFragment;
import com.velvotro.utils.Delegate;

import java.io.Serializable;
import java.util.List;

public class EmojiViewFragment extends Fragment {

    @BindView(R.id.recyclerViewEmoji)
    public RecyclerView recyclerViewEmoji;
    @BindView(R.id.progressEmoji)
    public ProgressBar progressEmoji;

    /**
     * List shown by ChatEmojiAdapter; the four flags below decide where a tapped emoji's character
     * is sent.
     */
    private List<EmojiResponse.EmojiCategory> emojiCategories;
    private boolean isGroup;
    private boolean isComment;
    private boolean isDisscussion;
    private boolean isAddTimeline;

    /**
     * The framework recreates the fragment through this constructor; onCreate then reads the
     * categories and flags back from the arguments.
     */
    public EmojiViewFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are read from the arguments only when the list is still null, as after the
        // empty constructor; an instance built with the argument constructor already holds them
        // and skips this.
        if (emojiCategories == null && getArguments() != null) {
            emojiCategories = (List<EmojiResponse.EmojiCategory>) getArguments().getSerializable("emojiCategories");
            isGroup = getArguments().getBoolean("isGroup");
            isComment = getArguments().getBoolean("isComment");
            isAddTimeline = getArguments().getBoolean("isAddTimeline");
            isDisscussion = getArguments().getBoolean("isDisscussion");
        }
    }

    private void initComponent() {
        recyclerViewEmoji.setHasFixedSize(true);
        // Eight emoji per row, so a category of 20 emoji fills three rows.
        recyclerViewEmoji.setLayoutManager(new GridLayoutManager(getActivity(), 8));
        ChatEmojiAdapter chatEmojiAdapter = new ChatEmojiAdapter(getActivity(), emojiCategories);
        recyclerViewEmoji.setAdapter(chatEmojiAdapter);
        // The flags are checked in a fixed order: add-timeline, comment, discussion, then the
        // Firestore chat screens by type, group, then one-to-one chat. If several are true, the
        // first one wins.
        chatEmojiAdapter.setOnClickListener((view, obj, pos) -> {
            if (isAddTimeline) {
                UploadFeedDialogFragment uploadFeedDialogFragment = Delegate.uploadFeedDialogFragment;
                if (uploadFeedDialogFragment != null) {
                    uploadFeedDialogFragment.setEmoji(obj.getCharacter());
                }
            } else if (isComment) {
                // Unlike the other two Delegate receivers, this one is called without a null
                // check, so Delegate.feedCommentSheetFragment must be set whenever isComment is
                // true.
                Delegate.feedCommentSheetFragment.setEmoji(obj.getCharacter());
            } else if (isDisscussion) {
                AddCommentFragment addCommentFragment = Delegate.addCommentFragment;
                if (addCommentFragment != null) {
                    addCommentFragment.setEmoji(obj.getCharacter());
                }
            } else if (getActivity() instanceof FireChatViewActivity) {
                ((FireChatViewActivity) getActivity()).setEmoji(obj.getCharacter());
            } else if (getActivity() instanceof FireChatGroupViewActivity) {
                ((FireChatGroupViewActivity) getActivity()).setEmoji(obj.getCharacter());
            } else if (isGroup) {
                ((ChatViewGroupActivity)getActivity()).setEmoji(obj.getCharacter());
            } else {
                ((ChatViewActivity)getActivity()).setEmoji(obj.getCharacter());
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emoji_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after onCreateView has bound recyclerViewEmoji, which initComponent uses
        // straight away.
        initComponent();
    }

    /**
     * Sets the fields and mirrors them into the arguments bundle, because the bundle is what
     * onCreate reads after the fragment is recreated.
     */
    public EmojiViewFragment(List<EmojiResponse.EmojiCategory> emojiCategories, boolean isGroup, boolean isComment, boolean isAddTimeline, boolean isDisscussion) {
        this.emojiCategories = emojiCategories;
        this.isGroup = isGroup;
        this.isComment = isComment;
        this.isAddTimeline = isAddTimeline;
        this.isDisscussion = isDisscussion;
        Bundle args = new Bundle();
        // The cast requires the list to be Serializable, for example an ArrayList; any other list
        // makes construction throw ClassCastException.
        args.putSerializable("emojiCategories", (Serializable) emojiCategories);
        args.putBoolean("isGroup", isGroup);
        args.putBoolean("isComment", isComment);
        args.putBoolean("isAddTimeline", isAddTimeline);
        args.putBoolean("isDisscussion", isDisscussion);
        setArguments(args);
    }
}
