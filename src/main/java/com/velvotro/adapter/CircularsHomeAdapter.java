/*
 * Shows notices as cards, highlights any marked current, and opens CircularViewActivity with the
 * tapped notice. The holder fills its view fields through ButterKnife in its constructor, and
 * onBindViewHolder styles and fills them from the list. update swaps the whole list and redraws
 * all rows.
 */
package com.velvotro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.activity.CircularViewActivity;
import com.velvotro.networkResponce.SliderResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;

import java.io.Serializable;
import java.util.List;

public class CircularsHomeAdapter extends RecyclerView.Adapter<CircularsHomeAdapter.MyCircularsHolder> {

    private Context context;
    private List<SliderResponse.Notice> list;
    private PreferenceManager preferenceManager;

    public CircularsHomeAdapter(Context context, List<SliderResponse.Notice> notice) {
        this.context = context;
        this.list = notice;
        preferenceManager = new PreferenceManager(context);
    }

    /**
     * Returns the adapter's own list reference, so changes made through it show up on the next
     * rebind.
     */
    public List<SliderResponse.Notice> getData() {
        return list;
    }

    @NonNull
    @Override
    public MyCircularsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circulares_home, parent, false);
        return new MyCircularsHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Stores the caller's list itself rather than a copy, then rebinds every row.
     */
    public void update(List<SliderResponse.Notice> noticeNew) {
        this.list = noticeNew;
        notifyDataSetChanged();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull MyCircularsHolder holder, int position) {
        Log.e("###", "onBindViewHolder: " + list.get(position).isCurrent());
        // Both branches set the background and title colour, so a recycled holder never keeps the
        // highlight from a current notice.
        if (list.get(position).isCurrent()) {
            holder.lin_view.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_boder_colorprimry));
            holder.tv_text_title.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            holder.lin_view.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_boder_grey));
            holder.tv_text_title.setTextColor(ContextCompat.getColor(context, R.color.black));

        }
        holder.tv_text_title.setText(list.get(position).getNoticeTitle());
        // Only null hides the content view. An empty description leaves it visible with no text.
        if (list.get(position).getNotice_description_text() != null) {
            holder.tv_text_content.setVisibility(View.VISIBLE);
            holder.tv_text_content.setText(list.get(position).getNotice_description_text());
        } else {

            holder.tv_text_content.setVisibility(View.GONE);
        }
        holder.tv_date.setText(list.get(position).getDateView());
        // The position is captured at bind time, which stays valid because update redraws all
        // rows.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(context, CircularViewActivity.class);
                Bundle bundle = new Bundle();
                // The cast requires Notice to implement Serializable, or the tap throws
                // ClassCastException. The notice travels in the extras under the key "notice".
                bundle.putSerializable("notice", (Serializable) list.get(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    public class MyCircularsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text_content)
        public FincasysTextView tv_text_content;
        @BindView(R.id.tv_text_title)
        public FincasysTextView tv_text_title;
        @BindView(R.id.tv_date)
        public FincasysTextView tv_date;
        @BindView(R.id.iv_next)
        public ImageView iv_next;
        @BindView(R.id.lin_view)
        public LinearLayout lin_view;

        public MyCircularsHolder(@NonNull View itemView) {
            super(itemView);
            // bind fills the annotated fields here, before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }

}
