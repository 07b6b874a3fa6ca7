// Stand-in for OkGo 3's FileCallback: saves the response body to a file and reports the progress.
package com.lzy.okgo.callback;

import android.os.Environment;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.function.Consumer;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destDir;
    private final String destName;

    /** Saves into the download folder of external storage, under the file name of the URL. */
    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destDir, String destName) {
        this.destDir = destDir;
        this.destName = destName;
    }

    @Override
    public File convertResponse(okhttp3.Response response, Consumer<Progress> progress) throws Exception {
        File dir = new File(destDir != null ? destDir : Environment.getExternalStorageDirectory() + "/download");
        List<String> segments = response.request().url().pathSegments();
        // This stub takes the file name only from the URL's last path segment. OkGo first looks
        // for a name in the Content-Disposition header.
        File file = new File(dir, destName != null ? destName : segments.get(segments.size() - 1));
        dir.mkdirs();
        ResponseBody body = response.body();
        long total = body.contentLength(), done = 0;
        int percent = -1;
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                if (total > 0 && (int) (done * 100 / total) != percent) {
                    percent = (int) (done * 100 / total);
                    Progress p = new Progress();
                    p.fraction = done / (float) total;
                    progress.accept(p);
                }
            }
        }
        return file;
    }
}
