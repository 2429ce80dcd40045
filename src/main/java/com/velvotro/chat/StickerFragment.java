/*
 * Shows emoji categories as tabs over a ViewPager, taken only from an EmojiResponse that Paper has
 * cached under the EmojiResponse class name. onCreateView inflates the layout, initialises Paper
 * and binds the views. onViewCreated then reads the cache and attaches
 * StickerFragmentPagerAdapter, and onDestroyView releases the bindings. If the cache is missing or
 * has no categories, the pager is left without an adapter and nothing is shown.
 */
package com.velvotro.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.velvotro.R;
import com.velvotro.chat.adaptor.StickerFragmentPagerAdapter;
import com.velvotro.networkResponce.EmojiResponse;

import io.paperdb.Paper;

import java.util.Objects;

public class StickerFragment extends Fragment {
    @BindView(R.id.tabLayoutSticker)
    public TabLayout tabLayoutSticker;
    @BindView(R.id.viewPagerSticker)
    public ViewPager viewPagerSticker;

    /**
     * Held between onCreateView and onDestroyView so the bound views can be released when the view
     * is destroyed.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sticker, container, false);

        // requireNonNull throws a NullPointerException if the fragment is not attached to an
        // activity when its view is created.
        Paper.init(Objects.requireNonNull(getActivity()));

        unbinder = ButterKnife.bind(this, v);
        return v;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after unbinding because the binding throws IllegalStateException if unbind is
        // called twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EmojiResponse emojiResponse = null;
        try {
            // A failed read is logged and treated like an empty cache.
            emojiResponse = Paper.book().read(EmojiResponse.class.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter is set only when there is at least one category, so an empty cache leaves
        // the pager and tabs empty.
        if (emojiResponse != null && emojiResponse.getEmojiCategory() != null && emojiResponse.getEmojiCategory().size() > 0) {

            viewPagerSticker.setAdapter(new StickerFragmentPagerAdapter(getChildFragmentManager(), emojiResponse.getEmojiCategory()));

            // Creates one tab per adapter page, which is why each getTabAt below can return null.
            tabLayoutSticker.setupWithViewPager(viewPagerSticker);

            // Icons are assigned by position 0 to 9, so a category's icon depends on its order in
            // the cached list. With six categories, tabs 6 to 9 are null and skipped, and any tab
            // past index 9 gets no icon.
            TabLayout.Tab tabrecent = tabLayoutSticker.getTabAt(0);
            if (tabrecent != null) {
                tabrecent.setIcon(R.drawable.diversity);
            }
            TabLayout.Tab tabcampus = tabLayoutSticker.getTabAt(1);
            if (tabcampus != null) {
                tabcampus.setIcon(R.drawable.nature);
            }
            TabLayout.Tab tabshops = tabLayoutSticker.getTabAt(2);
            if (tabshops != null) {
                tabshops.setIcon(R.drawable.food);
            }
            TabLayout.Tab tabfashion = tabLayoutSticker.getTabAt(3);
            if (tabfashion != null) {
                tabfashion.setIcon(R.drawable.activity);
            }
            TabLayout.Tab tabHome = tabLayoutSticker.getTabAt(4);
            if (tabHome != null) {
                tabHome.setIcon(R.drawable.travel);
            }
            TabLayout.Tab tabtrevel = tabLayoutSticker.getTabAt(5);
            if (tabtrevel != null) {
                tabtrevel.setIcon(R.drawable.people);
            }
            TabLayout.Tab tabHotel = tabLayoutSticker.getTabAt(6);
            if (tabHotel != null) {
                tabHotel.setIcon(R.drawable.objects);
            }
            TabLayout.Tab tabtrans = tabLayoutSticker.getTabAt(7);
            if (tabtrans != null) {
                tabtrans.setIcon(R.drawable.flag);
            }
            TabLayout.Tab tabHi = tabLayoutSticker.getTabAt(8);
            if (tabHi != null) {
                tabHi.setIcon(R.drawable.arrow);
            }
            TabLayout.Tab transFive = tabLayoutSticker.getTabAt(9);
            if (transFive != null) {
                transFive.setIcon(R.drawable.regional);
            }

        }
    }

}
