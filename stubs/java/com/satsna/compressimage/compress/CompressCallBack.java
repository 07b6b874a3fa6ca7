// Stand-in for com.satsna.compressimage's CompressCallBack: the result of CompressHelper.getDefault.
package com.satsna.compressimage.compress;

import java.io.File;
import java.util.List;

public abstract class CompressCallBack {

    public abstract void onFinish(List<File> files);

    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
