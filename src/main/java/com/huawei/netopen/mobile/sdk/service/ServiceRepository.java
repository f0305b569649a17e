/*
 * Hands out service implementations keyed by their service type, using an injected map from type
 * class to provider. getService checks that the map is not empty, looks up the exact class and
 * obtains the instance. It logs the instance's name and warns when the requested type or the
 * implementation carries @Deprecated. Provider failures become SDKException, while an unknown type
 * raises SDKServiceNotAvailable.
 */
package com.huawei.netopen.mobile.sdk.service;

import androidx.annotation.VisibleForTesting;

import com.huawei.netopen.common.exception.SDKException;
import com.huawei.netopen.common.exception.SDKServiceNotAvailable;
import com.huawei.netopen.common.util.Logger;

import java.util.Locale;
import java.util.Map;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NonNull;

import org.apache.commons.lang3.ObjectUtils;

import javax.inject.Inject;
import javax.inject.Provider;
import unnamed.Qualifier;

public class ServiceRepository {

  private static final String TAG = ServiceRepository.class.getName();

  @Getter(value = AccessLevel.PROTECTED, onMethod_ = @VisibleForTesting)
  @NonNull
  private final Map<Class<?>, Provider<Service>> serviceProviderMap;

  @Inject
  public ServiceRepository(@Qualifier @NonNull Map<Class<?>, Provider<Service>> serviceProviderMap) {
    this.serviceProviderMap = serviceProviderMap;
  }

  @SuppressWarnings("unchecked")
  public <T extends Service> T getService(@NonNull Class<T> clazz) {
    // An empty map means no service was bound at all, so it is reported as an internal error
    // rather than as one missing type.
    if (ObjectUtils.isEmpty(serviceProviderMap)) {
      throw new SDKException(
              "Internal error: failed to inject service instances into repository.");
    }

    // Matching uses the exact class key. A subtype or supertype of a registered type is not found
    // and ends in SDKServiceNotAvailable.
    if (serviceProviderMap.containsKey(clazz)) {
      try {
        // The cast is unchecked. A null result makes getName throw, and the catch below wraps that
        // in SDKException with the requested class name.
        T service = (T) serviceProviderMap.get(clazz).get();
        Logger.info(TAG, "Loading service %s from repository.", service.getName());
        if (clazz.getAnnotation(Deprecated.class) != null
            || service.getClass().getAnnotation(Deprecated.class) != null) {
          Logger.warn(
              TAG,
              "Deprecated service type and/or implementation detected when loading %s (service type is %s)! %s",
              clazz.getName(),
              service.getClass().getName(),
              "Please check the latest APP SDK javadoc for deprecation and migration details.");
        }
        return service;
      } catch (Exception e) {
        throw new SDKException(
                String.format(
                        Locale.ENGLISH,
                        "Failed to initiate service with input type: %s",
                        clazz.getName()),
                e);
      }
    }

    // This is thrown outside the try, so it is never wrapped in SDKException.
    throw new SDKServiceNotAvailable(
            String.format(
                    Locale.ENGLISH, "Service \"%s\" is not installed/configured properly.", clazz.getName()));
  }
}
