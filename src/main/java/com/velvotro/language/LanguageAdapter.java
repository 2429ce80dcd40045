/*
 * Lists languages and shows a check mark next to the one whose clicked flag is set. The selection
 * state is stored on the Language objects of the list passed in, not in the adapter. A tap clears
 * every flag, sets or unsets the tapped one, and reports it to the LanguageInterface given to
 * setUp. The tap handler does not redraw rows, so check marks change on screen only after update
 * is called.
 */
package com.velvotro.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.LanguageResponse;

import java.util.List;

/**
 * The languages to choose from: a tap selects one (the others are cleared) or deselects it, and is reported.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    private final Context context;
    private final List<LanguageResponse.Language> list;
    /**
     * This stays null until setUp is called; taps then still change the flags but report nothing.
     */
    private LanguageInterface languageInterface;

    public LanguageAdapter(Context context, List<LanguageResponse.Language> list) {
        this.context = context;
        this.list = list;
    }

    public interface LanguageInterface {
        void click(LanguageResponse.Language language);
    }

    public void setUp(LanguageInterface languageInterface) {
        this.languageInterface = languageInterface;
    }

    /**
     * Every row is redrawn, which is needed after a tap because the click handler changes flags
     * without notifying.
     */
    public void update() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguageViewHolder(LayoutInflater.from(context).inflate(R.layout.language_list_raw, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        LanguageResponse.Language language = list.get(position);
        holder.tv_language.setText(language.getLanguageNameView());
        holder.icn_done.setVisibility(language.isClicked() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // The new state is read before the loop because the loop also clears the tapped item.
            // Tapping a checked item gives selected false, so all stay cleared and nothing is
            // selected; tapping an unchecked one gives true, so it ends up the only selected item.
            boolean selected = !language.isClicked();
            for (LanguageResponse.Language other : list) {
                other.setClicked(false);
            }
            language.setClicked(selected);
            if (languageInterface != null) {
                // The tapped language is reported even when it was just deselected, so the
                // listener must check isClicked.
                languageInterface.click(language);
            }
        });
    }

    public static class LanguageViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_language;
        public ImageView icn_done;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            tv_language = itemView.findViewById(R.id.tv_language);
            icn_done = itemView.findViewById(R.id.icn_done);
        }
    }
}
