/*
 * Holds one society profile as Gson reads it from a reply: flat string fields for the society,
 * builder, counts and parking, plus a list of Commitie entries for the committee members. Every
 * scalar value, numbers and coordinates included, stays the text the server sent, and each getter
 * returns its field unchanged. The class and its nested type are Serializable, so the whole
 * profile, committee included, can go through Java serialization.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The society's building details: name, logo, address, builder, counts, parking and the committee.
 */
public class BuildingDetailsResponse implements Serializable {
    /**
     * Status and message describe the call itself; read them before trusting the profile fields,
     * which stay null when their key is absent.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("society_name")
    @Expose
    private String societyName;
    @SerializedName("socieaty_logo")
    @Expose
    private String socieaty_logo;
    @SerializedName("society_address")
    @Expose
    private String societyAddress;
    /**
     * Latitude and longitude arrive as text; Double.parseDouble is needed before use, and it
     * throws on null or non-numeric values.
     */
    @SerializedName("society_latitude")
    @Expose
    private String societyLatitude;
    @SerializedName("society_longitude")
    @Expose
    private String societyLongitude;
    @SerializedName("society_based")
    @Expose
    private String societyBased;
    @SerializedName("builder_name")
    @Expose
    private String builderName;
    @SerializedName("builder_mobile")
    @Expose
    private String builderMobile;
    @SerializedName("builder_address")
    @Expose
    private String builderAddress;
    /**
     * The four counts are strings, so arithmetic needs Integer.parseInt first; an absent key gives
     * null, and an empty value gives a NumberFormatException.
     */
    @SerializedName("no_of_blocks")
    @Expose
    private String noOfBlocks;
    @SerializedName("no_of_units")
    @Expose
    private String noOfUnits;
    @SerializedName("no_of_population")
    @Expose
    private String noOfPopulation;
    @SerializedName("no_of_staff")
    @Expose
    private String noOfStaff;
    /**
     * Parking figures pair an allocated value with a capacity, for cars and for bikes, all as
     * unparsed text.
     */
    @SerializedName("car_allocate")
    @Expose
    private String car_allocate;
    @SerializedName("car_capcity")
    @Expose
    private String car_capcity;
    @SerializedName("bike_allocate")
    @Expose
    private String bike_allocate;
    @SerializedName("bike_capcity")
    @Expose
    private String bike_capcity;
    /**
     * Null if the reply has no commitie key; the getter returns this list itself, so changes made
     * by a caller show in this object.
     */
    @SerializedName("commitie")
    @Expose
    private List<Commitie> commitie;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getSocietyName() {
        return societyName;
    }

    public String getSocieaty_logo() {
        return socieaty_logo;
    }

    public String getSocietyAddress() {
        return societyAddress;
    }

    public String getSocietyLatitude() {
        return societyLatitude;
    }

    public String getSocietyLongitude() {
        return societyLongitude;
    }

    public String getSocietyBased() {
        return societyBased;
    }

    public String getBuilderName() {
        return builderName;
    }

    public String getBuilderMobile() {
        return builderMobile;
    }

    public String getBuilderAddress() {
        return builderAddress;
    }

    public String getNoOfBlocks() {
        return noOfBlocks;
    }

    public String getNoOfUnits() {
        return noOfUnits;
    }

    public String getNoOfPopulation() {
        return noOfPopulation;
    }

    public String getNoOfStaff() {
        return noOfStaff;
    }

    public String getCar_allocate() {
        return car_allocate;
    }

    public String getCar_capcity() {
        return car_capcity;
    }

    public String getBike_allocate() {
        return bike_allocate;
    }

    public String getBike_capcity() {
        return bike_capcity;
    }

    public List<Commitie> getCommitie() {
        return commitie;
    }

    /**
     * Commitie must stay Serializable, since serializing the outer object walks into each list
     * element and fails on one that is not.
     */
    public static class Commitie implements Serializable {
        @SerializedName("admin_name")
        @Expose
        private String admin_name;
        @SerializedName("admin_mobile")
        @Expose
        private String admin_mobile;
        @SerializedName("admin_email")
        @Expose
        private String admin_email;
        @SerializedName("admin_profile")
        @Expose
        private String admin_profile;
        @SerializedName("role_name")
        @Expose
        private String roleName;

        public String getAdmin_name() {
            return admin_name;
        }

        public String getAdmin_mobile() {
            return admin_mobile;
        }

        public String getAdmin_email() {
            return admin_email;
        }

        public String getAdmin_profile() {
            return admin_profile;
        }

        public String getRoleName() {
            return roleName;
        }
    }
}
