/*
 * Holds a Gson-decoded reply: a list of notes plus message and status strings, read through plain
 * getters. Each note turns its two flag strings into booleans by string comparison. Gson binds
 * fields by the @SerializedName strings, so Java field names can change freely but the key strings
 * cannot. Keys absent from the JSON leave their fields null.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The member's notes.
 */
public class NotesResponse implements Serializable {
    @SerializedName("notes")
    @Expose
    private List<NotesItem> notes;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    public List<NotesItem> getNotes() {
        return notes;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Also Serializable, because Java serialization of the outer object walks the notes list and
     * fails on elements that are not serializable.
     */
    public static class NotesItem implements Serializable {
        @SerializedName("note_id")
        @Expose
        private String noteId;
        @SerializedName("note_title")
        @Expose
        private String noteTitle;
        @SerializedName("note_description")
        @Expose
        private String noteDescription;
        @SerializedName("note_date")
        @Expose
        private String noteDate;
        @SerializedName("share_with_admin")
        @Expose
        private String shareWithAdmin;
        @SerializedName("admin_added")
        @Expose
        private String adminAdded;

        public String getNoteId() {
            return noteId;
        }

        public String getNoteTitle() {
            return noteTitle;
        }

        public String getNoteDescription() {
            return noteDescription;
        }

        public String getNoteDate() {
            return noteDate;
        }

        /**
         * True only for the exact string "1"; null, "0", "true" or "1 " all give false. Calling
         * equals on the literal keeps a null field from throwing; isAdminAdded() follows the same
         * rule.
         */
        public boolean isShareWithAdmin() {
            return "1".equals(shareWithAdmin);
        }

        public boolean isAdminAdded() {
            return "1".equals(adminAdded);
        }
    }
}
