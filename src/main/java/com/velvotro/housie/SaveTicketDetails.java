package com.velvotro.housie;

import java.io.Serializable;

/**
 * One cell of a housie ticket as TicketViewActivity saves it (Paper "saveTicketDetails"): the cell's view id,
 * whether it is marked, its click count, its answer text, and whether the cell holds no data.
 */
public class SaveTicketDetails implements Serializable {
    private final int id;
    private final boolean aBoolean;
    private final int count;
    private final String ans;
    private final boolean dataisNull;

    public SaveTicketDetails(int id, boolean aBoolean, int count, String ans, boolean dataisNull) {
        this.id = id;
        this.aBoolean = aBoolean;
        this.count = count;
        this.ans = ans;
        this.dataisNull = dataisNull;
    }

    public int getId() {
        return id;
    }

    public boolean isaBoolean() {
        return aBoolean;
    }

    public int getCount() {
        return count;
    }

    public String getAns() {
        return ans;
    }

    public boolean isDataisNull() {
        return dataisNull;
    }
}
