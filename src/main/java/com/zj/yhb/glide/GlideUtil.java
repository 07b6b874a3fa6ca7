/*
 * Loads a URL into an ImageView with Glide, setting placeholder, error and fallback drawables.
 * Each load overload gets its options from the matching getApply overload. The overloads that take
 * ids fill any null id from the static defaults that init sets, while the plain path reuses the
 * shared, prebuilt requestOptions.
 */
package com.zj.yhb.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zj.yhb.R;

/**
 * @Description :glide 工具类
 */
public class GlideUtil {

    public static int placeholder = R.mipmap.img_loading;
    public static int error = R.mipmap.img_list;
    public static int fallback = R.mipmap.img_loading;
    public static RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.mipmap.img_loading)
            .error(R.mipmap.img_list)
            .fallback(R.mipmap.img_list);


    /**
     * Changes the defaults only for the id-taking getApply overloads; requestOptions was built
     * once from fixed resources and is not rebuilt here.
     */
    public static void init(int placeholder, int error, int fallback) {
        GlideUtil.placeholder = placeholder;
        GlideUtil.error = error;
        GlideUtil.fallback = fallback;
    }

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(getApply()).into(imageView);
    }

    public static void load(Context context, String url, Integer loadingId, ImageView imageView) {
        Glide.with(context).load(url).apply(getApply(loadingId)).into(imageView);
    }

    public static void load(Context context, String url, Integer loadingId, Integer errorId, ImageView imageView) {
        Glide.with(context).load(url).apply(getApply(loadingId, errorId)).into(imageView);
    }

    public static void load(Context context, String url, Integer loadingId, Integer errorId, Integer fallbackId, ImageView imageView) {
        Glide.with(context).load(url).apply(getApply(loadingId, errorId, fallbackId)).into(imageView);
    }

    public static RequestOptions getApply() {
        return requestOptions;
    }

    public static RequestOptions getApply(Integer loadingId) {
        // One id serves all three states, so getApply(7) yields placeholder, error and fallback 7.
        return getApply(loadingId, loadingId, loadingId);
    }

    public static RequestOptions getApply(Integer loadingId, Integer errorId) {
        // The null fallback resolves to the current default fallback.
        return getApply(loadingId, errorId, null);
    }

    /**
     * Each null id is replaced by its static default, and a new RequestOptions is built on every
     * call.
     */
    public static RequestOptions getApply(Integer loadingId, Integer errorId, Integer fallbackId) {
        if (loadingId == null) {
            loadingId = placeholder;
        }
        if (errorId == null) {
            errorId = error;
        }
        if (fallbackId == null) {
            fallbackId = fallback;
        }
        return new RequestOptions().placeholder(loadingId).error(errorId).fallback(fallbackId);
    }

}
