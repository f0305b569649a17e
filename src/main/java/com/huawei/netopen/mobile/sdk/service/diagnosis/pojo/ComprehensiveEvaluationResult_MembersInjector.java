/*
 * Dagger members injector that sets the baseSharedPreferences field of
 * ComprehensiveEvaluationResult. injectMembers takes a value from the stored provider on each call
 * and hands it to the static method, which writes the protected field directly.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import com.huawei.netopen.common.util.BaseSharedPreferences;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class ComprehensiveEvaluationResult_MembersInjector implements MembersInjector<ComprehensiveEvaluationResult> {
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    public ComprehensiveEvaluationResult_MembersInjector(Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    }

    public static MembersInjector<ComprehensiveEvaluationResult> create(Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
        return new ComprehensiveEvaluationResult_MembersInjector(baseSharedPreferencesProvider);
    }

    @Override
    public void injectMembers(ComprehensiveEvaluationResult instance) {
        // Provider.get is called on each injection, so the provider decides whether instances
        // share one preferences object.
        injectBaseSharedPreferences(instance, this.baseSharedPreferencesProvider.get());
    }

    @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.ComprehensiveEvaluationResult.baseSharedPreferences")
    public static void injectBaseSharedPreferences(ComprehensiveEvaluationResult instance, BaseSharedPreferences baseSharedPreferences) {
        // Writes the field directly, which the same-package access to the protected field allows.
        instance.baseSharedPreferences = baseSharedPreferences;
    }
}
