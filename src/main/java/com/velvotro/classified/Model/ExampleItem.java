package com.velvotro.classified.Model;

/**
 * An item of the member's classified list, as the list screen keeps it.
 */
public class ExampleItem {
}
