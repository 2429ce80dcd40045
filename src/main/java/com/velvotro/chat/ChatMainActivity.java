/*
 * Sets up the chat home: a three-page pager whose pages and tab titles come from parallel arrays,
 * a create button whose listener the page listener swaps per tab, and an overflow menu with one
 * localized entry. The activity registers itself in Delegate.chatMainActivity so outside code can
 * reach refesh and enableActionMode, and unregisters in onDestroy. It also starts one emoji
 * request, whose response is stored and grouped off the main thread.
 */
package com.velvotro.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.velvotro.R;
import com.velvotro.chat.fragment.ChatGatekeeperFragment;
import com.velvotro.chat.fragment.ChatGroupRecentFragment;
import com.velvotro.chat.fragment.RecentMemberChatFragment;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;
import rx.schedulers.Schedulers;

/**
 * The chat home the dashboard opens: tabs of recent one-to-one chats, group chats and gatekeepers.
 * The button starts a new chat, or a new group on the groups tab; the menu also offers a new
 * group. The emoji sets are fetched once here and cached for the chat screens.
 */
public class ChatMainActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public FloatingActionButton fab_create;
    public RecentMemberChatFragment recentMemberChatFragment;
    public ChatGroupRecentFragment chatGroupRecentFragment;
    public ChatGatekeeperFragment chatGatekeeperFragment;
    PreferenceManager preferenceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_main);
        Delegate.chatMainActivity = this;
        // Paper storage is initialized before getEmoji, at the end of onCreate, starts the request
        // whose result is cached.
        Paper.init(this);
        preferenceManager = new PreferenceManager(this);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        fab_create = findViewById(R.id.fab_create);
        ImageView ivBack = findViewById(R.id.ivBack);
        ImageView btn_more = findViewById(R.id.btn_more);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(preferenceManager.getJSONKeyStringObject("chat"));
        ivBack.setOnClickListener(v -> onBackPressed());

        recentMemberChatFragment = new RecentMemberChatFragment();
        chatGroupRecentFragment = new ChatGroupRecentFragment();
        chatGatekeeperFragment = new ChatGatekeeperFragment();
        Fragment[] fragments = {recentMemberChatFragment, chatGroupRecentFragment, chatGatekeeperFragment};
        String[] titles = {preferenceManager.getJSONKeyStringObject("chats"), preferenceManager.getJSONKeyStringObject("groups"),
                preferenceManager.getJSONKeyStringObject("gatekeeper")};
        // With three pages, a limit of two keeps every fragment instantiated. This keeps the
        // fragment fields that refesh and enableActionMode use attached while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new ChatPagerAdapter(fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
        // Listener for the first tab at start. Once a page is selected, the tab listener replaces
        // it, and it hides the button on the gatekeeper tab.
        fab_create.setOnClickListener(new ChatMainNewMessageButtonListener(this));
        viewPager.addOnPageChangeListener(new ChatMainTabPageListener(this));
        btn_more.setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(this, v);
            popupMenu.getMenu().add(preferenceManager.getJSONKeyStringObject("new_group"));
            popupMenu.setOnMenuItemClickListener(new ChatMainSelectMemberMenuListener(this));
            popupMenu.show();
        });
        getEmoji();
    }

    final void getEmoji() {
        RestCall restCall = RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY);
        // The request runs on the io scheduler and its result is handled on a new thread, not the
        // main thread, so both tasks below run off the UI. Only the error path hops back with
        // runOnUiThread.
        restCall.getEmoji("getEmoji").subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(emojiResponse -> {
                    // A null response, or one without categories, is ignored. The save task
                    // finishes before the grouping task starts, both on the same thread.
                    if (emojiResponse != null && emojiResponse.getEmojiCategory() != null) {
                        new ChatMainEmojiResponseSaveTask(emojiResponse).run();
                        new ChatMainEmojiGroupingTask(emojiResponse).run();
                    }
                }, throwable -> runOnUiThread(new CallErrorLogTask(throwable)));
    }

    /**
     * Marks or unmarks the tapped row while chats are being selected, on the recent chats tab or
     * the groups tab.
     */
    public void enableActionMode(int position, boolean isMember) {
        if (isMember) {
            recentMemberChatFragment.newChatAdaptor.toggleSelection(position);
        } else {
            chatGroupRecentFragment.newChatAdaptor.toggleSelection(position);
        }
    }

    /**
     * Inner rather than static so the constructor can reach getSupportFragmentManager. fragments
     * and titles are parallel, so titles needs at least as many entries as fragments.
     */
    final class ChatPagerAdapter extends FragmentPagerAdapter {
        private final Fragment[] fragments;
        private final String[] titles;

        ChatPagerAdapter(Fragment[] fragments, String[] titles) {
            // With this behaviour only the visible page reaches the resumed state; the others stop
            // at started.
            super(getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
            this.titles = titles;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * A push message brought a chat: reload the recent chats and groups lists that are showing.
     */
    public void refesh() {
        if (recentMemberChatFragment != null && recentMemberChatFragment.isAdded()) {
            recentMemberChatFragment.initCode();
        }
        if (chatGroupRecentFragment != null && chatGroupRecentFragment.isAdded()) {
            chatGroupRecentFragment.initCode();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared only while the field still points at this instance, so a newer instance's
        // registration survives when an older one is destroyed.
        if (Delegate.chatMainActivity == this) {
            Delegate.chatMainActivity = null;
        }
        super.onDestroy();
    }
}
