/*
 * Offers an app update described by a BaoxiaUpdateResult and, when accepted, downloads the package
 * through BaoxiaDowLoadService, shows the progress in a notification, and then launches the system
 * installer. Declining also finishes the host activity when getEnforce() is 1. The update path
 * runs in a fixed order: the dialog dismisses, initNotification creates the manager and one of the
 * two builders, and only then does the download listener start calling progress, which reads those
 * fields. Notification id 111123 is used by every post and cancel, so all of them act on the same
 * entry.
 */
package com.solvanix.baoxia.ui.dialog;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garratia.commen.util.LogUtil;
import com.garratia.commen.util.UtilFile;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.entity.BaoxiaUpdateResult;
import com.solvanix.baoxia.utilS.download.BaoxiaDowLoadService;
import com.solvanix.baoxia.utilS.download.BaoxiaDowloadListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class BaoxiaUpdateDialog extends Dialog {
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.no_update)
    TextView noUpdate;
    @BindView(R.id.update)
    TextView update;
    private NotificationManager notificationManager;
    /**
     * Set by initNotification: builder below API 26, builder1 from API 26 on; progress updates
     * whichever one is non-null.
     */
    private NotificationCompat.Builder builder;
    private Notification.Builder builder1;
    private BaoxiaUpdateResult result;
    private BaoxiaBaseActivity baseActivity;

    public BaoxiaUpdateDialog(BaoxiaBaseActivity baseActivity, BaoxiaUpdateResult result) {
        super(baseActivity, R.style.CustomDialog);
        this.result = result;
        this.baseActivity = baseActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_baoxia);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.CENTER);
        //设置弹出框的宽高
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv1.setText(result.getNewversion() + "版本上线");
        tv2.setText("包大小：" + result.getPackagesize() + "\n");
        tv3.setText(result.getContent());
    }

    /**
     * Guards against starting a second download; it is set when the update button is first handled
     * and cleared only in the progress observer's onError.
     */
    private boolean canCLick;

    @OnClick({R.id.no_update, R.id.update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_update:
                // A forced update leaves no way to go on without updating: declining also finishes
                // the activity.
                if (result.getEnforce() == 1) {
                    dismiss();
                    baseActivity.finish();
                } else {
                    dismiss();
                }
                break;
            case R.id.update:
                if (canCLick) return;
                canCLick = true;
                // The dialog is dismissed before the download starts, yet the listener below still
                // writes progress into the update view.
                dismiss();
                initNotification();
                String url = result.getDownloadurl();
                // The package path is fixed under the cache directory, and the same path is opened
                // for install once progress reaches 100.
                String savePath = UtilFile.getCachePath(baseActivity) + "/updatess.apk";
                LogUtil.e(savePath + "=====");
                BaoxiaDowLoadService.startUpdateService(baseActivity, url, savePath, new BaoxiaDowloadListener() {
                    @Override
                    public void progress(final int progress) {
                        update.setText("进度：" + String.valueOf(progress) + "%");
                        if (builder != null) {
                            // The bar runs from 0 to 100 and is determinate, so progress is
                            // expected as a percentage.
                            builder.setContentInfo(String.valueOf(progress) + "%").setProgress(100, progress, false);
                            notificationManager.notify(111123, builder.build());
                        } else if (builder1 != null) {
                            builder1.setContentInfo(String.valueOf(progress) + "%").setProgress(100, progress, false);
                            notificationManager.notify(111123, builder1.build());
                        }
                        // Re-emits the progress value from an io thread and observes it on the
                        // main thread, so the install intent below is started from the main
                        // thread.
                        Observable.create(new ObservableOnSubscribe<Integer>() {
                            @Override
                            public void subscribe(final ObservableEmitter<Integer> e) throws Exception {
                                e.onNext(progress);
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The subscription is registered in the activity's mDisposable
                                // container.
                                baseActivity.mDisposable.add(d);
                            }

                            @Override
                            public void onNext(Integer s) {
                                // The install starts only at a progress of 100 or more; lower
                                // values only update the views above.
                                if (progress >= 100) {
                                    notificationManager.cancel(111123);
                                    File file = new File(savePath);
                                    dismiss();
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        LogUtil.e("7.0+" + savePath);
                                        Uri apkUri = FileProvider.getUriForFile(baseActivity, "com.solvanix.baoxia.fileProvider", file);//在AndroidManifest中的android:authorities值
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                                    } else {
                                        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                                    }
                                    baseActivity.startActivity(intent);//安装apk
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // On error the button becomes usable again and its label is reset.
                                canCLick = false;
                                update.setText("马上更新");
                            }

                            @Override
                            public void onComplete() {



                            }
                        });
                    }

                    @Override
                    public void onfail() {
                        Observable.create(new ObservableOnSubscribe<Integer>() {
                            @Override
                            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                                // The emitted value is unused; the hop only moves the notification
                                // cancel onto the main thread.
                                emitter.onNext(2);
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer progress) throws Exception {
                                notificationManager.cancel(111123);
                            }
                        });
                    }

                    @Override
                    public void complete(String apkPath) {
                    }
                });
                break;
        }
    }

    Notification notification = null;

    private void initNotification() {
        String PACKAGE_NAME = baseActivity.getPackageName();
        notificationManager = (NotificationManager) baseActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from Android 8.0; the channel id is the package name, and
        // low importance keeps the download notice silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //建议通道id 包名 重要性 重要性越高则通知入侵性越大
            NotificationChannel channel = new NotificationChannel(PACKAGE_NAME, "linlinyi", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            builder1 = new Notification.Builder(baseActivity).setChannelId(PACKAGE_NAME).setContentTitle
                    ("新版本下载中...").setContentText("").setSmallIcon(R.mipmap.baoxia_icon_launcher);
            notification = builder1.build();
        } else {

            builder = new NotificationCompat.Builder(baseActivity).setContentTitle("新版本下载中...").setContentText("")
                    .setSmallIcon(R.mipmap.baoxia_icon_launcher)
                    .setOngoing(true)
                    .setChannelId(PACKAGE_NAME);
            notification = builder.build();
        }
        // Posts the empty notification at once so the entry appears before the first progress
        // callback.
        notificationManager.notify(111123, notification);
    }
}
