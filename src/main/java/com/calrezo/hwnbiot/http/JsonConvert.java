/*
 * OkGo converter that reads a response body into T with Gson's JsonReader, according to a stored
 * Class or Type. convertResponse sends parameterized types to parseParameterizedType, plain
 * classes to parseClass and any other Type to parseType. Only the Code<X> path with X other than
 * Void checks the server's code field: it returns the envelope for 200 or 0 and throws
 * IllegalStateException otherwise.
 */
package com.calrezo.hwnbiot.http;

import com.google.gson.stream.JsonReader;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.mode.Remoteble.SimpleResponse;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.hwnbiot.modle.Code;
import com.lzy.okgo.convert.Converter;

import okhttp3.Response;
import okhttp3.ResponseBody;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert<T> implements Converter<T> {

    private Class<T> clazz;
    private Type type;

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (type == null) {
            if (clazz != null) {
                return parseClass(response, clazz);
            }
            // 如果没有通过构造函数传进来，就解析父类泛型的真实类型
            Type genType = JsonConvert.class.getGenericSuperclass();
            type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        }
        // For example Code<List<Foo>> is a ParameterizedType and Foo.class is a Class, while a
        // generic array type falls through to parseType.
        if (type instanceof ParameterizedType) {
            return parseParameterizedType(response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            return parseClass(response, (Class<?>) type);
        } else {
            return parseType(response, type);
        }
    }

    /** 对返回数据进行解析 */
    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        // A null type or a missing body yields null rather than an exception.
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;

        // The reader consumes the body's character stream once, and each branch below closes the
        // response after Convert.fromJson returns.
        JsonReader jsonReader = new JsonReader(body.charStream());

        Type rawType = type.getRawType();               // 泛型的实际类型
        Type typeArgument = type.getActualTypeArguments()[0];   // 泛型的参数

        // Any generic type other than Code, such as List<Foo>, is parsed whole with no status
        // check.
        if (rawType != Code.class) {
            //非Code类型，直接按泛型解析
            T t = Convert.fromJson(jsonReader, type);
            response.close();
            return t;
        } else {
            // Code<Void> is read as a SimpleResponse and returned through its toLzyResponse
            // conversion. This branch does no code check of its own, unlike the branch below.
            if (typeArgument == Void.class) {
                //无数据类型,泛型格式如下： new Code<Void>()
                SimpleResponse simpleResponse = Convert.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                return (T) simpleResponse.toLzyResponse();
            } else {
                //有数据类型，泛型格式如下： new Code<List<DataModel>>()
                Code code = Convert.fromJson(jsonReader, type);
                response.close();

                // The server status decides the outcome: 200 and 0 both count as success and
                // return the whole envelope, data included.
                int code1 = code.code;
                switch (code1) {
                    case 200:
                    case 0:
                        return (T) code;
                    case HmHttpConstant.ERROR_434626:
                    case HmHttpConstant.ERROR_434627:
                    case HmHttpConstant.ERROR_434628:
                    case HmHttpConstant.ERROR_434629:
                    case HmHttpConstant.ERROR_434630:
                    case HmHttpConstant.ERROR_434631:
                    case HmHttpConstant.ERROR_434632:
                    case HmHttpConstant.ERROR_434633:
                    case HmHttpConstant.ERROR_434634:
                    case HmHttpConstant.ERROR_434635:
                    case HmHttpConstant.ERROR_434636:
                    case HmHttpConstant.ERROR_434637:
                    case HmHttpConstant.ERROR_434638:
                    case HmHttpConstant.ERROR_434639:
                    case HmHttpConstant.ERROR_434640:
                    case HmHttpConstant.ERROR_434641:
                    case HmHttpConstant.ERROR_434642:
                    case HmHttpConstant.ERROR_434643:
                    case HmHttpConstant.ERROR_434644:
                    case HmHttpConstant.ERROR_434645:
                    case HmHttpConstant.ERROR_434646:
                    case HmHttpConstant.ERROR_434647:
                    case HmHttpConstant.ERROR_434648:
                    case HmHttpConstant.ERROR_434649:
                    case HmHttpConstant.ERROR_434650:
                    case HmHttpConstant.ERROR_434651:
                    case HmHttpConstant.ERROR_434652:
                    case HmHttpConstant.ERROR_434653:
                    case HmHttpConstant.ERROR_434654:
                    case HmHttpConstant.ERROR_434655:
                    case HmHttpConstant.ERROR_434656:
                    case HmHttpConstant.ERROR_434657:
                    case HmHttpConstant.ERROR_434658:
                    case HmHttpConstant.ERROR_434659:
                    case HmHttpConstant.ERROR_434660:
                    case HmHttpConstant.ERROR_434661:
                    case HmHttpConstant.ERROR_434662:
                        // Known codes throw with just the server message. For example code 434633
                        // with msg "x" throws IllegalStateException("x").
                        throw new IllegalStateException(code.msg);
                    default:
                        // Unlisted codes such as 500 or 434663 are logged first, then thrown with
                        // the number prefixed, so their message differs from the known-code case.
                        BaseApplication.getLogger().e("错误代码：" + code1 + "，错误信息：" + code.msg);
                        throw new IllegalStateException("错误代码：" + code1 + "，错误信息：" + code.msg);
                }
            }
        }
    }

    /**
     * Handles a plain class target. rawType is the Class chosen by convertResponse, not
     * necessarily the clazz field.
     */
    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        //一般来讲，这里我们是不需要的，因为都是用 new Code<后台返回的真实类型>() 来接收的
        //但是，如果有的时候，他就是不新建  new Code<后台返回的真实类型>()
        //这个时候，rawType 就是真实类型。那么就不能在用Convert.fromJson(jsonReader, type) 了,这里应通过rawType类
        if (rawType == String.class) {
            return (T) body.string();
        } else if (rawType == JSONObject.class) {
            return (T) new JSONObject(body.string());
        } else if (rawType == JSONArray.class) {
            return (T) new JSONArray(body.string());
        } else {
            // Other classes, such as a model bean, are deserialized directly with no code-field
            // check, even when the JSON is an envelope.
            T t = Convert.fromJson(jsonReader, rawType);
            response.close();
            return t;
        }
    }

    /**
     * 对返回数据进行解析
     */
    private T parseType(Response response, Type type) throws Exception {
        // Fallback for a Type that is neither a Class nor a ParameterizedType. It deserializes the
        // body directly and closes the response.
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        T t1 = Convert.fromJson(jsonReader, type);
        response.close();
        return t1;
    }
}
