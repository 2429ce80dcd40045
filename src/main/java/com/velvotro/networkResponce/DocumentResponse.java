/*
 * Holds a document listing parsed by Gson: the server's status and message, plus a list of
 * document records whose fields all keep the raw JSON text. Nothing here converts or checks the
 * values, and a key missing from the JSON leaves its field null.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The society's documents that the member may see.
 */
public class DocumentResponse implements Serializable {
    /**
     * Kept as text exactly as sent, so any check on it is a string comparison, not a numeric one.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("document")
    private List<List2> document;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<List2> getDocument() {
        return document;
    }

    /**
     * One document entry; uploadDate and readStatus stay as the server's text, so any date parsing
     * or read-flag test happens outside this class.
     */
    public static class List2 implements Serializable {
        @SerializedName("document_id")
        private String documentId;
        @SerializedName("user_id")
        private String userId;
        @SerializedName("document_name")
        private String documentName;
        @SerializedName("document_file")
        private String documentFile;
        @SerializedName("document_type")
        private String documentType;
        @SerializedName("upload_date")
        private String uploadDate;
        @SerializedName("read_status")
        private String readStatus;

        public String getDocumentId() {
            return documentId;
        }

        public String getUserId() {
            return userId;
        }

        public String getDocumentName() {
            return documentName;
        }

        public String getDocumentFile() {
            return documentFile;
        }

        public String getDocumentType() {
            return documentType;
        }

        public String getUploadDate() {
            return uploadDate;
        }

        public String getReadStatus() {
            return readStatus;
        }
    }
}
