/*
 * Copies an assets directory tree or single asset file to a filesystem path on a background thread
 * and reports the outcome on the main thread. copyAssetsToSD starts the thread, which runs the
 * recursive copyAssetsToDst; each call stores its result in the shared isSuccess field. The thread
 * then posts SUCCESS or FAILED to handler with the callback as the message object, and handler
 * calls onSuccess or onFailed. Static helpers alongside read the screen width and height and set
 * window alpha and dimming.
 */
package com.dalsalor.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class AssetsUtils {
  private static final int SUCCESS = 1;
  private static final int FAILED = 0;
  private Context context;
  private static AssetsUtils instance;
  /**
   * Written on the worker thread by every recursive call, so after the top-level call returns it
   * holds that outermost call's result.
   */
  private volatile boolean isSuccess;
  /**
   * Bound to the main looper, so callback methods run on the UI thread whichever thread sent the
   * message.
   */
  private Handler handler = new Handler(Looper.getMainLooper()){
      @Override
      public void handleMessage(Message msg) {
          super.handleMessage(msg);
          if (msg.what == SUCCESS && msg.obj != null) {
              FileOperateCallback callback = (FileOperateCallback) msg.obj;
              callback.onSuccess();
          }
          if (msg.what == FAILED && msg.obj != null) {
              FileOperateCallback callback = (FileOperateCallback) msg.obj;
              callback.onFailed("copy文件失败");
          }
      }
  };

  private AssetsUtils(Context context) {
      this.context = context;
  }
  /**
   * Only the context from the first call is kept; contexts passed later are ignored.
   */
  public static AssetsUtils getInstance(Context context) {
      if (instance == null) {
          instance = new AssetsUtils(context);
      }
      return instance;
  }
  /**
   * 复制Assets中的目录到SDCard卡上<br/>
   * @param assetsSrcPath Assets中的资源
   * @param assetsDstPath SD卡路径
   * @param callback 操作的回调
   */
  public void copyAssetsToSD(final String assetsSrcPath, final String assetsDstPath, final FileOperateCallback callback) {
      new Thread(new Runnable() {
          @Override
          public void run() {
              copyAssetsToDst(context, assetsSrcPath, assetsDstPath);
              if (isSuccess) {
                  Message msg = handler.obtainMessage(SUCCESS);
                  msg.obj = callback;
                  msg.sendToTarget();
              } else {
                  Message msg = handler.obtainMessage(FAILED);
                  msg.obj = callback;
                  msg.sendToTarget();
              }
          }
      }).start();
  }

  //这里定义一个错误原因
  private String errorStr;
  private void copyAssetsToDst(Context context, String srcPath, String dstPath) {
      try {
          boolean ok = true;
          // An empty array sends the path to the file branch, so any path with no listed entries
          // is opened as a file.
          String fileNames[] = context.getAssets().list(srcPath);// 获取assets目录下的所有文件及目录名
          if (fileNames.length > 0) {// 如果是目录
              File file = new File(dstPath);
              if (!file.exists()) {
                  file.mkdirs();
              }
              for (String fileName : fileNames) {
                  // At the assets root entries are joined without a leading separator, so an entry
                  // "a.txt" is opened as "a.txt" rather than "/a.txt".
                  if (!srcPath.equals("")) {// 如果源文件夹不是根目录，就加个斜杠
                      copyAssetsToDst(context, srcPath + File.separator + fileName, dstPath + File.separator + fileName);
                  } else {// 如果源文件夹是根目录，就不加斜杠
                      copyAssetsToDst(context, fileName, dstPath + File.separator + fileName);
                  }
                  // Must read isSuccess right after each child call, since the next child
                  // overwrites it; one failed entry makes the whole directory report failure.
                  ok &= isSuccess;
              }
          } else {// 如果是文件
              File file = new File(dstPath);
              InputStream is = context.getAssets().open(srcPath);
              try {
                  FileOutputStream fos = new FileOutputStream(file);
                  try {
                      // Copies in 1024-byte chunks, writing exactly byteCount bytes each pass so
                      // the final partial chunk adds no padding.
                      byte[] buffer = new byte[1024];
                      int byteCount;
                      while ((byteCount = is.read(buffer)) != -1) {// 循环从输入流读取buffer字节
                          fos.write(buffer, 0, byteCount);// 将读取的输入流写入到输出流
                      }
                      fos.flush();// 刷新缓冲区
                  } finally {
                      fos.close();
                  }
              } finally {
                  is.close();
              }
          }
          // Every nested call writes this flag; a directory call reports failure if any of its
          // entries failed.
          isSuccess = ok;
      } catch (Exception e) {
          // Any exception from listing, opening or copying marks this call failed and keeps its
          // message in errorStr; the callback receives a fixed message instead.
          e.printStackTrace();
          errorStr = e.getMessage();
          isSuccess = false;
      }
  }

  public interface FileOperateCallback {
      public void onSuccess();

      public void onFailed(String error);
  }

  // 取得屏幕的宽度
  public final static int getWindowsWidth(Activity paramActivity) {
      DisplayMetrics localDisplayMetrics = new DisplayMetrics();
      paramActivity.getWindowManager().getDefaultDisplay()
          .getMetrics(localDisplayMetrics);
      return localDisplayMetrics.widthPixels;
  }

  // 取得屏幕的高度
  public final static int getWindowsHeight(Activity paramActivity) {
      DisplayMetrics localDisplayMetrics = new DisplayMetrics();
      paramActivity.getWindowManager().getDefaultDisplay()
          .getMetrics(localDisplayMetrics);
      return localDisplayMetrics.heightPixels;
  }
  
  
  /**
   * 设置添加屏幕的背景透明度
   */
  public static void setBackgroundAlpha(Activity me,float bgAlpha) {
	  WindowManager.LayoutParams lp = me.getWindow().getAttributes();
	  lp.alpha = bgAlpha;
	  // Only an alpha of exactly 1 clears FLAG_DIM_BEHIND; any other value adds it.
	  if (bgAlpha == 1) {
		  me.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	  } else {
		  me.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	  }
	  // The changed alpha takes effect only once the attributes are set back on the window.
	  me.getWindow().setAttributes(lp);
  }
  

}
