/*
 * Screen for starting a new chat. It sets the title from the stored JSON strings, then fills a
 * two-page pager, residents first and gatekeepers second, and links it to a tab strip. The back
 * icon only finishes the activity.
 */
package com.velvotro.fireChat;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvotro.R;
import com.velvotro.fireChat.fragment.StartChatWithGatekeeperFragment;
import com.velvotro.fireChat.fragment.StartChatWithResidentFragment;
import com.velvotro.utils.PreferenceManager;

/**
 * A new chat (the button of ChatRecentMainActivity): pick a resident or a gatekeeper, each on its own tab.
 */
public class StartNewChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_new_chat);
        PreferenceManager preferenceManager = new PreferenceManager(this);
        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewPager);
        iv_back.setOnClickListener(v -> finish());
        // The title comes from the stored key new_chat; the tab titles come from string resources
        // instead.
        tvTitle.setText(preferenceManager.getJSONKeyStringObject("new_chat"));

        // The array's length sets the page count, so its order must match getItem: index 0 is
        // residents, index 1 is gatekeepers.
        String[] titles = {getString(R.string.firechat_residents), getString(R.string.firechat_gatekeepers)};
        // With this behavior, only the visible page's fragment reaches the resumed state; the
        // other stays started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 yields the gatekeeper list.
                return position == 0 ? StartChatWithResidentFragment.newInstance() : StartChatWithGatekeeperFragment.newInstance();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Builds one tab per page from getPageTitle and keeps the selected tab and page in step.
        tabLayout.setupWithViewPager(viewPager);
    }
}
