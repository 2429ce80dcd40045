package com.velvotro.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a text through the system share sheet. Channel 0 lets the user pick any app.
 */
public class Shareable {
    private final Context context;
    private final String message;
    private final int socialChannel;

    private Shareable(Builder builder) {
        this.context = builder.context;
        this.message = builder.message;
        this.socialChannel = builder.socialChannel;
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The builder may hold any context, so the intent started gets the new-task flag; the
        // chooser's target keeps its own flags.
        context.startActivity(socialChannel == 0 ? chooser : intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static class Builder {
        private final Context context;
        private String message = "";
        private int socialChannel;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder socialChannel(int socialChannel) {
            this.socialChannel = socialChannel;
            return this;
        }

        public Shareable build() {
            return new Shareable(this);
        }
    }
}
