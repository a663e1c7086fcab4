/*
 * The request is subscribed on the io scheduler, and flatMap streams the response body to disk on
 * that same thread, emitting percentages into an Observable. observeOn then moves every progress
 * value, the completion and any error to the main thread before they reach the listener. An
 * exception thrown while writing becomes onError through Observable.create, so the listener always
 * gets either complete or onfail, never both.
 */
package com.solvanix.baoxia.utilS.download;

import android.content.Context;

import com.garratia.commen.util.LogUtil;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Downloads the update package through BaoxiaApi.down to savePath. The listener hears, on the
 * main thread, the percentage whenever it changes (100 once the file is complete), then
 * complete(savePath); on any failure the partial file is deleted and onfail() is called.
 */
public class BaoxiaDowLoadService {

    /**
     * The context argument is not read here; url is passed as-is to BaoxiaApi.down.
     */
    public static void startUpdateService(Context context, String url, final String savePath, final BaoxiaDowloadListener listener) {
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).down(url)
                .subscribeOn(Schedulers.io())
                .flatMap(body -> Observable.<Integer>create(emitter -> {
                    writeFile(body, savePath, emitter);
                    emitter.onComplete();
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer progress) {
                        listener.progress(progress);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("download failed: " + e);
                        // Deletes whatever was written, so a failed download never leaves a
                        // truncated file at savePath.
                        new File(savePath).delete();
                        listener.onfail();
                    }

                    @Override
                    public void onComplete() {
                        listener.complete(savePath);
                    }
                });
    }

    private static void writeFile(ResponseBody body, String savePath, ObservableEmitter<Integer> emitter) throws Exception {
        File file = new File(savePath);
        // Creates missing parent directories; a bare file name has no parent and skips this.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // OkHttp reports -1 when the length is unknown; then no partial percentages are sent, only
        // the final 100.
        long total = body.contentLength();
        long done = 0;
        int lastProgress = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    // Example: total 20000 and 8192-byte reads give 40 after the first read and 81
                    // after the second; the third read reaches 100, which is held back by the
                    // check below.
                    int progress = (int) (done * 100 / total);
                    // Sends each percentage once, and never 100, so that 100 is sent only after
                    // the streams have closed.
                    if (progress != lastProgress && progress < 100) {
                        lastProgress = progress;
                        emitter.onNext(progress);
                    }
                }
            }
        }
        // Reached only after try-with-resources has closed the file, so 100 means the file is
        // fully written.
        emitter.onNext(100);
    }
}
