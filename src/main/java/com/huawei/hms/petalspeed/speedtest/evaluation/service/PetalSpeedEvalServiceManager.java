/*
 * Downloads, checks and loads two speed-test evaluation models, then answers early-stop evaluation
 * from them. On Android P or later, with enough memory, initialize queues a fetch followed by a
 * load on a single-thread executor. The fetch is skipped while two files exist and the stored
 * refresh cycle has not elapsed; otherwise it queries the cloud, downloads each listed model into
 * an external models directory, re-checks version and signature, and records the refresh time. The
 * load parses both files into model0 and model1 and sets initialized. Synchronized accessors route
 * each call to one model and return defaults while that model is absent.
 */
package com.huawei.hms.petalspeed.speedtest.evaluation.service;

import android.os.Build;

import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.petalspeed.speedtest.EarlyStopResult;
import com.huawei.hms.petalspeed.speedtest.EvaluationModelParser;
import com.huawei.hms.petalspeed.speedtest.Estimator;
import com.huawei.hms.petalspeed.speedtest.MemoryUtils;
import com.huawei.hms.petalspeed.speedtest.SpeedTestEstimator;
import com.huawei.hms.petalspeed.speedtest.SpeedTestModelSet;
import com.huawei.hms.petalspeed.speedtest.common.SpeedPreferencesManager;
import com.huawei.hms.petalspeed.speedtest.common.executor.ExecutorsUtils;
import com.huawei.hms.petalspeed.speedtest.common.grs.GrsManager;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.FileUtil;
import com.huawei.hms.petalspeed.speedtest.common.utils.TimeUtil;
import com.huawei.hms.petalspeed.speedtest.evaluation.model.http.SpeedMapResponse;
import com.huawei.hms.petalspeed.speedtest.inner.PetalRequest;
import com.huawei.hms.petalspeed.speedtest.inner.httpclient.HttpClientManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import unnamed.FileSignatureChecker;

/**
 * PetalSpeedEvalServiceManager的作用是管理模型文件的获取更新，模型的加载，模型的评估
 *
 */
public class PetalSpeedEvalServiceManager {
    public static final String tag = "PetalSpeedEvalServiceManager";

    public static final String queryPath = "/search/v1/eval-models/query";

    public static final String modelsDir = "petalspeed/models";

    /**
     * Passed to MemoryUtils.hasEnoughMemory; when that check fails, initialize does nothing.
     */
    public static final float minDeviceScore = 80f;

    /**
     * Used only for the raw model-file downloads; the metadata query goes through
     * HttpClientManager instead.
     */
    public final HttpClient httpClient = new HttpClient.Builder().build();

    public final ExecutorService executor = ExecutorsUtils.newSingleThreadExecutor(tag);

    /**
     * Built from the file whose name ends in 0.json; null until loadModulesFromDisk assigns it,
     * and while null the accessors return their fallbacks.
     */
    public Estimator model0;

    public Estimator model1;

    /**
     * Set only by loadModulesFromDisk after it handles exactly two files; volatile so
     * isInitialize, which takes no lock, sees the write made on the executor thread.
     */
    public volatile boolean initialized;

    /**
     * SpeedPreferencesManager key for the time of the last successful download; it is stored only
     * after the downloaded files pass modelFilesMatch.
     */
    public static final String refreshTimeKey = "modelRefreshTime";

    public static final String refreshCycleIntervalKey = "modelRefreshCycleInterval";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    public static volatile PetalSpeedEvalServiceManager instance = null;

    /**
     * getInstance 获取PetalSpeedEvalServiceManager类单例对象
     *
     * @return PetalSpeedEvalServiceManager
     */
    public static PetalSpeedEvalServiceManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (PetalSpeedEvalServiceManager.class) {
                if (instance == null) {
                    instance = new PetalSpeedEvalServiceManager();
                }
            }
        }
        return instance;
    }

    /**
     * method getScore
     *
     * @param isModel0 是否为模型0
     * @return 样本数
     */
    public synchronized int getScore(boolean isModel0) {
        // Returns the chosen estimator's sample size; 200 is the fallback when that model is not
        // loaded.
        if (isModel0 && model0 != null) {
            return model0.getSampleSize();
        }
        if (!isModel0 && model1 != null) {
            return model1.getSampleSize();
        }
        return 200;
    }

    /**
     * method evaluate 获取历史模型评估结果
     *
     * @param averageSpeed 平均网速
     * @param timeInterval 时间间隔
     * @param isModel0     是否为模型0
     * @return 评估结果对象
     */
    public synchronized EarlyStopResult evaluate(float averageSpeed, float timeInterval, boolean isModel0) {
        // Feeds one sample to the chosen model; with that model unloaded the sample is dropped and
        // EarlyStopResult.FALSE_RESULT is returned.
        if (isModel0 && model0 != null) {
            return model0.addSample(averageSpeed, timeInterval);
        } else if (!isModel0 && model1 != null) {
            return model1.addSample(averageSpeed, timeInterval);
        }
        return EarlyStopResult.FALSE_RESULT;
    }

    /**
     * method clear 重置模型0和模型1
     */
    public synchronized void clear() {
        // Null models are skipped; the shared lock keeps a reset from interleaving with evaluate
        // on another thread.
        if (model0 != null) {
            model0.reset();
        }

        if (model1 != null) {
            model1.reset();
        }
    }

    public synchronized String getModelVersion(boolean isModel0) {
        // The model id reported as the version; "" means the chosen model is not loaded.
        if (isModel0 && model0 != null) {
            return model0.getModelId();
        }

        if (!isModel0 && model1 != null) {
            return model1.getModelId();
        }

        return "";
    }

    public synchronized void initialize() {
        LogManager.i(tag, "PetalSpeedEvalServiceManager initialize.");
        // Below API 28 models are never fetched or loaded, so every accessor keeps returning its
        // fallback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }

        if (!MemoryUtils.hasEnoughMemory(minDeviceScore)) {
            return;
        }

        // This flag only becomes true when a queued load finishes, so calls made before then each
        // queue another fetch-and-load.
        if (initialized) {
            return;
        }
        // Fetch runs before load so fresh downloads are on disk when parsing starts; the lock on
        // initialize is released before the task runs, while loadModulesFromDisk takes it again.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                fetchModels();
                loadModulesFromDisk();
            }
        });
    }

    /**
     * method fetchModels 从Grs获取模型的地址版本
     */
    public void fetchModels() {
        // hasValidModelFiles runs first and deletes the directory when it does not hold exactly
        // two files; the query is skipped only when two files exist and a refresh was recorded
        // within its interval.
        if (hasValidModelFiles() && isRefreshWithinCycle()) {
            LogManager.i(tag, "Load the model with an existing file.");
            return;
        }

        String url = GrsManager.getInstance().synGetGrsSpeedTestUrl() + queryPath;
        PetalRequest request = new PetalRequest.Builder().url(url).tokenType("PetalTokenGetFactory").
                method("POST").build();
        try {
            SpeedMapResponse speedMapResponse =
                    HttpClientManager.getInstance().httpSyn(request, SpeedMapResponse.class);
            // A null reply leaves the files alone and stores no refresh time, so the next
            // initialize queries again.
            if (speedMapResponse != null) {
                LogManager.d(tag, "speedMapResponse: " + speedMapResponse.toString());

                // On a mismatch modelFilesMatch has usually already deleted the directory, so
                // downloads refill it; saveModelFile recreates it.
                if (!modelFilesMatch(speedMapResponse)) {
                    LogManager.i(tag, "model files to update.");
                    for (SpeedMapResponse.SpeedMapItem data : speedMapResponse.getData()) {
                        downloadModel(data);
                    }
                    // Re-checks the fresh downloads; on failure the directory is deleted again and
                    // no refresh time is written, so the next call retries.
                    if (!modelFilesMatch(speedMapResponse)) {
                        LogManager.w(tag, "downloaded model files are not valid.");
                        return;
                    }

                    // 记录下当前的模型刷新时间、刷新间隔，用于判断在刷新周期内，请求就不要再发送了
                    SpeedPreferencesManager.getInstance().putLong(refreshTimeKey, TimeUtil.getCurrentTimeSeconds());
                    SpeedPreferencesManager.getInstance()
                            .putLong(refreshCycleIntervalKey, speedMapResponse.getRefreshTime());
                }
            }
        } catch (IOException exp) {
            // Covers only IOException from the metadata query; per-file download errors are caught
            // inside downloadModel.
            LogManager.w(tag, "loadModelContent failed.");
        }
    }

    /**
     * Only an OK response is saved; any other code just leaves that file missing, and the
     * following modelFilesMatch treats the set as invalid.
     */
    private void downloadModel(SpeedMapResponse.SpeedMapItem modelItem) {
        try {
            Request request = httpClient.newRequest().url(modelItem.getUrl()).build();
            Submit<ResponseBody> submit = httpClient.newSubmit(request);
            Response response = submit.execute();
            LogManager.i(tag, "downloadModel response code:" + response.getCode());
            if (response.isOK()) {
                InputStream inputStream = ((ResponseBody) response.getBody()).getInputStream();
                // For example, version 3.1 and type 0 give 3.1-0.json; a version that itself
                // contains '-' gives a name that getVersionFromFile cannot split into two parts.
                String fileName = modelItem.getVersion() + "-" + modelItem.getType() + ".json";
                saveModelFile(inputStream, fileName);
            }
        } catch (IOException exp) {
            LogManager.w(tag, "loadModel failed.", exp);
        }
    }

    /**
     * Streams the body into modelsDir in 1024-byte chunks; both streams are closed in finally
     * whether the copy succeeded or not.
     */
    private void saveModelFile(InputStream inputStream, String fileName) {
        LogManager.i(tag, "downloadAndSaveModel fileName: " + fileName);
        if (inputStream != null) {
            FileOutputStream fos = null;
            File modelFile = null;
            try {
                byte[] b = new byte[1024];
                int len;
                File dirFile = FileUtil.getExternalFile(modelsDir);
                // The mkdirs result is only logged; if it fails, opening the FileOutputStream
                // throws and the catch handles it.
                if (dirFile != null && !dirFile.exists()) {
                    boolean resultFlag = dirFile.mkdirs();
                    LogManager.i(tag, "downloadAndSaveModel mkdir result:" + resultFlag);
                }
                File targetFile = new File(dirFile, fileName);
                // Rejects names that resolve outside modelsDir: a version of ../x gives
                // ../x-0.json, which lands outside the directory, so nothing is written.
                if (!isInsideDir(dirFile, targetFile)) {
                    LogManager.w(tag, "downloadAndSaveModel invalid fileName: " + fileName);
                    return;
                }
                // Assigned only after the path check passes, so the catch below removes only the
                // file this method was writing.
                modelFile = targetFile;
                fos = new FileOutputStream(modelFile);
                while ((len = inputStream.read(b)) != -1) {
                    fos.write(b, 0, len);
                }
            } catch (IOException e) {
                LogManager.w(tag, "downAndSaveModel ioException: " + fileName, e);
                // A partly written file is removed, so the later version and signature check finds
                // it missing rather than truncated.
                if (modelFile.exists()) {
                    boolean deleteResult = modelFile.delete();
                    if (deleteResult) {
                        LogManager.i(tag, "downloadAndSaveModel delete success.");
                    }
                }
            } finally {
                IoUtils.closeSecure(inputStream);
                IoUtils.closeSecure(fos);
            }
        }
    }

    /**
     * Compares canonical paths so that .. segments and symbolic links are resolved. The added
     * separator stops a sibling such as models2 from matching the prefix models. A null dirFile
     * falls back to new File(""), the current working directory.
     */
    private static boolean isInsideDir(File dirFile, File file) throws IOException {
        File base = dirFile != null ? dirFile : new File("");
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }

    /**
     * Entries are keyed by type, so a later entry replaces an earlier one of the same type. The
     * check passes when the directory holds exactly two files and each file passes the version and
     * signature check for its type. A wrong file count or a failed check deletes the whole
     * directory; a missing directory, or a missing type 0 or type 1 entry, returns false without
     * deleting.
     */
    private boolean modelFilesMatch(SpeedMapResponse speedMapResponse) {
        Map<Integer, SpeedMapResponse.SpeedMapItem> modelsInfo = new HashMap<>();
        for (SpeedMapResponse.SpeedMapItem data : speedMapResponse.getData()) {
            if (data != null) {
                modelsInfo.put(data.getType(), data);
            }
        }

        File dirFile = FileUtil.getExternalFile(modelsDir);
        if (dirFile == null || !dirFile.exists()) {
            return false;
        }

        File[] fileArray = dirFile.listFiles();

        boolean allFileAvailable = false;
        if (fileArray != null && fileArray.length == 2) {
            SpeedMapResponse.SpeedMapItem speedMapItem0 = modelsInfo.get(0);
            SpeedMapResponse.SpeedMapItem speedMapItem1 = modelsInfo.get(1);
            if (speedMapItem0 == null || speedMapItem1 == null) {
                return false;
            }

            int validatedFile = 0;
            for (File file : fileArray) {
                // A name ending in 0.json is checked only against the type-0 entry, and any other
                // file against the type-1 entry; for example 3.1-0.json and 3.1-1.json, with both
                // entries at version 3.1 and valid signatures, bring validatedFile to 2.
                if (isModel0File(file) && getVersionFromFile(file).equals(speedMapItem0.getVersion())) {
                    if (FileSignatureChecker.verify(file, speedMapItem0.getSign())) {
                        validatedFile++;
                    }
                    continue;
                }

                if (getVersionFromFile(file).equals(speedMapItem1.getVersion()) &&
                        FileSignatureChecker.verify(file, speedMapItem1.getSign())) {
                    validatedFile++;
                }
            }
            allFileAvailable = validatedFile == 2;
        }

        if (!allFileAvailable && dirFile != null && dirFile.exists()) {
            boolean flag = FileUtil.deleteDir(dirFile);
            if (flag) {
                LogManager.i(tag, "modelFilesIsAvailable dirFile delete success.");
            }
        }
        return allFileAvailable;
    }

    /**
     * Splits on '-' and returns the first part only when there are exactly two; 4.1-0.json gives
     * 4.1, while a-b-0.json or a name without '-' gives "".
     */
    private String getVersionFromFile(File file) {
        if (file == null) {
            return "";
        }
        String[] temp = file.getName().split("-");
        if (temp.length == 2) {
            return temp[0];
        }
        return "";
    }

    private boolean isModel0File(File file) {
        if (file == null) {
            return false;
        }
        String[] temp = file.getName().split("-");
        // Only the suffix of the part after '-' is tested, so the name must still have exactly one
        // '-'.
        return temp.length == 2 && temp[1].endsWith("0.json");
    }

    private boolean isModel1File(File file) {
        if (file == null) {
            return false;
        }
        String[] temp = file.getName().split("-");
        return temp.length == 2 && temp[1].endsWith("1.json");
    }

    /**
     * True only when both keys exist and now minus the stored time is below the interval. For
     * example, a refresh stored at 1000 with an interval of 3600 skips the query at 4599 (3599 <
     * 3600) and refreshes at 4600.
     */
    private boolean isRefreshWithinCycle() {
        if (SpeedPreferencesManager.getInstance().containsKey(refreshTimeKey) &&
                SpeedPreferencesManager.getInstance().containsKey(refreshCycleIntervalKey)) {
            long refreshTime = SpeedPreferencesManager.getInstance().getLong(refreshTimeKey);
            long refreshCycleInterval = SpeedPreferencesManager.getInstance().getLong(refreshCycleIntervalKey);
            if (TimeUtil.getCurrentTimeSeconds() - refreshTime < refreshCycleInterval) {
                return true;
            }
        }
        return false;
    }

    public boolean isInitialize() {
        return initialized;
    }

    /**
     * Needs exactly two files; each is parsed and assigned by its name suffix. If a parse returns
     * null, the method returns at once, perhaps after assigning one model, and initialized stays
     * false; a thrown exception is logged and also leaves it false.
     */
    private synchronized void loadModulesFromDisk() {
        File dirFile = FileUtil.getExternalFile(modelsDir);
        if (dirFile == null) {
            return;
        }
        try {
            File[] fileArray = dirFile.listFiles();
            if (fileArray != null && fileArray.length == 2) {
                for (File file : fileArray) {
                    EvaluationModelParser modelParser = new EvaluationModelParser();
                    SpeedTestModelSet speedTestModelSet = modelParser.loadModels(file);
                    if (speedTestModelSet == null) {
                        return;
                    }

                    if (isModel0File(file)) {
                        model0 = new SpeedTestEstimator(speedTestModelSet);
                    }

                    if (isModel1File(file)) {
                        model1 = new SpeedTestEstimator(speedTestModelSet);
                    }
                }

                // When fetchModels skipped the query, the two files loaded here were not checked
                // for version or signature in this run; a file matching neither suffix is parsed
                // but not assigned, yet the flag is still set.
                initialized = true;
            }
        } catch (Exception exp) {
            LogManager.w(tag, "loadModuleFromFile failed.", exp);
        }
    }

    /**
     * Checks only that exactly two files exist, not their names or contents. Any other count,
     * including zero, deletes the directory so the next download starts from empty.
     */
    private boolean hasValidModelFiles() {
        File dirFile = FileUtil.getExternalFile(modelsDir);
        if (dirFile != null && dirFile.exists()) {
            File[] fileArray = dirFile.listFiles();
            if (fileArray != null && fileArray.length == 2) {
                return true;
            }
        }

        if (dirFile != null && dirFile.exists()) {
            boolean flag = FileUtil.deleteDir(dirFile);
            if (flag) {
                LogManager.i(tag, "modelFilesIsAvailable dirFile delete success.");
            }
        }
        return false;
    }
}
