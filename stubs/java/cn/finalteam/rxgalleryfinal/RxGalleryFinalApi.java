// Stand-in for RxGalleryFinal's RxGalleryFinalApi: the gallery picks the newest pictures of the device's
// pictures folder, up to the count asked, and delivers them on the main thread. No picture, no result.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

public class RxGalleryFinalApi {

    public static void openMultiSelectImage(Activity activity, int maxSize, RxBusResultDisposable<ImageMultipleResultEvent> disposable) {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles(f -> f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|gif|bmp)"));
        if (files == null || files.length == 0) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        List<MediaBean> list = new ArrayList<>();
        for (int i = 0; i < files.length && i < maxSize; i++) {
            MediaBean bean = new MediaBean();
            bean.setOriginalPath(files[i].getAbsolutePath());
            list.add(bean);
        }
        new Handler(Looper.getMainLooper()).post(() -> disposable.onNext(new ImageMultipleResultEvent(list)));
    }
}
