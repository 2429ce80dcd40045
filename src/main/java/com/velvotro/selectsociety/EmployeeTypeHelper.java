package com.velvotro.selectsociety;

/**
 * One row of a radio-style type picker (a profession category or type): the name shown, its id and whether it is
 * checked.
 */
public class EmployeeTypeHelper {
    public String name;
    public int id;
    public boolean isSelected;

    public EmployeeTypeHelper(String name, int id, boolean isSelected) {
        this.name = name;
        this.id = id;
        this.isSelected = isSelected;
    }

    public String getName() {
        return name;
    }
}
