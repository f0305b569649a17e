package com.huawei.hms.petalspeed.speedtest;

/**
 * These configs are used for client to setting the speed test parameters.
 */
public class SpeedTestConfig {
    public final boolean enabled;
    public final int probability;
    public final int uploadTime;
    public final int downloadTime;

    /**
     * Values are copied from the builder once. Changing the builder afterwards does not affect a
     * config that is already built.
     */
    public SpeedTestConfig(Builder builder) {
        this.enabled = Builder.isEnabled(builder);
        this.probability = Builder.getProbability(builder);
        this.uploadTime = Builder.getUploadTime(builder);
        this.downloadTime = Builder.getDownloadTime(builder);
    }

    /**
     * Get download test time.
     *
     * @return download time in seconds.
     */
    public int getDownloadTime() {
        return this.downloadTime;
    }

    /**
     * The amount is 20 per second of test time. The 10 s default gives 200, and the allowed 3 to
     * 15 s range gives 60 to 300.
     */
    public int getDataAmount(boolean shouldDownload) {
        return 20 * (shouldDownload ? getDownloadTime() : getUploadTime());
    }

    /**
     * Get the probability manual test.
     *
     * @return probability of manual test, from 0 to 100.
     */
    public int getProbability() {
        return this.probability;
    }

    /**
     * Get upload test time.
     *
     * @return upload time in seconds.
     */
    public int getUploadTime() {
        return this.uploadTime;
    }

    /**
     * Get config state.
     *
     * @return if speed test is enabled.
     */
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Defaults are disabled, probability 0, and 10 s each for upload and download. A setter given
     * an out-of-range value throws IllegalStateException and keeps the previous value. Range
     * checks apply only through the setter methods, not when the public fields are assigned
     * directly.
     */
    public static final class Builder {
        public static final int MIN_TEST_SECONDS = 3;
        public static final int MAX_TEST_SECONDS = 15;
        public boolean enabled = false;
        public int probability = 0;
        public int uploadTime = 10;
        public int downloadTime = 10;

        public static boolean isEnabled(Builder value) {
            return value.enabled;
        }

        public static int getProbability(Builder value) {
            return value.probability;
        }

        public static int getUploadTime(Builder value) {
            return value.uploadTime;
        }

        public static int getDownloadTime(Builder value) {
            return value.downloadTime;
        }

        /**
         * Set the probability manual speed test.
         *
         * @param probability given probability, valid from 0 to 100.
         * @return Builder of SpeedTestConfig.
         */
        public Builder setProbability(int probability) {
            // Both bounds are inclusive, so 0 and 100 are accepted.
            if (probability <= 100 && probability >= 0) {
                this.probability = probability;
                return this;
            } else {
                throw new IllegalStateException("The probability of petal speed test is not in the range of 0-100.");
            }
        }

        /**
         * @param isEnabled enable or disable SpeedTest.
         * @return Builder of SpeedTestConfig.
         */
        public Builder setEnabled(boolean isEnabled) {
            this.enabled = isEnabled;
            return this;
        }

        public SpeedTestConfig build() {
            return new SpeedTestConfig(this);
        }

        /**
         * @param time download test second with range of 3 to 15.
         * @return Builder of SpeedTestConfig.
         */
        public Builder downloadTime(int time) {
            if (time <= MAX_TEST_SECONDS && time >= MIN_TEST_SECONDS) {
                this.downloadTime = time;
                return this;
            } else {
                throw new IllegalStateException(String.format("The download time of petal speed test is not in the range of %s-%s second.", MIN_TEST_SECONDS, MAX_TEST_SECONDS));
            }
        }

        /**
         * @param time upload test second with range of 3 to 15.
         * @return Builder of SpeedTestConfig.
         */
        public Builder uploadTime(int time) {
            if (time <= MAX_TEST_SECONDS && time >= MIN_TEST_SECONDS) {
                this.uploadTime = time;
                return this;
            } else {
                throw new IllegalStateException(String.format("The upload time of petal speed test is not in the range of %s-%s second.", MIN_TEST_SECONDS, MAX_TEST_SECONDS));
            }
        }
    }
}
