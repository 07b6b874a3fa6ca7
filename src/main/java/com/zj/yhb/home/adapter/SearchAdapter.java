/*
 * Binds a list of keyword strings held by BaseRecyclerViewAdapter to rows inflated from
 * layout_search_item, each row showing its string in tv_search. MyHolder looks the TextView up
 * once per inflated row, so binding only has to set text.
 */
package com.zj.yhb.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zj.yhb.R;
import com.zj.yhb.base.BaseRecyclerViewAdapter;

/**
 * Shows one search keyword per item.
 */
public class SearchAdapter extends BaseRecyclerViewAdapter<String, SearchAdapter.MyHolder> {

    public SearchAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_search_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        // list is the base class's data, so position indexes the keywords added there.
        holder.tv_search.setText(list.get(position));
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_search;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_search = itemView.findViewById(R.id.tv_search);
        }
    }
}
