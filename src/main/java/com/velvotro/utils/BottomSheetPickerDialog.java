/*
 * Declares an empty class that has no fields, methods or behavior.
 */
package com.velvotro.utils;

public class BottomSheetPickerDialog {
}
