/*
 * Pager adapter that gives each URL in the list its own zoomable PhotoView page, loaded by
 * Picasso. instantiateItem inflates a page, starts the load, adds the page to the container and
 * returns the view itself as the page key. isViewFromObject compares that key by identity, and
 * destroyItem removes the same view. Click and long-click listeners are attached to a page only
 * when it is created, so they must be set before the pager builds pages. The activity sets both
 * before setAdapter.
 */
package com.zj.yhb.imagepreview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.zj.yhb.R;
import com.zj.yhb.picasso.PicassoUtil;
import com.zj.yhb.utils.LogUtil;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePreviewPagerAdapter extends PagerAdapter {

    private List<String> list;
    private Context context;
    private LayoutInflater inflater;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * True lets Picasso use the HTTP disk cache and false forces a network fetch; in both modes
     * the memory cache is not read.
     */
    private boolean isChache = true;

    public ImagePreviewPagerAdapter(Context context, List<String> list, boolean isChache) {
        this.context = context;
        this.list = list;
        this.isChache = isChache;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.layout_item_images_preview, container, false);
        PhotoView pv = view.findViewById(R.id.pv);
        LogUtil.e(getClass().getSimpleName(),"imgurl=二维码=" + list.get(position));
        // Cached mode skips both reading and storing in memory but may still hit disk. The other
        // mode also bypasses the disk cache with NetworkPolicy.NO_CACHE, and the bitmap it loads
        // may still be stored in memory.
        if(isChache){
            Picasso.get().load(list.get(position)).memoryPolicy(MemoryPolicy.NO_CACHE,MemoryPolicy.NO_STORE)
                    .placeholder(PicassoUtil.placeholder)
                    .error(PicassoUtil.error)
                    .into(pv);
        }else{
            Picasso.get().load(list.get(position)).memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .placeholder(PicassoUtil.placeholder)
                    .error(PicassoUtil.error)
                    .into(pv);
        }
        container.addView(view);
        // A listener set after this page was built is not attached to it; only pages created later
        // pick it up.
        if (mOnItemLongClickListener != null) {
            pv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // position is the final parameter captured for this page, so each page reports
                    // its own index.
                    mOnItemLongClickListener.onItemLongClick(v, position);
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        }
        if (mOnItemClickListener != null) {
            pv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    mOnItemClickListener.onItemClick(view, position);
                }

                @Override
                public void onOutsidePhotoTap() {
                    // A tap outside the image bounds also counts as an item click; this callback
                    // gets no view, so the PhotoView is passed instead.
                    mOnItemClickListener.onItemClick(pv, position);
                }
            });
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    /**
     * 长按事件监听器接口
     */

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * 点击事件监听接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
