/*
 * A step can read chain.request() and pass a changed request to proceed, or return a result
 * itself.
 */
package app.view.inflate.core;

/**
 * One step of view inflation. An interceptor either answers the request itself or hands it on
 * through {@link Chain#proceed}.
 */
public interface InflationInterceptor {

	InflationResult intercept(Chain chain);

	interface Chain {

		InflationRequest request();

		InflationResult proceed(InflationRequest request);
	}
}
