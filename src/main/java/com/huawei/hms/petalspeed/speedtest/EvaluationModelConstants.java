/*
 * Shared string keys and name parts: EvaluationModelParser reads the model JSON with the *_KEY
 * values and splits file names on SEPARATOR, while SpeedFeatureRecord splits feature names on
 * UNDERSCORE and matches their parts against the download, upload, difference, statistic and peak
 * names.
 */
package com.huawei.hms.petalspeed.speedtest;

public final class EvaluationModelConstants {
    /**
     * First part of a three-part feature name that selects one log-normalized sample; UPLOAD plays
     * the same role.
     */
    public static final String DOWNLOAD = "dl";

    public static final String UPLOAD = "ul";

    /**
     * First part of a three-part name whose middle part is a fraction and last part a 1-based
     * index into the samples.
     */
    public static final String DIF = "dif";

    /**
     * MEAN through MIN are matched against the fifth part of a six-part window feature name.
     */
    public static final String MEAN = "mean";

    public static final String MEDIAN = "median";

    public static final String STD = "std";

    public static final String MAX = "max";

    public static final String MIN = "min";

    public static final String IS_PEAK = "is_peak";

    public static final String JSON_SUFFIX = ".json";

    public static final int DEFAULT_SAMPLE_COUNT = 30;

    public static final String VERSION = "1.1.2.300";

    /**
     * Value of the "model" key that parseModel accepts; any other model name yields no model.
     */
    public static final String RANDOM_FOREST = "RF";

    public static final String SEPARATOR = "-";

    public static final String STOP_TIME_KEY = "stop_time";

    public static final String STOP_DEFAULT_KEY = "stop_default";

    public static final String MODELS_KEY = "models";

    public static final String MODEL_KEY = "model";

    public static final String EVAL_END_TIME_KEY = "eval_end_time";

    public static final String FEATURE_KEY = "feature";

    public static final String THRESHOLD_KEY = "threshold";

    public static final String NETWORK_TYPE_KEY = "network_type";

    public static final String NORM_KEY = "norm";

    public static final String PEAK_KEY = "peak";

    public static final String GRADIENT_PASS_KEY = "gradient_pass";

    public static final String GRADIENT_STOP_KEY = "gradient_stop";

    public static final String ESTIMATORS_KEY = "estimators";

    public static final String LEFT_CHILDREN_KEY = "l_c";

    public static final String RIGHT_CHILDREN_KEY = "r_c";

    public static final String FEATURE_INDEX_KEY = "_f";

    public static final String THRESHOLD_VALUE_KEY = "_t";

    public static final String VALUES_KEY = "_cs";

    public static final String FEATURE_NAME_KEY = "f";

    public static final String UPPER_KEY = "up";

    public static final String LOWER_KEY = "low";

    public static final String UNDERSCORE = "_";
}
