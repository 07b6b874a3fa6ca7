/*
 * Lists news messages, one row each with creation time, title and message text. onCreateViewHolder
 * inflates the news row and MyHolder binds its three TextViews. BindViewHolder copies the NewsInfo
 * at that position in the inherited list into them.
 */
package com.zj.yhb.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zj.yhb.R;
import com.zj.yhb.base.BaseRecyclerViewAdapter;
import com.zj.yhb.home.beans.NewsInfo;

public class NewsActivityAdapter extends BaseRecyclerViewAdapter<NewsInfo, NewsActivityAdapter.MyHolder> {

    public NewsActivityAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.news_adapter_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        // The index comes straight from position, so the list must hold at least position + 1
        // items or get throws.
        NewsInfo info = list.get(position);
        // Values are shown unchanged, so the date appears in whatever format getCreateTime
        // returns.
        holder.date_time.setText(info.getCreateTime());
        holder.tv_title.setText(info.getTitle());
        holder.tv_new_news.setText(info.getMessage());
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_time)
        TextView date_time;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_new_news)
        TextView tv_new_news;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
