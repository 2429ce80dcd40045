/*
 * Shows a full-screen dialog that composes a new feed post or edits one, then hands the result to
 * the caller. onCreate registers three result launchers, for photos, a text-status picture and a
 * video. onCreateView fills the text and, for an edit, the post's images, then draws the emoji
 * pages and the media strip. filePath and includeVideo are the shared state. addPhotos, addVideo
 * and the strip's tap-to-remove all rewrite them and redraw through showMedia. Submit passes a
 * media status code, the list, the text and the edited post to the interface, then dismisses.
 */
package com.velvotro.timeline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.activity.ClickImageActivity;
import com.velvotro.chat.adaptor.EmojiFragmentPagerAdapter;
import com.velvotro.helper.UpdateImageHelper;
import com.velvotro.networkResponce.NewsFeedResponse;
import com.velvotro.postText.PostStatusActivity;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import io.paperdb.Paper;

/**
 * Composes a feed post, or edits one (newsfeed given): its text, up to ten photos or one video with a cover picture,
 * and emojis. Submit hands the post to UploadBillDialogInterface; the caller uploads it with UploadFeed.
 */
public class UploadFeedDialogFragment extends DialogFragment {
    /**
     * This cap is applied twice: once in the count offered to the photo picker, and again in
     * addPhotos.
     */
    private static final int MAX_PHOTOS = 10;

    public CircularImageView cir_user_pic;
    public FincasysTextView tv_user_name;
    public TextView tv_user_unit_name;
    public TextView tvTitle;
    public EditText et_post;
    public RecyclerView recyclerView;
    public Button bt_submit;
    public ImageView iv_keyboard_icon;
    public RelativeLayout rel_emojikey;
    public RelativeLayout mainLayout;
    public TabLayout tabLayoutSticker;
    public ViewPager viewPagerSticker;
    public ImageView iv_add_media;
    public Button bt_cancel;
    public ImageView iv_add_text;
    public InputMethodManager imm;

    /**
     * When the caller passes a list, it is used directly, not copied, so additions and removals
     * here also change the caller's list.
     */
    private final List<UpdateImageHelper> filePath;
    /**
     * This is the starting text, which onCreateView overwrites with the post's own message when
     * editing.
     */
    private final String text;
    /**
     * It picks the "create_post" or "edit_post" title and is passed to onContinue as isNewPost.
     */
    private final boolean isFirst;
    private final NewsFeedResponse.Newsfeed newsfeed;
    /**
     * The limit is in seconds and is compared with the video's millisecond duration divided by
     * 1000. The six-argument constructor is the only way to set it, and the shorter ones give 30.
     */
    private final int maxVideoDuration;
    /**
     * This flag is true while filePath holds a picked video. It decides the submit status, the
     * count offered to the photo picker, and whether the strip draws cover pictures or urls.
     */
    private boolean includeVideo;
    private PreferenceManager preferenceManager;
    /**
     * This may stay null, and then submit only dismisses.
     */
    private UploadBillDialogInterface dialogInterface;
    private ActivityResultLauncher<Intent> photoLauncher;
    private ActivityResultLauncher<Intent> videoLauncher;
    private ActivityResultLauncher<Intent> textLauncher;

    /**
     * A fragment is re-instantiated through its no-arg constructor, which here gives an empty
     * list, no text, a new post and no newsfeed.
     */
    public UploadFeedDialogFragment() {
        this(null, null, 0, true, null);
    }

    /**
     * This leaves the video limit at 30 seconds.
     */
    public UploadFeedDialogFragment(List filePath, String text, int valInt, boolean isFirst, NewsFeedResponse.Newsfeed newsfeed) {
        this(filePath, text, valInt, isFirst, newsfeed, 30);
    }

    @SuppressWarnings("unchecked")
    public UploadFeedDialogFragment(List filePath, String text, int valInt, boolean isFirst, NewsFeedResponse.Newsfeed newsfeed,
                                    int maxVideoDuration) {
        // The cast is unchecked, so a list holding other element types fails only when an element
        // is read as UpdateImageHelper.
        this.filePath = filePath == null ? new ArrayList<>() : (List<UpdateImageHelper>) filePath;
        this.text = text;
        this.isFirst = isFirst;
        this.newsfeed = newsfeed;
        this.maxVideoDuration = maxVideoDuration;
    }

    public void setUpInterface(UploadBillDialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
        // registerForActivityResult must be called before the fragment is started, which is why
        // all three launchers are set up here. This one takes only an OK result that carries a
        // "listPic" string list.
        photoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                    && result.getData().getStringArrayListExtra("listPic") != null) {
                addPhotos(result.getData().getStringArrayListExtra("listPic"));
            }
        });
        // The picture path is read from the shared VariableBag.POST_TEXT_STATUS_PATH, not from the
        // result intent, and the result code is not checked. Resetting it to "" keeps a later
        // return from adding the same path again.
        textLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (!VariableBag.POST_TEXT_STATUS_PATH.isEmpty()) {
                addPhotos(java.util.Collections.singletonList(VariableBag.POST_TEXT_STATUS_PATH));
                VariableBag.POST_TEXT_STATUS_PATH = "";
            }
        });
        // Only an OK result with a content Uri is taken.
        videoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                addVideo(result.getData().getData());
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_upload_feed, container, false);
        ButterKnife.bind(this, view);
        preferenceManager = new PreferenceManager(requireActivity());
        imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // This instance is registered globally, and onDestroyView clears the entry only while it
        // still points here.
        Delegate.uploadFeedDialogFragment = this;
        tvTitle.setText(preferenceManager.getJSONKeyStringObject(isFirst ? "create_post" : "edit_post"));
        tv_user_name.setText(preferenceManager.getUserName());
        tv_user_unit_name.setText(preferenceManager.getBlockUnitName());
        Tools.displayImageProfile(getActivity(), cir_user_pic, preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
        et_post.setHint(preferenceManager.getJSONKeyStringObject("what_s_on_your_mind"));
        et_post.setText(text);
        if (newsfeed != null) {
            et_post.setText(newsfeed.getFeedMsg());
            // Existing images are loaded only when filePath is empty, so a list the caller filled,
            // or one kept across a new view, is not doubled. They are flagged false, while picked
            // media are flagged true.
            if (newsfeed.getFeedImg() != null && filePath.isEmpty()) {
                for (NewsFeedResponse.FeedImg img : newsfeed.getFeedImg()) {
                    filePath.add(new UpdateImageHelper(img.getFeedImg(), false));
                }
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        iv_keyboard_icon.setTag("0");
        iv_keyboard_icon.setOnClickListener(new UploadFeedDialogFragmentEmojiToggleListener(this));
        rel_emojikey.setVisibility(View.GONE);
        initEmojiView();
        showMedia();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, so the key listener is
        // then skipped.
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new UploadFeedDialogFragmentKeyListener(this));
        }
    }

    /**
     * The emoji pages, from the emoji list the app keeps (Paper "emojiHelperList"); the emoji button hides without one.
     */
    public void initEmojiView() {
        // The list is read raw from Paper, and its element type is not checked here.
        List emojiList = Paper.book().read("emojiHelperList");
        if (emojiList != null && emojiList.size() > 0) {
            viewPagerSticker.setAdapter(new EmojiFragmentPagerAdapter(getChildFragmentManager(), emojiList, false, false, true, false));
            tabLayoutSticker.setupWithViewPager(viewPagerSticker);
            iv_keyboard_icon.setVisibility(View.VISIBLE);
        } else {
            iv_keyboard_icon.setVisibility(View.GONE);
        }
    }

    public void setEmoji(String emoji) {
        // The emoji goes in at the cursor without replacing a selection. A selection start of -1,
        // meaning no cursor, is clamped to 0, so the emoji then goes to the start.
        et_post.getText().insert(Math.max(et_post.getSelectionStart(), 0), emoji);
    }

    public void iv_delete_char() {
        // Only a key-down of delete is sent, which removes the character before the cursor as one
        // backspace would.
        et_post.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    /**
     * Makes a text status picture (PostStatusActivity), which joins the post's photos.
     */
    public void iv_add_text() {
        // The path is cleared before the launch, so the callback sees only a path made during this
        // launch.
        VariableBag.POST_TEXT_STATUS_PATH = "";
        textLauncher.launch(new Intent(getActivity(), PostStatusActivity.class));
    }

    public void iv_add_media() {
        CharSequence[] items = {preferenceManager.getJSONKeyStringObject("photos"), preferenceManager.getJSONKeyStringObject("video"),
                preferenceManager.getJSONKeyStringObject("cancel")};
        new AlertDialog.Builder(requireActivity()).setItems(items, (dialog, which) -> {
            if (which == 0) {
                Intent intent = new Intent(getActivity(), ClickImageActivity.class);
                // For example, with 3 photos held the picker is offered 7. With a video held it is
                // offered the full 10, because new photos replace the video.
                intent.putExtra("picCount", MAX_PHOTOS - (includeVideo ? 0 : filePath.size()));
                intent.putExtra("isGallery", true);
                photoLauncher.launch(intent);
            } else if (which == 1) {
                // The picked video comes back as a content Uri in videoLauncher.
                videoLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"));
            }
            dialog.dismiss();
        }).show();
    }

    /**
     * Takes the picked video (one per post) when it is no longer than the society allows, with its first frame as
     * the cover picture.
     */
    private void addVideo(Uri uri) {
        try {
            // The video is copied to a time-named cache file, so MediaMetadataRetriever can read
            // it from a plain path. A null stream from openInputStream throws and ends in the
            // generic error toast.
            File video = new File(requireActivity().getCacheDir(), "feed_video_" + System.currentTimeMillis() + ".mp4");
            try (InputStream in = requireActivity().getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(video)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(video.getAbsolutePath());
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // The duration is in milliseconds and is truncated to whole seconds. For example,
                // with a 30-second limit, 45000 ms gives 45 and is refused, while 30999 ms gives
                // 30 and passes. Missing metadata skips the check.
                if (duration != null && Long.parseLong(duration) / 1000 > maxVideoDuration) {
                    Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("video_too_long") + " " + maxVideoDuration, VariableBag.ERROR);
                    return;
                }
                File cover = new File(requireActivity().getCacheDir(), "feed_cover_" + System.currentTimeMillis() + ".jpg");
                // When no frame comes back, no cover file is written, yet the cover path is still
                // stored below.
                Bitmap frame = retriever.getFrameAtTime(0);
                if (frame != null) {
                    try (OutputStream out = new FileOutputStream(cover)) {
                        frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    }
                }
                // A video replaces everything held so far, photos included, so the list ends with
                // exactly this one entry.
                filePath.clear();
                filePath.add(new UpdateImageHelper(video.getAbsolutePath(), true, "", cover.getAbsolutePath()));
                includeVideo = true;
                showMedia();
            } finally {
                retriever.release();
            }
        } catch (Exception e) {
            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("something_went_wrong"), VariableBag.ERROR);
        }
    }

    /**
     * Photos replace a chosen video; a post holds at most ten.
     */
    private void addPhotos(List<String> paths) {
        // Picking photos after a video drops the video.
        if (includeVideo) {
            filePath.clear();
            includeVideo = false;
        }
        for (String path : paths) {
            // Paths beyond the cap are dropped without notice. For example, with 8 held and 5
            // picked, only the first 2 are added.
            if (filePath.size() < MAX_PHOTOS) {
                filePath.add(new UpdateImageHelper(path, true));
            }
        }
        showMedia();
    }

    private void showMedia() {
        recyclerView.setVisibility(filePath.isEmpty() ? View.GONE : View.VISIBLE);
        // Each call attaches a fresh adapter, so the strip is fully redrawn from filePath.
        recyclerView.setAdapter(new MediaAdapter());
    }

    public void bt_submit() {
        // The status is 0 with no media, 1 for photos and 2 for a video. For example, one picked
        // video gives 2, and an emptied list gives 0.
        int status = filePath.isEmpty() ? 0 : includeVideo ? 2 : 1;
        Tools.hideSoftKeyboard(getActivity(), et_post);
        if (dialogInterface != null) {
            // The live filePath list is passed, not a copy.
            dialogInterface.onContinue(status, filePath, et_post.getText().toString(), isFirst, newsfeed, includeVideo);
        }
        // The dialog closes even when no interface was set.
        dismiss();
    }

    public void bt_cancel() {
        dismiss();
    }

    public void imgBack() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // The entry is cleared only if it is still this instance, because another dialog may have
        // replaced it since.
        if (Delegate.uploadFeedDialogFragment == this) {
            Delegate.uploadFeedDialogFragment = null;
        }
        super.onDestroyView();
    }

    public interface UploadBillDialogInterface {
        void onContinue(int status, List<UpdateImageHelper> images, String text, boolean isNewPost,
                        NewsFeedResponse.Newsfeed feed, boolean includeVideo);
    }

    /**
     * The chosen photos (or the video's cover); a tap removes one.
     */
    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // Each item is a fixed 90dp square that is center-cropped.
            imageView.setLayoutParams(new RecyclerView.LayoutParams(Tools.dpToPx(parent.getContext(), 90), Tools.dpToPx(parent.getContext(), 90)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            UpdateImageHelper helper = filePath.get(position);
            // While a video is held, the strip shows its cover path in place of the video file.
            Tools.displayImage(getActivity(), (ImageView) holder.itemView, includeVideo ? helper.getCoverPhoto() : helper.getUrl());
            holder.itemView.setOnClickListener(v -> {
                filePath.remove(holder.getAdapterPosition());
                // includeVideo stays true only while an entry remains. Removing the single video
                // entry turns it false, so the next submit sends status 0.
                includeVideo = includeVideo && !filePath.isEmpty();
                showMedia();
            });
        }

        @Override
        public int getItemCount() {
            return filePath.size();
        }
    }
}
