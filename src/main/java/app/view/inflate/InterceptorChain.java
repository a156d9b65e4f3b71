/*
 * Walks a list of InflationInterceptor objects in order. proceed gives the interceptor at index a
 * new chain one step further on, and that interceptor can call proceed on it to pass control
 * onward.
 */
package app.view.inflate;

import app.view.inflate.core.InflationInterceptor;
import app.view.inflate.core.InflationRequest;
import app.view.inflate.core.InflationResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class InterceptorChain implements InflationInterceptor.Chain {

	public final List<InflationInterceptor> interceptors;

	public final InflationRequest request;

	public final int index;

	public InterceptorChain(List<? extends InflationInterceptor> interceptors,
			int index, InflationRequest request) {
		Intrinsics.checkNotNullParameter(interceptors, "interceptors");
		this.interceptors = (List<InflationInterceptor>) interceptors;
		this.index = index;
		this.request = request;
	}

	@Override
	public InflationResult proceed(InflationRequest request) {
		Intrinsics.checkNotNullParameter(request, "request");

		// With two interceptors, index 2 ends in an AssertionError, as does any call on an empty
		// list.
		if (index >= interceptors.size())
			throw new AssertionError("no interceptors added to the chain");

		// The new link carries the request passed in, so an interceptor may swap the request
		// before proceeding.
		InterceptorChain next = new InterceptorChain(interceptors, index + 1,
				request);
		return interceptors.get(index).intercept(next);
	}

	@Override
	public InflationRequest request() {
		return request;
	}
}
