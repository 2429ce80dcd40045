/*
 * Gson model for a three-level directory tree: the reply holds a list of Block, each Block a list
 * of Floor, and each Floor a list of Unit, which carries one resident's details. Callers walk it
 * from block to floor to unit. Each list is null rather than empty when its key is missing, so
 * every level needs its own null check. Most fields have setters, so a parsed tree can be edited
 * or assembled in code. Unit has no setters for unitId, unitStatus or userType, which come only
 * from the JSON.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The member directory: blocks, their floors and units with the members living there (getMembersNew).
 */
public class MemberResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Declared as ArrayList, so Gson builds an ArrayList and setBlock accepts only one; the fully
     * qualified name refers to the nested Block below.
     */
    @SerializedName("block")
    @Expose
    private ArrayList<com.velvotro.networkResponce.MemberResponse.Block> block;

    public ArrayList<com.velvotro.networkResponce.MemberResponse.Block> getBlock() {
        return block;
    }

    public void setBlock(ArrayList<com.velvotro.networkResponce.MemberResponse.Block> block) {
        this.block = block;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * One block of the society. Its blockId and the blockId of each of its Floor entries are
     * separate fields, and nothing here checks that they match.
     */
    public static class Block implements Serializable {
        @SerializedName("block_status")
        @Expose
        private String blockStatus;

        public String getBlockStatus() {
            return blockStatus;
        }

        public void setBlockStatus(String blockStatus) {
            this.blockStatus = blockStatus;
        }

        @SerializedName("society_id")
        @Expose
        private String societyId;

        public String getSocietyId() {
            return societyId;
        }

        public void setSocietyId(String societyId) {
            this.societyId = societyId;
        }

        @SerializedName("block_id")
        @Expose
        private String blockId;

        public String getBlockId() {
            return blockId;
        }

        public void setBlockId(String blockId) {
            this.blockId = blockId;
        }

        @SerializedName("block_name")
        @Expose
        private String blockName;

        public String getBlockName() {
            return blockName;
        }

        public void setBlockName(String blockName) {
            this.blockName = blockName;
        }

        /**
         * Null when the block has no floors key; an empty JSON array yields an empty list.
         */
        @SerializedName("floors")
        @Expose
        private ArrayList<com.velvotro.networkResponce.MemberResponse.Floor> floors;

        public ArrayList<com.velvotro.networkResponce.MemberResponse.Floor> getFloors() {
            return floors;
        }

        public void setFloors(ArrayList<com.velvotro.networkResponce.MemberResponse.Floor> floors) {
            this.floors = floors;
        }

        /**
         * Member count supplied as text by the server, not derived from the floors and units held
         * in this object.
         */
        @SerializedName("total_members")
        @Expose
        private String total_members;

        public String getTotal_members() {
            return total_members;
        }

        public void setTotal_members(String total_members) {
            this.total_members = total_members;
        }

    }

    /**
     * One floor of a block; like Block, it repeats blockId and societyId instead of linking to its
     * parent object.
     */
    public static class Floor implements Serializable {
        @SerializedName("block_id")
        @Expose
        private String blockId;

        public String getBlockId() {
            return blockId;
        }

        public void setBlockId(String blockId) {
            this.blockId = blockId;
        }

        @SerializedName("floor_status")
        @Expose
        private String floorStatus;

        public String getFloorStatus() {
            return floorStatus;
        }

        public void setFloorStatus(String floorStatus) {
            this.floorStatus = floorStatus;
        }

        @SerializedName("society_id")
        @Expose
        private String societyId;

        public String getSocietyId() {
            return societyId;
        }

        public void setSocietyId(String societyId) {
            this.societyId = societyId;
        }

        @SerializedName("floor_id")
        @Expose
        private String floorId;

        public String getFloorId() {
            return floorId;
        }

        public void setFloorId(String floorId) {
            this.floorId = floorId;
        }

        @SerializedName("floor_name")
        @Expose
        private String floorName;

        public String getFloorName() {
            return floorName;
        }

        public void setFloorName(String floorName) {
            this.floorName = floorName;
        }

        /**
         * Units on this floor, null when the key is absent.
         */
        @SerializedName("units")
        @Expose
        private ArrayList<com.velvotro.networkResponce.MemberResponse.Unit> units;

        public ArrayList<com.velvotro.networkResponce.MemberResponse.Unit> getUnits() {
            return units;
        }

        public void setUnits(ArrayList<com.velvotro.networkResponce.MemberResponse.Unit> units) {
            this.units = units;
        }

    }

    /**
     * A unit together with one resident's details stored directly on it, so a single Unit object
     * holds one resident's data.
     */
    public static class Unit implements Serializable {
        /**
         * Distance kept as raw text; parse it before comparing it numerically.
         */
        @SerializedName("radius_distance")
        @Expose
        private String radiusDistance;

        public String getRadiusDistance() {
            return radiusDistance;
        }

        public void setRadiusDistance(String radiusDistance) {
            this.radiusDistance = radiusDistance;
        }

        /**
         * publicMobile and userMobile are separate keys; nothing here chooses between them or
         * copies one into the other.
         */
        @SerializedName("public_mobile")
        @Expose
        private String publicMobile;

        public String getPublicMobile() {
            return publicMobile;
        }

        public void setPublicMobile(String publicMobile) {
            this.publicMobile = publicMobile;
        }

        @SerializedName("unit_name")
        @Expose
        private String unitName;

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        @SerializedName("user_email")
        @Expose
        private String userEmail;

        public String getUserEmail() {
            return userEmail;
        }

        public void setUserEmail(String userEmail) {
            this.userEmail = userEmail;
        }

        @SerializedName("user_first_name")
        @Expose
        private String userFirstName;

        public String getUserFirstName() {
            return userFirstName;
        }

        public void setUserFirstName(String userFirstName) {
            this.userFirstName = userFirstName;
        }

        @SerializedName("user_full_name")
        @Expose
        private String userFullName;

        public String getUserFullName() {
            return userFullName;
        }

        public void setUserFullName(String userFullName) {
            this.userFullName = userFullName;
        }

        /**
         * The user id is a string and may be null for a unit whose reply omits user_id.
         */
        @SerializedName("user_id")
        @Expose
        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @SerializedName("user_last_name")
        @Expose
        private String userLastName;

        public String getUserLastName() {
            return userLastName;
        }

        public void setUserLastName(String userLastName) {
            this.userLastName = userLastName;
        }

        @SerializedName("user_mobile")
        @Expose
        private String userMobile;

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        @SerializedName("user_profile_pic")
        @Expose
        private String userProfilePic;

        public String getUserProfilePic() {
            return userProfilePic;
        }

        public void setUserProfilePic(String userProfilePic) {
            this.userProfilePic = userProfilePic;
        }

        /**
         * unitId, unitStatus and userType have getters only, so setters elsewhere in this class
         * cannot change them.
         */
        @SerializedName("unit_id")
        @Expose
        private String unitId;

        public String getUnitId() {
            return unitId;
        }

        @SerializedName("unit_status")
        @Expose
        private String unitStatus;

        public String getUnitStatus() {
            return unitStatus;
        }

        @SerializedName("user_type")
        @Expose
        private String userType;

        public String getUserType() {
            return userType;
        }

    }
}
