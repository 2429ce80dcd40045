/*
 * Gson turns the reply's visit_card array into VisitCard objects, each holding a background, an
 * empty-card value and a logo flag, beside the call's status and message. Setters let code swap
 * the list or edit a card after parsing.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The business card templates the app offers (getCard).
 */
public class CardResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("visit_card")
    @Expose
    private List<VisitCard> visitCard;

    public List<VisitCard> getVisitCard() {
        return visitCard;
    }

    /**
     * Replaces the list reference outright; the parsed list is neither copied nor merged.
     */
    public void setVisitCard(List<VisitCard> visitCard) {
        this.visitCard = visitCard;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public static class VisitCard implements Serializable {
        @SerializedName("card_bg")
        @Expose
        private String cardBg;

        public String getCardBg() {
            return cardBg;
        }

        public void setCardBg(String cardBg) {
            this.cardBg = cardBg;
        }

        /**
         * An absent logo key leaves this false, so a card counts as having no logo unless the
         * reply says true.
         */
        @SerializedName("logo")
        @Expose
        private boolean logo;

        public boolean isLogo() {
            return logo;
        }

        public void setLogo(boolean logo) {
            this.logo = logo;
        }

        /**
         * Like cardBg, held as the raw string the server sent.
         */
        @SerializedName("card_empty")
        @Expose
        private String cardEmpty;

        public String getCardEmpty() {
            return cardEmpty;
        }

        public void setCardEmpty(String cardEmpty) {
            this.cardEmpty = cardEmpty;
        }

    }
}
