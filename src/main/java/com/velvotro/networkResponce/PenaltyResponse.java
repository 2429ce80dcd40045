package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PenaltyResponse implements Serializable {
    // FIELDS

    public static class Penalty implements Serializable {
        // FIELDS Penalty
    }
}
