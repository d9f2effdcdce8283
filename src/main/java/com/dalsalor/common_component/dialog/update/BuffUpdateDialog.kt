/*
 * Shows an app-update prompt that either reuses an APK downloaded earlier or downloads a new one,
 * then hands it to ApkInstaller. initView first checks the stored UpdateInfoCache. A matching file
 * jumps straight to the install state; otherwise the dialog collects the shared progress flow of
 * the UpdateDownloader singleton and starts downloading on Wi-Fi. downloadApk prepares the target
 * file and launches the download job, while updateProgress turns each progress value into button
 * and progress-bar state and records a finished download for later reuse. apkPath, progress and
 * installOnComplete are shared by these methods, and apkPath must be set before a value of 100
 * counts as finished.
 */
package com.dalsalor.common_component.dialog.update

import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dalsalor.common.utils.GsonUtils
import com.dalsalor.common_component.R
import com.dalsalor.common_component.base.BaseBindingDialog
import com.dalsalor.common_component.extension.screenWidth
import com.dalsalor.common_component.utils.ApkInstaller
import com.dalsalor.common_component.utils.NetworkUtil
import com.dalsalor.common_component.utils.ToastUtils
import com.dalsalor.common_component.utils.bridge.GlobalNotifyBridge
import com.dalsalor.data_component.bean.UpdateInfoCache
import com.dalsalor.data_component.data.UpdateBean
import com.dalsalor.data_component.enums.AppUpdateStatus
import app.ui.binding.DialogBuffUpdateBinding
import app.storage2.DownloadDirs
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.storage.DownloadInfoStore

class BuffUpdateDialog(
    val activity: AppCompatActivity,
    val updateBean: UpdateBean
) :
    BaseBindingDialog<DialogBuffUpdateBinding>(activity) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_buff_update
    }

    override fun getWindowLayoutParams(): WindowManager.LayoutParams? {
        return super.getWindowLayoutParams()?.apply {
            // The width is three quarters of the screen width, truncated; for example, 1080 px
            // gives 810 px.
            width = (screenWidth * 0.75).toInt()
        }
    }

    override fun initView() {
        updateBean.let { bean ->
            if (bean.isForceUpdate) {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                dataBinding.ivClose.setOnClickListener(ExitClickListener())
            } else {
                setCancelable(true)
                setCanceledOnTouchOutside(false)
                dataBinding.ivClose.setOnClickListener {
                    dismiss()
                }
            }
            dataBinding.tvVersion.text = "版本：${bean.versionName}"
            dataBinding.tvDesc.text = bean.desc
            dataBinding.tvAction.setOnClickListener {
                // The button text doubles as state: updateProgress sets the install label only
                // after a download has completed with a known path.
                if (dataBinding.tvAction.text == "安装") {
                    val path = apkPath
                    if (!path.isNullOrEmpty()) {
                        ApkInstaller.install(activity, path)
                        GlobalNotifyBridge.notifyUpdateStatus(AppUpdateStatus.INSTALL_START, updateBean.versionName)
                    } else {
                        // With no path yet, the click is remembered so that updateProgress
                        // installs automatically when 100 arrives. Re-applying the current
                        // progress redraws the views under the new flag.
                        installOnComplete = true
                        updateProgress(progress)
                    }
                    return@setOnClickListener
                }
                downloadApk(bean.url)
            }
        }

        // This is the stored JSON of the last finished download; an empty or null value means
        // nothing was saved.
        val mutex = DownloadInfoStore.store.getString("key_downloaded_update_info", "")
        val cache = if (mutex.isNullOrEmpty()) {
            null
        } else {
            GsonUtils.fromJson(mutex, UpdateInfoCache::class.java)
        }
        // The cached APK is reused only if it is for the same version, still exists and has
        // exactly the length recorded when it finished, so a partly written or replaced file is
        // downloaded again.
        val apkFile = cache?.let { newInfoCache ->
            val sameVersion = newInfoCache.isSameVersion(updateBean)
            File(newInfoCache.apkPath).takeIf { file ->
                sameVersion && file.exists() && file.length() == newInfoCache.apkLength
            }
        }

        if (apkFile != null) {
            apkPath = apkFile.absolutePath
            // Setting apkPath first makes updateProgress(100) take the finished branch.
            updateProgress(100)
        } else {
            val flow: Flow<Int> = UpdateDownloader.instance.progressFlow
            val state = Lifecycle.State.STARTED
            // Collection runs only while the activity is at least STARTED and restarts when it
            // returns. Because progressFlow is a StateFlow, each restart first receives the latest
            // value, so a download that finished in the background still reaches this dialog.
            activity.lifecycleScope.launch {
                activity.repeatOnLifecycle(state) {
                    flow.collect { updateProgress(it) }
                }
            }
            // Downloading starts without a click only on Wi-Fi.
            NetworkUtil.isWifi.takeIf { it }?.let {
                downloadApk(updateBean.url)
            }
        }
    }

    /**
     * The method returns early while the shared download job is active, so repeated clicks or
     * several dialog instances do not start a second download. Otherwise it clears the update
     * folder, creates an empty target file, stores its path in apkPath and launches
     * UpdateDownloader.download.
     */
    fun downloadApk(url: String) {
        if (UpdateDownloader.instance.downloadJob?.isActive == true) return
        val resultFile: File?

        if (url.isEmpty()) {
            ToastUtils.showToastOnApp("下载地址错误")
            resultFile = null
        } else {
            // ./update/
            val dir = DownloadDirs.getOrCreateSubDir("update")
            if (dir == null) {
                ToastUtils.showToastOnApp("下载目录创建失败")
                resultFile = null
            } else {
                // delete all old file
                dir.listFiles()?.forEach {
                    it.delete()
                }
                // the apk is named after the MD5 hex of its url
                val fileName = if (TextUtils.isEmpty(url)) {
                    ""
                } else {
                    // Each digest byte is masked to 0..255 and padded to two hex digits, for
                    // example 0x0a gives "0a". The 16-byte MD5 therefore always yields a
                    // 32-character name, and the same url always maps to the same file.
                    val messageDigest = MessageDigest.getInstance("MD5")
                    messageDigest.update(url.toByteArray())
                    val digest = messageDigest.digest()
                    val hexBuilder = StringBuilder(digest.size * 2)
                    for (byte in digest) {
                        var hex = Integer.toHexString(byte.toInt() and 0xff)
                        if (hex.length < 2) {
                            hex = "0$hex"
                        }
                        hexBuilder.append(hex)
                    }
                    hexBuilder.toString()
                }
                val file = File(dir, "$fileName.apk")
                // createNewFile returns false when the file cannot be created, including when a
                // file with that name already exists.
                if (file.createNewFile()) {
                    resultFile = file
                } else {
                    ToastUtils.showToastOnApp("下载文件创建失败")
                    resultFile = null
                }
            }
        }
        if (resultFile == null) return
        apkPath = resultFile.absolutePath
        val downloader = UpdateDownloader.instance
        if (downloader.downloadJob?.isActive != true) {
            // The job runs on the IO dispatcher inside the activity's lifecycleScope, so
            // destroying the activity cancels it. It is stored on the singleton, where the check
            // at the top of this method reads it.
            downloader.downloadJob = activity.lifecycleScope.launch(Dispatchers.IO) {
                downloader.download(url, resultFile)
            }
        }
        GlobalNotifyBridge.notifyUpdateStatus(AppUpdateStatus.DOWNLOAD_START, updateBean.versionName)
    }

    /**
     * This flag is set when the user asks to install before the APK is ready. It makes
     * updateProgress show the progress bar and install as soon as 100 arrives.
     */
    var installOnComplete = false
    /**
     * This is the absolute path of the APK being downloaded or reused; it stays null until the
     * cache check or downloadApk sets it.
     */
    var apkPath: String? = null
    var progress: Int = INITIAL_PROGRESS

    /**
     * The method maps a value from UpdateDownloader (0..100, or -1 on failure) to the dialog's
     * views.
     */
    fun updateProgress(newProgress: Int) {
        // Once the finished state with a path has been reached it is kept, so later values from
        // the flow cannot take the install button away.
        if (progress == 100 && apkPath != null) {
            return
        }
        progress = newProgress
        when {
            newProgress == 100 && apkPath != null -> {
                dataBinding.tvAction.visibility = View.VISIBLE
                dataBinding.groupProgress.visibility = View.GONE
                dataBinding.tvAction.text = "安装"
                dataBinding.tvDownloadedTips.visibility = if (installOnComplete) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                val resultPath = apkPath
                val mUpdateBean = updateBean

                if (resultPath != null) {
                    // Saving the path and the actual length lets a later dialog for the same
                    // version skip the download, provided the file is unchanged.
                    File(resultPath).takeIf {
                        it.exists()
                    }?.let { resultFile ->
                        val newInfoCache = UpdateInfoCache.newCache(mUpdateBean)
                            .copy(
                                apkPath = resultPath,
                                apkLength = resultFile.length()
                            )
                        DownloadInfoStore.saveDownloadUpdateInfo(GsonUtils.toJson(newInfoCache))
                    }
                }
                // This branch completes an install the user requested while the download was still
                // running.
                if (installOnComplete) {
                    resultPath?.let {
                        ApkInstaller.install(activity, it)
                        GlobalNotifyBridge.notifyUpdateStatus(AppUpdateStatus.INSTALL_START, mUpdateBean.versionName)
                    }
                }
            }
            // Progress is drawn only while an install is pending; without that flag, any value
            // other than a finished 100 falls through to the download button.
            installOnComplete -> {
                when (newProgress) {
                    -1 -> {
                        //失败的状态
                        dataBinding.tvAction.visibility = View.VISIBLE
                        dataBinding.groupProgress.visibility = View.GONE
                        dataBinding.tvAction.text = "下载"
                        ToastUtils.showToastOnApp("下载失败，请点击下载按钮重试")
                    }

                    else -> {
                        dataBinding.tvAction.visibility = View.GONE
                        dataBinding.groupProgress.visibility = View.VISIBLE
                        dataBinding.tvProgress.text = "$newProgress%"
                        dataBinding.progressBar.progress = newProgress
                    }
                }
            }
            else -> {
                // This branch covers every value when no install is pending, including -1 and 100
                // without a known path.
                dataBinding.tvAction.visibility = View.VISIBLE
                dataBinding.groupProgress.visibility = View.GONE
                dataBinding.tvAction.text = "下载"
            }
        }
    }

    companion object {
        const val INITIAL_PROGRESS = 0
    }
}
