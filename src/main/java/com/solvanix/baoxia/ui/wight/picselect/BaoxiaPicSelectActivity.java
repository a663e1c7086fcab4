/*
 * Lets the user pick images from a four-column album grid, with a camera tile first, and returns
 * the chosen ones to the caller. initBundleData reads any earlier selection, the limit and a type.
 * initData creates the handler and starts a background MediaStore query, whose result comes back
 * as message 0 to build or refresh the grid and the selected strip. Taking a photo writes to a
 * timestamped file, asks the media scanner to index it, and after 500 ms posts message 10 to run
 * the query again. Tapping the count label or its container returns the selection together with
 * the same type and finishes.
 */
package com.solvanix.baoxia.ui.wight.picselect;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garratia.commen.util.UtilPermission;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaoxiaPicSelectActivity extends BaoxiaBaseActivity implements UtilPermission.PermissionCallbacks {


  /**
   * 查看图片
   */
  private RecyclerView photoCheckShow = null;

  private RecyclerView haveCheckRv;
  private ImageView close_img;
  private TextView tvCheckNumber;
  private List<ImageVO> photoList;
  private LinearLayout llCheckBtn;
  /**
   * Limit used when no extras arrive at all; when extras exist but lack "num", initBundleData sets
   * it to 1 instead.
   */
  private int num = 9;
  /**
   * Value received in the extras and passed back unchanged in the result.
   */
  private int type;
  public static final int CODE_FOR_TAKE_PIC = 3;

  /**
   * The grid adapter holds this same list instance, so the handler clears and refills it rather
   * than replacing it.
   */
  private ArrayList<ImageVO> allImages = new ArrayList<>();
  private BaoxiaPicShowAdapter showAdapter;
  private BaoxiaAlreadyCheckPhotoAdapter mAlreadyCheckPhotoAdapter;

  /**
   * Created in initData on the main thread, so its messages run there and may touch views; it must
   * exist before the query thread posts to it.
   */
  private MyHandler handler;

  /**
   * Path the camera was told to write to, read again in onActivityResult; kept across activity
   * recreation via onSaveInstanceState.
   */
  private String tempPath;

  public void takePic() {
    // All three permissions are required; otherwise it requests them with code 11, and
    // onPermissionGranted calls this method again.
    if (UtilPermission.hasPermissions(BaoxiaPicSelectActivity.this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      File file = new File(Environment.getExternalStorageDirectory(), "/mzyuser/");
      if (!file.exists()) {
        file.mkdir();
      }
      // The current milliseconds give each shot its own file name, so successive photos do not
      // overwrite one another.
      File file1 = new File(file, String.valueOf(System.currentTimeMillis()) + ".png");
      Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.solvanix.baoxia.fileProvider", file1));
      } else {
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file1));
      }
      tempPath = file1.getPath();
      // Lets the camera app write to the URI it was given.
      intentFromCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      startActivityForResult(intentFromCapture, CODE_FOR_TAKE_PIC);
    } else {
      requestPermissions(new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    }, 11);
    }
  }

  @Override
  protected void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("tempPath", tempPath);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == CODE_FOR_TAKE_PIC && resultCode == RESULT_OK) {
      // Asks the media scanner to index the new file so the MediaStore query can find it; the 500
      // ms delay before message 10 gives the scan time to run.
      Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
      File f = new File(tempPath);
      Uri contentUri = Uri.fromFile(f);
      intent.setData(contentUri);
      this.sendBroadcast(intent);
      handler.sendEmptyMessageDelayed(10, 500);
    }
  }

  private class MyHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // Message 0 carries the freshly queried image list from cursorAlbum.
      if (msg.what == 0) {
        allImages.clear();
        allImages.addAll((List<ImageVO>) msg.obj);
        // The first load builds the adapter and seeds it with the caller's earlier selection and
        // the limit. Later loads only swap in the list and redraw, which keeps the selection map.
        if (showAdapter == null) {
          showAdapter = new BaoxiaPicShowAdapter(BaoxiaPicSelectActivity.this);
          showAdapter.setData(allImages);
          if (photoList != null && !photoList.isEmpty()) {
            showAdapter.setSelectData(photoList);
          }
          showAdapter.setNum(num);
          photoCheckShow.setAdapter(showAdapter);
        } else {
          showAdapter.setData(allImages);
          showAdapter.notifyDataSetChanged();
        }
        // Fills the strip from the grid adapter's selection, in pick order, so photos passed in by
        // the caller appear there.
        if (photoList != null && !photoList.isEmpty()) {
          showCheckImg(showAdapter.getData());
        }
      } else if (msg.what == 10) {
        startGetImageThread();
      }
    }
  }

  @Override
  protected void initBundleData() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      photoList = bundle.getParcelableArrayList("list");
      // A bundle without "num" gives 1 here, not the field default of 9.
      num = bundle.getInt("num", 1);
      type = bundle.getInt("type");
    }
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    titleBar.setVisibility(View.GONE);
    // Restores the camera target path after recreation so a pending camera result can still be
    // handled.
    if (savedInstanceState != null) {
      tempPath = savedInstanceState.getString("tempPath");
    }
    haveCheckRv = (RecyclerView) findViewById(R.id.have_check_rv);
    photoCheckShow = (RecyclerView) findViewById(R.id.photo_check_show);

    close_img = (ImageView) findViewById(R.id.close_img);
    close_img.setOnClickListener(this);

    tvCheckNumber = (TextView) findViewById(R.id.tv_check_number);
    // The label shows the selected count over the limit, such as 0/9 at start; both controls stay
    // disabled until something is picked.
    tvCheckNumber.setText("完成(" + 0 + "/" + num + ")");
    llCheckBtn = (LinearLayout) findViewById(R.id.ll_photo_check_state);
    llCheckBtn.setOnClickListener(this);
    llCheckBtn.setEnabled(false);
    tvCheckNumber.setOnClickListener(this);
    tvCheckNumber.setEnabled(false);

    // Four columns match the grid cell width of a quarter of the display, which the grid adapter
    // sets.
    GridLayoutManager searchLayoutManager = new GridLayoutManager(this, 4);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
    photoCheckShow.setLayoutManager(searchLayoutManager);
    haveCheckRv.setLayoutManager(linearLayoutManager);

  }

  @Override
  protected void initData() {
    handler = new MyHandler();

    // Runs after the handler is assigned, because cursorAlbum posts its result through it.
    startGetImageThread();
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_pic_check_baoxia;
  }

  @Override
  protected String getTitleText() {
    return null;
  }

  private void startGetImageThread() {
    new Thread(new Runnable() {
      @Override
      public void run() {
        // Keeps the MediaStore query off the main thread.
        cursorAlbum();
      }
    }).start();
  }

  /**
   * 获取所有图片
   */
  private void cursorAlbum() {
    Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    //通过ContentResolver去获取相册
    Cursor cursor = getContentResolver().query(
            imageUri,
            null,
            null,
            null,
            MediaStore.Images.Media.DATE_ADDED + " desc");
    // A null cursor posts nothing, so the grid stays as it was.
    if (cursor != null) {
      List<ImageVO> images = new ArrayList<>();
      while (cursor.moveToNext()) {
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        File f = new File(path);
        // Skips rows whose file is missing or is 100 bytes or less; the rest stay newest first,
        // following the DATE_ADDED desc sort.
        if (f.exists() && f.length() > 100) {
          ImageVO vo = new ImageVO();
          vo.setPath(path);
          // The _ID is the grid adapter's selection key, so an image keeps its checked state
          // across reloads.
          vo.setId(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)));
          images.add(vo);
        }
      }
      cursor.close();
      // Hands the list to the main thread as message 0.
      handler.obtainMessage(0, images).sendToTarget();
    }
  }

  /**
   * Called by the grid adapter after each selection change and by the handler after loading; data
   * is a fresh copy of the selection.
   */
  public void showCheckImg(List<ImageVO> data) {
    if (mAlreadyCheckPhotoAdapter == null) {
      mAlreadyCheckPhotoAdapter = new BaoxiaAlreadyCheckPhotoAdapter(this, this);
      mAlreadyCheckPhotoAdapter.setData(data);
      haveCheckRv.setAdapter(mAlreadyCheckPhotoAdapter);
    } else {
      mAlreadyCheckPhotoAdapter.setData(data);
      mAlreadyCheckPhotoAdapter.notifyDataSetChanged();
    }
    // An empty selection disables both done controls; any selection enables them.
    if (data.size() == 0) {
      llCheckBtn.setEnabled(false);
      tvCheckNumber.setEnabled(false);
    } else {
      llCheckBtn.setEnabled(true);
      tvCheckNumber.setEnabled(true);
    }
    tvCheckNumber.setText("完成(" + data.size() + "/" + num + ")");
  }


  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.close_img:
        finish();
        break;
      case R.id.ll_photo_check_state:
      case R.id.tv_check_number:
        // showAdapter stays null until the first album load arrives, so a tap before then does
        // nothing.
        if (showAdapter != null) {
          Intent intent = getIntent();
          // Reuses the launching intent as the result, carrying the selection in pick order plus
          // the unchanged type.
          intent.putParcelableArrayListExtra("list", (ArrayList) showAdapter.getData());
          intent.putExtra("type", type);
          setResult(Activity.RESULT_OK, intent);
          finish();
        }
        break;
        default:
          break;
    }
  }

  @Override
  public void onPermissionGranted(int requestCode, @NonNull List<String> perms) {
    // 11 is the request code takePic uses when asking for permissions.
    if (requestCode == 11) {
      takePic();
    }
  }

  @Override
  public void onPermissionDenied(int requestCode, @NonNull List<String> perms) {
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwards the result to UtilPermission with this activity as the callback target.
    UtilPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  /**
   * Called from the strip adapter when a photo is removed there; drops that id from the grid
   * selection and redraws the checkmarks.
   */
  public void notifyShowAdapterUpdateData(ImageVO vo) {
    if (showAdapter != null) {
      showAdapter.updateSelectData(vo);
      showAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Applies the same enable and label rule as showCheckImg after the strip changes its own list.
   */
  public void updateTextNum(int size) {
    if (size==0){
      tvCheckNumber.setEnabled(false);
      llCheckBtn.setEnabled(false);
    }else {
      llCheckBtn.setEnabled(true);
      tvCheckNumber.setEnabled(true);
    }
    tvCheckNumber.setText("完成(" + size + "/" + num + ")");
  }
}
