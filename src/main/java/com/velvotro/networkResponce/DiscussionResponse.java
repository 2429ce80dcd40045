/*
 * Models the forum reply as three levels: Discussion entries, each holding Comment entries, each
 * holding SubComment replies, with nothing deeper. Gson fills them by their @SerializedName keys.
 * A mute value comes both for the whole feature, as the string discussionMute, and per forum, as
 * the boolean mute. All nested types are Serializable, so a response can be serialized down to its
 * replies.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The society's discussion forums, each with its comments and their replies.
 */
public class DiscussionResponse implements Serializable {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    /**
     * A string, unlike Discussion.mute; compare it as text, and expect null when the key is
     * absent.
     */
    @SerializedName("discussion_mute")
    private String discussionMute;
    @SerializedName("discussion")
    private List<Discussion> discussion;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getDiscussionMute() {
        return discussionMute;
    }

    /**
     * Returns the parsed list itself, not a copy.
     */
    public List<Discussion> getDiscussion() {
        return discussion;
    }

    public static class Discussion implements Serializable {
        @SerializedName("discussion_forum_id")
        private String discussionForumId;
        @SerializedName("user_id")
        private String userId;
        @SerializedName("discussion_forum_title")
        private String discussionForumTitle;
        @SerializedName("discussion_forum_description")
        private String discussionForumDescription;
        /**
         * The text fields of a forum, audience, photo, file and dates included, stay as raw
         * strings; nothing is parsed here.
         */
        @SerializedName("discussion_forum_for")
        private String discussionForumFor;
        @SerializedName("discussion_photo")
        private String discussion_photo;
        @SerializedName("discussion_file")
        private String discussion_file;
        @SerializedName("created_by")
        private String createdBy;
        @SerializedName("created_unit")
        private String createdUnit;
        @SerializedName("created_date")
        private String createdDate;
        /**
         * A missing mute key reads as false, so a forum counts as unmuted unless the reply says
         * true.
         */
        @SerializedName("mute")
        private boolean mute;
        /**
         * Null when a forum has no comment key, so a null check has to come before iterating.
         */
        @SerializedName("comment")
        private List<Comment> comment;

        public String getDiscussionForumId() {
            return discussionForumId;
        }

        public String getUserId() {
            return userId;
        }

        public String getDiscussionForumTitle() {
            return discussionForumTitle;
        }

        public String getDiscussionForumDescription() {
            return discussionForumDescription;
        }

        public String getDiscussionForumFor() {
            return discussionForumFor;
        }

        public String getDiscussion_photo() {
            return discussion_photo;
        }

        public String getDiscussion_file() {
            return discussion_file;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getCreatedUnit() {
            return createdUnit;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public boolean isMute() {
            return mute;
        }

        public List<Comment> getComment() {
            return comment;
        }
    }

    /**
     * A top-level comment: the same keys as SubComment plus sub_comment, which holds its replies.
     */
    public static class Comment implements Serializable {
        @SerializedName("comment_id")
        private String commentId;
        @SerializedName("user_id")
        private String userId;
        @SerializedName("user_name")
        private String userName;
        @SerializedName("block_name")
        private String blockName;
        @SerializedName("user_profile_pic")
        private String userProfilePic;
        /**
         * The annotation fixes the key exactly as written, and Gson matches it letter for letter,
         * so renaming the field is harmless but editing the string breaks the mapping.
         */
        @SerializedName("comment_messaage")
        private String commentMessage;
        @SerializedName("created_date")
        private String createdDate;
        /**
         * Null when the comment has no sub_comment key; the getter hands out this list itself.
         */
        @SerializedName("sub_comment")
        private List<SubComment> subComments;

        public String getCommentId() {
            return commentId;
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

        public String getUserProfilePic() {
            return userProfilePic;
        }

        public String getCommentMessage() {
            return commentMessage;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public List<SubComment> getSubComments() {
            return subComments;
        }
    }

    /**
     * A reply; it has no list of its own, so replies to a reply cannot be represented.
     */
    public static class SubComment implements Serializable {
        @SerializedName("comment_id")
        private String commentId;
        @SerializedName("user_id")
        private String userId;
        @SerializedName("user_name")
        private String userName;
        @SerializedName("block_name")
        private String blockName;
        @SerializedName("user_profile_pic")
        private String userProfilePic;
        /**
         * Same key as in Comment, so both parse the same message text.
         */
        @SerializedName("comment_messaage")
        private String commentMessage;
        @SerializedName("created_date")
        private String createdDate;

        public String getCommentId() {
            return commentId;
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

        public String getUserProfilePic() {
            return userProfilePic;
        }

        public String getCommentMessage() {
            return commentMessage;
        }

        public String getCreatedDate() {
            return createdDate;
        }
    }
}
