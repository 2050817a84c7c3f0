/*
 * Turns an OkHttp response body into the callback's generic type with Gson, reading that type from
 * the subclass's generic superclass. VdResponse types are handled specially: a Void payload is
 * read as SimpleResponse and converted, and any other payload is accepted only when its status is
 * "200".
 */
package com.dorbelor.doctor.api.callback;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.dorbelor.doctor.api.convert.Convert;
import com.dorbelor.doctor.api.model.SimpleResponse;
import com.dorbelor.doctor.api.model.VdResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Type type;
    private Class<T> clazz;


    public JsonCallback() {
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }


    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }


    @Override
    public T convertResponse(Response response) throws Throwable {
        // Reflection reads the direct superclass's first type argument, so callbacks must be
        // created as generic subclasses such as new DialogCallback<VdResponse<Foo>>(activity) {};
        // a plain type like String fails the check below.
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        if (!(type instanceof ParameterizedType))
            throw new IllegalStateException("参数异常");
        Type rawType = ((ParameterizedType) type).getRawType();
        Type typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];
        ResponseBody body = response.body();
        if (body == null)
            return null;
        T data = null;
        Gson gson = new Gson();

        JsonReader jsonReader = new JsonReader(body.charStream());
        // Example: VdResponse<List<Foo>> has raw type VdResponse and argument List<Foo>, so it
        // takes the status-checked branch; a non-VdResponse type is parsed whole with no status
        // check.
        if (rawType != VdResponse.class) {
            data = Convert.fromJson(jsonReader, type);
            response.close();
            return data;

        } else {
            if (typeArgument == Void.class) {
                SimpleResponse simpleResponse = Convert.fromJson(jsonReader, SimpleResponse.class);

                response.close();
                return (T) simpleResponse.toVdResponse();
            } else {
                VdResponse vdResponse = Convert.fromJson(jsonReader, type);
                response.close();
                if (vdResponse.status.equals("200")) {
                    return (T) vdResponse;
                } else {
                    // Throwing here turns a non-200 status into a request failure carrying the
                    // server's message instead of a success.
                    throw new IllegalStateException(vdResponse.message);
                }
            }
        }
    }
}
