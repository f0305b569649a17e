/*
 * Loads a speed-test model set from a JSON file with Gson: loadModels reads the file, copies the
 * stop-time settings and hands each entry of the "models" array to parseModel, which passes
 * random-forest entries on to parseRandomForest. That method copies the model's scalar and list
 * fields and delegates each gradient range to parseGradientRange and each estimator to
 * parseEstimatorTree. Empty objects at any of these levels come back as null and are left out
 * instead of failing the load. The parser keeps no state between calls, so one instance can load
 * any number of files.
 */
package com.huawei.hms.petalspeed.speedtest;

import static com.huawei.hms.petalspeed.speedtest.EvaluationModelConstants.ESTIMATORS_KEY;
import static com.huawei.hms.petalspeed.speedtest.EvaluationModelConstants.EVAL_END_TIME_KEY;
import static com.huawei.hms.petalspeed.speedtest.EvaluationModelConstants.FEATURE_INDEX_KEY;
import static com.huawei.hms.petalspeed.speedtest.EvaluationModelConstants.FEATURE_KEY;
import static com.huawei.hms.petalspeed.speedtest.EvaluationModelConstants.FEATURE_NAME_KEY;
import static com.huawei.hms.petalspeed.speedtest.EvaluationModelConstants.GRADIENT_PASS_KEY;
import static com.huawei.hms.petalspeed.speedtest.EvaluationModelConstants.GRADIENT_STOP_KEY;
import static com.huawei.hms.petalspeed.speedtest.EvaluationModelConstants.LEFT_CHILDREN_KEY;
import static com.huawei.hms.petalspeed.speedtest.EvaluationModelConstants.LOWER_KEY;
import static com.huawei.hms.petalspeed.speedtest.EvaluationModelConstants.MODELS_KEY;
import static com.huawei.hms.petalspeed.speedtest.EvaluationModelConstants.MODEL_KEY;
import static com.huawei.hms.petalspeed.speedtest.EvaluationModelConstants.NETWORK_TYPE_KEY;
import static com.huawei.hms.petalspeed.speedtest.EvaluationModelConstants.NORM_KEY;
import static com.huawei.hms.petalspeed.speedtest.EvaluationModelConstants.PEAK_KEY;
import static com.huawei.hms.petalspeed.speedtest.EvaluationModelConstants.RANDOM_FOREST;
import static com.huawei.hms.petalspeed.speedtest.EvaluationModelConstants.RIGHT_CHILDREN_KEY;
import static com.huawei.hms.petalspeed.speedtest.EvaluationModelConstants.STOP_DEFAULT_KEY;
import static com.huawei.hms.petalspeed.speedtest.EvaluationModelConstants.STOP_TIME_KEY;
import static com.huawei.hms.petalspeed.speedtest.EvaluationModelConstants.THRESHOLD_KEY;
import static com.huawei.hms.petalspeed.speedtest.EvaluationModelConstants.THRESHOLD_VALUE_KEY;
import static com.huawei.hms.petalspeed.speedtest.EvaluationModelConstants.UPPER_KEY;
import static com.huawei.hms.petalspeed.speedtest.EvaluationModelConstants.VALUES_KEY;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class EvaluationModelParser {
    public static final String TAG = "SpeedTestEvaluationModelBuilder";

    /**
     * Returns null for an empty object or for a model name other than RANDOM_FOREST, and
     * loadModels skips both. A non-empty object must carry the "model" key, since JsonObject.get
     * returns null for a missing key and the chained getAsString would then throw.
     */
    private EvalModel parseModel(JsonObject mObject) {
        if (mObject.size() == 0) {
            return null;
        }
        String modelName = mObject.get(MODEL_KEY).getAsString();
        if (RANDOM_FOREST.equals(modelName)) {
            return parseRandomForest(mObject);
        }
        return null;
    }

    /**
     * Every key read here is required: a missing one makes get return null and the chained getAs
     * call throw, and a value of the wrong JSON type makes Gson's getAs methods throw as well.
     * Lists are copied element by element into new ArrayLists in file order, so positions in the
     * JSON arrays are kept.
     */
    private RandomForestModel parseRandomForest(JsonObject mObject) {
        RandomForestModel randomForestEvaluationModel = new RandomForestModel();

        // eval_end_time becomes the value getSampleCount returns, which SpeedTestModelSet uses as
        // this model's lookup key.
        int evalEndTime = mObject.get(EVAL_END_TIME_KEY).getAsInt();
        randomForestEvaluationModel.setEvalEndTime(evalEndTime);

        JsonArray featureNames = mObject.get(FEATURE_KEY).getAsJsonArray();
        List<String> featureNameList = new ArrayList<>();
        for (int i = 0; i < featureNames.size(); i++) {
            final String featureName = featureNames.get(i).getAsString();
            featureNameList.add(featureName);
        }
        randomForestEvaluationModel.setFeatureNames(featureNameList);

        JsonArray thresholds = mObject.get(THRESHOLD_KEY).getAsJsonArray();
        List<Double> thresholdsList = new ArrayList<>();
        for (int i = 0; i < thresholds.size(); i++) {
            final double threshold = thresholds.get(i).getAsDouble();
            thresholdsList.add(threshold);
        }
        randomForestEvaluationModel.setThresholds(thresholdsList);

        JsonArray networkTypes = mObject.get(NETWORK_TYPE_KEY).getAsJsonArray();
        List<String> strList = new ArrayList<>();
        for (int i = 0; i < networkTypes.size(); i++) {
            final String type = networkTypes.get(i).getAsString();
            strList.add(type);
        }
        randomForestEvaluationModel.setNetworkTypes(strList);

        JsonArray norms = mObject.get(NORM_KEY).getAsJsonArray();
        List<Double> normList = new ArrayList<>();
        for (int i = 0; i < norms.size(); i++) {
            final double norm = norms.get(i).getAsDouble();
            normList.add(norm);
        }
        randomForestEvaluationModel.setNorms(normList);

        JsonArray peakTimes = mObject.get(PEAK_KEY).getAsJsonArray();
        List<Integer> peakTimeList = new ArrayList<>();
        for (int i = 0; i < peakTimes.size(); i++) {
            final int peakTime = peakTimes.get(i).getAsInt();
            peakTimeList.add(peakTime);
        }
        randomForestEvaluationModel.setPeakTimes(peakTimeList);

        // Empty range objects come back as null and are dropped, so this list can be shorter than
        // the JSON array and its positions need not match the array's.
        JsonArray gradientPasses = mObject.get(GRADIENT_PASS_KEY).getAsJsonArray();
        List<GradientRange> gradientPassRanges = new ArrayList<>();
        for (int i = 0; i < gradientPasses.size(); i++) {
            GradientRange gradientPassRange = parseGradientRange(gradientPasses.get(i).getAsJsonObject());
            if (gradientPassRange != null) {
                gradientPassRanges.add(gradientPassRange);
            }
        }
        randomForestEvaluationModel.setGradientPassRanges(gradientPassRanges);

        // Stop ranges follow the same rule as pass ranges: empty objects are skipped.
        JsonArray gradientStops = mObject.get(GRADIENT_STOP_KEY).getAsJsonArray();
        List<GradientRange> gradientStopRanges = new ArrayList<>();
        for (int i = 0; i < gradientStops.size(); i++) {
            GradientRange gradientStopRange = parseGradientRange(gradientStops.get(i).getAsJsonObject());
            if (gradientStopRange != null) {
                gradientStopRanges.add(gradientStopRange);
            }
        }
        randomForestEvaluationModel.setGradientStopRanges(gradientStopRanges);

        // Each non-empty estimator becomes a DecisionTree; an empty estimator object is dropped,
        // so the tree count can be lower than the array length.
        JsonArray estimates = mObject.get(ESTIMATORS_KEY).getAsJsonArray();
        List<DecisionTree> estimateTrees = new ArrayList<>();
        for (int i = 0; i < estimates.size(); i++) {
            DecisionTree estimateTree = parseEstimatorTree(estimates.get(i).getAsJsonObject());
            if (estimateTree != null) {
                estimateTrees.add(estimateTree);
            }
        }
        randomForestEvaluationModel.setEstimateTrees(estimateTrees);

        return randomForestEvaluationModel;
    }

    /**
     * Builds one tree from the l_c, r_c, _f, _t and _cs arrays of an estimator object, and an
     * empty object yields null. The child arrays become int[] sized to their JSON arrays, while
     * the other three become lists.
     */
    private DecisionTree parseEstimatorTree(JsonObject eObject) {
        if (eObject.size() == 0) {
            return null;
        }
        DecisionTree decisionTree = new DecisionTree();

        JsonArray lchildren = eObject.get(LEFT_CHILDREN_KEY).getAsJsonArray();
        int[] leftChildren = new int[lchildren.size()];
        for (int i = 0; i < lchildren.size(); i++) {
            final int child = lchildren.get(i).getAsInt();
            leftChildren[i] = child;
        }
        decisionTree.setLeftChildren(leftChildren);

        JsonArray rChildren = eObject.get(RIGHT_CHILDREN_KEY).getAsJsonArray();
        int[] rightChildren = new int[rChildren.size()];
        for (int i = 0; i < rChildren.size(); i++) {
            final int child = rChildren.get(i).getAsInt();
            rightChildren[i] = child;
        }
        decisionTree.setRightChildren(rightChildren);

        JsonArray findexs = eObject.get(FEATURE_INDEX_KEY).getAsJsonArray();
        List<Integer> featureIndices = new ArrayList<>();
        for (int i = 0; i < findexs.size(); i++) {
            final int featureIndice = findexs.get(i).getAsInt();
            featureIndices.add(featureIndice);
        }
        decisionTree.setFeatureIndices(featureIndices);

        JsonArray trs = eObject.get(THRESHOLD_VALUE_KEY).getAsJsonArray();
        List<Double> thresholdList = new ArrayList<>();
        for (int i = 0; i < trs.size(); i++) {
            final double thresholdValue = trs.get(i).getAsDouble();
            thresholdList.add(thresholdValue);
        }
        decisionTree.setThresholds(thresholdList);

        // Each _cs element is itself an array, and only its first number is kept: for example
        // [[0.7],[1.2]] becomes the list [0.7, 1.2]. An empty inner array makes get(0) throw.
        JsonArray values = eObject.get(VALUES_KEY).getAsJsonArray();
        List<Double> valueList = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            final double value = values.get(i).getAsJsonArray().get(0).getAsDouble();
            valueList.add(value);
        }
        decisionTree.setValues(valueList);

        return decisionTree;
    }

    /**
     * Reads the "f", "up" and "low" keys into a GradientRange, and an empty object yields null.
     * The two limits are stored as given, without comparing them.
     */
    private GradientRange parseGradientRange(JsonObject gObject) {
        if (gObject.size() == 0) {
            return null;
        }
        GradientRange gradientRange = new GradientRange();

        String fname = gObject.get(FEATURE_NAME_KEY).getAsString();
        gradientRange.setFeatureName(fname);

        double upper = gObject.get(UPPER_KEY).getAsDouble();
        gradientRange.setUpperLimit(upper);

        double low = gObject.get(LOWER_KEY).getAsDouble();
        gradientRange.setLowerLimit(low);

        return gradientRange;
    }

    /**
     * Returns null when the file is null or absent, or when reading fails with a
     * JsonParseException or FileNotFoundException; in that failure case the model directory under
     * external storage is also deleted. Other exceptions, such as from the cast to JsonObject or a
     * missing key, are not caught here and reach the caller.
     */
    public SpeedTestModelSet loadModels(File modelFile) {
        if (modelFile == null || !modelFile.exists()) {
            LogManager.i(TAG, "modelFile does not exist!");
            return null;
        }
        SpeedTestModelSet speedTestModelSet = new SpeedTestModelSet();
        try {
            // The whole document is parsed as UTF-8 text and must have a JSON object at its root
            // for the cast to succeed.
            JsonObject modelObject = (JsonObject) JsonParser.parseReader(
                    new InputStreamReader(new FileInputStream(modelFile), StandardCharsets.UTF_8));

            // The model name is set only when the file name splits on "-" into exactly two parts:
            // "abc-1.json" gives "abc", while "a-b-c.json" or "abc.json" leave the name null.
            String[] fileName = modelFile.getName().split(EvaluationModelConstants.SEPARATOR);
            if (fileName.length == 2) {
                String modelName = fileName[0];
                speedTestModelSet.setModelName(modelName);
            }
            JsonArray stopTimes = modelObject.get(STOP_TIME_KEY).getAsJsonArray();
            List<Integer> stopTimeList = new ArrayList<>();
            for (int i = 0; i < stopTimes.size(); i++) {
                final int stopTime = stopTimes.get(i).getAsInt();
                stopTimeList.add(stopTime);
            }
            speedTestModelSet.setStopTimes(stopTimeList);
            // stop_default is multiplied by 20 before it is stored: a value of 3 gives a default
            // stop time of 60.
            int defaultStopTime = modelObject.get(STOP_DEFAULT_KEY).getAsInt() * 20;
            speedTestModelSet.setDefaultStopTime(defaultStopTime);

            // Models that parseModel rejects are skipped. Accepted ones are keyed by sample count
            // in the set, so a later model with the same eval_end_time replaces an earlier one.
            JsonArray models = modelObject.get(MODELS_KEY).getAsJsonArray();
            for (int i = 0; i < models.size(); i++) {
                EvalModel evalModel = parseModel(models.get(i).getAsJsonObject());
                if (evalModel != null) {
                    speedTestModelSet.addModel(evalModel);
                }
            }

        } catch (JsonParseException | FileNotFoundException e) {
            LogManager.w(TAG, "loadEvaluationModels failed.");
            // On a parse or missing-file failure the whole "petalspeed/models" directory is
            // removed, not just this file, and only a successful deletion is logged.
            File delDir = FileUtil.getExternalFile("petalspeed/models");
            if (delDir != null && delDir.exists()) {
                boolean isSuccess = FileUtil.deleteDir(delDir);
                if (isSuccess) {
                    LogManager.i(TAG, "loadEvaluationModels modelFiles delete success.");
                }
            }
            return null;
        }
        return speedTestModelSet;
    }
}
