/*
 * Checks, creates and deletes local files and directories, and starts uploads and downloads in the
 * background. For a transfer it packs several values into a Config: the url, the file entity, the
 * timeout, the callback, any body parameters and a validator from the matching validator factory.
 * The matching thread factory turns that Config into a task, which is handed to ThreadUtils, so
 * results come back only through the callback. The four-argument transfer overloads pass null body
 * parameters. The file helpers use java.io.File directly and report failure by return value,
 * exception or log entry.
 */
package com.huawei.netopen.common.util;

import com.huawei.netopen.common.entity.DownloadFile;
import com.huawei.netopen.common.entity.UploadFile;
import com.huawei.netopen.common.util.filetransfer.Config;
import com.huawei.netopen.common.util.filetransfer.DownloadFileThreadFactory;
import com.huawei.netopen.common.util.filetransfer.ProgressInfo;
import com.huawei.netopen.common.util.filetransfer.UploadFileThreadFactory;
import com.huawei.netopen.common.util.rule.DownloadFileValidatorFactory;
import com.huawei.netopen.common.util.rule.UploadFileValidatorFactory;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

/**
 * 文件工具类 for Android
 */
@RequiredArgsConstructor(onConstructor_ = @Inject)
public class FileUtil
{
    
    /** 上传文件编码 **/
    public static final String CHARSET = "utf-8";
    
    /** 上传文件边界标识 **/
    public static final String BOUNDARY = UUID.randomUUID().toString();
    
    /** 换行符 **/
    public static final String LINE_END = "\r" + System.lineSeparator();
    
    /** 前缀标识符 **/
    public static final String PREFIX = "--";
    
    /** APP内置根目录名 **/
    public static final String LINKHOME_PATH = "linkhome";
    
    /**
     * Tag passed to every Logger call in this class.
     */
    private static final String TAG = FileUtil.class.getName();
    
    /**
     * Static, so it is shared by every FileUtil instance; only upLoadFile locks it, so building
     * and submitting upload tasks is serialized across instances while downloads are not.
     */
    private static final Object LOCKOBJECT = new Object();
    
    /**
     * The five final fields become the parameters of the injected constructor in this declaration
     * order, so reordering them changes the constructor signature the factory calls.
     */
    @NonNull
    private final DownloadFileThreadFactory downloadFileThreadFactory;
    
    @NonNull
    private final UploadFileThreadFactory uploadFileThreadFactory;
    
    @NonNull
    private final ThreadUtils threadUtils;
    
    @NonNull
    private final DownloadFileValidatorFactory downloadFileValidatorFactory;
    
    @NonNull
    private final UploadFileValidatorFactory uploadFileValidatorFactory;
    
    /**
     * 获取APP内置根目录路径
     */
    public static String getAppSavePath(@NonNull MobileSDKInitialCache mobileSDKInitialCache)
    {
        // Fallback is the relative path "linkhome" plus a separator, returned only when resolving
        // the canonical cache path throws an IOException.
        String defaultRootPath = (LINKHOME_PATH + File.separator);
        
        try
        {
            String rootPathTemp = mobileSDKInitialCache.getCtx().getApplicationContext().getExternalCacheDir().getCanonicalPath(); // 当APP内置根目录不存在时，获取失败
            
            // Guarantees a trailing separator so callers can append a file name directly; e.g.
            // "/data/cache" becomes "/data/cache/".
            if (!rootPathTemp.endsWith(File.separator))
            {
                rootPathTemp += File.separator;
            }
            
            return rootPathTemp;
        }
        catch (IOException e)
        {
            Logger.error(TAG, "defaultRootPathException");
            
            return defaultRootPath;
        }
    }
    
    /**
     * 判断是文件还是目录
     */
    private boolean isFile(@NonNull String filePath)
    {
        // False both for directories and for paths that do not exist.
        return new File(filePath).isFile();
    }
    
    /**
     * 删除文件，失败时记录日志.
     *
     * @param file the file
     */
    private void showDelResult(File file)
    {
        // Failure is only logged, never thrown, so callers cannot tell whether deletion worked.
        if (!file.delete())
        {
            // The directory check runs after the failed delete, so it describes what is still on
            // disk.
            Logger.error(TAG, (file.isDirectory() ? "Directory " : "File ") + "%s file.delete()=false", file.getName());
        }
    }
    
    /**
     * 删除文件
     *
     * @param src the src
     */
    public boolean deleteFile(String src)
    {
        // An empty or null path is rejected with false, unlike a missing file, which returns true.
        if (StringUtils.isEmpty(src))
        {
            Logger.debug(TAG, "src is null");
            return false;
        }
        
        File file = new File(src);
        if (file.exists())
        {
            // File.delete removes a directory only when it is empty, so a non-empty directory
            // yields false here; deleteFile(File) is the recursive variant.
            return file.delete();
        }

        // Nothing at the path counts as success, so repeated calls on the same path keep returning
        // true.
        return true;
    }
    
    /**
     * 下载文件 注：请保证文件未在该指定路径上
     *
     * @param url         下载路径
     * @param downloadFile 文件
     * @param callback    文件下载返回结果
     * @param timeOut     连接超时时间
     */
    public void downLoadFile(String url, @NonNull DownloadFile downloadFile, int timeOut, Callback<ProgressInfo> callback)
    {
        // Delegates with null body parameters.
        downLoadFile(url, downloadFile, timeOut, callback, null);
    }
    
    /**
     * 判断文件路径是否存在
     */
    public boolean exists(String filePath)
    {
        if (StringUtils.isEmpty(filePath))
        {
            return false;
        }
        
        // Existence alone; true for directories as well as files.
        return new File(filePath).exists();
    }
    
    /**
     * 判断文件路径是否存在且为文件
     */
    public boolean existsAsFile(String filePath)
    {
        // Checking existence first also filters out empty paths before a File is built for isFile.
        if (!exists(filePath))
        {
            return false;
        }
        
        return isFile(filePath);
    }
    
    /**
     * 判断文件夹是否包含文件
     */
    public boolean hasFiles(File dir)
    {
        if (dir == null)
        {
            return false;
        }
        
        // listFiles returns null when dir is not a directory or cannot be read; both cases report
        // no files.
        File[] files = dir.listFiles();
        if (files == null)
        {
            return false;
        }
        
        return (files.length > 0);
    }
    
    /**
     * 上传文件
     *
     * @param url        上传文件全路径
     * @param uploadFile 文件
     * @param timeOut    上传超时时长
     * @param callback   上传结果返回
     */
    public void upLoadFile(String url, @NonNull UploadFile uploadFile, int timeOut, Callback<String> callback)
    {
        // Delegates with null body parameters.
        upLoadFile(url, uploadFile, timeOut, callback, null);
    }
    
    /**
     * 文件夹若不存在则创建
     *
     * @throws IllegalArgumentException if the path is empty or is a file
     * @throws IOException              if operation fail
     */
    public void validateOrCreateDirectory(String dirPath) throws IllegalArgumentException, IOException
    {
        if (StringUtils.isEmpty(dirPath))
        {
            throw new IllegalArgumentException("Empty directory pathname.");
        }
        
        if (!exists(dirPath))
        {
            // mkdirs also creates missing parents; e.g. "a/b/c" with none existing creates all
            // three.
            boolean created = (new File(dirPath)).mkdirs();
            if (!created)
            {
                // mkdirs only returns false on failure, so no cause is available to report.
                throw new IOException("Failed to create directory cause IOException");
            }
        }
        else
        {
            // An existing directory passes silently; only an existing non-directory is rejected.
            if (isFile(dirPath))
            {
                throw new IllegalArgumentException("dirPath is not a directory.");
            }
        }
    }
    
    /**
     * 下载文件 注：请保证文件未在该指定路径上
     *
     * @param url         下载路径
     * @param downloadFile 文件
     * @param callback    文件下载返回结果
     * @param timeOut     连接超时时间
     * @param bodyData    请求参数
     */
    public void downLoadFile(String url, @NonNull DownloadFile downloadFile, int timeOut, Callback<ProgressInfo> callback, Map<String, String> bodyData)
    {
        Logger.info(TAG, "downLoadFile tmpFile");
        // An empty url fails fast: the callback, if given, receives a failed ProgressInfo with
        // zero values and no task is started.
        if (StringUtils.isEmpty(url))
        {
            Logger.error(TAG, "Download url is null.");
            if (callback != null)
            {
                callback.handle(new ProgressInfo(false, 0, 0, 0));
            }
            
            return;
        }
        
        // The validator is created by the factory for this same DownloadFile object and travels
        // with the rest of the transfer settings.
        Config config = Config.<ProgressInfo, DownloadFile>builder()
                .url(url)
                .tmpFile(downloadFile)
                .timeOut(timeOut)
                .callBack(callback)
                .params(bodyData)
                .fileValidator(downloadFileValidatorFactory.create(downloadFile))
                .build();
        
        // Returns once the task is handed to ThreadUtils; progress and completion arrive later
        // through the callback.
        threadUtils.execute(downloadFileThreadFactory.create(config));
    }
    
    /**
     * 上传文件
     *
     * @param url        上传文件全路径
     * @param uploadFile 文件
     * @param timeOut    上传超时时长
     * @param callback   上传结果返回
     * @param bodyData   请求参数
     */
    public void upLoadFile(String url, @NonNull UploadFile uploadFile, int timeOut, Callback<String> callback, Map<String, String> bodyData)
    {
        // The lock is held while the config is built and the task is submitted.
        synchronized (LOCKOBJECT)
        {
            // Same packing as downLoadFile, typed so the callback receives a String.
            Config config = Config.<String, UploadFile>builder()
                    .url(url)
                    .tmpFile(uploadFile)
                    .timeOut(timeOut)
                    .callBack(callback)
                    .params(bodyData)
                    .fileValidator(uploadFileValidatorFactory.create(uploadFile))
                    .build();
            
            threadUtils.execute(uploadFileThreadFactory.create(config));
        }
    }
    
    /**
     * 删除文件，目录则递归删除
     */
    public void deleteFile(File object)
    {
        // Null or missing input is a no-op.
        if ((object != null) && object.exists())
        {
            if (object.isDirectory())
            {
                File[] files = object.listFiles();
                // An empty directory, or one whose listing returned null, gets a single delete
                // attempt; if that fails, the failure is only logged.
                if ((files == null) || (files.length == 0))
                {
                    showDelResult(object);
                }
                else
                {
                    for (File file : files)
                    {
                        // Depth-first: each child and its subtree are removed before the parent is
                        // tried.
                        deleteFile(file);
                    }
                    
                    // Lists again after the recursion because a child may have failed to delete;
                    // the directory is removed only if it is now empty, otherwise it stays and the
                    // child's failure has already been logged.
                    String[] children = object.list();
                    if ((children == null) || (children.length == 0))
                    {
                        showDelResult(object);
                    }
                }
            }
            else
            {
                // Plain file: one delete attempt.
                showDelResult(object);
            }
        }
    }
}
