/*
 * Holds the parsed JSON reply for a page of feed posts. The top level carries status, message, the
 * post list, and paging and count values. Each Newsfeed entry nests lists of FeedImg photos, Like
 * entries, and Comment entries with their SubComment replies, plus CommentsItem entries read from
 * a separate "comments" key. Gson fills every field from its @SerializedName key; setters on the
 * like, save and comment values and on the paging values allow in-place updates after parsing. All
 * types implement Serializable, and the transient secound flag survives neither Gson nor Java
 * serialization.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The society feed: a page of posts with their photos, likes and comments, and the paging and badge counts.
 */
public class NewsFeedResponse implements Serializable {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    /**
     * Null when the "newsfeed" key is absent, and empty for an empty array.
     */
    @SerializedName("newsfeed")
    private List<Newsfeed> newsfeeds;
    /**
     * pos1 and videoDuration are ints, so an absent key reads as 0, while totalFeed and
     * totalSocietyFeed are Strings that read as null. Comparing pos1 with a total needs the total
     * parsed first; for example, Integer.parseInt("40") gives 40.
     */
    @SerializedName("pos1")
    private int pos1;
    @SerializedName("total_feed")
    private String totalFeed;
    @SerializedName("total_society_feed")
    private String totalSocietyFeed;
    @SerializedName("unread_notification")
    private int unreadNotification;
    @SerializedName("video_duration")
    private int videoDuration;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * getNewsfeeds and getNewsfeed return the same list reference, not copies, so removing a post
     * through one changes what the other returns.
     */
    public List<Newsfeed> getNewsfeeds() {
        return newsfeeds;
    }

    public List<Newsfeed> getNewsfeed() {
        return newsfeeds;
    }

    public int getPos1() {
        return pos1;
    }

    /**
     * The paging setters overwrite the pos1 and totalFeed values received from the server, and
     * nothing here checks them against each other or the list size.
     */
    public void setPos1(int pos1) {
        this.pos1 = pos1;
    }

    public String getTotalFeed() {
        return totalFeed;
    }

    public void setTotalFeed(String totalFeed) {
        this.totalFeed = totalFeed;
    }

    public String getTotalSocietyFeed() {
        return totalSocietyFeed;
    }

    public int getUnreadNotification() {
        return unreadNotification;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    /**
     * One post. Text, media and author fields are read-only after parsing. likeStatus, feedSave,
     * commentStatus, comment_count and the like and comment lists have setters, so they can be
     * changed in place.
     */
    public static class Newsfeed implements Serializable {
        @SerializedName("feed_id")
        private String feedId;
        @SerializedName("society_id")
        private String societyId;
        @SerializedName("user_id")
        private String userId;
        @SerializedName("user_name")
        private String userName;
        @SerializedName("block_name")
        private String blockName;
        @SerializedName("user_mobile")
        private String userMobile;
        @SerializedName("user_profile_pic")
        private String userProfilePic;
        @SerializedName("feed_msg")
        private String feedMsg;
        /**
         * feedType, likeStatus, feedSave and commentStatus are raw strings with no allowed values
         * defined here, so any branching on them compares text.
         */
        @SerializedName("feed_type")
        private String feedType;
        @SerializedName("feed_video")
        private String feedVideo;
        @SerializedName("video_thumb")
        private String videoThumb;
        @SerializedName("modify_date")
        private String modify_date;
        @SerializedName("like_status")
        private String likeStatus;
        @SerializedName("feed_save")
        private String feedSave;
        @SerializedName("comment_status")
        private String commentStatus;
        /**
         * comment_count is a string kept apart from the comment lists, so setNewscomment does not
         * change it. A caller that adds a comment has to update both, for example setting "3"
         * after the third comment.
         */
        @SerializedName("comment_count")
        private String comment_count;
        /**
         * Null when "feed_img" is absent; each element wraps one image string under a key of the
         * same name.
         */
        @SerializedName("feed_img")
        private List<FeedImg> feedImg;
        @SerializedName("like")
        private List<Like> newslike;
        /**
         * A post has two comment shapes. "comment" becomes Comment objects with ids, dates and
         * nested replies, and "comments" becomes the lighter CommentsItem with only user and text.
         * Each list is null when its key is missing.
         */
        @SerializedName("comment")
        private List<Comment> newscomment;
        @SerializedName("comments")
        private List<CommentsItem> comments;
        /**
         * Gson neither reads nor writes transient fields, and Java serialization drops them. This
         * flag is false after every parse and after a serialization round trip, and holds only
         * what setSecound stores.
         */
        private transient boolean secound;

        public String getFeedId() {
            return feedId;
        }

        public String getSocietyId() {
            return societyId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getBlockName() {
            return blockName;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getUserProfilePic() {
            return userProfilePic;
        }

        public String getFeedMsg() {
            return feedMsg;
        }

        public String getFeedType() {
            return feedType;
        }

        public String getFeedVideo() {
            return feedVideo;
        }

        public String getVideoThumb() {
            return videoThumb;
        }

        public String getModify_date() {
            return modify_date;
        }

        public String getLikeStatus() {
            return likeStatus;
        }

        public void setLikeStatus(String likeStatus) {
            this.likeStatus = likeStatus;
        }

        public String getFeedSave() {
            return feedSave;
        }

        public void setFeedSave(String feedSave) {
            this.feedSave = feedSave;
        }

        public String getCommentStatus() {
            return commentStatus;
        }

        public void setCommentStatus(String commentStatus) {
            this.commentStatus = commentStatus;
        }

        public String getComment_count() {
            return comment_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public List<FeedImg> getFeedImg() {
            return feedImg;
        }

        public List<Like> getNewslike() {
            return newslike;
        }

        public void setNewslike(List<Like> newslike) {
            this.newslike = newslike;
        }

        public List<Comment> getNewscomment() {
            return newscomment;
        }

        public void setNewscomment(List<Comment> newscomment) {
            this.newscomment = newscomment;
        }

        public List<CommentsItem> getComments() {
            return comments;
        }

        public void setComments(List<CommentsItem> comments) {
            this.comments = comments;
        }

        public boolean isSecound() {
            return secound;
        }

        public void setSecound(boolean secound) {
            this.secound = secound;
        }
    }

    /**
     * Wraps one image string; its nested "feed_img" key repeats the name used for the image list
     * on Newsfeed.
     */
    public static class FeedImg implements Serializable {
        @SerializedName("feed_img")
        private String feedImg;

        public String getFeedImg() {
            return feedImg;
        }

        public void setFeedImg(String feedImg) {
            this.feedImg = feedImg;
        }
    }

    /**
     * One like on a post. The post's likeStatus string is held separately from this list, so the
     * two can disagree unless both are updated.
     */
    public static class Like implements Serializable {
        @SerializedName("feed_id")
        private String feedId;
        @SerializedName("user_id")
        private String user_id;
        @SerializedName("user_name")
        private String user_name;
        @SerializedName("block_name")
        private String block_name;
        @SerializedName("user_profile_pic")
        private String userProfilePic;

        public String getFeedId() {
            return feedId;
        }

        public void setFeedId(String feedId) {
            this.feedId = feedId;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getBlock_name() {
            return block_name;
        }

        public void setBlock_name(String block_name) {
            this.block_name = block_name;
        }

        public String getUserProfilePic() {
            return userProfilePic;
        }

        public void setUserProfilePic(String userProfilePic) {
            this.userProfilePic = userProfilePic;
        }
    }

    /**
     * A top-level comment. Only commentId and feedId lack setters, so a caller can rewrite the
     * author and text fields but not the comment's identity.
     */
    public static class Comment implements Serializable {
        @SerializedName("comment_id")
        private String commentId;
        @SerializedName("feed_id")
        private String feedId;
        @SerializedName("user_id")
        private String user_id;
        @SerializedName("user_name")
        private String user_name;
        @SerializedName("block_name")
        private String block_name;
        @SerializedName("user_profile_pic")
        private String user_profile_pic;
        @SerializedName("msg")
        private String msg;
        @SerializedName("modify_date")
        private String modify_date;
        /**
         * Gson builds Comment through its no-argument constructor, which runs this initializer. A
         * reply without "sub_comment" therefore gives an empty list, while an explicit JSON null
         * overwrites it with null.
         */
        @SerializedName("sub_comment")
        private List<SubComment> subComment = new ArrayList<>();

        public String getCommentId() {
            return commentId;
        }

        public String getFeedId() {
            return feedId;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getBlock_name() {
            return block_name;
        }

        public void setBlock_name(String block_name) {
            this.block_name = block_name;
        }

        public String getUser_profile_pic() {
            return user_profile_pic;
        }

        public void setUser_profile_pic(String user_profile_pic) {
            this.user_profile_pic = user_profile_pic;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getModify_date() {
            return modify_date;
        }

        public void setModify_date(String modify_date) {
            this.modify_date = modify_date;
        }

        /**
         * Returns the live list, not a copy; with no setter, adding to or removing from it is the
         * only way to change this comment's replies.
         */
        public List<SubComment> getSubComment() {
            return subComment;
        }
    }

    /**
     * A reply nested under a Comment. parentCommentId is read from "parent_comment_id" and, like
     * commentId, has no setter, while the author and text fields can be rewritten.
     */
    public static class SubComment implements Serializable {
        @SerializedName("comment_id")
        private String commentId;
        @SerializedName("parent_comment_id")
        private String parentCommentId;
        @SerializedName("user_id")
        private String user_id;
        @SerializedName("user_name")
        private String user_name;
        @SerializedName("block_name")
        private String block_name;
        @SerializedName("user_profile_pic")
        private String user_profile_pic;
        @SerializedName("msg")
        private String msg;
        @SerializedName("modify_date")
        private String modify_date;

        public String getCommentId() {
            return commentId;
        }

        public String getParentCommentId() {
            return parentCommentId;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getBlock_name() {
            return block_name;
        }

        public void setBlock_name(String block_name) {
            this.block_name = block_name;
        }

        public String getUser_profile_pic() {
            return user_profile_pic;
        }

        public void setUser_profile_pic(String user_profile_pic) {
            this.user_profile_pic = user_profile_pic;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getModify_date() {
            return modify_date;
        }

        public void setModify_date(String modify_date) {
            this.modify_date = modify_date;
        }
    }

    /**
     * Element of the "comments" array. It carries no comment id or date, so this class alone
     * cannot match its entries to Comment objects.
     */
    public static class CommentsItem implements Serializable {
        @SerializedName("user_id")
        private String userId;
        @SerializedName("user_name")
        private String userName;
        @SerializedName("comment_text")
        private String commentText;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCommentText() {
            return commentText;
        }

        public void setCommentText(String commentText) {
            this.commentText = commentText;
        }
    }
}
