/*
 * Answers a refused request with a copy carrying a digest Authorization header, or with null to
 * give up, which leaves OkHttp with the failed response. authenticate picks the first Digest
 * challenge and parses it with parseChallenge into a map with lowercase keys; buildAuthorization
 * hashes credentials, nonce and request line into the response value and writes the header.
 * lastNonce and nonceCount persist across calls so the counter grows while the server keeps one
 * nonce; synchronized authenticate is the only path to them.
 */
package com.huawei.sdc.common.network.okhttp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Answers a server's "WWW-Authenticate: Digest" challenge (RFC 7616: MD5 or SHA-256, optionally
 * "-sess", qop "auth") with an Authorization header built from the credentials.
 */
public class DigestAuthenticator implements Authenticator {
    private static final String AUTH_HEADER = "Authorization";

    private static final String DIGEST = "Digest";

    private final Credentials credentials;

    private final SecureRandom random = new SecureRandom();

    private String lastNonce;

    private int nonceCount;

    public DigestAuthenticator(Credentials credentials) {
        this.credentials = credentials;
    }

    @Override
    public synchronized Request authenticate(Route route, Response response) {
        Map<String, String> challenge = null;
        // Scheme names compare case-insensitively; Basic and other challenges are skipped and only
        // the first Digest one is used.
        for (String header : response.headers("WWW-Authenticate")) {
            if (header.regionMatches(true, 0, DIGEST, 0, DIGEST.length())) {
                challenge = parseChallenge(header.substring(DIGEST.length()));
                break;
            }
        }
        // A second refusal of the same credentials ends the attempt, unless only the nonce went stale.
        if (challenge == null || challenge.get("nonce") == null
                || (response.request().header(AUTH_HEADER) != null && !"true".equalsIgnoreCase(challenge.get("stale")))) {
            return null;
        }
        try {
            return response.request().newBuilder()
                    .header(AUTH_HEADER, buildAuthorization(response.request(), challenge))
                    .build();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    private String buildAuthorization(Request request, Map<String, String> challenge) throws NoSuchAlgorithmException {
        String realm = challenge.getOrDefault("realm", "");
        String nonce = challenge.get("nonce");
        String algorithm = challenge.getOrDefault("algorithm", "MD5");
        // Only values starting with SHA-256, such as SHA-256-sess, hash with SHA-256; every other
        // value, including an absent one, uses MD5.
        String digestName = algorithm.toUpperCase(Locale.ROOT).startsWith("SHA-256") ? "SHA-256" : "MD5";
        String qop = null;
        if (challenge.get("qop") != null) {
            // From "auth,auth-int" only auth is taken; if auth is not offered, qop stays null and
            // the response and header leave out nc, cnonce and qop.
            for (String option : challenge.get("qop").split(",")) {
                if ("auth".equals(option.trim())) {
                    qop = "auth";
                }
            }
        }
        // A new nonce restarts the count, so its first use sends nc 00000001 and the third use of
        // one nonce sends 00000003.
        if (!nonce.equals(lastNonce)) {
            lastNonce = nonce;
            nonceCount = 0;
        }
        String nc = String.format(Locale.ROOT, "%08x", ++nonceCount);
        // Eight random bytes give a 16-character hex cnonce, used both in the hash and in the
        // header.
        byte[] cnonceBytes = new byte[8];
        random.nextBytes(cnonceBytes);
        String cnonce = hex(cnonceBytes);
        String uri = request.url().encodedPath()
                + (request.url().encodedQuery() == null ? "" : "?" + request.url().encodedQuery());

        String ha1 = hash(digestName, credentials.getUserName() + ":" + realm + ":" + credentials.getPassword());
        // For -sess variants HA1 is hashed again with the nonce and this request's cnonce.
        if (algorithm.toLowerCase(Locale.ROOT).endsWith("-sess")) {
            ha1 = hash(digestName, ha1 + ":" + nonce + ":" + cnonce);
        }
        String ha2 = hash(digestName, request.method() + ":" + uri);
        // Without qop: H(HA1:nonce:HA2); with qop: H(HA1:nonce:nc:cnonce:auth:HA2).
        String digest = qop == null ? hash(digestName, ha1 + ":" + nonce + ":" + ha2)
                : hash(digestName, ha1 + ":" + nonce + ":" + nc + ":" + cnonce + ":" + qop + ":" + ha2);

        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("username", credentials.getUserName()));
        params.add(new BasicNameValuePair("realm", realm));
        params.add(new BasicNameValuePair("nonce", nonce));
        params.add(new BasicNameValuePair("uri", uri));
        params.add(new BasicNameValuePair("response", digest));
        StringBuilder buf = new StringBuilder(DIGEST).append(' ');
        for (BasicNameValuePair pair : params) {
            // Each of the five is passed with true and followed by ", ", so the algorithm
            // parameter below closes the fixed part without a trailing comma.
            OkHttpUtils.formatNameValuePair(buf, pair, true).append(", ");
        }
        // Algorithm, qop and nc are passed with false, opaque and cnonce with true; algorithm
        // echoes the challenge's own text, such as MD5-sess.
        OkHttpUtils.formatNameValuePair(buf, new BasicNameValuePair("algorithm", algorithm), false);
        if (challenge.get("opaque") != null) {
            OkHttpUtils.formatNameValuePair(buf.append(", "), new BasicNameValuePair("opaque", challenge.get("opaque")), true);
        }
        if (qop != null) {
            OkHttpUtils.formatNameValuePair(buf.append(", "), new BasicNameValuePair("qop", qop), false);
            OkHttpUtils.formatNameValuePair(buf.append(", "), new BasicNameValuePair("nc", nc), false);
            OkHttpUtils.formatNameValuePair(buf.append(", "), new BasicNameValuePair("cnonce", cnonce), true);
        }
        return buf.toString();
    }

    /**
     * Reads the comma-separated name=value list of a challenge; values may be quoted.
     */
    private static Map<String, String> parseChallenge(String text) {
        // Keys are lowercased; a name that appears twice keeps its last value.
        Map<String, String> result = new HashMap<>();
        int pos = 0;
        while (pos < text.length()) {
            while (pos < text.length() && (OkHttpUtils.isWhitespace(text.charAt(pos)) || text.charAt(pos) == ',')) {
                pos++;
            }
            // Text with no further '=' ends the parse, so a trailing bare token is dropped.
            int eq = text.indexOf('=', pos);
            if (eq < 0) {
                break;
            }
            String name = text.substring(pos, eq).trim().toLowerCase(Locale.ROOT);
            StringBuilder value = new StringBuilder();
            pos = eq + 1;
            if (pos < text.length() && text.charAt(pos) == '"') {
                pos++;
                while (pos < text.length() && text.charAt(pos) != '"') {
                    // A backslash makes the next character literal, so a quoted a\"b yields a"b;
                    // an unclosed quote runs to the end of the text.
                    if (text.charAt(pos) == '\\' && pos + 1 < text.length()) {
                        pos++;
                    }
                    value.append(text.charAt(pos++));
                }
                pos++;
            } else {
                // An unquoted value stops at the next comma, while commas inside quotes stay in
                // the value.
                while (pos < text.length() && text.charAt(pos) != ',') {
                    value.append(text.charAt(pos++));
                }
            }
            result.put(name, value.toString().trim());
        }
        return result;
    }

    private static String hash(String digestName, String text) throws NoSuchAlgorithmException {
        return hex(MessageDigest.getInstance(digestName).digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format(Locale.ROOT, "%02x", b));
        }
        return sb.toString();
    }
}
