/*
 * Binds each NotesItem in the list given at construction to a row showing its title, date and
 * text. Each row's click, edit and delete are forwarded to the NotesInterface set through
 * setUpInterFace. Rows for notes the admin added hide both edit and delete icons, leaving only the
 * row tap.
 */
package com.velvotro.mynote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.NotesResponse;

import java.util.List;

/**
 * Rows of notes: title, date and text; a note the admin added can be read but not edited or deleted.
 */
public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NotesHolder> {
    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private final Context context;
    /**
     * Read by position on every bind; a null list shows no rows because getItemCount then answers
     * 0.
     */
    private final List<NotesResponse.NotesItem> notes;
    /**
     * Must be set through setUpInterFace before a row is tapped, since the click listeners call it
     * without a null check.
     */
    private NotesInterface notesInterface;

    public NotesAdapter(Context context, List<NotesResponse.NotesItem> notes) {
        this.context = context;
        this.notes = notes;
    }

    /**
     * Can be called after rows are bound, because the listeners read this field when clicked, not
     * when bound.
     */
    public void setUpInterFace(NotesInterface notesInterface) {
        this.notesInterface = notesInterface;
    }

    @NonNull
    @Override
    public NotesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotesHolder(LayoutInflater.from(context).inflate(R.layout.item_my_note, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NotesHolder holder, int position) {
        // Each listener below captures this item, so a click acts on the note bound at that
        // moment.
        NotesResponse.NotesItem notesItem = notes.get(position);
        holder.tvTitle.setText(notesItem.getNoteTitle());
        holder.tvDate.setText(notesItem.getNoteDate());
        holder.tvDescription.setText(notesItem.getNoteDescription());
        // Both visibilities are set on every bind, because recycled holders keep the last state;
        // an admin-added note shown after a member note would otherwise keep visible icons.
        holder.ivEdit.setVisibility(notesItem.isAdminAdded() ? View.GONE : View.VISIBLE);
        holder.ivDelete.setVisibility(notesItem.isAdminAdded() ? View.GONE : View.VISIBLE);
        // The whole row opens the note; the edit and delete icons take their own clicks.
        holder.itemView.setOnClickListener(v -> notesInterface.onItemClick(notesItem));
        holder.ivEdit.setOnClickListener(v -> notesInterface.onEditClick(notesItem));
        holder.ivDelete.setOnClickListener(v -> notesInterface.onDeleteClick(notesItem));
    }

    @Override
    public int getItemCount() {
        // Guards the null list: null gives 0 rows, and a list of 3 gives 3.
        return notes == null ? 0 : notes.size();
    }

    /**
     * Implemented by MyNotesItemListener; each method gets the NotesItem of the row that was
     * clicked.
     */
    public interface NotesInterface {
        void onItemClick(NotesResponse.NotesItem notesItem);

        void onEditClick(NotesResponse.NotesItem notesItem);

        void onDeleteClick(NotesResponse.NotesItem notesItem);
    }

    /**
     * Looks up the row's five views once when the row is created, so binding only sets text,
     * visibility and listeners.
     */
    static class NotesHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvDate;
        final TextView tvDescription;
        final ImageView ivEdit;
        final ImageView ivDelete;

        NotesHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.itemMyNoteTvTitle);
            tvDate = itemView.findViewById(R.id.itemMyNoteTvDate);
            tvDescription = itemView.findViewById(R.id.itemMyNoteTvDescription);
            ivEdit = itemView.findViewById(R.id.itemMyNoteIvEdit);
            ivDelete = itemView.findViewById(R.id.itemMyNoteIvDelete);
        }
    }
}
