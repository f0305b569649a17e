/*
 * Obtains and caches the access token for the speed-test service. A device credential is applied
 * for or restored from preferences, then used to build an HMAC-SHA256 signer and an AES-GCM
 * cipher. requestAccessToken encrypts the API key, posts a signed three-part Authorization header
 * to the authorization path and parses the returned token. Fetches run on one single-thread
 * executor: initApiKey starts one early, and getToken waits for it or starts another. initApiKey
 * must come before getToken, since a fetch without an API key fails.
 */
package com.huawei.hms.petalspeed.speedtest.inner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.petalspeed.speedtest.common.CheckParamUtils;
import com.huawei.hms.petalspeed.speedtest.common.SpeedPreferencesManager;
import com.huawei.hms.petalspeed.speedtest.common.executor.ExecutorsUtils;
import com.huawei.hms.petalspeed.speedtest.common.grs.GrsManager;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.ContextHolder;
import com.huawei.hms.petalspeed.speedtest.common.utils.GsonUtil;
import com.huawei.hms.petalspeed.speedtest.common.utils.StringUtil;
import com.huawei.hms.petalspeed.speedtest.common.utils.TimeUtil;
import com.huawei.hms.petalspeed.speedtest.inner.httpclient.HttpClientManager;
import com.huawei.hms.petalspeed.speedtest.inner.response.AccessToken;
import com.huawei.hms.petalspeed.speedtest.inner.response.AccessTokenBean;
import com.huawei.hms.petalspeed.speedtest.inner.token.BaseToken;
import com.huawei.hms.petalspeed.speedtest.inner.token.PetalToken;
import com.huawei.wisesecurity.ucs.common.exception.UcsCryptoException;
import com.huawei.wisesecurity.ucs.common.exception.UcsException;
import com.huawei.wisesecurity.ucs.credential.Credential;
import com.huawei.wisesecurity.ucs.credential.CredentialClient;
import com.huawei.wisesecurity.ucs.credential.crypto.cipher.CredentialCipher;
import com.huawei.wisesecurity.ucs.credential.crypto.cipher.CredentialCipherAlg;
import com.huawei.wisesecurity.ucs.credential.crypto.signer.CredentialSignAlg;
import com.huawei.wisesecurity.ucs.credential.crypto.signer.CredentialSigner;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CertificateUtil;
import unnamed.RandomDigits;

public class AuthenticManager {
    /**
     * Preference key for the credential's string form, which initCredentialObj reads back.
     */
    public static final String CREDENTIAL = "speed_sdk_credential";
    public static final int IV_LEN = 12;
    public static final String SDK_AUTHENTICATION_PATH = "/edge/v1/authorizations/init";
    public static final String TAG = "AuthenticManager";
    /**
     * Milliseconds (10 s) that getToken waits on each token fetch.
     */
    public static final int TOKEN_TIMEOUT = 10000;
    public static final int UCS_RETRY = 1;
    @SuppressLint({"StaticFieldLeak"})
    public static volatile AuthenticManager instance;
    /**
     * Pending fetch started by initApiKey; getToken waits on it once and then clears it.
     */
    public Future<PetalToken> accessTokenFuture;
    public String apiKey;
    public Credential credential;
    public CredentialCipher credentialCipher;
    public CredentialClient credentialClient;
    public CredentialSigner credentialSigner;
    /**
     * One worker thread, so token requests run one after another in submission order.
     */
    public final ExecutorService executor = ExecutorsUtils.newSingleThreadExecutor("speedTest");
    /**
     * IV the cipher was built with; it is also sent base64-encoded in the token payload.
     */
    public byte[] ivBytes;
    public String jwtHeader;
    public Context context;
    /**
     * Cached token; null until getToken succeeds, and null again after tokenClear.
     */
    public PetalToken token;

    public static final class Constants {
        public static final String HEADER_ALG = "alg";
        public static final String HEADER_TYP = "typ";
        public static final String PLAY_LOAD_ACCESS_KEY = "accessKey";
        public static final String PLAY_LOAD_API_KEY = "apiKey";
        public static final String PLAY_LOAD_CERT = "cert";
        public static final String PLAY_LOAD_IV = "iv";
        public static final String PLAY_LOAD_PK_NAME = "packageName";
        public static final String PLAY_LOAD_PLATFORM = "platform";
        public static final String PLAY_LOAD_VERSION = "version";
    }

    /**
     * A null context is only logged, and the field stays null.
     */
    public AuthenticManager(Context context) {
        if (context == null) {
            LogManager.e("AuthenticManager", "AuthenticManager context == null");
        } else {
            this.context = context;
        }
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static AuthenticManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AuthenticManager.class) {
                if (instance == null) {
                    instance = new AuthenticManager(context);
                }
            }
        }
        return instance;
    }

    private String getIvBase64String() {
        byte[] iv = this.ivBytes;
        // Before any cipher is built, a new random 12-byte IV is encoded instead, and it is not
        // saved to ivBytes.
        if (iv == null) {
            iv = RandomDigits.generateBytes(IV_LEN);
        }
        return StringUtil.base64Encode(iv);
    }

    /**
     * Base64url of a JSON object with typ JWT and alg HMAC SHA256, cached in jwtHeader;
     * getSignature reads it, so it must exist before signing.
     */
    private void createJwtHeader() throws JSONException {
        JSONObject header = new JSONObject();
        header.put("typ", "JWT");
        header.put("alg", "HMAC SHA256");
        this.jwtHeader = StringUtil.base64UrlEncode(header.toString());
    }

    private String getCertificateSHA1Fingerprint() {
        return CertificateUtil.getSha1Fingerprint(this.context, ContextHolder.getContext().getPackageName());
    }

    /**
     * Applies for a new credential with one network retry and a 10000 ms timeout, then persists
     * its string form for later restoring.
     */
    private void createCredentialClient() throws UcsException {
        this.credentialClient = new CredentialClient.Builder().networkRetryTime(1).networkTimeOut(10000).context(this.context).serCountry("CN").build();
        this.credential = this.credentialClient.applyCredential("com.huawei.hms.petalspeed.speedtest");
        SpeedPreferencesManager.getInstance().putString(CREDENTIAL, this.credential.toString());
    }

    /**
     * True when less than 600000 ms (10 minutes) remain: expiry at now + 300000 gives 300000 <
     * 600000, so expired; a past expiry gives a negative value and is also expired.
     */
    private boolean isExpired(long j) {
        return j - TimeUtil.getCurrentTimeMillis() < 600000;
    }

    private void initCredentialObj() {
        try {
            // credentialClient is assigned only in createCredentialClient, so the first call in a
            // process always applies for a new credential; the stored string is reused only on a
            // later call.
            if (this.credentialClient != null && SpeedPreferencesManager.getInstance().containsKey(CREDENTIAL)) {
                this.credential = this.credentialClient.genCredentialFromString(SpeedPreferencesManager.getInstance().getString(CREDENTIAL));
            } else {
                createCredentialClient();
            }
            // A restored or new credential that is expired or near expiry is replaced.
            if (isExpired(this.credential.getExpireTime())) {
                createCredentialClient();
            }
        } catch (UcsException e) {
            // Credential failures become an unchecked IllegalStateException; inside a token fetch
            // this reaches getToken as an ExecutionException.
            LogManager.w(TAG, "credential UcsException code is:" + e.getErrorCode() + ", credential UcsException msg is:" + e.getMessage());
            throw new IllegalStateException("credential UcsException code is:" + e.getErrorCode() + ", credential UcsException msg is:" + e.getMessage());
        }
        try {
            this.credentialSigner = new CredentialSigner.Builder().withAlg(CredentialSignAlg.HMAC_SHA256).withCredential(this.credential).withCredentialClient(this.credentialClient).build();
            // A fresh IV on each setup; the cipher gets it, and the payload reports it.
            this.ivBytes = RandomDigits.generateBytes(IV_LEN);
            this.credentialCipher = new CredentialCipher.Builder().withAlg(CredentialCipherAlg.AES_GCM).withIv(this.ivBytes).withCredentialClient(this.credentialClient).withCredential(this.credential).build();
        } catch (UcsException e) {
            // On a builder failure a new credential is applied for, but the signer and cipher are
            // not rebuilt here.
            try {
                createCredentialClient();
            } catch (UcsException e1) {
                LogManager.w(TAG, "createCredentialClient UcsException code is:" + e.getErrorCode() + ", credential UcsException msg is:" + e.getMessage());
            }
        }
    }

    /**
     * Decodes the middle segment of a dot-separated token: for "h.p.s" it base64url-decodes "p"
     * into AccessToken. Empty input or a token with no dot yields null.
     */
    private AccessToken parseToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            String[] split = token.split("\\.");
            if (split.length > 1) {
                return GsonUtil.fromStringToBean(StringUtil.base64UrlDecode(split[1]), AccessToken.class);
            }
        }
        return null;
    }

    private Future<PetalToken> refreshToken() {
        // Exceptions thrown by requestAccessToken come back through the Future.
        return this.executor.submit(() -> requestAccessToken());
    }

    private PetalToken requestAccessToken() throws Exception {
        PetalToken petalToken;
        // Lazy setup on first use, or when an earlier setup left signer or cipher null.
        if (this.credentialCipher == null || this.credentialSigner == null) {
            initCredentialObj();
        }
        CheckParamUtils.checkNotNull(this.apiKey, "AuthenticManager apiKey is null，please initApiKey(String apiKey) at first.");
        // The API key is URL-encoded as UTF-8, then AES-GCM encrypted and base64 encoded.
        String base64 = this.credentialCipher.getEncryptHandler().from(URLEncoder.encode(this.apiKey, "UTF-8")).toBase64();
        JSONObject payload = new JSONObject();
        payload.put("packageName", ContextHolder.getContext().getPackageName());
        payload.put("cert", getCertificateSHA1Fingerprint());
        payload.put("apiKey", base64);
        payload.put("accessKey", this.credential.getAccessKey());
        payload.put("iv", getIvBase64String());
        payload.put("platform", HttpConstants.ANDROID);
        payload.put("version", BuildConfig.VERSION_NAME);
        String base64UrlEncode = StringUtil.base64UrlEncode(payload.toString());
        // The header must exist before getSignature below, which signs header.payload.
        if (TextUtils.isEmpty(this.jwtHeader)) {
            createJwtHeader();
        }
        // Authorization is header.payload.signature; the base URL comes from a synchronous
        // GrsManager lookup.
        PetalRequest request = new PetalRequest.Builder().header("Authorization", this.jwtHeader + "." + base64UrlEncode + "." + getSignature(base64UrlEncode)).url(GrsManager.getInstance().synGetGrsSpeedTestUrl() + SDK_AUTHENTICATION_PATH).method("POST").build();
        AccessTokenBean accessTokenBean = HttpClientManager.getInstance().httpSyn(request, AccessTokenBean.class);
        // A response without a token whose middle segment decodes yields null, not an exception.
        if (accessTokenBean == null || parseToken(accessTokenBean.getAccessToken()) == null) {
            petalToken = null;
        } else {
            petalToken = new PetalToken(accessTokenBean);
        }
        return petalToken;
    }

    /**
     * Sets up the credential on first use; a setup failure throws IllegalStateException.
     */
    public String getAccessKey() {
        if (this.credential == null) {
            initCredentialObj();
        }
        return this.credential.getAccessKey();
    }

    /**
     * Does no lazy setup: credentialSigner and jwtHeader must already exist, as they do after a
     * successful requestAccessToken.
     */
    public String getSignature(String payload) throws UcsCryptoException {
        return this.credentialSigner.getSignHandler().from(this.jwtHeader + "." + payload).signBase64();
    }

    /**
     * Signs the content alone, without the header prefix; a signing error is logged and gives
     * null.
     */
    public String getSignatureWithNoJwtHeader(String content) {
        if (this.credentialSigner == null) {
            initCredentialObj();
        }
        try {
            return this.credentialSigner.getSignHandler().from(content).signBase64();
        } catch (UcsCryptoException e) {
            LogManager.w("AuthenticManager", "UcsCryptoException=" + e.getMessage());
            return null;
        }
    }

    /**
     * The next getToken then requests a new token.
     */
    public synchronized void tokenClear() {
        this.token = null;
    }

    /**
     * Starts the fetch at once so getToken can wait on it; calling again replaces the pending
     * future.
     */
    public synchronized void initApiKey(String apiKey) {
        this.apiKey = apiKey;
        this.accessTokenFuture = refreshToken();
    }

    /**
     * A pending future is awaited first, and a failure or 10 s timeout becomes an IOException. If
     * no token results, one more fetch runs under the class lock with another 10 s wait.
     */
    public BaseToken getToken() throws IOException {
        Future<PetalToken> future = this.accessTokenFuture;
        if (future != null) {
            Exception exc = null;
            try {
                this.token = future.get(TOKEN_TIMEOUT, TimeUnit.MILLISECONDS);
            } catch (ExecutionException | InterruptedException | TimeoutException e) {
                exc = e;
            } catch (Throwable th) {
                this.accessTokenFuture = null;
                throw th;
            }
            // Cleared whether the fetch succeeded or failed, so each future is consumed only once.
            this.accessTokenFuture = null;
            if (exc != null) {
                LogManager.w(TAG, "future get token error.", exc);
                throw new IOException("future get token error.", exc);
            }
        }
        synchronized (AuthenticManager.class) {
            // Reached with null when nothing was pending or cached, or when the fetch found no
            // valid token; a second null result is returned as is.
            if (this.token == null) {
                Exception exc2 = null;
                try {
                    this.token = refreshToken().get(TOKEN_TIMEOUT, TimeUnit.MILLISECONDS);
                } catch (ExecutionException | InterruptedException | TimeoutException e2) {
                    exc2 = e2;
                }
                if (exc2 != null) {
                    LogManager.w(TAG, "refreshToken get token error.", exc2);
                    throw new IOException("refreshToken get token error.", exc2);
                }
            }
        }
        return this.token;
    }
}
