/*
 * Asks the user about an update and, on acceptance, downloads the package on a worker thread and
 * installs it. Call the setters before showUpdateDialog: the dialog reads version and describe,
 * and the worker reads url. The worker sends progress and the final result back through a
 * main-looper handler, which then dismisses the progress dialog and opens the installer or shows a
 * failure message.
 */
package com.sysato.remoteAbroad.model.down;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import com.sysato.remote.R;
import com.sysato.remoteAbroad.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The app-update dialog. It shows the new version and its description; accepting downloads the
 * package from url into the app's files folder (update/app.apk) with a progress dialog, then
 * hands it to the system installer.
 */
public class UpdateVersion {
    /**
     * Used for the dialogs, strings, the files folder and starting the installer.
     */
    private Activity mActivity;
    private String version;
    private String describe;
    private String url;
    /**
     * The download runs off the UI thread, so every dialog update is posted to the main thread
     * through this handler.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public UpdateVersion(Activity activity) {
        this.mActivity = activity;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void showUpdateDialog() {
        // Skipped when the screen is closing, so no dialog is attached to an activity that is
        // going away.
        if (mActivity.isFinishing()) {
            return;
        }
        // Not cancelable, so only the buttons close it; cancel does nothing more.
        new AlertDialog.Builder(mActivity)
                .setTitle(mActivity.getString(R.string.app_update_title, version))
                .setMessage(describe)
                .setCancelable(false)
                .setPositiveButton(R.string.go_update, (dialog, which) -> download())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void download() {
        ProgressDialog progress = new ProgressDialog(mActivity);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMessage(mActivity.getString(R.string.app_update_downloading));
        progress.setCancelable(false);
        // The bar counts percent from 0 to 100.
        progress.setMax(100);
        progress.show();
        // The file name is fixed, so each download overwrites the one before.
        File apk = new File(new File(mActivity.getFilesDir(), "update"), "app.apk");
        new Thread(() -> {
            boolean ok = false;
            HttpURLConnection conn = null;
            try {
                // The result of mkdirs is not checked; if the folder is missing, FileOutputStream
                // throws and the catch reports failure.
                apk.getParentFile().mkdirs();
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(30000);
                // Any other status leaves ok false without an exception and ends in the failure
                // message.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // This is -1 when the server sends no length; the total > 0 check then skips
                    // every progress update, so the bar stays at 0.
                    long total = conn.getContentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    int len;
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            done += len;
                            if (total > 0) {
                                // Long arithmetic keeps done * 100 from overflowing; for example,
                                // 3,000,000 of 12,000,000 bytes gives 25.
                                int percent = (int) (done * 100 / total);
                                mainHandler.post(() -> progress.setProgress(percent));
                            }
                        }
                    }
                    // Reached only after the whole body is read and both streams are closed; an
                    // exception part way through leaves ok false and a partial file on disk.
                    ok = true;
                }
            } catch (Exception e) {
                // Catches every failure, including a null or malformed url.
                Utils.E("update download: " + e);
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // Copied into an effectively final local so the lambda can read it.
            boolean downloaded = ok;
            mainHandler.post(() -> {
                progress.dismiss();
                if (downloaded) {
                    install(apk);
                } else {
                    Utils.show(mActivity.getString(R.string.app_update_failed));
                }
            });
        }).start();
    }

    /**
     * Opens the system installer on the package, shared through the app's FileProvider
     * (authority "<package>.fileprovider", paths in res/xml/update_paths.xml).
     */
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Before Android 7, the folder is made traversable and the file world-readable so the
            // installer can read it from private storage.
            apk.getParentFile().setExecutable(true, false);
            apk.setReadable(true, false);
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Starts the installer as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(intent);
    }
}
