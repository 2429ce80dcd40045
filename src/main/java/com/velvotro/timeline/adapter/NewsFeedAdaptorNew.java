/*
 * Shows a list of feed posts in a RecyclerView as one of three row kinds, text, image slider or
 * video, chosen from each post's feed type. getItemViewType and onCreateViewHolder agree on the
 * codes 0, 1 and 2, and onBindViewHolder fills the matching holder from the Newsfeed at that
 * position and wires its taps to a FeedInterface set through setUpInterface; each callback is
 * skipped while none is set. The posts live in feedResponce, which upDate, upEnddData, updateList
 * and notifyData replace or edit before notifying the adapter. Binding the row four from the end
 * asks the host, through atLast, to load the next page, which comes back through upEnddData.
 */
package com.velvotro.timeline.adapter;

import static com.velvotro.utils.Tools.callDialer;
import static com.velvotro.utils.Tools.capitalize;
import static com.velvotro.utils.Tools.displayImageProfile;
import static com.velvotro.utils.Tools.displayImageViewURL;
import static com.velvotro.utils.VariableBag.FEED_IMAGE;
import static com.velvotro.utils.VariableBag.FEED_TEXT;
import static com.velvotro.utils.VariableBag.FEED_VIDEO;
import static com.velvotro.utils.VariableBag.isAudio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.material.tabs.TabLayout;
import com.like.LikeButton;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.AppLevel;
import com.velvotro.R;
import com.velvotro.chat.adaptor.MyCustomPagerAdapter;
import com.velvotro.feedvideoplayer.JCVideoPlayerStandard;
import com.velvotro.networkResponce.NewsFeedResponse;
import com.velvotro.networkResponce.NewsFeedResponse.Like;
import com.velvotro.networkResponce.NewsFeedResponse.Newsfeed;
import com.velvotro.scalablevideoview.ScalableVideoView;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.HeightWrappingViewPager;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.SeeMoreTextView;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder classes are static and bound with ButterKnife; all row logic sits in onBindViewHolder and
 * in the listeners it attaches.
 */
public class NewsFeedAdaptorNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source of every row: its list is read on each bind and edited in place by upEnddData,
     * updateList and notifyData, and its totals and pos1 are handed to atLast.
     */
    public NewsFeedResponse feedResponce;
    /**
     * Host callbacks; null until setUpInterface. Listeners read this field when tapped, not when
     * bound, so setting it after rows are shown still reaches them.
     */
    FeedInterface feedInterface;
    /**
     * Caching proxy taken from the application when the adapter is built; video rows play the URL
     * it returns instead of the post's own URL.
     */
    public HttpProxyCacheServer proxy = AppLevel.getProxy(AppLevel.getInstance());
    private final PreferenceManager preferenceManager;
    private final Context context;
    /**
     * When true, the viewer's own posts get no edit and delete items, and the more button is
     * hidden on every row.
     */
    private final boolean isFromSingleFeed;
    private final AudioManager mAudioManager;

    /**
     * The context is used for image loading, the dialer and the menus, and must be able to return
     * the audio service.
     */
    public NewsFeedAdaptorNew(NewsFeedResponse feedResponce, Context context, boolean isFromSingleFeed) {
        this.feedResponce = feedResponce;
        this.context = context;
        this.isFromSingleFeed = isFromSingleFeed;
        preferenceManager = new PreferenceManager(AppLevel.getInstance());
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // isAudio is a static field of VariableBag, so this assignment sets it for all code that
        // reads it, not just for this adapter.
        isAudio = true;
    }

    /**
     * Returns the list held by feedResponce as getNewsfeeds gives it; the adapter adds no copy of
     * its own.
     */
    public List<Newsfeed> getCurrentData() {
        List<Newsfeed> list = feedResponce.getNewsfeeds();
        return list;
    }

    @Override
    public int getItemCount() {
        // feedResponce and its list must be non-null; there is no empty fallback.
        return feedResponce.getNewsfeeds().size();
    }

    /**
     * Feed types are matched ignoring case against FEED_TEXT, FEED_IMAGE and FEED_VIDEO, giving 0,
     * 1 and 2; any other value falls back to 0 and is shown as a text row. getFeedType must not
     * return null.
     */
    @Override
    public int getItemViewType(int position) {
        if (feedResponce.getNewsfeeds().get(position).getFeedType().equalsIgnoreCase(FEED_TEXT))
            return 0;
        else if (feedResponce.getNewsfeeds().get(position).getFeedType().equalsIgnoreCase(FEED_IMAGE))
            return 1;
        else if (feedResponce.getNewsfeeds().get(position).getFeedType().equalsIgnoreCase(FEED_VIDEO))
            return 2;
        return 0;
    }

    /**
     * Rebinds one row from the data as it stands, without changing it.
     */
    public void notifyData(int pos) {
        notifyItemChanged(pos);
    }

    /**
     * The three holder branches repeat the same header, counter, menu and like-avatar steps and
     * differ only in the media part, so a change to one usually belongs in all three. Every
     * listener captures feed and the position given here, so they act on the post and index this
     * row had when it was last bound.
     */
    @SuppressLint({})
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final Newsfeed feed = feedResponce.getNewsfeeds().get(position);
        if (holder instanceof MsgTextHolder) {
            final MsgTextHolder view = (MsgTextHolder) holder;
            view.tv_user_name.setText(capitalize(feed.getUserName()));
            view.tv_block_name.setText(feed.getBlockName());
            displayImageProfile(context, view.cir_profile, feed.getUserProfilePic());
            view.tv_time_post.setText(feed.getModify_date());
            // Built afresh on each bind and captured by the more-button listener; it stays empty
            // unless the viewer owns the post and isFromSingleFeed is false.
            List<PowerMenuItem> powerMenuItems = new ArrayList<>();
            powerMenuItems.clear();
            // Together with the ownership check below, iv_more ends up visible only when societyId
            // is not "0", the viewer wrote the post and isFromSingleFeed is false; the else branch
            // there hides it in every other case.
            if (feed.getSocietyId().equalsIgnoreCase("0"))
                view.iv_more.setVisibility(View.GONE);
            else
                view.iv_more.setVisibility(View.VISIBLE);
            // The save toggle is on only for feedSave equal to "1" ignoring case; null or any
            // other value shows it off.
            view.iv_save.setLiked(feed.getFeedSave() != null && feed.getFeedSave().equalsIgnoreCase("1"));
            // Hidden first so a recycled row never keeps the call button of the post it showed
            // before.
            view.iv_call.setVisibility(View.GONE);
            // Menu titles are the localized strings for edit and delete; the menu's item handler
            // tells the items apart by comparing against the same strings.
            if (feed.getUserId().equalsIgnoreCase(preferenceManager.getRegisteredUserId()) && !isFromSingleFeed) {
                powerMenuItems.add(new PowerMenuItem(preferenceManager.getJSONKeyStringObject("edit"), false));
                powerMenuItems.add(new PowerMenuItem(preferenceManager.getJSONKeyStringObject("delete"), false));
                view.iv_call.setVisibility(View.GONE);
            } else {
                view.iv_more.setVisibility(View.GONE);
                // Other people's posts show a call button only when the mobile has more than two
                // characters: "12" keeps it hidden, "123" shows it, and a tap opens the dialer
                // with that number.
                if (feed.getUserMobile() != null && feed.getUserMobile().length() > 2) {
                    view.iv_call.setVisibility(View.VISIBLE);
                    view.iv_call.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            callDialer(context, feed.getUserMobile());
                        }
                    });
                } else {
                    view.iv_call.setVisibility(View.GONE);
                }
            }

            // The message is shown only when something remains after trimming, so a post whose
            // message is "   " hides the text view.
            if (feed.getFeedMsg() != null && feed.getFeedMsg().trim().length() > 0) {
                view.tv_msg_contain.setContent(feed.getFeedMsg());
                view.tv_msg_contain.setVisibility(View.VISIBLE);
            } else
                view.tv_msg_contain.setVisibility(View.GONE);

            // With a comment list, the count reads its size plus the localized label, so 3
            // comments give "3 " followed by the label; commentStatus "0" picks the no-comment
            // icon and any other value the comment icon, so getCommentStatus must be non-null
            // here. A null list shows the comments_0 string instead.
            if (feed.getNewscomment() != null) {
                view.tv_comment_count.setText(feed.getNewscomment().size() + " " + preferenceManager.getJSONKeyStringObject("comments_timeline"));
                if (!feed.getCommentStatus().equalsIgnoreCase("0"))
                    view.iv_comment.setImageResource(R.drawable.ic_comment_feed);
                else
                    view.iv_comment.setImageResource(R.drawable.ic_no_comment_feed);
            } else {
                view.iv_comment.setImageResource(R.drawable.ic_no_comment_feed);
                view.tv_comment_count.setText(preferenceManager.getJSONKeyStringObject("comments_0"));
            }

            // Likes follow the same pattern: the size plus the likes label, with likeStatus "0"
            // showing the unliked icon and any other value the liked one. A null list shows the
            // likes_0 string and the unliked icon.
            if (feed.getNewslike() != null) {
                view.tv_liks_count.setText(feed.getNewslike().size() + " " + preferenceManager.getJSONKeyStringObject("likes"));
                if (!feed.getLikeStatus().equalsIgnoreCase("0"))
                    view.iv_fav.setImageResource(R.drawable.ic_like_feed);
                else
                    view.iv_fav.setImageResource(R.drawable.ic_unlike_feed);
            } else {
                view.tv_liks_count.setText(preferenceManager.getJSONKeyStringObject("likes_0"));
                view.iv_fav.setImageResource(R.drawable.ic_unlike_feed);
            }

            // Name and avatar both open the author's profile with the same id and name.
            view.tv_user_name.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (feedInterface != null)
                        feedInterface.profile(feed.getUserId(), feed.getUserName());
                }
            });
            view.cir_profile.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (feedInterface != null)
                        feedInterface.profile(feed.getUserId(), feed.getUserName());
                }
            });

            // Sends the status as it was before the tap, "1" when liked and "0" otherwise, and
            // flips the icon at once without waiting for the host. The post's likeStatus is not
            // changed here, so the host must update the data and rebind for the next tap to send
            // the new state.
            view.lin_like.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (feed.getLikeStatus() != null && feed.getLikeStatus().equalsIgnoreCase("1")) {
                        if (feedInterface != null) {
                            feedInterface.like(feed, position, "1");
                            view.iv_fav.setImageResource(R.drawable.ic_unlike_feed);
                        }
                    } else {
                        if (feedInterface != null) {
                            feedInterface.like(feed, position, "0");
                            view.iv_fav.setImageResource(R.drawable.ic_like_feed);
                        }
                    }
                }
            });

            // Opening comments passes the captured post and its bound position.
            view.lin_comment_post.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (feedInterface != null)
                        feedInterface.comment(feed, position);
                }
            });

            // Unlike the other listeners this one reads the post from the list at the bound
            // position when tapped; notifyData(pos, status) is how the adapter stores a new save
            // flag and redraws the row.
            view.iv_save.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (feedInterface != null)
                        feedInterface.clickSave(feedResponce.getNewsfeeds().get(position), position);
                }
            });

            view.iv_more.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Built anew on every tap from this row's items and stored in the adapter-wide
                    // powerMenu field, which the item listener dismisses through; it is tied to
                    // the context's lifecycle only when the context is a LifecycleOwner, otherwise
                    // null is passed.
                    powerMenu = new PowerMenu.Builder(context)
                            .addItemList(powerMenuItems)
                            .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT) // Animation start point (TOP | LEFT).
                            .setMenuRadius(10f) // sets the corner radius.
                            .setMenuShadow(10f) // sets the shadow.
                            .setTextColor(ContextCompat.getColor(context, R.color.black))
                            .setTextGravity(Gravity.CENTER_VERTICAL)
                            .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
                            .setSelectedTextColor(Color.WHITE)
                            .setMenuColor(Color.WHITE)
                            .setAutoDismiss(true)
                            .setLifecycleOwner(context instanceof LifecycleOwner ? (LifecycleOwner) context : null)
                            .setSelectedMenuColor(ContextCompat.getColor(context, R.color.colorPrimary))
                            .setOnMenuItemClickListener(new OnMenuItemClickListener<PowerMenuItem>() {
                                @Override
                                public void onItemClick(int menuPosition, PowerMenuItem item) {
                                    // Items are matched by title, ignoring case, against the same
                                    // localized strings used when they were added; a title
                                    // matching neither does nothing.
                                    if (item.getTitle().toString().equalsIgnoreCase(preferenceManager.getJSONKeyStringObject("edit"))) {
                                        powerMenu.dismiss();
                                        if (feedInterface != null)
                                            feedInterface.clickEdit(feed, position);
                                    } else if (item.getTitle().toString().equalsIgnoreCase(preferenceManager.getJSONKeyStringObject("delete"))) {
                                        powerMenu.dismiss();
                                        if (feedInterface != null)
                                            feedInterface.delete(feed, position);
                                    }
                                }
                            }).build();
                    // Drops the menu below this row's more button.
                    powerMenu.showAsDropDown(view.iv_more);
                }
            });
            // Up to three liker avatars are shown. One like: pro1 shows the viewer's stored photo
            // when likeStatus is "1", otherwise that liker's photo. Two likes: the first two
            // likers. Three or more: if the viewer liked but is not among the first three likers,
            // pro1 shows the viewer's photo and pro2 and pro3 show likers 1 and 2, so with five
            // likes and the viewer fifth, liker 0 is skipped; otherwise likers 0, 1 and 2 appear
            // in order.
            if (feed.getNewslike() != null) {
                if (feed.getNewslike().size() > 0) {
                    view.linLayTotal.setVisibility(View.VISIBLE);
                    if (feed.getNewslike().size() == 1) {
                        view.pro1.setVisibility(View.VISIBLE);
                        view.pro2.setVisibility(View.GONE);
                        view.pro3.setVisibility(View.GONE);
                        if (feed.getLikeStatus().equals("1"))
                            displayImageProfile(context, view.pro1, preferenceManager.getKeyValueString("userProfile"));
                        else
                            displayImageProfile(context, view.pro1, feed.getNewslike().get(0).getUserProfilePic());
                    } else if (feed.getNewslike().size() == 2) {
                        view.pro1.setVisibility(View.VISIBLE);
                        view.pro2.setVisibility(View.VISIBLE);
                        view.pro3.setVisibility(View.GONE);
                        displayImageProfile(context, view.pro1, feed.getNewslike().get(0).getUserProfilePic());
                        displayImageProfile(context, view.pro2, feed.getNewslike().get(1).getUserProfilePic());
                    } else {
                        view.pro1.setVisibility(View.VISIBLE);
                        view.pro2.setVisibility(View.VISIBLE);
                        view.pro3.setVisibility(View.VISIBLE);

                        if (feed.getLikeStatus().equals("1")) {
                            // The viewer is looked for only in the first three entries, comparing
                            // each user id with the registered user id ignoring case.
                            if (!feed.getNewslike().get(0).getUser_id().equalsIgnoreCase(preferenceManager.getRegisteredUserId()) &&
                                    !feed.getNewslike().get(1).getUser_id().equalsIgnoreCase(preferenceManager.getRegisteredUserId()) &&
                                    !feed.getNewslike().get(2).getUser_id().equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                                displayImageProfile(context, view.pro1, preferenceManager.getKeyValueString("userProfile"));
                                displayImageProfile(context, view.pro2, feed.getNewslike().get(1).getUserProfilePic());
                                displayImageProfile(context, view.pro3, feed.getNewslike().get(2).getUserProfilePic());
                            } else {
                                displayImageProfile(context, view.pro1, feed.getNewslike().get(0).getUserProfilePic());
                                displayImageProfile(context, view.pro2, feed.getNewslike().get(1).getUserProfilePic());
                                displayImageProfile(context, view.pro3, feed.getNewslike().get(2).getUserProfilePic());
                            }
                        } else {
                            displayImageProfile(context, view.pro1, feed.getNewslike().get(0).getUserProfilePic());
                            displayImageProfile(context, view.pro2, feed.getNewslike().get(1).getUserProfilePic());
                            displayImageProfile(context, view.pro3, feed.getNewslike().get(2).getUserProfilePic());
                        }
                    }
                } else {
                    // An empty like list hides the whole avatar strip, as a null one does below.
                    view.linLayTotal.setVisibility(View.GONE);
                }
            } else {
                view.linLayTotal.setVisibility(View.GONE);
            }

            // Tapping the strip hands the host the full like list, not just the three faces shown.
            view.linLayTotal.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (feedInterface != null)
                        feedInterface.likeList(feed.getNewslike(), position);
                }
            });
        } else if (holder instanceof MsgImageHolder) {
            // Image posts repeat the header, counter, menu and like-avatar steps of the text
            // branch and add the slider.
            final MsgImageHolder view = (MsgImageHolder) holder;
            view.tv_user_name.setText(capitalize(feed.getUserName()));
            view.tv_block_name.setText(feed.getBlockName());
            displayImageProfile(context, view.cir_profile, feed.getUserProfilePic());
            view.tv_time_post.setText(feed.getModify_date());
            List<PowerMenuItem> powerMenuItems = new ArrayList<>();

            if (feed.getSocietyId().equalsIgnoreCase("0"))
                view.iv_more.setVisibility(View.GONE);
            else
                view.iv_more.setVisibility(View.VISIBLE);
            view.iv_save.setLiked(feed.getFeedSave() != null && feed.getFeedSave().equalsIgnoreCase("1"));
            view.iv_call.setVisibility(View.GONE);
            if (feed.getUserId().equalsIgnoreCase(preferenceManager.getRegisteredUserId()) && !isFromSingleFeed) {
                powerMenuItems.add(new PowerMenuItem(preferenceManager.getJSONKeyStringObject("edit"), false));
                powerMenuItems.add(new PowerMenuItem(preferenceManager.getJSONKeyStringObject("delete"), false));
                view.iv_call.setVisibility(View.GONE);
            } else {
                view.iv_more.setVisibility(View.GONE);
                if (feed.getUserMobile() != null && feed.getUserMobile().length() > 2) {
                    view.iv_call.setVisibility(View.VISIBLE);
                    view.iv_call.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            callDialer(context, feed.getUserMobile());
                        }
                    });
                } else {
                    view.iv_call.setVisibility(View.GONE);
                }
            }
            if (feed.getFeedMsg() != null && feed.getFeedMsg().trim().length() > 0) {
                view.tv_msg_contain.setContent(feed.getFeedMsg());
                view.tv_msg_contain.setVisibility(View.VISIBLE);
            } else
                view.tv_msg_contain.setVisibility(View.GONE);

            // The slider is set up only when the post has at least one image.
            if (feed.getFeedImg() != null && feed.getFeedImg().size() > 0) {
                // A new pager adapter is made at every bind from this post's image list.
                MyCustomPagerAdapter adapter = new MyCustomPagerAdapter(context, feed.getFeedImg(), true);
                view.viewPager.setAdapter(adapter);
                // Links the dot tabs to the pager; passing true lets the tabs refresh when the
                // pager's adapter content changes.
                view.tab_layout.setupWithViewPager(view.viewPager, true);
                // A single image needs neither dots nor counter, so both are hidden.
                if (feed.getFeedImg().size() == 1) {
                    view.tab_layout.setVisibility(View.GONE);
                    view.sliderCount.setVisibility(View.GONE);
                } else {
                    view.tab_layout.setVisibility(View.VISIBLE);
                    view.sliderCount.setVisibility(View.VISIBLE);
                    // The counter starts from the pager's 0-based current item, so item 0 of four
                    // images reads "1 / 4".
                    view.sliderCount.setText("" + (view.viewPager.getCurrentItem() + 1) + " / " + feed.getFeedImg().size());
                    view.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrollStateChanged(int state) {
                            // Refreshed on each scroll-state change from the selected tab rather
                            // than in onPageSelected, which is empty; after a swipe to the third
                            // of four images it reads "3 / 4".
                            view.sliderCount.setText("" + (view.tab_layout.getSelectedTabPosition() + 1) + " / " + feed.getFeedImg().size());
                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                        }
                    });
                }
            }


            // Comment counter and icon follow the same rules as for text posts.
            if (feed.getNewscomment() != null) {
                view.tv_comment_count.setText(feed.getNewscomment().size() + " " + preferenceManager.getJSONKeyStringObject("comments_timeline"));
                if (!feed.getCommentStatus().equalsIgnoreCase("0"))
                    view.iv_comment.setImageResource(R.drawable.ic_comment_feed);
                else
                    view.iv_comment.setImageResource(R.drawable.ic_no_comment_feed);
            } else {
                view.iv_comment.setImageResource(R.drawable.ic_no_comment_feed);
                view.tv_comment_count.setText(preferenceManager.getJSONKeyStringObject("comments_0"));
            }

            // Like counter and icon follow the same rules as for text posts.
            if (feed.getNewslike() != null) {
                view.tv_liks_count.setText(feed.getNewslike().size() + " " + preferenceManager.getJSONKeyStringObject("likes"));
                if (!feed.getLikeStatus().equalsIgnoreCase("0"))
                    view.iv_fav.setImageResource(R.drawable.ic_like_feed);
                else
                    view.iv_fav.setImageResource(R.drawable.ic_unlike_feed);
            } else {
                view.tv_liks_count.setText(preferenceManager.getJSONKeyStringObject("likes_0"));
                view.iv_fav.setImageResource(R.drawable.ic_unlike_feed);
            }

            view.tv_user_name.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (feedInterface != null)
                        feedInterface.profile(feed.getUserId(), feed.getUserName());
                }
            });
            view.cir_profile.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (feedInterface != null)
                        feedInterface.profile(feed.getUserId(), feed.getUserName());
                }
            });

            // Same immediate toggle as for text posts: the old status is sent and only the icon
            // changes here.
            view.lin_like.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (feed.getLikeStatus() != null && feed.getLikeStatus().equalsIgnoreCase("1")) {
                        if (feedInterface != null) {
                            feedInterface.like(feed, position, "1");
                            view.iv_fav.setImageResource(R.drawable.ic_unlike_feed);
                        }
                    } else {
                        if (feedInterface != null) {
                            feedInterface.like(feed, position, "0");
                            view.iv_fav.setImageResource(R.drawable.ic_like_feed);
                        }
                    }
                }
            });

            view.lin_comment_post.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (feedInterface != null)
                        feedInterface.comment(feed, position);
                }
            });

            view.iv_save.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (feedInterface != null)
                        feedInterface.clickSave(feedResponce.getNewsfeeds().get(position), position);
                }
            });

            view.iv_more.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    powerMenu = new PowerMenu.Builder(context)
                            .addItemList(powerMenuItems)
                            .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT) // Animation start point (TOP | LEFT).
                            .setMenuRadius(10f) // sets the corner radius.
                            .setMenuShadow(10f) // sets the shadow.
                            .setTextColor(ContextCompat.getColor(context, R.color.black))
                            .setTextGravity(Gravity.CENTER_VERTICAL)
                            .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
                            .setSelectedTextColor(Color.WHITE)
                            .setMenuColor(Color.WHITE)
                            .setAutoDismiss(true)
                            .setLifecycleOwner(context instanceof LifecycleOwner ? (LifecycleOwner) context : null)
                            .setSelectedMenuColor(ContextCompat.getColor(context, R.color.colorPrimary))
                            .setOnMenuItemClickListener(new OnMenuItemClickListener<PowerMenuItem>() {
                                @Override
                                public void onItemClick(int menuPosition, PowerMenuItem item) {
                                    if (item.getTitle().toString().equalsIgnoreCase(preferenceManager.getJSONKeyStringObject("edit"))) {
                                        powerMenu.dismiss();
                                        if (feedInterface != null)
                                            feedInterface.clickEdit(feed, position);
                                    } else if (item.getTitle().toString().equalsIgnoreCase(preferenceManager.getJSONKeyStringObject("delete"))) {
                                        powerMenu.dismiss();
                                        if (feedInterface != null)
                                            feedInterface.delete(feed, position);
                                    }
                                }
                            }).build();
                    powerMenu.showAsDropDown(view.iv_more);
                }
            });
            // Same three-avatar choice as for text posts, including showing the viewer's own photo
            // first.
            if (feed.getNewslike() != null) {
                if (feed.getNewslike().size() > 0) {
                    view.linLayTotal.setVisibility(View.VISIBLE);
                    if (feed.getNewslike().size() == 1) {
                        view.pro1.setVisibility(View.VISIBLE);
                        view.pro2.setVisibility(View.GONE);
                        view.pro3.setVisibility(View.GONE);
                        if (feed.getLikeStatus().equals("1"))
                            displayImageProfile(context, view.pro1, preferenceManager.getKeyValueString("userProfile"));
                        else
                            displayImageProfile(context, view.pro1, feed.getNewslike().get(0).getUserProfilePic());
                    } else if (feed.getNewslike().size() == 2) {
                        view.pro1.setVisibility(View.VISIBLE);
                        view.pro2.setVisibility(View.VISIBLE);
                        view.pro3.setVisibility(View.GONE);
                        displayImageProfile(context, view.pro1, feed.getNewslike().get(0).getUserProfilePic());
                        displayImageProfile(context, view.pro2, feed.getNewslike().get(1).getUserProfilePic());
                    } else {
                        view.pro1.setVisibility(View.VISIBLE);
                        view.pro2.setVisibility(View.VISIBLE);
                        view.pro3.setVisibility(View.VISIBLE);

                        if (feed.getLikeStatus().equals("1")) {
                            if (!feed.getNewslike().get(0).getUser_id().equalsIgnoreCase(preferenceManager.getRegisteredUserId()) &&
                                    !feed.getNewslike().get(1).getUser_id().equalsIgnoreCase(preferenceManager.getRegisteredUserId()) &&
                                    !feed.getNewslike().get(2).getUser_id().equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                                displayImageProfile(context, view.pro1, preferenceManager.getKeyValueString("userProfile"));
                                displayImageProfile(context, view.pro2, feed.getNewslike().get(1).getUserProfilePic());
                                displayImageProfile(context, view.pro3, feed.getNewslike().get(2).getUserProfilePic());
                            } else {
                                displayImageProfile(context, view.pro1, feed.getNewslike().get(0).getUserProfilePic());
                                displayImageProfile(context, view.pro2, feed.getNewslike().get(1).getUserProfilePic());
                                displayImageProfile(context, view.pro3, feed.getNewslike().get(2).getUserProfilePic());
                            }
                        } else {
                            displayImageProfile(context, view.pro1, feed.getNewslike().get(0).getUserProfilePic());
                            displayImageProfile(context, view.pro2, feed.getNewslike().get(1).getUserProfilePic());
                            displayImageProfile(context, view.pro3, feed.getNewslike().get(2).getUserProfilePic());
                        }
                    }
                } else {
                    view.linLayTotal.setVisibility(View.GONE);
                }
            } else {
                view.linLayTotal.setVisibility(View.GONE);
            }

            view.linLayTotal.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (feedInterface != null)
                        feedInterface.likeList(feed.getNewslike(), position);
                }
            });
        } else if (holder instanceof MsgVideoHolder) {
            // Video posts repeat the shared steps and add the player set-up.
            final MsgVideoHolder view = (MsgVideoHolder) holder;
            view.tv_user_name.setText(capitalize(feed.getUserName()));
            view.tv_block_name.setText(feed.getBlockName());
            displayImageProfile(context, view.cir_profile, feed.getUserProfilePic());
            view.tv_time_post.setText(feed.getModify_date());

            List<PowerMenuItem> powerMenuItems = new ArrayList<>();
            if (feed.getSocietyId().equalsIgnoreCase("0"))
                view.iv_more.setVisibility(View.GONE);
            else
                view.iv_more.setVisibility(View.VISIBLE);
            view.iv_save.setLiked(feed.getFeedSave() != null && feed.getFeedSave().equalsIgnoreCase("1"));
            view.iv_call.setVisibility(View.GONE);
            if (feed.getUserId().equalsIgnoreCase(preferenceManager.getRegisteredUserId()) && !isFromSingleFeed) {
                powerMenuItems.add(new PowerMenuItem(preferenceManager.getJSONKeyStringObject("edit"), false));
                powerMenuItems.add(new PowerMenuItem(preferenceManager.getJSONKeyStringObject("delete"), false));
                view.iv_call.setVisibility(View.GONE);
            } else {
                view.iv_more.setVisibility(View.GONE);
                if (feed.getUserMobile() != null && feed.getUserMobile().length() > 2) {
                    view.iv_call.setVisibility(View.VISIBLE);
                    view.iv_call.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            callDialer(context, feed.getUserMobile());
                        }
                    });
                } else {
                    view.iv_call.setVisibility(View.GONE);
                }
            }
            if (feed.getFeedMsg() != null && feed.getFeedMsg().trim().length() > 0) {
                view.tv_msg_contain.setContent(feed.getFeedMsg());
                view.tv_msg_contain.setVisibility(View.VISIBLE);
            } else
                view.tv_msg_contain.setVisibility(View.GONE);

            // A thumbnail is loaded only for a URL longer than ten characters.
            if (feed.getVideoThumb() != null && feed.getVideoThumb().length() > 10) {
                displayImageViewURL(context, view.jc_video.thumbImageView, feed.getVideoThumb());
            }
            // The post's video URL goes through the caching proxy, and the player is given the
            // proxied address.
            String proxyUrl = proxy.getProxyUrl(feed.getFeedVideo());
            view.jc_video.setUp(proxyUrl, 2, "");
            // Both top bars of the player are hidden in feed rows.
            view.jc_video.layout_top.setVisibility(View.GONE);
            view.jc_video.topContainer.setVisibility(View.GONE);
            if (feed.getNewscomment() != null) {
                view.tv_comment_count.setText(feed.getNewscomment().size() + " " + preferenceManager.getJSONKeyStringObject("comments_timeline"));
                if (!feed.getCommentStatus().equalsIgnoreCase("0"))
                    view.iv_comment.setImageResource(R.drawable.ic_comment_feed);
                else
                    view.iv_comment.setImageResource(R.drawable.ic_no_comment_feed);
            } else {
                view.iv_comment.setImageResource(R.drawable.ic_no_comment_feed);
                view.tv_comment_count.setText(preferenceManager.getJSONKeyStringObject("comments_0"));
            }

            if (feed.getNewslike() != null) {
                view.tv_liks_count.setText(feed.getNewslike().size() + " " + preferenceManager.getJSONKeyStringObject("likes"));
                if (!feed.getLikeStatus().equalsIgnoreCase("0"))
                    view.iv_fav.setImageResource(R.drawable.ic_like_feed);
                else
                    view.iv_fav.setImageResource(R.drawable.ic_unlike_feed);
            } else {
                view.tv_liks_count.setText(preferenceManager.getJSONKeyStringObject("likes_0"));
                view.iv_fav.setImageResource(R.drawable.ic_unlike_feed);
            }

            view.tv_user_name.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (feedInterface != null)
                        feedInterface.profile(feed.getUserId(), feed.getUserName());
                }
            });
            view.cir_profile.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (feedInterface != null)
                        feedInterface.profile(feed.getUserId(), feed.getUserName());
                }
            });

            // Same immediate toggle as for the other post kinds.
            view.lin_like.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (feed.getLikeStatus() != null && feed.getLikeStatus().equalsIgnoreCase("1")) {
                        if (feedInterface != null) {
                            feedInterface.like(feed, position, "1");
                            view.iv_fav.setImageResource(R.drawable.ic_unlike_feed);
                        }
                    } else {
                        if (feedInterface != null) {
                            feedInterface.like(feed, position, "0");
                            view.iv_fav.setImageResource(R.drawable.ic_like_feed);
                        }
                    }
                }
            });

            view.lin_comment_post.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (feedInterface != null)
                        feedInterface.comment(feed, position);
                }
            });

            view.iv_save.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (feedInterface != null)
                        feedInterface.clickSave(feedResponce.getNewsfeeds().get(position), position);
                }
            });

            view.iv_more.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    powerMenu = new PowerMenu.Builder(context)
                            .addItemList(powerMenuItems)
                            .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT) // Animation start point (TOP | LEFT).
                            .setMenuRadius(10f) // sets the corner radius.
                            .setMenuShadow(10f) // sets the shadow.
                            .setTextColor(ContextCompat.getColor(context, R.color.black))
                            .setTextGravity(Gravity.CENTER_VERTICAL)
                            .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
                            .setSelectedTextColor(Color.WHITE)
                            .setMenuColor(Color.WHITE)
                            .setAutoDismiss(true)
                            .setLifecycleOwner(context instanceof LifecycleOwner ? (LifecycleOwner) context : null)
                            .setSelectedMenuColor(ContextCompat.getColor(context, R.color.colorPrimary))
                            .setOnMenuItemClickListener(new OnMenuItemClickListener<PowerMenuItem>() {
                                @Override
                                public void onItemClick(int menuPosition, PowerMenuItem item) {
                                    if (item.getTitle().toString().equalsIgnoreCase(preferenceManager.getJSONKeyStringObject("edit"))) {
                                        powerMenu.dismiss();
                                        if (feedInterface != null)
                                            feedInterface.clickEdit(feed, position);
                                    } else if (item.getTitle().toString().equalsIgnoreCase(preferenceManager.getJSONKeyStringObject("delete"))) {
                                        powerMenu.dismiss();
                                        if (feedInterface != null)
                                            feedInterface.delete(feed, position);
                                    }
                                }
                            }).build();
                    powerMenu.showAsDropDown(view.iv_more);
                }
            });
            // Same three-avatar choice as for text posts.
            if (feed.getNewslike() != null) {
                if (feed.getNewslike().size() > 0) {
                    view.linLayTotal.setVisibility(View.VISIBLE);
                    if (feed.getNewslike().size() == 1) {
                        view.pro1.setVisibility(View.VISIBLE);
                        view.pro2.setVisibility(View.GONE);
                        view.pro3.setVisibility(View.GONE);
                        if (feed.getLikeStatus().equals("1"))
                            displayImageProfile(context, view.pro1, preferenceManager.getKeyValueString("userProfile"));
                        else
                            displayImageProfile(context, view.pro1, feed.getNewslike().get(0).getUserProfilePic());
                    } else if (feed.getNewslike().size() == 2) {
                        view.pro1.setVisibility(View.VISIBLE);
                        view.pro2.setVisibility(View.VISIBLE);
                        view.pro3.setVisibility(View.GONE);
                        displayImageProfile(context, view.pro1, feed.getNewslike().get(0).getUserProfilePic());
                        displayImageProfile(context, view.pro2, feed.getNewslike().get(1).getUserProfilePic());
                    } else {
                        view.pro1.setVisibility(View.VISIBLE);
                        view.pro2.setVisibility(View.VISIBLE);
                        view.pro3.setVisibility(View.VISIBLE);

                        if (feed.getLikeStatus().equals("1")) {
                            if (!feed.getNewslike().get(0).getUser_id().equalsIgnoreCase(preferenceManager.getRegisteredUserId()) &&
                                    !feed.getNewslike().get(1).getUser_id().equalsIgnoreCase(preferenceManager.getRegisteredUserId()) &&
                                    !feed.getNewslike().get(2).getUser_id().equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                                displayImageProfile(context, view.pro1, preferenceManager.getKeyValueString("userProfile"));
                                displayImageProfile(context, view.pro2, feed.getNewslike().get(1).getUserProfilePic());
                                displayImageProfile(context, view.pro3, feed.getNewslike().get(2).getUserProfilePic());
                            } else {
                                displayImageProfile(context, view.pro1, feed.getNewslike().get(0).getUserProfilePic());
                                displayImageProfile(context, view.pro2, feed.getNewslike().get(1).getUserProfilePic());
                                displayImageProfile(context, view.pro3, feed.getNewslike().get(2).getUserProfilePic());
                            }
                        } else {
                            displayImageProfile(context, view.pro1, feed.getNewslike().get(0).getUserProfilePic());
                            displayImageProfile(context, view.pro2, feed.getNewslike().get(1).getUserProfilePic());
                            displayImageProfile(context, view.pro3, feed.getNewslike().get(2).getUserProfilePic());
                        }
                    }
                } else {
                    view.linLayTotal.setVisibility(View.GONE);
                }
            } else {
                view.linLayTotal.setVisibility(View.GONE);
            }

            view.linLayTotal.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (feedInterface != null)
                        feedInterface.likeList(feed.getNewslike(), position);
                }
            });
        }

        //--------------pagination
        if (!(feedResponce.getNewsfeeds().size() - position == 4)) {
            // Pagination: only the row exactly four from the end goes on. With 20 posts, binding
            // position 16 (20 - 16 = 4) asks for more; every other position returns here, and a
            // list of fewer than four posts never asks.
            return;
        }
        if (feedInterface == null) {
            // Without a host there is nobody to load the next page.
            return;
        }
        // Hands the host the bound position, the total feed count as a string, the society total
        // parsed to an int, pos1 and the current list size. getTotalSocietyFeed must be a decimal
        // integer or parseInt throws during binding. Scrolling back over this row rebinds it and
        // calls atLast again.
        feedInterface.atLast(true, position, feedResponce.getTotalFeed(), Integer.parseInt(feedResponce.getTotalSocietyFeed()), feedResponce.getPos1(), feedResponce.getNewsfeeds().size());
    }

    /**
     * View types from getItemViewType pick the layout: 0 text, 1 image, 2 video; any other value
     * gets the text layout, matching the fallback there.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_feed_msg_text, viewGroup, false);
            return new MsgTextHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_feed_msg_image, viewGroup, false);
            return new MsgImageHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_feed_msg_video, viewGroup, false);
            return new MsgVideoHolder(view);
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_feed_msg_text, viewGroup, false);
        return new MsgTextHolder(view);
    }

    /**
     * Text row views. ButterKnife fills these public fields from the row layout through
     * NewsFeedAdaptorNew$MsgTextHolder_ViewBinding, so field names and types must stay in step
     * with that class.
     */
    public static class MsgTextHolder extends RecyclerView.ViewHolder {
        @SuppressLint({})
        @BindView(R.id.cir_profile)
        public CircularImageView cir_profile;

        @SuppressLint({})
        @BindView(R.id.pro1)
        public CircularImageView pro1;

        @SuppressLint({})
        @BindView(R.id.pro2)
        public CircularImageView pro2;

        @SuppressLint({})
        @BindView(R.id.pro3)
        public CircularImageView pro3;

        @SuppressLint({})
        @BindView(R.id.tv_user_name)
        public FincasysTextView tv_user_name;

        @SuppressLint({})
        @BindView(R.id.tv_block_name)
        public FincasysTextView tv_block_name;

        @SuppressLint({})
        @BindView(R.id.tv_time_post)
        public FincasysTextView tv_time_post;

        @SuppressLint({})
        @BindView(R.id.tv_msg_contain)
        public SeeMoreTextView tv_msg_contain;

        @SuppressLint({})
        @BindView(R.id.lin_like)
        public LinearLayout lin_like;

        @SuppressLint({})
        @BindView(R.id.tv_liks_count)
        public FincasysTextView tv_liks_count;

        @SuppressLint({})
        @BindView(R.id.lin_comment_post)
        public LinearLayout lin_comment_post;

        @SuppressLint({})
        @BindView(R.id.tv_comment_count)
        public FincasysTextView tv_comment_count;

        @SuppressLint({})
        @BindView(R.id.linLayTotal)
        public LinearLayout linLayTotal;

        @SuppressLint({})
        @BindView(R.id.iv_save)
        public LikeButton iv_save;

        @SuppressLint({})
        @BindView(R.id.iv_fav)
        public ImageView iv_fav;

        @SuppressLint({})
        @BindView(R.id.iv_comment)
        public ImageView iv_comment;

        @SuppressLint({})
        @BindView(R.id.lin_save_post)
        public LinearLayout lin_save_post;

        @SuppressLint({})
        @BindView(R.id.iv_more)
        public ImageView iv_more;

        @SuppressLint({})
        @BindView(R.id.iv_call)
        public ImageView iv_call;

        public MsgTextHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field before the holder reaches the adapter; the returned
            // Unbinder is not kept, so the fields stay set for the holder's lifetime.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Image row: the shared views plus viewPager, tab_layout and sliderCount for the slider,
     * filled through its own binding class.
     */
    public static class MsgImageHolder extends RecyclerView.ViewHolder {
        @SuppressLint({})
        @BindView(R.id.cir_profile)
        public CircularImageView cir_profile;

        @SuppressLint({})
        @BindView(R.id.pro1)
        public CircularImageView pro1;

        @SuppressLint({})
        @BindView(R.id.pro2)
        public CircularImageView pro2;

        @SuppressLint({})
        @BindView(R.id.pro3)
        public CircularImageView pro3;

        @SuppressLint({})
        @BindView(R.id.tv_user_name)
        public FincasysTextView tv_user_name;

        @SuppressLint({})
        @BindView(R.id.tv_block_name)
        public FincasysTextView tv_block_name;

        @SuppressLint({})
        @BindView(R.id.tv_time_post)
        public FincasysTextView tv_time_post;

        @SuppressLint({})
        @BindView(R.id.tv_msg_contain)
        public SeeMoreTextView tv_msg_contain;

        @SuppressLint({})
        @BindView(R.id.lin_like)
        public LinearLayout lin_like;

        @SuppressLint({})
        @BindView(R.id.tv_liks_count)
        public FincasysTextView tv_liks_count;

        @SuppressLint({})
        @BindView(R.id.lin_comment_post)
        public LinearLayout lin_comment_post;

        @SuppressLint({})
        @BindView(R.id.tv_comment_count)
        public FincasysTextView tv_comment_count;

        @SuppressLint({})
        @BindView(R.id.viewPager)
        public HeightWrappingViewPager viewPager;

        @SuppressLint({})
        @BindView(R.id.tab_layout)
        public TabLayout tab_layout;

        @SuppressLint({})
        @BindView(R.id.sliderCount)
        public FincasysTextView sliderCount;

        @SuppressLint({})
        @BindView(R.id.linLayTotal)
        public LinearLayout linLayTotal;

        @SuppressLint({})
        @BindView(R.id.iv_save)
        public LikeButton iv_save;

        @SuppressLint({})
        @BindView(R.id.iv_fav)
        public ImageView iv_fav;

        @SuppressLint({})
        @BindView(R.id.iv_comment)
        public ImageView iv_comment;

        @SuppressLint({})
        @BindView(R.id.lin_save_post)
        public LinearLayout lin_save_post;

        @SuppressLint({})
        @BindView(R.id.iv_more)
        public ImageView iv_more;

        @SuppressLint({})
        @BindView(R.id.iv_call)
        public ImageView iv_call;

        public MsgImageHolder(@NonNull View itemView) {
            super(itemView);
            // Same binding step as the text holder.
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Video row: the shared views plus the player, held in jc_video but found under the id
     * video_view.
     */
    public static class MsgVideoHolder extends RecyclerView.ViewHolder {
        @SuppressLint({})
        @BindView(R.id.cir_profile)
        public CircularImageView cir_profile;

        @SuppressLint({})
        @BindView(R.id.pro1)
        public CircularImageView pro1;

        @SuppressLint({})
        @BindView(R.id.pro2)
        public CircularImageView pro2;

        @SuppressLint({})
        @BindView(R.id.pro3)
        public CircularImageView pro3;

        @SuppressLint({})
        @BindView(R.id.tv_user_name)
        public FincasysTextView tv_user_name;

        @SuppressLint({})
        @BindView(R.id.tv_block_name)
        public FincasysTextView tv_block_name;

        @SuppressLint({})
        @BindView(R.id.tv_time_post)
        public FincasysTextView tv_time_post;

        @SuppressLint({})
        @BindView(R.id.tv_msg_contain)
        public SeeMoreTextView tv_msg_contain;

        @SuppressLint({})
        @BindView(R.id.lin_like)
        public LinearLayout lin_like;

        @SuppressLint({})
        @BindView(R.id.tv_liks_count)
        public FincasysTextView tv_liks_count;

        @SuppressLint({})
        @BindView(R.id.lin_comment_post)
        public LinearLayout lin_comment_post;

        @SuppressLint({})
        @BindView(R.id.tv_comment_count)
        public FincasysTextView tv_comment_count;

        @SuppressLint({})
        @BindView(R.id.video_view)
        public JCVideoPlayerStandard jc_video;

        @SuppressLint({})
        @BindView(R.id.linLayTotal)
        public LinearLayout linLayTotal;

        @SuppressLint({})
        @BindView(R.id.iv_save)
        public LikeButton iv_save;

        @SuppressLint({})
        @BindView(R.id.iv_fav)
        public ImageView iv_fav;

        @SuppressLint({})
        @BindView(R.id.iv_comment)
        public ImageView iv_comment;

        @SuppressLint({})
        @BindView(R.id.lin_save_post)
        public LinearLayout lin_save_post;

        @SuppressLint({})
        @BindView(R.id.iv_more)
        public ImageView iv_more;

        @SuppressLint({})
        @BindView(R.id.iv_call)
        public ImageView iv_call;

        public MsgVideoHolder(@NonNull View itemView) {
            super(itemView);
            // Same binding step as the other holders.
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * May be called before or after rows are bound, since listeners read feedInterface only when
     * tapped; passing null turns off every callback.
     */
    public void setUpInterface(FeedInterface feedInt) {
        this.feedInterface = feedInt;
    }

    /**
     * Replaces the whole response, including the totals and pos1 later passed to atLast, and
     * redraws every row.
     */
    public void upDate(NewsFeedResponse feedRespond) {
        feedResponce = feedRespond;
        notifyDataSetChanged();
    }

    /**
     * Appends a fetched page to the current list. Only pos1 and totalFeed are copied over; the
     * society total keeps its earlier value. The new rows are reported as inserted after the old
     * ones, whatever laptops says (the screens pass the row that asked for the page): with 10 rows
     * and 10 new ones, rows 10 to 19 are inserted.
     */
    public void upEnddData(NewsFeedResponse detailsList, int laptops) {
        // Size taken before addAll, so it is the index of the first new row.
        int oldSize = feedResponce.getNewsfeeds().size();
        feedResponce.getNewsfeeds().addAll(detailsList.getNewsfeeds());
        feedResponce.setPos1(detailsList.getPos1());
        feedResponce.setTotalFeed(detailsList.getTotalFeed());
        notifyItemRangeInserted(oldSize, detailsList.getNewsfeeds().size());
    }

    /**
     * Replaces the rows in place while keeping the response's totals and pos1. If getCur is the
     * very list getNewsfeeds returns, clear empties it before addAll runs and no rows remain.
     */
    public void updateList(List<Newsfeed> getCur) {
        feedResponce.getNewsfeeds().clear();
        feedResponce.getNewsfeeds().addAll(getCur);
        notifyDataSetChanged();
    }

    /**
     * Stores the new save flag on the post at pos, which must be a valid index, and redraws its
     * row; binding then shows the save toggle on when status is "1" ignoring case.
     */
    public void notifyData(int pos, String status) {
        feedResponce.getNewsfeeds().get(pos).setFeedSave(status);
        notifyItemChanged(pos);
    }

    /**
     * The id is the position itself, so it names a slot in the list rather than a particular post.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Callbacks the host supplies for actions a row cannot finish itself; the adapter passes the
     * post and the position the row was bound at.
     */
    public interface FeedInterface {
        void profile(String userId, String userName);

        /**
         * likeStatus is the post's status before the tap: "1" means it was liked, "0" that it was
         * not.
         */
        void like(Newsfeed feed, int postion, String likeStatus);

        void comment(Newsfeed feed, int postion);

        void fullVideoView(ScalableVideoView sv_video, String url);

        void delete(Newsfeed feed, int postion);

        void clickEdit(Newsfeed feed, int postion);

        /**
         * Receives the post read from the list at tap time, not the one captured at bind.
         */
        void clickSave(Newsfeed feed, int postion);

        void likeList(List<Like> like, int postion);

        void playVid(ScalableVideoView sv_video, ImageView video_iv);

        /**
         * Called from onBindViewHolder when the row four from the end is bound; b is always true
         * there, pos is that row's position and lo the list size at that moment.
         */
        void atLast(boolean b, int pos, String totalFeed, int podcastAsspnTotal, int pos1, int lo);
    }

    /**
     * Shared by all rows: each more-button tap overwrites it with the newly built menu, and the
     * item listener dismisses through it.
     */
    public PowerMenu powerMenu;

}
