/*
 * A Retrofit call-adapter factory that hands the RxJava 2 wrapping to the stock
 * RxJava2CallAdapterFactory. It then wraps each adapter it gets so that the resulting stream's
 * error is rewritten. When an HttpException has a JSON error body, subscribers get the parsed
 * ErrorMessage instead. Every wrapper uses the factory's single Gson instance.
 */
package com.dornetia.app.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.dornetia.app.models.ErrorMessage;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.reactivestreams.Publisher;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class CustomRxJava2CallAdapterFactory extends CallAdapter.Factory {

    /**
     * This delegate does all of the Rx adapting, and this class only changes the error signal that
     * comes out of it.
     */
    private final RxJava2CallAdapterFactory originalFactory;
    private final Gson gson = new Gson();

    /**
     * Creates an instance of CustomRxJava2CallAdapterFactory without a scheduler.
     */
    public static CustomRxJava2CallAdapterFactory create() {
        // A null scheduler picks the plain stock factory, which sets no subscribeOn scheduler of
        // its own.
        return new CustomRxJava2CallAdapterFactory(null);
    }

    /**
     * Creates an instance of CustomRxJava2CallAdapterFactory with a scheduler to perform
     * the API calls
     */
    public static CallAdapter.Factory createWithScheduler(Scheduler scheduler) {
        return new CustomRxJava2CallAdapterFactory(scheduler);
    }

    private CustomRxJava2CallAdapterFactory(Scheduler scheduler) {
        if(scheduler == null)
            originalFactory = RxJava2CallAdapterFactory.create();
        else
            originalFactory = RxJava2CallAdapterFactory.createWithScheduler(scheduler);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // The delegate returns null for return types it does not handle. Passing that null on lets
        // Retrofit try its other adapter factories.
        CallAdapter<?, ?> adapter = originalFactory.get(returnType, annotations, retrofit);
        if (adapter == null)
            return null;
        return new RxCallAdapterWrapper(adapter, this.gson);
    }

    private static class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {

        private Gson gson;
        private final CallAdapter<R, Object> wrapped;

        RxCallAdapterWrapper(CallAdapter<R, Object> wrapped, Gson gson) {
            this.wrapped = wrapped;
            this.gson = gson;
        }

        @Override
        public Type responseType() {
            // The body type is left unchanged, so response converters decode success bodies
            // exactly as the delegate expects.
            return wrapped.responseType();
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object adapt(Call<R> call) {
            Object o = wrapped.adapt(call);

            // onErrorResumeNext swaps only the error signal, and success values pass through
            // unchanged. An HTTP 404 with a JSON body reaches the subscriber as ErrorMessage, not
            // HttpException.
            if (o instanceof Observable)
                return ((Observable) o).onErrorResumeNext((Function<Throwable, ObservableSource>) e -> Observable.error(transformException(e, call)));
            if (o instanceof Single)
                return ((Single) o).onErrorResumeNext((Function<Throwable, SingleSource>) e -> Single.error(transformException(e, call)));
            if (o instanceof Completable)
                return ((Completable) o).onErrorResumeNext(e -> Completable.error(transformException(e, call)));
            if (o instanceof Maybe)
                return ((Maybe) o).onErrorResumeNext((Function<Throwable, MaybeSource>) e -> Maybe.error(transformException(e, call)));
            if (o instanceof Flowable)
                return ((Flowable) o).onErrorResumeNext((Function<Throwable, Publisher>)  e -> Flowable.error(transformException(e, call)));
            // Any other adapted type goes back without error mapping.
            return o;
        }

        /**
         * The result is either an ErrorMessage parsed from the HTTP error body or the original
         * throwable. ErrorMessage must therefore be a Throwable.
         */
        private Throwable transformException(Throwable throwable, Call call) {
            ErrorMessage errorMessage = null;
            if (throwable instanceof HttpException) {
                Response<?> response = ((HttpException) throwable).response();

                // With no error body there is nothing to parse, so the original HttpException is
                // kept.
                if(response.errorBody()!=null) {
                    try {
                        String errorBodyStr = response.errorBody().string();
                        // Gson returns null for an empty body, which also leaves the original
                        // exception in place.
                        errorMessage = gson.fromJson(errorBodyStr, ErrorMessage.class);
                    }
                    catch (Exception e) {
                        Log.d("Error", e.getLocalizedMessage());
                    }

                    if(errorMessage != null)
                        return errorMessage;
                }
            }
            // Errors that are not HTTP errors, such as network failures, pass through unchanged.
            return throwable;
        }
    }
}
