/*
 * Maps a floors-and-units reply into a Data wrapper that holds a list of Floor, each with its own
 * list of Unit. The fields are public, so Gson and callers reach them directly, and getFloors
 * unwraps the nested data object. Only Unit implements Serializable; Floor, Data and the response
 * itself do not.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The floors of a block with their units (getFloorandUnit); a unit's status tells whether it is free to register.
 */
public class FloorUnitResponse {
    @SerializedName("status")
    public String status;
    /**
     * The status as a number (the registration screen reads this one).
     */
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    /**
     * Gson leaves this null when the JSON has no data key, so reading floors through getFloors
     * avoids dereferencing it.
     */
    @SerializedName("data")
    public Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Skips the Data layer. A reply without a data object and a data object without floors both
     * give null here, not an exception.
     */
    public List<Floor> getFloors() {
        return data == null ? null : data.floors;
    }

    public static class Data {
        @SerializedName("floors")
        public List<Floor> floors;
    }

    public static class Floor {
        @SerializedName("floor_id")
        public String floor_id;
        @SerializedName("floor_name")
        public String floor_name;
        @SerializedName("units")
        public List<Unit> units;

        public String getFloorId() {
            return floor_id;
        }

        public String getFloorName() {
            return floor_name;
        }
    }

    public static class Unit implements Serializable {
        @SerializedName("unit_id")
        public String unit_id;
        @SerializedName("unit_name")
        public String unit_name;
        /**
         * "0" free, anything else occupied.
         */
        @SerializedName("unit_status")
        public String unit_status;

        public String getUnitId() {
            return unit_id;
        }

        public String getUnitName() {
            return unit_name;
        }

        /**
         * Returns the raw code. Comparing with "0".equals(...) handles a null status from a
         * missing key without an exception, and puts it on the occupied side.
         */
        public String getUnitStatus() {
            return unit_status;
        }
    }
}
