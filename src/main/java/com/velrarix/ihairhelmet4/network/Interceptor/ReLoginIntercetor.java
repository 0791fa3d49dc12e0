/*
 * OkHttp interceptor that lets each request through, stores it if it went to the login path and
 * succeeded, and then checks for HTTP code 444. On a 444 it replays the stored login request on
 * the same chain and, if that succeeds, sends the original request once more.
 */
package com.velrarix.ihairhelmet4.network.Interceptor;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 说明：处理session过期
 */
public class ReLoginIntercetor implements Interceptor {
    /**
     * Stays null until a login succeeds; while it is null, a 444 response is returned unchanged.
     */
    private Request LoginRequest = null;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response = chain.proceed(request);
        Log.e("ReLoginIntercetor", request.url() + "______" + response.code() + "___" + response.message());
        //保存登入的request
        if (request.url().encodedPath().equals("/iheimi/user/login")) {
            if (response.isSuccessful()) {
                saveLoginRequest(request);
            }
        }
        if (response.code() == 444) {//session 过期，尝试重新登入获取session重新
            Log.e("ReLoginIntercetor", "session  过期");
            if (LoginRequest != null) {
                // peekBody copies the body into memory before the original is closed, so the 444
                // response can still be returned with a readable body if the relogin fails.
                Response expired = response.newBuilder().body(response.peekBody(Long.MAX_VALUE)).build();
                response.body().close();
//                重试登入
                Response loginResponse = chain.proceed(LoginRequest);
                if (loginResponse.isSuccessful()) {
                    Log.e("ReLoginIntercetor", "session重新获取成功");
                    loginResponse.body().close();
                    // The retry's response is returned as is, even if it is another 444; no second
                    // relogin is tried.
                    return chain.proceed(request);
                }
                loginResponse.body().close();
                return expired;
            }
        }
        return response;
    }

    /**
     * Joins lines without separators; on a read error it prints the trace and returns what was
     * read so far.
     */
    private String getResponseBody(InputStream body) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(body));
        String nextLine;
        try {
            while ((nextLine = reader.readLine()) != null) {
                sb.append(nextLine);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    private void saveLoginRequest(Request request) {
        this.LoginRequest = request;
        Log.i("ReLoginIntercetor", "登录Request  已保存 ");

    }
}
