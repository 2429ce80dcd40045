/*
 * Shows a list of complaints and filters it by typed text. upDateData replaces the full list and
 * resets the shown list to it. search builds a filtered copy from the full list. Binding, counting
 * and clicks all read the shown list. Row taps and the delete icon go to one listener that is set
 * from outside.
 */
package com.velvotro.compaint;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.ComplainResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of complaints: number, title, category, status and date; the search keeps those whose title or number has the
 * text.
 */
public class ComplainAdapter extends RecyclerView.Adapter<ComplainAdapter.ComplainHolder> {
    private final Context context;
    /**
     * The full list from the last response. Search always filters from this, so a narrower query
     * starts over rather than refining the previous result.
     */
    private List<ComplainResponse.Complain> complains;
    /**
     * The list the rows are drawn from: either the same object as complains or a filtered copy.
     */
    private List<ComplainResponse.Complain> complainsSearch;
    private ComplainClickListener complainClickListener;

    public ComplainAdapter(Context context, ComplainResponse complainResponse) {
        this.context = context;
        upDateData(complainResponse);
    }

    /**
     * Replaces both lists with the response's list, dropping any active filter. Text already in a
     * search box is not re-applied here.
     */
    public void upDateData(ComplainResponse complainResponse) {
        complains = complainResponse.getComplain();
        complainsSearch = complains;
        notifyDataSetChanged();
    }

    public void setOnClickListener(ComplainClickListener complainClickListener) {
        this.complainClickListener = complainClickListener;
    }

    public void search(String text) {
        // Trimmed and lowercased with the root locale. For example, " AB " becomes "ab" and
        // matches a title "Leaking abc", or any number containing "ab".
        String typed = text.trim().toLowerCase(Locale.ROOT);
        List<ComplainResponse.Complain> found = new ArrayList<>();
        for (ComplainResponse.Complain complain : complains) {
            // String.valueOf turns a null title or number into the text "null" instead of
            // throwing.
            if (String.valueOf(complain.getCompalainTitle()).toLowerCase(Locale.ROOT).contains(typed)
                    || String.valueOf(complain.getComplainNo()).toLowerCase(Locale.ROOT).contains(typed)) {
                found.add(complain);
            }
        }
        // Empty text shows the full list again. Otherwise only the matches are shown, possibly
        // none, so the item count can drop to zero.
        complainsSearch = typed.isEmpty() ? complains : found;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ComplainHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ComplainHolder(LayoutInflater.from(context).inflate(R.layout.item_complain, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ComplainHolder holder, int position) {
        ComplainResponse.Complain complain = complainsSearch.get(position);
        holder.tvNo.setText(complain.getComplainNo());
        holder.tvTitle.setText(complain.getCompalainTitle());
        holder.tvCategory.setText(complain.getCategoryName());
        holder.tvStatus.setText(complain.getComplainStatus());
        holder.tvDate.setText(complain.getComplainDate());
        // The listener is read at click time, so one set after binding still receives taps. With
        // none set, taps are ignored.
        holder.itemView.setOnClickListener(v -> {
            if (complainClickListener != null) {
                complainClickListener.onClick(complain);
            }
        });
        holder.ivDelete.setOnClickListener(v -> {
            if (complainClickListener != null) {
                complainClickListener.onDelete(complain);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero while the response gave no list.
        return complainsSearch == null ? 0 : complainsSearch.size();
    }

    public interface ComplainClickListener {
        void onClick(ComplainResponse.Complain complain);

        void onDelete(ComplainResponse.Complain complain);
    }

    static class ComplainHolder extends RecyclerView.ViewHolder {
        final TextView tvNo;
        final TextView tvTitle;
        final TextView tvCategory;
        final TextView tvStatus;
        final TextView tvDate;
        final ImageView ivDelete;

        ComplainHolder(@NonNull View itemView) {
            super(itemView);
            tvNo = itemView.findViewById(R.id.itemComplainTvNo);
            tvTitle = itemView.findViewById(R.id.itemComplainTvTitle);
            tvCategory = itemView.findViewById(R.id.itemComplainTvCategory);
            tvStatus = itemView.findViewById(R.id.itemComplainTvStatus);
            tvDate = itemView.findViewById(R.id.itemComplainTvDate);
            ivDelete = itemView.findViewById(R.id.itemComplainIvDelete);
        }
    }
}
