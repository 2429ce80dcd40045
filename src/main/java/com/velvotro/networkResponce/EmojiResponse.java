/*
 * Reads the emoji response into three lists: categories with their emoji files, EmojiHelper
 * entries, and backspace data under "emogi_backspace". The category list and the helper list come
 * from separate keys, so nothing here keeps them consistent with each other.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velvotro.helper.EmojiHelper;
import java.io.Serializable;
import java.util.List;

/**
 * The emoji and sticker sets: every category with its group, the same categories grouped for the emoji pager, and the pieces of the backspace key.
 */
public class EmojiResponse implements Serializable {
    @SerializedName("emoji_category")
    @Expose
    private List<EmojiCategory> emojiCategory;
    @SerializedName("emoji_helper_list")
    @Expose
    private List<EmojiHelper> emojiHelperList;
    /**
     * The Java name follows the key's spelling; the field can be renamed, but the SerializedName
     * value must stay as written or this list will no longer be filled.
     */
    @SerializedName("emogi_backspace")
    @Expose
    private List<Datum> emogiBackspace;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public List<EmojiCategory> getEmojiCategory() {
        return emojiCategory;
    }

    public List<EmojiHelper> getEmojiHelperList() {
        return emojiHelperList;
    }

    public List<Datum> getEmogiBackspace() {
        return emogiBackspace;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The key "emoji_category" is used at two levels: on the outer class it holds the list of
     * categories, and here it holds one category's text label.
     */
    public static class EmojiCategory implements Serializable {
        @SerializedName("emoji_category")
        @Expose
        private String emojiCategory;
        @SerializedName("character")
        @Expose
        private String character;
        @SerializedName("group")
        @Expose
        private String group;
        @SerializedName("emoji")
        @Expose
        private List<Emoji> emoji;

        public String getEmojiCategory() {
            return emojiCategory;
        }

        public String getCharacter() {
            return character;
        }

        public String getGroup() {
            return group;
        }

        public List<Emoji> getEmoji() {
            return emoji;
        }

        public static class Emoji implements Serializable {
            @SerializedName("emoji_file")
            @Expose
            private String emojiFile;

            public String getEmojiFile() {
                return emojiFile;
            }
        }
    }

    /**
     * Holds only the string list under the key "i"; the class gives its entries no further
     * meaning.
     */
    public static class Datum implements Serializable {
        @SerializedName("i")
        @Expose
        private List<String> i;

        public List<String> getI() {
            return i;
        }
    }
}
