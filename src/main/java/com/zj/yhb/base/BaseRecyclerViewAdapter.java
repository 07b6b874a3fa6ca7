/*
 * Generic RecyclerView adapter base that holds items of type T in its own ArrayList. Subclasses
 * create holders and fill them in BindViewHolder; onBindViewHolder then attaches the item click
 * and long-click listeners. setList, addData, deletData and clear change only the list and call no
 * notify method, so the view shows changes only after a notify call made elsewhere. The per-view
 * listener fields are stored for subclasses to call from their own child views.
 */
package com.zj.yhb.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zj.yhb.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T, E extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<E> {

    public String tag = getClass().getSimpleName();
    protected List<T> list;
    protected Context context;
    protected LayoutInflater inflater;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    /**
     * View-type values that subclasses can share between getItemViewType and onCreateViewHolder.
     */
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;

    protected OnViewClickListener mOnViewClickListener;
    protected OnViewCheckedChangeListener mOnViewCheckedChangeListener;
    protected OnViewClickListener2 mOnViewClickListener2;

    public interface OnViewClickListener2 {
        void onViewClick(Object params, int position, int viewId);
    }
    public interface OnViewClickListener {
        void onViewClick(View v, int position, int type);
    }

    public interface OnViewCheckedChangeListener {
        void onViewCheckedChanged(View v, int position, boolean isChecked);
    }

    /**
     *  *为item绑定监听器
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The list is never null and starts empty, so getItemCount is 0 before any data arrives.
        this.list = new ArrayList<T>();
    }

    // 服务于Activity界面的数据属性的Get/Set方法
    public List<T> getList() {
        // Returns the live list, so changes made through it change what the adapter shows.
        return list;
    }

    public void setList(List<T> list) {
        // The existing list is refilled instead of replaced, so references from getList stay
        // valid. A null argument clears the list and then throws from addAll.
        this.list.clear();
        this.list.addAll(list);
    }

    public void addData(T bean) {
        list.add(bean);
    }

    public void addData(int position, T bean) {
        // position must be between 0 and size inclusive, or ArrayList throws
        // IndexOutOfBoundsException.
        list.add(position, bean);
    }

    public void addDataList(Collection<? extends T> list) {
        // A null collection is logged and ignored, unlike setList.
        if (list == null) {
            LogUtil.e(context, "集合为空");
            return;
        }
        this.list.addAll(list);
    }

    public void deletData(T t) {
        // Removes only the first element equal to t.
        this.list.remove(t);
    }

    public void deletDataList(Collection<? extends T> list) {
        if (list == null) {
            LogUtil.e(context, "集合为空");
            return;
        }
        // Removes every element equal to any element of the argument, so duplicates all go.
        this.list.removeAll(list);
    }

    public void clear() {
        this.list.clear();
    }

    /**
     * ***************************************************************************************
     * 继承BasRecyclerViewAdapter强制必须实现的两个方法
     * ***************************************************************************************
     */

    @Override
    public abstract E onCreateViewHolder(ViewGroup parent, int viewType);

    // 把Adapter的数据属性依次绑定到每一个Item的UI控件上，这样就完成了一条条列表项的画图工作
    protected abstract void BindViewHolder(E holder, int position);

    @Override
    public void onBindViewHolder(final E holder, int position) {

        // The subclass binds first and the listeners are set afterwards, so they replace any click
        // or long-click listener that BindViewHolder put on itemView. Holders bound before a
        // listener is set or cleared keep their old state until they are rebound.
        BindViewHolder(holder, position);
        // 如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than taken from the bound
                    // position. An item bound at 2 with one row inserted above it reports 3 once
                    // the layout updates.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }

        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemLongClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning true consumes the long press, so no ordinary click fires after it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public T getItem(int position) {
        // position must be between 0 and size - 1, or ArrayList throws IndexOutOfBoundsException.
        return list.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    public void setOnViewClickListener(
            OnViewClickListener mOnViewClickListener) {
        this.mOnViewClickListener = mOnViewClickListener;
    }

    public void setOnViewClickListener2(
            OnViewClickListener2 mOnViewClickListener2) {
        this.mOnViewClickListener2 = mOnViewClickListener2;
    }

    public void setOnViewCheckedChangeListener(
            OnViewCheckedChangeListener mOnViewCheckedChangeListener) {
        this.mOnViewCheckedChangeListener = mOnViewCheckedChangeListener;
    }
}
