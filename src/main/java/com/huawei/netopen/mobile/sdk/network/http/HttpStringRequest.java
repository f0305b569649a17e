/*
 * Builds an HTTP request whose reply reaches the listener as raw text. It derives the URL and body
 * from the builder's path and parameters exactly as the JSON request does, and it sends the same
 * JSON content type. Errors and replies both reach the builder's listener on the main thread.
 */
package com.huawei.netopen.mobile.sdk.network.http;

import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.ActionException;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

public class HttpStringRequest extends HttpRequest<String> {

	@Getter
	@Setter
	protected HttpStringRequestBuilder builder;

	@Getter(AccessLevel.PROTECTED)
	@Setter(AccessLevel.PROTECTED)
	private int connectTimeout;

	@Getter(AccessLevel.PROTECTED)
	@Setter(AccessLevel.PROTECTED)
	private int readTimeout;

	public HttpStringRequest(HttpStringRequestBuilder builder) {
		this.builder = builder;
		this.headers = builder.headers();
		this.method = this.builder.method();
		this.connectTimeout = this.builder.connectTimeOut();
		this.baseUrl = generateBaseUrl(this.builder);
		this.body = generateBody(this.builder);
		this.contentType = HttpJsonRequest.PROTOCOL_CONTENT_TYPE;
		this.readTimeout = this.builder.readTimeout();
	}

	/**
	 * GET puts the parameters into the URL; any other method uses postUrl with the path alone.
	 */
	private String generateBaseUrl(HttpStringRequestBuilder builder) {
		if (HttpMethod.GET == builder.method()) {
			return builder.restUtil().getUrl(builder.path(), builder.parameters());
		} else {
			return builder.restUtil().postUrl(builder.path());
		}
	}

	/**
	 * The body is the parameters' JSON text even for GET, and empty when no parameters are set.
	 */
	private String generateBody(HttpStringRequestBuilder builder) {
		if (builder.parameters() != null) {
			return builder.parameters().toString();
		} else {
			return "";
		}
	}

	@Override
	public void deliverError(ActionException exception) {
		super.postMainThreadError(this.builder.listener(), exception);
	}

	@Override
	public void deliverNetworkError(ActionException exception) {
		super.postMainThreadError(this.builder.listener(), exception);
	}

	/**
	 * A null response becomes an error result with code -6; otherwise the body text is passed on
	 * as it is, with no parsing.
	 */
	@Override
	protected Response<String> parseResponse(HttpResponse response) {
		if (response == null) {
			return Response.error(new ActionException("-6"));
		}
		return Response.success(response.getHttpContent());
	}

	@Override
	protected void deliverResponse(String response) {
		super.postMainThreadSuccess(this.builder.listener(), response);
	}

	public static class HttpStringRequestBuilder extends HttpRequestBuilder<String> {

		public HttpStringRequestBuilder(RestUtil restUtil) {
			super(restUtil);
		}

		public HttpStringRequest build() {
			return new HttpStringRequest(this);
		}
	}
}
