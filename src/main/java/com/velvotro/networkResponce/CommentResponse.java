/*
 * Gson fills status, message and a list of comment objects whose type is defined in
 * NewsFeedResponse, so both replies share one comment shape.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The comments of a feed post, answered after each comment, reply or delete.
 */
public class CommentResponse implements Serializable {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    /**
     * Null when the reply has no comment key.
     */
    @SerializedName("comment")
    private List<NewsFeedResponse.Comment> newsComment;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<NewsFeedResponse.Comment> getNewsComment() {
        return newsComment;
    }
}
