/*
 * Keeps one lazily loaded Android keystore and makes sure an AES key exists under a given alias.
 * initKeyStore, which is synchronized, loads the store on first use and then calls createNewKeys
 * when the alias is absent. getKeyStore returns null until initKeyStore has loaded the store.
 * Every failure is logged, never thrown.
 */
package com.huawei.netopen.common.util;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;

import lombok.NoArgsConstructor;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Singleton;
import javax.inject.Inject;

/**
 * 密钥库工具类
 * 
 * 
 */
@Singleton
@NoArgsConstructor(onConstructor_ = @Inject)
public class KeyStoreUtil
{
    private static final String TAG = KeyStoreUtil.class.getName();
    
    /**
     * Provider name used both to open the store and to generate keys inside it.
     */
    private static final String PROVIDER = "AndroidKeyStore";
    
    /**
     * Null until the first initKeyStore call; createNewKeys relies on it being loaded.
     */
    private KeyStore keyStore;
    
    /**
     * 生成新的密钥
     */
    private void createNewKeys(String alias)
    {
        if (StringUtils.isEmpty(alias))
        {
            return;
        }

        try
        {
            // Skips generation when the alias already exists, so an existing key is never
            // replaced.
            if (!keyStore.containsAlias(alias))
            {
                // Create new key if needed
                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, PROVIDER);
                // The key may be used to both encrypt and decrypt, only in GCM block mode and with
                // no padding; generateKey stores it in the keystore under the alias.
                keyGenerator.init(new KeyGenParameterSpec.Builder(alias,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build());
                keyGenerator.generateKey();
            }
        }
        catch (NoSuchAlgorithmException | KeyStoreException | InvalidAlgorithmParameterException
                | NoSuchProviderException e)
        {
            Logger.error(TAG, "createNewKeys error");
        }
    }
    
    public KeyStore getKeyStore()
    {
        return keyStore;
    }
    
    /**
     * 初始化密钥仓库
     */
    public synchronized void initKeyStore(String alias)
    {
        try
        {
            if (keyStore == null)
            {
                keyStore = KeyStore.getInstance(PROVIDER);
                // The keystore must be loaded before use; null means no input stream or password.
                keyStore.load(null);
                
                Logger.info(TAG, "init key store");
            }
            
            if (!keyStore.containsAlias(alias))
            {
                createNewKeys(alias);
                
                Logger.info(TAG, "create new key");
            }
            
        }
        catch (CertificateException | NoSuchAlgorithmException | KeyStoreException e)
        {
            Logger.info(TAG, "initKeyStore error");
        }
        catch (IOException e)
        {
            Logger.error(TAG, "initKeyStore fail cause IOException");
        }
    }
}
