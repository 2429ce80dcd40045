/*
 * Shows the picked images in a ViewPager with a single caption field shared by all pages. On each
 * page change, the text is saved into the image being left and the next image's caption is loaded,
 * with current tracking which image owns the field. tv_post saves the last caption and sends the
 * whole list to the hosting chat activity, group or one-to-one according to isGroup.
 */
package com.velvotro.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.velvotro.R;
import com.velvotro.chat.ChatViewActivity;
import com.velvotro.chat.ChatViewGroupActivity;
import com.velvotro.chat.adaptor.ChatImageHelper;
import com.velvotro.chat.adaptor.MyCustomPagerAdapter;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Shows the picked photos one per page with a caption box for each; posting hands them, with
 * their captions, to the chat that opened it.
 */
public class ChatImagesFragment extends DialogFragment {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.et_msg_chat)
    EditText et_msg_chat;
    private final List<ChatImageHelper> images;
    private final boolean isGroup;
    /**
     * Index of the page whose caption is in the edit field. It starts at 0, the pager's first
     * page.
     */
    private int current;

    public ChatImagesFragment(List<ChatImageHelper> images, boolean isGroup) {
        this.images = images;
        this.isGroup = isGroup;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a normal dialog style with the app theme rather than the default dialog theme.
        setStyle(STYLE_NORMAL, R.style.AppTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_images, container, false);
        ButterKnife.bind(this, view);
        viewPager.setAdapter(new MyCustomPagerAdapter(requireContext(), images));
        // Starts at "1/n" because the pager opens on the first image.
        tv_count.setText("1/" + images.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The caption must be saved before current moves on, or the text typed on the page
                // being left is lost.
                images.get(current).setImgeMsg(et_msg_chat.getText().toString());
                current = position;
                // Example: moving from page 0 to page 2 stores the field in image 0 and loads
                // image 2's caption; with five images, tv_count then reads "3/5".
                et_msg_chat.setText(images.get(position).getImgeMsg());
                tv_count.setText((position + 1) + "/" + images.size());
            }
        });
        return view;
    }

    void ivBack() {
        dismiss();
    }

    void tv_post() {
        // The visible page's caption is saved here, because onPageSelected only saves a caption
        // when its page is left.
        images.get(current).setImgeMsg(et_msg_chat.getText().toString());
        // The cast must match the host activity; a group chat must open this with isGroup true, or
        // the cast throws.
        if (isGroup) {
            ((ChatViewGroupActivity) requireActivity()).postImagesToServer(images);
        } else {
            ((ChatViewActivity) requireActivity()).postImagesToServer(images);
        }
        dismiss();
    }
}
