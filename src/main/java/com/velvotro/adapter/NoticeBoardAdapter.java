/*
 * Pages notices into a RecyclerView. A non-null element becomes a notice row, and a null element
 * is drawn as a loading row. A scroll listener added in the constructor calls onLoadMore when the
 * user scrolls down to the last row. It then sets loading so that no further request fires until
 * the caller calls setLoaded. The RecyclerView passed in must use a LinearLayoutManager or a
 * subclass of it.
 */
package com.velvotro.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.NoticeBoardResponse;

import java.util.List;

/**
 * Lists notices (title, time, text). A null entry is a loading row; scrolling to the last row asks the listener for
 * the next page once, until setLoaded.
 */
public class NoticeBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType: a null list element maps to VIEW_LOADING and any
     * other element to VIEW_ITEM.
     */
    private static final int VIEW_ITEM = 1;
    private static final int VIEW_LOADING = 0;
    public Context context;
    public List<NoticeBoardResponse.Notice> noticeList;
    public FragmentManager fragmentManager;
    private onLoadMoreListener loadMoreListener;
    /**
     * Guard shared by the scroll listener and setLoaded. It is true from the moment onLoadMore
     * fires until setLoaded, so repeated scroll events at the bottom request one page only.
     */
    private boolean loading;

    public interface onLoadMoreListener {
        void onLoadMore();
    }

    public NoticeBoardAdapter(Context context, List<NoticeBoardResponse.Notice> noticeList, RecyclerView recyclerView, FragmentManager fragmentManager) {
        this.context = context;
        this.noticeList = noticeList;
        this.fragmentManager = fragmentManager;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // The cast throws ClassCastException if the list uses a layout manager that is not
                // a LinearLayoutManager, such as StaggeredGridLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                // Only downward scrolls count (dy > 0). With 10 rows the threshold is 9, so the
                // request fires once row 9 is the last visible one. With 0 rows the threshold is
                // -1, which findLastVisibleItemPosition's -1 already meets.
                if (dy > 0 && !loading && layoutManager != null && loadMoreListener != null
                        && layoutManager.findLastVisibleItemPosition() >= getItemCount() - 1) {
                    loading = true;
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setOnLoadMoreListener(onLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Must be called after each page request ends, whether it succeeded or not. Otherwise loading
     * stays true and no further page is ever requested.
     */
    public void setLoaded() {
        loading = false;
    }

    /**
     * Takes the new list by reference without copying, then redraws every row. Null elements in it
     * still show as loading rows.
     */
    public void updateData(List<NoticeBoardResponse.Notice> noticeList) {
        this.noticeList = noticeList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return noticeList.get(position) == null ? VIEW_LOADING : VIEW_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_LOADING) {
            // The loading row binds no data, but RecyclerView.ViewHolder is abstract, so an empty
            // anonymous subclass is created.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false)) {
            };
        }
        return new NoticeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_board, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NoticeBoardResponse.Notice notice = noticeList.get(position);
        // Loading rows (null) are skipped, and the instanceof check keeps a holder of the other
        // type from being cast.
        if (notice != null && holder instanceof NoticeHolder) {
            NoticeHolder noticeHolder = (NoticeHolder) holder;
            noticeHolder.tv_notice_title.setText(notice.getNoticeTitle());
            noticeHolder.tv_notice_time.setText(notice.getNoticeTime());
            // The description is parsed as HTML so its markup shows as styled text, and a null
            // description shows as empty text.
            noticeHolder.tv_notice_desc.setText(notice.getNoticeDescription() == null ? "" : Html.fromHtml(notice.getNoticeDescription()));
        }
    }

    @Override
    public int getItemCount() {
        return noticeList == null ? 0 : noticeList.size();
    }

    public static class NoticeHolder extends RecyclerView.ViewHolder {
        public TextView tv_notice_title, tv_notice_time, tv_notice_desc;

        public NoticeHolder(@NonNull View itemView) {
            super(itemView);
            tv_notice_title = itemView.findViewById(R.id.tv_notice_title);
            tv_notice_time = itemView.findViewById(R.id.tv_notice_time);
            tv_notice_desc = itemView.findViewById(R.id.tv_notice_desc);
        }
    }
}
