/*
 * Downloads one URL into a named file under the download directory on an AsyncTask background
 * thread, resuming from the file's current length when that file already exists. doInBackground
 * chooses between a fresh full request and a Range request, streams the body in 1 KB chunks, and
 * publishes (bytes done, total) at most once per 500 ms. onProgressUpdate then forwards those
 * values to the listener on the UI thread. Cancellation is checked for each chunk. A cancelled or
 * failed run leaves the partial file on disk and reports canceled or onIOException, while a
 * finished run returns the file to onPostExecute, which calls filish.
 */
package com.dalsalor.buff.download;

import android.os.AsyncTask;

import com.dalsalor.common.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The params are file names, of which only the first is used; progress is two Longs (bytes done,
 * total); the result is the saved file or null.
 */
public class DownloadTask extends AsyncTask<String, Long, File> {

    private static final String TAG = "DownloadAsyncTask";

    private String mUrl;
    private YPDownLoadManager.Listener listener;

    //记录上次发布进度的时间
    private long lastPublishTime = 0;


    public DownloadTask(String mUrl, YPDownLoadManager.Listener listener) {
        this.mUrl = mUrl;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        LogUtils.i(TAG, "download begin ");
        super.onPreExecute();
        // Runs on the UI thread before doInBackground; if the task was already cancelled by then,
        // the listener is told at once.
        if (listener != null && isCancelled()) {
            listener.canceled(mUrl);
        }

    }

    @Override
    public File doInBackground(String... args) {
        LogUtils.i(TAG, "downloading");
        // A null URL ends the run with a null result, so onPostExecute passes nothing to the
        // listener.
        if (mUrl == null) {
            return null;
        }
        InputStream is = null;
        OutputStream os = null;
        Response response = null;
        RandomAccessFile randomAccessFile = null;
        File file = null;

        // A new client is built on every run; it follows both HTTP and HTTPS redirects and adds a
        // RetryIntercepter built with 5.
        OkHttpClient client = new OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .addInterceptor(new RetryIntercepter(5))
                .build();

        try {
            File dirs = new File(YPDownLoadManager.DOWNLOAD_DIR);
            if (!dirs.exists()) {
                dirs.mkdirs();
            }
            // args[0] is the file name, and whether that file already exists decides between a
            // fresh download and a resume.
            file = new File(YPDownLoadManager.DOWNLOAD_DIR + File.separator + args[0]);
            if (!file.exists()) {
                // The empty file is created before the request, so even a failed first attempt
                // leaves a file behind and the next run takes the resume path from length 0.
                file.createNewFile();
                os = new FileOutputStream(file);

                Request request = new Request.Builder().url(mUrl).build();
                response = client.newCall(request).execute();

                response.isRedirect();//返回重定向则为真

                is = response.body().byteStream();

                byte[] buffer = new byte[1024];
                // contentLength is -1 when the server sends no length, and that value is passed on
                // unchanged as the total.
                long total = response.body().contentLength();
                // 206 is accepted as well as 200; any other code is thrown as an IOException so
                // that it goes through the same error handling as a network failure.
                if (response.code() == HttpURLConnection.HTTP_OK || response.code() == HttpURLConnection.HTTP_PARTIAL) {
                    long completed = 0;
                    int length = 0;
                    while ((length = is.read(buffer)) != -1) {
                        //调用publicProgress公布进度,最后onProgressUpdate方法将被执行
                        if (isCancelled()) {
                            break;
                        }
                        os.write(buffer, 0, length);

                        completed = completed + length;
                        long current = System.currentTimeMillis();

                        // lastPublishTime starts at 0, so the first chunk always publishes; after
                        // that, further updates come at most once every 500 ms.
                        if ((current - lastPublishTime) > 500) {
                            //最多一秒更新2次
                            publishProgress(completed, total);
                            //更新最后一次发布的时间为当前时间
                            lastPublishTime = System.currentTimeMillis();
                        }

                    }

                    os.flush();
                } else {
                    throw new IOException("服务器异常状态" + response.code());
                }
            } else {
                // The bytes already on disk give the resume offset; for example, a file of 4096
                // bytes sends "RANGE: bytes=4096-".
                long startPos = file.length();
                LogUtils.e(TAG,"断点续传:"+startPos);

                Request request = new Request.Builder().addHeader("RANGE", "bytes=" + startPos + "-")
                        .url(mUrl)
                        .build();
                response = client.newCall(request).execute();

                LogUtils.e("response code",response.code() );

                if (response.code() == HttpURLConnection.HTTP_PARTIAL || response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        // The range was ignored and the whole body is sent, so start over.
                        startPos = 0;
                    }
                    is = response.body().byteStream();

                    // For a 206 the body holds only the rest, so the offset is added: 4096 bytes
                    // on disk plus a 6000-byte body gives a total of 10096, and progress runs from
                    // 4096 up to it. After a 200, startPos is 0 and the total is just the body
                    // length.
                    long total = startPos + response.body().contentLength();

                    LogUtils.e("断点续传",response.body().contentLength());

                    randomAccessFile = new RandomAccessFile(file, "rw");
                    // Writing starts at startPos; bytes past it are dropped, so a full 200 body
                    // replaces the old content.
                    randomAccessFile.setLength(startPos);
                    randomAccessFile.seek(startPos);//移动到开始位置


                    byte[] buffer = new byte[1024];
                    int length = 0;
                    while ((length = is.read(buffer)) != -1) {
                        //调用publicProgress公布进度,最后onProgressUpdate方法将被执行
                        if (isCancelled()) {
                            break;
                        }
                        randomAccessFile.write(buffer, 0, length);

                        // startPos also serves as the running byte count that is published as
                        // progress.
                        startPos += length;

                        long current = System.currentTimeMillis();

                        if ((current - lastPublishTime) > 500) {
                            //最多一秒更新2次
                            publishProgress(startPos, total);
                            //更新最后一次发布的时间为当前时间
                            lastPublishTime = System.currentTimeMillis();
                        }
                    }

                } else {
                    LogUtils.e("----", "服务器异常状态" + response.code());
                    throw new IOException("服务器异常状态" + response.code());
                }
            }

            // A loop broken by cancellation ends up here; the partial file stays on disk for a
            // later resume, and null is returned.
            if (isCancelled()) {
                LogUtils.e(TAG, "cancelTask");
                listener.canceled(mUrl);
                return null;
            }

        } catch (MalformedURLException e) {
            // MalformedURLException is a subclass of IOException and so must be caught first; both
            // report onIOException unless the task was cancelled, in which case canceled is sent
            // instead.
            e.printStackTrace();
            if (!isCancelled()) {
                listener.onIOException(mUrl, e);
            } else {
                listener.canceled(mUrl);
            }
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            if (!isCancelled()) {
                listener.onIOException(mUrl, e);
            } else {
                listener.canceled(mUrl);
            }
            return null;
        } finally {
            // Each resource opened on either branch is closed here; a failure while closing is
            // only printed and does not change what the method returns.
            try {
                if (response != null) {
                    response.close();
                }
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only after the whole body was written without cancellation; this same File is
        // what onPostExecute receives.
        return file;
    }

    /**
     * AsyncTask runs this on the UI thread only when the task was not cancelled; a null result
     * comes from a null URL and is not passed on.
     */
    @Override
    public void onPostExecute(File result) {

        LogUtils.e(TAG, "download success " + result);
        if (listener != null && result != null) {
            listener.filish(mUrl, result);
        }

    }

    @Override
    public void onProgressUpdate(Long... values) {
        super.onProgressUpdate(values);
        // Runs on the UI thread for each publishProgress call, with values[0] as bytes done and
        // values[1] as the total; once the task is cancelled, it reports canceled instead of
        // progress.
        if (listener != null) {
            if (isCancelled()) {
                listener.canceled(mUrl);
            } else {
                listener.downding(mUrl, values[0], values[1]);
            }
        }
    }

}
