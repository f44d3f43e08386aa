/*
 * OkGo converter that reads a JSON response body through Gson's JsonReader and Convert.fromJson
 * and returns it as T. convertResponse resolves the target type and hands plain classes to
 * parseClass, generic types to parseParameterizedType and any other type to parseType. For the
 * Remoteble wrapper it checks the response code and turns every code other than 1 into an
 * IllegalStateException with a readable message, so callers get data only for successful
 * responses.
 */
package com.calrezo.baselibrary.back;

import com.google.gson.stream.JsonReader;
import com.calrezo.baselibrary.mode.Remoteble.Remoteble;
import com.calrezo.baselibrary.mode.Remoteble.SimpleResponse;
import com.calrezo.baselibrary.utils.Convert;
import com.lzy.okgo.convert.Converter;

import okhttp3.Response;
import okhttp3.ResponseBody;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert<T> implements Converter<T> {

    private Type type;
    private Class<T> clazz;

    public JsonConvert() {
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (type == null) {
            if (clazz == null) {
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                return parseClass(response, clazz);
            }
        }
        // For example, SimpleResponse.class passed as a Type goes to parseClass, while a List<Foo>
        // type goes to parseParameterizedType.
        if (type instanceof ParameterizedType) return parseParameterizedType(response, (ParameterizedType) type);
        else if (type instanceof Class) return parseClass(response, (Class<T>) type);
        else return parseType(response, type);
    }

    private T parseClass(Response rawResponse, Class<?> type) throws Exception {
        // A null type or a response without a body gives null instead of an exception.
        if (type == null) return null;
        ResponseBody body = rawResponse.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        // String, JSONObject and JSONArray are read whole with body.string(), which in OkHttp also
        // closes the body; the JsonReader is not used on these paths.
        if (type == String.class) return (T) body.string();
        if (type == JSONObject.class) return (T) new JSONObject(body.string());
        if (type == JSONArray.class) return (T) new JSONArray(body.string());
        T data = Convert.fromJson(jsonReader, type);
        // The response is closed only after Gson has consumed the stream.
        rawResponse.close();
        return data;
    }

    /**
     * Handles types that are neither a Class nor a ParameterizedType, such as generic array or
     * wildcard types, with no code check.
     */
    private T parseType(Response rawResponse, Type type) throws Exception {
        if (type == null) return null;
        ResponseBody body = rawResponse.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        T data = Convert.fromJson(jsonReader, type);
        rawResponse.close();
        return data;
    }

    private T parseParameterizedType(Response rawResponse, ParameterizedType type) throws Exception {
        if (type == null) return null;
        ResponseBody body = rawResponse.body();
        if (body == null) return null;

        JsonReader jsonReader = new JsonReader(body.charStream());
        Type rawType = type.getRawType();                       //原始类型
        Type typeArgument = type.getActualTypeArguments()[0];         //泛型类型

        // Only the raw type decides the branch; for Remoteble<Foo> Gson parses the whole wrapper
        // with the full type, so Foo types its contents.
        if (rawType == Remoteble.class) {//外层有code，msg，data包裹
            // Remoteble<Void> marks a body with no data; it is parsed as SimpleResponse and
            // returned through toLzyResponse without any code check.
            if (typeArgument == Void.class) {//无data
                SimpleResponse response = Convert.fromJson(jsonReader, SimpleResponse.class);
                rawResponse.close();
                return (T) response.toLzyResponse();
            } else {
                Remoteble response = Convert.fromJson(jsonReader, type);//有data数据
                T data = (T) response;
                rawResponse.close();
                // Code 1 returns the parsed wrapper. A listed code such as -702 throws its fixed
                // message ("The account is suspended..."), and an unlisted code such as 5 reaches
                // the last branch, which reports the raw code and msg.
                int code = response.code;
                if (code == 1) return data;
                else if (code == -701) throw new IllegalStateException("either email/password");
                else if (code == -702) throw new IllegalStateException("The account is suspended,please contact us for assistant");
                else if (code == -703) throw new IllegalStateException("The account is expired, please contact us for assistant. ");
                else if (code == -704) throw new IllegalStateException("The function is not allowed to your account, please contact us for assistant.");
                else if (code == -705) throw new IllegalStateException("MYSQL Issue, please contact us for assistant. ");
                else if (code == -706) throw new IllegalStateException("User must submit PA KEY for log record ");
                else if (code == -707) throw new IllegalStateException("Invalid or unauthorized PA KEY is used ");

                else if (code == -801) throw new IllegalStateException("Please try it late. If really urgent, please contact us by email info@remoteble.com");
                else if (code == -999) throw new IllegalStateException("Invalid Function Call Function ID does not exist ");
                else if (code == -1) throw new IllegalStateException("Email missing");
                else if (code == -2) throw new IllegalStateException("Email already registered");
                else if (code == -3) throw new IllegalStateException("Password missing or too short");
                else if (code == -4) throw new IllegalStateException("Full Name missing");
                else if (code == -5) throw new IllegalStateException("Company missing");
                else if (code == -6) throw new IllegalStateException("Region (tinytext) missing");
                else if (code == -7) throw new IllegalStateException("HWID missing");
                else if (code == -8) throw new IllegalStateException("Project Code missing");
                else if (code == -9) throw new IllegalStateException("Customer Code missing");
                else if (code == -10) throw new IllegalStateException("Project Code / Customer Code is Incorrect or PA KEY is required for record");
                else throw new IllegalStateException("错误代码："+response.code+"，错误信息："+response.msg);
            }
        } else {
            // Other generic types, such as List<Foo>, are parsed directly with no code check.
            T data = Convert.fromJson(jsonReader, type);
            rawResponse.close();
            return data;
        }
    }
}
