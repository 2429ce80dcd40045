package com.velvotro.mynote;

/**
 * The notes list adapter; ViewBankAccountActivity, which reuses the notes screen's layout, only declares a field of it.
 */
public class NotesAdapter {
}
