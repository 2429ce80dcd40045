/*
 * Pages through the chosen pictures in a ViewPager with a counter and a caption box whose text is
 * stored on each picture. Captions are copied into the list whenever the page changes and once
 * more for the shown page on posting, and the list goes to the group or one-to-one chat activity
 * picked by isGroup. Pictures and flag are kept both in fields and in the arguments, so a
 * recreated instance reads them back in onCreate.
 */
package com.velvotro.fireChat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velvotro.R;
import com.velvotro.chat.adaptor.ChatImageHelper;
import com.velvotro.fireChat.FireChatGroupViewActivity;
import com.velvotro.fireChat.FireChatViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for a chat, shown one per page with a caption box before they are sent (FireChatViewActivity,
 * FireChatGroupViewActivity); post hands them, with their captions, to the chat screen that opened it.
 */
public class ChatImagesPrevFragment extends DialogFragment {
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tv_count)
    public TextView tv_count;
    @BindView(R.id.et_msg_chat)
    public EditText et_msg_chat;

    private List<ChatImageHelper> images;
    private boolean isGroup;

    public ChatImagesPrevFragment(List<ChatImageHelper> images, boolean isGroup) {
        this.images = images;
        this.isGroup = isGroup;
        Bundle bundle = new Bundle();
        // Copied into an ArrayList because putSerializable needs a Serializable, which the List
        // interface is not; the field still points at the caller's list.
        bundle.putSerializable("images", new ArrayList<>(images));
        bundle.putBoolean("isGroup", isGroup);
        setArguments(bundle);
    }

    // The framework uses this constructor when it recreates the dialog; onCreate then reads the
    // values back from the arguments.
    public ChatImagesPrevFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // images is null only on an instance built by the no-argument constructor, so the
        // arguments are read just in that case and a fresh instance keeps the caller's list.
        if (images == null && getArguments() != null) {
            images = (List<ChatImageHelper>) getArguments().getSerializable("images");
            isGroup = getArguments().getBoolean("isGroup");
        }
        // Called in onCreate, before the dialog is built, so the app theme applies to it.
        setStyle(STYLE_NORMAL, R.style.AppTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_images_prev, container, false);
        ButterKnife.bind(this, view);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is the
                // right test.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                Glide.with(container.getContext()).load(images.get(position).getImgPath()).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Index of the page whose caption is in the box; starts at 0 to match the first page
            // shown.
            private int current = 0;

            @Override
            public void onPageSelected(int position) {
                // the caption typed belongs to the picture left
                images.get(current).setImgeMsg(et_msg_chat.getText().toString());
                current = position;
                // Example: on page 0 of 3 the user types hello and swipes; picture 0 keeps hello,
                // the box shows picture 1's caption and the counter reads 2/3.
                et_msg_chat.setText(images.get(position).getImgeMsg());
                showCount(position);
            }
        });
        showCount(0);
        return view;
    }

    private void showCount(int position) {
        // position is zero-based, so the first page shows 1/n.
        tv_count.setText((position + 1) + "/" + images.size());
    }

    @OnClick(R.id.ivBack)
    public void ivBack() {
        dismiss();
    }

    @OnClick(R.id.tv_post)
    public void tv_post() {
        // The listener saves a caption only when leaving a page, so the shown page's caption is
        // saved here before posting.
        images.get(viewPager.getCurrentItem()).setImgeMsg(et_msg_chat.getText().toString());
        // The hosting activity must be the one matching isGroup, or the cast throws
        // ClassCastException.
        if (isGroup) {
            ((FireChatGroupViewActivity) requireActivity()).postImagesToServer(images);
        } else {
            ((FireChatViewActivity) requireActivity()).postImagesToServer(images);
        }
        dismiss();
    }
}
