/*
 * Dagger members injector that fills the webSocketClient field of WebsocketService. injectMembers
 * takes a client from the provider and hands it to the static injectWebSocketClient, which assigns
 * the field directly. create wraps a provider in a new injector.
 */
package com.huawei.netopen.mobile.sdk.service.message;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class WebsocketService_MembersInjector implements MembersInjector<WebsocketService> {
  private final Provider<WebSocketClient> webSocketClientProvider;

  public WebsocketService_MembersInjector(Provider<WebSocketClient> webSocketClientProvider2) {
    this.webSocketClientProvider = webSocketClientProvider2;
  }

  @Override
  public void injectMembers(WebsocketService instance) {
    injectWebSocketClient(instance, webSocketClientProvider.get());
  }

  public static MembersInjector<WebsocketService> create(
      Provider<WebSocketClient> webSocketClientProvider2) {
    return new WebsocketService_MembersInjector(webSocketClientProvider2);
  }

  /**
   * The target field must not be private, because this class assigns it directly.
   */
  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.service.message.WebsocketService.webSocketClient")
  public static void injectWebSocketClient(WebsocketService instance,
      WebSocketClient webSocketClient) {
    instance.webSocketClient = webSocketClient;
  }
}
