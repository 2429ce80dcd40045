/*
 * Renders a feed of posts in a RecyclerView: each row is inflated from raw_post_msg, and its views
 * are filled by ButterKnife into ViewHolder. onBindViewHolder reads the post at the given position
 * from the shared feedResponce and sets the poster, text, like and comment counts, liker avatars,
 * save state and media, either an image pager or a proxied video. Click handlers send user actions
 * back through FeedInterface, which setUpInterface must install; until then the clicks do nothing.
 * upDate, upEnddData and updateList change the backing data, and binding the fourth row from the
 * end asks the host for the next page through atLast. Mute state is shared by all rows through the
 * static volumeBeforeMute and VariableBag.isAudio, and it changes the device's music stream
 * volume.
 */
package com.velvotro.timeline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.AppLevel;
import com.velvotro.R;
import com.velvotro.chat.adaptor.MyCustomPagerAdapter;
import com.velvotro.feedvideoplayer.JCVideoPlayerStandard;
import com.velvotro.networkResponce.NewsFeedResponse;
import com.velvotro.scalablevideoview.ScalableVideoView;
import com.velvotro.utils.HeightWrappingViewPager;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.SeeMoreTextView;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import java.util.List;

public class NewsFeedAdaptor extends RecyclerView.Adapter<NewsFeedAdaptor.ViewHolder> {

    /**
     * Shared by every row and overwritten by whichever row was last bound or paged, so it holds
     * only that row's image count.
     */
    public int SliderCount = 0;
    /**
     * Null until setUpInterface is called; each click handler below checks for null and ignores
     * the click if no host is set.
     */
    FeedInterface feedInterface;
    /**
     * Turns each post's video URL into a local proxy URL, so the player reads through the caching
     * server.
     */
    public HttpProxyCacheServer proxy;
    /**
     * Single source of rows: getItemCount and every bind read this object's newsfeed list, and
     * upEnddData and updateList change that list in place.
     */
    public NewsFeedResponse feedResponce;
    private final FragmentManager fragmentManager;
    /**
     * When true, even the user's own posts show the save controls instead of the more button.
     */
    private final boolean isFromSingleFeed;
    private final AudioManager mAudioManager;
    // The STREAM_MUSIC level when sound was last muted, put back on unmute. Static like the
    // app-wide VariableBag.isAudio that decides which rows show as muted.
    private static int volumeBeforeMute;
    public PowerMenu powerMenu;
    final Context context;
    final PreferenceManager preferenceManager;


    /**
     * Returns the list that getItemCount and onBindViewHolder read.
     */
    public List<NewsFeedResponse.Newsfeed> getCurrentData() {
        return feedResponce.getNewsfeeds();
    }



    /**
     * Rebinds a single row; the host calls this after changing that post, for example its like
     * state, since the click handlers do not rebind.
     */
    public void notifyData(int position) {
        notifyItemChanged(position);
    }

    /**
     * Sets VariableBag.isAudio to true each time an adapter is built, so new rows start with the
     * sound-on icon, while volumeBeforeMute keeps its earlier value.
     */
    public NewsFeedAdaptor(NewsFeedResponse feedResponce, Context context, FragmentManager ft, boolean isFromSingleFeed) {
        proxy = AppLevel.getProxy(AppLevel.getInstance());
        this.feedResponce = feedResponce;
        this.context = context;
        this.fragmentManager = ft;
        this.isFromSingleFeed = isFromSingleFeed;
        preferenceManager = new PreferenceManager(AppLevel.getInstance());
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        VariableBag.isAudio = true;
    }

    @Override
    public int getItemCount() {
        return feedResponce.getNewsfeeds().size();
    }

    public void setUpInterface(FeedInterface feedInt) {
        feedInterface = feedInt;
    }

    /**
     * Replaces the whole response, including its paging fields, and rebinds every row.
     */
    public void upDate(NewsFeedResponse feedRespond) {
        feedResponce = feedRespond;

        notifyDataSetChanged();
    }

    /**
     * Appends a page in place. The new rows are reported as inserted after the old ones, whatever
     * startPosition says (the screens pass the row that asked for the page): with 20 rows and 10
     * new ones, rows 20 to 29 are inserted. The paging fields pos1 and totalFeed come from the new
     * page, while totalSocietyFeed keeps its old value.
     */
    public void upEnddData(NewsFeedResponse feedRespond, int startPosition) {
        int oldSize = feedResponce.getNewsfeeds().size();
        // The rows must be added before the insertion is reported, so that getItemCount already
        // includes them when RecyclerView checks.
        feedResponce.getNewsfeeds().addAll(feedRespond.getNewsfeeds());
        feedResponce.setPos1(feedRespond.getPos1());
        feedResponce.setTotalFeed(feedRespond.getTotalFeed());
        notifyItemRangeInserted(oldSize, feedRespond.getNewsfeeds().size());
    }

    /**
     * Replaces only the rows; pos1, totalFeed and totalSocietyFeed stay as they were.
     */
    public void updateList(List<NewsFeedResponse.Newsfeed> newsfeeds) {
        feedResponce.getNewsfeeds().clear();
        feedResponce.getNewsfeeds().addAll(newsfeeds);
        notifyDataSetChanged();
    }

    @SuppressLint("Count")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Localized labels come from preference JSON keys, here "in".
        holder.TvIn.setText(preferenceManager.getJSONKeyStringObject("in"));

        // Of the four views hidden here, only lin_sub_cantain keeps this state, because the
        // ownership check below sets the other three on every bind.
        if (feedResponce.getNewsfeeds().get(position).getSocietyId().equalsIgnoreCase("0")) {
            holder.iv_more.setVisibility(View.GONE);
            holder.lin_sub_cantain.setVisibility(View.GONE);
            holder.tv_post_save.setVisibility(View.GONE);
            holder.iv_post_save.setVisibility(View.GONE);
        }

        // The user's own post outside the single-feed screen gets the more button; every other
        // case gets the save controls.
        if (feedResponce.getNewsfeeds().get(position).getUserId().equalsIgnoreCase(preferenceManager.getRegisteredUserId()) && !isFromSingleFeed) {
            holder.iv_more.setVisibility(View.VISIBLE);
            holder.tv_post_save.setVisibility(View.GONE);
            holder.iv_post_save.setVisibility(View.GONE);
        } else {
            holder.iv_more.setVisibility(View.GONE);
            holder.tv_post_save.setVisibility(View.VISIBLE);
            holder.iv_post_save.setVisibility(View.VISIBLE);
        }

        // Captured here so the like-list click below sends the list as it was at bind time.
        List<NewsFeedResponse.Like> newsLikeList = feedResponce.getNewsfeeds().get(position).getNewslike();
        if (feedResponce.getNewsfeeds().get(position).getNewslike() != null) {
            if (newsLikeList.size() > 0) {
                holder.linLayTotal.setVisibility(View.VISIBLE);

                // With one like and likeStatus "1", that like is taken to be the user's own, so
                // the user's stored profile image is shown instead of the list entry.
                if (newsLikeList.size() == 1) {
                    holder.pro1.setVisibility(View.VISIBLE);
                    holder.pro2.setVisibility(View.GONE);
                    holder.pro3.setVisibility(View.GONE);

                    if (feedResponce.getNewsfeeds().get(position).getLikeStatus().equals("1")) {
                        Tools.displayImageProfile(context, holder.pro1, preferenceManager.getKeyValueString("userProfile"));
                    } else {
                        Tools.displayImageProfile(context, holder.pro1, newsLikeList.get(0).getUserProfilePic());
                    }

                } else if (newsLikeList.size() == 2) {
                    // With two likes, the first two avatars are shown in list order, whatever the
                    // like status.
                    holder.pro1.setVisibility(View.VISIBLE);
                    holder.pro2.setVisibility(View.VISIBLE);
                    holder.pro3.setVisibility(View.GONE);
                    Tools.displayImageProfile(context, holder.pro1, newsLikeList.get(0).getUserProfilePic());
                    Tools.displayImageProfile(context, holder.pro2, newsLikeList.get(1).getUserProfilePic());

                } else {
                    // Three or more likes show only the first three avatars. If the user liked the
                    // post but is not among the first three, the first avatar becomes the user's
                    // own image: for likes [A, B, C, me] the avatars are own image, B, C.
                    holder.pro1.setVisibility(View.VISIBLE);
                    holder.pro2.setVisibility(View.VISIBLE);
                    holder.pro3.setVisibility(View.VISIBLE);

                    if (feedResponce.getNewsfeeds().get(position).getLikeStatus().equals("1")) {

                        if (newsLikeList.get(0).getUser_id().equalsIgnoreCase(preferenceManager.getRegisteredUserId()) || newsLikeList.get(1).getUser_id().equalsIgnoreCase(preferenceManager.getRegisteredUserId()) || newsLikeList.get(2).getUser_id().equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                            Tools.displayImageProfile(context, holder.pro1, newsLikeList.get(0).getUserProfilePic());
                            Tools.displayImageProfile(context, holder.pro2, newsLikeList.get(1).getUserProfilePic());
                            Tools.displayImageProfile(context, holder.pro3, newsLikeList.get(2).getUserProfilePic());

                        } else {
                            Tools.displayImageProfile(context, holder.pro1, preferenceManager.getKeyValueString("userProfile"));
                            Tools.displayImageProfile(context, holder.pro2, newsLikeList.get(1).getUserProfilePic());
                            Tools.displayImageProfile(context, holder.pro3, newsLikeList.get(2).getUserProfilePic());
                        }

                    } else {
                        Tools.displayImageProfile(context, holder.pro1, newsLikeList.get(0).getUserProfilePic());
                        Tools.displayImageProfile(context, holder.pro2, newsLikeList.get(1).getUserProfilePic());
                        Tools.displayImageProfile(context, holder.pro3, newsLikeList.get(2).getUserProfilePic());
                    }
                }
                // The summary counts everyone but one named liker. With 5 likes and likeStatus
                // "1", the text joins "liked_by_you", "and_timeline", " 4 " and "others";
                // otherwise the first liker's name follows "liked_by".
                if (newsLikeList.size() == 1) {

                    if (feedResponce.getNewsfeeds().get(position).getLikeStatus().equals("1")) {

                        holder.tvTotalLikes.setText(preferenceManager.getJSONKeyStringObject("liked_by_you"));
                    } else {

                        holder.tvTotalLikes.setText(preferenceManager.getJSONKeyStringObject("liked_by") + newsLikeList.get(0).getUser_name());
                    }
                } else {

                    if (feedResponce.getNewsfeeds().get(position).getLikeStatus().equals("1")) {
                        holder.tvTotalLikes.setText(preferenceManager.getJSONKeyStringObject("liked_by_you") + preferenceManager.getJSONKeyStringObject("and_timeline") + " " + (newsLikeList.size() - 1) + " " + preferenceManager.getJSONKeyStringObject("others"));

                    } else {
                        holder.tvTotalLikes.setText(preferenceManager.getJSONKeyStringObject("liked_by") + newsLikeList.get(0).getUser_name() + preferenceManager.getJSONKeyStringObject("and_timeline") + " " + (newsLikeList.size() - 1) + " " + preferenceManager.getJSONKeyStringObject("others"));

                    }
                }
            } else {
                holder.linLayTotal.setVisibility(View.GONE);
            }
        } else {
            holder.linLayTotal.setVisibility(View.GONE);
        }

        // Replaces the listener from any earlier bind of this holder.
        holder.linLayTotal.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (feedInterface != null) {
                    feedInterface.likeList(newsLikeList, position);
                }
            }
        });
        holder.tv_user_name.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (feedInterface != null) {
                    feedInterface.profile(feedResponce.getNewsfeeds().get(position).getUserId(), feedResponce.getNewsfeeds().get(position).getUserName());
                }
            }
        });
        holder.cir_profile.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (feedInterface != null) {
                    feedInterface.profile(feedResponce.getNewsfeeds().get(position).getUserId(), feedResponce.getNewsfeeds().get(position).getUserName());
                }
            }
        });
        holder.tv_user_name.setText(Tools.capitalize(feedResponce.getNewsfeeds().get(position).getUserName()));
        holder.tv_block_name.setText(feedResponce.getNewsfeeds().get(position).getBlockName());
        // A message made only of whitespace counts as empty and hides the text view.
        if (feedResponce.getNewsfeeds().get(position).getFeedMsg() != null && feedResponce.getNewsfeeds().get(position).getFeedMsg().trim().length() > 0) {
            holder.tv_msg_contain.setVisibility(View.VISIBLE);
            holder.tv_msg_contain.setContent(feedResponce.getNewsfeeds().get(position).getFeedMsg());
        } else {
            holder.tv_msg_contain.setVisibility(View.GONE);
        }
        // The comment count is the size of the comment list. The icon is tinted as commented
        // unless commentStatus is "0", and a null list shows the "comments_0" text with the
        // uncommented tint.
        if (feedResponce.getNewsfeeds().get(position).getNewscomment() != null) {
            holder.tv_comment_count.setText(feedResponce.getNewsfeeds().get(position).getNewscomment().size() + " " + preferenceManager.getJSONKeyStringObject("comments_timeline"));
            if (feedResponce.getNewsfeeds().get(position).getCommentStatus().equalsIgnoreCase("0")) {

                holder.iv_msg.setColorFilter(ContextCompat.getColor(context, R.color.feed_uncommented), PorterDuff.Mode.MULTIPLY);
            } else {
                holder.iv_msg.setColorFilter(ContextCompat.getColor(context, R.color.feed_commented), PorterDuff.Mode.MULTIPLY);
            }

        } else {
            holder.iv_msg.setColorFilter(ContextCompat.getColor(context, R.color.feed_uncommented), PorterDuff.Mode.MULTIPLY);
            holder.tv_comment_count.setText(preferenceManager.getJSONKeyStringObject("comments_0"));
        }
        // Same scheme as the comments: the count is the size of the like list, the tint follows
        // likeStatus, and a null list shows "likes_0".
        if (feedResponce.getNewsfeeds().get(position).getNewslike() != null) {
            holder.tv_liks_count.setText(feedResponce.getNewsfeeds().get(position).getNewslike().size() + " " + preferenceManager.getJSONKeyStringObject("likes"));
            if (feedResponce.getNewsfeeds().get(position).getLikeStatus().equalsIgnoreCase("0")) {

                holder.iv_like.setColorFilter(ContextCompat.getColor(context, R.color.feed_unlike), PorterDuff.Mode.MULTIPLY);
            } else {
                holder.iv_like.setColorFilter(ContextCompat.getColor(context, R.color.feed_like), PorterDuff.Mode.MULTIPLY);
            }

        } else {
            holder.iv_like.setColorFilter(ContextCompat.getColor(context, R.color.feed_unlike), PorterDuff.Mode.MULTIPLY);
            holder.tv_liks_count.setText(preferenceManager.getJSONKeyStringObject("likes_0"));
        }

        Tools.displayImageProfile(context, holder.cir_profile, feedResponce.getNewsfeeds().get(position).getUserProfilePic());
        holder.tv_post_time.setText(feedResponce.getNewsfeeds().get(position).getModify_date());

        // Sends the post's current state as the flag: "1" when likeStatus is "1", otherwise "0",
        // which includes a null status. The icon is tinted to the opposite state at once, but
        // likeStatus, the counts and the summary change only when the row is bound again, for
        // example through notifyData. Without a host, neither the callback nor the tint change
        // happens.
        holder.lin_like.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (feedResponce.getNewsfeeds().get(position).getLikeStatus() != null && feedResponce.getNewsfeeds().get(position).getLikeStatus().equalsIgnoreCase("1")) {

                    if (feedInterface != null) {
                        feedInterface.like(feedResponce.getNewsfeeds().get(position), position, "1");
                        holder.iv_like.setColorFilter(ContextCompat.getColor(context, R.color.feed_unlike), PorterDuff.Mode.MULTIPLY);
                    }

                } else {
                    if (feedInterface != null) {

                        feedInterface.like(feedResponce.getNewsfeeds().get(position), position, "0");
                        holder.iv_like.setColorFilter(ContextCompat.getColor(context, R.color.feed_like), PorterDuff.Mode.MULTIPLY);
                    }
                }
            }
        });

        holder.lin_comment_post.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (feedInterface != null) {
                    feedInterface.comment(feedResponce.getNewsfeeds().get(position), position);
                }
            }
        });

        // The more button gets the adapter, this holder and the bound position.
        holder.iv_more.setOnClickListener(new NewsFeedAdaptorMoreClickListener(this, holder, position));
        // A saved post ("1") gets the like color; SRC_IN replaces the icon's color fully, where
        // the other icons use MULTIPLY.
        if (feedResponce.getNewsfeeds().get(position).getFeedSave() != null && feedResponce.getNewsfeeds().get(position).getFeedSave().equalsIgnoreCase("1")) {

            holder.iv_post_save.setColorFilter(ContextCompat.getColor(context, R.color.feed_like), PorterDuff.Mode.SRC_IN);

        } else {
            holder.iv_post_save.setColorFilter(ContextCompat.getColor(context, R.color.feed_unlike), PorterDuff.Mode.SRC_IN);
        }

        holder.lin_save_post.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (feedInterface != null) {
                    feedInterface.clickSave(feedResponce.getNewsfeeds().get(position), position);
                }
            }
        });


        holder.tv_post_save.setText(preferenceManager.getJSONKeyStringObject("save"));

        // feedType "0" hides both media containers, "1" shows the image pager and "2" shows the
        // video. Any other value leaves both containers as the previous bind set them.
        if (feedResponce.getNewsfeeds().get(position).getFeedType().equalsIgnoreCase("0")) {
            holder.linLayImageLayout.setVisibility(View.GONE);
            holder.relVideoView.setVisibility(View.GONE);

        } else if (feedResponce.getNewsfeeds().get(position).getFeedType().equalsIgnoreCase("1")) {
            holder.linLayImageLayout.setVisibility(View.VISIBLE);
            holder.relVideoView.setVisibility(View.GONE);

        } else if (feedResponce.getNewsfeeds().get(position).getFeedType().equalsIgnoreCase("2")) {
            holder.linLayImageLayout.setVisibility(View.GONE);
            holder.relVideoView.setVisibility(View.VISIBLE);

            holder.jc_video.setVisibility(View.VISIBLE);
            holder.imgVideoThumb.setVisibility(View.GONE);
            holder.iv_full.setVisibility(View.GONE);
            holder.iv_play.setVisibility(View.GONE);
            holder.iv_mute.setVisibility(View.VISIBLE);

            // The player gets the proxy URL, not the raw one, so playback goes through the cache
            // server.
            String proxyUrl = proxy.getProxyUrl(feedResponce.getNewsfeeds().get(position).getFeedVideo());
            holder.jc_video.setUp(proxyUrl, 2, "");
            Tools.displayImageBanner(context, holder.jc_video.thumbImageView, feedResponce.getNewsfeeds().get(position).getVideoThumb());
            holder.jc_video.backButton.setVisibility(View.GONE);
            holder.jc_video.batteryTimeLayout.setVisibility(View.GONE);
            holder.jc_video.tinyBackImageView.setVisibility(View.GONE);
            holder.jc_video.fullscreenButton.setVisibility(View.GONE);

            // The icon and the tag follow the global VariableBag.isAudio: tag "1" means sound on
            // and "0" means muted, and the listener below reads the tag rather than the global.
            if (VariableBag.isAudio) {
                holder.iv_mute.setTag("1");
                holder.iv_mute.setImageResource(R.drawable.ic_baseline_volume_up_24);
            } else {
                holder.iv_mute.setTag("0");
                holder.iv_mute.setImageResource(R.drawable.ic_baseline_volume_off_24);
            }

            holder.iv_mute.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {

                    // Muting saves the current STREAM_MUSIC level into volumeBeforeMute and then
                    // sets it to 0, and unmuting restores the saved level. This changes the
                    // device's music volume for every app, not just this player, and flag 0 shows
                    // no system volume UI. Both paths mark the post with setSecound and update the
                    // global flag.
                    if (holder.iv_mute.getTag().equals("0")) {
                        holder.iv_mute.setTag("1");
                        feedResponce.getNewsfeeds().get(position).setSecound(true);
                        holder.iv_mute.setImageResource(R.drawable.ic_baseline_volume_up_24);
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeBeforeMute, 0);
                        VariableBag.isAudio = true;
                    } else {
                        holder.iv_mute.setTag("0");
                        feedResponce.getNewsfeeds().get(position).setSecound(false);
                        holder.iv_mute.setImageResource(R.drawable.ic_baseline_volume_off_24);
                        volumeBeforeMute = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                        VariableBag.isAudio = false;
                    }

                }
            });

        }


        // A post marked by setSecound, which the mute toggle does, skips autoplay and the pager
        // setup on later binds, so the pager keeps what an earlier bind of this holder set.
        if (feedResponce.getNewsfeeds().get(position).isSecound()) {
            Log.e("###", "Second time");
        } else {

            // Only a video in the first row starts playing by itself.
            if (position == 0 && feedResponce.getNewsfeeds().get(position).getFeedType().equalsIgnoreCase("2")) {
                holder.jc_video.startVideo();
            }

            // Each bind gives the pager a new adapter over the post's images and links the tab
            // dots to it.
            MyCustomPagerAdapter adapter = new MyCustomPagerAdapter(context, feedResponce.getNewsfeeds().get(position).getFeedImg(), true);
            holder.viewPager.setAdapter(adapter);
            holder.tab_layout.setupWithViewPager(holder.viewPager, true);
            // Exactly one image hides the dots and the counter; any other size, including 0, shows
            // them.
            if (feedResponce.getNewsfeeds().get(position).getFeedImg().size() == 1) {
                holder.tab_layout.setVisibility(View.GONE);
                holder.sliderCount.setVisibility(View.GONE);
            } else {

                holder.tab_layout.setVisibility(View.VISIBLE);
                holder.sliderCount.setVisibility(View.VISIBLE);
                SliderCount = feedResponce.getNewsfeeds().get(position).getFeedImg().size();
                // The counter is 1-based: page 0 of 3 images reads "1 /3".
                String countString = holder.viewPager.getCurrentItem() + 1 + " /" + SliderCount;
                holder.sliderCount.setText("" + countString);

                // The counter is refreshed when a scroll state changes, using the selected tab;
                // swiping to the third of 4 images shows "3 /4".
                holder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int pagePosition, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int searchPosition) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                        SliderCount = feedResponce.getNewsfeeds().get(position).getFeedImg().size();
                        String countString = (holder.tab_layout.getSelectedTabPosition() + 1) + " /" + SliderCount;
                        holder.sliderCount.setText("" + countString);

                    }
                });
            }
        }

        Tools.log("@@@ adaptor", (feedResponce.getNewsfeeds().size() - position) + " ");
        // Fires only when the bound row is exactly four from the end, for example position 16 of
        // 20 rows, and again whenever that row is rebound. totalSocietyFeed must be a numeric
        // string, or parseInt throws NumberFormatException during the bind.
        if (feedResponce.getNewsfeeds().size() - position == 4) {
            if (feedInterface != null) {

                int pos = Integer.parseInt(feedResponce.getTotalSocietyFeed());
                feedInterface.atLast(true, position, feedResponce.getTotalFeed(), pos, feedResponce.getPos1(), feedResponce.getNewsfeeds().size());
            }
        }


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView itself attaches the row to the parent.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_post_msg, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * The row id is just its position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position has its own view type, so RecyclerView reuses a holder only for the same
     * position. The per-row visibility, listeners and pager left on a holder therefore come back
     * only to that position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Host callbacks. Of these, this file calls like, likeList, comment, profile, clickSave and
     * atLast.
     */
    public interface FeedInterface {
        void like(NewsFeedResponse.Newsfeed newsfeeds, int position, String flag);

        void likeList(List<NewsFeedResponse.Like> likeList, int position);

        void comment(NewsFeedResponse.Newsfeed newsfeeds, int position);

        void fullVideoView(ScalableVideoView videoView, String videoURi);

        void profile(String userId, String userName);

        void clickEdit(NewsFeedResponse.Newsfeed newsfeed, int position);

        void delete(NewsFeedResponse.Newsfeed newsfeed, int position);

        void clickSave(NewsFeedResponse.Newsfeed newsfeed, int position);

        void playVid(ScalableVideoView videoView, ImageView imgThumb);

        /**
         * Called with the bound position, totalFeed, the parsed totalSocietyFeed, pos1 and the
         * current row count, in that order.
         */
        void atLast(boolean atAt, int pos, String totalFeed, int totalSapceFeed, int currentFedCheck, int newsFeedSize);

    }

    /**
     * The fields are public because the binding class writes them and the adapter reads them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_post_time)
        @SuppressLint({})
        public TextView tv_post_time;
        @BindView(R.id.TvIn)
        @SuppressLint({})
        public TextView TvIn;
        @BindView(R.id.tv_comment_count)
        @SuppressLint({})
        public TextView tv_comment_count;
        @BindView(R.id.tv_liks_count)
        @SuppressLint({})
        public TextView tv_liks_count;
        @BindView(R.id.tv_msg_contain)
        @SuppressLint({})
        public SeeMoreTextView tv_msg_contain;
        @BindView(R.id.tv_block_name)
        @SuppressLint({})
        public TextView tv_block_name;
        @BindView(R.id.tv_user_name)
        @SuppressLint({})
        public TextView tv_user_name;
        @BindView(R.id.tvTotalLikes)
        @SuppressLint({})
        public TextView tvTotalLikes;
        @BindView(R.id.cir_profile)
        @SuppressLint({})
        public CircularImageView cir_profile;
        @BindView(R.id.iv_like)
        @SuppressLint({})
        public ImageView iv_like;
        @BindView(R.id.iv_msg)
        @SuppressLint({})
        public ImageView iv_msg;
        @BindView(R.id.linLayTotal)
        @SuppressLint({})
        public LinearLayout linLayTotal;
        @BindView(R.id.pro1)
        @SuppressLint({})
        public CircularImageView pro1;
        @BindView(R.id.pro2)
        @SuppressLint({})
        public CircularImageView pro2;
        @BindView(R.id.pro3)
        @SuppressLint({})
        public CircularImageView pro3;
        @BindView(R.id.lin_sub_cantain)
        @SuppressLint({})
        public LinearLayout lin_sub_cantain;
        @BindView(R.id.linLayImageLayout)
        @SuppressLint({})
        public LinearLayout linLayImageLayout;
        @BindView(R.id.relVideoView)
        @SuppressLint({})
        public RelativeLayout relVideoView;
        /**
         * Bound to R.id.video_view, not an id matching the field name.
         */
        @BindView(R.id.video_view)
        @SuppressLint({})
        public JCVideoPlayerStandard jc_video;
        @BindView(R.id.imgVideoThumb)
        @SuppressLint({})
        public ImageView imgVideoThumb;
        @BindView(R.id.iv_mute)
        @SuppressLint({})
        public ImageView iv_mute;
        @BindView(R.id.lin_like)
        @SuppressLint({})
        public LinearLayout lin_like;
        @BindView(R.id.iv_full)
        @SuppressLint({})
        public ImageView iv_full;
        @BindView(R.id.viewPager)
        @SuppressLint({})
        public HeightWrappingViewPager viewPager;
        @BindView(R.id.sliderCount)
        @SuppressLint({})
        public TextView sliderCount;
        @BindView(R.id.tab_layout)
        @SuppressLint({})
        public TabLayout tab_layout;
        @BindView(R.id.iv_play)
        @SuppressLint({})
        public ImageView iv_play;
        @BindView(R.id.iv_post_save)
        @SuppressLint({})
        public ImageView iv_post_save;
        @BindView(R.id.tv_post_save)
        @SuppressLint({})
        public TextView tv_post_save;
        @BindView(R.id.iv_more)
        @SuppressLint({})
        public ImageView iv_more;
        @BindView(R.id.lin_comment_post)
        @SuppressLint({})
        public LinearLayout lin_comment_post;
        @BindView(R.id.lin_save_post)
        @SuppressLint({})
        public LinearLayout lin_save_post;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before any bind, because onBindViewHolder reads these fields without null
            // checks.
            ButterKnife.bind(this, itemView);
        }
    }
}
