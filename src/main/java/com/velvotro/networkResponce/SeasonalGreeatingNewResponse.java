/*
 * Gson model for a status, a message and a list of greetings, each with an id, a title and a list
 * of images holding an id, an image string and a title. No field here carries @Expose. If the Gson
 * in use is built to require @Expose, every field would be skipped and stay null; with a default
 * Gson, the @SerializedName keys are enough.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The seasonal greetings the member may share, each occasion with its images.
 */
public class SeasonalGreeatingNewResponse implements Serializable {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("seasonal_greetings")
    private List<SeasonalGreeting> seasonalGreetings;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SeasonalGreeting> getSeasonalGreetings() {
        return seasonalGreetings;
    }

    public static class SeasonalGreeting implements Serializable {
        @SerializedName("greeting_id")
        private String greetingId;
        @SerializedName("greeting_title")
        private String greetingTitle;
        /**
         * image_array is a list nested inside each greeting, so reaching one image takes two
         * indexes, greeting then image. Either list may be null when its key is missing.
         */
        @SerializedName("image_array")
        private List<ImageArray> imageArray;

        public String getGreetingId() {
            return greetingId;
        }

        public String getGreetingTitle() {
            return greetingTitle;
        }

        public List<ImageArray> getImageArray() {
            return imageArray;
        }
    }

    public static class ImageArray implements Serializable {
        @SerializedName("image_id")
        private String imageId;
        @SerializedName("image")
        private String image;
        @SerializedName("title")
        private String title;

        public String getImageId() {
            return imageId;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }
    }
}
