/*
 * Gson maps the reply's block array into Block objects of id and name. Status and message are
 * inherited from CommonResponse, so callers check those before reading the list.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The blocks (buildings) of a society (getBlocks).
 */
public class BlockResponse extends CommonResponse {
    /**
     * Left null when the reply has no block key; the getter hands out this same list, not a copy.
     */
    @SerializedName("block")
    private List<Block> block;

    public List<Block> getBlock() {
        return block;
    }

    public static class Block {
        @SerializedName("block_id")
        private String blockId;
        @SerializedName("block_name")
        private String blockName;

        public String getBlockId() {
            return blockId;
        }

        public String getBlockName() {
            return blockName;
        }
    }
}
