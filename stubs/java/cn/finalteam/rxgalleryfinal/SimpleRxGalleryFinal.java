// Stand-in for RxGalleryFinal's SimpleRxGalleryFinal: the camera "takes" a picture by writing a small
// solid-colour JPEG into the device's pictures folder and hands it to the crop listener on the main thread.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

public class SimpleRxGalleryFinal {

    private static final SimpleRxGalleryFinal INSTANCE = new SimpleRxGalleryFinal();
    private RxGalleryFinalCropListener listener;

    public static SimpleRxGalleryFinal get() {
        return INSTANCE;
    }

    public SimpleRxGalleryFinal init(RxGalleryFinalCropListener listener) {
        this.listener = listener;
        return this;
    }

    public void openCamera() {
        RxGalleryFinalCropListener cropListener = listener;
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            File file = File.createTempFile("IMG_", ".jpg", dir);
            Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(64, 128, 192));
            try (FileOutputStream os = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            handler.post(() -> cropListener.onCropSuccess(Uri.fromFile(file)));
        } catch (Exception e) {
            handler.post(() -> cropListener.onCropError(e.toString()));
        }
    }

    // No activity is started for a result here, so there is nothing to take back.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public interface RxGalleryFinalCropListener {
        Activity getSimpleActivity();

        void onCropCancel();

        void onCropSuccess(Uri uri);

        void onCropError(String errorMsg);
    }
}
