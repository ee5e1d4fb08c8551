/*
 * Sends the app's HTTP requests with Apache HttpClient and returns response bodies as strings.
 * Network, status and transport failures are turned into MTException with string-resource codes.
 * GET and DELETE go through getOrDelete, which builds a URL-encoded query from the caller's pairs
 * plus the shared device and session fields of getBaseGetParams. POST and PUT go through postOrPut
 * with a string body, and postUpFile sends one multipart file. Each request checks connectivity,
 * builds a fresh client with getHttpClient, adds headers and shuts that client's connection
 * manager down on every exit once the client exists.
 */
package com.teldaria.bailumei.core.http;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.teldaria.bailumei.j2w.common.model.Constants;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.core.MTApplication;
import com.teldaria.bailumei.core.db.MTSqlite;
import com.teldaria.bailumei.core.exception.MTException;
import com.teldaria.bailumei.core.model.UserInfo;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import j2w.team.common.log.L;
import com.teldaria.bailumei.j2w.common.utils.MTMD5;
import com.teldaria.bailumei.j2w.common.utils.MTStringUtils;
import com.teldaria.bailumei.j2w.common.utils.MTUIUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import java.util.HashMap;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class MTHttpClient {

    /**
     * Sent as the deviceType header on GET, DELETE, POST and PUT requests, but not on file
     * uploads.
     */
    private static final String ANDROID = "1";
    
    public static final String TAG = "MTHttpClient";

    /**
     * GET请求
     */
    public static final String GET = "get";
    /**
     * POST请求
     */
    public static final String POST = "post";
    /**
     * PUT请求
     */
    public static final String PUT = "put";
    /**
     * DELETE请求
     */
    public static final String DELETE = "delete";

    /**
     * 检查网络
     * 
     * @return
     */
    public static boolean checkConnection() {
        ConnectivityManager connectivitymanager = (ConnectivityManager) MTApplication.getInstance()
                .getSystemService(MTApplication.getInstance().CONNECTIVITY_SERVICE);
        // With no active network this is null and the method returns false; otherwise the result
        // is that network's isAvailable flag.
        NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
        return networkinfo != null ? networkinfo.isAvailable() : false;

    }

    /**
     * Builds a new client on each call, with 60000 ms limits for waiting on a pooled connection,
     * for connecting and for socket reads. http is registered on port 80 and https on port 443.
     * synchronized only serializes construction, and each caller owns the returned client and must
     * shut its connection manager down.
     */
    private static synchronized DefaultHttpClient getHttpClient() {
        ClientConnectionManager localClientConnectionManager = null;
        HttpParams localHttpParams = new BasicHttpParams();
        ConnManagerParams.setTimeout(localHttpParams, 60000L);
        HttpConnectionParams.setConnectionTimeout(localHttpParams, 60000);
        HttpConnectionParams.setSoTimeout(localHttpParams, 60000);
        SchemeRegistry localSchemeRegistry = new SchemeRegistry();
        try {
            SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            localSchemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            localSchemeRegistry.register(new Scheme("https", sf, 443));
             localClientConnectionManager = new ThreadSafeClientConnManager(localHttpParams, localSchemeRegistry);
            return new DefaultHttpClient(localClientConnectionManager, localHttpParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only if scheme setup threw; the manager is then still null, and
        // DefaultHttpClient builds its own default one with the same timeouts.
        return new DefaultHttpClient(localClientConnectionManager, localHttpParams);
    }

    public static String postinfo(String method, String httpUrl) throws MTException {
        // With a null body, postOrPut sends the request without an entity.
        return postinfo(method, httpUrl, null);
    }

    public static String postinfo(String method, String httpUrl, String params) throws MTException {
        try {
            // An MTException from postOrPut (no network, a non-200 status, I/O) passes through
            // unchanged; only the JSON check below is mapped to data_error.
            String result = postOrPut(method, httpUrl, params);
            if (result != null) {
                // 校验返回数据是否为合法的JSON
                new JSONObject(result);
            }
            // A body that is not a JSON object, such as "[1,2]" or "ok", makes the check above
            // throw, and the caller gets data_error instead of the text.
            return result;
        } catch (JSONException e) {
            throw new MTException(R.string.data_error_code, R.string.data_error);
        }
    }

    /**
     * Builds the JSON body from 13 base fields, then adds the caller's pairs. A caller key equal
     * to a base key replaces it, so keys {"city"} with values {"sh"} overrides AppConfig's
     * selectCity. values must have at least keys.length entries.
     */
    public static String postinfo(String method, String url, String[] keys, Object[] values) throws MTException {
    	
        JSONObject jsons = new JSONObject();

        try {
        	// JSONObject.put with a null value removes the key instead of failing, so a missing
        	// lgCode or city is simply absent from the body.
        	jsons.put("t_id", ""+UserConfig.getInstance().userId);
        	jsons.put("userId", ""+UserConfig.getInstance().userId);
        	jsons.put("ct", UserConfig.getInstance().lgCode);
        	jsons.put("m", Constants.DEVICE_MODEL);
        	jsons.put("os","android");
        	jsons.put("sv", Constants.DEVICE_VERSION);
        	jsons.put("app","blm");
        	jsons.put("city",AppConfig.getInstance().selectCity);
        	jsons.put("v", Constants.getAppVersionName());
        	jsons.put("s", Constants.getMetaInfo("UMENG_CHANNEL", "lkz"));
        	jsons.put("n", Constants.getNetType());
        	jsons.put("p", Constants.getCellularType());
        	jsons.put("di", Constants.getDeviceIMEI());
        	
        } catch (JSONException e1) {
			// A failure here leaves out the base fields after the one that failed, but the request
			// still goes ahead.
			e1.printStackTrace();
		}
        
    	
        if (keys != null) {
            for (int i = 0; i < keys.length; i++) {
                // Only null and "" are skipped, so 0 is sent; with keys {"page","name"} and values
                // {1, ""}, only "page":1 is added.
                if (values[i] == null || "".equals(values[i])) {
                    continue;
                }
                L.i("key:" + keys[i] + "    values:" + values[i]);
                try {
                    // put throws for a null key or a non-finite number such as Double.NaN, which
                    // aborts the call with data_send_error before anything is sent.
                    jsons.put(keys[i], values[i]);
                } catch (JSONException e) {
                    e.printStackTrace();
                    throw new MTException(R.string.data_send_error_code, R.string.data_send_error);
                }
            }
        }

        return postinfo(method, url, jsons.toString());
    }

    public static String getinfo(String method, String httpUrl) throws MTException {
        // Without keys, getOrDelete appends no query at all, not even the base fields.
        return getinfo(method, httpUrl, null, null);
    }

    public static String getinfo(String method, String url, String[] keys, String[] values) throws MTException {

        // Whether or not the body holds an integer "status", it is returned unchanged; a failed
        // parse only prints a stack trace.
        String result = getOrDelete(method, url, keys, values);
        if (result != null) {
            try {
                JSONObject object = new JSONObject(result);
                object.getInt("status");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * get或delete网络请求
     * 
     * @param method 'get','delete'
     * @param url 网络请求网址
     * @param keys 网络请求key
     * @param values 网络请求值
     * @return
     */
    private static String getOrDelete(String method, String url, String[] keys, String[] values) throws MTException {
        // Checked before the URL is built, so an offline device gets net_error and no request is
        // made.
        if (!checkConnection()) {
            throw new MTException(R.string.net_error_code, R.string.net_error);
        }

        // Base fields are appended only when the caller supplies at least one key; with null or
        // empty keys the URL is requested bare.
        if (keys != null && keys.length != 0) {
            String params = "";
            for (int i = 0; i < keys.length; i++) 
            {
                L.i("key: " + keys[i] + "  values: " + values[i]);
                // A value of null, "", "0", "0.0" or "null" drops its key as well, so a real zero
                // cannot be sent through GET or DELETE.
                if(values[i] != null && !"".equals(values[i]) && !"0".equals(values[i]) && !"0.0".equals(values[i]) && !"null".equals(values[i])){
                	   try {
                           params += (keys[i] + "=" + URLEncoder.encode(values[i], "utf-8"));
                           
                       } catch (UnsupportedEncodingException e) {
                           e.printStackTrace();
                       }
                       // Each kept pair ends with "&". For keys {"page","size"} and values
                       // {"2","0"}, this yields "page=2&".
                       params += "&";
                }
            
            }
            
            // The base pairs also end with "&". "page=2&" then becomes something like
            // "page=2&os=android&…&app=blm&", and the last "&" is cut below.
            params += getBaseGetParams();
            if (params.length() > 1) {
                params = params.substring(0, params.length()-(params.substring(0, params.length()).endsWith("&")?1:0));
            }
            if (params != null && !params.equals("")) {
                url = url + "?" + params;
            }
        }
        L.i(url);
        //在网络请求之前 , 首先判断本地是否有缓存 , 如果有则读取 ,
        String result = MTHttpCache.loadFromLocal(url);
        // The cached shortcut applies only to GET and never to SMS URLs. With
        // MTHttpCache.loadFromLocal as shown returning null, it is not taken, and the request
        // always goes out.
        if(GET.equals(method) && !url.contains(MTHttpUrl.SMS) && !MTStringUtils.isEmpty(result)){
        	return result;
        }
        
        HttpRequestBase request = null;
        if (GET.equals(method)) {
            request = new HttpGet(url);
        } else {
            request = new HttpDelete(url);
        }
        // SMS requests carry vcode, the MTMD5 hash of the stored "phone" value plus a fixed
        // suffix, but only when a phone is stored. postOrPut hashes the stored "vcode" value
        // instead.
        if(url.contains(MTHttpUrl.SMS)&&!MTStringUtils.isEmpty(MTUIUtils.getInfoShare().getString("phone", null))){
    		request.addHeader("vcode", MTMD5.md5(MTUIUtils.getInfoShare().getString("phone", null)+"VCODE_SALT_PLACEHOLDER"));
    	}

        request.addHeader("content-type", "application/json");
        request.addHeader("Version", MTApplication.VERSION);
        request.addHeader("deviceType", ANDROID);
        // 添加登录Session
        UserInfo mUser = MTSqlite.getInstance().getUser();
        // Session headers lg_code and t_id are added only when MTSqlite holds a user, so
        // logged-out calls go without them.
        if (mUser != null) {
            L.i("Session-User:" + mUser.getUserId());
            request.addHeader("lg_code", mUser.getLgCode());
            request.addHeader("t_id", "" + mUser.getUserId());
        }
        DefaultHttpClient client = getHttpClient();
        try {
            HttpResponse response = client.execute(request);
            L.i("httpurl = "+url+"    response_code = "+response.getStatusLine().getStatusCode());
            // Any status other than 200, including 201 or 204, counts as a failure. This throw
            // sits inside the try, so the catch below shuts the manager down again and throws a
            // new MTException with the same codes.
            if (response.getStatusLine().getStatusCode() != 200) {
                request.abort();
                client.getConnectionManager().shutdown();
                throw new MTException(R.string.server_error_code, R.string.server_error);
            }
            // The entity's declared charset wins, and UTF-8 is used only when it declares none.
            result = EntityUtils.toString(response.getEntity(), "UTF-8");
            L.i(result);
            
            //将得到的网络数据保存到本地缓存
            MTHttpCache.saveToLocal(result, url);
            client.getConnectionManager().shutdown();
            
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            client.getConnectionManager().shutdown();
            throw new MTException(R.string.server_error_code, R.string.server_error);
        }
    }
    
    /**
     * Returns up to 13 pairs, each followed by "&", with values URL-encoded and keys as written.
     * The order follows HashMap iteration, so it is unspecified and may differ from the insertion
     * order.
     */
    private static String getBaseGetParams(){
    	StringBuilder sb = new StringBuilder();  
        HashMap<String, String> map = new HashMap<String, String>();	  
    	map.put("t_id", ""+UserConfig.getInstance().userId);
        map.put("userId", ""+UserConfig.getInstance().userId);
        map.put("ct", UserConfig.getInstance().lgCode);
    	map.put("m", Constants.DEVICE_MODEL);
    	map.put("os","android");
    	map.put("sv", Constants.DEVICE_VERSION);
    	map.put("app","blm");
    	map.put("city",AppConfig.getInstance().selectCity);
    	map.put("v", Constants.getAppVersionName());
    	map.put("s", Constants.getMetaInfo("UMENG_CHANNEL", "lkz"));
    	map.put("n", Constants.getNetType());
    	map.put("p", Constants.getCellularType());
    	map.put("di", Constants.getDeviceIMEI());
        Set<String> set = map.keySet();  
        for(String str:set){  
        	   // a value not known (no session, no city yet) is left out, as the call's own empty values are
        	   if (map.get(str) == null) continue;
        	   try {
				sb.append(str).append("=").append(URLEncoder.encode(map.get(str), "utf-8")).append("&");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
        }   
    	
    	return sb.toString();

    	
    }

    /**
     * 普通的put，post请求
     * 
     * @param method 'put','post'
     * @param httpUrl 网络请求网址
     * @param params 参数
     * @return
     */
    private static String postOrPut(String method, String httpUrl, String params) throws MTException {
        // Same connectivity check as getOrDelete, made before a client is built.
        if (!checkConnection()) {
            throw new MTException(R.string.net_error_code, R.string.net_error);
        }

        L.i("MTHttpClient------->", httpUrl+params);
        // 创建HttpClient对象
        DefaultHttpClient client = getHttpClient();

        try {
            // 创建PUT或POST请求
            L.i(httpUrl);
            L.i("method : "+method);
            HttpEntityEnclosingRequestBase request = null;
            // Any method other than PUT, including GET or an unknown string, is sent as POST.
            if (PUT.equals(method)) {
                request = new HttpPut(httpUrl);
            } else {
                request = new HttpPost(httpUrl);
            }
            request.addHeader("content-type", "application/json");
            request.addHeader("deviceType", ANDROID);
            request.addHeader("Version", MTApplication.VERSION);
            // vcode is the MTMD5 hash of the stored "vcode" value plus the fixed suffix, added
            // only when that value is non-empty.
            if(!MTStringUtils.isEmpty(MTUIUtils.getInfoShare().getString("vcode", null))){
            	request.addHeader("vcode", MTMD5.md5(MTUIUtils.getInfoShare().getString("vcode", null)+"VCODE_SALT_PLACEHOLDER"));
            }
            // 添加登录Session
            UserInfo mUser = MTSqlite.getInstance().getUser();
            if (mUser != null) {
                L.i("User-id:" + mUser.getUserId());
                request.addHeader("lg_code", mUser.getLgCode());
                request.addHeader("t_id", "" + mUser.getUserId());
            }

            // 设置发送数据
            if (params != null) {
                L.i("params :"+params);
                // The body is encoded as UTF-8, while its content type comes from the separate
                // application/json header added above.
                StringEntity postEntity = new StringEntity(params, "UTF-8");
                request.setEntity(postEntity);
            }

            HttpResponse response = client.execute(request);
            L.i(String.format("request.uri=%s,response.statuscode=%d", httpUrl, response.getStatusLine().getStatusCode()));
            // Non-200 handling matches getOrDelete: this MTException is caught below and replaced
            // by one with the same codes.
            if (response.getStatusLine().getStatusCode() != 200) {
                request.abort();
                client.getConnectionManager().shutdown();
                throw new MTException(R.string.server_error_code, R.string.server_error);
            }
            String result = EntityUtils.toString(response.getEntity(), "UTF-8");
            L.i(result);
            client.getConnectionManager().shutdown();
            return result;

        } catch (Exception e) {
            e.printStackTrace();
            client.getConnectionManager().shutdown();
            throw new MTException(R.string.server_error_code, R.string.server_error);
        }
    }
    
    /**
     * 文件上传
     * 
     * @param httpUrl 网络请求网址
     * @param file 上传的文件
     * @return
     */
    public static String postUpFile(String httpUrl, File file) throws MTException {
        // Unlike the other requests, an upload sends no session, deviceType or Version header. Its
        // only header is vcode, the MTMD5 hash of the file name plus the fixed suffix, so "a.jpg"
        // hashes "a.jpg" followed by the suffix.
        if (!checkConnection()) {
            throw new MTException(R.string.net_error_code, R.string.net_error);
        }

        // 创建HttpClient对象
        HttpClient client = getHttpClient();

        try {

            // 创建POST请求
            HttpPost httppost = new HttpPost(httpUrl);
            // FileBody opens the file only when execute writes the entity, so a missing or
            // unreadable file surfaces there and becomes server_error.
            FileBody fb = new FileBody(file);
            MultipartEntity reqEntity = new MultipartEntity();
            L.i( "file_name :  "+file.getName());
            httppost.addHeader("vcode", MTMD5.md5(file.getName() + "VCODE_SALT_PLACEHOLDER"));
            // The multipart body has a single part named "file"; no content-type header is set by
            // hand, so the entity's own multipart type with its boundary is used.
            reqEntity.addPart("file", fb);
            httppost.setEntity(reqEntity);
            HttpResponse response = client.execute(httppost);
            L.i(String.format("request.uri=%s,response.statuscode=%d", httpUrl, response.getStatusLine().getStatusCode()));
            if (response.getStatusLine().getStatusCode() != 200) {
                httppost.abort();
                client.getConnectionManager().shutdown();
                throw new MTException(R.string.server_error_code, R.string.server_error);
            }
            String result = EntityUtils.toString(response.getEntity(), "UTF-8");
            L.i(result);
            client.getConnectionManager().shutdown();
            return result;

        } catch (Exception e) {
            e.printStackTrace();
            client.getConnectionManager().shutdown();
            throw new MTException(R.string.server_error_code, R.string.server_error);
        }
    }
}
