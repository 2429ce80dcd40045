/*
 * Gson model for one member's professional profile: company name, contact number, email, address,
 * website, logo, brochure and visiting card, plus designation, description, business categories,
 * map coordinates and search keywords, all as plain strings. Each private field maps to the JSON
 * key in its @SerializedName. Every data field has a setter, unlike status and message, so a
 * caller can load the server's answer and then overwrite values in place. The fields sit beside
 * their accessors rather than grouped at the top, and that order has no effect on how Gson maps
 * them.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A member's professional details (getAbout).
 */
public class ProfessionalDetailResponse implements Serializable {
    /**
     * Status and message are read-only, since Gson writes them by reflection and needs no setters.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * A separate key from business_categories and business_categories_sub. Each of the three holds
     * one string, so if a member has several categories, they must arrive encoded in that string
     * and be split by the caller.
     */
    @SerializedName("business_categories_other")
    @Expose
    private String businessCategoriesOther;

    public String getBusinessCategoriesOther() {
        return businessCategoriesOther;
    }

    public void setBusinessCategoriesOther(String businessCategoriesOther) {
        this.businessCategoriesOther = businessCategoriesOther;
    }

    /**
     * The field and accessor names keep the JSON key's underscores, unlike the camel-case fields
     * around them. Gson maps by the annotation, so renaming the Java field alone keeps parsing
     * intact, but changing the key string does not.
     */
    @SerializedName("business_categories")
    @Expose
    private String business_categories;

    public String getBusiness_categories() {
        return business_categories;
    }

    public void setBusiness_categories(String business_categories) {
        this.business_categories = business_categories;
    }

    @SerializedName("business_categories_sub")
    @Expose
    private String business_categories_sub;

    public String getBusiness_categories_sub() {
        return business_categories_sub;
    }

    public void setBusiness_categories_sub(String business_categories_sub) {
        this.business_categories_sub = business_categories_sub;
    }

    @SerializedName("company_address")
    @Expose
    private String companyAddress;

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    @SerializedName("company_brochure")
    @Expose
    private String companyBrochure;

    public String getCompanyBrochure() {
        return companyBrochure;
    }

    public void setCompanyBrochure(String companyBrochure) {
        this.companyBrochure = companyBrochure;
    }

    @SerializedName("company_contact_number")
    @Expose
    private String companyContactNumber;

    public String getCompanyContactNumber() {
        return companyContactNumber;
    }

    public void setCompanyContactNumber(String companyContactNumber) {
        this.companyContactNumber = companyContactNumber;
    }

    @SerializedName("company_email")
    @Expose
    private String companyEmail;

    public String getCompanyEmail() {
        return companyEmail;
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
    }

    @SerializedName("company_logo")
    @Expose
    private String companyLogo;

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    /**
     * company_logo_old is a distinct key from company_logo, so both values can be present at once,
     * and each setter changes only its own field.
     */
    @SerializedName("company_logo_old")
    @Expose
    private String companyLogoOld;

    public String getCompanyLogoOld() {
        return companyLogoOld;
    }

    public void setCompanyLogoOld(String companyLogoOld) {
        this.companyLogoOld = companyLogoOld;
    }

    @SerializedName("company_name")
    @Expose
    private String companyName;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    @SerializedName("company_website")
    @Expose
    private String companyWebsite;

    public String getCompanyWebsite() {
        return companyWebsite;
    }

    public void setCompanyWebsite(String companyWebsite) {
        this.companyWebsite = companyWebsite;
    }

    @SerializedName("designation")
    @Expose
    private String designation;

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    @SerializedName("employment_description")
    @Expose
    private String employmentDescription;

    public String getEmploymentDescription() {
        return employmentDescription;
    }

    public void setEmploymentDescription(String employmentDescription) {
        this.employmentDescription = employmentDescription;
    }

    /**
     * Latitude and longitude arrive as strings under plot_lattitude and plot_longitude, spelled
     * exactly as the server sends them. A caller must parse them to numbers and expect null when a
     * key is absent, or text that does not parse.
     */
    @SerializedName("plot_lattitude")
    @Expose
    private String plotLattitude;

    public String getPlotLattitude() {
        return plotLattitude;
    }

    public void setPlotLattitude(String plotLattitude) {
        this.plotLattitude = plotLattitude;
    }

    @SerializedName("plot_longitude")
    @Expose
    private String plotLongitude;

    public String getPlotLongitude() {
        return plotLongitude;
    }

    public void setPlotLongitude(String plotLongitude) {
        this.plotLongitude = plotLongitude;
    }

    @SerializedName("professional_other")
    @Expose
    private String professionalOther;

    public String getProfessionalOther() {
        return professionalOther;
    }

    public void setProfessionalOther(String professionalOther) {
        this.professionalOther = professionalOther;
    }

    /**
     * search_keyword is a single string however many keywords it holds, and the class does no
     * splitting.
     */
    @SerializedName("search_keyword")
    @Expose
    private String searchKeyword;

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    /**
     * user_email and company_email are separate keys mapped to separate fields, so the two values
     * can differ and one can be null while the other is set.
     */
    @SerializedName("user_email")
    @Expose
    private String userEmail;

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    @SerializedName("visiting_card")
    @Expose
    private String visitingCard;

    public String getVisitingCard() {
        return visitingCard;
    }

    public void setVisitingCard(String visitingCard) {
        this.visitingCard = visitingCard;
    }

    /**
     * Status may be null when the key is missing, so a comparison should call equals on the
     * literal rather than on this value to avoid a NullPointerException.
     */
    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
