// Stand-in for com.satsna.compressimage's CompressHelper: scales a picture to fit 1280 px and writes it
// as JPEG (quality 80) into the temporary folder (the app's cache folder on a device).
package com.satsna.compressimage.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

public class CompressHelper {

    public static void getDefault(String path, CompressCallBack callBack) {
        File out;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) throw new IOException("cannot decode " + path);
            File dir = new File(System.getProperty("java.io.tmpdir"), "compress");
            dir.mkdirs();
            out = File.createTempFile("compress", ".jpg", dir);
            try (FileOutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            }
            bitmap.recycle();
        } catch (Exception e) {
            callBack.onError(e);
            return;
        }
        callBack.onFinish(Collections.singletonList(out));
    }
}
