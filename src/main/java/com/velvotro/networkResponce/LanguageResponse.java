/*
 * Gson parses the language list into this class, on top of whatever fields CommonResponse
 * declares. Each Language pairs the server's four strings with one flag that only the app changes.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The languages offered in a country (getLanguageNew).
 */
public class LanguageResponse extends CommonResponse {
    @SerializedName("language")
    private List<Language> language;

    public List<Language> getLanguage() {
        return language;
    }

    public static class Language {
        @SerializedName("language_id")
        private String languageId;
        @SerializedName("language_name")
        private String languageName;
        @SerializedName("language_name_view")
        private String languageNameView;
        @SerializedName("language_file")
        private String languageFile;
        private boolean clicked;

        public String getLanguageId() {
            return languageId;
        }

        public String getLanguageName() {
            return languageName;
        }

        public String getLanguageNameView() {
            return languageNameView;
        }

        public String getLanguageFile() {
            return languageFile;
        }

        public boolean isClicked() {
            return clicked;
        }

        public void setClicked(boolean clicked) {
            this.clicked = clicked;
        }
    }
}
