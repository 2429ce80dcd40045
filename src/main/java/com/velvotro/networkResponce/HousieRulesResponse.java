/*
 * Maps a list of Rule entries. Each entry has its id, name, a master rule id, claim points and a
 * nested list of RulewinnerList entries giving each winner's name and win date. The nesting lets
 * one rule have zero, one or many winners.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A housie room's winning rules, each with its winners (housie.TicketViewActivity: getRules).
 */
public class HousieRulesResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("rules")
    @Expose
    private List<Rule> rules;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Rule> getRules() {
        return rules;
    }

    public static class Rule implements Serializable {
        @SerializedName("rule_id")
        @Expose
        private String ruleId;
        @SerializedName("rule_name")
        @Expose
        private String ruleName;
        /**
         * Null when the key is absent and empty when the array has no entries; both cases give no
         * winners to list.
         */
        @SerializedName("rulewinner_list")
        @Expose
        private List<RulewinnerList> rulewinnerList;
        /**
         * ruleId and masterRuleId are separate keys. The master id is read as sent and is not
         * checked against any other rule.
         */
        @SerializedName("master_rule_id")
        @Expose
        private String masterRuleId;
        /**
         * Points as text: Integer.parseInt("50") gives 50, while a null or decimal value throws
         * NumberFormatException.
         */
        @SerializedName("claim_points")
        @Expose
        private String claimPoints;

        public String getRuleId() {
            return ruleId;
        }

        public String getRuleName() {
            return ruleName;
        }

        public List<RulewinnerList> getRulewinnerList() {
            return rulewinnerList;
        }

        public String getMasterRuleId() {
            return masterRuleId;
        }

        public String getClaimPoints() {
            return claimPoints;
        }
    }

    /**
     * Each instance holds one winner's name and the win date, both as text.
     */
    public static class RulewinnerList implements Serializable {
        @SerializedName("user_full_name")
        @Expose
        private String userFullName;
        @SerializedName("win_date")
        @Expose
        private String winDate;

        public String getUserFullName() {
            return userFullName;
        }

        public String getWinDate() {
            return winDate;
        }
    }
}
