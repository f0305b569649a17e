/*
 * Logging contract: four methods report whether debug, info, warn or error is enabled, and five
 * write a tag and message at debug, error, info, verbose or warn level.
 */
package com.huawei.netopen.common.util;

public interface ISdkRecorder
{


    boolean isDebugEnabled();
    boolean isInfoEnabled();
    boolean isWarnEnabled();
    boolean isErrorEnabled();

    /**
     * debug log
     */
    void debug(String tag, String msg);
    
    /**
     * error log
     */
    void error(String tag, String msg);
    
    /**
     * info log
     */
    void info(String tag, String msg);
    
    /**
     * verbose log
     */
    void verbose(String tag, String msg);
    
    /**
     * warning log
     */
    void warn(String tag, String msg);
}
