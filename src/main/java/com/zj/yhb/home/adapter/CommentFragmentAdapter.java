/*
 * Shows one comment per row in a RecyclerView: avatar, name, time, star rating, numeric grade and
 * reply text. onCreateViewHolder inflates the row layout and wraps it in MyHolder, whose
 * constructor binds the view fields. BindViewHolder then copies one CommentFragmentInfo from the
 * inherited list into those fields. The list, inflater and Picasso tag are inherited from
 * BaseRecyclerViewAdapter.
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

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.squareup.picasso.Picasso;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseRecyclerViewAdapter;
import com.zj.yhb.home.beans.CommentFragmentInfo;
import com.zj.yhb.picasso.PicassoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentFragmentAdapter extends BaseRecyclerViewAdapter<CommentFragmentInfo, CommentFragmentAdapter.MyHolder> {

    public CommentFragmentAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the root's layout params apply.
        View view = inflater.inflate(R.layout.layout_comment_frangment_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        CommentFragmentInfo info = list.get(position);
        // The avatar loads asynchronously, with the placeholder shown meanwhile and the error
        // image if loading fails. The tag lets Picasso pause, resume or cancel this request
        // together with others sharing it.
        Picasso.get()
                .load(info.getPhoto())
                .tag(tag)
                .placeholder(PicassoUtil.placeholder)
                .error(PicassoUtil.error)
                .into(holder.image_tx);
        holder.tv_name.setText(info.getName());
        holder.tv_time.setText(info.getCreateDate());
        holder.srb.setRating(info.getGrade());
        // Concatenating with an empty string turns the grade into text; an int passed straight to
        // setText would be read as a string resource id.
        holder.tv_size.setText(info.getGrade() + "");
        holder.tv_comment.setText(info.getReplyMsg());
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_tx)
        CircleImageView image_tx;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.srb)
        SimpleRatingBar srb;
        @BindView(R.id.tv_size)
        TextView tv_size;
        @BindView(R.id.tv_comment)
        TextView tv_comment;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            // Builds the matching binding, which fills the @BindView fields from itemView; the
            // fields are null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }

}
