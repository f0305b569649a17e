/*
 * Checks BaseSharedPreferences, which encrypts values through AesEncryptionAndDecryptionUtil over
 * KeyStoreUtil and keeps them in the sdk_shared_preferences file, with a MobileSDKInitialCache
 * supplying the context. The tests cover the backup server entry written through the cache,
 * missing or unreadable entries reading as empty, a read made before the cache has a context, and
 * the in-memory copy that only clearCache refreshes.
 */
package com.huawei.netopen.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import stubs.server.AndroidKeyStoreStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseSharedPreferencesTest {
    /**
     * One cache is shared by every BaseSharedPreferences built in a test, so a value one instance
     * writes can be read by another.
     */
    private final MobileSDKInitialCache cache = new MobileSDKInitialCache();

    private SharedPreferences stored;

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        Application app = RuntimeEnvironment.getApplication();
        cache.setCtx(app);
        cache.setServer("cloud-host");
        // A direct view of the same file, used to check the stored text and to plant raw text.
        stored = app.getSharedPreferences("sdk_shared_preferences", Context.MODE_PRIVATE);
    }

    private BaseSharedPreferences newPreferences() {
        // Each call builds a new instance with an empty in-memory copy. The tests rely on this to
        // see what another instance stored.
        return new BaseSharedPreferences(new AesEncryptionAndDecryptionUtil(new KeyStoreUtil()), cache);
    }

    @Test
    public void backupServerSetAtInitIsStoredEncryptedAndReadBackLater() {
        cache.setBackupServerIp(newPreferences(), "backup-host");

        Map<String, String> backup = newPreferences().getHashMapData("cloud-host");
        assertEquals("backup-host", backup.get("backupServerIp"));
        // The raw text stored under the server's key must not contain the backup host in readable
        // form.
        assertFalse(stored.getString("cloud-host", "").contains("backup-host"));
    }

    @Test
    public void missingOrUnreadableTextReadsAsEmpty() {
        BaseSharedPreferences preferences = newPreferences();
        // Plants text that is not valid cipher text. commit writes it synchronously, before the
        // read below.
        stored.edit().putString("token", "not cipher text").commit();

        assertEquals("", preferences.getString("token"));
        assertEquals("", preferences.getString("clientId"));
        Map<String, String> none = preferences.getHashMapData("QUERY_MANUFACTURING_INFO");
        // The map returned for a missing key can be changed, so callers can add to it.
        none.put("mac", "info");
        assertTrue(none.containsKey("mac"));
    }

    @Test
    public void valueAskedForBeforeTheSdkHasItsContextIsReadOnceItHasIt() {
        newPreferences().setString("token", "t-1");
        MobileSDKInitialCache early = new MobileSDKInitialCache();
        BaseSharedPreferences reader =
            new BaseSharedPreferences(new AesEncryptionAndDecryptionUtil(new KeyStoreUtil()), early);

        // Without a context the value cannot be read, and the result is empty. That empty result
        // is not kept: the read after setCtx returns the stored value.
        assertEquals("", reader.getString("token"));
        early.setCtx(RuntimeEnvironment.getApplication());
        assertEquals("t-1", reader.getString("token"));
    }

    @Test
    public void valuesStayInMemoryUntilCacheIsCleared() {
        BaseSharedPreferences reader = newPreferences();
        assertEquals("", reader.getString("token"));
        newPreferences().setString("token", "t-1");

        // reader kept the empty value from its first read. So the write made through another
        // instance stays unseen until clearCache empties reader's copy.
        assertEquals("", reader.getString("token"));
        reader.clearCache();
        assertEquals("t-1", reader.getString("token"));
    }
}
