/*
 * Shows a list of documents from a DocumentResponse, keeping the full list and a separate filtered
 * list that the rows are drawn from. UpdateData replaces the full list and resets the filtered
 * list to all of it, which drops any earlier search. search rebuilds the filtered list from the
 * full list and switches between the no-data view and the list. Row taps and delete taps go to the
 * DocInterface given to setInterface, and nothing happens until one is set.
 */
package com.velvotro.document;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.DocumentResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The document grid: name, type and date of each document; a tap opens it, and the member's own documents show a
 * delete button. search() narrows the list by name.
 */
public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocHolder> {
    private final Context context;
    private final String userId;
    /**
     * The full list from the last UpdateData. search always filters from this list, so narrowing
     * the query and then widening it brings documents back.
     */
    private List<DocumentResponse.List2> documents = new ArrayList<>();
    /**
     * The rows on screen. getItemCount and onBindViewHolder read only this list, so positions
     * refer to it and not to documents.
     */
    private List<DocumentResponse.List2> shown = new ArrayList<>();
    private DocInterface docInterface;

    public DocumentAdapter(Context context, DocumentResponse response, String userId) {
        this.context = context;
        this.userId = userId;
        UpdateData(response);
    }

    public void setInterface(DocInterface docInterface) {
        this.docInterface = docInterface;
    }

    public void UpdateData(DocumentResponse response) {
        // A missing document list becomes an empty one, so search, getItemCount and binding never
        // meet null.
        documents = response.getDocument() == null ? new ArrayList<>() : response.getDocument();
        // Copying into a new list keeps search from changing documents when it swaps in a new
        // list, and shows every document again.
        shown = new ArrayList<>(documents);
        notifyDataSetChanged();
    }

    public void search(CharSequence query, View noData, RecyclerView list) {
        // The query is trimmed and lowercased in the default locale, and names are lowercased the
        // same way, so the match ignores case. A query of only spaces becomes "", which every
        // non-null name contains.
        String text = query.toString().trim().toLowerCase(Locale.getDefault());
        shown = new ArrayList<>();
        for (DocumentResponse.List2 document : documents) {
            // A document with a null name never matches, not even on an empty query, so it drops
            // out after the first search.
            if (document.getDocumentName() != null && document.getDocumentName().toLowerCase(Locale.getDefault()).contains(text)) {
                shown.add(document);
            }
        }
        noData.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        list.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DocHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DocHolder(LayoutInflater.from(context).inflate(R.layout.item_document, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DocHolder holder, int position) {
        DocumentResponse.List2 document = shown.get(position);
        holder.tv_doc_name.setText(document.getDocumentName());
        holder.tv_doc_date.setText(document.getUploadDate());
        // A null file name becomes "", which gets the generic icon. Lowercasing first means
        // "Report.PDF" gets the PDF icon too.
        String file = document.getDocumentFile() == null ? "" : document.getDocumentFile().toLowerCase(Locale.getDefault());
        holder.iv_doc_type.setImageResource(file.endsWith(".pdf") ? R.drawable.pdf : R.drawable.document_new);
        // The delete button shows only when the logged-in user id equals the document's owner id.
        // A document with a null owner id shows none, but userId itself must not be null.
        holder.iv_delete.setVisibility(userId.equals(document.getUserId()) ? View.VISIBLE : View.GONE);
        // The lambda captures the document bound to this row, and docInterface is read at tap
        // time, so calling setInterface after binding still takes effect.
        holder.itemView.setOnClickListener(v -> {
            if (docInterface != null) {
                docInterface.openDoc(document, v);
            }
        });
        holder.iv_delete.setOnClickListener(v -> {
            if (docInterface != null) {
                docInterface.remove(document);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    public interface DocInterface {
        void openDoc(DocumentResponse.List2 li, View iv);

        void remove(DocumentResponse.List2 li);
    }

    static class DocHolder extends RecyclerView.ViewHolder {
        final ImageView iv_doc_type;
        final TextView tv_doc_name;
        final TextView tv_doc_date;
        final ImageView iv_delete;

        DocHolder(View itemView) {
            super(itemView);
            iv_doc_type = itemView.findViewById(R.id.iv_doc_type);
            tv_doc_name = itemView.findViewById(R.id.tv_doc_name);
            tv_doc_date = itemView.findViewById(R.id.tv_doc_date);
            iv_delete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
