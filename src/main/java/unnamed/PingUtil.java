/*
 * Runs the system ping command once against a host and parses its text output. ping checks the
 * host, starts the process with stderr merged into stdout, reads the output through
 * readProcessOutput and destroys the process in every case. pingDefault supplies a one-second
 * deadline. Each get* method finds a marker in the output text and parses the number next to it,
 * returning 0 or -1 when the input is empty, the marker is missing or the number does not parse.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.common.util.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

public final class PingUtil {
  private static final String LOG_TAG = "en";

  private static final int INVALID_VALUE = -1;
  private static final int DEFAULT_TIMEOUT = 500;

  private static final String TIME_PREFIX = "time=";
  private static final String SPACE = " ";

  private PingUtil() {
  }

  /**
   * 连通测试方法
   *
   * @param hostName 主机名或IP
   * @param timeout 超时时间
   * @return ping输出
   */
  public static String ping(String hostName, int timeout) {
    if (!Util.isIp(hostName) && !Util.isDomainName(hostName)) {
      return "";
    }
    String result = "";
    Process process = null;
    // One echo request, with timeout passed as the -w deadline. Each argument is a separate array
    // element, so ProcessBuilder passes the host name as is, without shell splitting.
    String[] commands = {"ping", "-c", "1", "-w", String.valueOf(timeout), hostName};
    try {
      ProcessBuilder builder = new ProcessBuilder(commands);
      builder.redirectErrorStream(true);
      process = builder.start();
      result = readProcessOutput(process);
    } catch (IOException e) {
      AppLogger.error(LOG_TAG, "getPingTestResult IOException");
    } finally {
      if (process != null) {
        process.destroy();
      }
    }
    return result;
  }

  // 读取进程输出，超过20行时返回空串
  private static String readProcessOutput(Process process) {
    if (process == null) {
      return "";
    }
    String result = "";
    StringBuilder sbStr = new StringBuilder();
    try (InputStream errorInput = process.getInputStream();
        BufferedReader bufferedReader = new BufferedReader(
            new InputStreamReader(errorInput, StandardCharsets.UTF_8))) {
      if (errorInput == null) {
        AppLogger.error(LOG_TAG, "InputStream is null");
        process.destroy();
        return "";
      }
      String line = bufferedReader.readLine();
      int size = 0;
      while (line != null) {
        sbStr.append(line).append('\n');
        size++;
        // The 21st line trips this check: the collected text is logged and "" is returned, so the
        // parsers see empty input.
        if (size > 20) {
          AppLogger.error(LOG_TAG, "ping output: content= %s", sbStr.toString());
          return "";
        }
        line = bufferedReader.readLine();
      }
      result = sbStr.toString();
      AppLogger.info(LOG_TAG, "ping output: %s", result.length());
    } catch (IOException e) {
      AppLogger.error(LOG_TAG, "getPingTestResult IOException");
    }
    return result;
  }

  public static String pingDefault(String hostName) {
    // Ceiling division from milliseconds to whole seconds: (500 + 999) / 1000 = 1.
    return ping(hostName, (DEFAULT_TIMEOUT + 999) / 1000);
  }

  /**
   * 提取连接的平均往返时间
   *
   * @param strPingRes 连接结果
   * @return <long>
   */
  public static long getAvgRtt(String strPingRes) {
    if (StringUtils.isEmpty(strPingRes)) {
      return 0;
    }
    // For a summary such as "rtt min/avg/max/mdev = 10.1/12.7/15.0/1.2 ms", extractValueAfter
    // yields "12.7", and longValue truncates it to 12. Empty input gives 0, while a missing "avg"
    // or an unparseable field gives -1.
    int intPos = strPingRes.indexOf("avg");
    long intAvgRtt = INVALID_VALUE;
    if (intPos != INVALID_VALUE) {
      try {
        String strAvgRtt = extractValueAfter(strPingRes, intPos);
        intAvgRtt = new BigDecimal(strAvgRtt).longValue();
      } catch (NumberFormatException e) {
        AppLogger.error(LOG_TAG, "strAvgRtt NumberFormatException");
      }
    }
    return intAvgRtt;
  }

  /**
   * 提取发送ping消息次数
   *
   * @param strPingRes 连接结果
   * @return 发送ping消息次数
   */
  public static int getPingTransmitCount(String strPingRes) {
    if (StringUtils.isEmpty(strPingRes)) {
      return 0;
    }
    //获取分割线ics ---,后面即为详细内容
    int intPos = strPingRes.indexOf("ics ---\n");
    // The marker is eight characters long. Text after it, such as "3 packets transmitted, 3
    // received", is cut at the first space, giving 3. If the marker ends the string, nothing is
    // cut, parsing fails and the result is 0.
    if (intPos != INVALID_VALUE) {
      if (strPingRes.length() > (intPos + 8)) {
        strPingRes = strPingRes.substring(intPos + 8);
      }
      //获取传输的IP包中的实际用户数据的数据包个数
      if (strPingRes.contains(SPACE)) {
        if (strPingRes.length() > strPingRes.indexOf(SPACE)) {
          strPingRes = strPingRes.substring(0, strPingRes.indexOf(SPACE));
        }
      }
      try {
        return Integer.parseInt(strPingRes.trim());
      } catch (NumberFormatException e) {
        AppLogger.error(LOG_TAG, "getPingTransmitCount NumberFormatException");
      }
    }
    return 0;
  }

  /**
   * 提取生命周期值（ttl）
   *
   * @param strPingRes 连接结果
   * @return 生命周期值（ttl）
   */
  public static int getPingTtl(String strPingRes) {
    if (StringUtils.isEmpty(strPingRes)) {
      return INVALID_VALUE;
    }
    // Skips the four characters of "ttl=" and cuts at "time=", so "ttl=64 time=3.1 ms" becomes "64
    // " and parses to 64. Zero, negative or unparseable values give -1.
    int intPos = strPingRes.indexOf("ttl=");
    if (intPos != INVALID_VALUE) {
      if (strPingRes.length() > (intPos + 4)) {
        strPingRes = strPingRes.substring(intPos + 4);
      }
      //获取生命周期值
      if (strPingRes.contains(TIME_PREFIX)) {
        if (strPingRes.length() > strPingRes.indexOf(TIME_PREFIX)) {
          strPingRes =
              strPingRes.substring(0, strPingRes.indexOf(TIME_PREFIX));
        }
      }
      try {
        int ttl = Integer.parseInt(strPingRes.trim());
        return ttl > 0 ? ttl : INVALID_VALUE;
      } catch (NumberFormatException e) {
        AppLogger.error(LOG_TAG, "getPingTTL NumberFormatException");
      }
    }
    return INVALID_VALUE;
  }

  /**
   * 提取返回信息的个数
   *
   * @param strPingRes 连接结果
   * @return 返回信息的个数
   */
  public static int getPingReceiveCount(String strPingRes) {
    if (StringUtils.isEmpty(strPingRes)) {
      return 0;
    }
    //获取ted,后面即为详细内容
    int intPos = strPingRes.indexOf("ted, ");
    // The first "ted, " match follows "transmitted", so in "3 packets transmitted, 2 received" the
    // text up to the next space is "2".
    if (intPos != INVALID_VALUE) {
      if (strPingRes.length() > (intPos + 5)) {
        strPingRes = strPingRes.substring(intPos + 5);
      }
      //获取返回信息的个数
      if (strPingRes.contains(SPACE)) {
        if (strPingRes.length() > strPingRes.indexOf(SPACE)) {
          strPingRes = strPingRes.substring(0, strPingRes.indexOf(SPACE));
        }
      }
      try {
        return Integer.parseInt(strPingRes.trim());
      } catch (NumberFormatException e) {
        AppLogger.error(LOG_TAG, "getPingReceiveCount NumberFormatException");
      }
    }
    return 0;
  }

  // 取'='之后以'/'分隔的第二个字段
  private static String extractValueAfter(String strTemp, int intPos) {
    // Traced on "avg/max/mdev = 10.1/12.7/15.0/1.2 ms": the cut at '=' keeps "= 10.1/12.7/15.0/1.2
    // ms", skipping past the first '/' leaves "12.7/15.0/1.2 ms", and the last cut returns "12.7".
    // Without a '/' the trimmed remainder comes back whole.
    if (strTemp.length() > intPos) {
      strTemp = strTemp.substring(intPos);
    }
    if (strTemp.length() > 0 && strTemp.contains("=")) {
      strTemp = strTemp.substring(strTemp.indexOf('=')).trim();
    }
    if (strTemp.contains("/")) {
      int start = strTemp.indexOf('/') + 1;
      if (strTemp.length() > start) {
        strTemp = strTemp.substring(start);
        strTemp = strTemp.trim();
      }
    }
    if (strTemp.length() > 0 && strTemp.contains("/")) {
      strTemp = strTemp.substring(0, strTemp.indexOf('/'));
    }
    return strTemp;
  }

  /**
   * 提取数据包的丢失率
   *
   * @param strPingRes 连接结果
   * @return 丢失率
   */
  public static int getPingPacketLossProbability(String strPingRes) {
    if (StringUtils.isEmpty(strPingRes)) {
      return INVALID_VALUE;
    }
    // Keeps the text before the first '%' and after the last comma: "3 received, 33% packet loss"
    // gives " 33", which is trimmed and parsed to 33. No '%' or no parsable number gives -1.
    int intPos = strPingRes.indexOf('%');
    if (intPos != INVALID_VALUE) {
      if (strPingRes.length() > intPos) {
        strPingRes = strPingRes.substring(0, intPos);
      }
      if (strPingRes.contains(",")) {
        strPingRes = strPingRes.substring(strPingRes.lastIndexOf(',') + 1);
      }
      try {
        return Integer.parseInt(strPingRes.trim());
      } catch (NumberFormatException e) {
        AppLogger.error(LOG_TAG, "getPingPacketLossProbability NumberFormatException");
      }
    }
    return INVALID_VALUE;
  }
}
